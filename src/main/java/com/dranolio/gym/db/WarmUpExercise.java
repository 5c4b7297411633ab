/*
 * Holds one warm-up exercise as a serializable value object. Its persisted fields mirror the
 * WARM_UP_EXERCISE columns, and roundFk ties it to its parent round.
 */
package com.dranolio.gym.db;

import java.io.Serializable;

public class WarmUpExercise implements Serializable {

    /**
     * Null until the entity is inserted, when the DAO writes the SQLite row id back into it.
     */
    private Long id;
    private String nameUrl;
    /**
     * Boxed so that null can stand for a NULL column. The DAO stores true as 1 and false as 0.
     */
    private Boolean eachSide;
    private String repsAndDuration;
    private String videoUrl;
    private String photoUrl;
    private String hiResPhotoUrl;
    /**
     * Nullable like the REPS column. restingTime, by contrast, is a primitive mapped to a NOT NULL
     * column, so it defaults to 0 when never set.
     */
    private Integer reps;
    private int restingTime;
    /**
     * Id of the owning Round row. WarmUpExerciseDao._queryRound_WarmUpExerciseList selects
     * exercises by this value.
     */
    private long roundFk;
    /**
     * Not mapped to any column, so the DAO neither saves nor sets it. A freshly loaded entity has
     * it null, while reloading into an existing instance keeps the old value.
     */
    private String resolvedName;

    public WarmUpExercise() {
    }

    public WarmUpExercise(Long id) {
        this.id = id;
    }

    public WarmUpExercise(Long id, String nameUrl, Boolean eachSide, String repsAndDuration, String videoUrl, String photoUrl, String hiResPhotoUrl, Integer reps, int restingTime, long roundFk) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.eachSide = eachSide;
        this.repsAndDuration = repsAndDuration;
        this.videoUrl = videoUrl;
        this.photoUrl = photoUrl;
        this.hiResPhotoUrl = hiResPhotoUrl;
        this.reps = reps;
        this.restingTime = restingTime;
        this.roundFk = roundFk;
    }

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

    public Boolean getEachSide() {
        return eachSide;
    }

    public void setEachSide(Boolean eachSide) {
        this.eachSide = eachSide;
    }

    public String getRepsAndDuration() {
        return repsAndDuration;
    }

    public void setRepsAndDuration(String repsAndDuration) {
        this.repsAndDuration = repsAndDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getHiResPhotoUrl() {
        return hiResPhotoUrl;
    }

    public void setHiResPhotoUrl(String hiResPhotoUrl) {
        this.hiResPhotoUrl = hiResPhotoUrl;
    }

    public Integer getReps() {
        return reps;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public int getRestingTime() {
        return restingTime;
    }

    public void setRestingTime(int restingTime) {
        this.restingTime = restingTime;
    }

    public long getRoundFk() {
        return roundFk;
    }

    public void setRoundFk(long roundFk) {
        this.roundFk = roundFk;
    }
    
    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

}
