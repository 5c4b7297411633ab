/*
 * Row actions that a video list owner handles, each identified by the row's list position.
 */
package com.dranolio.gym.fragments;

public interface VideoOperationsListener {

    public void deleteVideo(int position);

    public void downloadVideo(int position);

    public void playVideo(int position);
}
