/*
 * A tile with a header line and a selection line. The constructors inflate the option layout and
 * bind its three views. The constructors that take attributes also read a header string from the
 * WorkoutDetailView styleable. Callers then update the two lines through setContent, setHeader or
 * setSelection.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutDetailView extends FrameLayout {

    @Bind(R.id.headerText)
    protected TextView headerText;
    @Bind(R.id.selectionText)
    protected TextView selectionText;
    @Bind(R.id.relativeLayout)
    protected RelativeLayout relativeLayout;

    public WorkoutDetailView(Context context) {
        super(context);
        // Only a tile built in code gets this background colour; the attribute-based constructors
        // don't set one.
        setBackgroundColor( ContextCompat.getColor(getContext(), R.color.backgroundItems));
        init();
    }

    public WorkoutDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WorkoutDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Runs the inflation first, so headerText exists before the attribute value is written
        // into it.
        init();
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WorkoutDetailView, 0, 0);
        String header = a.getString(0);
        // A missing or empty attribute leaves the header text from the layout in place.
        if (header != null && header.length() > 0) {
            headerText.setText(header);
        }
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_workout_option, this);
        ButterKnife.bind(this);
    }

    public void setContent(String header, String selection) {
        headerText.setText(header);
        selectionText.setText(selection);
    }

    public void setHeader(String header) {
        headerText.setText(header);
    }

    public void setSelection(String selection) {
        selectionText.setText(selection);
    }

    /**
     * selectionId is a string resource id, resolved to its text before it is shown.
     */
    public void setSelection(int selectionId) {
        setSelection(getContext().getString(selectionId));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clearing the listener also removes the inner layout's background. Passing a non-null
        // listener later does not restore it.
        if (l == null) {
            relativeLayout.setBackground(null);
        }
        super.setOnClickListener(l);
    }

}
