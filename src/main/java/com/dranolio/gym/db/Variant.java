/*
 * Serializable holder for one VARIANT row: an optional id, required reps and idealTime ints, and
 * two nullable foreign keys, one to a barbell workout and one to a machine workout. VariantDao
 * writes and reads these fields and uses the two keys to load each workout's variant list.
 */
package com.dranolio.gym.db;

/**
 * Entity mapped to table "VARIANT".
 */
public class Variant implements java.io.Serializable {

    private Long id;
    private int reps;
    private int idealTime;
    private Long barbellWorkoutFk;
    private Long machineWorkoutFk;

    public Variant() {
    }

    public Variant(Long id) {
        this.id = id;
    }

    /**
     * The arguments come in the column order 0 to 4 that VariantDao.readEntity passes in.
     */
    public Variant(Long id, int reps, int idealTime, Long barbellWorkoutFk, Long machineWorkoutFk) {
        this.id = id;
        this.reps = reps;
        this.idealTime = idealTime;
        this.barbellWorkoutFk = barbellWorkoutFk;
        this.machineWorkoutFk = machineWorkoutFk;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getReps() {
        return reps;
    }

    public void setReps(int reps) {
        this.reps = reps;
    }

    public int getIdealTime() {
        return idealTime;
    }

    public void setIdealTime(int idealTime) {
        this.idealTime = idealTime;
    }

    public Long getBarbellWorkoutFk() {
        return barbellWorkoutFk;
    }

    public void setBarbellWorkoutFk(Long barbellWorkoutFk) {
        this.barbellWorkoutFk = barbellWorkoutFk;
    }

    public Long getMachineWorkoutFk() {
        return machineWorkoutFk;
    }

    public void setMachineWorkoutFk(Long machineWorkoutFk) {
        this.machineWorkoutFk = machineWorkoutFk;
    }

}
