package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.enums.FocusArea;

import java.io.Serializable;
import java.util.List;

/**
 * daoSession and myDao are transient, so a deserialized copy is detached until __setDaoSession
 * runs again.
 */
public class WarmUpCoolDown implements Workout, Serializable {

    private Long id;
    private String nameUrl;
    private String href;
    private String handle;
    private String completedWorkoutHref;
    protected String resolvedName;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WarmUpCoolDownDao myDao;

    private List<Round> roundList;
    
    public WarmUpCoolDown() {
    }

    public WarmUpCoolDown(Long id) {
        this.id = id;
    }

    public WarmUpCoolDown(Long id, String nameUrl, String href, String handle, String completedWorkoutHref) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.href = href;
        this.handle = handle;
        this.completedWorkoutHref = completedWorkoutHref;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, update and refresh throw afterwards.
        myDao = daoSession != null ? daoSession.getWarmUpCoolDownDao() : null;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Round> getRoundList() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // stored, and every caller then gets that same list. A detached entity throws only while
        // the list is still unloaded.
        if (roundList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RoundDao targetDao = daoSession.getRoundDao();
            List<Round> roundListNew = targetDao._queryWarmUpCoolDown_RoundList(id);
            synchronized (this) {
                if(roundList == null) {
                    roundList = roundListNew;
                }
            }
        }
        return roundList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRoundList() {
        // Synchronized on the same monitor that getRoundList uses when storing the list.
        roundList = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        WarmUpCoolDownDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        WarmUpCoolDownDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        WarmUpCoolDownDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    
    @Override
    public String getTitle() {
        // Returns the raw nameUrl, not resolvedName.
        return this.nameUrl;
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    @Override
    public String getNameFragment() {
        // the part of the name URL after '#'
        return this.nameUrl.split("#")[1];
    }

    @Override
    public FocusArea getBodyFocus() {
        return null;
    }

    @Override
    public boolean isPremiumContent() {
        return false;
    }
}
