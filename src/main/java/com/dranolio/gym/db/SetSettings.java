/*
 * Holds a repetition count and a percentOneRm value, linked to another row through versionFk. It
 * is a plain serializable value object with no DAO session, so it has no relation getters or
 * active-entity methods.
 */
package com.dranolio.gym.db;

import java.io.Serializable;

public class SetSettings implements Serializable {

    private Long id;
    private int repetitions;
    private float percentOneRm;
    /**
     * A primitive long, so an instance built without it reports 0 rather than null.
     */
    private long versionFk;

    public SetSettings() {
    }

    public SetSettings(Long id) {
        this.id = id;
    }

    public SetSettings(Long id, int repetitions, float percentOneRm, long versionFk) {
        this.id = id;
        this.repetitions = repetitions;
        this.percentOneRm = percentOneRm;
        this.versionFk = versionFk;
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

    public float getPercentOneRm() {
        return percentOneRm;
    }

    public void setPercentOneRm(float percentOneRm) {
        this.percentOneRm = percentOneRm;
    }

    public long getVersionFk() {
        return versionFk;
    }

    public void setVersionFk(long versionFk) {
        this.versionFk = versionFk;
    }

}
