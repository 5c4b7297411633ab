/*
 * Holds one exercise's values as a plain serializable object with no database or parsing logic of
 * its own. The full constructor fills every stored column: media and instruction links,
 * repetition, distance and timing numbers, points, equipment flags and two nullable foreign keys.
 * The two resolved fields are never set by a constructor and stay null until their setters run.
 * The only derived value is getNameFragment, which reads the part of nameUrl after a '#'
 * separator.
 */
package com.dranolio.gym.db;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be passed whole, for example between screens; every
 * field, including the resolved ones, is part of that serialized form.
 */
public class Exercise implements Serializable {

    private Long id;
    private String nameUrl;
    private String videoUrl;
    private String photoUrl;
    private String hiResPhotoUrl;
    private String instructionHref;
    private String machineHandle;
    /**
     * Boxed so that null can mean no repetition count; callers unboxing it must check for null
     * first.
     */
    private Integer reps;
    /**
     * Boxed like reps, so null means no distance value.
     */
    private Integer distance;
    /**
     * Boxed like reps, so null means no ideal time value.
     */
    private Integer idealTime;
    /**
     * Primitive, so an instance built with the no-argument constructor reports 0 rather than null.
     */
    private int restingTime;
    /**
     * Primitive float with a default of 0.0 when never set.
     */
    private float points;
    /**
     * The need flags below are all primitive booleans and default to false when never set.
     */
    private boolean manuallyAdjustable;
    private boolean needsBarbellWeight;
    private boolean needsPlateWeights;
    private boolean needsWeightBelt;
    private boolean needsPullUpBar;
    private boolean needsDipBar;
    private boolean needsRack;
    private boolean needsBench;
    private boolean needsMat;
    /**
     * Primitive float with a default of 0.0 when never set.
     */
    private float efficiencyFactor;
    /**
     * Nullable foreign key; null means no linked row.
     */
    private Long barbellCoupletFk;
    /**
     * Nullable foreign key like barbellCoupletFk.
     */
    private Long roundFk;

    /**
     * Not a stored column and not a constructor argument; it is null until setResolvedName is
     * called.
     */
    private String resolvedName;
    /**
     * Like resolvedName, it is null until setResolvedInstructions is called.
     */
    private String resolvedInstructions;

    /**
     * Leaves every reference field null, numbers at 0 and flags false.
     */
    public Exercise() {
    }

    /**
     * Sets only the key, so all other values start at their defaults.
     */
    public Exercise(Long id) {
        this.id = id;
    }

    /**
     * The parameter order follows the field declarations from id to roundFk. The resolved fields
     * are left null.
     */
    public Exercise(Long id, String nameUrl, String videoUrl, String photoUrl, String hiResPhotoUrl, String instructionHref,
                    String machineHandle, Integer reps, Integer distance, Integer idealTime, int restingTime,
                    float points, boolean manuallyAdjustable, boolean needsBarbellWeight,
                    boolean needsPlateWeights, boolean needsWeightBelt, boolean needsPullUpBar,
                    boolean needsDipBar, boolean needsRack, boolean needsBench, boolean needsMat,
                    float efficiencyFactor, Long barbellCoupletFk, Long roundFk) {
        this.id = id;
        this.nameUrl = nameUrl;
        this.videoUrl = videoUrl;
        this.photoUrl = photoUrl;
        this.hiResPhotoUrl = hiResPhotoUrl;
        this.instructionHref = instructionHref;
        this.machineHandle = machineHandle;
        this.reps = reps;
        this.distance = distance;
        this.idealTime = idealTime;
        this.restingTime = restingTime;
        this.points = points;
        this.manuallyAdjustable = manuallyAdjustable;
        this.needsBarbellWeight = needsBarbellWeight;
        this.needsPlateWeights = needsPlateWeights;
        this.needsWeightBelt = needsWeightBelt;
        this.needsPullUpBar = needsPullUpBar;
        this.needsDipBar = needsDipBar;
        this.needsRack = needsRack;
        this.needsBench = needsBench;
        this.needsMat = needsMat;
        this.efficiencyFactor = efficiencyFactor;
        this.barbellCoupletFk = barbellCoupletFk;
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

    public String getInstructionHref() {
        return instructionHref;
    }

    public void setInstructionHref(String instructionHref) {
        this.instructionHref = instructionHref;
    }

    public String getMachineHandle() {
        return machineHandle;
    }

    public void setMachineHandle(String machineHandle) {
        this.machineHandle = machineHandle;
    }

    public Integer getReps() {
        return reps;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getIdealTime() {
        return idealTime;
    }

    public void setIdealTime(Integer idealTime) {
        this.idealTime = idealTime;
    }

    public int getRestingTime() {
        return restingTime;
    }

    public void setRestingTime(int restingTime) {
        this.restingTime = restingTime;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    /**
     * Uses the get prefix rather than is for a boolean, matching the other flag accessors in this
     * class.
     */
    public boolean getManuallyAdjustable() {
        return manuallyAdjustable;
    }

    public void setManuallyAdjustable(boolean manuallyAdjustable) {
        this.manuallyAdjustable = manuallyAdjustable;
    }

    public boolean getNeedsBarbellWeight() {
        return needsBarbellWeight;
    }

    public void setNeedsBarbellWeight(boolean needsBarbellWeight) {
        this.needsBarbellWeight = needsBarbellWeight;
    }

    public boolean getNeedsPlateWeights() {
        return needsPlateWeights;
    }

    public void setNeedsPlateWeights(boolean needsPlateWeights) {
        this.needsPlateWeights = needsPlateWeights;
    }

    public boolean getNeedsWeightBelt() {
        return needsWeightBelt;
    }

    public void setNeedsWeightBelt(boolean needsWeightBelt) {
        this.needsWeightBelt = needsWeightBelt;
    }

    public boolean getNeedsPullUpBar() {
        return needsPullUpBar;
    }

    public void setNeedsPullUpBar(boolean needsPullUpBar) {
        this.needsPullUpBar = needsPullUpBar;
    }

    public boolean getNeedsDipBar() {
        return needsDipBar;
    }

    public void setNeedsDipBar(boolean needsDipBar) {
        this.needsDipBar = needsDipBar;
    }

    public boolean getNeedsRack() {
        return needsRack;
    }

    public void setNeedsRack(boolean needsRack) {
        this.needsRack = needsRack;
    }

    public boolean getNeedsBench() {
        return needsBench;
    }

    public void setNeedsBench(boolean needsBench) {
        this.needsBench = needsBench;
    }

    public boolean getNeedsMat() {
        return needsMat;
    }

    public void setNeedsMat(boolean needsMat) {
        this.needsMat = needsMat;
    }

    public float getEfficiencyFactor() {
        return efficiencyFactor;
    }

    public void setEfficiencyFactor(float efficiencyFactor) {
        this.efficiencyFactor = efficiencyFactor;
    }

    public Long getBarbellCoupletFk() {
        return barbellCoupletFk;
    }

    public void setBarbellCoupletFk(Long barbellCoupletFk) {
        this.barbellCoupletFk = barbellCoupletFk;
    }

    public Long getRoundFk() {
        return roundFk;
    }

    public void setRoundFk(Long roundFk) {
        this.roundFk = roundFk;
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    public String getResolvedInstructions() {
        return resolvedInstructions;
    }

    public void setResolvedInstructions(String resolvedInstructions) {
        this.resolvedInstructions = resolvedInstructions;
    }

    /**
     * Splits on '#' and returns element 1, the text between the first and second '#'. For "a#b#c"
     * this gives "b", and for "#b" it gives "b". A nameUrl without a '#', or one such as "a#"
     * whose trailing empty part split drops, throws ArrayIndexOutOfBoundsException. A null nameUrl
     * throws NullPointerException.
     */
    public String getNameFragment() {
        return nameUrl.split("#")[1];
    }
}
