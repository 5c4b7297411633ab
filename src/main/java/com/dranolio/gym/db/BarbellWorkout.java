package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity mapped to table "BARBELL_WORKOUT".
 */
public class BarbellWorkout implements Workout, java.io.Serializable {

    private Long id;
    private String nameUrl;
    private String href;
    private String handle;
    private String completedWorkoutHref;
    private boolean premiumOnly;
    private String weightLevel;
    private FocusArea focusArea;

    /**
     * BarbellWorkoutDao never binds or reads resolvedName and resolvedWeightLevels, so they are
     * not stored and start out null after every load.
     */
    private String resolvedName;
    private List<Float> resolvedWeightLevels;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BarbellWorkoutDao myDao;

    /**
     * These lists are not stored either. A null value means "not loaded yet" to the lazy getters
     * below.
     */
    private List<Round> roundList;
    private List<Variant> variantList;

    public BarbellWorkout() {
    }

    public BarbellWorkout(Long id) {
        this.id = id;
    }

    public BarbellWorkout(Long id, String nameUrl, String href, String handle, String completedWorkoutHref, boolean premiumOnly, String weightLevel, FocusArea focusArea) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.href = href;
        this.handle = handle;
        this.completedWorkoutHref = completedWorkoutHref;
        this.premiumOnly = premiumOnly;
        this.weightLevel = weightLevel;
        this.focusArea = focusArea;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and delete, update and refresh
        // throw. Both session fields are transient, so a deserialized copy stays detached until
        // this is called again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBarbellWorkoutDao() : null;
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

    public String getWeightLevel() {
        return weightLevel;
    }

    public void setWeightLevel(String weightLevel) {
        this.weightLevel = weightLevel;
    }

    public FocusArea getFocusArea() {
        return focusArea;
    }

    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Round> getRoundList() {
        if (roundList == null) {
            // This throws only while the list is still unloaded. A list that is already loaded, or
            // set by initEmptyRoundList, is returned even when the entity is detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RoundDao targetDao = daoSession.getRoundDao();
            // The query runs outside the lock, so two threads may both query on first access. Only
            // the first result is kept, and both callers get that list.
            List<Round> roundListNew = targetDao._queryBarbellWorkout_RoundList(id);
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
        // Locked like the assignment in getRoundList, so a reset cannot interleave with it.
        roundList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Variant> getVariantList() {
        if (variantList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VariantDao targetDao = daoSession.getVariantDao();
            List<Variant> variantListNew = targetDao._queryBarbellWorkout_VariantList(id);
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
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

    @Override
    public String getTitle() {
        // Null until setResolvedName is called, because loading from the database never fills it.
        return resolvedName;
    }

    @Override
    public boolean isPremiumContent() {
        return getPremiumOnly();
    }

    public List<Float> getResolvedWeightLevels() {
        if (resolvedWeightLevels == null) {
            // Parsed from the weightLevel JSON array on the first call and cached after that. For
            // example, "[0.5,0.75]" gives [0.5, 0.75]. A later setWeightLevel leaves the cached
            // list as it is.
            resolvedWeightLevels = GsonInstanceBuilder.getDefaultGsonInstance().fromJson(getWeightLevel(), new TypeToken<List<Float>>() {
            }.getType());
        }
        return resolvedWeightLevels;
    }

    @Override
    public String getNameFragment() {
        // nameUrl must be non-null and contain '#'. The text between the first and second '#' is
        // returned, so "a#b#c" gives "b".
        return nameUrl.split("#")[1];
    }

    @Override
    public FocusArea getBodyFocus() {
        return getFocusArea();
    }

    /**
     * Could be used when there's no need to preload round list.
     */
    public void initEmptyRoundList() {
        // A non-null list makes getRoundList skip the query. It then needs no session and returns
        // this list until resetRoundList is called.
        roundList = new ArrayList<>();
    }

}
