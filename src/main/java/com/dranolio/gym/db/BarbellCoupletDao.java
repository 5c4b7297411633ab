/*
 * Stores BarbellCouplet entities in the BARBELL_COUPLET table through greenDAO's AbstractDao,
 * which calls the overrides here to move data between objects and SQLite. createTable fixes the
 * column order. The Properties indexes repeat that order, bindValues writes each field at
 * statement position index + 1, and both readEntity methods read it back at cursor column offset +
 * index, so all four must change together. The focus area is kept as an integer through
 * FocusAreaConverter and premiumOnly as 0 or 1. Loaded or inserted entities are handed the
 * DaoSession given to the second constructor.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

import com.dranolio.gym.db.converter.FocusAreaConverter;

/**
 * DAO for table "BARBELL_COUPLET".
*/
public class BarbellCoupletDao extends AbstractDao<BarbellCouplet, Long> {

    public static final String TABLENAME = "BARBELL_COUPLET";

    /**
     * Properties of entity BarbellCouplet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 10 are the positions the readEntity methods add to the cursor offset; the
         * true flag marks Id as the primary key.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property NameUrl = new de.greenrobot.dao.Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static de.greenrobot.dao.Property Href = new de.greenrobot.dao.Property(2, String.class, "href", false, "HREF");
        public final static de.greenrobot.dao.Property Handle = new de.greenrobot.dao.Property(3, String.class, "handle", false, "HANDLE");
        public final static de.greenrobot.dao.Property CompletedWorkoutHref = new de.greenrobot.dao.Property(4, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
        public final static de.greenrobot.dao.Property PremiumOnly = new de.greenrobot.dao.Property(5, boolean.class, "premiumOnly", false, "PREMIUM_ONLY");
        public final static de.greenrobot.dao.Property NumberOfSets = new de.greenrobot.dao.Property(6, int.class, "numberOfSets", false, "NUMBER_OF_SETS");
        public final static de.greenrobot.dao.Property TimecapRegularSet = new de.greenrobot.dao.Property(7, int.class, "timecapRegularSet", false, "TIMECAP_REGULAR_SET");
        public final static de.greenrobot.dao.Property TimecapLastSet = new de.greenrobot.dao.Property(8, int.class, "timecapLastSet", false, "TIMECAP_LAST_SET");
        public final static de.greenrobot.dao.Property FocusArea = new de.greenrobot.dao.Property(9, int.class, "focusArea", false, "FOCUS_AREA");
        public final static de.greenrobot.dao.Property MuscleFocus = new de.greenrobot.dao.Property(10, String.class, "muscleFocus", false, "MUSCLE_FOCUS");
    }

    /**
     * One converter per DAO serves both binding and reading, so the stored integer and the enum
     * always map through the same code.
     */
    private final FocusAreaConverter focusAreaConverter = new FocusAreaConverter();
    private DaoSession daoSession;


    public BarbellCoupletDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public BarbellCoupletDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, so a second call with false fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the id SQLite's rowid, and HANDLE is UNIQUE, so inserting
        // a second couplet with an existing handle fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"BARBELL_COUPLET\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"HREF\" TEXT NOT NULL ," + // 2: href
                "\"HANDLE\" TEXT NOT NULL UNIQUE ," + // 3: handle
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL ," + // 4: completedWorkoutHref
                "\"PREMIUM_ONLY\" INTEGER NOT NULL ," + // 5: premiumOnly
                "\"NUMBER_OF_SETS\" INTEGER NOT NULL ," + // 6: numberOfSets
                "\"TIMECAP_REGULAR_SET\" INTEGER NOT NULL ," + // 7: timecapRegularSet
                "\"TIMECAP_LAST_SET\" INTEGER NOT NULL ," + // 8: timecapLastSet
                "\"FOCUS_AREA\" INTEGER NOT NULL ," + // 9: focusArea
                "\"MUSCLE_FOCUS\" TEXT NOT NULL );"); // 10: muscleFocus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARBELL_COUPLET\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BarbellCouplet entity) {
        // Clears values left from the previous entity; without it a null id would keep the last
        // bound id instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so every string getter must return a non-null value,
        // matching the NOT NULL columns.
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getHref());
        stmt.bindString(4, entity.getHandle());
        stmt.bindString(5, entity.getCompletedWorkoutHref());
        // Stored as 1 for true and 0 for false; readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getPremiumOnly() ? 1L: 0L);
        stmt.bindLong(7, entity.getNumberOfSets());
        stmt.bindLong(8, entity.getTimecapRegularSet());
        stmt.bindLong(9, entity.getTimecapLastSet());
        // The enum goes through the converter into the integer column at position 10, and
        // readEntity applies the reverse conversion.
        stmt.bindLong(10, focusAreaConverter.convertToDatabaseValue(entity.getFocusArea()));
        stmt.bindString(11, entity.getMuscleFocus());
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(BarbellCouplet entity) {
        super.attachEntity(entity);
        // After the base class's own handling, the entity gets the session so its relation lookups
        // can use it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BarbellCouplet readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row; with offset 3, nameUrl is read
        // from column 4 and muscleFocus from column 13.
        BarbellCouplet entity = new BarbellCouplet(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // nameUrl
            cursor.getString(offset + 2), // href
            cursor.getString(offset + 3), // handle
            cursor.getString(offset + 4), // completedWorkoutHref
            cursor.getShort(offset + 5) != 0, // premiumOnly
            cursor.getInt(offset + 6), // numberOfSets
            cursor.getInt(offset + 7), // timecapRegularSet
            cursor.getInt(offset + 8), // timecapLastSet
            focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 9)), // focusArea
            cursor.getString(offset + 10) // muscleFocus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BarbellCouplet entity, int offset) {
        // Refills an existing instance field by field with the same column mapping as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setHref(cursor.getString(offset + 2));
        entity.setHandle(cursor.getString(offset + 3));
        entity.setCompletedWorkoutHref(cursor.getString(offset + 4));
        entity.setPremiumOnly(cursor.getShort(offset + 5) != 0);
        entity.setNumberOfSets(cursor.getInt(offset + 6));
        entity.setTimecapRegularSet(cursor.getInt(offset + 7));
        entity.setTimecapLastSet(cursor.getInt(offset + 8));
        entity.setFocusArea(focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 9)));
        entity.setMuscleFocus(cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BarbellCouplet entity, long rowId) {
        // Copies SQLite's new rowid into the entity, e.g. an insert with a null id that gets rowid
        // 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BarbellCouplet entity) {
        // Null for a null entity and also for one not yet inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao refill loaded instances through the three-argument readEntity, as
        // refresh does.
        return true;
    }
    
}
