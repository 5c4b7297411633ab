/*
 * Opens the app database through DaoMaster.OpenHelper and turns on foreign key enforcement on
 * every connection. On a version upgrade it first sets the user manager's force-update flag. It
 * then applies each migration step whose version band the upgrade crosses, in ascending order. The
 * user manager either comes from the app's dependency injection or is passed to the constructor.
 */
package com.dranolio.gym.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.user.GymUserManager;

public class GymOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Package-private so GymOpenHelper_MembersInjector can assign it directly. onUpgrade needs it
     * set.
     */
    GymUserManager gymUserManager;

    public GymOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        // Injection uses the application context, so the injector does not depend on the context
        // passed in.
        DIProvider.getDI(context.getApplicationContext()).inject(this);
    }

    public GymOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, GymUserManager gymUserManager) {
        super(context, name, factory);
        this.gymUserManager = gymUserManager;
    }

    /*
    This needs API level 16 or above.
    */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Without this, the ON DELETE CASCADE clauses, such as those on EXERCISE, would not be
        // enforced.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Runs on every upgrade, before any version check.
        enforcePackageUpdate();

        // Each step runs when the upgrade crosses its boundary. For example, going from 68 to 71
        // runs all three steps in order, while going from 70 to 71 runs only the exercise table
        // rebuild.
        if (oldVersion <= 68 && newVersion >= 69) {
            addCoachIndexToQueuedWorkouts(db);
        }

        if (oldVersion <= 69 && newVersion >= 70) {
            recreateCoupletAndHistoryTables(db);
        }

        if (oldVersion <= 70 && newVersion >= 71) {
            recreateExerciseTable(db);
        }
    }

    /**
     * Recreates the round and exercise tables without data migration.
     *
     * @param db database to work on
     */
    private void recreateExerciseTable(SQLiteDatabase db) {
        // Every existing round and exercise row is lost; the new tables start empty.
        RoundDao.dropTable(db, true);
        ExerciseDao.dropTable(db, true);
        RoundDao.createTable(db, true);
        ExerciseDao.createTable(db, true);
    }

    /**
     * Force an update of the package.
     */
    private void enforcePackageUpdate() {
        gymUserManager.setForceUpdateFlag(true);
    }

    protected static void recreateCoupletAndHistoryTables(SQLiteDatabase db) {
        // Coach, version and workout history data are discarded, and the five tables are recreated
        // empty.
        CoachDayTrainingDao.dropTable(db, true);
        CoachDayDao.dropTable(db, true);
        CoachWeekDao.dropTable(db, true);
        VersionDao.dropTable(db, true);
        WorkoutHistoryItemDao.dropTable(db, true);

        VersionDao.createTable(db, true);
        WorkoutHistoryItemDao.createTable(db, true);
        CoachWeekDao.createTable(db, true);
        CoachDayDao.createTable(db, true);
        CoachDayTrainingDao.createTable(db, true);

        // Existing queued rows get the new column, and the following UPDATE fills it with one
        // fixed value for every row.
        db.execSQL(
                "ALTER TABLE \"BACKEND_SAVE_QUEUE\" ADD COLUMN \"" + BackendSaveQueueDao.Properties.AcceptHeader.columnName + "\" TEXT;");
        db.execSQL(
                "UPDATE \"BACKEND_SAVE_QUEUE\" SET " + BackendSaveQueueDao.Properties.AcceptHeader.columnName + " = \"application/vnd.dranolio.gym.v1.1+json\";");
    }

    private void addCoachIndexToQueuedWorkouts(SQLiteDatabase db) {
        // The added column is nullable, so rows already in the queue get NULL for it.
        db.execSQL(
                "ALTER TABLE \"BACKEND_SAVE_QUEUE\" ADD COLUMN \"" + BackendSaveQueueDao.Properties.CoachIndex.columnName + "\" INTEGER;");
    }
}
