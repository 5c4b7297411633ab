/*
 * Shows an icon in an ImageView with a tinted copy laid over it, revealed from the bottom up to a
 * fill level, and animates that level toward new progress values. init stacks the plain icon and a
 * bottom-gravity ClipDrawable of the tint in one LayerDrawable. updateProgress animates
 * currentProgress, which lies between 0 and MAX_LEVEL, and invalidates on every frame. onDraw
 * applies that level to the clipped layer and, while the fill is partial, draws a thin horizontal
 * gradient line at the fill edge. onMeasure rebuilds that line's shader on every measure pass.
 */
package com.dranolio.gym.assessment.views;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.dranolio.gym.R;
import com.dranolio.view.ViewUtils;

public class CoachIconView extends ImageView {

    /**
     * The full Drawable level: a ClipDrawable shows nothing at 0 and the whole tint at 10000, so
     * progress is scaled into this range.
     */
    private static final int MAX_LEVEL = 10000;

    private Drawable icon;

    private LayerDrawable layerDrawable;

    /**
     * The level now shown, from 0 to MAX_LEVEL. The animator writes it and onDraw reads it.
     */
    private int currentProgress = 0;

    /**
     * The most recently started animator, kept so that the next updateProgress call can cancel it.
     */
    private ValueAnimator progressAnimator;

    private float laserWidth;
    private Paint laserLinePaint;

    public CoachIconView(Context context) {
        super(context);
        init();
    }

    public CoachIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoachIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CoachIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Builds a vertical band laserWidth pixels tall that fades from transparent to red and
        // back to transparent. MIRROR repeats it beyond that height, and because a shader is set,
        // the solid red from init is not used for the line's colour.
        laserLinePaint.setShader(new LinearGradient(0, 0, 0, laserWidth,
                new int[]{
                        0x00222222,
                        0xffeb241d,
                        0x00222222,
                },
                null,
                Shader.TileMode.MIRROR));
    }

    private void init() {
        setWillNotDraw(false);
        setScaleType(ScaleType.CENTER_INSIDE);
        icon = ContextCompat.getDrawable(getContext(), R.drawable.coach);

        Drawable coachTint = ContextCompat.getDrawable(getContext(), R.drawable.coach_tint);
        // Vertical clipping with BOTTOM gravity reveals the tint from the bottom. For example,
        // level 5000 shows the lower half.
        ClipDrawable clipDrawable = new ClipDrawable(coachTint, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        // Layers draw in array order, so the clipped tint is painted over the plain icon.
        layerDrawable = new LayerDrawable(new Drawable[]{icon, clipDrawable});
        setImageDrawable(layerDrawable);

        laserWidth = ViewUtils.dpToPx(getContext(), 1);
        laserLinePaint = new Paint();
        laserLinePaint.setStyle(Paint.Style.STROKE);
        laserLinePaint.setColor(Color.argb(0xff, 0xff, 0x00, 0x00));
        laserLinePaint.setStrokeWidth(laserWidth);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    public void updateProgress(int progress, int maxProgress) {
        // Maps progress onto 0..10000 with integer division. For example, 3 of 4 gives 30000 / 4 =
        // 7500. A maxProgress of 0 throws ArithmeticException, and the product overflows once
        // progress exceeds 214748.
        int scaledProgress = (CoachIconView.MAX_LEVEL * progress) / maxProgress;
        // Cancelling leaves currentProgress wherever the old animation stopped, so the new one
        // starts from that point and two animators never write the field at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentProgress, scaledProgress);
        progressAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // invalidate schedules onDraw, which applies the new level.
                currentProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Runs for 1000 ms after a 100 ms start delay.
        animator.setDuration(1000l);
        animator.setStartDelay(100l);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layer 1 is the ClipDrawable, so its level controls how much tint shows.
        layerDrawable.getDrawable(1).setLevel(currentProgress);
        setImageDrawable(layerDrawable);
        super.onDraw(canvas);
        // No line is drawn when the fill is empty or full.
        if (currentProgress > 0 && currentProgress < MAX_LEVEL) {
            // y = height * (1 - level / MAX_LEVEL). For example, a height of 200 at level 2500
            // gives y = 150, the top edge of the revealed tint.
            canvas.drawLine(0, canvas.getHeight() * (1 - ((float) currentProgress / MAX_LEVEL)),
                    canvas.getWidth(), canvas.getHeight() * (1 - ((float) currentProgress / MAX_LEVEL)), laserLinePaint);
        }
    }
}
