/*
 * Copies the optional training day count and the required week type from an arguments source into
 * a CoachFinishWeekDialogFragment through the Dart finder; the fragment runs it from onCreate.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

public class CoachFinishWeekDialogFragment$$ExtraInjector
{
    public static void inject(Dart.Finder finder, final com.dranolio.gym.fragments.dialogs.CoachFinishWeekDialogFragment target, Object source)
    {
        Object view;
        view = finder.getExtra(source, "training_days");
        // Absent for hell weeks, whose factory stores no day count, so trainingDays then stays 0.
        if (view != null)
        {
            target.trainingDays = ((java.lang.Integer) (view)).intValue();
        }
        view = finder.getExtra(source, "week_type");
        if (view == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Required extra with key 'week_type' for field 'weekType' was not found. If this extra is optional add '@Nullable' annotation.").toString());
        } else
        {
            target.weekType = (com.dranolio.gym.fragments.dialogs.CoachFinishWeekDialogFragment.WeekType)view;
            return;
        }
    }
}
