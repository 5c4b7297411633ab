/*
 * Persists ChallengeVersion rows in CHALLENGE_VERSION through greenDAO's AbstractDao, with the
 * column order of createTable repeated by the Properties indexes, the bindValues positions and the
 * readEntity offsets. Besides that mapping it serves a parent lookup:
 * _queryExerciseChallenge_ChallengeVersionList returns each row whose CHALLENGE_FK equals a given
 * key, building its Query once and reusing it. This DAO keeps no session reference and does not
 * override attachEntity.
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
 * DAO for table "CHALLENGE_VERSION".
*/
public class ChallengeVersionDao extends AbstractDao<ChallengeVersion, Long> {

    public static final String TABLENAME = "CHALLENGE_VERSION";

    /**
     * Properties of entity ChallengeVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Volume = new de.greenrobot.dao.Property(1, int.class, "volume", false, "VOLUME");
        public final static de.greenrobot.dao.Property PercentOfOneRm = new de.greenrobot.dao.Property(2, float.class, "percentOfOneRm", false, "PERCENT_OF_ONE_RM");
        public final static de.greenrobot.dao.Property ChallengeFk = new de.greenrobot.dao.Property(3, Long.class, "challengeFk", false, "CHALLENGE_FK");
    }

    /**
     * Built lazily on the first lookup and then shared by all later calls; its creation is
     * serialized on the DAO.
     */
    private Query<ChallengeVersion> exerciseChallenge_ChallengeVersionListQuery;

    public ChallengeVersionDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ChallengeVersionDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; unlike the Barbell DAOs, nothing here passes it
        // to entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHALLENGE_FK is nullable and has no foreign key constraint, so a row may point at any
        // parent key or none.
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE_VERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VOLUME\" INTEGER NOT NULL ," + // 1: volume
                "\"PERCENT_OF_ONE_RM\" REAL NOT NULL ," + // 2: percentOfOneRm
                "\"CHALLENGE_FK\" INTEGER);"); // 3: challengeFk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE_VERSION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ChallengeVersion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVolume());
        // The float is widened to double for the REAL column and narrowed back by getFloat, so
        // e.g. 0.75f comes back as 0.75f.
        stmt.bindDouble(3, entity.getPercentOfOneRm());
 
        // A null parent key is left unbound after clearBindings, so it is stored as NULL.
        Long challengeFk = entity.getChallengeFk();
        if (challengeFk != null) {
            stmt.bindLong(4, challengeFk);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChallengeVersion readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL id or foreign key as null instead of a number.
        ChallengeVersion entity = new ChallengeVersion(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // volume
            cursor.getFloat(offset + 2), // percentOfOneRm
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // challengeFk
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChallengeVersion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVolume(cursor.getInt(offset + 1));
        entity.setPercentOfOneRm(cursor.getFloat(offset + 2));
        entity.setChallengeFk(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ChallengeVersion entity, long rowId) {
        // Copies SQLite's assigned rowid into the entity, e.g. rowid 5 makes getId() return 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChallengeVersion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Internal query to resolve the "challengeVersionList" to-many relationship of ExerciseChallenge. */
    public List<ChallengeVersion> _queryExerciseChallenge_ChallengeVersionList(Long challengeFk) {
        synchronized (this) {
            // Checked inside the synchronized block so two first callers build only one Query.
            if (exerciseChallenge_ChallengeVersionListQuery == null) {
                QueryBuilder<ChallengeVersion> queryBuilder = queryBuilder();
                // The null is a placeholder argument; the real key is set on each call as
                // parameter 0.
                queryBuilder.where(Properties.ChallengeFk.eq(null));
                exerciseChallenge_ChallengeVersionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands out a copy for the calling thread, so setting parameter 0 here
        // does not change the key another thread is querying with.
        Query<ChallengeVersion> query = exerciseChallenge_ChallengeVersionListQuery.forCurrentThread();
        query.setParameter(0, challengeFk);
        // Runs the query and returns the matching rows, e.g. key 4 yields the versions whose
        // CHALLENGE_FK is 4, and an empty list when none match.
        return query.list();
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao refill loaded instances through the three-argument readEntity.
        return true;
    }
    
}
