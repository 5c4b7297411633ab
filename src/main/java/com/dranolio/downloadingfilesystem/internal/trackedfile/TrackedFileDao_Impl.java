/*
 * Stores and reads TrackedFile rows in SQLite through Room. Writes go through an insert adapter or
 * two shared prepared statements, each wrapped in its own transaction. Reads return RxJava
 * Flowables that re-run their query whenever Room reports the TrackedFile table as changed. Three
 * converter fields turn tags, state and download criteria into column values in bind and back
 * again in the cursor-mapping loops, so both directions must stay in step. Shared statements are
 * acquired before binding and released after the transaction ends, while each query statement is
 * bound once when its method is called and released only in finalize.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dranolio.downloadingfilesystem.DownloadCriteria;
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile;
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TrackedFileDao_Impl extends TrackedFileDao {
  /**
   * Database handle that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Turns a TrackedFile into one row of the INSERT below; built once in the constructor and reused
   * by every insertOrUpdate call.
   */
  private final EntityInsertionAdapter<TrackedFile> __insertionAdapterOfTrackedFile;

  /**
   * Converts the tag set to and from the single string kept in the tags column.
   */
  private final TagsTypeConverter __tagsTypeConverter = new TagsTypeConverter();

  /**
   * Converts TrackedFileState to and from the int kept in the trackedFileState column.
   */
  private final TrackedFileStateTypeConverter __trackedFileStateTypeConverter = new TrackedFileStateTypeConverter();

  /**
   * Converts DownloadCriteria to and from the int kept in the downloadCriteriaBitVector column.
   */
  private final DownloadCriteriaTypeConverter __downloadCriteriaTypeConverter = new DownloadCriteriaTypeConverter();

  /**
   * Reusable UPDATE statement; callers must acquire it, bind it, and release it in a finally block
   * so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  /**
   * Reusable DELETE statement with the same acquire and release rule as the UPDATE statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TrackedFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackedFile = new EntityInsertionAdapter<TrackedFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a uniqueness constraint overwrite the stored
        // row instead of failing, which is what makes insertOrUpdate act as an upsert. The column
        // order here fixes bind indices 1 to 7 below.
        return "INSERT OR REPLACE INTO `TrackedFile`(`id`,`url`,`name`,`relativeFilePath`,`tags`,`trackedFileState`,`downloadCriteriaBitVector`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackedFile value) {
        // The string fields are nullable, and bindString cannot take null, so each one is checked
        // and bound as NULL when it is missing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRelativeFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelativeFilePath());
        }
        final String _tmp;
        // The whole tag set is stored as one string; a null result from the converter is written
        // as NULL.
        _tmp = __tagsTypeConverter.toString$downloadingfilesystem_release(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Both converters return a primitive int, so these two columns never receive NULL from
        // this adapter.
        stmt.bindLong(6, __trackedFileStateTypeConverter.toInt$downloadingfilesystem_release(value.getTrackedFileState()));
        stmt.bindLong(7, __downloadCriteriaTypeConverter.toInt$downloadingfilesystem_release(value.getDownloadCriteria()));
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TrackedFile SET trackedFileState = (?) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackedFile WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(TrackedFile trackedFile) {
    // The single insert runs in its own transaction, so a failure inside insert skips
    // setTransactionSuccessful and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackedFile.insert(trackedFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base implementation with block inside one transaction, so DAO writes made by block
   * commit or roll back together. If block throws, setTransactionSuccessful is skipped and
   * endTransaction rolls everything back. Calls such as insertOrUpdate inside block open nested
   * transactions that join this outer one.
   */
  @Override
  public void executeInTransaction(Function0<Unit> block) {
    __db.beginTransaction();
    try {
      super.executeInTransaction(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(String id, TrackedFileState state) {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back to the shared holder even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      // Parameter 1 is the new state and parameter 2 is the id, matching the order of the
      // placeholders in the UPDATE text.
      _stmt.bindLong(1, __trackedFileStateTypeConverter.toInt$downloadingfilesystem_release(state));
      if (id == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, id);
      }
      // The count of changed rows is ignored, so an id with no row is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public void delete(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null id is bound as NULL; because `id = NULL` is never true in SQL, no row is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      // As with updateState, deleting an id that has no row changes nothing and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable<List<TrackedFile>> getAllById(List<String> id) {
    // The IN list is built at call time with one placeholder per id. For example, three ids
    // produce `SELECT * FROM TrackedFile WHERE id IN (?,?,?)`.
    final StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TrackedFile WHERE id IN (");
    final int _inputSize = id.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id; _argIndex starts at 1 because SQLite parameters are numbered from
    // 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flowable watches the TrackedFile table and calls call() again on each change, so
    // subscribers get a fresh full list after every insert, update or delete.
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        // Closed in finally so the cursor is released even when a column lookup or a converter
        // throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query rather than once per row;
          // getColumnIndexOrThrow fails fast if a column is renamed.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          // The list is sized from the row count, so it holds exactly the matched rows; with no
          // match it stays empty rather than null.
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            // The stored tag string is turned back into a set by the inverse of the conversion
            // used in bind.
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagsTypeConverter.fromString$downloadingfilesystem_release(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            // State and criteria are read as ints and decoded by the same converters that encoded
            // them on insert.
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt$downloadingfilesystem_release(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt$downloadingfilesystem_release(_tmp_2);
            final TrackedFile _item_1;
            // The constructor arguments follow the column order of the INSERT: id, url, name,
            // path, tags, state, criteria.
            _item_1 = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is captured once and reused by every run of call(), so its release() call is put off
      // until the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<TrackedFile>> getById(String trackedFileId) {
    // Returns a list rather than a single object, so a missing id emits an empty list instead of
    // failing.
    final String _sql = "SELECT * FROM TrackedFile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (trackedFileId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, trackedFileId);
    }
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        // The mapping below is the same row-to-TrackedFile conversion used in getAllById.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __tagsTypeConverter.fromString$downloadingfilesystem_release(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt$downloadingfilesystem_release(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt$downloadingfilesystem_release(_tmp_2);
            final TrackedFile _item;
            _item = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as in getAllById, since this bound statement is reused for every
        // re-run of the query.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<String>> getAllFileIds() {
    final String _sql = "SELECT id FROM TrackedFile";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is used directly because the query selects only the id column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<TrackedFile>> getAllWithTag(String tag) {
    // The tag is bound as given and no wildcards are added, so without `%` it matches only rows
    // whose entire tags string equals it (ignoring ASCII case). For example, "a" matches the
    // stored string "a", while "%a%" matches any tags string that contains "a".
    final String _sql = "SELECT * FROM TrackedFile WHERE tags LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null tag binds NULL, and `LIKE NULL` is never true, so the Flowable emits empty lists.
    if (tag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, tag);
    }
    return RxRoom.createFlowable(__db, new String[]{"TrackedFile"}, new Callable<List<TrackedFile>>() {
      @Override
      public List<TrackedFile> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRelativeFilePath = _cursor.getColumnIndexOrThrow("relativeFilePath");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfTrackedFileState = _cursor.getColumnIndexOrThrow("trackedFileState");
          final int _cursorIndexOfDownloadCriteria = _cursor.getColumnIndexOrThrow("downloadCriteriaBitVector");
          final List<TrackedFile> _result = new ArrayList<TrackedFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRelativeFilePath;
            _tmpRelativeFilePath = _cursor.getString(_cursorIndexOfRelativeFilePath);
            final Set<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            // Each matched row is rebuilt with the same converters as in the other queries, so the
            // emitted objects carry full tag sets, not the raw string.
            _tmpTags = __tagsTypeConverter.fromString$downloadingfilesystem_release(_tmp);
            final TrackedFileState _tmpTrackedFileState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedFileState);
            _tmpTrackedFileState = __trackedFileStateTypeConverter.fromInt$downloadingfilesystem_release(_tmp_1);
            final DownloadCriteria _tmpDownloadCriteria;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloadCriteria);
            _tmpDownloadCriteria = __downloadCriteriaTypeConverter.fromInt$downloadingfilesystem_release(_tmp_2);
            final TrackedFile _item;
            _item = new TrackedFile(_tmpId,_tmpUrl,_tmpName,_tmpRelativeFilePath,_tmpTags,_tmpTrackedFileState,_tmpDownloadCriteria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound tag query once this callable is collected, as in the other Flowable
        // queries.
        _statement.release();
      }
    });
  }
}
