package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.workouts.MuscleFocus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Entity mapped to table "EXERCISE_CHALLENGE".
 */
public class ExerciseChallenge implements Workout, Serializable {

    /**
     * id stays null until the row is inserted. The DAO then writes the new row id back into it.
     */
    private Long id;
    /**
     * Not-null value.
     */
    private String nameUrl;
    /**
     * Not-null value.
     */
    private String handle;
    /**
     * Not-null value.
     */
    private String href;
    /**
     * Not-null value.
     */
    private String completedWorkoutHref;
    private boolean premiumOnly;
    /**
     * Not-null value.
     */
    private String weightLevel;
    /**
     * Not-null value.
     */
    private String muscleFocus;
    /**
     * Not-null value.
     */
    private FocusArea focusArea;
    /**
     * exerciseFk is a primitive, so a challenge always carries some exercise id. It is 0 when
     * never set.
     */
    private long exerciseFk;

    /**
     * resolvedWeightLevels and resolvedMuscleFocusList are JSON parses of weightLevel and
     * muscleFocus, cached on first read.
     */
    protected String resolvedName;
    protected List<Float> resolvedWeightLevels;
    protected List<MuscleFocus> resolvedMuscleFocusList;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ExerciseChallengeDao myDao;

    /**
     * exercise__resolvedKey records which exerciseFk the cached exercise belongs to. Changing
     * exerciseFk therefore makes the next getExercise reload.
     */
    private Exercise exercise;
    private Long exercise__resolvedKey;

    private List<ChallengeVersion> challengeVersionList;

    public ExerciseChallenge() {
    }

    public ExerciseChallenge(Long id) {
        this.id = id;
    }

    public ExerciseChallenge(Long id, String nameUrl, String handle, String href, String completedWorkoutHref, boolean premiumOnly, String weightLevel, String muscleFocus, FocusArea focusArea, long exerciseFk) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.handle = handle;
        this.href = href;
        this.completedWorkoutHref = completedWorkoutHref;
        this.premiumOnly = premiumOnly;
        this.weightLevel = weightLevel;
        this.muscleFocus = muscleFocus;
        this.focusArea = focusArea;
        this.exerciseFk = exerciseFk;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @SuppressWarnings("unused")
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExerciseChallengeDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Not-null value.
     */
    public String getNameUrl() {
        return nameUrl;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setNameUrl(String nameUrl) {
        this.nameUrl = nameUrl;
    }

    /**
     * Not-null value.
     */
    public String getHandle() {
        return handle;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setHandle(String handle) {
        this.handle = handle;
    }

    /**
     * Not-null value.
     */
    public String getHref() {
        return href;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Not-null value.
     */
    public String getCompletedWorkoutHref() {
        return completedWorkoutHref;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setCompletedWorkoutHref(String completedWorkoutHref) {
        this.completedWorkoutHref = completedWorkoutHref;
    }

    public boolean getPremiumOnly() {
        return premiumOnly;
    }

    public void setPremiumOnly(boolean premiumOnly) {
        this.premiumOnly = premiumOnly;
    }

    /**
     * Not-null value.
     */
    public String getWeightLevel() {
        return weightLevel;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setWeightLevel(String weightLevel) {
        this.weightLevel = weightLevel;
    }

    /**
     * Not-null value.
     */
    public String getMuscleFocus() {
        return muscleFocus;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setMuscleFocus(String muscleFocus) {
        this.muscleFocus = muscleFocus;
    }

    /**
     * Not-null value.
     */
    public FocusArea getFocusArea() {
        return focusArea;
    }

    /**
     * Not-null value; ensure this value is available before it is saved to the database.
     */
    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
    }

    public long getExerciseFk() {
        return exerciseFk;
    }

    public void setExerciseFk(long exerciseFk) {
        this.exerciseFk = exerciseFk;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Exercise getExercise() {
        long __key = this.exerciseFk;
        // On a key match the cached exercise is returned without touching daoSession. An entity
        // that was serialized (daoSession is transient) can still read an exercise resolved
        // before.
        if (exercise__resolvedKey == null || !exercise__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the two assignments are guarded, so exercise
            // and its key always change together.
            Exercise exerciseNew = daoSession.getExerciseDao().load(__key);
            synchronized (this) {
                exercise = exerciseNew;
                exercise__resolvedKey = __key;
            }
        }
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        if (exercise == null) {
            throw new DaoException("To-one property 'exerciseFk' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.exercise = exercise;
            // exercise must already have an id, because unboxing a null getId() into the long
            // field throws NullPointerException.
            exerciseFk = exercise.getId();
            exercise__resolvedKey = exerciseFk;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ChallengeVersion> getChallengeVersionList() {
        if (challengeVersionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ChallengeVersion> challengeVersionListNew = daoSession.getChallengeVersionDao()._queryExerciseChallenge_ChallengeVersionList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set by another thread in the meantime is
                // kept rather than replaced.
                if (challengeVersionList == null) {
                    challengeVersionList = challengeVersionListNew;
                }
            }
        }
        // The list is cached until resetChallengeVersionList. Rows added later are not seen before
        // a reset.
        return challengeVersionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChallengeVersionList() {
        challengeVersionList = null;
    }

    /**
     * Convenient call for the DAO's delete.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for the DAO's update.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for the DAO's refresh.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public String getTitle() {
        // The title is the resolved name, not nameUrl. It is null until setResolvedName is called.
        return resolvedName;
    }

    @Override
    public boolean isPremiumContent() {
        return getPremiumOnly();
    }

    @Override
    public FocusArea getBodyFocus() {
        return getFocusArea();
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    public List<Float> getResolvedWeightLevels() {
        if (resolvedWeightLevels == null) {
            // Parsed once from the weightLevel JSON, so "[1.5,2.0]" gives [1.5, 2.0]. The cached
            // list is kept across later setWeightLevel calls.
            resolvedWeightLevels = GsonInstanceBuilder.getDefaultGsonInstance().fromJson(getWeightLevel(), new TypeToken<List<Float>>(){}.getType());
        }
        return resolvedWeightLevels;
    }

    public List<MuscleFocus> getResolvedMuscleFocusList() {
        if (resolvedMuscleFocusList == null) {
            resolvedMuscleFocusList = GsonInstanceBuilder.getDefaultGsonInstance().fromJson(getMuscleFocus(), new TypeToken<List<MuscleFocus>>(){}.getType());
        }
        return resolvedMuscleFocusList;
    }

    public void setMuscleFocusList(Gson gson, List<MuscleFocus> muscleFocusList) {
        setMuscleFocus(gson.toJson(muscleFocusList));
        // Clearing the cache makes the next getResolvedMuscleFocusList parse the new JSON instead
        // of returning the old list.
        resolvedMuscleFocusList = null;
    }

    @Override
    public String getNameFragment() {
        // Same '#' rule as in Exercise: "a#b#c" gives "b". A nameUrl without text after its first
        // '#' throws ArrayIndexOutOfBoundsException.
        return nameUrl.split("#")[1];
    }
}
