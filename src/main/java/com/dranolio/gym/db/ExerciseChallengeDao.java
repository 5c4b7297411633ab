/*
 * Maps ExerciseChallenge objects to the EXERCISE_CHALLENGE table through greenDAO's AbstractDao.
 * Each Properties ordinal matches a column's position: bindValues binds ordinal plus one, and
 * readEntity reads at offset plus the ordinal. FocusArea is stored as an integer through a
 * converter. attachEntity hands the DaoSession to each loaded entity so its lazy relations and
 * delete, update and refresh calls work. The deep-load methods share one cached SELECT that
 * left-joins EXERCISE. They read the challenge columns first and the exercise columns right after
 * them, and they need the constructor that supplies a DaoSession.
 */
package com.dranolio.gym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.Property;

import com.dranolio.gym.db.converter.FocusAreaConverter;

import java.util.ArrayList;
import java.util.List;

public class ExerciseChallengeDao extends AbstractDao<ExerciseChallenge, Long> {

    /**
     * This name is also hard-coded in the SQL strings of createTable, dropTable and getSelectDeep,
     * so a rename must change all of them.
     */
    public static final String TABLENAME = "EXERCISE_CHALLENGE";

    /**
     * Properties of entity ExerciseChallenge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as primary key, stored in column "_id". The ordinals 0 to 9 are the
         * cursor offsets used by readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NameUrl = new Property(1, String.class, "nameUrl", false, "NAME_URL");
        public final static Property Handle = new Property(2, String.class, "handle", false, "HANDLE");
        public final static Property Href = new Property(3, String.class, "href", false, "HREF");
        public final static Property CompletedWorkoutHref = new Property(4, String.class, "completedWorkoutHref", false, "COMPLETED_WORKOUT_HREF");
        public final static Property PremiumOnly = new Property(5, boolean.class, "premiumOnly", false, "PREMIUM_ONLY");
        public final static Property WeightLevel = new Property(6, String.class, "weightLevel", false, "WEIGHT_LEVEL");
        public final static Property MuscleFocus = new Property(7, String.class, "muscleFocus", false, "MUSCLE_FOCUS");
        /**
         * Declared as int because the column holds the converter's integer, not the FocusArea
         * enum.
         */
        public final static Property FocusArea = new Property(8, int.class, "focusArea", false, "FOCUS_AREA");
        public final static Property ExerciseFk = new Property(9, long.class, "exerciseFk", false, "EXERCISE_FK");
    }

    /**
     * Used in both directions: enum to number in bindValues and number back to enum in both
     * readEntity methods.
     */
    private final FocusAreaConverter focusAreaConverter = new FocusAreaConverter();

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * so attached entities get no session and getSelectDeep and loadCurrentDeep fail with
     * NullPointerException.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public ExerciseChallengeDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }

    public ExerciseChallengeDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the keyword separate from the table name that follows.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals. HANDLE is UNIQUE, so inserting a second
        // row with the same handle fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"EXERCISE_CHALLENGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME_URL\" TEXT NOT NULL ," + // 1: nameUrl
                "\"HANDLE\" TEXT NOT NULL UNIQUE ," + // 2: handle
                "\"HREF\" TEXT NOT NULL ," + // 3: href
                "\"COMPLETED_WORKOUT_HREF\" TEXT NOT NULL ," + // 4: completedWorkoutHref
                "\"PREMIUM_ONLY\" INTEGER NOT NULL ," + // 5: premiumOnly
                "\"WEIGHT_LEVEL\" TEXT NOT NULL ," + // 6: weightLevel
                "\"MUSCLE_FOCUS\" TEXT NOT NULL ," + // 7: muscleFocus
                "\"FOCUS_AREA\" INTEGER NOT NULL ," + // 8: focusArea
                "\"EXERCISE_FK\" INTEGER NOT NULL );"); // 9: exerciseFk
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXERCISE_CHALLENGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ExerciseChallenge entity) {
        // Clearing first means a null id leaves slot 1 unbound, which is NULL. SQLite then assigns
        // the INTEGER PRIMARY KEY instead of reusing the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException for null, so every not-null string
        // must be set before insert or update.
        stmt.bindString(2, entity.getNameUrl());
        stmt.bindString(3, entity.getHandle());
        stmt.bindString(4, entity.getHref());
        stmt.bindString(5, entity.getCompletedWorkoutHref());
        // Stored as 1 or 0; readEntity treats any non-zero value as true.
        stmt.bindLong(6, entity.getPremiumOnly() ? 1L: 0L);
        stmt.bindString(7, entity.getWeightLevel());
        stmt.bindString(8, entity.getMuscleFocus());
        // A null focusArea violates the not-null rule stated on the entity.
        stmt.bindLong(9, focusAreaConverter.convertToDatabaseValue(entity.getFocusArea()));
        stmt.bindLong(10, entity.getExerciseFk());
    }

    @Override
    protected void attachEntity(ExerciseChallenge entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity can resolve getExercise and
        // getChallengeVersionList lazily.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ExerciseChallenge readEntity(Cursor cursor, int offset) {
        // Every index is relative to offset, so the same code can read a block that starts at any
        // column.
        ExerciseChallenge entity = new ExerciseChallenge( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // nameUrl
                cursor.getString(offset + 2), // handle
                cursor.getString(offset + 3), // href
                cursor.getString(offset + 4), // completedWorkoutHref
                cursor.getShort(offset + 5) != 0, // premiumOnly
                cursor.getString(offset + 6), // weightLevel
                cursor.getString(offset + 7), // muscleFocus
                focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)), // focusArea
                cursor.getLong(offset + 9) // exerciseFk
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExerciseChallenge entity, int offset) {
        // Overwrites an existing instance in place instead of creating a new one, keeping
        // references held elsewhere valid.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNameUrl(cursor.getString(offset + 1));
        entity.setHandle(cursor.getString(offset + 2));
        entity.setHref(cursor.getString(offset + 3));
        entity.setCompletedWorkoutHref(cursor.getString(offset + 4));
        entity.setPremiumOnly(cursor.getShort(offset + 5) != 0);
        entity.setWeightLevel(cursor.getString(offset + 6));
        entity.setMuscleFocus(cursor.getString(offset + 7));
        entity.setFocusArea(focusAreaConverter.convertToEntityProperty(cursor.getInt(offset + 8)));
        entity.setExerciseFk(cursor.getLong(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ExerciseChallenge entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite rowid is the key, so the insert's row id becomes
        // the entity id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ExerciseChallenge entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True because the table has a single primary key, which update statements can target.
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The result looks like SELECT T."_id",… ,T0."_id",… FROM EXERCISE_CHALLENGE T LEFT
            // JOIN EXERCISE T0 ON T."EXERCISE_FK"=T0."_id" with a trailing space. The LEFT JOIN
            // keeps challenges whose exercise row is missing; their T0 columns read as NULL.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getExerciseDao().getAllColumns());
            builder.append(" FROM EXERCISE_CHALLENGE T");
            builder.append(" LEFT JOIN EXERCISE T0 ON T.\"EXERCISE_FK\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected ExerciseChallenge loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the ten challenge columns starting at index 0; lock is passed on to the identity
        // scope handling.
        ExerciseChallenge entity = loadCurrent(cursor, 0, lock);
        // With ten challenge columns this is 10, the index where the joined EXERCISE columns
        // begin.
        int offset = getAllColumns().length;

        Exercise exercise = loadCurrentOther(daoSession.getExerciseDao(), cursor, offset);
         // Null when the join found no exercise row. Otherwise setExercise also records exerciseFk
         // as the resolved key, so a later getExercise does not query again.
         if(exercise != null) {
            entity.setExercise(exercise);
        }

        return entity;    
    }

    public ExerciseChallenge loadDeep(Long key) {
        // Throws unless the entity has exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a condition of the form T."_id"=?; the key is then passed as a string argument
        // instead of being written into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row means no challenge has this key, so null is returned.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // A primary key lookup must match at most one row; more than one is reported with
                // the actual count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    
    /** Reads all available rows from the given cursor and returns a list of new ExerciseChallenge objects. */
    public List<ExerciseChallenge> loadAllDeepFromCursor(Cursor cursor) {
        // Used both to size the list and to reserve room in the identity scope.
        int count = cursor.getCount();
        List<ExerciseChallenge> list = new ArrayList<ExerciseChallenge>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locking once for the whole loop lets each row be loaded with lock false. An
                // empty cursor skips this block and returns an empty list without locking.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            boolean moveToNext;
            do {
                try {
                    list.add(loadCurrentDeep(cursor, false));
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e) {
                    // release the identity scope before propagating
                    if (identityScope != null) {
                        // Releases the lock on any failure so the scope is not left locked.
                        identityScope.unlock();
                    }
                    // Rethrows the original error unchanged.
                    throw e;
                }
            } while (moveToNext);
            if (identityScope != null) {
                // Reached only after the last row loads without error.
                identityScope.unlock();
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even when loading throws.
     */
    protected List<ExerciseChallenge> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ExerciseChallenge> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the deep select's trailing space. It must
        // therefore start with WHERE or another clause and use the T and T0 aliases, for example
        // queryDeep("WHERE T.\"HANDLE\"=?", handle), with each ? bound in order from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
