/*
 * TextView that applies a custom typeface from FontCache in all three constructors, whether the
 * view is created in code or inflated from layout XML.
 */
package com.dranolio.rateapp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dranolio.core.util.design.FontCache;

public class DranolioTextView extends TextView {

    public DranolioTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public DranolioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public DranolioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getFont(context, FontCache.CustomFont.DRANOLIO_SANS);
        // Runs after the superclass constructor has read its attributes, so this typeface replaces
        // any typeface set in XML.
        setTypeface(customFont);
    }

}
