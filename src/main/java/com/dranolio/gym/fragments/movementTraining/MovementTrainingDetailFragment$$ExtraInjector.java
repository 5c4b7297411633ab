/*
 * Copies the detail fragment's arguments into its fields, reading each key through the Dart
 * finder. It runs when the fragment's onCreate calls Dart.inject with the argument bundle. Five of
 * the extras are required, and a missing one stops injection with an exception. The task text
 * extra is optional.
 */
package com.dranolio.gym.fragments.movementTraining;

import com.f2prateek.dart.Dart;

public class MovementTrainingDetailFragment$$ExtraInjector {
    /**
     * The checks run in field order, so the first missing required key throws, and later fields
     * keep whatever value they had before.
     */
    public static void inject(Dart.Finder finder, MovementTrainingDetailFragment target, Object source) {
        Object object;
        object = finder.getExtra(source, "arg_details_image_name");
        if (object == null) {
            throw new IllegalStateException("Required extra with key 'arg_details_image_name' for field 'imageName' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.imageName = (java.lang.String) object;
        object = finder.getExtra(source, "arg_details_title_text");
        if (object == null) {
            throw new IllegalStateException("Required extra with key 'arg_details_title_text' for field 'titleResId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The cast goes to Integer and is then auto-unboxed into the int field, so the stored
        // extra must be an Integer.
        target.titleResId = (java.lang.Integer) object;
        object = finder.getExtra(source, "arg_details_content_text");
        if (object == null) {
            throw new IllegalStateException("Required extra with key 'arg_details_content_text' for field 'contextResId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.contextResId = (java.lang.Integer) object;
        object = finder.getExtra(source, "arg_exercise_name_fragment");
        if (object == null) {
            throw new IllegalStateException("Required extra with key 'arg_exercise_name_fragment' for field 'nameFragment' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.nameFragment = (java.lang.String) object;
        object = finder.getExtra(source, "arg_exercise_step_number");
        if (object == null) {
            throw new IllegalStateException("Required extra with key 'arg_exercise_step_number' for field 'stepNumber' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.stepNumber = (java.lang.Integer) object;
        // This is the only optional key, and newInstance stores it only when the step has a task
        // resource. When it is absent the field stays null, and setUpAllfields hides the task text
        // view.
        object = finder.getExtra(source, "arg_details");
        if (object != null) {
            target.textViewDetailsResId = (java.lang.Integer) object;
        }
    }
}
