/*
 * Copies the information dialog's arguments into its fields. The title and message IDs are
 * required, and a missing one throws IllegalStateException. The yes/no flag and the two
 * button-text IDs are optional, so when absent the fields keep their defaults of false,
 * android.R.string.yes and android.R.string.no.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

public class InformationMessageDialogFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, InformationMessageDialogFragment target, Object source) {
        Object value;
        value = finder.getExtra(source, "arg_title");
        if (value != null) {
            target.titleId = (Integer) value;
        } else {
            throw new java.lang.IllegalStateException("Required extra with key 'arg_title' for field 'titleId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        value = finder.getExtra(source, "arg_message");
        if (value != null) {
            target.messageId = (Integer) value;
        } else {
            throw new java.lang.IllegalStateException("Required extra with key 'arg_message' for field 'messageId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // Both factories always write this key, so the flag follows the factory that was used.
        value = finder.getExtra(source, "arg_yes_no");
        if (value != null) {
            target.needsYesNoButtons = (Boolean) value;
        }
        value = finder.getExtra(source, "arg_yes_title");
        if (value != null) {
            target.yesButtonTextId = (Integer) value;
        }
        value = finder.getExtra(source, "arg_no_title");
        if (value != null) {
            target.noButtonTextId = (Integer) value;
        }
    }
}
