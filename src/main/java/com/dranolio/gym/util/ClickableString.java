/*
 * Clickable text span that forwards clicks to a View.OnClickListener. It paints itself with either
 * its normal or its pressed text and background colours, depending on a pressed flag set from
 * outside.
 */
package com.dranolio.gym.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableString extends ClickableSpan {
    private View.OnClickListener mListener;
    private int mNormalBackgroundColor;
    private int mPressedBackgroundColor;
    private int mNormalTextColor;
    private int mPressedTextColor;
    /**
     * Read on every updateDrawState, so changing it only shows once the text is redrawn.
     */
    private boolean mIsPressed;

    public ClickableString(View.OnClickListener listener, int normalBackgroundColor,
            int pressedBackgroundColor,
            int normalTextColor,
            int pressedTextColor) {
        mListener = listener;
        mPressedBackgroundColor = pressedBackgroundColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
    }

    /**
     * Only stores the flag. The span's colours and underline change on the next draw pass, not
     * immediately.
     */
    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    public void onClick(View widget) {
        mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        // Normal state is underlined and pressed state is not, so the underline flips off while
        // pressed.
        ds.setUnderlineText(!mIsPressed);
    }
}
