/*
 * Holds one row of workout history as a plain mutable object, and WorkoutHistoryItemDao is the
 * only shown code that moves it to and from the database. Every field except resolvedName maps to
 * a column of WORKOUT_HISTORY_ITEM. The DAO builds items through the full constructor when
 * reading, and reads the getters back when writing. The fields marked not-null, plus id and
 * createdAt, must be set before saving, because the DAO binds them without a null check. Boxed
 * fields may stay null and are stored as SQL NULL.
 */
package com.dranolio.gym.db;

import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.network.services.workouts.TrainingType;

import java.util.Date;

public class WorkoutHistoryItem {
    /**
     * Kept only in memory, because the DAO neither writes nor reads it. An item built by the
     * two-argument readEntity starts with null here, while a refresh into an existing item keeps
     * its earlier value.
     */
    private String resolvedName;


    /**
     * Primary key of the table, which the DAO also uses as the entity key, so it must be non-null
     * and unique before insert.
     */
    private String id;
    /**
     * Stored as 1 or 0. Being primitive, it defaults to false and can never be null, unlike the
     * boxed fields.
     */
    private boolean starred;
    /**
     * Boxed so that an absent value can round-trip as SQL NULL; the DAO skips binding it when it
     * is null.
     */
    private Float points;
    private boolean personalBest;
    private boolean currentPersonalBest;
    /**
     * Saved as milliseconds since the epoch via getTime(), so it must be set before saving. On
     * reading, the DAO creates a new Date from the same millisecond value.
     */
    private java.util.Date createdAt;
    /** Not-null value. */
    private TrainingType type;
    private String nameHref;
    private FocusArea focusArea;
    private String handle;
    private Integer time;
    private Integer repetitions;
    private Float weightLevel;
    private Float weightEx1;
    private Float weightEx2;
    private Integer numberOfWorkSets;

    /**
     * Leaves every field at its default, so id, createdAt, type, nameHref and focusArea have to be
     * set before the DAO can save the item.
     */
    public WorkoutHistoryItem() {
    }

    public WorkoutHistoryItem(String id) {
        this.id = id;
    }

    /**
     * Used by WorkoutHistoryItemDao.readEntity with arguments in column order, from id at column 0
     * to numberOfWorkSets at column 15. resolvedName is not among them and stays null.
     */
    public WorkoutHistoryItem(String id, boolean starred, Float points, boolean personalBest, boolean currentPersonalBest, java.util.Date createdAt, TrainingType type, String nameHref, FocusArea focusArea, String handle, Integer time, Integer repetitions, Float weightLevel, Float weightEx1, Float weightEx2, Integer numberOfWorkSets) {
        this.id = id;
        this.starred = starred;
        this.points = points;
        this.personalBest = personalBest;
        this.currentPersonalBest = currentPersonalBest;
        this.createdAt = createdAt;
        this.type = type;
        this.nameHref = nameHref;
        this.focusArea = focusArea;
        this.handle = handle;
        this.time = time;
        this.repetitions = repetitions;
        this.weightLevel = weightLevel;
        this.weightEx1 = weightEx1;
        this.weightEx2 = weightEx2;
        this.numberOfWorkSets = numberOfWorkSets;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public Float getPoints() {
        return points;
    }

    public void setPoints(Float points) {
        this.points = points;
    }

    public boolean getPersonalBest() {
        return personalBest;
    }

    public void setPersonalBest(boolean personalBest) {
        this.personalBest = personalBest;
    }

    public boolean getCurrentPersonalBest() {
        return currentPersonalBest;
    }

    public void setCurrentPersonalBest(boolean currentPersonalBest) {
        this.currentPersonalBest = currentPersonalBest;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    /** Not-null value. */
    public TrainingType getType() {
        return type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setType(TrainingType type) {
        this.type = type;
    }

    /** Not-null value. */
    public String getNameHref() {
        return nameHref;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setNameHref(String nameHref) {
        this.nameHref = nameHref;
    }

    /** Not-null value. */
    public FocusArea getFocusArea() {
        return focusArea;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFocusArea(FocusArea focusArea) {
        this.focusArea = focusArea;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(Integer repetitions) {
        this.repetitions = repetitions;
    }

    public Float getWeightLevel() {
        return weightLevel;
    }

    public void setWeightLevel(Float weightLevel) {
        this.weightLevel = weightLevel;
    }

    public Float getWeightEx1() {
        return weightEx1;
    }

    public void setWeightEx1(Float weightEx1) {
        this.weightEx1 = weightEx1;
    }

    public Float getWeightEx2() {
        return weightEx2;
    }

    public void setWeightEx2(Float weightEx2) {
        this.weightEx2 = weightEx2;
    }

    public Integer getNumberOfWorkSets() {
        return numberOfWorkSets;
    }

    public void setNumberOfWorkSets(Integer numberOfWorkSets) {
        this.numberOfWorkSets = numberOfWorkSets;
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String name) {
        this.resolvedName = name;
    }
}
