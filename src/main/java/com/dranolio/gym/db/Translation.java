/*
 * Plain holder for one TRANSLATION row: a nullable row id plus a key and its translated text,
 * either of which may be null. TranslationDao fills and reads it through these getters and
 * setters.
 */
package com.dranolio.gym.db;

/**
 * Entity mapped to table "TRANSLATION".
 */
public class Translation {

    private Long id;
    private String key;
    private String translation;

    public Translation() {
    }

    public Translation(Long id) {
        this.id = id;
    }

    public Translation(Long id, String key, String translation) {
        this.id = id;
        this.key = key;
        this.translation = translation;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

}
