/*
 * Contract for a row showing video download state and forwarding download or play taps.
 */
package com.dranolio.gym.views;

public interface ExerciseVideoRow {
	void setNeedsDownloadFirst(boolean needsDownload);

	void setDownloading();

	void setDownloadPlayButtonClickListener(
		WorkoutVideoRow.WorkoutVideoRowListener workoutVideoRowClickListener);
}
