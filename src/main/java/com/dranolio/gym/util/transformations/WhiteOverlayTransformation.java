/*
 * A Glide bitmap transformation that draws the source image over opaque white at a chosen alpha,
 * lightening it. The output keeps the source size, ignoring outWidth and outHeight, and reuses a
 * pooled ARGB_8888 bitmap when one is available.
 */
package com.dranolio.gym.util.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class WhiteOverlayTransformation extends BitmapTransformation {

    private final int alpha;

    public WhiteOverlayTransformation(Context context) {
        // An alpha of 204 out of 255 is 80% opacity.
        this(context, 204);
    }

    public WhiteOverlayTransformation(Context context, int alpha) {
        super(context);
        this.alpha = alpha;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap out = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (out == null) {
            out = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(out);
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);
        final Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return out;
    }

    @Override
    public String getId() {
        // Alpha is part of the id, so Glide caches each alpha level separately.
        return "com.dranolio.gym.util.transformations.WhiteOverlayTransformation(alpha=" + alpha + ")";
    }
}
