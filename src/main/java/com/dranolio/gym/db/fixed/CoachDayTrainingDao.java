/*
 * Maps CoachDayTraining objects to rows of the COACH_DAY_TRAINING table for the greenDAO
 * framework. createTable and dropTable manage the schema. bindValues writes an entity's thirteen
 * fields into an insert or update statement, and the readEntity methods read them back from a
 * cursor. All of them rely on one fixed column order, the ordinals declared in Properties. The
 * deep-loading path works in three steps: getSelectDeep builds a cached SELECT that LEFT JOINs
 * nine related tables, loadCurrentDeep walks the joined row's columns in that same order, and
 * loadDeep, queryDeep and loadAllDeepFromCursor run it. The DaoSession given to the two-argument
 * constructor supplies the related DAOs and is attached to every loaded entity.
 */
package com.dranolio.gym.db.fixed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "COACH_DAY_TRAINING".
 */
public class CoachDayTrainingDao extends AbstractDao<CoachDayTraining, Long> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "COACH_DAY_TRAINING";

    /**
     * Properties of entity CoachDayTraining.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. Ordinal n is read at cursor offset
         * n and bound at statement index n + 1. Completed and DayFk use primitive types, matching
         * their NOT NULL columns; the other columns may be NULL and map to boxed types.
         * HistoryItemFk is the only String, stored as TEXT.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Completed = new de.greenrobot.dao.Property(1, boolean.class, "completed", false, "COMPLETED");
        public final static de.greenrobot.dao.Property CoupletRepetitions = new de.greenrobot.dao.Property(2, Integer.class, "coupletRepetitions", false, "COUPLET_REPETITIONS");
        public final static de.greenrobot.dao.Property CoupletWorkSets = new de.greenrobot.dao.Property(3, Integer.class, "coupletWorkSets", false, "COUPLET_WORK_SETS");
        public final static de.greenrobot.dao.Property VariantFk = new de.greenrobot.dao.Property(4, Long.class, "variantFk", false, "VARIANT_FK");
        public final static de.greenrobot.dao.Property ChallengeVariantFk = new de.greenrobot.dao.Property(5, Long.class, "challengeVariantFk", false, "CHALLENGE_VARIANT_FK");
        public final static de.greenrobot.dao.Property DayFk = new de.greenrobot.dao.Property(6, long.class, "dayFk", false, "DAY_FK");
        public final static de.greenrobot.dao.Property BarbellWorkoutFk = new de.greenrobot.dao.Property(7, Long.class, "barbellWorkoutFk", false, "BARBELL_WORKOUT_FK");
        public final static de.greenrobot.dao.Property BarbellCoupletFk = new de.greenrobot.dao.Property(8, Long.class, "barbellCoupletFk", false, "BARBELL_COUPLET_FK");
        public final static de.greenrobot.dao.Property ChallengesFk = new de.greenrobot.dao.Property(9, Long.class, "challengesFk", false, "CHALLENGES_FK");
        public final static de.greenrobot.dao.Property HistoryItemFk = new de.greenrobot.dao.Property(10, String.class, "historyItemFk", false, "HISTORY_ITEM_FK");
        public final static de.greenrobot.dao.Property WarmUpCoolDownFk = new de.greenrobot.dao.Property(11, Long.class, "warmUpCoolDownFk", false, "WARM_UP_COOL_DOWN_FK");
        public final static de.greenrobot.dao.Property RowingFk = new de.greenrobot.dao.Property(12, Long.class, "rowingFk", false, "ROWING_FK");
    }

    /**
     * Set only by the two-argument constructor and stays null otherwise. attachEntity hands it to
     * each entity, and the deep-loading methods call it for the related DAOs, so those methods
     * need this constructor.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on the first getSelectDeep call and reused by every deep query after
     * that.
     */
    private String selectDeep;


    /**
     * Leaves daoSession null, so entities attached through this instance receive a null session.
     */
    public CoachDayTrainingDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity and the deep-loading methods can reach it.
     */
    public CoachDayTrainingDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must equal the Properties ordinals and the positions used in
        // bindValues and readEntity. Every foreign key except HISTORY_ITEM_FK is ON DELETE
        // CASCADE, so deleting a referenced row (for example a COACH_DAY) deletes its trainings
        // when SQLite foreign key enforcement is on. Referenced column names come from the other
        // DAOs' Id properties.
        db.execSQL("CREATE TABLE " + constraint + "\"COACH_DAY_TRAINING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMPLETED\" INTEGER NOT NULL ," + // 1: completed
                "\"COUPLET_REPETITIONS\" INTEGER," + // 2: coupletRepetitions
                "\"COUPLET_WORK_SETS\" INTEGER," + // 3: coupletWorkSets
                "\"VARIANT_FK\" INTEGER," + // 4: variantFk
                "\"CHALLENGE_VARIANT_FK\" INTEGER," + // 5: challengeVariantFk
                "\"DAY_FK\" INTEGER NOT NULL ," + // 6: dayFk
                "\"BARBELL_WORKOUT_FK\" INTEGER," + // 7: barbellWorkoutFk
                "\"BARBELL_COUPLET_FK\" INTEGER," + // 8: barbellCoupletFk
                "\"CHALLENGES_FK\" INTEGER," + // 9: challengesFk
                "\"HISTORY_ITEM_FK\" TEXT," + // 10: historyItemFk
                "\"WARM_UP_COOL_DOWN_FK\" INTEGER," + // 11: warmUpCoolDownFk
                "\"ROWING_FK\" INTEGER," + // 12: rowingFk
                "FOREIGN KEY(VARIANT_FK) REFERENCES \"VARIANT\"(\"" + VariantDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(CHALLENGE_VARIANT_FK) REFERENCES \"CHALLENGE_VERSION\"(\"" + ChallengeVersionDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(DAY_FK) REFERENCES \"COACH_DAY\"(\"" + CoachDayDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(BARBELL_WORKOUT_FK) REFERENCES \"BARBELL_WORKOUT\"(\"" + BarbellWorkoutDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(BARBELL_COUPLET_FK) REFERENCES \"BARBELL_COUPLET\"(\"" + BarbellCoupletDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(CHALLENGES_FK) REFERENCES \"EXERCISE_CHALLENGE\"(\"" + ExerciseChallengeDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(HISTORY_ITEM_FK) REFERENCES \"WORKOUT_HISTORY_ITEM\"(\"" + WorkoutHistoryItemDao.Properties.Id.columnName + "\")," +
                "FOREIGN KEY(WARM_UP_COOL_DOWN_FK) REFERENCES \"WARM_UP_COOL_DOWN\"(\"" + WarmUpCoolDownDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(ROWING_FK) REFERENCES \"MACHINE_WORKOUT\"(\"" + MachineWorkoutDao.Properties.Id.columnName + "\") ON DELETE CASCADE);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COACH_DAY_TRAINING\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CoachDayTraining entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Stored as 1 or 0 in the INTEGER column; readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(2, entity.getCompleted() ? 1L : 0L);

        Integer coupletRepetitions = entity.getCoupletRepetitions();
        if (coupletRepetitions != null) {
            stmt.bindLong(3, coupletRepetitions);
        }

        Integer coupletWorkSets = entity.getCoupletWorkSets();
        if (coupletWorkSets != null) {
            stmt.bindLong(4, coupletWorkSets);
        }

        Long variantFk = entity.getVariantFk();
        if (variantFk != null) {
            stmt.bindLong(5, variantFk);
        }

        Long challengeVariantFk = entity.getChallengeVariantFk();
        if (challengeVariantFk != null) {
            stmt.bindLong(6, challengeVariantFk);
        }
        // Bound without a null check because dayFk is a primitive long and the column is NOT NULL.
        stmt.bindLong(7, entity.getDayFk());

        Long barbellWorkoutFk = entity.getBarbellWorkoutFk();
        if (barbellWorkoutFk != null) {
            stmt.bindLong(8, barbellWorkoutFk);
        }

        Long barbellCoupletFk = entity.getBarbellCoupletFk();
        if (barbellCoupletFk != null) {
            stmt.bindLong(9, barbellCoupletFk);
        }

        Long challengesFk = entity.getChallengesFk();
        if (challengesFk != null) {
            stmt.bindLong(10, challengesFk);
        }

        String historyItemFk = entity.getHistoryItemFk();
        if (historyItemFk != null) {
            // The only text binding; it matches the TEXT type of HISTORY_ITEM_FK.
            stmt.bindString(11, historyItemFk);
        }

        Long warmUpCoolDownFk = entity.getWarmUpCoolDownFk();
        if (warmUpCoolDownFk != null) {
            stmt.bindLong(12, warmUpCoolDownFk);
        }

        Long rowingFk = entity.getRowingFk();
        if (rowingFk != null) {
            stmt.bindLong(13, rowingFk);
        }
    }

    @Override
    protected void attachEntity(CoachDayTraining entity) {
        // The base class runs first, then the entity receives the same session this DAO holds.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, so the same call works on a plain row and on the
        // leading part of a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CoachDayTraining readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset + 0 through offset + 12. Nullable columns are
        // checked with isNull first, because getLong or getInt on NULL would otherwise produce 0.
        // dayFk is read directly since its column is NOT NULL.
        CoachDayTraining entity = new CoachDayTraining( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // completed
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // coupletRepetitions
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // coupletWorkSets
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // variantFk
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // challengeVariantFk
                cursor.getLong(offset + 6), // dayFk
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // barbellWorkoutFk
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // barbellCoupletFk
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // challengesFk
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // historyItemFk
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // warmUpCoolDownFk
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // rowingFk
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CoachDayTraining entity, int offset) {
        // Same column mapping as the constructor form above, but fills an existing instance in
        // place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompleted(cursor.getShort(offset + 1) != 0);
        entity.setCoupletRepetitions(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCoupletWorkSets(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVariantFk(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setChallengeVariantFk(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDayFk(cursor.getLong(offset + 6));
        entity.setBarbellWorkoutFk(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setBarbellCoupletFk(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setChallengesFk(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setHistoryItemFk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWarmUpCoolDownFk(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRowingFk(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(CoachDayTraining entity, long rowId) {
        // After an insert that left id NULL, the rowid SQLite assigned becomes the entity's id, so
        // later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CoachDayTraining entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "coachDayTrainingList" to-many relationship of CoachDay.
     */
    public List<CoachDayTraining> _queryCoachDay_CoachDayTrainingList(long dayFk) {
        // The query is built once, under this DAO's lock, so concurrent first calls cannot both
        // create it. eq(null) only reserves the single parameter slot that setParameter(0, ...)
        // fills on each call.
        synchronized (this) {
            if (coachDay_CoachDayTrainingListQuery == null) {
                QueryBuilder<CoachDayTraining> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DayFk.eq(null));
                coachDay_CoachDayTrainingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting dayFk here does
        // not change the parameter another thread is using.
        Query<CoachDayTraining> query = coachDay_CoachDayTrainingListQuery.forCurrentThread();
        query.setParameter(0, dayFk);
        return query.list();
    }

    private Query<CoachDayTraining> coachDay_CoachDayTrainingListQuery;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns are appended as T (this table), then T0 through T8. loadCurrentDeep consumes
            // them in exactly this order, so the two must change together.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getChallengeVersionDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getVariantDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCoachDayDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getBarbellWorkoutDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBarbellCoupletDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getExerciseChallengeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getWorkoutHistoryItemDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getWarmUpCoolDownDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getMachineWorkoutDao().getAllColumns());
            builder.append(" FROM COACH_DAY_TRAINING T");
            // LEFT JOIN keeps a training row even when its foreign key is NULL or matches nothing;
            // the joined columns are then all NULL.
            builder.append(" LEFT JOIN CHALLENGE_VERSION T0 ON T.\"CHALLENGE_VARIANT_FK\"=T0.\"_id\"");
            builder.append(" LEFT JOIN VARIANT T1 ON T.\"VARIANT_FK\"=T1.\"_id\"");
            builder.append(" LEFT JOIN COACH_DAY T2 ON T.\"DAY_FK\"=T2.\"_id\"");
            builder.append(" LEFT JOIN BARBELL_WORKOUT T3 ON T.\"BARBELL_WORKOUT_FK\"=T3.\"_id\"");
            builder.append(" LEFT JOIN BARBELL_COUPLET T4 ON T.\"BARBELL_COUPLET_FK\"=T4.\"_id\"");
            builder.append(" LEFT JOIN EXERCISE_CHALLENGE T5 ON T.\"CHALLENGES_FK\"=T5.\"_id\"");
            // This join matches on the "ID" column of WORKOUT_HISTORY_ITEM rather than "_id",
            // comparing it with the TEXT value of HISTORY_ITEM_FK.
            builder.append(" LEFT JOIN WORKOUT_HISTORY_ITEM T6 ON T.\"HISTORY_ITEM_FK\"=T6.\"ID\"");
            builder.append(" LEFT JOIN WARM_UP_COOL_DOWN T7 ON T.\"WARM_UP_COOL_DOWN_FK\"=T7.\"_id\"");
            builder.append(" LEFT JOIN MACHINE_WORKOUT T8 ON T.\"ROWING_FK\"=T8.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected CoachDayTraining loadCurrentDeep(Cursor cursor, boolean lock) {
        // The key is to take this table's columns at offset 0, then move offset past them. For
        // example, with 13 columns here and a hypothetical 4 ChallengeVersion columns, Variant's
        // columns would begin at 17.
        CoachDayTraining entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        entity.setChallengeVersion(loadCurrentOther(daoSession.getChallengeVersionDao(), cursor, offset));
        offset += daoSession.getChallengeVersionDao().getAllColumns().length;

        entity.setVariant(loadCurrentOther(daoSession.getVariantDao(), cursor, offset));
        offset += daoSession.getVariantDao().getAllColumns().length;

        // CoachDay is assigned only when a non-null object came back. The other relations are set
        // even when loadCurrentOther returns null.
        CoachDay coachDay = loadCurrentOther(daoSession.getCoachDayDao(), cursor, offset);
        if (coachDay != null) {
            entity.setCoachDay(coachDay);
        }
        offset += daoSession.getCoachDayDao().getAllColumns().length;

        entity.setBarbellWorkout(loadCurrentOther(daoSession.getBarbellWorkoutDao(), cursor, offset));
        offset += daoSession.getBarbellWorkoutDao().getAllColumns().length;

        entity.setBarbellCouplet(loadCurrentOther(daoSession.getBarbellCoupletDao(), cursor, offset));
        offset += daoSession.getBarbellCoupletDao().getAllColumns().length;

        entity.setExerciseChallenge(loadCurrentOther(daoSession.getExerciseChallengeDao(), cursor, offset));
        offset += daoSession.getExerciseChallengeDao().getAllColumns().length;

        entity.setWorkoutHistoryItem(loadCurrentOther(daoSession.getWorkoutHistoryItemDao(), cursor, offset));
        offset += daoSession.getWorkoutHistoryItemDao().getAllColumns().length;

        entity.setWarmUpCoolDown(loadCurrentOther(daoSession.getWarmUpCoolDownDao(), cursor, offset));
        offset += daoSession.getWarmUpCoolDownDao().getAllColumns().length;

        // This is the last group in the SELECT, so offset needs no further advance.
        entity.setMachineWorkout(loadCurrentOther(daoSession.getMachineWorkoutDao(), cursor, offset));

        return entity;
    }

    /**
     * A null key returns null without querying.
     */
    public CoachDayTraining loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary key comparison on alias T with a ? placeholder; the key is then
        // passed as a string argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // If there is no row, the method returns null. More than one row throws
            // IllegalStateException. The finally block closes the cursor on every path.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock = true because no identity scope lock is held here, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }


    /**
     * Reads all available rows from the given cursor and returns a list of new CoachDayTraining objects.
     */
    public List<CoachDayTraining> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count. An empty cursor returns an empty list and never
        // takes the identity scope lock.
        int count = cursor.getCount();
        List<CoachDayTraining> list = new ArrayList<CoachDayTraining>(count);

        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock is held across the whole loop, and room is reserved for count entries,
                // so each row is loaded with lock = false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            boolean hasNext;
            do {
                try {
                    list.add(loadCurrentDeep(cursor, false));
                    hasNext = cursor.moveToNext();
                } catch (Throwable t) {
                    // Calls unlock() before rethrowing, so each lock() above is matched by exactly one unlock()
                    // on failure as well as on success.
                    if (identityScope != null) {
                        identityScope.unlock();
                    }
                    throw t;
                }
            } while (hasNext);
            // Releases the lock on the normal exit path after the last row.
            if (identityScope != null) {
                identityScope.unlock();
            }
        }
        return list;
    }

    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<CoachDayTraining> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<CoachDayTraining> queryDeep(String where, String... selectionArg) {
        // The where text is concatenated right after the SELECT and its joins, so the caller must
        // include the WHERE keyword. Each ? in it is filled from selectionArg in order, and
        // aliases T and T0 through T8 are available for column references.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
