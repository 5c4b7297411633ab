/*
 * Persists WarmUpCoolDown entities in the WARM_UP_COOL_DOWN table and links entities to the
 * session. The DaoSession given to the second constructor is stored here and handed to each entity
 * passed through attachEntity. That link is what lets the entity resolve its round list and run
 * delete, update and refresh on itself. Binding and reading share one column order: Properties
 * index n is cursor column offset + n and statement slot n + 1.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class WarmUpCoolDownDao extends AbstractDao<WarmUpCoolDown, Long> {

    public static final String TABLENAME = "WARM_UP_COOL_DOWN";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property NameUrl = new Property(1, String.class, "nameUrl", false, "NAME_URL");
        public static final Property Href = new Property(2, String.class, "href", false, "HREF");
        public static final Property Handle = new Property(3, String.class, "handle", false, "HANDLE");
        public static final Property CompletedWorkoutHref = new Property(4, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
    };

    /**
     * Null when the single-argument constructor is used. Entities attached in that case get a null
     * session and stay detached, so their getRoundList, delete, update and refresh throw
     * DaoException.
     */
    private DaoSession daoSession;


    public WarmUpCoolDownDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public WarmUpCoolDownDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four data columns are NOT NULL, and HANDLE is also UNIQUE. Inserting a second row
        // with an existing handle fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"WARM_UP_COOL_DOWN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"HREF\" TEXT NOT NULL ," + // 2: href
                "\"HANDLE\" TEXT NOT NULL UNIQUE ," + // 3: handle
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL );"); // 4: completedWorkoutHref
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WARM_UP_COOL_DOWN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WarmUpCoolDown entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // There are no null checks here because these columns are NOT NULL.
        // SQLiteStatement.bindString rejects a null value, so nameUrl, href, handle and
        // completedWorkoutHref must all be set before an insert or update.
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getHref());
        stmt.bindString(4, entity.getHandle());
        stmt.bindString(5, entity.getCompletedWorkoutHref());
    }

    @Override
    protected void attachEntity(WarmUpCoolDown entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity, which also sets the entity's own DAO reference.
        // Without this, getRoundList, delete, update and refresh on the entity throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WarmUpCoolDown readEntity(Cursor cursor, int offset) {
        WarmUpCoolDown entity = new WarmUpCoolDown( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // nameUrl
            cursor.getString(offset + 2), // href
            cursor.getString(offset + 3), // handle
            cursor.getString(offset + 4) // completedWorkoutHref
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WarmUpCoolDown entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setHref(cursor.getString(offset + 2));
        entity.setHandle(cursor.getString(offset + 3));
        entity.setCompletedWorkoutHref(cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(WarmUpCoolDown entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WarmUpCoolDown entity) {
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
