/*
 * Holds one queued backend save as a greenDAO row: the JSON body, a synced flag, the
 * completed-workout href, optional coach week, day, slot and index, and an optional Accept header.
 * The DAO hands the entity its session through __setDaoSession when it attaches it. delete, update
 * and refresh work only after that; on a detached instance they throw DaoException. Setters change
 * only the in-memory fields, so the table changes only through update or a DAO call.
 */
package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table BACKEND_SAVE_QUEUE.
 */
public class BackendSaveQueue {

    private Long id;
    /**
     * Stored in a NOT NULL column, so it must be non-null before the entity is written.
     */
    private String backendJson;
    /**
     * A primitive, so the no-argument constructor leaves it false; it is stored as 1 or 0.
     */
    private boolean synced;
    /**
     * Also a NOT NULL column and must be set before writing.
     */
    private String completedWorkoutHref;
    /**
     * The four coach fields and acceptHeader are nullable, and an unset value is stored as NULL.
     */
    private Integer coachWeek;
    private Integer coachDay;
    private Integer coachSlot;
    private Integer coachIndex;
    private String acceptHeader;

    /**
     * Null until __setDaoSession attaches the entity.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BackendSaveQueueDao myDao;


    public BackendSaveQueue() {}

    public BackendSaveQueue(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order that BackendSaveQueueDao.readEntity reads.
     */
    public BackendSaveQueue(Long id, String backendJson, boolean synced, String completedWorkoutHref, Integer coachWeek, Integer coachDay, Integer coachSlot, Integer coachIndex, String acceptHeader) {
        this.id = id;
        this.backendJson = backendJson;
        this.synced = synced;
        this.completedWorkoutHref = completedWorkoutHref;
        this.coachWeek = coachWeek;
        this.coachDay = coachDay;
        this.coachSlot = coachSlot;
        this.coachIndex = coachIndex;
        this.acceptHeader = acceptHeader;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing a null session detaches the entity, after which delete, update and refresh
        // throw.
        myDao = daoSession != null ? daoSession.getBackendSaveQueueDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBackendJson() {
        return backendJson;
    }

    public void setBackendJson(String backendJson) {
        this.backendJson = backendJson;
    }

    public boolean getSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getCompletedWorkoutHref() {
        return completedWorkoutHref;
    }

    public void setCompletedWorkoutHref(String completedWorkoutHref) {
        this.completedWorkoutHref = completedWorkoutHref;
    }

    public Integer getCoachWeek() {
        return coachWeek;
    }

    public void setCoachWeek(Integer coachWeek) {
        this.coachWeek = coachWeek;
    }

    public Integer getCoachDay() {
        return coachDay;
    }

    public void setCoachDay(Integer coachDay) {
        this.coachDay = coachDay;
    }

    public Integer getCoachSlot() {
        return coachSlot;
    }

    public void setCoachSlot(Integer coachSlot) {
        this.coachSlot = coachSlot;
    }

    public Integer getCoachIndex() {
        return coachIndex;
    }

    public void setCoachIndex(Integer coachIndex) {
        this.coachIndex = coachIndex;
    }

    public String getAcceptHeader() {
        return acceptHeader;
    }

    public void setAcceptHeader(String acceptHeader) {
        this.acceptHeader = acceptHeader;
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

}
