/*
 * Base RecyclerView adapter that builds the views for two row kinds: a DayView row and a
 * FinishWeekButton row. Subclasses supply the item count, the binding and getItemViewType, which
 * returns one of the two type ids below so that onCreateViewHolder knows which view to build. Both
 * views are created in code, fill the parent's width and wrap their content's height.
 */
package com.dranolio.gym.fragments.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.gym.views.coach.DayView;
import com.dranolio.gym.views.coach.FinishWeekButton;

public abstract class CoachOverviewBaseAdapter
        extends RecyclerView.Adapter<CoachOverviewBaseAdapter.CoachOverviewAdapterVH> {

    /**
     * Subclasses must return only these ids from getItemViewType, because any other value makes
     * onCreateViewHolder throw.
     */
    protected static final int DAY_VIEW = 1;
    protected static final int FINISH_OVERVIEW_VIEW = 2;

    @Override
    public CoachOverviewAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case DAY_VIEW:
                final DayView dayView = new DayView(parent.getContext());
                dayView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                view = dayView;
                break;

            case FINISH_OVERVIEW_VIEW:
                final FinishWeekButton finishButton = new FinishWeekButton(parent.getContext());
                finishButton.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                view = finishButton;
                // Returns early with its own holder, which gives the same result as falling
                // through to the shared construction below.
                return new CoachOverviewAdapterVH(view);

            default:
                throw new IllegalArgumentException("Unknown view type");
        }

        final CoachOverviewAdapterVH coachOverviewAdapterVH = new CoachOverviewAdapterVH(view);
        return coachOverviewAdapterVH;
    }

    /**
     * A plain holder with no cached children. Binding code casts itemView to DayView or
     * FinishWeekButton according to the view type.
     */
    protected static class CoachOverviewAdapterVH extends RecyclerView.ViewHolder {
        public CoachOverviewAdapterVH(View itemView) {
            super(itemView);
        }
    }
}
