/*
 * Persists BarbellWorkout entities in BARBELL_WORKOUT for greenDAO's AbstractDao. The column order
 * of createTable is repeated as Properties index i, statement position i + 1 and cursor column
 * offset + i. weightLevel is stored as plain text that BarbellWorkout later parses as a JSON list
 * of floats, and the focus area goes through FocusAreaConverter as an integer. attachEntity hands
 * each loaded or inserted entity the session, which its relation getters and its delete, update
 * and refresh methods need.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;

import com.dranolio.gym.db.converter.FocusAreaConverter;

/**
 * DAO for table "BARBELL_WORKOUT".
*/
public class BarbellWorkoutDao extends AbstractDao<BarbellWorkout, Long> {

    public static final String TABLENAME = "BARBELL_WORKOUT";

    /**
     * Properties of entity BarbellWorkout.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property NameUrl = new de.greenrobot.dao.Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static de.greenrobot.dao.Property Href = new de.greenrobot.dao.Property(2, String.class, "href", false, "HREF");
        public final static de.greenrobot.dao.Property Handle = new de.greenrobot.dao.Property(3, String.class, "handle", false, "HANDLE");
        public final static de.greenrobot.dao.Property CompletedWorkoutHref = new de.greenrobot.dao.Property(4, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
        public final static de.greenrobot.dao.Property PremiumOnly = new de.greenrobot.dao.Property(5, boolean.class, "premiumOnly", false, "PREMIUM_ONLY");
        public final static de.greenrobot.dao.Property WeightLevel = new de.greenrobot.dao.Property(6, String.class, "weightLevel", false, "WEIGHT_LEVEL");
        /**
         * Typed int because FOCUS_AREA stores the converter's integer rather than the enum.
         */
        public final static de.greenrobot.dao.Property FocusArea = new de.greenrobot.dao.Property(7, int.class, "focusArea", false, "FOCUS_AREA");
    }

    private final FocusAreaConverter focusAreaConverter = new FocusAreaConverter();
    /**
     * Stays null with the one-argument constructor. Entities then get a null session, and
     * BarbellWorkout's relation getters and delete/update/refresh throw DaoException.
     */
    private DaoSession daoSession;


    public BarbellWorkoutDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public BarbellWorkoutDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id aliases the rowid, HANDLE must be unique, and every other column is NOT NULL, so a
        // null string field cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"BARBELL_WORKOUT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"HREF\" TEXT NOT NULL ," + // 2: href
                "\"HANDLE\" TEXT NOT NULL UNIQUE ," + // 3: handle
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL ," + // 4: completedWorkoutHref
                "\"PREMIUM_ONLY\" INTEGER NOT NULL ," + // 5: premiumOnly
                "\"WEIGHT_LEVEL\" TEXT NOT NULL ," + // 6: weightLevel
                "\"FOCUS_AREA\" INTEGER NOT NULL );"); // 7: focusArea
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARBELL_WORKOUT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BarbellWorkout entity) {
        // Resets all positions so a null id is inserted as NULL instead of a value left from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getHref());
        stmt.bindString(4, entity.getHandle());
        stmt.bindString(5, entity.getCompletedWorkoutHref());
        stmt.bindLong(6, entity.getPremiumOnly() ? 1L: 0L);
        // Any string is written as is; the JSON text is only parsed on the entity side by
        // getResolvedWeightLevels.
        stmt.bindString(7, entity.getWeightLevel());
        // Same converter as readEntity uses, so the enum round-trips through one integer mapping.
        stmt.bindLong(8, focusAreaConverter.convertToDatabaseValue(entity.getFocusArea()));
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(BarbellWorkout entity) {
        super.attachEntity(entity);
        // Without this call BarbellWorkout.getRoundList and getVariantList throw "Entity is
        // detached from DAO context" and its active methods find no DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BarbellWorkout readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + 0 to offset + 7, so a join that places this table after two
        // others passes offset 2 and focusArea comes from column 9.
        BarbellWorkout entity = new BarbellWorkout(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // nameUrl
            cursor.getString(offset + 2), // href
            cursor.getString(offset + 3), // handle
            cursor.getString(offset + 4), // completedWorkoutHref
            cursor.getShort(offset + 5) != 0, // premiumOnly
            cursor.getString(offset + 6), // weightLevel
            focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 7)) // focusArea
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BarbellWorkout entity, int offset) {
        // Refills an existing instance in place with the same column mapping, which is what
        // refresh relies on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setHref(cursor.getString(offset + 2));
        entity.setHandle(cursor.getString(offset + 3));
        entity.setCompletedWorkoutHref(cursor.getString(offset + 4));
        entity.setPremiumOnly(cursor.getShort(offset + 5) != 0);
        entity.setWeightLevel(cursor.getString(offset + 6));
        entity.setFocusArea(focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BarbellWorkout entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, e.g. rowid 12 makes getId()
        // return 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BarbellWorkout entity) {
        // Null both for a null entity and for one whose id is still unset before insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the three-argument readEntity to update already loaded instances.
        return true;
    }
    
}
