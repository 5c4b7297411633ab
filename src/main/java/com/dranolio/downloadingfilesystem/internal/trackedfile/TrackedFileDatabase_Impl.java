/*
 * Supplies the Room-backed storage for tracked files. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates the single TrackedFile table with its url and tags indexes, drops it,
 * runs any registered callbacks, and checks after a migration that the table on disk matches the
 * expected columns and indices. An identity hash is recorded in room_master_table so later opens
 * can compare it with the one passed to RoomOpenHelper. The invalidation tracker watches only
 * TrackedFile, clearAllTables empties it, and trackedFileDao lazily creates one shared DAO bound
 * to this database.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile;

import android.arch.persistence.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class TrackedFileDatabase_Impl extends TrackedFileDatabase {
	/**
	 * Volatile so the unlocked first read in trackedFileDao sees a DAO that another thread has
	 * fully published.
	 */
	private volatile TrackedFileDao _trackedFileDao;

	protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
		// Delegate(1) declares schema version 1; the two strings after the delegate are the hashes
		// RoomOpenHelper compares with the stored value on open.
		android.arch.persistence.room.RoomOpenHelper openHelperCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
				// Nullability here must match validateMigration: id, url, relativeFilePath,
				// trackedFileState and downloadCriteriaBitVector are NOT NULL, while name and tags
				// may be null.
				db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedFile` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT, `relativeFilePath` TEXT NOT NULL, `tags` TEXT, `trackedFileState` INTEGER NOT NULL, `downloadCriteriaBitVector` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Plain CREATE INDEX without IF NOT EXISTS relies on the indexes not existing yet;
				// dropAllTables removes them with the table.
				db.execSQL("CREATE  INDEX `index_TrackedFile_url` ON `TrackedFile` (`url`)");
				db.execSQL("CREATE  INDEX `index_TrackedFile_tags` ON `TrackedFile` (`tags`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Stores the schema identity so a later open can detect a schema that no longer
				// matches this one.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fb2bacd58dc4278bbdec772e617dcf1\")");
			}

			public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `TrackedFile`");
			}

			protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
				// The list may be null, in which case no user callbacks run.
				if(TrackedFileDatabase_Impl.this.mCallbacks != null) {
					int size = TrackedFileDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						((android.arch.persistence.room.RoomDatabase.Callback)TrackedFileDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
					}
				}

			}

			public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
				// The connection is stored and the invalidation tracker initialised before user
				// callbacks run, so any query they issue goes through this connection with change
				// tracking active.
				TrackedFileDatabase_Impl.this.mDatabase = db;
				TrackedFileDatabase_Impl.this.internalInitInvalidationTracker(db);
				if(TrackedFileDatabase_Impl.this.mCallbacks != null) {
					int size = TrackedFileDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						((android.arch.persistence.room.RoomDatabase.Callback)TrackedFileDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
					}
				}

			}

			protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
				// Each Column takes the name, type affinity, not-null flag and primary-key
				// position, which is 1 for id and 0 for every other column.
				HashMap columns = new HashMap(7);
				columns.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
				columns.put("url", new android.arch.persistence.room.util.TableInfo.Column("url", "TEXT", true, 0));
				columns.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
				columns.put("relativeFilePath", new android.arch.persistence.room.util.TableInfo.Column("relativeFilePath", "TEXT", true, 0));
				columns.put("tags", new android.arch.persistence.room.util.TableInfo.Column("tags", "TEXT", false, 0));
				columns.put("trackedFileState", new android.arch.persistence.room.util.TableInfo.Column("trackedFileState", "INTEGER", true, 0));
				columns.put("downloadCriteriaBitVector", new android.arch.persistence.room.util.TableInfo.Column("downloadCriteriaBitVector", "INTEGER", true, 0));
				HashSet foreignKeys = new HashSet(0);
				HashSet indices = new HashSet(2);
				indices.add(new android.arch.persistence.room.util.TableInfo.Index("index_TrackedFile_url", false, Arrays.asList(new String[]{"url"})));
				indices.add(new android.arch.persistence.room.util.TableInfo.Index("index_TrackedFile_tags", false, Arrays.asList(new String[]{"tags"})));
				android.arch.persistence.room.util.TableInfo expected = new android.arch.persistence.room.util.TableInfo("TrackedFile", columns, foreignKeys, indices);
				android.arch.persistence.room.util.TableInfo existing = android.arch.persistence.room.util.TableInfo.read(db, "TrackedFile");
				// Any difference in columns, types, nullability, foreign keys or indexes after a
				// migration aborts the open rather than letting it run against a mismatched table.
				if(!expected.equals(existing)) {
					throw new IllegalStateException("Migration didn't properly handle TrackedFile(com.dranolio.downloadingfilesystem.trackedfile.TrackedFile).\n Expected:\n" + expected + "\n Found:\n" + existing);
				}
			}
		}, "9fb2bacd58dc4278bbdec772e617dcf1", "98c70e3355226f14c0febe98f35a0c23");
		android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration config = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
		return configuration.sqliteOpenHelperFactory.create(config);
	}

	protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
		// Only TrackedFile is observed, so only changes to it notify observers of this database.
		return new android.arch.persistence.room.InvalidationTracker(this, new String[]{"TrackedFile"});
	}

	public void clearAllTables() {
		// Rejects calls on the main thread, because the delete and VACUUM below block on disk I/O.
		super.assertNotMainThread();
		android.arch.persistence.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

		try {
			super.beginTransaction();
			db.execSQL("DELETE FROM `TrackedFile`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even if the delete throws, so the transaction is never left open; if
			// setTransactionSuccessful was skipped, the delete is rolled back.
			super.endTransaction();
			// Fully checkpoints the write-ahead log and closes its cursor; VACUUM then runs only
			// outside an enclosing transaction, since SQLite cannot vacuum inside one.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if(!db.inTransaction()) {
				db.execSQL("VACUUM");
			}

		}

	}

	public TrackedFileDao trackedFileDao() {
		// Double-checked locking: the common path returns without locking, and the re-check under
		// the lock ensures racing threads create only one TrackedFileDao_Impl.
		if(this._trackedFileDao != null) {
			return this._trackedFileDao;
		} else {
			synchronized(this) {
				if(this._trackedFileDao == null) {
					this._trackedFileDao = new TrackedFileDao_Impl(this);
				}

				return this._trackedFileDao;
			}
		}
	}
}
