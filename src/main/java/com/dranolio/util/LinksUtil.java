/*
 * Rebuilds spanned text so that each clickable region reports its own visible text to one
 * callback, instead of running the original span's behaviour.
 */
package com.dranolio.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import rx.functions.Action1;

public class LinksUtil {

    public static Spanned linkClickableSpans(Spanned spanned, final Action1<String> clickAction) {
        SpannableStringBuilder spannableStringBuilder
                = new SpannableStringBuilder(spanned.toString());
        int len = spanned.length();
        for (ClickableSpan span : spanned.getSpans(0, len, ClickableSpan.class)) {
            final int start = spanned.getSpanStart(span);
            final int end = spanned.getSpanEnd(span);
            final int flags = spanned.getSpanFlags(span);
            // The text under the span is captured now. For example, a span over "Terms" at 10–15
            // calls clickAction with "Terms" when tapped.
            final String spannedStr = spanned.subSequence(start, end).toString();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickAction.call(spannedStr);
                }
            };
            spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        }
        return spannableStringBuilder;
    }
}
