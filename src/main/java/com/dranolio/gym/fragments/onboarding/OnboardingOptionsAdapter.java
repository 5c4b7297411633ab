/*
 * Holds a fixed array of SelectionOption items and inflates one goal_fragment_row view per
 * position. Subclasses fill in the row text and state the option type and the selection bounds.
 * The fragment calls getView itself for every position and uses getItem as each row's tag.
 */
package com.dranolio.gym.fragments.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.SelectionOption;

abstract class OnboardingOptionsAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    protected final SelectionOption[] selectionOptions;

    public OnboardingOptionsAdapter(Context context, SelectionOption[] setData) {
        this.inflater = LayoutInflater.from(context);
        this.selectionOptions = setData;
    }

    @Override
    public int getCount() {
        return selectionOptions.length;
    }

    @Override
    public SelectionOption getItem(int position) {
        return selectionOptions[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the option array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, and a fresh row is inflated on each call. This matches the
        // fragment building each row exactly once.
        View view = inflater.inflate(R.layout.goal_fragment_row, parent, false);
        bindView(position, view);
        return view;
    }

    protected abstract void bindView(int position, View view);

    public abstract OnboardingOptionsListener.OptionType getType();

    public abstract int getMaxSelections();

    public abstract int getMinSelections();
}
