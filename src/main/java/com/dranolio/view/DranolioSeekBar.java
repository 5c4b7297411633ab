/*
 * Draws a SeekBar whose track is a gradient-filled drawable placed inside a striped layer
 * drawable, with a round, white-bordered thumb whose fill is sampled from that gradient at the
 * current progress. The constructor reads colors, positions and sizes from attributes and builds
 * the gradient drawable and the thumb once. Each size change then rebuilds the track for the new
 * width, turns the gradient into a bitmap, recolors the thumb from that bitmap, and pads the view
 * so the stripes come out whole and odd in number. Those three size-change steps must keep their
 * order, because each one reads what the step before it set.
 */
package com.dranolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dranolio.gym.R;

/**
 * SeekBar with linear gradient progress color and stripes on the progress.
 */
public class DranolioSeekBar extends SeekBar {

    /**
     * Converted to pixels once, in the constructor. adjustStripes rounds the track width down to a
     * whole number of stripes of this width.
     */
    private static final int SLIDER_STRIPE_WIDTH_DP = 2;

    private int[] mProgressColors;
    private float[] mProgressColorPositions;
    private int mProgressHeight;
    private int mStripeWidth;
    private Bitmap mLinearGradientBitmap;

    private int mThumbSize;
    private int mThumbBorderWidth;
    private PaintDrawable mPaint;
    private GradientDrawable mThumbInner;
    /**
     * Resource id of the track layer drawable. It must inflate to a LayerDrawable that has a layer
     * with id R.id.paint, because updateProgress casts it and swaps that layer.
     */
    private int mStripeLayerDrawable;
    /**
     * Extra padding that adjustStripes added last time, together with mStripePaddingRight. The
     * next call removes it before adding new padding, so padding does not pile up.
     */
    private int mStripePaddingLeft;
    private int mStripePaddingRight;

    public DranolioSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DranolioSeekBar);

        int defaultProgressHeight = ViewUtils.dpToPx(context, 16);
        int defaultThumbSize = ViewUtils.dpToPx(context, 28);
        int defaultThumbBorder = ViewUtils.dpToPx(context, 4);

        TypedArray typedArrayC;
        // Styleable entries are read by index: 1 is the color array, 0 the positions, 2 the track
        // height, 3 the stripe drawable, 4 the thumb border and 5 the thumb size.
        int arrayResId = typedArray.getResourceId(1, 0);
        if (arrayResId != 0) {
            typedArrayC = getResources().obtainTypedArray(arrayResId);
            mProgressColors = new int[typedArrayC.length()];
            for (int i = 0; i < typedArrayC.length(); i++) {
                mProgressColors[i] = typedArrayC.getColor(i, 0);
            }
            typedArrayC.recycle();
        }

        arrayResId = typedArray.getResourceId(0, 0);
        if (arrayResId != 0) {
            typedArrayC = getResources().obtainTypedArray(arrayResId);
            mProgressColorPositions = new float[typedArrayC.length()];
            for (int i = 0; i < typedArrayC.length(); i++) {
                mProgressColorPositions[i] = typedArrayC.getFloat(i, 0);
            }
            typedArrayC.recycle();
        } else {
            // distribute uniform
            mProgressColorPositions = new float[]{0f, 1f};
        }

        mProgressHeight = typedArray.getDimensionPixelSize(2, defaultProgressHeight);
        mThumbSize = typedArray.getDimensionPixelSize(5, defaultThumbSize);
        mThumbBorderWidth = typedArray.getDimensionPixelSize(4, defaultThumbBorder);
        mStripeLayerDrawable = typedArray.getResourceId(3, R.drawable.layer_with_stripes);
        typedArray.recycle();

        mStripeWidth = ViewUtils.dpToPx(getContext(), SLIDER_STRIPE_WIDTH_DP);

        // mShaderFactory is a field initializer, so it is already set when initProgress hands it
        // to mPaint. initThumb relies on mThumbSize and mThumbBorderWidth, which are read above.
        initProgress();
        initThumb();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // updateProgress must run first: it creates the bitmap that updateThumbInnerColor samples
        // and sets the bounds that adjustStripes measures.
        updateProgress();
        updateThumbInnerColor();
        adjustStripes();
    }

    private void initProgress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With split track on, Lollipop and later leave a gap in the track around the thumb.
            // Turning it off keeps the gradient continuous under the thumb.
            setSplitTrack(false);
        }

        mPaint = new PaintDrawable();
        mPaint.setShape(new RectShape());
        // An intrinsic height of 1 makes the gradient bitmap a single pixel row. The width is set
        // on each size change in updateProgress.
        mPaint.setIntrinsicHeight(1);
        mPaint.setShaderFactory(mShaderFactory);
    }

    @SuppressWarnings("ResourceType")
    private void initThumb() {
        mThumbInner = new GradientDrawable();
        mThumbInner.setShape(GradientDrawable.OVAL);
        mThumbInner.setSize(mThumbSize, mThumbSize);
        mThumbInner.setStroke(mThumbBorderWidth, Color.WHITE);

        setThumb(mThumbInner);
    }

    private void updateProgress() {
        LayerDrawable progressLayerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), mStripeLayerDrawable);

        // Read before setProgressDrawable swaps in the new drawable, so the old left and right
        // edges can be put back on it below.
        Rect currentProgressDrawableBounds = getProgressDrawable().getBounds();

        // Matching the track width makes each bitmap column line up with one track pixel, which
        // updateThumbInnerColor relies on when it maps progress to a column.
        mPaint.setIntrinsicWidth(currentProgressDrawableBounds.width());
        mLinearGradientBitmap = BitmapUtils.drawableToBitmap(mPaint);

        progressLayerDrawable.setDrawableByLayerId(R.id.paint, mPaint);

        setProgressDrawable(progressLayerDrawable);

        // restore the height
        int availableHeight = getHeight();
        // Centers the track vertically at height mProgressHeight. For example, a view height of 56
        // and a track height of 32 give top 12 and bottom 44.
        int top = (availableHeight - mProgressHeight) / 2;
        getProgressDrawable().setBounds(
                currentProgressDrawableBounds.left,
                top,
                currentProgressDrawableBounds.right,
                top + mProgressHeight
        );
    }

    private void adjustStripes() {
        Rect currentProgressDrawableBounds = getProgressDrawable().getBounds();
        // Adds back the padding from the previous call, so the result does not depend on what was
        // already padded away.
        int width = currentProgressDrawableBounds.width() + mStripePaddingLeft + mStripePaddingRight;

        // Integer division already floors the stripe count. For example, width 98 with 4 px
        // stripes gives 24 stripes, a wishedWidth of 96 and a diff of 2.
        int wishedWidth = (int) (Math.floor(width / mStripeWidth) * mStripeWidth);
        int diff = width - wishedWidth;

        // pad away one more stripe when the count is even, so the stripe count stays odd
        if ((wishedWidth / mStripeWidth) % 2 == 0) {
            // In that example, 24 stripes is even, so diff grows to 6 and the track keeps 23
            // stripes, with 3 px of padding on each side.
            diff += mStripeWidth;
        }

        int left = diff / 2;
        // An odd diff puts the extra pixel on the right; for example, diff 1 gives left 0 and
        // right 1.
        int right = diff - left;

        // Replaces the stripe padding added on the previous size change and keeps the rest.
        setPadding(getPaddingLeft() - mStripePaddingLeft + left, getPaddingTop(), getPaddingRight() - mStripePaddingRight + right, getPaddingBottom());
        mStripePaddingLeft = left;
        mStripePaddingRight = right;
    }

    private ShapeDrawable.ShaderFactory mShaderFactory = new ShapeDrawable.ShaderFactory() {
        @Override
        public Shader resize(int width, int height) {
            // Called whenever mPaint is sized. The gradient runs from the top-left to the
            // bottom-right corner of that size and repeats beyond it.
            return new LinearGradient(0, 0, width, height,
                    mProgressColors,
                    mProgressColorPositions,
                    Shader.TileMode.REPEAT);
        }
    };

    public void updateThumbInnerColor() {
        // Does nothing until the first size change has built the bitmap.
        if (mLinearGradientBitmap != null) {
            // Maps progress to a bitmap column in integer steps: width 300, max 100 and progress
            // 50 give 300 / 100 * 50 = 150. At full progress, 300 is clamped to the last column,
            // 299.
            int x = Math.min(mLinearGradientBitmap.getWidth() / getMax() * getProgress(), mLinearGradientBitmap.getWidth() - 1);
            int pixel = mLinearGradientBitmap.getPixel(x, 0);
            int colorRgb = Color.argb(Color.alpha(pixel), Color.red(pixel), Color.green(pixel), Color.blue(pixel));
            mThumbInner.setColor(colorRgb);
        }
    }

}
