package com.dranolio.util.fileprovider;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;

/**
 * {@link FileProvider} that wraps the query result in a {@link LegacyCompatCursorWrapper}.
 */
public class LegacyFileProvider extends FileProvider {

  @Override public Cursor query(
      Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // The arguments pass straight through to FileProvider; only the returned cursor is wrapped
    // before it reaches the caller.
    return new LegacyCompatCursorWrapper(super.query(
        uri, projection, selection, selectionArgs, sortOrder));
  }
}
