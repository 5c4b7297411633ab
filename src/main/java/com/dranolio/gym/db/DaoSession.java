/*
 * Builds one database session that owns a data-access object for each of the nineteen entity types
 * and hands them out through getters. The constructor copies each shared DaoConfig from the given
 * map and gives the copy its own identity scope of the requested type. It then creates the DAO on
 * that copy and registers it under its entity class, so the base session can route entity-level
 * calls. Every DAO receives this session along with its own config. clear() empties the identity
 * scopes of all nineteen configs in one pass, dropping cached entities without touching stored
 * rows.
 */
package com.dranolio.gym.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per entity type, each a private copy owned by this session; its identity scope
     * caches entities loaded through the matching DAO, keyed by primary key.
     */
    private final DaoConfig workoutHistoryItemDaoConfig;
    private final DaoConfig exerciseDaoConfig;
    private final DaoConfig warmUpExerciseDaoConfig;
    private final DaoConfig setSettingsDaoConfig;
    private final DaoConfig variantDaoConfig;
    private final DaoConfig versionDaoConfig;
    private final DaoConfig roundDaoConfig;
    private final DaoConfig barbellCoupletDaoConfig;
    private final DaoConfig barbellWorkoutDaoConfig;
    private final DaoConfig warmUpCoolDownDaoConfig;
    private final DaoConfig machineWorkoutDaoConfig;
    private final DaoConfig exerciseChallengeDaoConfig;
    private final DaoConfig challengeVersionDaoConfig;
    private final DaoConfig coachDayDaoConfig;
    private final DaoConfig coachWeekDaoConfig;
    private final DaoConfig coachDayTrainingDaoConfig;
    private final DaoConfig translationDaoConfig;
    private final DaoConfig videoDaoConfig;
    private final DaoConfig backendSaveQueueDaoConfig;

    /**
     * DAOs are built once in the constructor from the configs above, and the getters below return
     * these same instances for the life of the session.
     */
    private final WorkoutHistoryItemDao workoutHistoryItemDao;
    private final ExerciseDao exerciseDao;
    private final WarmUpExerciseDao warmUpExerciseDao;
    private final SetSettingsDao setSettingsDao;
    private final VariantDao variantDao;
    private final VersionDao versionDao;
    private final RoundDao roundDao;
    private final BarbellCoupletDao barbellCoupletDao;
    private final BarbellWorkoutDao barbellWorkoutDao;
    private final WarmUpCoolDownDao warmUpCoolDownDao;
    private final MachineWorkoutDao machineWorkoutDao;
    private final ExerciseChallengeDao exerciseChallengeDao;
    private final ChallengeVersionDao challengeVersionDao;
    private final CoachDayDao coachDayDao;
    private final CoachWeekDao coachWeekDao;
    private final CoachDayTrainingDao coachDayTrainingDao;
    private final TranslationDao translationDao;
    private final VideoDao videoDao;
    private final BackendSaveQueueDao backendSaveQueueDao;

    /**
     * daoConfigMap must hold an entry for each of the nineteen DAO classes: a missing key makes
     * get return null, and the following clone call then throws NullPointerException. type decides
     * what kind of identity scope each copy gets, so the same choice applies to every DAO in the
     * session.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the config in the shared map untouched, so another session built from the
        // same map gets its own scope and never sees entities cached here; initIdentityScope then
        // attaches the fresh scope to this copy only.
        workoutHistoryItemDaoConfig = daoConfigMap.get(WorkoutHistoryItemDao.class).clone();
        workoutHistoryItemDaoConfig.initIdentityScope(type);

        exerciseDaoConfig = daoConfigMap.get(ExerciseDao.class).clone();
        exerciseDaoConfig.initIdentityScope(type);

        warmUpExerciseDaoConfig = daoConfigMap.get(WarmUpExerciseDao.class).clone();
        warmUpExerciseDaoConfig.initIdentityScope(type);

        setSettingsDaoConfig = daoConfigMap.get(SetSettingsDao.class).clone();
        setSettingsDaoConfig.initIdentityScope(type);

        variantDaoConfig = daoConfigMap.get(VariantDao.class).clone();
        variantDaoConfig.initIdentityScope(type);

        versionDaoConfig = daoConfigMap.get(VersionDao.class).clone();
        versionDaoConfig.initIdentityScope(type);

        roundDaoConfig = daoConfigMap.get(RoundDao.class).clone();
        roundDaoConfig.initIdentityScope(type);

        barbellCoupletDaoConfig = daoConfigMap.get(BarbellCoupletDao.class).clone();
        barbellCoupletDaoConfig.initIdentityScope(type);

        barbellWorkoutDaoConfig = daoConfigMap.get(BarbellWorkoutDao.class).clone();
        barbellWorkoutDaoConfig.initIdentityScope(type);

        warmUpCoolDownDaoConfig = daoConfigMap.get(WarmUpCoolDownDao.class).clone();
        warmUpCoolDownDaoConfig.initIdentityScope(type);

        machineWorkoutDaoConfig = daoConfigMap.get(MachineWorkoutDao.class).clone();
        machineWorkoutDaoConfig.initIdentityScope(type);

        exerciseChallengeDaoConfig = daoConfigMap.get(ExerciseChallengeDao.class).clone();
        exerciseChallengeDaoConfig.initIdentityScope(type);

        challengeVersionDaoConfig = daoConfigMap.get(ChallengeVersionDao.class).clone();
        challengeVersionDaoConfig.initIdentityScope(type);

        coachDayDaoConfig = daoConfigMap.get(CoachDayDao.class).clone();
        coachDayDaoConfig.initIdentityScope(type);

        coachWeekDaoConfig = daoConfigMap.get(CoachWeekDao.class).clone();
        coachWeekDaoConfig.initIdentityScope(type);

        // CoachDayTraining and its DAO come from the fixed subpackage, as imported above, while
        // every other entity type here lives in this package; its config is handled the same way
        // as the rest.
        coachDayTrainingDaoConfig = daoConfigMap.get(CoachDayTrainingDao.class).clone();
        coachDayTrainingDaoConfig.initIdentityScope(type);

        translationDaoConfig = daoConfigMap.get(TranslationDao.class).clone();
        translationDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        // This is the last config, so all nineteen are in place before any DAO is built below,
        // because each DAO constructor is handed its config.
        backendSaveQueueDaoConfig = daoConfigMap.get(BackendSaveQueueDao.class).clone();
        backendSaveQueueDaoConfig.initIdentityScope(type);

        // Each DAO gets its cloned config and this session, so the DAO and the entities it loads
        // can reach related DAOs through the getters below, as the round and exercise lists walked
        // by DatabaseCleaner do.
        workoutHistoryItemDao = new WorkoutHistoryItemDao(workoutHistoryItemDaoConfig, this);
        exerciseDao = new ExerciseDao(exerciseDaoConfig, this);
        warmUpExerciseDao = new WarmUpExerciseDao(warmUpExerciseDaoConfig, this);
        setSettingsDao = new SetSettingsDao(setSettingsDaoConfig, this);
        variantDao = new VariantDao(variantDaoConfig, this);
        versionDao = new VersionDao(versionDaoConfig, this);
        roundDao = new RoundDao(roundDaoConfig, this);
        barbellCoupletDao = new BarbellCoupletDao(barbellCoupletDaoConfig, this);
        barbellWorkoutDao = new BarbellWorkoutDao(barbellWorkoutDaoConfig, this);
        warmUpCoolDownDao = new WarmUpCoolDownDao(warmUpCoolDownDaoConfig, this);
        machineWorkoutDao = new MachineWorkoutDao(machineWorkoutDaoConfig, this);
        exerciseChallengeDao = new ExerciseChallengeDao(exerciseChallengeDaoConfig, this);
        challengeVersionDao = new ChallengeVersionDao(challengeVersionDaoConfig, this);
        coachDayDao = new CoachDayDao(coachDayDaoConfig, this);
        coachWeekDao = new CoachWeekDao(coachWeekDaoConfig, this);
        coachDayTrainingDao = new CoachDayTrainingDao(coachDayTrainingDaoConfig, this);
        translationDao = new TranslationDao(translationDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);
        backendSaveQueueDao = new BackendSaveQueueDao(backendSaveQueueDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's generic calls on
        // an entity object, such as insert or delete, find the right DAO by the entity's class; it
        // runs last, after every DAO field is assigned.
        registerDao(WorkoutHistoryItem.class, workoutHistoryItemDao);
        registerDao(Exercise.class, exerciseDao);
        registerDao(WarmUpExercise.class, warmUpExerciseDao);
        registerDao(SetSettings.class, setSettingsDao);
        registerDao(Variant.class, variantDao);
        registerDao(Version.class, versionDao);
        registerDao(Round.class, roundDao);
        registerDao(BarbellCouplet.class, barbellCoupletDao);
        registerDao(BarbellWorkout.class, barbellWorkoutDao);
        registerDao(WarmUpCoolDown.class, warmUpCoolDownDao);
        registerDao(MachineWorkout.class, machineWorkoutDao);
        registerDao(ExerciseChallenge.class, exerciseChallengeDao);
        registerDao(ChallengeVersion.class, challengeVersionDao);
        registerDao(CoachDay.class, coachDayDao);
        registerDao(CoachWeek.class, coachWeekDao);
        registerDao(CoachDayTraining.class, coachDayTrainingDao);
        registerDao(Translation.class, translationDao);
        registerDao(Video.class, videoDao);
        registerDao(BackendSaveQueue.class, backendSaveQueueDao);
    }

    /**
     * Empties the identity scope of each of the nineteen configs, so later loads build new entity
     * objects from the database instead of returning instances cached earlier in this session;
     * stored rows are not affected.
     */
    public void clear() {
        workoutHistoryItemDaoConfig.getIdentityScope().clear();
        exerciseDaoConfig.getIdentityScope().clear();
        warmUpExerciseDaoConfig.getIdentityScope().clear();
        setSettingsDaoConfig.getIdentityScope().clear();
        variantDaoConfig.getIdentityScope().clear();
        versionDaoConfig.getIdentityScope().clear();
        roundDaoConfig.getIdentityScope().clear();
        barbellCoupletDaoConfig.getIdentityScope().clear();
        barbellWorkoutDaoConfig.getIdentityScope().clear();
        warmUpCoolDownDaoConfig.getIdentityScope().clear();
        machineWorkoutDaoConfig.getIdentityScope().clear();
        exerciseChallengeDaoConfig.getIdentityScope().clear();
        challengeVersionDaoConfig.getIdentityScope().clear();
        coachDayDaoConfig.getIdentityScope().clear();
        coachWeekDaoConfig.getIdentityScope().clear();
        coachDayTrainingDaoConfig.getIdentityScope().clear();
        translationDaoConfig.getIdentityScope().clear();
        videoDaoConfig.getIdentityScope().clear();
        backendSaveQueueDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls yield the
     * same object.
     */
    public WorkoutHistoryItemDao getWorkoutHistoryItemDao() {
        return workoutHistoryItemDao;
    }

    public ExerciseDao getExerciseDao() {
        return exerciseDao;
    }

    public WarmUpExerciseDao getWarmUpExerciseDao() {
        return warmUpExerciseDao;
    }

    public SetSettingsDao getSetSettingsDao() {
        return setSettingsDao;
    }

    public VariantDao getVariantDao() {
        return variantDao;
    }

    public VersionDao getVersionDao() {
        return versionDao;
    }

    public RoundDao getRoundDao() {
        return roundDao;
    }

    public BarbellCoupletDao getBarbellCoupletDao() {
        return barbellCoupletDao;
    }

    public BarbellWorkoutDao getBarbellWorkoutDao() {
        return barbellWorkoutDao;
    }

    public WarmUpCoolDownDao getWarmUpCoolDownDao() {
        return warmUpCoolDownDao;
    }

    public MachineWorkoutDao getMachineWorkoutDao() {
        return machineWorkoutDao;
    }

    public ExerciseChallengeDao getExerciseChallengeDao() {
        return exerciseChallengeDao;
    }

    public ChallengeVersionDao getChallengeVersionDao() {
        return challengeVersionDao;
    }

    public CoachDayDao getCoachDayDao() {
        return coachDayDao;
    }

    public CoachWeekDao getCoachWeekDao() {
        return coachWeekDao;
    }

    public CoachDayTrainingDao getCoachDayTrainingDao() {
        return coachDayTrainingDao;
    }

    public TranslationDao getTranslationDao() {
        return translationDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    /**
     * Like the other getters, this returns a final field, so the queue DAO is never replaced after
     * construction.
     */
    public BackendSaveQueueDao getBackendSaveQueueDao() {
        return backendSaveQueueDao;
    }

}
