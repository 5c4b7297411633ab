/*
 * Maps MachineWorkout objects to rows of the MACHINE_WORKOUT table and back, on top of greenDAO's
 * AbstractDao, which drives inserts, updates and loads through the overrides here. Writes go
 * through bindValues, which fills a compiled statement in column order. Reads go through readKey
 * and the two readEntity methods, which take the columns from a cursor offset in the same order.
 * The two converter fields turn WorkoutType and FocusArea into integers on the way in and back on
 * the way out. After an entity is loaded or inserted, attachEntity hands it the session that its
 * own delete, update, refresh and relation getters need.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.dranolio.gym.db.converter.FocusAreaConverter;
import com.dranolio.gym.db.converter.WorkoutTypeConverter;

/**
 * DAO for table "MACHINE_WORKOUT".
 */
public class MachineWorkoutDao extends AbstractDao<MachineWorkout, Long> {

    public static final String TABLENAME = "MACHINE_WORKOUT";

    // Properties of entity MachineWorkout.
    public static class Properties {
        /**
         * Each Property's first argument is its column index, which matches the createTable column
         * order, the bind position minus one and the cursor offset used when reading.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NameUrl = new Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static Property Href = new Property(2, String.class, "href", false, "HREF");
        public final static Property Handle = new Property(3, String.class, "handle", false, "HANDLE");
        public final static Property CompletedWorkoutHref = new Property(4, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
        public final static Property PremiumOnly = new Property(5, boolean.class, "premiumOnly", false, "PREMIUM_ONLY");
        public final static Property PointFactor = new Property(6, float.class, "pointFactor", false, "POINT_FACTOR");
        /**
         * Declared as int because the enum is stored through WorkoutTypeConverter in an INTEGER
         * column; FocusArea below is handled the same way.
         */
        public final static Property WorkoutType = new Property(7, int.class, "workoutType", false, "WORKOUT_TYPE");
        public final static Property FocusArea = new Property(8, int.class, "focusArea", false, "FOCUS_AREA");
    }

    private final WorkoutTypeConverter workoutTypeConverter = new WorkoutTypeConverter();
    private final FocusAreaConverter focusAreaConverter = new FocusAreaConverter();
    /**
     * Stays null when the one-argument constructor is used, so attached entities then get no
     * session.
     */
    private DaoSession daoSession;


    public MachineWorkoutDao(DaoConfig config) {
        super(config);
    }

    public MachineWorkoutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HANDLE is UNIQUE, so inserting a second row with an existing handle fails with a
        // constraint error; every column but _id is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MACHINE_WORKOUT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"HREF\" TEXT NOT NULL ," + // 2: href
                "\"HANDLE\" TEXT NOT NULL UNIQUE ," + // 3: handle
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL ," + // 4: completedWorkoutHref
                "\"PREMIUM_ONLY\" INTEGER NOT NULL ," + // 5: premiumOnly
                "\"POINT_FACTOR\" REAL NOT NULL ," + // 6: pointFactor
                "\"WORKOUT_TYPE\" INTEGER NOT NULL ," + // 7: workoutType
                "\"FOCUS_AREA\" INTEGER NOT NULL );"); // 8: focusArea
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MACHINE_WORKOUT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, MachineWorkout entity) {
        // The statement may be reused for many entities, so clearing first keeps a previous
        // entity's id from staying bound when this one's id is null; an unbound _id lets SQLite
        // assign a new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so these four strings must be set before an insert or
        // update.
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getHref());
        stmt.bindString(4, entity.getHandle());
        stmt.bindString(5, entity.getCompletedWorkoutHref());
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getPremiumOnly() ? 1L : 0L);
        stmt.bindDouble(7, entity.getPointFactor());
        stmt.bindLong(8, workoutTypeConverter.convertToDatabaseValue(entity.getWorkoutType()));
        stmt.bindLong(9, focusAreaConverter.convertToDatabaseValue(entity.getFocusArea()));
    }

    /**
     * @inheritdoc
     */

    @Override
    protected void attachEntity(MachineWorkout entity) {
        super.attachEntity(entity);
        // With a null daoSession the entity stays detached, and its delete, update, refresh and
        // list getters throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MachineWorkout readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 3 the id comes from column 3 and
        // focusArea from column 11.
        MachineWorkout entity = new MachineWorkout(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // nameUrl
                cursor.getString(offset + 2), // href
                cursor.getString(offset + 3), // handle
                cursor.getString(offset + 4), // completedWorkoutHref
                cursor.getShort(offset + 5) != 0, // premiumOnly
                cursor.getFloat(offset + 6), // pointFactor
                workoutTypeConverter.convertToEntityProperty(cursor.getInt(offset + 7)), // workoutType
                focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)) // focusArea
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MachineWorkout entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column mapping
        // as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setHref(cursor.getString(offset + 2));
        entity.setHandle(cursor.getString(offset + 3));
        entity.setCompletedWorkoutHref(cursor.getString(offset + 4));
        entity.setPremiumOnly(cursor.getShort(offset + 5) != 0);
        entity.setPointFactor(cursor.getFloat(offset + 6));
        entity.setWorkoutType(workoutTypeConverter.convertToEntityProperty(cursor.getInt(offset + 7)));
        entity.setFocusArea(focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MachineWorkout entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, SQLite's row id is the key itself, so it is
        // copied straight into the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MachineWorkout entity) {
        // A null entity yields a null key rather than an exception.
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
