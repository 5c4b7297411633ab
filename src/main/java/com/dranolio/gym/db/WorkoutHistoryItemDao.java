/*
 * Maps WorkoutHistoryItem objects to the WORKOUT_HISTORY_ITEM SQLite table for the greenDAO
 * AbstractDao base class, keyed by the item's string id. createTable and dropTable manage the
 * schema, bindValues writes an entity into a prepared statement, and the two readEntity methods
 * rebuild one from a cursor row. All of them follow the same column order given by Properties. The
 * two converter fields turn TrainingType and FocusArea values into integer columns and back.
 * Booleans are stored as 1 or 0, dates as epoch milliseconds, and absent optional values as SQL
 * NULL.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import com.dranolio.gym.db.converter.FocusAreaConverter;
import com.dranolio.gym.db.converter.TrainingTypeConverter;

import java.util.Date;

/** 
 * DAO for table WORKOUT_HISTORY_ITEM.
*/
public class WorkoutHistoryItemDao extends AbstractDao<WorkoutHistoryItem, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "WORKOUT_HISTORY_ITEM";

    /**
     * Properties of entity WorkoutHistoryItem.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 15 are the cursor offsets used by readEntity, and each is one less than
         * the statement index used in bindValues. Type and FocusArea are declared int because
         * their columns hold converter output rather than the enum values themselves.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Starred = new Property(1, boolean.class, "starred", false, "STARRED");
        public final static Property Points = new Property(2, Float.class, "points", false, "POINTS");
        public final static Property PersonalBest = new Property(3, boolean.class, "personalBest", false, "PERSONAL_BEST");
        public final static Property CurrentPersonalBest = new Property(4, boolean.class, "currentPersonalBest", false, "CURRENT_PERSONAL_BEST");
        public final static Property CreatedAt = new Property(5, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property NameHref = new Property(7, String.class, "nameHref", false, "NAME_HREF");
        public final static Property FocusArea = new Property(8, int.class, "focusArea", false, "FOCUS_AREA");
        public final static Property Handle = new Property(9, String.class, "handle", false, "HANDLE");
        public final static Property Time = new Property(10, Integer.class, "time", false, "TIME");
        public final static Property Repetitions = new Property(11, Integer.class, "repetitions", false, "REPETITIONS");
        public final static Property WeightLevel = new Property(12, Float.class, "weightLevel", false, "WEIGHT_LEVEL");
        public final static Property WeightEx1 = new Property(13, Float.class, "weightEx1", false, "WEIGHT_EX1");
        public final static Property WeightEx2 = new Property(14, Float.class, "weightEx2", false, "WEIGHT_EX2");
        public final static Property NumberOfWorkSets = new Property(15, Integer.class, "numberOfWorkSets", false, "NUMBER_OF_WORK_SETS");
    }

    /**
     * One converter instance serves both writes and reads. Changing either converter's mapping
     * changes how rows already stored are read back.
     */
    private final TrainingTypeConverter typeConverter = new TrainingTypeConverter();
    private final FocusAreaConverter focusAreaConverter = new FocusAreaConverter();


    public WorkoutHistoryItemDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public WorkoutHistoryItemDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORKOUT_HISTORY_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"STARRED\" INTEGER NOT NULL ," + // 1: starred
                "\"POINTS\" REAL," + // 2: points
                "\"PERSONAL_BEST\" INTEGER NOT NULL ," + // 3: personalBest
                "\"CURRENT_PERSONAL_BEST\" INTEGER NOT NULL ," + // 4: currentPersonalBest
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 5: createdAt
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"NAME_HREF\" TEXT NOT NULL ," + // 7: nameHref
                "\"FOCUS_AREA\" INTEGER NOT NULL ," + // 8: focusArea
                "\"HANDLE\" TEXT," + // 9: handle
                "\"TIME\" INTEGER," + // 10: time
                "\"REPETITIONS\" INTEGER," + // 11: repetitions
                "\"WEIGHT_LEVEL\" REAL," + // 12: weightLevel
                "\"WEIGHT_EX1\" REAL," + // 13: weightEx1
                "\"WEIGHT_EX2\" REAL," + // 14: weightEx2
                "\"NUMBER_OF_WORK_SETS\" INTEGER);"); // 15: numberOfWorkSets
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKOUT_HISTORY_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WorkoutHistoryItem entity) {
        // Removes values left from the previous entity bound to this reused statement. Because of
        // this, each optional column skipped below is NULL rather than a stale value.
        stmt.clearBindings();
 
        // Statement indexes are 1-based: id goes to index 1 and points, Property 2, goes to index
        // 3. id must be non-null here.
        stmt.bindString(1, entity.getId());
        // Booleans become 1L or 0L, so starred true binds 1.
        stmt.bindLong(2, entity.getStarred() ? 1L: 0L);
 
        // Optional values are bound only when present; otherwise the cleared binding leaves NULL
        // in the nullable POINTS column.
        Float points = entity.getPoints();
        if (points != null) {
            stmt.bindDouble(3, points);
        }
        stmt.bindLong(4, entity.getPersonalBest() ? 1L: 0L);
        stmt.bindLong(5, entity.getCurrentPersonalBest() ? 1L: 0L);
        // createdAt, type, nameHref and focusArea are bound without null checks into NOT NULL
        // columns, so all four must be set before saving.
        stmt.bindLong(6, entity.getCreatedAt().getTime());
        stmt.bindLong(7, typeConverter.convertToDatabaseValue(entity.getType()));
        stmt.bindString(8, entity.getNameHref());
        stmt.bindLong(9, focusAreaConverter.convertToDatabaseValue(entity.getFocusArea()));
 
        String handle = entity.getHandle();
        if (handle != null) {
            stmt.bindString(10, handle);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(11, time);
        }
 
        Integer repetitions = entity.getRepetitions();
        if (repetitions != null) {
            stmt.bindLong(12, repetitions);
        }
 
        Float weightLevel = entity.getWeightLevel();
        if (weightLevel != null) {
            stmt.bindDouble(13, weightLevel);
        }
 
        Float weightEx1 = entity.getWeightEx1();
        if (weightEx1 != null) {
            stmt.bindDouble(14, weightEx1);
        }
 
        Float weightEx2 = entity.getWeightEx2();
        if (weightEx2 != null) {
            stmt.bindDouble(15, weightEx2);
        }
 
        Integer numberOfWorkSets = entity.getNumberOfWorkSets();
        if (numberOfWorkSets != null) {
            stmt.bindLong(16, numberOfWorkSets);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkoutHistoryItem readEntity(Cursor cursor, int offset) {
        // Reads column offset plus the Property ordinal. Each nullable column is checked with
        // isNull first, because getInt and getFloat return primitives and cannot yield null. For
        // example, a row with TIME NULL and REPETITIONS 12 gives time null and repetitions 12.
        WorkoutHistoryItem entity = new WorkoutHistoryItem( //
            cursor.getString(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // starred
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // points
            cursor.getShort(offset + 3) != 0, // personalBest
            cursor.getShort(offset + 4) != 0, // currentPersonalBest
            new java.util.Date(cursor.getLong(offset + 5)), // createdAt
            typeConverter.convertToEntityProperty(cursor.getInt(offset + 6)), // type
            cursor.getString(offset + 7), // nameHref
            focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)), // focusArea
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // handle
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // repetitions
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // weightLevel
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // weightEx1
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // weightEx2
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // numberOfWorkSets
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkoutHistoryItem entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity. resolvedName is left untouched.
        entity.setId(cursor.getString(offset + 0));
        entity.setStarred(cursor.getShort(offset + 1) != 0);
        entity.setPoints(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setPersonalBest(cursor.getShort(offset + 3) != 0);
        entity.setCurrentPersonalBest(cursor.getShort(offset + 4) != 0);
        entity.setCreatedAt(new java.util.Date(cursor.getLong(offset + 5)));
        entity.setType(typeConverter.convertToEntityProperty(cursor.getInt(offset + 6)));
        entity.setNameHref(cursor.getString(offset + 7));
        entity.setFocusArea(focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
        entity.setHandle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRepetitions(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setWeightLevel(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setWeightEx1(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setWeightEx2(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setNumberOfWorkSets(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(WorkoutHistoryItem entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId returned by the insert is not
        // used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WorkoutHistoryItem entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed in place, which the
        // setter-based readEntity relies on.
        return true;
    }
    
}
