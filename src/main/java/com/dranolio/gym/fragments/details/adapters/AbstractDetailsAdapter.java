/*
 * Base RecyclerView adapter for workout detail lists: it turns each of five integer view types
 * into a freshly built row view wrapped in the fragment's DetailsVH holder, and leaves item
 * counts, binding and resuming to subclasses. It holds its fragment only weakly. Taps on video
 * rows go through VideoRowClickListener instances to the one VideoRowClickedListener set on the
 * adapter. The save and restore hooks are empty so that subclasses with state can override them.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.views.WorkoutDetailPauseRow;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.lang.ref.WeakReference;

public abstract class AbstractDetailsAdapter extends RecyclerView.Adapter<AbstractWorkoutDetailFragment.DetailsVH> {

    /**
     * View type codes that onCreateViewHolder switches on; any other value makes that method
     * throw.
     */
    protected static final int ROUND_HEADER_VIEW = 1;
    protected static final int PAUSE_VIEW = 2;
    protected static final int VIDEO_ROW = 3;
    protected static final int SEPARATOR = 4;
    protected static final int PAUSE_TO_END_VIEW = 5;

    /**
     * Weak so the adapter does not keep the fragment alive; get() returns null once the fragment
     * has been collected.
     */
    protected final WeakReference<AbstractVideoEnabledFragment> videoFragmentRef;
    /**
     * Read at click time by VideoRowClickListener, so replacing it through setListener also
     * affects rows that are already bound.
     */
    protected VideoRowClickedListener listener;

    public void setListener(VideoRowClickedListener listener) {
        this.listener = listener;
    }

    public AbstractDetailsAdapter(AbstractVideoEnabledFragment fragment) {
        videoFragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public AbstractWorkoutDetailFragment.DetailsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Every row gets full width, and all but the separator wrap their content height; both
        // pause row kinds also get the items background colour.
        switch (+viewType) {
            case PAUSE_VIEW:
                view = new WorkoutPauseRow(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.backgroundItems));
                break;
            case VIDEO_ROW:
                view = new WorkoutVideoRow(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;

            case ROUND_HEADER_VIEW:
                view = new WorkoutRoundContainer(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case SEPARATOR:
                // The separator is a plain ImageView styled through a themed context, with a fixed
                // height read in pixels from the separatorHeight dimension.
                view = new ImageView(new ContextThemeWrapper(parent.getContext(), R.style.Separator));
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getResources().getDimensionPixelSize(R.dimen.separatorHeight)));

                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.separatorColor));
                break;
            case PAUSE_TO_END_VIEW:
                view = new WorkoutDetailPauseRow(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.backgroundItems));
                break;
            default:
                // Reached for any view type outside 1 to 5.
                throw new IllegalArgumentException("Unknown view type");
        }

        return new AbstractWorkoutDetailFragment.DetailsVH(view);
    }

    /**
     * No-op hooks for subclasses that keep state across configuration changes.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public abstract void resumeWorkout();

    public interface VideoRowClickedListener {
        void onVideoRowClicked(int position);
    }

    /**
     * Captures one adapter position when created, and on each click passes it to the adapter's
     * listener field as it stands at that moment, so that field must be non-null by the time a row
     * is tapped.
     */
    public class VideoRowClickListener implements View.OnClickListener {

        private final int totalPosition;

        public VideoRowClickListener(int gridPosition) {
            this.totalPosition = gridPosition;
        }


        @Override
        public void onClick(View v) {
            AbstractDetailsAdapter.this.listener.onVideoRowClicked(totalPosition);
        }
    }
}
