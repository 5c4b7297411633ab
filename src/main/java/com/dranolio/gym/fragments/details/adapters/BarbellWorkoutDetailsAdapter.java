/*
 * Lays out a list of rounds as a flat list of rows and tracks the active round. setData may repeat
 * the whole round list once per variant rep. getItemCount then expands each round into a header,
 * its exercise rows with optional pauses and a separator; it repeats these rows for the round's
 * own reps and adds a round pause after them. Each repetition is one total round: its start
 * position is kept in roundStartIndexLookup, and nrTotalRounds counts them. activeRound indexes
 * total rounds; only rows of that round are enabled, and activeNextRound and tryToRevertRound move
 * it, rebind the affected range and return the new round's start position.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.os.Bundle;

import com.dranolio.gym.data.BarbellWorkoutParams;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.util.ArrayList;
import java.util.List;

public class BarbellWorkoutDetailsAdapter extends AbstractDetailsAdapter {
    /**
     * Bundle key for the saved active round.
     */
    private static final String BW_DETAILS_ADAPTER_ACTIVE_ROUND = "bw_details_adapter_active_round";
    protected List<Round> rounds;
    protected List<AdapterItemLookup> itemLookup;
    /**
     * Cached item count; null means the lookups must be built again.
     */
    protected Integer nrItems = null;
    /**
     * Sum of every round's reps, filled by getItemCount; it is 0 before that.
     */
    protected int nrTotalRounds = 0;
    /**
     * Position of each total round's header, indexed by total round number.
     */
    protected List<Integer> roundStartIndexLookup = new ArrayList<>();
    protected int activeRound = 0;

    public BarbellWorkoutDetailsAdapter(
            AbstractVideoEnabledFragment parent) {
        super(parent);
    }

    /**
     * With more than one variant rep the whole list is repeated in order; e.g. rounds A,B with 3
     * reps become A,B,A,B,A,B.
     */
    public void setData(List<Round> rounds, BarbellWorkoutParams params) {
        if (params.variant().getReps() == 1) {
            this.rounds = rounds;
        } else {
            this.rounds = new ArrayList<>(rounds.size() * params.variant().getReps());
            for (int rep=0; rep< params.variant().getReps(); rep++) {
                this.rounds.addAll(rounds);
            }
        }

        if (itemLookup == null) {
            // The capacity reads the first round's exercises, so the passed list must not be
            // empty; later calls reuse and clear the same list.
            itemLookup = new ArrayList<>(rounds.size() * rounds.get(0).getExerciseList().size());
        } else {
            itemLookup.clear();
        }

        nrItems = null;
        nrTotalRounds = 0;
        roundStartIndexLookup.clear();
        activeRound = 0;
    }


    @Override
    public void onBindViewHolder(AbstractWorkoutDetailFragment.DetailsVH holder, final int position) {
        AdapterItemLookup item = itemLookup.get(position);

        switch (item.viewType()) {
            case ROUND_HEADER_VIEW: // round header
                WorkoutRoundContainer header = (WorkoutRoundContainer) holder.itemView;
                // Shows the total round number against the total count, counting every rep of
                // every round.
                header.setCurrentRound(item.totalRoundIndex(), nrTotalRounds);
                break;
            case PAUSE_VIEW: // pause
                WorkoutPauseRow pause = (WorkoutPauseRow) holder.itemView;
                int length;
                if (item.exerciseIndex() != null) {
                    // A pause after an exercise, not after the round
                    Exercise exercise = rounds.get(item.roundIndex()).getExerciseList().get(item.exerciseIndex());
                    length = exercise.getRestingTime();
                } else {
                    // A pause that is not after an exercise, but after the round
                    Round round = rounds.get(item.roundIndex());
                    length = round.getRestingTime();
                }

                pause.setPauseLength(length);
                // A pause is enabled only when it carries a total round index equal to
                // activeRound; the round pause added after the reps is created without one.
                boolean enabled = item.totalRoundIndex() != null && item.totalRoundIndex() == activeRound;
                pause.setEnabled(enabled);
                break;
            case VIDEO_ROW: // exercise
                WorkoutVideoRow videoRow = (WorkoutVideoRow) holder.itemView;
                Exercise exercise = rounds.get(item.roundIndex()).getExerciseList().get(item.exerciseIndex());
                videoRow.setContent(exercise, videoRow.getContext());
                // Video rows of the active total round are enabled and clickable; the listener
                // carries the total round index.
                enabled = item.totalRoundIndex() == activeRound;
                videoRow.setEnabled(enabled);
                if (listener != null) {
                    if (enabled) {
                        videoRow.setWorkoutPartClickedListener(
                                new VideoRowClickListener(item.totalRoundIndex()));
                    } else {
                        videoRow.setWorkoutPartClickedListener(null);
                    }
                }

                if (videoFragmentRef.get() != null) {
                    videoFragmentRef.get().registerVideoRowWithUrl(videoRow, exercise.getVideoUrl());
                }

                break;
        }
    }

    /**
     * Builds the lookups once per setData and caches the count; binding, activeNextRound and the
     * round queries all depend on the lists it fills.
     */
    @Override
    public int getItemCount() {
        if (nrItems != null) {
            return nrItems;
        }
        nrItems = 0;

        // Template rows for one round, copied once per rep below.
        List<AdapterItemLookup> roundItemLookup = new ArrayList<>();

        int totalRoundIndex = 0;
        for (int roundNr = 0; roundNr < rounds.size(); roundNr++) {
            roundItemLookup.clear();

            roundItemLookup.add(AdapterItemLookup.create(ROUND_HEADER_VIEW, roundNr, totalRoundIndex, null));

            Round round = rounds.get(roundNr);
            for (int exNr = 0; exNr<round.getExerciseList().size(); exNr++) {
                roundItemLookup.add(AdapterItemLookup.create(VIDEO_ROW, roundNr, totalRoundIndex, exNr));

                Exercise exercise = round.getExerciseList().get(exNr);
                // An exercise gets a pause row after it only when its resting time is positive.
                if (exercise.getRestingTime() > 0) {
                    roundItemLookup.add(AdapterItemLookup.create(PAUSE_VIEW, roundNr, null, exNr));
                }

            }

            // closing item of the round
            roundItemLookup.add(AdapterItemLookup.create(SEPARATOR, null, null, null));

            nrTotalRounds += round.getReps();

            for (int rep = 0; rep<round.getReps(); rep++) {
                // Each rep becomes one total round: its start position is recorded and the
                // template is copied with that rep's total round index. E.g. a first round with 3
                // reps and 5 template rows adds starts 0, 5 and 10.
                roundStartIndexLookup.add(itemLookup.size());

                for(int lookupIndex = 0; lookupIndex< roundItemLookup.size(); lookupIndex++) {
                    itemLookup.add(AdapterItemLookup.getWithUpdatedCurrentRound(roundItemLookup.get(lookupIndex), totalRoundIndex));
                }
                totalRoundIndex++;
            }

            // The round pause follows all reps of a round once, not each rep.
            if (round.getRestingTime() > 0) {
                nrItems++;
                itemLookup.add(AdapterItemLookup.create(PAUSE_VIEW, roundNr, null, null));
            }
        }



        // The list never ends on a pause: a trailing round pause is removed, or else the exercise
        // pause just before the final separator.
        if (itemLookup.get(itemLookup.size() -1).viewType() == PAUSE_VIEW) {
            itemLookup.remove(itemLookup.size() - 1);
        } else if (itemLookup.get(itemLookup.size() - 2).viewType() == PAUSE_VIEW) {
            itemLookup.remove(itemLookup.size() - 2);
        }

        nrItems = itemLookup.size();
        return nrItems;
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItemLookup lookup = itemLookup.get(position);
        return lookup.viewType();
    }

    /**
     * Moves to the next total round and rebinds the rows whose enabled state changed. It returns
     * the new round's start position, or Integer.MAX_VALUE once the workout is finished.
     */
    public int activeNextRound() {
        activeRound++;

        if (activeRound > nrTotalRounds) {
            // workout is finished
            return Integer.MAX_VALUE;
        }

        // Just past the last round, the rows are rebound from the previous round's start to the
        // end.
        if (activeRound > nrTotalRounds - 1) {
            int nrOfItemsToUpdate = getItemCount() - roundStartIndexLookup.get(activeRound - 1);
            notifyItemRangeChanged(roundStartIndexLookup.get(activeRound - 1), nrOfItemsToUpdate);
            return Integer.MAX_VALUE;
        }

        if (activeRound == 0) {
            // Reached only through a revert from round 0; with a single round the whole list rebinds.
            notifyItemRangeChanged(0, nrTotalRounds > 1 ? roundStartIndexLookup.get(1) : getItemCount());
        }
        else if (activeRound < nrTotalRounds - 2) {
            // The range covers the previous and the current round; e.g. with starts 0, 5, 10, 15
            // and activeRound 1, 10 items are rebound from position 0.
            int nrOfItemsToUpdate = roundStartIndexLookup.get(activeRound + 1) - roundStartIndexLookup.get(activeRound - 1);
            notifyItemRangeChanged(roundStartIndexLookup.get(activeRound - 1), nrOfItemsToUpdate);
        } else {
            // Near the end, the range runs from the previous round's start to the end of the list.
            int nrOfItemsToUpdate = getItemCount() - roundStartIndexLookup.get(activeRound - 1);
            notifyItemRangeChanged(roundStartIndexLookup.get(activeRound - 1), nrOfItemsToUpdate);
        }

        return roundStartIndexLookup.get(activeRound);
    }



    /**
     * Maps a total round to its Round through the header at its start; an index at or past
     * nrTotalRounds gives null.
     */
    public Round getRoundForTotalRoundNr(int totalRoundNr) {
        if (totalRoundNr < nrTotalRounds) {
            int lookupIndex = roundStartIndexLookup.get(totalRoundNr);
            int roundIndexInList = itemLookup.get(lookupIndex).roundIndex();
            return rounds.get(roundIndexInList);
        } else {
            return null;
        }
    }

    public int getTotalNumberOfRounds() {
        return nrTotalRounds;
    }

    /**
     * A pause on the last exercise takes precedence. Otherwise the round pause counts only when
     * the next total round is a different Round, because round pauses follow the final rep; after
     * the last total round it is 0.
     */
    public int getNrOfSecondsOfPauseAfterRound(int roundNr) {
        Round round = getRoundForTotalRoundNr(roundNr);
        Exercise lastExerciseOfRound = round.getExerciseList().get(round.getExerciseList().size()-1);

        if (lastExerciseOfRound.getRestingTime() > 0) {
            return lastExerciseOfRound.getRestingTime();
        } else if (round.getRestingTime() > 0){
            Round nextRound = getRoundForTotalRoundNr(roundNr + 1);
            if (nextRound != null && !nextRound.equals(round)) {
                return round.getRestingTime();
            }
        }
        return 0;
    }

    public int getPositionOfPauseForRound(int roundNr) {
        // Needs a following total round; the result is two rows before that round's header.
        return roundStartIndexLookup.get(roundNr + 1) - 2;
    }

    /**
     * With fromRoundStart the active round restarts; otherwise it steps back to the previous
     * round. It returns the start position to show, or null when nothing changes. Stepping back is
     * refused at round 0 and when a pause follows the previous round.
     */
    public Integer tryToRevertRound(boolean fromRoundStart) {
        if (activeRound == 0) {
            if (fromRoundStart) {
                // Setting -1 lets activeNextRound reactivate round 0 through its activeRound == 0
                // branch.
                activeRound = -1;
                return activeNextRound();
            } else {
                return null;
            }
        } else if (!fromRoundStart && getNrOfSecondsOfPauseAfterRound(activeRound - 1) > 0){
            return null;

        } else {
            if (fromRoundStart) {
                activeRound--;
                return activeNextRound();
            } else {
                // Going two back and then advancing lands on the previous round; the extra rebind
                // disables the rows of the round that was active.
                activeRound -= 2;
                int newStart = activeNextRound();
                notifyItemRangeChanged(newStart, getItemCount() - newStart);
                return newStart;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the active round is saved; the lookups come from setData and getItemCount.
        outState.putInt(BW_DETAILS_ADAPTER_ACTIVE_ROUND, activeRound);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        activeRound = inState.getInt(BW_DETAILS_ADAPTER_ACTIVE_ROUND);
        notifyDataSetChanged();
    }

    @Override
    public void resumeWorkout() {
        // Jumps to the last total round.
        activeRound = getTotalNumberOfRounds() - 1;
    }

    public int getCurrentRound() {
        return activeRound;
    }

    public boolean isLastRound() {
        return activeRound == getTotalNumberOfRounds() - 1;
    }
}
