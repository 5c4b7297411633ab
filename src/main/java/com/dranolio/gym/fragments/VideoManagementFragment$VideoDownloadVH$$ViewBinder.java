/*
 * Fills six view fields of a video row holder and attaches three debounced click handlers. The
 * download and remove icons are both stored and clickable. videoFrame is clickable but not stored,
 * and playButton is stored but gets no listener here, so taps on the play area reach the holder
 * only through videoFrame. unbind nulls the six stored fields.
 */
package com.dranolio.gym.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class VideoManagementFragment$VideoDownloadVH$$ViewBinder<T extends VideoManagementFragment.VideoDownloadVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.videoThumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.videoThumbnail, "field 'thumbnail'");
    view = finder.findRequiredView(source, R.id.downloadProgress, "field 'downloadProgressBar'");
    target.downloadProgressBar = finder.castView(view, R.id.downloadProgress, "field 'downloadProgressBar'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.round_icon_action_download, "field 'downloadImage' and method 'downloadVideo'");
    target.downloadImage = finder.castView(view, R.id.round_icon_action_download, "field 'downloadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadVideo();
      }
    });
    // The same view is used twice: cast into deleteImage and given a listener that calls
    // deleteVideo, which forwards the row position to the fragment.
    view = finder.findRequiredView(source, R.id.round_icon_action_remove, "field 'deleteImage' and method 'deleteVideo'");
    target.deleteImage = finder.castView(view, R.id.round_icon_action_remove, "field 'deleteImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.playButton = finder.castView(view, R.id.playButton, "field 'playButton'");
    // A videoFrame tap calls downloadPlayButton, which does something only after a row listener
    // has been set on the holder.
    view = finder.findRequiredView(source, R.id.videoFrame, "method 'downloadPlayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadPlayButton();
      }
    });
  }

  /**
   * Listeners stay attached to the views, and only the six field references are released.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.thumbnail = null;
    target.downloadProgressBar = null;
    target.downloadImage = null;
    target.deleteImage = null;
    target.playButton = null;
  }
}
