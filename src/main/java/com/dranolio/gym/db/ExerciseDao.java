/*
 * Maps Exercise objects to rows of the EXERCISE table through greenDAO's AbstractDao, with the id
 * column as the Long key. Properties fixes each field's column position and name; createTable
 * declares the columns in that same order. bindValues writes an entity into a statement at those
 * positions plus one, and both readEntity methods read them back at the cursor offset plus the
 * position. Two lazily built queries return the exercises that belong to one round or one barbell
 * couplet. A raw grouped query returns one exercise per distinct video URL.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "EXERCISE".
 */
public class ExerciseDao extends AbstractDao<Exercise, Long> {

    public static final String TABLENAME = "EXERCISE";

    /**
     * Grouping by VIDEO_URL yields one row per distinct video URL. The other columns of each row
     * come from one of the exercises that share that URL.
     */
    static final String SQL_DISTINCT_VIDEOS = "SELECT * FROM " + TABLENAME + " GROUP BY " + Properties.VideoUrl.columnName;

   /**
     * Properties of entity Exercise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property (0 to 23) must match the column order in createTable, the
         * cursor offsets in readEntity, and, plus one, the bind positions in bindValues.
         * Reordering one without the others mixes up columns.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property NameUrl = new de.greenrobot.dao.Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static de.greenrobot.dao.Property VideoUrl = new de.greenrobot.dao.Property(2, String.class, "videoUrl", false, "VIDEO_URL");
        public final static de.greenrobot.dao.Property PhotoUrl = new de.greenrobot.dao.Property(3, String.class, "photoUrl", false, "PHOTO_URL");
        public final static de.greenrobot.dao.Property HiResPhotoUrl = new de.greenrobot.dao.Property(4, String.class, "hiResPhotoUrl", false, "HI_RES_PHOTO_URL");
        public final static de.greenrobot.dao.Property InstructionHref = new de.greenrobot.dao.Property(5, String.class, "instructionHref", false, "INSTRUCTION_HREF");
        public final static de.greenrobot.dao.Property MachineHandle = new de.greenrobot.dao.Property(6, String.class, "machineHandle", false, "MACHINE_HANDLE");
        /**
         * Boxed Integer and Long properties map to nullable columns, while primitive int, float
         * and boolean properties map to NOT NULL columns.
         */
        public final static de.greenrobot.dao.Property Reps = new de.greenrobot.dao.Property(7, Integer.class, "reps", false, "REPS");
        public final static de.greenrobot.dao.Property Distance = new de.greenrobot.dao.Property(8, Integer.class, "distance", false, "DISTANCE");
        public final static de.greenrobot.dao.Property IdealTime = new de.greenrobot.dao.Property(9, Integer.class, "idealTime", false, "IDEAL_TIME");
        public final static de.greenrobot.dao.Property RestingTime = new de.greenrobot.dao.Property(10, int.class, "restingTime", false, "RESTING_TIME");
        public final static de.greenrobot.dao.Property Points = new de.greenrobot.dao.Property(11, float.class, "points", false, "POINTS");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static de.greenrobot.dao.Property ManuallyAdjustable = new de.greenrobot.dao.Property(12, boolean.class, "manuallyAdjustable", false, "MANUALLY_ADJUSTABLE");
        public final static de.greenrobot.dao.Property NeedsBarbellWeight = new de.greenrobot.dao.Property(13, boolean.class, "needsBarbellWeight", false, "NEEDS_BARBELL_WEIGHT");
        public final static de.greenrobot.dao.Property NeedsPlateWeights = new de.greenrobot.dao.Property(14, boolean.class, "needsPlateWeights", false, "NEEDS_PLATE_WEIGHTS");
        public final static de.greenrobot.dao.Property NeedsWeightBelt = new de.greenrobot.dao.Property(15, boolean.class, "needsWeightBelt", false, "NEEDS_WEIGHT_BELT");
        public final static de.greenrobot.dao.Property NeedsPullUpBar = new de.greenrobot.dao.Property(16, boolean.class, "needsPullUpBar", false, "NEEDS_PULL_UP_BAR");
        public final static de.greenrobot.dao.Property NeedsDipBar = new de.greenrobot.dao.Property(17, boolean.class, "needsDipBar", false, "NEEDS_DIP_BAR");
        public final static de.greenrobot.dao.Property NeedsRack = new de.greenrobot.dao.Property(18, boolean.class, "needsRack", false, "NEEDS_RACK");
        public final static de.greenrobot.dao.Property NeedsBench = new de.greenrobot.dao.Property(19, boolean.class, "needsBench", false, "NEEDS_BENCH");
        public final static de.greenrobot.dao.Property NeedsMat = new de.greenrobot.dao.Property(20, boolean.class, "needsMat", false, "NEEDS_MAT");
        public final static de.greenrobot.dao.Property EfficiencyFactor = new de.greenrobot.dao.Property(21, float.class, "efficiencyFactor", false, "EFFICIENCY_FACTOR");
        public final static de.greenrobot.dao.Property BarbellCoupletFk = new de.greenrobot.dao.Property(22, Long.class, "barbellCoupletFk", false, "BARBELL_COUPLET_FK");
        public final static de.greenrobot.dao.Property RoundFk = new de.greenrobot.dao.Property(23, Long.class, "roundFk", false, "ROUND_FK");
    };

    /**
     * Both queries are built on first use and then reused by all threads, under the DAO's own
     * monitor.
     */
    private Query<Exercise> round_ExerciseListQuery;
    private Query<Exercise> barbellCouplet_ExerciseListQuery;

    public ExerciseDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to AbstractDao; the single-argument constructor passes only the
     * config.
     */
    public ExerciseDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing if the table already exists, so it can
        // run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ON DELETE CASCADE removes an exercise when its round or barbell couplet row is deleted.
        // SQLite enforces this only while foreign keys are on, which GymOpenHelper.onConfigure
        // turns on.
        db.execSQL("CREATE TABLE " + constraint + "\"EXERCISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"VIDEO_URL\" TEXT NOT NULL ," + // 2: videoUrl
                "\"PHOTO_URL\" TEXT NOT NULL ," + // 3: photoUrl
                "\"HI_RES_PHOTO_URL\" TEXT," + // 4: hiResPhotoUrl
                "\"INSTRUCTION_HREF\" TEXT NOT NULL ," + // 5: instructionHref
                "\"MACHINE_HANDLE\" TEXT," + // 6: machineHandle
                "\"REPS\" INTEGER," + // 7: reps
                "\"DISTANCE\" INTEGER," + // 8: distance
                "\"IDEAL_TIME\" INTEGER," + // 9: idealTime
                "\"RESTING_TIME\" INTEGER NOT NULL ," + // 10: restingTime
                "\"POINTS\" REAL NOT NULL ," + // 11: points
                "\"MANUALLY_ADJUSTABLE\" INTEGER NOT NULL ," + // 12: manuallyAdjustable
                "\"NEEDS_BARBELL_WEIGHT\" INTEGER NOT NULL ," + // 13: needsBarbellWeight
                "\"NEEDS_PLATE_WEIGHTS\" INTEGER NOT NULL ," + // 14: needsPlateWeights
                "\"NEEDS_WEIGHT_BELT\" INTEGER NOT NULL ," + // 15: needsWeightBelt
                "\"NEEDS_PULL_UP_BAR\" INTEGER NOT NULL ," + // 16: needsPullUpBar
                "\"NEEDS_DIP_BAR\" INTEGER NOT NULL ," + // 17: needsDipBar
                "\"NEEDS_RACK\" INTEGER NOT NULL ," + // 18: needsRack
                "\"NEEDS_BENCH\" INTEGER NOT NULL ," + // 19: needsBench
                "\"NEEDS_MAT\" INTEGER NOT NULL ," + // 20: needsMat
                "\"EFFICIENCY_FACTOR\" REAL NOT NULL ," + // 21: efficiencyFactor
                "\"BARBELL_COUPLET_FK\" INTEGER," + // 22: barbellCoupletFk
                "\"ROUND_FK\" INTEGER," + // 23: roundFk
                "FOREIGN KEY(BARBELL_COUPLET_FK) REFERENCES \"BARBELL_COUPLET\"(\"" + BarbellCoupletDao.Properties.Id.columnName + "\") ON DELETE CASCADE," +
                "FOREIGN KEY(ROUND_FK) REFERENCES \"ROUND\"(\"" + RoundDao.Properties.Id.columnName + "\") ON DELETE CASCADE" +
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXERCISE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Exercise entity) {
        // Clearing first matters because the statement is reused: an unbound parameter is NULL, so
        // a nullable field skipped below must not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid to the INTEGER PRIMARY
        // KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The NOT NULL text fields are bound without a null check. SQLiteStatement.bindString
        // rejects null, so these getters must return a value before insert or update.
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getVideoUrl());
        stmt.bindString(4, entity.getPhotoUrl());
 
        String hiResPhotoUrl = entity.getHiResPhotoUrl();
        if (hiResPhotoUrl != null) {
            stmt.bindString(5, hiResPhotoUrl);
        }
        stmt.bindString(6, entity.getInstructionHref());
 
        String machineHandle = entity.getMachineHandle();
        if (machineHandle != null) {
            stmt.bindString(7, machineHandle);
        }
 
        Integer reps = entity.getReps();
        if (reps != null) {
            stmt.bindLong(8, reps);
        }
 
        Integer distance = entity.getDistance();
        if (distance != null) {
            stmt.bindLong(9, distance);
        }
 
        Integer idealTime = entity.getIdealTime();
        if (idealTime != null) {
            stmt.bindLong(10, idealTime);
        }
        // restingTime and points are primitives, so they are always bound; an unset value is
        // stored as 0.
        stmt.bindLong(11, entity.getRestingTime());
        stmt.bindDouble(12, entity.getPoints());
        // Each flag becomes 1 or 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getManuallyAdjustable() ? 1L: 0L);
        stmt.bindLong(14, entity.getNeedsBarbellWeight() ? 1L: 0L);
        stmt.bindLong(15, entity.getNeedsPlateWeights() ? 1L: 0L);
        stmt.bindLong(16, entity.getNeedsWeightBelt() ? 1L: 0L);
        stmt.bindLong(17, entity.getNeedsPullUpBar() ? 1L: 0L);
        stmt.bindLong(18, entity.getNeedsDipBar() ? 1L: 0L);
        stmt.bindLong(19, entity.getNeedsRack() ? 1L: 0L);
        stmt.bindLong(20, entity.getNeedsBench() ? 1L: 0L);
        stmt.bindLong(21, entity.getNeedsMat() ? 1L: 0L);
        stmt.bindDouble(22, entity.getEfficiencyFactor());
 
        // The foreign keys stay NULL when absent, which leaves the exercise outside any barbell
        // couplet or round.
        Long barbellCoupletFk = entity.getBarbellCoupletFk();
        if (barbellCoupletFk != null) {
            stmt.bindLong(23, barbellCoupletFk);
        }
 
        Long roundFk = entity.getRoundFk();
        if (roundFk != null) {
            stmt.bindLong(24, roundFk);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is 0 unless other
        // columns come before it, as in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Exercise readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getInt or getLong on NULL
        // returns 0 rather than null. The NOT NULL columns are read directly.
        Exercise entity = new Exercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // nameUrl
            cursor.getString(offset + 2), // videoUrl
            cursor.getString(offset + 3), // photoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hiResPhotoUrl
            cursor.getString(offset + 5), // instructionHref
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // machineHandle
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // reps
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // distance
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idealTime
            cursor.getInt(offset + 10), // restingTime
            cursor.getFloat(offset + 11), // points
            cursor.getShort(offset + 12) != 0, // manuallyAdjustable
            cursor.getShort(offset + 13) != 0, // needsBarbellWeight
            cursor.getShort(offset + 14) != 0, // needsPlateWeights
            cursor.getShort(offset + 15) != 0, // needsWeightBelt
            cursor.getShort(offset + 16) != 0, // needsPullUpBar
            cursor.getShort(offset + 17) != 0, // needsDipBar
            cursor.getShort(offset + 18) != 0, // needsRack
            cursor.getShort(offset + 19) != 0, // needsBench
            cursor.getShort(offset + 20) != 0, // needsMat
            cursor.getFloat(offset + 21), // efficiencyFactor
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // barbellCoupletFk
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // roundFk
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Exercise entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based readEntity. Any change to a column must be made in both methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setVideoUrl(cursor.getString(offset + 2));
        entity.setPhotoUrl(cursor.getString(offset + 3));
        entity.setHiResPhotoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInstructionHref(cursor.getString(offset + 5));
        entity.setMachineHandle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReps(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDistance(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdealTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRestingTime(cursor.getInt(offset + 10));
        entity.setPoints(cursor.getFloat(offset + 11));
        entity.setManuallyAdjustable(cursor.getShort(offset + 12) != 0);
        entity.setNeedsBarbellWeight(cursor.getShort(offset + 13) != 0);
        entity.setNeedsPlateWeights(cursor.getShort(offset + 14) != 0);
        entity.setNeedsWeightBelt(cursor.getShort(offset + 15) != 0);
        entity.setNeedsPullUpBar(cursor.getShort(offset + 16) != 0);
        entity.setNeedsDipBar(cursor.getShort(offset + 17) != 0);
        entity.setNeedsRack(cursor.getShort(offset + 18) != 0);
        entity.setNeedsBench(cursor.getShort(offset + 19) != 0);
        entity.setNeedsMat(cursor.getShort(offset + 20) != 0);
        entity.setEfficiencyFactor(cursor.getFloat(offset + 21));
        entity.setBarbellCoupletFk(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setRoundFk(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Exercise entity, long rowId) {
        // The rowid SQLite returns for an insert equals the INTEGER PRIMARY KEY value, so it
        // becomes the entity's id and key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Exercise entity) {
        // A null entity gives a null key, and so does an entity not yet inserted whose id is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on existing rows for this entity.
        return true;
    }
    
    /** Internal query to resolve the "exerciseList" to-many relationship of Round. */
    public List<Exercise> _queryRound_ExerciseList(Long roundFk) {
        // Synchronizing on the DAO ensures two threads calling this together build only one shared
        // query.
        synchronized (this) {
            if (round_ExerciseListQuery == null) {
                QueryBuilder<Exercise> queryBuilder = queryBuilder();
                // eq(null) only creates parameter 0; its value is set on each call below. For
                // example, roundFk 5 returns the exercises whose ROUND_FK is 5.
                queryBuilder.where(Properties.RoundFk.eq(null));
                round_ExerciseListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // does not race with other threads using the shared query.
        Query<Exercise> query = round_ExerciseListQuery.forCurrentThread();
        query.setParameter(0, roundFk);
        return query.list();
    }

    /** Internal query to resolve the "exerciseList" to-many relationship of BarbellCouplet. */
    public List<Exercise> _queryBarbellCouplet_ExerciseList(Long barbellCoupletFk) {
        synchronized (this) {
            if (barbellCouplet_ExerciseListQuery == null) {
                QueryBuilder<Exercise> queryBuilder = queryBuilder();
                // Same pattern as the round query, with parameter 0 compared against
                // BARBELL_COUPLET_FK.
                queryBuilder.where(Properties.BarbellCoupletFk.eq(null));
                barbellCouplet_ExerciseListQuery = queryBuilder.build();
            }
        }
        Query<Exercise> query = barbellCouplet_ExerciseListQuery.forCurrentThread();
        query.setParameter(0, barbellCoupletFk);
        return query.list();
    }

    public List<Exercise> _queryAllVideoUrls() {
        // loadAllAndCloseCursor turns every row of the cursor into an Exercise through readEntity,
        // then closes the cursor. The list is empty when the table has no rows.
        return loadAllAndCloseCursor(db.rawQuery(SQL_DISTINCT_VIDEOS, null));
    }

}
