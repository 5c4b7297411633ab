/*
 * Tracks a press on a ClickableString span inside a TextView, so the span can show a pressed state
 * and is clicked only when the finger lifts on that same span. onTouchEvent stores the span hit on
 * ACTION_DOWN in mPressedSpan, drops it when a move leaves the span or the gesture is cancelled,
 * and clicks it on ACTION_UP. getPressedSpan maps touch coordinates to a text offset. Events it
 * does not consume go to LinkMovementMethod.
 */
package com.dranolio.gym.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * Non-null only from an ACTION_DOWN on a span until the matching up, cancel or move off it.
     */
    private ClickableString mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                // Selecting the span's range highlights the link text while it is held.
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan),
                        buffer.getSpanEnd(mPressedSpan));
                return true;
            }

        } else if (action == MotionEvent.ACTION_MOVE) {
            ClickableString touchedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }

        } else if (action == MotionEvent.ACTION_UP) {

            if (mPressedSpan != null) {
                mPressedSpan.onClick(widget);
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
                return true;
            }

        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel clears the tracked span but, unlike the other branches, still passes the
            // event to the superclass.
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private ClickableString getPressedSpan(TextView widget, Spannable buffer,
                                           MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Touch coordinates are relative to the view. Removing padding and adding scroll gives
        // layout coordinates, e.g. x=50 with 10 px left padding and no scroll becomes 40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // getSpans(off, off) returns the spans that cover that offset; when several overlap, the
        // first one returned is used.
        ClickableString[] link = buffer.getSpans(off, off, ClickableString.class);
        ClickableString touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }
}
