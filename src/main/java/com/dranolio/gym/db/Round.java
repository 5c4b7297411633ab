package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A round can hang off a barbell workout, a machine workout or a warm-up/cooldown through three
 * nullable keys. Nothing here requires exactly one of them to be set.
 */
public class Round implements Serializable {

    private Long id;
    /**
     * Stored NOT NULL. An entity built with the no-arg constructor saves 0 for both.
     */
    private int restingTime;
    private int reps;
    private Long barbellWorkoutFk;
    private Long machineWorkoutFk;
    private Long warmUpCooldownFK;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RoundDao myDao;

    private List<com.dranolio.gym.db.Exercise> exerciseList;
    private List<com.dranolio.gym.db.WarmUpExercise> warmUpExerciseList;

    public Round() {
    }

    public Round(Long id) {
        this.id = id;
    }

    public Round(Long id, int restingTime, int reps, Long barbellWorkoutFk, Long machineWorkoutFk, Long warmUpCooldownFK) {
        this.id = id;
        this.restingTime = restingTime;
        this.reps = reps;
        this.barbellWorkoutFk = barbellWorkoutFk;
        this.machineWorkoutFk = machineWorkoutFk;
        this.warmUpCooldownFK = warmUpCooldownFK;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getRoundDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRestingTime() {
        return restingTime;
    }

    public void setRestingTime(int restingTime) {
        this.restingTime = restingTime;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public Long getBarbellWorkoutFk() {
        return barbellWorkoutFk;
    }

    public void setBarbellWorkoutFk(Long barbellWorkoutFk) {
        this.barbellWorkoutFk = barbellWorkoutFk;
    }

    public Long getMachineWorkoutFk() {
        return machineWorkoutFk;
    }

    public void setMachineWorkoutFk(Long machineWorkoutFk) {
        this.machineWorkoutFk = machineWorkoutFk;
    }

    public Long getWarmUpCooldownFK() {
        return warmUpCooldownFK;
    }

    public void setWarmUpCooldownFK(Long warmUpCooldownFK) {
        this.warmUpCooldownFK = warmUpCooldownFK;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<com.dranolio.gym.db.Exercise> getExerciseList() {
        // Lazy and race-tolerant like the lists in MachineWorkout: only the first loaded result is
        // kept, and it stays until resetExerciseList.
        if (exerciseList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ExerciseDao targetDao = daoSession.getExerciseDao();
            List<com.dranolio.gym.db.Exercise> exerciseListNew = targetDao._queryRound_ExerciseList(id);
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
        exerciseList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<com.dranolio.gym.db.WarmUpExercise> getWarmUpExerciseList() {
        if (warmUpExerciseList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WarmUpExerciseDao targetDao = daoSession.getWarmUpExerciseDao();
            List<com.dranolio.gym.db.WarmUpExercise> warmUpExerciseListNew = targetDao._queryRound_WarmUpExerciseList(id);
            synchronized (this) {
                if(warmUpExerciseList == null) {
                    warmUpExerciseList = warmUpExerciseListNew;
                }
            }
        }
        return warmUpExerciseList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWarmUpExerciseList() {
        warmUpExerciseList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Read into a local once so the null check and the call see the same DAO.
        RoundDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        RoundDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        RoundDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Sets an empty list without a query, replacing any loaded list. getExerciseList then returns
     * it even on a detached entity. Items added to it are not persisted.
     */
    public void initEmptyExerciseList() {
        exerciseList = new ArrayList<Exercise>();
    }
}
