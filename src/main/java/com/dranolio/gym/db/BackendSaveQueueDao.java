/*
 * Maps BackendSaveQueue entities to the BACKEND_SAVE_QUEUE SQLite table for greenDAO. createTable
 * and dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement by position, and readKey and the two readEntity methods read a cursor row back
 * starting at a given column offset. Column positions follow the Properties ordinals, from _id at
 * 0 to ACCEPT_HEADER at 8. Binding shifts them by one, because statement parameters start at 1.
 * After an insert, the generated row id is copied into the entity.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BACKEND_SAVE_QUEUE".
*/
public class BackendSaveQueueDao extends AbstractDao<BackendSaveQueue, Long> {

    public static final String TABLENAME = "BACKEND_SAVE_QUEUE";

    /**
     * Properties of entity BackendSaveQueue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in the _id column. Each ordinal equals the cursor offset
         * that readEntity reads for that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BackendJson = new Property(1, String.class, "backendJson", false, "BACKEND_JSON");
        public final static Property Synced = new Property(2, boolean.class, "synced", false, "SYNCED");
        public final static Property CompletedWorkoutHref = new Property(3, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
        public final static Property CoachWeek = new Property(4, Integer.class, "coachWeek", false, "COACH_WEEK");
        public final static Property CoachDay = new Property(5, Integer.class, "coachDay", false, "COACH_DAY");
        public final static Property CoachSlot = new Property(6, Integer.class, "coachSlot", false, "COACH_SLOT");
        public final static Property CoachIndex = new Property(7, Integer.class, "coachIndex", false, "COACH_INDEX");
        public final static Property AcceptHeader = new Property(8, String.class, "acceptHeader", false, "ACCEPT_HEADER");
    }

    /**
     * Given to each entity in attachEntity. It stays null with the single-argument constructor,
     * which leaves attached entities detached.
     */
    private DaoSession daoSession;


    public BackendSaveQueueDao(DaoConfig config) {
        super(config);
    }
    
    public BackendSaveQueueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BACKEND_SAVE_QUEUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BACKEND_JSON\" TEXT NOT NULL ," + // 1: backendJson
                "\"SYNCED\" INTEGER NOT NULL ," + // 2: synced
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL ," + // 3: completedWorkoutHref
                "\"COACH_WEEK\" INTEGER," + // 4: coachWeek
                "\"COACH_DAY\" INTEGER," + // 5: coachDay
                "\"COACH_SLOT\" INTEGER," + // 6: coachSlot
                "\"COACH_INDEX\" INTEGER," + // 7: coachIndex
                "\"ACCEPT_HEADER\" TEXT);"); // 8: acceptHeader
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACKEND_SAVE_QUEUE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BackendSaveQueue entity) {
        // The statement is reused, so clearing comes first: an unbound nullable field must become
        // NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, letting SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString rejects null, so a null backendJson or completedWorkoutHref fails here.
        stmt.bindString(2, entity.getBackendJson());
        // Stored as 1 or 0, and read back as true for any non-zero value.
        stmt.bindLong(3, entity.getSynced() ? 1L: 0L);
        stmt.bindString(4, entity.getCompletedWorkoutHref());
 
        Integer coachWeek = entity.getCoachWeek();
        if (coachWeek != null) {
            stmt.bindLong(5, coachWeek);
        }
 
        Integer coachDay = entity.getCoachDay();
        if (coachDay != null) {
            stmt.bindLong(6, coachDay);
        }
 
        Integer coachSlot = entity.getCoachSlot();
        if (coachSlot != null) {
            stmt.bindLong(7, coachSlot);
        }
 
        Integer coachIndex = entity.getCoachIndex();
        if (coachIndex != null) {
            stmt.bindLong(8, coachIndex);
        }
 
        String acceptHeader = entity.getAcceptHeader();
        if (acceptHeader != null) {
            stmt.bindString(9, acceptHeader);
        }
    }

    @Override
    protected void attachEntity(BackendSaveQueue entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which begins at offset within the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BackendSaveQueue readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read directly. Each nullable column is checked with isNull
        // first, so a missing value becomes null instead of 0.
        BackendSaveQueue entity = new BackendSaveQueue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // backendJson
            cursor.getShort(offset + 2) != 0, // synced
            cursor.getString(offset + 3), // completedWorkoutHref
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // coachWeek
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // coachDay
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // coachSlot
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // coachIndex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // acceptHeader
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BackendSaveQueue entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBackendJson(cursor.getString(offset + 1));
        entity.setSynced(cursor.getShort(offset + 2) != 0);
        entity.setCompletedWorkoutHref(cursor.getString(offset + 3));
        entity.setCoachWeek(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCoachDay(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCoachSlot(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCoachIndex(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAcceptHeader(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BackendSaveQueue entity, long rowId) {
        // Example: if an entity with a null id is inserted and SQLite stores it as row 42, the
        // entity's id becomes 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BackendSaveQueue entity) {
        // A null entity gives a null key instead of throwing.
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
