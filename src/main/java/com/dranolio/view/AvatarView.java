/*
 * Draws an avatar clipped to a hexagon. onSizeChanged fits a centred square inside the padding and
 * builds the hexagon path for it. onDraw paints the path first, then the bitmap with SRC_IN so the
 * image shows only inside the hexagon. The setImage methods load bitmaps through Glide, and their
 * placeholder, error and result callbacks each replace mOriginalBitmap through setOriginalBitmap,
 * which triggers a redraw.
 */
package com.dranolio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dranolio.gym.R;
import com.dranolio.util.Hexagon;

public class AvatarView extends View {

    /**
     * Square destination for the bitmap, recomputed in onSizeChanged. It stays empty until the
     * view has a size.
     */
    private final Rect dstRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so nothing is clipped in until the first size change builds the real hexagon.
     */
    private Path mHexagonPath = new Path();

    private Bitmap mOriginalBitmap;

    /**
     * Set to true only when a Glide load delivers its real image, not its placeholder or error
     * image.
     */
    private boolean mTargetBitmapLoaded = false;

    /**
     * Keeps the last String-URL load so it can be cleared before a new load starts.
     */
    private SimpleTarget<Bitmap> mImageTarget;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Filtering smooths the bitmap when it is scaled into dstRect. SRC_IN keeps bitmap pixels
        // only where the hexagon has already been drawn.
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The hardware layer gives the view its own buffer, so SRC_IN combines with the hexagon
        // rather than with whatever lies behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setPadding(0, 0, 0, 0);

        // Shows a default avatar before any image is loaded.
        setOriginalBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.avatar_male));
    }

    /**
     * Loads a resource through Glide, using the same resource as placeholder and error image, so
     * all three callbacks show that image.
     */
    public void setImageResource(int resId) {
        com.bumptech.glide.Glide.with(getContext())
                .load(Integer.valueOf(resId))
                .asBitmap()
                .placeholder(resId)
                .error(resId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(
                            Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        setOriginalBitmap(resource);
                        mTargetBitmapLoaded = true;
                    }

                    @Override public void onLoadStarted(Drawable placeholder) {
                        // Shows the placeholder bitmap right away while the real load runs.
                        setOriginalBitmap(((BitmapDrawable) placeholder).getBitmap());
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        setOriginalBitmap(((BitmapDrawable) errorDrawable).getBitmap());
                    }
                });
    }

    public void setImage(String imageUrl, int placeholderResId) {
        // Clearing the previous load stops its callbacks from overwriting the image requested now.
        if (mImageTarget != null) {
            com.bumptech.glide.Glide.clear(mImageTarget);
        }
        mImageTarget = com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .asBitmap()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                            GlideAnimation<? super Bitmap> glideAnimation) {
                        setOriginalBitmap(resource);
                        mTargetBitmapLoaded = true;
                    }

                    @Override public void onLoadStarted(Drawable placeholder) {
                        setOriginalBitmap(((BitmapDrawable) placeholder).getBitmap());
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        setOriginalBitmap(((BitmapDrawable) errorDrawable).getBitmap());
                    }
                });
    }

    /**
     * Loads an image from a Uri, with the same callback handling as the String overload.
     */
    public void setImage(Uri imageUrl, int placeholderResId) {
        com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .asBitmap()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(
                            Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        setOriginalBitmap(resource);
                        mTargetBitmapLoaded = true;
                    }

                    @Override public void onLoadStarted(Drawable placeholder) {
                        setOriginalBitmap(((BitmapDrawable) placeholder).getBitmap());
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        setOriginalBitmap(((BitmapDrawable) errorDrawable).getBitmap());
                    }
                });
    }

    public boolean isTargetBitmapLoaded() {
        return mTargetBitmapLoaded;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: the path must be drawn first so it is the destination the SRC_IN bitmap
        // is masked against. With no bitmap, only the hexagon is drawn, in the default paint
        // colour.
        canvas.drawPath(mHexagonPath, pathPaint);

        if (mOriginalBitmap != null) {
            canvas.drawBitmap(mOriginalBitmap, null, dstRect, bitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example with a 200×120 view and no padding: newDimension is 120, so dstRect spans
        // 40..160 by 0..120.
        if (w > 0 && h > 0) { // Only once the view has a size

            // Resize the rect for the bitmap so it fits within the view
            // taking the padding in account
            final int spaceWidth = w - getPaddingLeft() - getPaddingRight();
            final int spaceHeight = h - getPaddingTop() - getPaddingBottom();
            final int newDimension = Math.min(spaceWidth, spaceHeight);

            dstRect.left = getPaddingLeft() + (spaceWidth - newDimension) / 2;
            dstRect.top = getPaddingTop() + (spaceHeight - newDimension) / 2;
            dstRect.right = dstRect.left + newDimension;
            dstRect.bottom = dstRect.top + newDimension;

            mHexagonPath = generateHexagonPath(newDimension, dstRect);
        }

        // Redraws the current bitmap with the new rect and path.
        setOriginalBitmap(mOriginalBitmap);

    }

    /**
     * Centres the hexagon in the rect with half its side as radius. For the rect 40..160 by
     * 0..120, this gives centre (100, 60) and radius 60, so every vertex lies inside the square.
     */
    private Path generateHexagonPath(int newDimension, Rect parentRect) {
        final float radius = newDimension / 2.f;
        final float roundedXOffset = parentRect.width() / 2.f + parentRect.left;
        final float roundedYOffset = parentRect.height() / 2.f + parentRect.top;

        // Tells subclasses the geometry before the new path is returned.
        onHexagonDetails(roundedXOffset, roundedYOffset, radius);

        return Hexagon.generatePath(roundedXOffset, roundedYOffset, radius);
    }

    private void setOriginalBitmap(Bitmap bitmap) {

        mOriginalBitmap = bitmap;
        // A null bitmap skips the redraw, so the previous frame stays until something else
        // invalidates the view.
        if (mOriginalBitmap != null) {
            invalidate();
        }
    }

    /**
     * Empty hook that subclasses can override. It is called each time the hexagon is rebuilt, with
     * the centre and the outer radius.
     */
    protected void onHexagonDetails(float xOffset, float yOffset, float radius) {

    }
}
