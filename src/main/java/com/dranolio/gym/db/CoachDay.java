/*
 * A persisted training day holding a completion flag and the key of its owning week, plus cached
 * links to that week and to its list of day trainings. The DAO calls __setDaoSession when it
 * attaches an entity; after that, the lazy getters query through the session, and delete, update
 * and refresh forward to this entity's own DAO. An entity built by hand with no session throws
 * DaoException on those calls. The one exception is getCoachWeek after setCoachWeek, because the
 * cache already matches the current key.
 */
package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;

import java.util.List;

public class CoachDay {

    private Long id;

    private boolean completed;

    private long weekFk;

    private CoachWeek coachWeek;

    private List<CoachDayTraining> coachDayTrainingList;

    /**
     * Transient, so the DAO links are not part of any serialized form; both stay null until
     * __setDaoSession runs.
     */
    private transient CoachDayDao myDao;

    private transient DaoSession daoSession;

    /**
     * Key that the cached coachWeek was loaded for; null means it was never resolved. Comparing it
     * with weekFk lets a later setWeekFk invalidate the cache without clearing coachWeek.
     */
    private Long coachWeek__resolvedKey;

    public CoachDay() {
    }

    public CoachDay(final Long id) {
        this.id = id;
    }

    public CoachDay(final Long id, final boolean completed, final long weekFk) {
        this.id = id;
        this.completed = completed;
        this.weekFk = weekFk;
    }

    public void __setDaoSession(final DaoSession daoSession) {
        // Passing null detaches the entity, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getCoachDayDao() : null;
        this.daoSession = daoSession;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getCompleted() {
        return this.completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getWeekFk() {
        return this.weekFk;
    }

    public void setWeekFk(final long weekFk) {
        this.weekFk = weekFk;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CoachWeek getCoachWeek() {
        final long __key = this.weekFk;
        // Reloads when nothing was resolved yet or when weekFk changed since the last load. For
        // example, with a resolved key of 3 and weekFk later set to 5, week 5 is loaded. If no row
        // has that key, load returns null and that null is cached for the key.
        if (this.coachWeek__resolvedKey == null || !this.coachWeek__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final CoachWeekDao targetDao = daoSession.getCoachWeekDao();
            final CoachWeek coachWeekNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only keeps the entity and its key written
            // together.
            synchronized (this) {
                coachWeek = coachWeekNew;
                coachWeek__resolvedKey = __key;
            }
        }
        return coachWeek;
    }

    public void setCoachWeek(final CoachWeek coachWeek) {
        if (coachWeek == null) {
            throw new DaoException("To-one property 'weekFk' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.coachWeek = coachWeek;
            // Copies the week's id into the foreign key so the next update stores the link. The
            // week must already have an id, since unboxing a null id throws NullPointerException.
            weekFk = coachWeek.getId();
            coachWeek__resolvedKey = weekFk;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CoachDayTraining> getCoachDayTrainingList() {
        if (coachDayTrainingList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final CoachDayTrainingDao targetDao = daoSession.getCoachDayTrainingDao();
            final List<CoachDayTraining> coachDayTrainingListNew = targetDao._queryCoachDay_CoachDayTrainingList(id);
            synchronized (this) {
                // Checked again under the lock, so a list that another thread set meanwhile is
                // kept and both callers see the same list.
                if (coachDayTrainingList == null) {
                    coachDayTrainingList = coachDayTrainingListNew;
                }
            }
        }
        return coachDayTrainingList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCoachDayTrainingList() {
        // Only the list is dropped; the coachWeek cache stays until weekFk changes.
        coachDayTrainingList = null;
    }

    /**
     * Convenient call for the DAO's delete.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for the DAO's update.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for the DAO's refresh.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
