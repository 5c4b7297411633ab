/*
 * Opens the app's SQLite database and hands out greenDAO access objects plus a preferences helper.
 * The chain runs from Context to DaoMaster to DaoSession to each DAO: provideDaoMaster opens the
 * database, provideDaoSession starts a session on it, and every DAO method reads its DAO from the
 * session it is given, so all DAOs from one session share that session's database.
 */
package com.dranolio.gym.di;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.devland.esperandro.Esperandro;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.db.GymOpenHelper;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.RoundDao;
import com.dranolio.gym.db.SetSettingsDao;
import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.VersionDao;
import com.dranolio.gym.db.VideoDao;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WarmUpExerciseDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.tools.DevicePreferencesHelper;

/**
 * Holds no state; each method works only from its argument, so sharing one DaoMaster or DaoSession
 * across callers depends on how these methods are called.
 */
public class PersistenceModule {

    protected DaoMaster provideDaoMaster(Context context) {
        // A new GymOpenHelper is built on every call and the writable database is opened at once;
        // the helper itself is not kept, only the database inside the returned DaoMaster.
        SQLiteDatabase db = new GymOpenHelper(context, "gym.db", null).getWritableDatabase();
        return new DaoMaster(db);
    }

    protected DaoSession provideDaoSession(DaoMaster daoMaster) {
        // IdentityScopeType.None turns off greenDAO's identity cache, so reading the same row
        // twice yields two separate entity objects and no cached copy can go stale.
        return daoMaster.newSession(IdentityScopeType.None);
    }

    protected BarbellCoupletDao provideBarbellCoupletDao(DaoSession daoSession) {
        return daoSession.getBarbellCoupletDao();
    }

    protected BarbellWorkoutDao provideBarbellWorkoutDao(DaoSession daoSession) {
        return daoSession.getBarbellWorkoutDao();
    }

    protected MachineWorkoutDao provideMachineWorkoutDao(DaoSession daoSession) {
        return daoSession.getMachineWorkoutDao();
    }

    protected ExerciseChallengeDao provideExerciseChallengeDao(DaoSession daoSession) {
        return daoSession.getExerciseChallengeDao();
    }

    protected ExerciseDao provideExerciseDao(DaoSession daoSession) {
        return daoSession.getExerciseDao();
    }

    protected CoachDayTrainingDao provideCoachDayTrainingDao(DaoSession daoSession) {
        return daoSession.getCoachDayTrainingDao();
    }

    protected CoachDayDao provideCoachDayDao(DaoSession daoSession) {
        return daoSession.getCoachDayDao();
    }

    protected CoachWeekDao provideCoachWeek(DaoSession daoSession) {
        return daoSession.getCoachWeekDao();
    }

    protected BackendSaveQueueDao provideBackendSaveQueueDao(DaoSession daoSession) {
        return daoSession.getBackendSaveQueueDao();
    }

    protected WarmUpExerciseDao provideWarmUpExerciseDao(DaoSession daoSession) {
        return daoSession.getWarmUpExerciseDao();
    }

    /**
     * Returns WarmUpCoolDownDao despite the provideCoolDownDao name; callers receive the type,
     * whatever the method is called.
     */
    protected WarmUpCoolDownDao provideCoolDownDao(DaoSession daoSession) {
        return daoSession.getWarmUpCoolDownDao();
    }

    protected WorkoutHistoryItemDao provideWorkoutHistoryItemDao(DaoSession daoSession) {
        return daoSession.getWorkoutHistoryItemDao();
    }

    protected VersionDao provideVersionDao(DaoSession daoSession) {
        return daoSession.getVersionDao();
    }

    protected SetSettingsDao provideSetSettingsDao(DaoSession daoSession) {
        return daoSession.getSetSettingsDao();
    }

    protected RoundDao provideRoundDao(DaoSession daoSession) {
        return daoSession.getRoundDao();
    }

    /**
     * Named without the Dao suffix; PersistenceModule_ProvideChallengeVersionFactory.get() calls
     * this exact name, so renaming it means changing that factory too.
     */
    protected ChallengeVersionDao provideChallengeVersion(DaoSession daoSession) {
        return daoSession.getChallengeVersionDao();
    }

    protected VariantDao provideVariantDao(DaoSession daoSession) {
        return daoSession.getVariantDao();
    }

    protected TranslationDao provideTranslationDao(DaoSession daoSession) {
        return daoSession.getTranslationDao();
    }

    protected VideoDao provideVideoDao(DaoSession daoSession) {
        return daoSession.getVideoDao();
    }

    /**
     * Public, unlike the protected methods above; Esperandro builds the DevicePreferencesHelper
     * implementation for the given context, apart from the database.
     */
    public DevicePreferencesHelper provideDevicePreferences(Context context) {
        return Esperandro.getPreferences(DevicePreferencesHelper.class, context);
    }
}
