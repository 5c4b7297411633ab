/*
 * Registers every DAO of the schema and creates or drops all their tables for schema version 71.
 * OpenHelper hands that version to SQLiteOpenHelper and creates every table on first open.
 * DevOpenHelper answers any version change by dropping all tables and recreating them, which
 * discards stored rows. An instance wraps an open database and records a DaoConfig for each
 * registered DAO class. newSession builds a DaoSession from those configs with the chosen identity
 * scope, so a session reaches only DAOs registered in the constructor.
 */
package com.dranolio.gym.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.AbstractDaoMaster;

import com.dranolio.gym.db.fixed.CoachDayTrainingDao;

/**
 * Master of DAO (schema version 71): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the next open call onUpgrade with the old and
     * new numbers.
     */
    public static final int SCHEMA_VERSION = 71;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The same nineteen tables appear, in the same order, here, in dropAllTables and in the
        // constructor, so a new entity needs a line in all three. COACH_DAY is created before
        // COACH_WEEK; SQLite accepts this because a foreign key target is only checked when rows
        // are written.
        WorkoutHistoryItemDao.createTable(db, ifNotExists);
        ExerciseDao.createTable(db, ifNotExists);
        WarmUpExerciseDao.createTable(db, ifNotExists);
        SetSettingsDao.createTable(db, ifNotExists);
        VariantDao.createTable(db, ifNotExists);
        VersionDao.createTable(db, ifNotExists);
        RoundDao.createTable(db, ifNotExists);
        BarbellCoupletDao.createTable(db, ifNotExists);
        BarbellWorkoutDao.createTable(db, ifNotExists);
        WarmUpCoolDownDao.createTable(db, ifNotExists);
        MachineWorkoutDao.createTable(db, ifNotExists);
        ExerciseChallengeDao.createTable(db, ifNotExists);
        ChallengeVersionDao.createTable(db, ifNotExists);
        CoachDayDao.createTable(db, ifNotExists);
        CoachWeekDao.createTable(db, ifNotExists);
        CoachDayTrainingDao.createTable(db, ifNotExists);
        TranslationDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        BackendSaveQueueDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // ifExists true lets this run against a database where some tables were never created.
        WorkoutHistoryItemDao.dropTable(db, ifExists);
        ExerciseDao.dropTable(db, ifExists);
        WarmUpExerciseDao.dropTable(db, ifExists);
        SetSettingsDao.dropTable(db, ifExists);
        VariantDao.dropTable(db, ifExists);
        VersionDao.dropTable(db, ifExists);
        RoundDao.dropTable(db, ifExists);
        BarbellCoupletDao.dropTable(db, ifExists);
        BarbellWorkoutDao.dropTable(db, ifExists);
        WarmUpCoolDownDao.dropTable(db, ifExists);
        MachineWorkoutDao.dropTable(db, ifExists);
        ExerciseChallengeDao.dropTable(db, ifExists);
        ChallengeVersionDao.dropTable(db, ifExists);
        CoachDayDao.dropTable(db, ifExists);
        CoachWeekDao.dropTable(db, ifExists);
        CoachDayTrainingDao.dropTable(db, ifExists);
        TranslationDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        BackendSaveQueueDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade, which SQLiteOpenHelper requires, to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs when the database is first created, so plain CREATE TABLE without IF
            // NOT EXISTS is used.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so tables missing in the old schema are skipped, then onCreate
            // rebuilds every table empty. Any version change, such as 70 to 71, therefore loses
            // the rows of all nineteen tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * super stores db and the version; each registerDaoClass adds a DaoConfig to daoConfigMap,
     * which both newSession methods pass on.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WorkoutHistoryItemDao.class);
        registerDaoClass(ExerciseDao.class);
        registerDaoClass(WarmUpExerciseDao.class);
        registerDaoClass(SetSettingsDao.class);
        registerDaoClass(VariantDao.class);
        registerDaoClass(VersionDao.class);
        registerDaoClass(RoundDao.class);
        registerDaoClass(BarbellCoupletDao.class);
        registerDaoClass(BarbellWorkoutDao.class);
        registerDaoClass(WarmUpCoolDownDao.class);
        registerDaoClass(MachineWorkoutDao.class);
        registerDaoClass(ExerciseChallengeDao.class);
        registerDaoClass(ChallengeVersionDao.class);
        registerDaoClass(CoachDayDao.class);
        registerDaoClass(CoachWeekDao.class);
        registerDaoClass(CoachDayTrainingDao.class);
        registerDaoClass(TranslationDao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(BackendSaveQueueDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Passes IdentityScopeType.Session. Use newSession(IdentityScopeType) to choose another type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Sessions share the database and configs; type selects the identity scope, and
        // IdentityScopeType.None, for example, disables entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
}
