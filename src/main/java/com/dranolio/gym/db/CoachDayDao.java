/*
 * Maps CoachDay entities to the COACH_DAY table. Its three columns are the id, a completed flag
 * stored as 0 or 1, and WEEK_FK, a foreign key into COACH_WEEK with cascading delete. The base
 * AbstractDao drives inserts and loads through bindValues, readEntity, readKey and
 * updateKeyAfterInsert, and attachEntity hands the session to each entity so its lazy relations
 * work. The class also builds a joined SELECT that reads each day together with its week in one
 * row. A cached parameterised query lists the days of a given week for CoachWeek.getCoachDayList.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "COACH_DAY".
*/
public class CoachDayDao extends AbstractDao<CoachDay, Long> {

    public static final String TABLENAME = "COACH_DAY";

    /**
     * Properties of entity CoachDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal in each Property must match the column position used by bindValues and
         * readEntity: 0 for _id, 1 for COMPLETED and 2 for WEEK_FK.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Completed = new de.greenrobot.dao.Property(1, boolean.class, "completed", false, "COMPLETED");
        public final static de.greenrobot.dao.Property WeekFk = new de.greenrobot.dao.Property(2, long.class, "weekFk", false, "WEEK_FK");
    }

    /**
     * Set only by the two-argument constructor; getSelectDeep and loadCurrentDeep reach the week
     * DAO through it.
     */
    private DaoSession daoSession;

    /**
     * Built once by getSelectDeep and then reused.
     */
    private String selectDeep;

    public CoachDayDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public CoachDayDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no bound id gets a
        // fresh key. The week table's name and id column come from CoachWeekDao rather than being
        // repeated. ON DELETE CASCADE removes a week's days when its row is deleted, provided the
        // connection has foreign keys enabled.
        db.execSQL("CREATE TABLE " + constraint + "\"COACH_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMPLETED\" INTEGER NOT NULL ," + // 1: completed
                "\"WEEK_FK\" INTEGER NOT NULL ," + // 2: weekFk
                "FOREIGN KEY(WEEK_FK) REFERENCES \"" + CoachWeekDao.TABLENAME + "\"(\"" + CoachWeekDao.Properties.Id.columnName + "\") ON DELETE CASCADE);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COACH_DAY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CoachDay entity) {
        // Clears values left by the previous entity bound to this reused statement, so a null id
        // leaves parameter 1 as NULL and SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Stored as 0 or 1; readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getCompleted() ? 1L: 0L);
        stmt.bindLong(3, entity.getWeekFk());
    }

    @Override
    protected void attachEntity(CoachDay entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null _id reads as a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CoachDay readEntity(Cursor cursor, int offset) {
        CoachDay entity = new CoachDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // completed
            cursor.getLong(offset + 2) // weekFk
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoachDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompleted(cursor.getShort(offset + 1) != 0);
        entity.setWeekFk(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CoachDay entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity; for example, an insert that got rowid
        // 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CoachDay entity) {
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
    
    /** Internal query to resolve the "coachDayList" to-many relationship of CoachWeek. */
    public List<CoachDay> _queryCoachWeek_CoachDayList(long weekFk) {
        synchronized (this) {
            if (coachWeek_CoachDayListQuery == null) {
                QueryBuilder<CoachDay> queryBuilder = queryBuilder();
                // Built once with a placeholder parameter; each call only sets parameter 0 to the
                // wanted week key instead of building a new query.
                queryBuilder.where(Properties.WeekFk.eq(null));
                coachWeek_CoachDayListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter on one thread does
        // not touch another thread's query.
        Query<CoachDay> query = coachWeek_CoachDayListQuery.forCurrentThread();
        query.setParameter(0, weekFk);
        return query.list();
    }

    /** Query for the "coachDayList" to-many relationship of CoachWeek. */
    private Query<CoachDay> coachWeek_CoachDayListQuery;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Day columns get alias T and week columns alias T0, so each joined row holds all day
            // columns first and then all week columns; loadCurrentDeep relies on that order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCoachWeekDao().getAllColumns());
            builder.append(" FROM COACH_DAY T");
            // A LEFT JOIN keeps days whose week row is missing; their week columns come back null.
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(" LEFT JOIN COACH_WEEK T0 ON T.\"WEEK_FK\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected CoachDay loadCurrentDeep(Cursor cursor, boolean lock) {
        CoachDay entity = loadCurrent(cursor, 0, lock);
        // Week columns start right after the day's; with three day columns, for example, the week
        // is read from offset 3.
        int offset = getAllColumns().length;

        CoachWeek coachWeek = loadCurrentOther(daoSession.getCoachWeekDao(), cursor, offset);
        // When no week is read, the relation stays unresolved so getCoachWeek can load it later;
        // passing null to setCoachWeek would throw.
        if (coachWeek != null) {
            entity.setCoachWeek(coachWeek);
        }

        return entity;    
    }

    public CoachDay loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? for the single primary key that assertSinglePk checked for.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a bound string argument rather than written into the SQL.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally, so the cursor is released on every path, including the early null
            // return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CoachDay objects. */
    public List<CoachDay> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<CoachDay> list = new ArrayList<CoachDay>(count);
        
        if (cursor.moveToFirst()) {
            // Holds the identity scope lock for the whole loop and reserves room for count
            // entries. That is why loadCurrentDeep is called with lock false, so each entity is
            // registered without locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<CoachDay> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // loadAllDeepFromCursor leaves the cursor open; this wrapper owns it and closes it.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    
    
    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CoachDay> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the deep select, so it must begin with a keyword such
        // as WHERE and name columns through the aliases T and T0; selectionArg fills its ?
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
