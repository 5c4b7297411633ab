/*
 * Lists the trainings of one coach day as numbered DayView rows, followed by a single
 * FinishWeekButton row. setData stores the day and a one-based day number, then
 * calculateItemStates derives per-row flags (completed, active, connector lines) into itemStates
 * before notifying. onBindViewHolder reads those flags by position. Clicks go to one
 * StepClickedListener: a row that is not completed reports its position, and the finish button
 * reports finishDayClicked. setData must run before any binding, because binding dereferences
 * coachDay and itemStates.
 */
package com.dranolio.gym.fragments.coach;

import android.view.View;

import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.views.coach.DayView;
import com.dranolio.gym.views.coach.FinishWeekButton;

import java.util.ArrayList;
import java.util.List;

public class DayOverviewAdapter extends CoachOverviewBaseAdapter {

    private CoachDay coachDay;
    private List<ItemState> itemStates;
    private int currentDay = 0;

    @Override
    public void onBindViewHolder(CoachOverviewAdapterVH holder, final int position) {
        // The last position is always the finish button, matching the extra slot counted in
        // getItemCount.
        if (position == getItemCount() - 1) {
            // The button is enabled only when every training of the day is completed. An empty
            // training list leaves it enabled.
            boolean complete = true;
            for (CoachDayTraining coachDayTraining : coachDay.getCoachDayTrainingList()) {
                if (!coachDayTraining.getCompleted()) {
                    complete = false;
                }
            }
            FinishWeekButton finishButton = (FinishWeekButton) holder.itemView;
            finishButton.setEnabled(complete);
            finishButton.setDay(currentDay);
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.finishDayClicked();
                    }
                }
            });
        } else {
            DayView dayView = (DayView) holder.itemView;
            // Step numbers are one-based, so position 0 shows step 1.
            dayView.setStepNumber(position + 1);
            dayView.setStaticDayLabelVisible(false);
            CoachDayTraining coachDayTraining = coachDay.getCoachDayTrainingList().get(position);
            ItemState state = itemStates.get(position);

            if (state.active) {
                dayView.setDataForActiveSlot(coachDayTraining, true);
            } else {
                dayView.setData(coachDayTraining, true);
            }

            // The order of these checks matters. With one training there are 2 rows, so position 0
            // is also count-2, but it is marked first, not last.
            if (position == 0) {
                dayView.setIsFirst();
            } else if (position == getItemCount() - 2) {
                dayView.setIsLast();
            } else {
                dayView.setIsInMiddle();
            }


            // The lines in the dayView show how an item is connected to the previous and
            // next items in the RecyclerView.
            dayView.setTopLineActive(state.upperLineActivated);
            dayView.setBottomLineActive(state.lowerLineActivated);

            // Clears any listener left over from a recycled view, so completed rows stay
            // unclickable.
            dayView.setOnClickListener(null);

            if (state.completed) {
                dayView.setAlreadyCompleted();
            } else {
                if (state.active) {
                    dayView.setActiveItem();
                } else {
                    dayView.setInFuture();
                }

                // The captured final position is the index at bind time, and it indexes the
                // training list directly.
                dayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.stepClicked(position);
                        }
                    }
                });
            }
        }
    }

    private StepClickedListener listener;

    public interface StepClickedListener {
        void stepClicked(int adapterPos);

        void finishDayClicked();
    }

    public void setListener(StepClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Zero before setData. Otherwise, 5 trainings give 6 rows, with the button at position 5.
     */
    @Override
    public int getItemCount() {
        return coachDay == null ? 0 : coachDay.getCoachDayTrainingList().size() + 1; // +1 for the finish button
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? FINISH_OVERVIEW_VIEW : DAY_VIEW;
    }

    public void setData(CoachDay coachDay, int currentDay) {
        this.coachDay = coachDay;
        // The finish button receives the index plus one; for example, an index of 0 is passed as
        // 1.
        this.currentDay = currentDay + 1;

        // Created once and reused; calculateItemStates clears it on each call.
        if (itemStates == null) {
            itemStates = new ArrayList<>();
        }

        calculateItemStates();

        notifyDataSetChanged();
    }

    /**
     * Walks the trainings once and appends one ItemState per training, in order. Lines connect
     * each completed item up to and including the first incomplete one. The active item is the one
     * just after the completed run. Example: completed = [yes, yes, no, no]. Row 0 gets a lower
     * line, row 1 gets both lines, row 2 gets an upper line, and activeIndex ends at 2, so row 2
     * is active.
     */
    private void calculateItemStates() {
        itemStates.clear();

        // Stays true until the first incomplete item is reached. While it is true, each item links
        // its upper line to the previous item's lower line.
        boolean firstIncompleteItemFound = true;
        boolean allPrevCompleted = false;
        int activeIndex = 0;

        for (int i = 0; i < coachDay.getCoachDayTrainingList().size(); i++) {
            CoachDayTraining coachDayTraining = coachDay.getCoachDayTrainingList().get(i);
            ItemState state = new ItemState();
            state.active = false;
            state.completed = coachDayTraining.getCompleted();
            state.lowerLineActivated = false;
            state.upperLineActivated = false;

            if (i == 0) {
                state.upperLineActivated = false;
            }

            if (state.completed) {
                if (i == 0 || i == 1) {
                    allPrevCompleted = true;
                }

                if (firstIncompleteItemFound && i > 0) {
                    state.upperLineActivated = true;
                    // Reaching back to index i-1 is valid because states are appended in list
                    // order and i > 0 here.
                    itemStates.get(i - 1).lowerLineActivated = true;
                }

                if (allPrevCompleted) {
                    activeIndex = i + 1;
                }
            } else {
                if (firstIncompleteItemFound) {
                    state.upperLineActivated = true;
                    if (i > 0) {
                        itemStates.get(i - 1).lowerLineActivated = true;
                    }
                    // Later items never get lines, whether or not they are completed.
                    firstIncompleteItemFound = false;
                }

                if (i > 0) {
                    allPrevCompleted = false;
                }
            }

            itemStates.add(state);
        }

        // When every training is completed, activeIndex equals the size, so no row is marked
        // active.
        if (activeIndex < itemStates.size()) {
            itemStates.get(activeIndex).active = true;
        }
    }
}
