/*
 * Static helpers for views: hiding the soft keyboard and clearing focus, converting dp and sp to
 * pixels, widening a view's touch area to a container's size, starting a TextView marquee, and
 * recoloring a NumberPicker's divider through reflection.
 */
package com.dranolio.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import timber.log.Timber;

import java.lang.reflect.Field;

public final class ViewUtils {

    private static final String LOG_TAG = "ViewUtils";

    private ViewUtils() {
    }

    public static void hideKeyboard(Context context, IBinder token) {
        // A null window token makes this method do nothing.
        if (token != null) {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void clearFocus(Activity activity, IBinder token) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        if (token != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for non-negative input: 3 dp at
        // density 1.5 gives 4.5 + 0.5, which truncates to 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        // Uses the same rounding, but with scaledDensity so the user's font scale is included.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void expandTouchArea(final View v, final View container) {
        // Posted so it runs after layout, when the container's measured size is known.
        container.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect(
                        0,
                        0,
                        container.getMeasuredWidth(),
                        container.getMeasuredHeight()
                );
                // The delegate is installed on v's parent, which then sends touches inside r, in
                // the parent's coordinates, to v. v must already have a parent that is a View.
                TouchDelegate td = new TouchDelegate(r, v);
                ((View) v.getParent()).setTouchDelegate(td);
            }
        });
    }

    public static void triggerMarquee(TextView textView) {
        if (textView.getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
            Timber.tag(LOG_TAG).w("Trying to trigger marquee when ellipsize not set to marquee.");
            return;
        }

        // A marquee scrolls only while the TextView is selected, and focus is requested as well.
        textView.setSelected(true);
        textView.requestFocus();
    }

    public static void setDividerColor(NumberPicker picker, int color) {
        // The divider is a private field, so it is looked up by name; if no field matches, nothing
        // changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName()
                    .equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (Resources.NotFoundException | IllegalArgumentException | IllegalAccessException e) {
                    // Failures are logged and not rethrown, and the loop stops after the first
                    // matching field either way.
                    Timber.w(e, "setDividerColor failed");
                }
                break;
            }
        }
    }

}
