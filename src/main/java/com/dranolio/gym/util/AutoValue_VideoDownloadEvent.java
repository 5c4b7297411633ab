/*
 * Value class for VideoDownloadEvent holding a success flag and a URL. Equality and hash code are
 * built from both fields.
 */
package com.dranolio.gym.util;

final class AutoValue_VideoDownloadEvent extends VideoDownloadEvent {

    private final boolean success;
    private final String url;

    AutoValue_VideoDownloadEvent(
            boolean success,
            String url) {
        this.success = success;
        // Rejecting a null url here lets equals and hashCode call url methods without null checks.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "VideoDownloadEvent{"
                + "success=" + success + ", "
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoDownloadEvent) {
            VideoDownloadEvent that = (VideoDownloadEvent) o;
            // Any VideoDownloadEvent subclass can compare equal, because the other side is read
            // through its accessors rather than its fields.
            return (this.success == that.success())
                 && (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses 1231 for true and 1237 for false. For example, with success true, h goes from 1 to
        // 1000003 and then to 1000003 ^ 1231 = 1001100, before the next multiply wraps on int
        // overflow.
        h ^= this.success ? 1231 : 1237;
        h *= 1000003;
        h ^= this.url.hashCode();
        return h;
    }

}
