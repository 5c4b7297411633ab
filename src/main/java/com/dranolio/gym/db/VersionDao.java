/*
 * Persists Version objects in the VERSION table with greenDAO, links each attached entity to the
 * DAO session so that its warm-up sets can load lazily, and answers the lookup of all versions of
 * one barbell couplet. Column order 0 to 4 is shared by Properties, the table definition,
 * bindValues (as positions 1 to 5) and both readEntity methods, so they must change together. The
 * couplet query template is built once under the DAO lock and copied per thread for each call.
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
 * DAO for table "VERSION".
 */
public class VersionDao extends AbstractDao<Version, Long> {

    public static final String TABLENAME = "VERSION";

    // Properties of entity Version.
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Repetitions = new Property(1, int.class, "repetitions", false, "REPETITIONS");
        public final static Property PointFactor = new Property(2, float.class, "pointFactor", false, "POINT_FACTOR");
        public final static Property PercentOfOneRm = new Property(3, float.class, "percentOfOneRm", false, "PERCENT_OF_ONE_RM");
        public final static Property BarbellCoupletFk = new Property(4, Long.class, "barbellCoupletFk", false, "BARBELL_COUPLET_FK");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it on to each attached
     * Version, and it stays null with the one-argument constructor.
     */
    private DaoSession daoSession;

    private Query<Version> barbellCouplet_VersionListQuery;

    public VersionDao(DaoConfig config) {
        super(config);
    }

    public VersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // POINT_FACTOR and PERCENT_OF_ONE_RM are REAL NOT NULL and stored from float fields; among
        // the non-key columns, only BARBELL_COUPLET_FK allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REPETITIONS\" INTEGER NOT NULL ," + // 1: repetitions
                "\"POINT_FACTOR\" REAL NOT NULL ," + // 2: pointFactor
                "\"PERCENT_OF_ONE_RM\" REAL NOT NULL ," + // 3: percentOfOneRm
                "\"BARBELL_COUPLET_FK\" INTEGER);"); // 4: barbellCoupletFk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Version entity) {
        // Clears bindings from the previous use of the statement, so a null id or couplet key is
        // written as NULL rather than as an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRepetitions());
        // The float fields are widened to double for binding and read back with getFloat, so they
        // keep float precision.
        stmt.bindDouble(3, entity.getPointFactor());
        stmt.bindDouble(4, entity.getPercentOfOneRm());

        Long barbellCoupletFk = entity.getBarbellCoupletFk();
        if (barbellCoupletFk != null) {
            stmt.bindLong(5, barbellCoupletFk);
        }
    }

    /** @inheritdoc */
    @Override
    protected void attachEntity(Version entity) {
        // Gives each attached Version this DAO's session; without it, Version.getWarmUpSets throws
        // DaoException while the list is not yet loaded.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Version readEntity(Cursor cursor, int offset) {
        // The arguments follow the Version constructor: id, repetitions, pointFactor,
        // percentOfOneRm, then the nullable couplet key read through isNull.
        Version entity = new Version( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // repetitions
                cursor.getFloat(offset + 2), // pointFactor
                cursor.getFloat(offset + 3), // percentOfOneRm
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // barbellCoupletFk
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Version entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRepetitions(cursor.getInt(offset + 1));
        entity.setPointFactor(cursor.getFloat(offset + 2));
        entity.setPercentOfOneRm(cursor.getFloat(offset + 3));
        entity.setBarbellCoupletFk(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Version entity, long rowId) {
        // Puts the row id generated by SQLite into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Version entity) {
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

    /** Internal query to resolve the "versionList" to-many relationship of BarbellCouplet. */
    public List<Version> _queryBarbellCouplet_VersionList(Long barbellCoupletFk) {
        synchronized (this) {
            if (barbellCouplet_VersionListQuery == null) {
                QueryBuilder<Version> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, and each call fills it with the couplet key
                // through setParameter.
                queryBuilder.where(Properties.BarbellCoupletFk.eq(null));
                barbellCouplet_VersionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so the parameter set next is not shared
        // with other threads.
        Query<Version> query = barbellCouplet_VersionListQuery.forCurrentThread();
        query.setParameter(0, barbellCoupletFk);
        return query.list();
    }

}
