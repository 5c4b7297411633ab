/*
 * Serializable holder for one VERSION row (repetitions, pointFactor, percentOfOneRm and an
 * optional barbell couplet key) plus a lazily loaded list of its warm-up SetSettings. VersionDao's
 * attachEntity hands its DaoSession to the entity, and getWarmUpSets uses that session to query
 * SetSettings by this version's id.
 */
package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "VERSION".
 */
public class Version implements java.io.Serializable {

    private Long id;
    private int repetitions;
    private float pointFactor;
    private float percentOfOneRm;
    private Long barbellCoupletFk;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cached warm-up list: null means not loaded yet, and once it is set getWarmUpSets does not
     * query again.
     */
    private List<SetSettings> warmUpSets;

    public Version() {
    }

    public Version(Long id) {
        this.id = id;
    }

    public Version(Long id, int repetitions, float pointFactor, float percentOfOneRm, Long barbellCoupletFk) {
        this.id = id;
        this.repetitions = repetitions;
        this.pointFactor = pointFactor;
        this.percentOfOneRm = percentOfOneRm;
        this.barbellCoupletFk = barbellCoupletFk;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    public float getPointFactor() {
        return pointFactor;
    }

    public void setPointFactor(float pointFactor) {
        this.pointFactor = pointFactor;
    }

    public float getPercentOfOneRm() {
        return percentOfOneRm;
    }

    public void setPercentOfOneRm(float percentOfOneRm) {
        this.percentOfOneRm = percentOfOneRm;
    }

    public Long getBarbellCoupletFk() {
        return barbellCoupletFk;
    }

    public void setBarbellCoupletFk(Long barbellCoupletFk) {
        this.barbellCoupletFk = barbellCoupletFk;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SetSettings> getWarmUpSets() {
        if (warmUpSets == null) {
            // The session is transient and set only through __setDaoSession, so a Version built by
            // hand or deserialized has none and ends here with DaoException.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SetSettingsDao targetDao = daoSession.getSetSettingsDao();
            // The query runs outside the lock. The id is unboxed to long here, so a non-null id is
            // required.
            List<SetSettings> warmUpSetsNew = targetDao._queryVersion_WarmUpSets(id);
            synchronized (this) {
                // Checked again under the lock: if two threads loaded at once, the first stored
                // list is kept and both callers return it.
                if(warmUpSets == null) {
                    warmUpSets = warmUpSetsNew;
                }
            }
        }
        return warmUpSets;
    }

}
