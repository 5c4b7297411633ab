/*
 * Stores WarmUpExercise entities in the WARM_UP_EXERCISE table and answers the per-round lookup
 * behind a Round's exercise list. Writing goes through bindValues, and reading goes through
 * readKey and the two readEntity methods. All of them follow one column order where Properties
 * index n is cursor column offset + n and bind slot n + 1; reps, for example, is Property 7,
 * cursor offset + 7 and bind slot 8. Nullable columns map to boxed fields and are null-checked on
 * both paths. The round lookup builds its query once and reuses it across calls and threads.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class WarmUpExerciseDao extends AbstractDao<WarmUpExercise, Long> {

    public static final String TABLENAME = "WARM_UP_EXERCISE";

    public static class Properties {
        public static final de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public static final de.greenrobot.dao.Property NameUrl = new de.greenrobot.dao.Property(1, String.class, "nameUrl", false, "NAME_URL");
        public static final de.greenrobot.dao.Property EachSide = new de.greenrobot.dao.Property(2, Boolean.class, "eachSide", false, "EACH_SIDE");
        public static final de.greenrobot.dao.Property RepsAndDuration = new de.greenrobot.dao.Property(3, String.class, "repsAndDuration", false, "REPS_AND_DURATION");
        public static final de.greenrobot.dao.Property VideoUrl = new de.greenrobot.dao.Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        public static final de.greenrobot.dao.Property PhotoUrl = new de.greenrobot.dao.Property(5, String.class, "photoUrl", false, "PHOTO_URL");
        public static final de.greenrobot.dao.Property HiResPhotoUrl = new de.greenrobot.dao.Property(6, String.class, "hiResPhotoUrl", false, "HI_RES_PHOTO_URL");
        public static final de.greenrobot.dao.Property Reps = new de.greenrobot.dao.Property(7, Integer.class, "reps", false, "REPS");
        public static final de.greenrobot.dao.Property RestingTime = new de.greenrobot.dao.Property(8, int.class, "restingTime", false, "RESTING_TIME");
        public static final de.greenrobot.dao.Property RoundFk = new de.greenrobot.dao.Property(9, long.class, "roundFk", false, "ROUND_FK");
    };

    /**
     * Built lazily on the first round lookup and shared by all threads. It is guarded by
     * synchronized (this) only while it is being created.
     */
    private Query<WarmUpExercise> round_WarmUpExerciseListQuery;

    public WarmUpExerciseDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public WarmUpExerciseDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EACH_SIDE, REPS_AND_DURATION, VIDEO_URL and REPS may be NULL. ROUND_FK has no
        // foreign-key constraint here, so nothing in the schema stops it from naming a round that
        // does not exist.
        db.execSQL("CREATE TABLE " + constraint + "\"WARM_UP_EXERCISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"EACH_SIDE\" INTEGER," + // 2: eachSide
                "\"REPS_AND_DURATION\" TEXT," + // 3: repsAndDuration
                "\"VIDEO_URL\" TEXT," + // 4: videoUrl
                "\"PHOTO_URL\" TEXT NOT NULL ," + // 5: photoUrl
                "\"HI_RES_PHOTO_URL\" TEXT NOT NULL ," + // 6: hiResPhotoUrl
                "\"REPS\" INTEGER," + // 7: reps
                "\"RESTING_TIME\" INTEGER NOT NULL ," + // 8: restingTime
                "\"ROUND_FK\" INTEGER NOT NULL );"); // 9: roundFk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WARM_UP_EXERCISE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WarmUpExercise entity) {
        // Clears the previous row's values so that skipped nullable fields end up NULL rather than
        // stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getNameUrl());
 
        Boolean eachSide = entity.getEachSide();
        if (eachSide != null) {
            // A null value leaves slot 3 unbound and therefore NULL. Otherwise true is stored as 1
            // and false as 0.
            stmt.bindLong(3, eachSide ? 1L: 0L);
        }
 
        String repsAndDuration = entity.getRepsAndDuration();
        if (repsAndDuration != null) {
            stmt.bindString(4, repsAndDuration);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        // Bound without a null check because these columns are NOT NULL.
        // SQLiteStatement.bindString rejects null, so both photo URLs must be set.
        stmt.bindString(6, entity.getPhotoUrl());
        stmt.bindString(7, entity.getHiResPhotoUrl());
 
        Integer reps = entity.getReps();
        if (reps != null) {
            stmt.bindLong(8, reps);
        }
        stmt.bindLong(9, entity.getRestingTime());
        stmt.bindLong(10, entity.getRoundFk());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WarmUpExercise readEntity(Cursor cursor, int offset) {
        WarmUpExercise entity = new WarmUpExercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // nameUrl
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // eachSide
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // repsAndDuration
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoUrl
            cursor.getString(offset + 5), // photoUrl
            cursor.getString(offset + 6), // hiResPhotoUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // reps
            cursor.getInt(offset + 8), // restingTime
            cursor.getLong(offset + 9) // roundFk
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WarmUpExercise entity, int offset) {
        // Fills an existing instance in place. resolvedName is not a column, so it keeps whatever
        // value the instance already had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setEachSide(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setRepsAndDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhotoUrl(cursor.getString(offset + 5));
        entity.setHiResPhotoUrl(cursor.getString(offset + 6));
        entity.setReps(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRestingTime(cursor.getInt(offset + 8));
        entity.setRoundFk(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(WarmUpExercise entity, long rowId) {
        // Copies the SQLite row id into the entity so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WarmUpExercise entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Internal query to resolve the "warmUpExerciseList" to-many relationship of Round. */
    public List<WarmUpExercise> _queryRound_WarmUpExerciseList(long roundFk) {
        // Only the first caller builds the query. The lock keeps two threads from building and
        // publishing separate instances at the same time.
        synchronized (this) {
            if (round_WarmUpExerciseListQuery == null) {
                QueryBuilder<WarmUpExercise> queryBuilder = queryBuilder();
                // The null is a placeholder. The query is built with one parameter for ROUND_FK,
                // which setParameter fills on each call.
                queryBuilder.where(Properties.RoundFk.eq(null));
                round_WarmUpExerciseListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting the parameter
        // here does not disturb a concurrent lookup on another thread. For roundFk 7, it lists
        // every exercise whose ROUND_FK is 7.
        Query<WarmUpExercise> query = round_WarmUpExerciseListQuery.forCurrentThread();
        query.setParameter(0, Long.valueOf(roundFk));
        return query.list();
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
