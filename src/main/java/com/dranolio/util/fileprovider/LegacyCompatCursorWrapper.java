/*
 * Wraps a cursor and appends a virtual column after the real ones for each of DATA and MIME_TYPE
 * that the wrapped cursor lacks; columns it already has pass through untouched. The column
 * lookups, getString, getType and isNull route the two virtual indices to computed values. DATA
 * reads as null, and MIME_TYPE is derived on each read from the extension of the row's
 * DISPLAY_NAME through MimeTypeMap.
 */
package com.dranolio.util.fileprovider;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.util.Arrays;

/**
 * Adds the {@link MediaStore.MediaColumns#DATA} and {@link MediaStore.MediaColumns#MIME_TYPE}
 * columns that some older apps expect from a content provider. DATA is always null.
 */
public class LegacyCompatCursorWrapper extends CursorWrapper {

  /**
   * Set to -1 when the wrapped cursor already has the column, so the virtual handling matches no
   * index.
   */
  private final int dataIndex;
  private final int mimeTypeIndex;
  private final String[] columnNames;

  public LegacyCompatCursorWrapper(Cursor cursor) {
    super(cursor);
    String[] names = cursor.getColumnNames();
    int count = names.length;
    // Example: with names [_display_name, _size], count starts at 2, so dataIndex is 2 and
    // mimeTypeIndex is 3, and copyOf pads the array to 4 before the two names are filled in. If
    // DATA already exists, dataIndex is -1 and MIME_TYPE takes index 2.
    dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA) < 0 ? count++ : -1;
    mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE) < 0 ? count++ : -1;
    columnNames = Arrays.copyOf(names, count);
    if (dataIndex >= 0) {
      columnNames[dataIndex] = MediaStore.MediaColumns.DATA;
    }
    if (mimeTypeIndex >= 0) {
      columnNames[mimeTypeIndex] = MediaStore.MediaColumns.MIME_TYPE;
    }
  }

  @Override public int getColumnCount() {
    return columnNames.length;
  }

  @Override public String[] getColumnNames() {
    return columnNames;
  }

  @Override public String getColumnName(int columnIndex) {
    return columnNames[columnIndex];
  }

  @Override public int getColumnIndex(String columnName) {
    // Lookups of the added columns ignore case; all other names go to the wrapped cursor.
    if (dataIndex >= 0 && MediaStore.MediaColumns.DATA.equalsIgnoreCase(columnName)) {
      return dataIndex;
    }
    if (mimeTypeIndex >= 0 && MediaStore.MediaColumns.MIME_TYPE.equalsIgnoreCase(columnName)) {
      return mimeTypeIndex;
    }
    return super.getColumnIndex(columnName);
  }

  /**
   * Overridden so that this lookup also sees the virtual columns.
   */
  @Override public int getColumnIndexOrThrow(String columnName) {
    int index = getColumnIndex(columnName);
    if (index < 0) {
      throw new IllegalArgumentException("column '" + columnName + "' does not exist");
    }
    return index;
  }

  @Override public String getString(int columnIndex) {
    if (columnIndex == dataIndex) {
      return null;
    }
    if (columnIndex == mimeTypeIndex) {
      return getMimeType();
    }
    return super.getString(columnIndex);
  }

  @Override public int getType(int columnIndex) {
    if (columnIndex == dataIndex) {
      return Cursor.FIELD_TYPE_NULL;
    }
    if (columnIndex == mimeTypeIndex) {
      return getMimeType() == null ? Cursor.FIELD_TYPE_NULL : Cursor.FIELD_TYPE_STRING;
    }
    return super.getType(columnIndex);
  }

  @Override public boolean isNull(int columnIndex) {
    if (columnIndex == dataIndex || columnIndex == mimeTypeIndex) {
      return getString(columnIndex) == null;
    }
    return super.isNull(columnIndex);
  }

  private String getMimeType() {
    // These super calls skip the virtual columns. For a name "report.pdf" the extension "pdf" is
    // looked up; a row with no display name column, or an unknown extension, yields null.
    int nameIndex = super.getColumnIndex(OpenableColumns.DISPLAY_NAME);
    if (nameIndex < 0) {
      return null;
    }
    String name = super.getString(nameIndex);
    String extension = MimeTypeMap.getFileExtensionFromUrl(name);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }
}
