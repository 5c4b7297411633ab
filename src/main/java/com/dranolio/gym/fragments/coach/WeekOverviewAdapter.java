/*
 * Turns a coaching week into a vertical list with one row per day, followed by a single footer row
 * for finishing the week. setData works out an ItemState for every day once, and onBindViewHolder
 * reads those states to choose each DayView's look, its lit connector lines and its click handler.
 * Clicks go out through ActiveDayClickedListener. The footer checks for a listener at click time,
 * but a day row gets its click handler only if a listener is already set when the row is bound.
 */
package com.dranolio.gym.fragments.coach;

import android.view.View;

import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.CoachWeek;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.views.coach.DayView;
import com.dranolio.gym.views.coach.FinishWeekButton;

import java.util.ArrayList;
import java.util.List;

public class WeekOverviewAdapter extends CoachOverviewBaseAdapter {

    /**
     * Receives the footer click and day-row clicks; dayClicked gets the current week number and
     * the zero-based row position.
     */
    public static interface ActiveDayClickedListener {
        public void finishWeekClicked();

        public void dayClicked( int weekNumber, int dayNumber );
    }

    protected CoachWeek coachWeek;
    /**
     * Holds one entry per day, in the same order as coachWeek's day list, so an index here equals
     * an adapter position in onBindViewHolder.
     */
    protected List<ItemState> itemStates = new ArrayList<ItemState>();

    private ActiveDayClickedListener listener;

    public void setListener( ActiveDayClickedListener listener ) {
        this.listener = listener;
    }

    public void setData( CoachWeek coachWeek ) {
        this.coachWeek = coachWeek;
        // Both branches clear the old states, so passing null leaves an empty list whose item
        // count is zero.
        if ( coachWeek != null ) {
            itemStates.clear();
            calculateItemStates();
        } else {
            itemStates.clear();
        }
        notifyDataSetChanged();
    }

    private void calculateItemStates() {
        // The flag stays true until the first day that is not completed. Earlier completed days
        // are linked by lit lines, and that first open day becomes active. Later open days stay
        // inactive. For days [done, done, open, open]: day 0 is active, day 1 lights its top line
        // and day 0's bottom line, day 2 becomes active with both links to day 1 lit, and day 3 is
        // inactive.
        boolean hasNotCompletedItem = true;
        for ( int i = 0; i < coachWeek.getCoachDayList().size(); ++i ) {
            ItemState itemState = new ItemState();
            itemState.completed = calculateCompletedDayWithoutWarmUp( coachWeek.getCoachDayList().get( i ) );
            itemState.lowerLineActivated = false;

            if ( i == 0 ) {
                itemState.active = true;
                itemState.upperLineActivated = false;
            }

            if ( itemState.completed ) {
                if ( hasNotCompletedItem && i > 0 ) {
                    itemState.upperLineActivated = true;
                    // Safe to index i - 1 here because the previous state was added in the prior
                    // iteration.
                    itemStates.get( i - 1 ).lowerLineActivated = true;
                }
            } else if ( hasNotCompletedItem ) {
                itemState.active = true;
                itemState.upperLineActivated = true;
                if ( i > 0 ) {
                    itemStates.get( i - 1 ).lowerLineActivated = true;
                }
                hasNotCompletedItem = false;
            } else {
                itemState.active = false;
            }

            itemStates.add( itemState );
        }
    }

    /**
     * Skips the first and last training and checks only those in between. A day with 5 trainings
     * checks indexes 1 to 3, and a day with two or fewer has nothing to check and counts as
     * completed.
     */
    private boolean calculateCompletedDayWithoutWarmUp( CoachDay day ) {
        for ( int i = 1; i < day.getCoachDayTrainingList().size() - 1; ++i ) {
            if ( !day.getCoachDayTrainingList().get( i ).getCompleted() ) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onBindViewHolder( CoachOverviewAdapterVH holder, final int position ) {
        // This is the footer row; it shows the number of the week that will follow, which is the
        // current week number plus one.
        if ( position == getItemCount() - 1 ) {
            FinishWeekButton finishWeekView = (FinishWeekButton) holder.itemView;
            finishWeekView.setWeek( coachWeek.getCurrentWeekNr() + 1 );
            finishWeekView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( listener != null ) {
                        listener.finishWeekClicked();
                    }
                }
            } );
        } else {
            CoachDay coachDay = coachWeek.getCoachDayList().get( position );

            final DayView dayView = (DayView) holder.itemView;
            // The row may be recycled from another position, so its earlier look is cleared before
            // the new state is applied.
            dayView.reset();

            ItemState itemState = itemStates.get( position );

            if ( itemState.active ) {
                dayView.setDataForActiveDay( coachDay );
            } else {
                dayView.setData( coachDay );
            }

            dayView.setStepNumber( position + 1 );

            if ( position == 0 ) {
                dayView.setIsFirst();
            } else if ( position == getItemCount() - 2 ) {
                dayView.setIsLast();
            } else {
                dayView.setIsInMiddle();
            }

            dayView.setTopLineActive( itemState.upperLineActivated );
            dayView.setBottomLineActive( itemState.lowerLineActivated );

            // remove possible leftover onclick listeners
            dayView.setOnClickListener( null );

            // Completed wins over active, so a finished first row shows as completed even though
            // the first state is always marked active.
            if ( !itemState.completed ) {
                if ( itemState.active ) {
                    dayView.setActiveItem();
                } else {
                    dayView.setInFuture();
                }
            } else {
                dayView.setAlreadyCompleted();
            }

            if ( listener != null ) {
                dayView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // The position is passed as the day number, so days count from zero here
                        // while setStepNumber shows them from one.
                        listener.dayClicked( coachWeek.getCurrentWeekNr(), position );
                    }
                } );
            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns one row per day plus the footer, so a week with no days still shows the footer.
        return coachWeek != null ? coachWeek.getCoachDayList().size() + 1 : 0;
    }

    @Override
    public int getItemViewType( int position ) {
        // the last item is the finish week footer
        if ( position == getItemCount() - 1 ) {
            // Code that creates view holders must use these values to inflate a FinishWeekButton
            // or a DayView, because onBindViewHolder casts itemView to one of those types.
            return 2;
        } else {
            return 1;
        }
    }
}
