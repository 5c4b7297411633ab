/*
 * Draws a horizontal row of circles joined by lines, one circle per step. The current step is a
 * filled circle; every other step is an outlined circle showing either its number or a check glyph
 * once it is marked complete. Colors, text size, stroke width and radius come from attributes read
 * by index in the constructor. Callers then set the step count, the current step and the completed
 * steps, and each setter triggers a relayout or a redraw. Measuring sizes the view to fit every
 * circle for the radius and step count, and onDraw places the circles three radii apart.
 */
package com.dranolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.gym.R;
import com.dranolio.gym.util.FontCache;

import java.util.BitSet;

public class MultiStepProgressView extends View {

    // Paint objects
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCheck = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Attribute related fields
    private int mStepCount;
    private int mSelectedTextColor;
    private int mNonselectedTextColor;
    private float mRadius;
    private int mCurrentStep;
    /**
     * When bit i is set, step i shows a check instead of its number, unless it is the current
     * step, which always shows its number.
     */
    private BitSet mCompletedSteps = new BitSet();

    public MultiStepProgressView(Context context) {
        this(context, null);
    }

    public MultiStepProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStepProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiStepProgressView, defStyle, 0);

        mSelectedTextColor = ta.getColor(2, 0xffff0000);
        mNonselectedTextColor = ta.getColor(5, 0xffff0000);
        // The check glyph is painted in the non-selected text color only; nothing in this class
        // changes mPaintCheck's color afterwards.
        mPaintCheck.setColor(mNonselectedTextColor);
        mPaintStroke.setColor(ta.getColor(3, 0xffff0000));
        mPaintFill.setColor(ta.getColor(0, 0xff0000ff));
        float textSize = ta.getDimension(6, 30);
        mPaintText.setTextSize(textSize);
        mPaintCheck.setTextSize(textSize);
        mPaintStroke.setStrokeWidth(ta.getDimension(4, 6));
        mRadius = ta.getDimension(1, 30);
        ta.recycle();

        // The custom font is loaded only outside the layout editor. Inside it, three steps are
        // used so the preview is not empty.
        if (!isInEditMode()) {
            mPaintCheck.setTypeface(FontCache.getFont(getContext(), FontCache.CustomFont.DRANOLIO_SANS));
        } else {
            mStepCount = 3;
        }

        mPaintText.setFakeBoldText(true);
        mPaintCheck.setTextAlign(Paint.Align.CENTER);
        mPaintCheck.setStyle(Paint.Style.STROKE);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setStyle(Paint.Style.STROKE);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintStroke.setStyle(Paint.Style.STROKE);
    }

    public void setStepCount(int stepCount) {
        this.mStepCount = stepCount;
        // The measured width depends on the step count, so this needs a new measure pass, not just
        // a redraw.
        requestLayout();
    }

    public void setCurrentStep(int step) {
        mCurrentStep = step;
        invalidate();
    }

    public void setStepComplete(int step, boolean complete) {
        // The BitSet grows as needed, but a negative step makes it throw
        // IndexOutOfBoundsException.
        mCompletedSteps.set(step, complete);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStepCount == 0) {
            return;
        }

        // An out-of-range current step is clamped to the last step. setCurrentStep invalidates, so
        // this frame draws nothing and the next frame draws the clamped state.
        if (mCurrentStep >= mStepCount) {
            setCurrentStep(mStepCount - 1);
            return;
        }

        float px = getPaddingLeft();
        float py = getPaddingTop();

        float cx, cy;
        float prev_py = 0f;
        float prev_px = 0f;
        cy = py + mRadius;

        // For example, radius 30 and stroke width 6 give a strokeRadius of 27, so the outline's
        // outer edge still lands at 30.
        float strokeRadius = mRadius;
        if (mPaintStroke.getStrokeWidth() > 0) {
            // pull the stroke half its width inward so it stays within the radius
            strokeRadius = mRadius - mPaintStroke.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < mStepCount; i++) {
            // Centers are three radii apart: a circle of diameter 2r plus a gap of r. With left
            // padding 10 and radius 30, they fall at 40, 130 and 220.
            cx = px + mRadius + i * mRadius * 3f;
            if (i == mCurrentStep) {
                // draw step
                mPaintText.setColor(mSelectedTextColor);
                canvas.drawCircle(cx, cy, mRadius, mPaintFill);
                drawNumber(canvas, cx, cy, i);
            } else {
                mPaintText.setColor(mNonselectedTextColor);
                // draw stroke
                if (strokeRadius != mRadius) {
                    // don't draw the stroke if there is no line width
                    canvas.drawCircle(cx, cy, strokeRadius, mPaintStroke);
                }

                if (mCompletedSteps.get(i)) {
                    drawCheckmark(canvas, cx, cy);
                } else {
                    drawNumber(canvas, cx, cy, i);
                }
            }

            if (i > 0) {
                // Joins the previous circle's right edge to this circle's left edge across the
                // r-wide gap, from 70 to 100 in the example above.
                canvas.drawLine(prev_px + mRadius + 0, prev_py + 0, cx - mRadius - 0, cy - 0, mPaintStroke);
            }
            prev_py = cy;
            prev_px = cx;
        }
    }

    private void drawCheckmark(Canvas canvas, float cx, float cy) {
        // Ascent is negative, so subtracting half of descent plus ascent puts the glyph's vertical
        // middle on cy. For example, ascent -28 and descent 7 put the baseline at cy + 10.5.
        float ty = cy - ((mPaintCheck.descent() + mPaintCheck.ascent()) / 2);
        // The glyph comes from the typeface set on mPaintCheck, which is not set in edit mode.
        canvas.drawText("\uF00C", cx, ty, mPaintCheck);
    }

    private void drawNumber(Canvas canvas, float cx, float cy, int i) {
        float ty = cy - ((mPaintText.descent() + mPaintText.ascent()) / 2);
        // Steps are numbered from 1 on screen.
        canvas.drawText(String.valueOf(i + 1), cx, ty, mPaintText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int longAsix = measureLong(widthMeasureSpec);
        int shortAsix = measureShort(heightMeasureSpec);
        setMeasuredDimension(longAsix, shortAsix);
    }

    private int measureLong(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // The content width is n circles of 2r plus n - 1 gaps of r, plus 1 px. Three steps of
            // radius 30 give 241 plus padding, just past the last circle's right edge at 240.
            int wide = (int) (getPaddingLeft() + getPaddingRight() + 2 * mStepCount * mRadius + (mStepCount - 1) * mRadius + 1);
            if (mode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the wanted size at the parent's limit, UNSPECIFIED takes it as is,
                // and EXACTLY keeps the given size.
                wide = Math.min(wide, size);
            }
            size = wide;
        }
        return size;
    }

    private int measureShort(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // One circle diameter plus 1 px, which fits circles drawn at cy = top padding +
            // radius.
            int high = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);

            if (mode == MeasureSpec.AT_MOST) {
                high = Math.min(high, size);
            }

            size = high;
        }
        return size;
    }
}
