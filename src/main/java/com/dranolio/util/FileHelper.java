package com.dranolio.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class FileHelper {

    /**
     * Returns the file system path of a file uri, or null for any other uri.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
