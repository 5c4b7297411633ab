package com.dranolio.gym.db;

import de.greenrobot.dao.DaoException;

import com.dranolio.gym.db.enums.WeekType;

import java.util.List;

public class CoachWeek {

    private Long id;

    private boolean hellWeek;

    /**
     * boolean indicating if this week is a technique week.
     */
    private boolean techniqueWeek;

    /** current week in the program */
    private int currentWeekNr;

    /** current day in the week */
    private int currentDayNr;

    /**
     * This is stored in an int column through the WeekTypeConverter in CoachWeekDao.
     */
    private WeekType nextWeekType;

    private int coachIndex;

    private List<CoachDay> coachDayList;

    private transient CoachWeekDao myDao;

    private transient DaoSession daoSession;

    public CoachWeek() {
    }

    public CoachWeek(final Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order that CoachWeekDao.readEntity reads.
     */
    public CoachWeek(final Long id, final boolean hellWeek, final boolean techniqueWeek, final int currentWeekNr,
            final int currentDayNr, final WeekType nextWeekType, final int coachIndex) {
        this.id = id;
        this.hellWeek = hellWeek;
        this.techniqueWeek = techniqueWeek;
        this.currentWeekNr = currentWeekNr;
        this.currentDayNr = currentDayNr;
        this.nextWeekType = nextWeekType;
        this.coachIndex = coachIndex;
    }

    public void __setDaoSession(final DaoSession daoSession) {
        myDao = daoSession != null ? daoSession.getCoachWeekDao() : null;
        this.daoSession = daoSession;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getHellWeek() {
        return this.hellWeek;
    }

    public void setHellWeek(boolean hellWeek) {
        this.hellWeek = hellWeek;
    }

    public boolean getTechniqueWeek() {
        return this.techniqueWeek;
    }

    public void setTechniqueWeek(boolean techniqueWeek) {
        this.techniqueWeek = techniqueWeek;
    }

    public int getCurrentWeekNr() {
        return this.currentWeekNr;
    }

    public void setCurrentWeekNr(int currentWeekNr) {
        this.currentWeekNr = currentWeekNr;
    }

    public int getCurrentDayNr() {
        return this.currentDayNr;
    }

    public void setCurrentDayNr(int currentDayNr) {
        this.currentDayNr = currentDayNr;
    }

    public WeekType getNextWeekType() {
        return this.nextWeekType;
    }

    public void setNextWeekType(final WeekType nextWeekType) {
        this.nextWeekType = nextWeekType;
    }

    public int getCoachIndex() {
        return this.coachIndex;
    }

    public void setCoachIndex(int coachIndex) {
        this.coachIndex = coachIndex;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CoachDay> getCoachDayList() {
        if (coachDayList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final CoachDayDao targetDao = daoSession.getCoachDayDao();
            // id is a Long passed to a primitive long parameter, so a week that has not been
            // inserted yet (null id) throws NullPointerException here.
            final List<CoachDay> coachDayListNew = targetDao._queryCoachWeek_CoachDayList(id);
            synchronized (this) {
                // Checked again under the lock so that the first list published wins when two
                // threads load at once.
                if (coachDayList == null) {
                    coachDayList = coachDayListNew;
                }
            }
        }
        return coachDayList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCoachDayList() {
        coachDayList = null;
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

    /**
     * When both flags are set, technique week takes precedence over hell week. When neither flag
     * is set, the result is STANDARD.
     */
    public WeekType getCurrentWeekType() {
        if (getTechniqueWeek()) {
            return WeekType.TECHNIQUE_WEEK;
        } else {
            if (getHellWeek()) {
                return WeekType.HELL_WEEK;
            } else {
                return WeekType.STANDARD;
            }
        }
    }

}
