package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.db.enums.WorkoutType;

import java.io.Serializable;
import java.util.List;

/**
 * Row of MACHINE_WORKOUT shown through the Workout interface. The session and DAO fields are
 * transient, so a deserialized copy is detached: delete, update and refresh throw, and so does any
 * relation getter whose list was not loaded before serializing. roundList and variantList are not
 * transient and are serialized with the entity.
 */
public class MachineWorkout implements Workout, Serializable {

    private Long id;
    private String nameUrl;
    private String href;
    private String handle;
    private String completedWorkoutHref;
    private boolean premiumOnly;
    private float pointFactor;
    private WorkoutType workoutType;
    private FocusArea focusArea;

    /**
     * Not a column in MachineWorkoutDao, so it is never stored or read back. It stays null until
     * setResolvedName is called, and getTitle returns it.
     */
    private String resolvedName;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MachineWorkoutDao myDao;

    private List<com.dranolio.gym.db.Round> roundList;
    private List<com.dranolio.gym.db.Variant> variantList;

    public MachineWorkout() {
    }

    public MachineWorkout(Long id) {
        this.id = id;
    }

    public MachineWorkout(Long id, String nameUrl, String href, String handle, String completedWorkoutHref, boolean premiumOnly, float pointFactor, WorkoutType workoutType, FocusArea focusArea) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.href = href;
        this.handle = handle;
        this.completedWorkoutHref = completedWorkoutHref;
        this.premiumOnly = premiumOnly;
        this.pointFactor = pointFactor;
        this.workoutType = workoutType;
        this.focusArea = focusArea;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the entity becomes detached for delete, update and
        // refresh.
        myDao = daoSession != null ? daoSession.getMachineWorkoutDao() : null;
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

    public float getPointFactor() {
        return pointFactor;
    }

    public void setPointFactor(float pointFactor) {
        this.pointFactor = pointFactor;
    }

    public WorkoutType getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(WorkoutType workoutType) {
        this.workoutType = workoutType;
    }

    public FocusArea getFocusArea() {
        return focusArea;
    }

    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<com.dranolio.gym.db.Round> getRoundList() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // kept and both callers return that list. An empty result is kept too, so it is not
        // queried again until resetRoundList.
        if (roundList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RoundDao targetDao = daoSession.getRoundDao();
            List<com.dranolio.gym.db.Round> roundListNew = targetDao._queryMachineWorkout_RoundList(id);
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
        // Synchronized so a reset cannot be lost to a getter that is storing its result at the
        // same moment.
        roundList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<com.dranolio.gym.db.Variant> getVariantList() {
        if (variantList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VariantDao targetDao = daoSession.getVariantDao();
            List<com.dranolio.gym.db.Variant> variantListNew = targetDao._queryMachineWorkout_VariantList(id);
            synchronized (this) {
                if(variantList == null) {
                    variantList = variantListNew;
                }
            }
        }
        return variantList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVariantList() {
        variantList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Read into a local once so a concurrent __setDaoSession(null) between the check and the
        // call cannot cause a NullPointerException.
        MachineWorkoutDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        MachineWorkoutDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        MachineWorkoutDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    /**
     * The title comes from resolvedName, not nameUrl, so it is null for an entity just read from
     * the database.
     */
    @Override
    public String getTitle() {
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

    @Override
    public String getNameFragment() {
        // Returns the text between the first and second '#'. For example, "a#b#c" gives "b".
        // Without a '#', or with nothing after it ("a#" splits to one element), this throws
        // ArrayIndexOutOfBoundsException. A null nameUrl throws NullPointerException.
        return nameUrl.split("#")[1];
    }
}
