/*
 * Maps Video entities to the VIDEO table for greenDAO. The static createTable and dropTable manage
 * the schema, bindValues writes an entity's fields into a reused insert or update statement, and
 * readKey and the readEntity methods turn a cursor row back into a key or an entity. All of these
 * share one column order: Properties index n is cursor column offset + n and statement bind slot n
 * + 1. Adding or reordering a column therefore means changing every method together.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class VideoDao extends AbstractDao<Video, Long> {

    public static final String TABLENAME = "VIDEO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Url = new Property(1, String.class, "url", false, "URL");
        public static final Property DownloadId = new Property(2, long.class, "downloadId", false, "DOWNLOAD_ID");
        public static final Property DownloadFinished = new Property(3, boolean.class, "downloadFinished", false, "DOWNLOAD_FINISHED");
    };


    public VideoDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public VideoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is also applied to the index below. With ifNotExists true, a repeated
        // call leaves both the table and the index as they are instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT UNIQUE ," + // 1: url
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 2: downloadId
                "\"DOWNLOAD_FINISHED\" INTEGER NOT NULL );"); // 3: downloadFinished
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_VIDEO_URL ON VIDEO" +
                " (\"URL\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Video entity) {
        // The statement is reused across entities. Without clearing it, a null id or url would
        // leave the previous entity's value bound in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next rowid to this INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getDownloadId());
        // Stored as 1 or 0 and read back with getShort != 0, so any nonzero stored value reads as
        // true.
        stmt.bindLong(4, entity.getDownloadFinished() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.getLong(offset + 2), // downloadId
            cursor.getShort(offset + 3) != 0 // downloadFinished
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadId(cursor.getLong(offset + 2));
        entity.setDownloadFinished(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Video entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so later update or delete
        // calls by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Video entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
