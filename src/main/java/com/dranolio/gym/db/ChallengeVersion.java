/*
 * Holds one CHALLENGE_VERSION row as plain fields: id, volume, percentOfOneRm and challengeFk,
 * which ChallengeVersionDao binds and reads by column position. It keeps no session, so it has no
 * lazy relations or active delete/update methods.
 */
package com.dranolio.gym.db;

/**
 * Entity mapped to table "CHALLENGE_VERSION".
 */
public class ChallengeVersion implements java.io.Serializable {

    private Long id;
    private int volume;
    private float percentOfOneRm;
    /**
     * Boxed so it can be null; the DAO stores null as a NULL CHALLENGE_FK, and the parent lookup
     * matches rows by this value.
     */
    private Long challengeFk;

    public ChallengeVersion() {
    }

    public ChallengeVersion(Long id) {
        this.id = id;
    }

    public ChallengeVersion(Long id, int volume, float percentOfOneRm, Long challengeFk) {
        this.id = id;
        this.volume = volume;
        this.percentOfOneRm = percentOfOneRm;
        this.challengeFk = challengeFk;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public float getPercentOfOneRm() {
        return percentOfOneRm;
    }

    public void setPercentOfOneRm(float percentOfOneRm) {
        this.percentOfOneRm = percentOfOneRm;
    }

    public Long getChallengeFk() {
        return challengeFk;
    }

    public void setChallengeFk(Long challengeFk) {
        this.challengeFk = challengeFk;
    }

}
