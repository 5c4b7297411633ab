/*
 * Persists Variant objects in the VARIANT table with greenDAO and serves two to-many lookups that
 * list a barbell workout's or a machine workout's variants by foreign key. The Properties
 * ordinals, the CREATE TABLE columns, the 1-based binding positions in bindValues and the cursor
 * offsets in both readEntity methods all follow one column order, so a column change has to be
 * made in each. Each lookup query is compiled once under the DAO lock, then copied per thread
 * before its parameter is set.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "VARIANT".
 */
public class VariantDao extends AbstractDao<Variant, Long> {

    public static final String TABLENAME = "VARIANT";

    // Properties of entity Variant.
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Reps = new Property(1, int.class, "reps", false, "REPS");
        public final static Property IdealTime = new Property(2, int.class, "idealTime", false, "IDEAL_TIME");
        public final static Property BarbellWorkoutFk = new Property(3, Long.class, "barbellWorkoutFk", false, "BARBELL_WORKOUT_FK");
        public final static Property MachineWorkoutFk = new Property(4, Long.class, "machineWorkoutFk", false, "MACHINE_WORKOUT_FK");
    }

    /**
     * Lazily built query templates, one per foreign key, shared by all threads; each is null until
     * its _query method first runs.
     */
    private Query<Variant> barbellWorkout_VariantListQuery;
    private Query<Variant> machineWorkout_VariantListQuery;

    public VariantDao(DaoConfig config) {
        super(config);
    }

    public VariantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REPS and IDEAL_TIME are NOT NULL and map to int fields, while both foreign key columns
        // allow NULL, so a variant may point to a barbell workout, a machine workout, both or
        // neither.
        db.execSQL("CREATE TABLE " + constraint + "\"VARIANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REPS\" INTEGER NOT NULL ," + // 1: reps
                "\"IDEAL_TIME\" INTEGER NOT NULL ," + // 2: idealTime
                "\"BARBELL_WORKOUT_FK\" INTEGER," + // 3: barbellWorkoutFk
                "\"MACHINE_WORKOUT_FK\" INTEGER);"); // 4: machineWorkoutFk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VARIANT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Variant entity) {
        // The statement is reused, so it is reset first; otherwise a null foreign key would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getReps());
        stmt.bindLong(3, entity.getIdealTime());

        // A null foreign key is skipped and stays NULL in the row. For example, a variant with
        // only machineWorkoutFk 7 stores NULL in BARBELL_WORKOUT_FK and 7 in MACHINE_WORKOUT_FK.
        Long barbellWorkoutFk = entity.getBarbellWorkoutFk();
        if (barbellWorkoutFk != null) {
            stmt.bindLong(4, barbellWorkoutFk);
        }

        Long machineWorkoutFk = entity.getMachineWorkoutFk();
        if (machineWorkoutFk != null) {
            stmt.bindLong(5, machineWorkoutFk);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Variant readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL becomes null; the two int columns are
        // read directly because they are declared NOT NULL.
        Variant entity = new Variant( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // reps
                cursor.getInt(offset + 2), // idealTime
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // barbellWorkoutFk
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // machineWorkoutFk
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Variant entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReps(cursor.getInt(offset + 1));
        entity.setIdealTime(cursor.getInt(offset + 2));
        entity.setBarbellWorkoutFk(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMachineWorkoutFk(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Variant entity, long rowId) {
        // Writes the id that SQLite generated on insert into the entity and returns it as the new
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Variant entity) {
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

    /** Internal query to resolve the "variantList" to-many relationship of BarbellWorkout. */
    public List<Variant> _queryBarbellWorkout_VariantList(Long barbellWorkoutFk) {
        // The lock keeps two threads from building the template at the same moment; the query
        // itself runs outside it.
        synchronized (this) {
            if (barbellWorkout_VariantListQuery == null) {
                QueryBuilder<Variant> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder at parameter index 0, and setParameter below
                // replaces it with the workout key on each call.
                queryBuilder.where(Properties.BarbellWorkoutFk.eq(null));
                barbellWorkout_VariantListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's copy of the template, so concurrent callers each
        // set their own parameter.
        Query<Variant> query = barbellWorkout_VariantListQuery.forCurrentThread();
        query.setParameter(0, barbellWorkoutFk);
        return query.list();
    }

    /** Internal query to resolve the "variantList" to-many relationship of MachineWorkout. */
    public List<Variant> _queryMachineWorkout_VariantList(Long machineWorkoutFk) {
        // Same pattern as the barbell lookup, but with its own template field, so the two filters
        // never share a parameter.
        synchronized (this) {
            if (machineWorkout_VariantListQuery == null) {
                QueryBuilder<Variant> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MachineWorkoutFk.eq(null));
                machineWorkout_VariantListQuery = queryBuilder.build();
            }
        }
        Query<Variant> query = machineWorkout_VariantListQuery.forCurrentThread();
        query.setParameter(0, machineWorkoutFk);
        return query.list();
    }

}
