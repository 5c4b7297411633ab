/*
 * Turns a WarmUpCoolDown into a flat RecyclerView list of round headers, exercise video rows,
 * pause rows and separators, and repeats each round once per repetition. The flat list in
 * itemLookup is built lazily in getItemCount. It must exist before getItemViewType,
 * onBindViewHolder or any exercise lookup runs, and setData discards it so the next count rebuilds
 * it. exerciseIndexLookup maps a running exercise number, counted across all repetitions, to its
 * adapter position. activeExercise is such a number: startNextExercise advances it, and
 * onBindViewHolder enables only the matching video row. The active exercise and the activated
 * pause position are carried through the instance-state Bundle.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.os.Bundle;

import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.util.ArrayList;
import java.util.List;

public class WarmUpCoolDownDetailsAdapter extends AbstractDetailsAdapter {

    private static final String SAVE_ACTIVE_EXERCISE = "save_active_exercise";
    private static final String SAVE_ACTIVATED_POSITION = "save_activated_position";

    private WarmUpCoolDown data;
    private List<Round> rounds;

    // will be the position where the item at that index (exNr) is in the recyclerView adapter
    protected List<Integer> exerciseIndexLookup = new ArrayList<>();
    /**
     * One entry per adapter position; it stays null until getItemCount builds it, so
     * position-based lookups before the first count fail.
     */
    protected List<MachineWorkoutAdapterItemLookup> itemLookup;
    /**
     * Sum of getReps over all rounds, passed to each round header as the total; it is accumulated
     * during the build, so setData must zero it first.
     */
    private int nrTotalRounds = 0;
    /**
     * Running exercise number across all repeated rounds, used as an index into
     * exerciseIndexLookup. For example, two rounds of 2 exercises × 3 reps and 1 exercise × 2 reps
     * give numbers 0 to 7.
     */
    protected int activeExercise = 0;
    /**
     * Adapter position of the pause row drawn as enabled; -1 means none. In this class it is reset
     * by startNextExercise and set only by restoring state.
     */
    private int activatedPosition = -1;

    public WarmUpCoolDownDetailsAdapter(AbstractVideoEnabledFragment fragment) {
        super(fragment);
    }

    public void setData(WarmUpCoolDown data) {
        // Only the lookup tables and the round total are reset here; activeExercise and
        // activatedPosition keep their values across new data.
        this.data = data;
        rounds = data.getRoundList();
        itemLookup = null;
        exerciseIndexLookup.clear();
        nrTotalRounds = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int pos) {
        return itemLookup.get(pos).viewType();
    }

    // view types: 1 = round container, 2 = pause row, 3 = video row, 4 = space
    @Override
    public void onBindViewHolder(AbstractWorkoutDetailFragment.DetailsVH holder, int position) {
        MachineWorkoutAdapterItemLookup lookupItem = itemLookup.get(position);
        switch (lookupItem.viewType()) {
            case ROUND_HEADER_VIEW: {
                WorkoutRoundContainer container = (WorkoutRoundContainer) holder.itemView;
                container.setCurrentRound(lookupItem.totalRoundIndex(), nrTotalRounds);
                break;
            }
            case PAUSE_VIEW: {
                WorkoutPauseRow pauseRow = (WorkoutPauseRow) holder.itemView;
                // A pause entry with an exercise index is the rest after that exercise; one
                // without an exercise index is the rest between two rounds, so the round's own
                // resting time is used.
                int pauseTime = lookupItem.exerciseIndex() != null ? rounds.get(lookupItem.roundIndex().intValue()).getWarmUpExerciseList().get(lookupItem.exerciseIndex().intValue()).getRestingTime() :
                    rounds.get(lookupItem.roundIndex()).getRestingTime();
                pauseRow.setPauseLength(pauseTime);
                pauseRow.setEnabled(position == activatedPosition);
                break;
            }
            case VIDEO_ROW: {
                WorkoutVideoRow videoRow = (WorkoutVideoRow) holder.itemView;
                WarmUpExercise warmUpExercise = rounds.get(lookupItem.roundIndex()).getWarmUpExerciseList().get(lookupItem.exerciseIndex());
                videoRow.setContent(warmUpExercise, videoRow.getContext());

                // totalExerciseIndex counts across repetitions, so only one copy of a repeated
                // exercise matches the active number.
                boolean enableRow = lookupItem.totalExerciseIndex() == activeExercise;
                videoRow.setEnabled(enableRow);

                // Only the active row gets a click listener; clearing it on other rows matters
                // because recycled views may still hold a listener from an earlier bind.
                if (listener != null) {
                    if(enableRow) {
                        videoRow.setWorkoutPartClickedListener(new VideoRowClickListener(lookupItem.totalRoundIndex()));
                    } else {
                        videoRow.setWorkoutPartClickedListener(null);
                    }
                }

                // The fragment reference may have no referent any more, in which case the row is
                // bound without registering its video.
                if (videoFragmentRef.get() != null) {
                    videoFragmentRef.get().registerVideoRowWithUrl(videoRow, warmUpExercise.getVideoUrl());
                }

                break;
            }
        }
    }

    @Override
    public void resumeWorkout() {

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }

        if (itemLookup == null) {
            itemLookup = new ArrayList<>();
            List<MachineWorkoutAdapterItemLookup> singleSetItems = new ArrayList<>();
            int roundIx = 0;
            int exerciseIx = 0;

            // roundIx and exerciseIx are running counters over all repetitions, while ixRound and
            // ixExercise index into the data; both kinds are stored in each entry.
            for (int ixRound = 0; ixRound < rounds.size(); ++ixRound) {
                // singleSetItems is a template for one pass through the round: header, then per
                // exercise a video row and separator, plus a pause and separator when the exercise
                // rests, then a closing separator.
                singleSetItems.clear();
                MachineWorkoutAdapterItemLookup roundItem = MachineWorkoutAdapterItemLookup.create(ROUND_HEADER_VIEW, ixRound, roundIx, null, null);
                singleSetItems.add(roundItem);

                Round round = rounds.get(ixRound);
                for (int ixExercise = 0; ixExercise < round.getWarmUpExerciseList().size(); ++ixExercise) {
                    singleSetItems.add(MachineWorkoutAdapterItemLookup.create(VIDEO_ROW, ixRound, roundIx, ixExercise, exerciseIx));
                    singleSetItems.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));

                    if (round.getWarmUpExerciseList().get(ixExercise).getRestingTime() > 0) {
                        singleSetItems.add(MachineWorkoutAdapterItemLookup.create(PAUSE_VIEW, ixRound, roundIx, ixExercise, null));
                        singleSetItems.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
                    }
                }
                singleSetItems.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));

                nrTotalRounds += round.getReps();
                // The template is copied reps times. Each copy is passed the current roundIx and
                // exerciseIx, each copied video row records its position in exerciseIndexLookup,
                // and roundIx advances once per copy.
                for (int i = 0; i < round.getReps(); ++i) {
                    // add items (videos: *link position to exNr in a list) of that set
                    for (int ixItem = 0; ixItem < singleSetItems.size(); ++ixItem) {
                        MachineWorkoutAdapterItemLookup item = singleSetItems.get(ixItem);
                        itemLookup.add(MachineWorkoutAdapterItemLookup.getWithUpdatedCurrentRoundAndExercise(item, roundIx, exerciseIx));
                        if (item.viewType() == VIDEO_ROW) {
                            exerciseIndexLookup.add(itemLookup.size() - 1);
                            exerciseIx++;
                        }
                    }
                    roundIx++;
                }
                singleSetItems.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
                // A between-rounds pause is added only for rounds with a positive resting time
                // that are not the last round.
                if (round.getRestingTime() > 0 && ixRound != rounds.size() - 1) {
                    itemLookup.add(MachineWorkoutAdapterItemLookup.create(PAUSE_VIEW, ixRound, roundIx, null, null));
                }
            }

            // Drops a pause near the end of the list. If the last entry is a pause, it is removed.
            // If the second-to-last is, only it is removed. If the third-to-last is, the entry
            // after it and then the pause itself are removed, keeping the final entry. For
            // example, an ending of pause, separator, separator becomes a single separator.
            switch (itemLookup.get(itemLookup.size() - 1).viewType()) {
                case PAUSE_VIEW:
                    itemLookup.remove(itemLookup.size() - 1);
                    break;
                default:
                    switch (itemLookup.get(itemLookup.size() - 2).viewType()) {
                        case PAUSE_VIEW:
                            itemLookup.remove(itemLookup.size() - 2);
                            break;
                        default:
                            switch (itemLookup.get(itemLookup.size() - 3).viewType()) {
                                case PAUSE_VIEW:
                                    itemLookup.remove(itemLookup.size() - 2);
                                    itemLookup.remove(itemLookup.size() - 2);
                                    break;
                            }
                            break;
                    }
            }
            //Note: now this does not work with more than 2 spaces at the end of the workout
        }

        return itemLookup.size();
    }

    public int getTotalExerciseCount() {
        return exerciseIndexLookup.size();
    }

    /**
     * Does nothing once the last exercise number is active. Otherwise it advances, clears any
     * enabled pause, and rebinds a fixed window of positions around the new exercise's row so the
     * old and new rows redraw.
     */
    public void startNextExercise() {
        if (activeExercise < getTotalExerciseCount() - 1) {
            activeExercise++;
            int position = exerciseIndexLookup.get(activeExercise);
            activatedPosition = -1;
            notifyItemRangeChanged(position - 4, 7);
        }
    }

    public boolean isLastExercise() {
        return activeExercise == getTotalExerciseCount() - 1;
    }

    public int getPositionOfCurrentExercise() {
        return getPositionOfExercise(activeExercise);
    }

    /**
     * exNr must be below getTotalExerciseCount; the list is filled only after getItemCount has
     * built the lookup.
     */
    public int getPositionOfExercise(int exNr) {
        return exerciseIndexLookup.get(exNr);
    }

    /**
     * Goes from the exercise number to its adapter position, then to that entry's round and
     * exercise indices in the data. For example, number 3 in the two-exercise, three-rep round is
     * exercise 1 of round 0.
     */
    public WarmUpExercise getExerciseForCurrentExerciseNr(int currentExerciseNr) {
        MachineWorkoutAdapterItemLookup lookupItem = getMachineWorkoutAdapterItemLookup(currentExerciseNr);
        return rounds.get(lookupItem.roundIndex()).getWarmUpExerciseList().get(lookupItem.exerciseIndex());
    }

    protected MachineWorkoutAdapterItemLookup getMachineWorkoutAdapterItemLookup(int currentExerciseNr) {
        return itemLookup.get(exerciseIndexLookup.get(currentExerciseNr));
    }

    public int getActiveExerciseNr() {
        return activeExercise;
    }

    public WarmUpExercise getActiveExercise() {
        // Returns null before the list has been built, instead of failing on the empty lookup.
        if (itemLookup != null) {
            return getExerciseForCurrentExerciseNr(activeExercise);
        } else {
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putInt(SAVE_ACTIVE_EXERCISE, activeExercise);
        state.putInt(SAVE_ACTIVATED_POSITION, activatedPosition);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Defaults of 0 and -1 match the field initialisers, so a Bundle without these keys leaves
        // a fresh state.
        activeExercise = state.getInt(SAVE_ACTIVE_EXERCISE, 0);
        activatedPosition = state.getInt(SAVE_ACTIVATED_POSITION, -1);
        notifyDataSetChanged();
    }

}
