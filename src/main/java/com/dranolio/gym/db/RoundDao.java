/*
 * Maps Round objects to rows of the ROUND table for greenDAO and answers the queries that load the
 * rounds belonging to a BarbellWorkout, a MachineWorkout or a WarmUpCoolDown. A round carries
 * three nullable foreign-key columns, and each parent kind finds its rounds by matching its own id
 * against one of them. MachineWorkout.getRoundList, for example, calls
 * _queryMachineWorkout_RoundList with its id. Writes go through bindValues in column order, and
 * reads go through readKey and readEntity at a cursor offset. attachEntity gives loaded or
 * inserted rounds the session that their relation getters and their delete, update and refresh
 * need.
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
 * DAO for table "ROUND".
 */
public class RoundDao extends AbstractDao<Round, Long> {

    public static final String TABLENAME = "ROUND";

    // Properties of entity Round.
    public static class Properties {
        /**
         * Property ordinals match the column positions in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RestingTime = new Property(1, int.class, "restingTime", false, "RESTING_TIME");
        public final static Property Reps = new Property(2, int.class, "reps", false, "REPS");
        public final static Property BarbellWorkoutFk = new Property(3, Long.class, "barbellWorkoutFk", false, "BARBELL_WORKOUT_FK");
        public final static Property MachineWorkoutFk = new Property(4, Long.class, "machineWorkoutFk", false, "MACHINE_WORKOUT_FK");
        public final static Property WarmUpCooldownFK = new Property(5, Long.class, "warmUpCooldownFK", false, "WARM_UP_COOLDOWN_FK");
    }

    private DaoSession daoSession;

    /**
     * Each relation query is built on first use and then kept for the life of this DAO.
     */
    private Query<Round> barbellWorkout_RoundListQuery;
    private Query<Round> warmUpCoolDown_RoundListQuery;
    private Query<Round> machineWorkout_RoundListQuery;

    public RoundDao(DaoConfig config) {
        super(config);
    }

    public RoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The three foreign-key columns have neither NOT NULL nor a REFERENCES clause, so a round
        // may leave any of them empty, and the database does not check that a parent row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RESTING_TIME\" INTEGER NOT NULL ," + // 1: restingTime
                "\"REPS\" INTEGER NOT NULL ," + // 2: reps
                "\"BARBELL_WORKOUT_FK\" INTEGER," + // 3: barbellWorkoutFk
                "\"MACHINE_WORKOUT_FK\" INTEGER," + // 4: machineWorkoutFk
                "\"WARM_UP_COOLDOWN_FK\" INTEGER);"); // 5: warmUpCooldownFK
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUND\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Round entity) {
        // Clearing matters more here than in most DAOs: a nullable key that is null is simply not
        // bound, so it must not keep the value bound for the previous entity, and unbound
        // parameters are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // restingTime and reps are primitive ints, so an unset value is stored as 0.
        stmt.bindLong(2, entity.getRestingTime());
        stmt.bindLong(3, entity.getReps());

        Long barbellWorkoutFk = entity.getBarbellWorkoutFk();
        if (barbellWorkoutFk != null) {
            stmt.bindLong(4, barbellWorkoutFk);
        }

        Long machineWorkoutFk = entity.getMachineWorkoutFk();
        if (machineWorkoutFk != null) {
            stmt.bindLong(5, machineWorkoutFk);
        }

        Long warmUpCooldownFK = entity.getWarmUpCooldownFK();
        if (warmUpCooldownFK != null) {
            stmt.bindLong(6, warmUpCooldownFK);
        }
    }

    /**
     * @inheritdoc
     */

    @Override
    protected void attachEntity(Round entity) {
        super.attachEntity(entity);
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
    public Round readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so that an empty foreign key comes back
        // as null rather than 0; restingTime and reps are NOT NULL and are read directly.
        Round entity = new Round(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // restingTime
                cursor.getInt(offset + 2), // reps
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // barbellWorkoutFk
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // machineWorkoutFk
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // warmUpCooldownFK
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Round entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRestingTime(cursor.getInt(offset + 1));
        entity.setReps(cursor.getInt(offset + 2));
        entity.setBarbellWorkoutFk(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMachineWorkoutFk(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWarmUpCooldownFK(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Round entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id SQLite returns is the key, and it is written
        // back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Round entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Internal query to resolve the "roundList" to-many relationship of BarbellWorkout. */
    public List<Round> _queryBarbellWorkout_RoundList(Long barbellWorkoutFk) {
        // The lock keeps two threads from building the query at the same time; only the
        // construction is guarded.
        synchronized (this) {
            if (barbellWorkout_RoundListQuery == null) {
                QueryBuilder<Round> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.BarbellWorkoutFk.eq(null));
                barbellWorkout_RoundListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting
        // parameter 0 to this foreign key does not disturb a run on another thread; the query runs
        // on every call.
        Query<Round> query = barbellWorkout_RoundListQuery.forCurrentThread();
        query.setParameter(0, barbellWorkoutFk);
        return query.list();
    }

    /** Internal query to resolve the "roundList" to-many relationship of WarmUpCoolDown. */
    public List<Round> _queryWarmUpCoolDown_RoundList(Long warmUpCooldownFK) {
        synchronized (this) {
            if (warmUpCoolDown_RoundListQuery == null) {
                QueryBuilder<Round> queryBuilder = queryBuilder();
                // Same pattern as above, matching rounds whose WARM_UP_COOLDOWN_FK equals the
                // given id.
                queryBuilder.where(Properties.WarmUpCooldownFK.eq(null));
                warmUpCoolDown_RoundListQuery = queryBuilder.build();
            }
        }
        Query<Round> query = warmUpCoolDown_RoundListQuery.forCurrentThread();
        query.setParameter(0, warmUpCooldownFK);
        return query.list();
    }

    /** Internal query to resolve the "roundList" to-many relationship of MachineWorkout. */
    public List<Round> _queryMachineWorkout_RoundList(Long machineWorkoutFk) {
        synchronized (this) {
            if (machineWorkout_RoundListQuery == null) {
                QueryBuilder<Round> queryBuilder = queryBuilder();
                // Matches on MACHINE_WORKOUT_FK; MachineWorkout.getRoundList keeps the returned
                // list until resetRoundList is called.
                queryBuilder.where(Properties.MachineWorkoutFk.eq(null));
                machineWorkout_RoundListQuery = queryBuilder.build();
            }
        }
        Query<Round> query = machineWorkout_RoundListQuery.forCurrentThread();
        query.setParameter(0, machineWorkoutFk);
        return query.list();
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
