/*
 * A SwitchPreferenceCompat whose title may wrap onto several lines; the four constructors only
 * pass through to the parent, and the change is applied each time a row is bound.
 */
package com.dranolio.gym.fragments.settings;

import android.content.Context;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

public class MultilineSwitchPreference extends SwitchPreferenceCompat {

    public MultilineSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MultilineSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultilineSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineSwitchPreference(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // This runs after super so the title view already holds its text; the row layout must
        // contain a TextView with id android.R.id.title, because findViewById returns null when
        // none exists.
        TextView title = (TextView)holder.itemView.findViewById(android.R.id.title);
        title.setSingleLine(false);
    }
}
