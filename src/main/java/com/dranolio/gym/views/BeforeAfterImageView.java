/*
 * An image view that scales its drawable to cover the view, centres it horizontally and pans
 * across the overflow by mapping a 0–1 transition to the drawable level. setFrame recomputes the
 * scale and image matrix on each layout. setTransition reads that scale, so it should be called
 * after layout.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BeforeAfterImageView extends ImageView {

    private static final int MAX = 10000;

    private float scaleFactor;

    public BeforeAfterImageView(Context context) {
        super(context);
    }

    public BeforeAfterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeforeAfterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTransition(float normalizedAmount) {
        if (normalizedAmount < 0 || normalizedAmount > 1) {
            throw new IllegalArgumentException("The normalized amount must be in range [0f, 1f]");
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // Example: a 500-wide drawable scaled by 2.5 in a 1000-wide view is 1250 wide, with a
        // delta of 250. So minLevel = 125 / 1250 × 10000 = 1000, levels span 1000 to 9000, and 0.5
        // gives 5000.
        float bitmapWidth = scaleFactor * drawable.getIntrinsicWidth();
        float delta = bitmapWidth - getWidth();

        int minLevel = Math.round((delta / 2f) / bitmapWidth * MAX);
        int level = Math.round(minLevel + normalizedAmount * (MAX - minLevel - minLevel));
        setImageLevel(level);
    }

    public void setImageDrawable(int drawableRes) {
        setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable starts at the middle level, 5000.
        setImageLevel(MAX / 2);
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        if (getDrawable() == null) {
            return changed;
        }
        calculateScaleFactor();

        Matrix matrix = getImageMatrix();
        float drawableWidth = getDrawable().getIntrinsicWidth();
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        float translateX = (getWidth() - (drawableWidth * scaleFactor))/ 2f;
        matrix.postTranslate(translateX, 0);
        setImageMatrix(matrix);

        return changed;
    }

    private void calculateScaleFactor() {
        Drawable drawable = getDrawable();

        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float width = getWidth();
        float height = getHeight();

        // Start from the width ratio, and switch to the height ratio if the scaled height would
        // leave a gap, so the image covers the view in both directions.
        scaleFactor = width / drawableWidth;
        if (scaleFactor * drawableHeight < height) {
            scaleFactor = height / drawableHeight;
        }
    }
}
