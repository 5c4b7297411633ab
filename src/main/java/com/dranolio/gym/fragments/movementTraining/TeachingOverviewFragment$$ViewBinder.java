/*
 * Looks up the overview fragment's six views in an inflated layout and casts each into its field.
 * It routes clicks on the image container to startDownloadPlayback. unbind clears those same
 * fields so the views can be released.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class TeachingOverviewFragment$$ViewBinder<T extends TeachingOverviewFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view;

    // Each lookup fails if the id is absent from the layout, and each cast fails if the view has
    // another type, so layout edits must keep these ids and types.
    view = (View)finder.findRequiredView(source, R.id.videoThumbnail, "field 'videoThumbnail'");
    target.videoThumbnail = ((ImageView)finder.castView(view, R.id.videoThumbnail, "field 'videoThumbnail'"));
    view = (View)finder.findRequiredView(source, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    target.downloadPlayButton = ((ImageView)finder.castView(view, R.id.downloadPlayButton, "field 'downloadPlayButton'"));
    view = (View)finder.findRequiredView(source, R.id.downloadProgress, "field 'downloadProgressBar'");
    target.downloadProgressBar = ((ProgressBar)finder.castView(view, R.id.downloadProgress, "field 'downloadProgressBar'"));
    view = (View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = ((RecyclerView)finder.castView(view, R.id.recyclerView, "field 'recyclerView'"));
    view = (View)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = ((ScrollView)finder.castView(view, R.id.scrollView, "field 'scrollView'"));
    view = (View)finder.findRequiredView(source, R.id.imageContainer, "field 'imageContainer' and method 'startDownloadPlayback'");
    target.imageContainer = ((FrameLayout)finder.castView(view, R.id.imageContainer, "field 'imageContainer'"));
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // start two downloads or plays.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.startDownloadPlayback();
      }
    });
  }

  /**
   * Only the view fields are nulled; movementTraining, videoManager and endpointConfig keep their
   * values.
   */
  public void unbind(T target)
  {
    target.videoThumbnail = null;
    target.downloadPlayButton = null;
    target.downloadProgressBar = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.imageContainer = null;
  }
}
