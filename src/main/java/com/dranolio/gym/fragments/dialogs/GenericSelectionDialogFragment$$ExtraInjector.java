/*
 * Copies the selection dialog's arguments Bundle into its fields, using the same keys as its
 * EXTRA_ constants. OPTIONS, TITLE and REQUEST_ID are required, and a missing or null one throws
 * IllegalStateException. DEFAULT_SELECTION is optional, so when it is absent currentSelection
 * keeps the value it had.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class GenericSelectionDialogFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, GenericSelectionDialogFragment target, Object source) {
        Object value;
        value = finder.getExtra(source, "OPTIONS");
        if (value != null) {
            target.options = (ArrayList) value;
        } else {
            throw new java.lang.IllegalStateException("Required extra with key 'OPTIONS' for field 'options' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        value = finder.getExtra(source, "TITLE");
        if (value != null) {
            target.titleId = (Integer) value;
        } else {
            throw new java.lang.IllegalStateException("Required extra with key 'TITLE' for field 'titleId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        value = finder.getExtra(source, "REQUEST_ID");
        if (value != null) {
            target.requestId = (Integer) value;
        } else {
            throw new java.lang.IllegalStateException("Required extra with key 'REQUEST_ID' for field 'requestId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // create(..) always writes this key, but a null Integer is stored as null, so the check
        // fails and the field keeps its -1 default, meaning no row is checked.
        value = finder.getExtra(source, "DEFAULT_SELECTION");
        if (value != null) {
            target.currentSelection = (Integer) value;
        }
    }
}
