/*
 * Maps SetSettings rows (repetitions, a percentage float and a version foreign key) to and from
 * SQLite through greenDAO. Column order 0 to 3 is shared by the Properties constants, the CREATE
 * TABLE statement, bindValues (as positions 1 to 4) and both readEntity methods, so a column
 * change must touch all of them. The warm-up lookup query is built once, lazily, and reused per
 * thread with a new parameter on each call.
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
 * DAO for table "SET_SETTINGS".
 */
public class SetSettingsDao extends AbstractDao<SetSettings, Long> {

    public static final String TABLENAME = "SET_SETTINGS";

    // Properties of entity SetSettings.
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Repetitions = new Property(1, int.class, "repetitions", false, "REPETITIONS");
        public final static Property PercentOneRm = new Property(2, float.class, "percentOneRm", false, "PERCENT_ONE_RM");
        public final static Property VersionFk = new Property(3, long.class, "versionFk", false, "VERSION_FK");
    }

    /**
     * Compiled on the first call of _queryVersion_WarmUpSets and kept for the DAO's lifetime; it
     * is built under the lock on this DAO.
     */
    private Query<SetSettings> version_WarmUpSetsQuery;

    public SetSettingsDao(DaoConfig config) {
        super(config);
    }

    public SetSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already holds the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SET_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REPETITIONS\" INTEGER NOT NULL ," + // 1: repetitions
                "\"PERCENT_ONE_RM\" REAL NOT NULL ," + // 2: percentOneRm
                "\"VERSION_FK\" INTEGER NOT NULL );"); // 3: versionFk
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SET_SETTINGS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SetSettings entity) {
        // Clears values left by the previous entity, so a null id leaves parameter 1 unbound;
        // SQLite treats that as NULL and fills the INTEGER PRIMARY KEY with a new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRepetitions());
        // The float percentage is widened to double for binding, and readEntity reads it back with
        // getFloat.
        stmt.bindDouble(3, entity.getPercentOneRm());
        stmt.bindLong(4, entity.getVersionFk());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to every column index, so this entity's columns may start later in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SetSettings readEntity(Cursor cursor, int offset) {
        SetSettings entity = new SetSettings( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // repetitions
                cursor.getFloat(offset + 2), // percentOneRm
                cursor.getLong(offset + 3) // versionFk
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SetSettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRepetitions(cursor.getInt(offset + 1));
        entity.setPercentOneRm(cursor.getFloat(offset + 2));
        entity.setVersionFk(cursor.getLong(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SetSettings entity, long rowId) {
        // Copies the row id that SQLite assigned on insert back into the entity, so a newly
        // inserted entity gets its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SetSettings entity) {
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

    /** Internal query to resolve the "warmUpSets" to-many relationship of Version. */
    public List<SetSettings> _queryVersion_WarmUpSets(long versionFk) {
        synchronized (this) {
            if (version_WarmUpSetsQuery == null) {
                QueryBuilder<SetSettings> queryBuilder = queryBuilder();
                // eq(null) only reserves placeholder parameter 0; the real version key is set on
                // each call below through setParameter(0, ...).
                queryBuilder.where(Properties.VersionFk.eq(null));
                version_WarmUpSetsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the query, so setting the parameter
        // here does not disturb callers on other threads.
        Query<SetSettings> query = version_WarmUpSetsQuery.forCurrentThread();
        query.setParameter(0, versionFk);
        return query.list();
    }

}
