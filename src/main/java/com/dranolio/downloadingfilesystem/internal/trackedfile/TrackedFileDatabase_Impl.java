package com.dranolio.downloadingfilesystem.internal.trackedfile;

import android.arch.b.b.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class TrackedFileDatabase_Impl extends TrackedFileDatabase {
	private volatile TrackedFileDao _trackedFileDao;

	protected android.arch.b.a.c_2 createOpenHelper(android.arch.b.b.a_2 configuration) {
		android.arch.b.b.g_2 openHelperCallback = new android.arch.b.b.g_2(configuration, new g_2.a_2(1) {
			public void createAllTables(android.arch.b.a.b_2 db) {
				// Only id (primary key), url, relativeFilePath, trackedFileState and
				// downloadCriteriaBitVector are NOT NULL; validateMigration below must describe
				// exactly these columns and nullabilities.
				db.c("CREATE TABLE IF NOT EXISTS `TrackedFile` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT, `relativeFilePath` TEXT NOT NULL, `tags` TEXT, `trackedFileState` INTEGER NOT NULL, `downloadCriteriaBitVector` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Index names here must match the ones listed in validateMigration, or the schema
				// comparison there fails.
				db.c("CREATE  INDEX `index_TrackedFile_url` ON `TrackedFile` (`url`)");
				db.c("CREATE  INDEX `index_TrackedFile_tags` ON `TrackedFile` (`tags`)");
				db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// This hash string is also passed to the open helper below; the two must stay
				// identical.
				db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9fb2bacd58dc4278bbdec772e617dcf1\")");
			}

			public void dropAllTables(android.arch.b.a.b_2 db) {
				db.c("DROP TABLE IF EXISTS `TrackedFile`");
			}

			protected void onCreate(android.arch.b.a.b_2 db) {
				if(TrackedFileDatabase_Impl.this.mCallbacks != null) {
					int size = TrackedFileDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						((android.arch.b.b.e_2.b_2)TrackedFileDatabase_Impl.this.mCallbacks.get(i)).a(db);
					}
				}

			}

			public void onOpen(android.arch.b.a.b_2 db) {
				// mDatabase is assigned before the invalidation tracker is initialised and before
				// user callbacks run, so both already see the open database.
				TrackedFileDatabase_Impl.this.mDatabase = db;
				TrackedFileDatabase_Impl.this.internalInitInvalidationTracker(db);
				if(TrackedFileDatabase_Impl.this.mCallbacks != null) {
					int size = TrackedFileDatabase_Impl.this.mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						((android.arch.b.b.e_2.b_2)TrackedFileDatabase_Impl.this.mCallbacks.get(i)).b(db);
					}
				}

			}

			protected void validateMigration(android.arch.b.a.b_2 db) {
				// The booleans mirror the NOT NULL columns above, and only id, the primary key,
				// carries 1.
				HashMap columns = new HashMap(7);
				columns.put("id", new android.arch.b.b.b.b_2.a_2("id", "TEXT", true, 1));
				columns.put("url", new android.arch.b.b.b.b_2.a_2("url", "TEXT", true, 0));
				columns.put("name", new android.arch.b.b.b.b_2.a_2("name", "TEXT", false, 0));
				columns.put("relativeFilePath", new android.arch.b.b.b.b_2.a_2("relativeFilePath", "TEXT", true, 0));
				columns.put("tags", new android.arch.b.b.b.b_2.a_2("tags", "TEXT", false, 0));
				columns.put("trackedFileState", new android.arch.b.b.b.b_2.a_2("trackedFileState", "INTEGER", true, 0));
				columns.put("downloadCriteriaBitVector", new android.arch.b.b.b.b_2.a_2("downloadCriteriaBitVector", "INTEGER", true, 0));
				HashSet foreignKeys = new HashSet(0);
				HashSet indices = new HashSet(2);
				indices.add(new android.arch.b.b.b.b_2.d_2("index_TrackedFile_url", false, Arrays.asList(new String[]{"url"})));
				indices.add(new android.arch.b.b.b.b_2.d_2("index_TrackedFile_tags", false, Arrays.asList(new String[]{"tags"})));
				android.arch.b.b.b.b_2 expected = new android.arch.b.b.b.b_2("TrackedFile", columns, foreignKeys, indices);
				android.arch.b.b.b.b_2 existing = android.arch.b.b.b.b_2.a(db, "TrackedFile");
				// Any difference in columns, indices or foreign keys from this expected table
				// fails with IllegalStateException showing both shapes.
				if(!expected.equals(existing)) {
					throw new IllegalStateException("Migration didn't properly handle TrackedFile(com.dranolio.downloadingfilesystem.trackedfile.TrackedFile).\n Expected:\n" + expected + "\n Found:\n" + existing);
				}
			}
		}, "9fb2bacd58dc4278bbdec772e617dcf1", "98c70e3355226f14c0febe98f35a0c23");
		android.arch.b.a.c_2.b_2 config = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(openHelperCallback).a();
		return configuration.a.a(config);
	}

	protected android.arch.b.b.c_2 createInvalidationTracker() {
		return new android.arch.b.b.c_2(this, new String[]{"TrackedFile"});
	}

	public void clearAllTables() {
		super.assertNotMainThread();
		android.arch.b.a.b_2 db = super.getOpenHelper().a();

		try {
			// The delete runs in a transaction; endTransaction sits in finally so it is closed
			// even if the delete throws, and the checkpoint and VACUUM come after it because
			// SQLite cannot VACUUM inside a transaction.
			super.beginTransaction();
			db.c("DELETE FROM `TrackedFile`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			db.b("PRAGMA wal_checkpoint(FULL)").close();
			if(!db.d()) {
				db.c("VACUUM");
			}

		}

	}

	public TrackedFileDao trackedFileDao() {
		// Double-checked lazy creation: the volatile field lets the unlocked first read see a
		// fully built DAO, and the second check under the lock keeps one instance when threads
		// race.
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
