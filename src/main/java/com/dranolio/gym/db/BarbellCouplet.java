/*
 * Represents a barbell couplet workout as a greenDAO entity that also implements Workout and is
 * Serializable. Its column-backed fields come from BarbellCoupletDao. Exercises and versions are
 * to-many relations, loaded through the DaoSession on first access and cached until reset. Two
 * further fields are not written by the DAO: resolvedName, which getTitle returns, and a list
 * parsed with Gson from the muscleFocus JSON string. getVersion searches the versions for a
 * repetition count, and getNameFragment takes the nameUrl segment after the first '#'.
 */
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
 * Entity mapped to table BARBELL_COUPLET.
 */
public class BarbellCouplet implements Workout, Serializable {

    private Long id;
    private String nameUrl;
    private String href;
    private String handle;
    private String completedWorkoutHref;
    private boolean premiumOnly;
    private int numberOfSets;
    private int timecapRegularSet;
    private int timecapLastSet;
    private FocusArea focusArea;
    private String muscleFocus;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BarbellCoupletDao myDao;

    /**
     * Null means not yet loaded; the getters fill these lists from the database, and the reset
     * methods clear them.
     */
    private List<Exercise> exerciseList;
    private List<Version> versionList;

    public BarbellCouplet() {}

    public BarbellCouplet(Long id) {
        this.id = id;
    }

    public BarbellCouplet(Long id, String nameUrl, String href, String handle, String completedWorkoutHref, boolean premiumOnly, int numberOfSets, int timecapRegularSet, int timecapLastSet, FocusArea focusArea, String muscleFocus) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.href = href;
        this.handle = handle;
        this.completedWorkoutHref = completedWorkoutHref;
        this.premiumOnly = premiumOnly;
        this.numberOfSets = numberOfSets;
        this.timecapRegularSet = timecapRegularSet;
        this.timecapLastSet = timecapLastSet;
        this.focusArea = focusArea;
        this.muscleFocus = muscleFocus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBarbellCoupletDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNameUrl() {
        return nameUrl;
    }

    public void setNameUrl(String nameUrl) {
        this.nameUrl = nameUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getCompletedWorkoutHref() {
        return completedWorkoutHref;
    }

    public void setCompletedWorkoutHref(String completedWorkoutHref) {
        this.completedWorkoutHref = completedWorkoutHref;
    }

    public boolean getPremiumOnly() {
        return premiumOnly;
    }

    public void setPremiumOnly(boolean premiumOnly) {
        this.premiumOnly = premiumOnly;
    }

    public int getNumberOfSets() {
        return numberOfSets;
    }

    public void setNumberOfSets(int numberOfSets) {
        this.numberOfSets = numberOfSets;
    }

    public int getTimecapRegularSet() {
        return timecapRegularSet;
    }

    public void setTimecapRegularSet(int timecapRegularSet) {
        this.timecapRegularSet = timecapRegularSet;
    }

    public int getTimecapLastSet() {
        return timecapLastSet;
    }

    public void setTimecapLastSet(int timecapLastSet) {
        this.timecapLastSet = timecapLastSet;
    }

    public FocusArea getFocusArea() {
        return focusArea;
    }

    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
    }

    public String getMuscleFocus() {
        return muscleFocus;
    }

    public void setMuscleFocus(String muscleFocus) {
        this.muscleFocus = muscleFocus;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Exercise> getExerciseList() {
        if (exerciseList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock. If two threads load at once, the synchronized check
            // keeps the first stored list, so every caller sees one instance.
            List<Exercise> exerciseListNew = daoSession.getExerciseDao()._queryBarbellCouplet_ExerciseList(id);
            synchronized (this) {
                if(exerciseList == null) {
                    exerciseList = exerciseListNew;
                }
            }
        }
        return exerciseList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExerciseList() {
        // The next getExerciseList call queries again and picks up exercises changed through their
        // own DAO.
        exerciseList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Version> getVersionList() {
        if (versionList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same lazy loading as getExerciseList, keyed by this couplet's id.
            List<Version> versionListNew = daoSession.getVersionDao()._queryBarbellCouplet_VersionList(id);
            synchronized (this) {
                if(versionList == null) {
                    versionList = versionListNew;
                }
            }
        }
        return versionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVersionList() {
        versionList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * The DAO does not write this field, so a freshly loaded instance has null until
     * setResolvedName runs, and getTitle returns null until then.
     */
    private String resolvedName;
    /**
     * Caches the parsed muscleFocus JSON; null means it is parsed on the next
     * getResolvedMuscleFocusList call.
     */
    protected List<MuscleFocus> resolvedMuscleFocusList;

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    @Override
    public String getTitle() {
        return resolvedName;
    }

    @Override
    public boolean isPremiumContent() {
        return getPremiumOnly();
    }

    /**
     * Returns the first version whose repetitions equal the argument, or null if none does. It
     * loads the version list if needed, so a detached entity with no cached list throws
     * DaoException.
     */
    public Version getVersion(int repetitions) {
        Version rightValue = null;

        for (Version version : getVersionList()) {
            if (version.getRepetitions() == repetitions) {
                rightValue = version;
                break;
            }
        }
        return rightValue;
    }

    public List<MuscleFocus> getResolvedMuscleFocusList() {
        if (resolvedMuscleFocusList == null) {
            // Parsed with the shared Gson instance. If muscleFocus is null, fromJson returns null,
            // so the cache stays null and parsing is tried again on the next call.
            resolvedMuscleFocusList = GsonInstanceBuilder.getDefaultGsonInstance().fromJson(getMuscleFocus(), new TypeToken<List<MuscleFocus>>(){}.getType());
        }

        return resolvedMuscleFocusList;
    }

    /**
     * Stores the list as JSON in muscleFocus and clears the cache, so the next read parses the new
     * value. Persisting it still needs update.
     */
    public void setMuscleFocusList(Gson gson, List<MuscleFocus> muscleFocusList) {
        setMuscleFocus(gson.toJson(muscleFocusList));
        resolvedMuscleFocusList = null;
    }

    @Override
    public FocusArea getBodyFocus() {
        return getFocusArea();
    }

    @Override
    public String getNameFragment() {
        // For "name#part" this returns "part", and for "a#b#c" it returns "b". A nameUrl without
        // text after a '#' throws ArrayIndexOutOfBoundsException, and a null nameUrl throws
        // NullPointerException.
        return nameUrl.split("#")[1];
    }

}
