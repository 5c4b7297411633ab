/*
 * Static helpers for Android views: hiding and showing the soft keyboard through
 * InputMethodManager, converting dp and sp to pixels with the display metrics, enlarging a child's
 * touch area, starting a marquee and sizing dialogs. The methods share no state apart from the
 * capitalizing function used by capitalizeFirstLetter.
 */
package com.dranolio.core.util.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Function;

import timber.log.Timber;

import java.util.Locale;

public final class ViewUtils {

  /** Cannot be instantiated, use static methods. */
  private ViewUtils() {}

  /**
   * Upper-cases only the first character, using the default locale, so "hello" gives "Hello"; it
   * expects non-empty input, which capitalizeFirstLetter guarantees.
   */
  private static final Function<String, String> CAPITALIZE_FUNCTION = new Function<String, String>() {
    @Override
    public String apply(String input) {
      return input.substring(0, 1).toUpperCase(Locale.getDefault()) + input.substring(1);
    }
  };

  public static void hideKeyboard(Context context, IBinder windowToken) {
    // A null token means there is no window to hide the keyboard from, so nothing is done.
    if (windowToken != null) {
      InputMethodManager imm =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(windowToken, 0);
    }
  }

  /**
   * Clear focus from the current focused view and hide the keyboard
   *
   * @param activity the current activity
   */
  public static void clearFocus(Activity activity, IBinder windowToken) {
    View currentFocus = activity.getCurrentFocus();
    if (currentFocus != null) {
      currentFocus.clearFocus();
    }
    if (windowToken != null) {
      InputMethodManager imm =
          (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public static String capitalizeFirstLetter(String input) {
    // Null and empty input both return an empty string, so substring is never called on them.
    if (TextUtils.isEmpty(input)) {
      return "";
    }

    return CAPITALIZE_FUNCTION.apply(input);
  }

  public static int dpToPx(Context context, int dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // The result is rounded to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp at
    // density 1.5 gives 4.5, which rounds to 5.
    return Math.round(dp * displayMetrics.density);
  }

  public static int spToPx(Context context, int sp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return Math.round(sp * displayMetrics.scaledDensity);
  }

  public static void expandTouchArea(final View child, final View container) {
    // The work is posted so the container has been measured before its width and height are read;
    // the delegate area spans the container's full measured size and is set on the child's parent.
    container.post(new Runnable() {
      @Override
      public void run() {
        Rect expandedBtnArea = new Rect(0, 0, container.getMeasuredWidth(),
            container.getMeasuredHeight());

        TouchDelegate touchDelegate = new TouchDelegate(expandedBtnArea, child);
        View parent = (View) child.getParent();
        if (parent != null) {
          parent.setTouchDelegate(touchDelegate);
        }
      }
    });
  }

  public static void triggerMarquee(TextView textView) {
    // Marquee scrolling only runs for a selected view whose ellipsize is MARQUEE, so any other
    // setting just logs a warning.
    if (textView.getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
      Timber.w("Trying to trigger marquee when ellipsize not set to marquee.");
      return;
    }
    textView.setSelected(true);
    textView.requestFocus();
  }

  public static void showKeyBoardWithFocus(Context context, final EditText editText) {
    editText.requestFocus();
    final InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is shown 100 ms later, which gives the focus request time to take effect.
    editText.postDelayed(new Runnable() {
      @Override
      public void run() {
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    }, 100L);
  }

  public static void makeDialogBigger(Dialog dialog) {
    if (dialog != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

}
