/*
 * Bitmap helpers: turning a Drawable into a Bitmap, decoding a picture file at reduced size,
 * applying its EXIF rotation, and writing JPEGs. resizeBitmap chains these steps inside an RxJava
 * flatMap: decodeFile, then fixBitmapRotation on the decoded bitmap, then saveBitmap to a temp
 * file that is emitted downstream. Bitmaps created along the way are recycled once used, so
 * callers get files, not bitmaps.
 */
package com.dranolio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;

import com.dranolio.util.FileHelper;
import com.google.common.io.Closeables;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;
import rx.Observable;

public final class BitmapUtils {

    private static final String LOG_TAG = "BitmapUtils";
    private static final int JPEG_QUALITY = 90;

    private BitmapUtils() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable's own bitmap is returned as is, so it still belongs to the drawable and
        // must not be recycled by the caller.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, which report -1, are rendered into a 1×1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's bounds as a side effect.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Each emitted file becomes a downscaled, upright JPEG in a new temp file. Failures become
     * error notifications rather than thrown exceptions, and the temp file is not deleted here.
     */
    public static Observable<File> resizeBitmap(
            final Context context, Observable<File> observable, final int targetSize) {

        return observable
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override public Observable<File> call(File file) {

                        Bitmap bitmap = null;
                        try {
                            bitmap = decodeFile(file, targetSize);

                            if (bitmap == null) {
                                // decodeFile returns null when the image can't be decoded, which
                                // is reported as a bare Exception.
                                return Observable.error(new Exception());
                            }

                            File outputFile = File.createTempFile("DRANOLIO_", ".jpg");
                            // The decoded bitmap may be recycled and replaced here, so the result
                            // is reassigned before saving.
                            bitmap = fixBitmapRotation(
                                    FileHelper.getPath(context, Uri.fromFile(file)), bitmap);
                            saveBitmap(bitmap, outputFile);
                            return Observable.just(outputFile);
                        } catch (FileNotFoundException e) {
                            Timber.w(e, "File not found");
                            return Observable.error(e);
                        } catch (IOException e) {
                            Timber.w(e, "Couldn't create file");
                            return Observable.error(e);
                        } finally {
                            // Runs after the bitmap has been written or on failure, so the last
                            // bitmap held is always freed and only the file leaves this method.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                    }
                });
    }

    /**
     * Only the 90, 180 and 270 degree orientations are corrected. Normal, undefined and mirrored
     * values, or an unreadable EXIF block, return the input bitmap unchanged.
     */
    private static Bitmap fixBitmapRotation(String path, Bitmap bitmap) {

        try {
            final ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }
        } catch (IOException e) {
            Timber.w(e, "Error rotating picture");
        }

        return bitmap;
    }

    /**
     * Recycles the input, so callers must use only the returned bitmap. A 400×300 bitmap turned 90
     * degrees becomes 300×400.
     */
    private static Bitmap rotateBitmap(Bitmap originalBitmap, float angle) {

        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

        originalBitmap.recycle();
        return rotatedBitmap;
    }

    public static void saveBitmap(Bitmap bitmap, File path) throws FileNotFoundException {

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            // Overwrites the file with quality 90 JPEG data. Failures while closing are swallowed,
            // but a file that can't be opened throws FileNotFoundException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fileOutputStream);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Decodes in two passes: bounds only first, then the pixels with a power-of-two sample size,
     * so no full-size bitmap is ever built. size is the largest allowed edge in pixels.
     */
    @Deprecated public static Bitmap decodeFile(File f, int size) throws FileNotFoundException {

        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        FileInputStream boundsStream = new FileInputStream(f);
        try {
            BitmapFactory.decodeStream(boundsStream, null, o);
        } finally {
            Closeables.closeQuietly(boundsStream);
        }

        // Find the correct scale value. It should be the power of 2.
        int scale = 1;
        // Example: a 3000×2000 image with size 800 goes through scale 1, 2, then 4, where 750×500
        // fits, so it decodes at about 750×500.
        while (o.outWidth / scale > size || o.outHeight / scale > size) {
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        // A new stream is opened because the bounds pass has already read the first one.
        FileInputStream pixelStream = new FileInputStream(f);
        try {
            return BitmapFactory.decodeStream(pixelStream, null, o2);
        } finally {
            Closeables.closeQuietly(pixelStream);
        }
    }

}
