/*
 * Copies the exercise names and question string id from an arguments source into a
 * CoupletTrainingFeedbackDialogFragment through the Dart finder. The first name and the question
 * id are required and throw IllegalStateException when absent; the second name is optional.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

public class CoupletTrainingFeedbackDialogFragment$$ExtraInjector
{
    public static void inject(Dart.Finder finder, final com.dranolio.gym.fragments.dialogs.CoupletTrainingFeedbackDialogFragment target, Object source)
    {
        Object view;
        view = finder.getExtra(source, "arg_couplet1_name");
        if (view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required extra with key 'arg_couplet1_name' for field 'exerciseName1' was not found. If this extra is optional add '@Nullable' annotation.").toString());
        }
        target.exerciseName1 = (String)view;
        view = finder.getExtra(source, "arg_question_res_id");
        if (view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required extra with key 'arg_question_res_id' for field 'questionResId' was not found. If this extra is optional add '@Nullable' annotation.").toString());
        }
        target.questionResId = ((java.lang.Integer)view).intValue();
        view = finder.getExtra(source, "arg_couplet2_name");
        // Absent for the single-exercise factory, so exerciseName2 stays null and the fragment
        // hides the second rating row.
        if (view != null)
        {
            target.exerciseName2 = (String)view;
        }
    }
}
