/*
 * Holder for one VIDEO row: a nullable id, the url of the video, a download id and a flag for
 * whether that download has finished. downloadId and downloadFinished are primitives, so a Video
 * made with the empty or id-only constructor starts with 0 and false.
 */
package com.dranolio.gym.db;

/**
 * Entity mapped to table "VIDEO".
 */
public class Video {

    private Long id;
    private String url;
    private long downloadId;
    private boolean downloadFinished;

    public Video() {
    }

    public Video(Long id) {
        this.id = id;
    }

    public Video(Long id, String url, long downloadId, boolean downloadFinished) {
        this.id = id;
        this.url = url;
        this.downloadId = downloadId;
        this.downloadFinished = downloadFinished;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public boolean getDownloadFinished() {
        return downloadFinished;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

}
