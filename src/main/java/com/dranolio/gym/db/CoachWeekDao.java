/*
 * Maps CoachWeek entities to the COACH_WEEK table, which stores two flags, the current week and
 * day numbers, a coach index and the next week type. The base AbstractDao writes rows through
 * bindValues and reads them through readEntity and readKey. For that reason, the column order in
 * createTable, Properties, bindValues and readEntity has to match. The next week type enum is
 * stored as an integer through a WeekTypeConverter on both the write and read paths. CoachDayDao
 * uses this class's table name and id column for its foreign key and joined select.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import com.dranolio.gym.db.converter.WeekTypeConverter;

/**
 * DAO for table "COACH_WEEK".
 */
public class CoachWeekDao extends AbstractDao<CoachWeek, Long> {

    public static final String TABLENAME = "COACH_WEEK";

    /**
     * Properties of entity CoachWeek.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are column positions. For example, CURRENT_DAY_NR at ordinal 4 is read
         * from offset + 4 and bound to statement parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HellWeek = new Property(1, boolean.class, "hellWeek", false, "HELL_WEEK");
        public final static Property TechniqueWeek = new Property(2, boolean.class, "techniqueWeek", false, "TECHNIQUE_WEEK");
        public final static Property CurrentWeekNr = new Property(3, int.class, "currentWeekNr", false, "CURRENT_WEEK_NR");
        public final static Property CurrentDayNr = new Property(4, int.class, "currentDayNr", false, "CURRENT_DAY_NR");
        /**
         * Typed int because the column holds the converted integer, not the enum.
         */
        public final static Property NextWeekType = new Property(5, int.class, "nextWeekType", false, "NEXT_WEEK_TYPE");
        public final static Property CoachIndex = new Property(6, int.class, "coachIndex", false, "COACH_INDEX");
    }

    private DaoSession daoSession;

    /**
     * One converter instance serves every bind and read of this DAO.
     */
    private final WeekTypeConverter nextWeekTypeConverter = new WeekTypeConverter();

    public CoachWeekDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public CoachWeekDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This table has no foreign keys; the link to days lives in COACH_DAY.WEEK_FK. _id as
        // INTEGER PRIMARY KEY aliases the rowid, so an unbound id gets a fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"COACH_WEEK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HELL_WEEK\" INTEGER NOT NULL ," + // 1: hellWeek
                "\"TECHNIQUE_WEEK\" INTEGER NOT NULL ," + // 2: techniqueWeek
                "\"CURRENT_WEEK_NR\" INTEGER NOT NULL ," + // 3: currentWeekNr
                "\"CURRENT_DAY_NR\" INTEGER NOT NULL ," + // 4: currentDayNr
                "\"NEXT_WEEK_TYPE\" INTEGER NOT NULL ," + // 5: nextWeekType
                "\"COACH_INDEX\" INTEGER NOT NULL );"); // 6: coachIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COACH_WEEK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoachWeek entity) {
        // Statement parameters are 1-based, so property ordinal n binds at n + 1. Clearing first
        // stops a previous entity's id from staying bound when this one's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both booleans are written as 0 or 1 and read back as true for any nonzero value.
        stmt.bindLong(2, entity.getHellWeek() ? 1L : 0L);
        stmt.bindLong(3, entity.getTechniqueWeek() ? 1L : 0L);
        stmt.bindLong(4, entity.getCurrentWeekNr());
        stmt.bindLong(5, entity.getCurrentDayNr());
        // The converter's Integer result is unboxed and widened to long for binding.
        stmt.bindLong(6, (long)nextWeekTypeConverter.convertToDatabaseValue(entity.getNextWeekType()).intValue());
        stmt.bindLong(7, entity.getCoachIndex());
    }

    @Override
    protected void attachEntity(CoachWeek entity) {
        super.attachEntity(entity);
        // Gives the entity its session so getCoachDayList and delete, update and refresh work on
        // it once the base class attaches it.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CoachWeek readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; any column change must be made here and in
        // the in-place overload below together.
        CoachWeek entity = new CoachWeek( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // hellWeek
                cursor.getShort(offset + 2) != 0, // techniqueWeek
                cursor.getInt(offset + 3), // currentWeekNr
                cursor.getInt(offset + 4), // currentDayNr
                nextWeekTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)), // nextWeekType
                cursor.getInt(offset + 6)  // coachIndex
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoachWeek entity, int offset) {
        // Fills an existing object in place, so a refreshed entity keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHellWeek(cursor.getShort(offset + 1) != 0);
        entity.setTechniqueWeek(cursor.getShort(offset + 2) != 0);
        entity.setCurrentWeekNr(cursor.getInt(offset + 3));
        entity.setCurrentDayNr(cursor.getInt(offset + 4));
        entity.setNextWeekType(nextWeekTypeConverter.convertToEntityProperty(cursor.getInt(offset + 5)));
        entity.setCoachIndex(cursor.getInt(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CoachWeek entity, long rowId) {
        // The rowid SQLite assigned becomes both the entity's id and the key the base class
        // tracks.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CoachWeek entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks this entity as one the DAO may update.
        return true;
    }

}
