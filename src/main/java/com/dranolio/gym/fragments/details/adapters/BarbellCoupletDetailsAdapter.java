/*
 * Lays out a two-exercise barbell workout as a flat list of rows. For every warm-up set and then
 * every work set, the list holds a header, one row per exercise of the pair and a pause row, and
 * the final pause is dropped. getItemCount builds this list lazily after setData. It also fills
 * exerciseIndexLookup, which maps each step (an exercise or a pause, counted from 0 across all
 * sets) to its list position; headers are not steps. activeExercise is the step the user is on:
 * binding enables only that step's row, activeNext and tryToRevertExercise move it and rebind the
 * affected rows, and the query methods read the lookup of the active step.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.os.Bundle;

import com.dranolio.gym.data.BarbellCoupletParams;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.SetSettings;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.views.WorkoutDetailPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.util.ArrayList;
import java.util.List;

public class BarbellCoupletDetailsAdapter extends AbstractDetailsAdapter {

    /**
     * Bundle key under which the active step index is saved and restored.
     */
    protected static final String BC_DETAILS_ADAPTER_ACTIVE_EXERCISE = "bc_details_adapter_active_exercise";
    private BarbellCouplet couplet;
    private BarbellCoupletParams params;
    protected List<Exercise> exercises;
    protected List<SetSettings> warmupSets;
    /**
     * One entry per list position, filled by getItemCount; it stays empty after setData until the
     * count is first requested.
     */
    private List<BarbellCoupletAdapterItemLookup> itemLookups;
    protected int nrSets;
    /**
     * Step index into exerciseIndexLookup; it reaches the list's size once activeNext is called on
     * the last step.
     */
    private int activeExercise = 0;
    /**
     * Cached item count; null means the lookups still have to be built.
     */
    private Integer nrItems = null;
    /**
     * Step number to list position, in step order; filled together with itemLookups.
     */
    protected List<Integer> exerciseIndexLookup = new ArrayList<>();

    public BarbellCoupletDetailsAdapter(
            AbstractVideoEnabledFragment parent) {
        super(parent);
    }

    /**
     * Resets every cache so the next getItemCount rebuilds both lookups for the new couplet.
     * itemLookups gets a fresh list while exerciseIndexLookup is cleared in place. The capacity
     * reserves four rows (header, two exercises, pause) per warm-up and work set.
     */
    public void setData(BarbellCouplet couplet, BarbellCoupletParams params) {
        this.couplet = couplet;
        warmupSets = params.version().getWarmUpSets();
        this.params = params;
        this.nrSets = params.nrWorkSets();
        this.exercises = couplet.getExerciseList();

        itemLookups = new ArrayList<>(warmupSets.size() * 4 + params.nrWorkSets() * 4);

        nrItems = null;
        exerciseIndexLookup.clear();
        activeExercise = 0;
    }

    @Override
    public void onBindViewHolder(AbstractWorkoutDetailFragment.DetailsVH holder, final int position) {
        BarbellCoupletAdapterItemLookup lookup = itemLookups.get(position);
        switch (lookup.viewType()) {
            case ROUND_HEADER_VIEW: // set header
                WorkoutRoundContainer roundContainer = (WorkoutRoundContainer) holder.itemView;
                if (lookup.warmup()) {
                    roundContainer.setCurrentWarmUpSet(lookup.set());
                } else {
                    int timecapInSeconds;
                    // Every work set but the last uses the regular time cap; e.g. with nrSets 5,
                    // sets 0 to 3 use getTimecapRegularSet and set 4 uses getTimecapLastSet.
                    if (lookup.set() < nrSets - 1) {
                        timecapInSeconds = couplet.getTimecapRegularSet();
                    } else {
                        timecapInSeconds = couplet.getTimecapLastSet();
                    }

                    // The cap in seconds is split into minutes and seconds, e.g. 150 gives 2 and
                    // 30.
                    roundContainer.setCurrentWorkSetWithTimeCap(lookup.set(), nrSets, timecapInSeconds / 60, timecapInSeconds % 60);

                }
                break;
            case VIDEO_ROW: // exercise
                WorkoutVideoRow videoRow = (WorkoutVideoRow) holder.itemView;
                // exercise() is 0 or 1 here, and it picks both the exercise and which one-rep max
                // applies below.
                int exerciseIndex = lookup.exercise();
                Exercise exercise = exercises.get(exerciseIndex);
                videoRow.setContent(exercise, videoRow.getContext());

                if (videoFragmentRef.get() != null) {
                    videoFragmentRef.get().registerVideoRowWithUrl(videoRow, exercise.getVideoUrl());
                }

                if (lookup.warmup()) {
                    videoRow.setRepsOrDistance(warmupSets.get(lookup.set()).getRepetitions());
                    // Warm-up rows take reps and a one-rep-max factor from their warm-up set; e.g.
                    // a factor of 0.5 and a max of 100 give 50 before WeightUtils.roundToWeight.
                    float percentOneRm = warmupSets.get(lookup.set()).getPercentOneRm();
                    float weight = percentOneRm * (exerciseIndex == 0 ? params.oneRmExercise1() : params.oneRmExercise2());
                    videoRow.setWeight(WeightUtils.roundToWeight(weight));
                } else {
                    // Work-set rows use the version's reps and factor for every set, and the
                    // product goes to setWeight unrounded.
                    float percentOneRm = params.version().getPercentOfOneRm();
                    videoRow.setRepsOrDistance(params.version().getRepetitions());
                    float oneRm = exerciseIndex == 0 ? params.oneRmExercise1() : params.oneRmExercise2();
                    videoRow.setWeight(oneRm * percentOneRm);
                }

                // Only the row whose step equals activeExercise is enabled and clickable; the
                // click listener carries that step number.
                boolean enabled = lookup.overallExerciseOrPause() == activeExercise;
                videoRow.setEnabled(enabled);
                if (listener != null) {
                    if (enabled) {
                        videoRow.setWorkoutPartClickedListener(
                                new VideoRowClickListener(lookup.overallExerciseOrPause()));
                    } else {
                        videoRow.setWorkoutPartClickedListener(null);
                    }
                }

                break;
            case PAUSE_TO_END_VIEW: // pause
                WorkoutDetailPauseRow pauseRow = (WorkoutDetailPauseRow) holder.itemView;
                boolean enabledPause = (lookup.overallExerciseOrPause() == activeExercise);
                pauseRow.setEnabled(enabledPause);
                // Pause click listeners are only set or cleared while the active step lies in a
                // warm-up set.
                if (listener != null && isCurrentExerciseInWarmUpSet()) {
                    if (enabledPause) {
                        pauseRow.setOnClickListener(new VideoRowClickListener(lookup.overallExerciseOrPause()));
                    } else {
                        pauseRow.setOnClickListener(null);
                    }
                }
                pauseRow.setWarmUpPause(lookup.warmup());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        BarbellCoupletAdapterItemLookup lookup = itemLookups.get(position);
        return lookup.viewType();
    }

    /**
     * Builds the row and step lookups once per setData and caches the count; binding and every
     * step query read the lists it fills, so it has to run before them.
     */
    @Override
    public int getItemCount() {
        if (nrItems != null) {
            return nrItems;
        }

        // currentRepetition counts steps across all sets. Each exercise or pause row stores it,
        // and the row's position is appended to exerciseIndexLookup in the same order, so step n
        // sits at exerciseIndexLookup.get(n).
        int currentRepetition = 0;
        for (int set = 0; set < warmupSets.size(); set++) {
            // Headers carry no step and are not added to exerciseIndexLookup.
            itemLookups.add(BarbellCoupletAdapterItemLookup.create(ROUND_HEADER_VIEW, true, set, null, null));

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(VIDEO_ROW, true, set, 0, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(VIDEO_ROW, true, set, 1, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(PAUSE_TO_END_VIEW, true, set, null, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;
        }

        // Work sets continue the same step counter after the warm-up sets.
        for (int set = 0; set < params.nrWorkSets(); set++) {
            itemLookups.add(BarbellCoupletAdapterItemLookup.create(ROUND_HEADER_VIEW, false, set, null, null));

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(VIDEO_ROW, false, set, 0, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(VIDEO_ROW, false, set, 1, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;

            itemLookups.add(BarbellCoupletAdapterItemLookup.create(PAUSE_TO_END_VIEW, false, set, null, currentRepetition));
            exerciseIndexLookup.add(itemLookups.size() - 1);
            currentRepetition++;
        }

        // Don't display a pause after the last set
        itemLookups.remove(itemLookups.size() - 1);
        // The trailing pause is removed from the step list too, giving three steps per set minus
        // one; e.g. 2 warm-up and 3 work sets give 19 rows and 14 steps. At least one set is
        // needed for these removals.
        exerciseIndexLookup.remove(exerciseIndexLookup.size() - 1);

        nrItems = itemLookups.size();
        return nrItems;
    }

    /**
     * Advances one step and rebinds the previous and the new row so their enabled state flips.
     * Past the last step nothing is rebound, and isWorkoutFinished turns true.
     */
    public void activeNext() {
        activeExercise++;
        if (activeExercise < exerciseIndexLookup.size()) {
            if (activeExercise > 0) {
                notifyItemChanged(exerciseIndexLookup.get(activeExercise - 1));
            }
            notifyItemChanged(exerciseIndexLookup.get(activeExercise));
        }
    }

    /**
     * True only while the active step is the pause row of the last warm-up set.
     */
    public boolean currentExerciseIsLastInWarmup() {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(activeExercise);
        return lookup.warmup() && (lookup.viewType() == PAUSE_TO_END_VIEW)
                && lookup.set() == warmupSets.size() - 1;
    }

    protected BarbellCoupletAdapterItemLookup getLookupForExercise(int totalExerciseNr) {
        return itemLookups.get(exerciseIndexLookup.get(totalExerciseNr));
    }

    protected boolean isPartOfWarmUpSet(int totalExerciseNr) {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(totalExerciseNr);
        return lookup.warmup();
    }

    /**
     * Only warm-up steps have their own SetSettings here; work-set steps throw.
     */
    public SetSettings getSettingsForSetOfExercise(int totalExerciseNr) {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(totalExerciseNr);
        if (lookup.warmup()) {
            return warmupSets.get(lookup.set());
        }
        throw new IllegalArgumentException("Exercise is not part of warmup");
    }

    /**
     * Pause steps throw, because only exercise rows map to an Exercise.
     */
    public Exercise getExerciseForTotalExercise(int totalExerciseNr) {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(totalExerciseNr);
        if (lookup.viewType() == VIDEO_ROW) {
            return exercises.get(lookup.exercise());
        }
        throw new IllegalArgumentException("exerciseNr is not a exercise.");
    }

    protected boolean isPause(int totalExerciseNr) {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(totalExerciseNr);
        return (lookup.viewType() == PAUSE_TO_END_VIEW);
    }

    public int getTotalStepCount() {
        return exerciseIndexLookup.size();
    }

    public int getPositionForExercise(int totalExerciseNr) {
        return exerciseIndexLookup.get(totalExerciseNr);
    }

    public boolean isCurrentExerciseInWarmUpSet() {
        return isPartOfWarmUpSet(activeExercise);
    }

    public int getActiveExercise() {
        return activeExercise;
    }

    public boolean isCurrentExercisePause() {
        return isPause(activeExercise);
    }

    /**
     * True on the first exercise of work set 0.
     */
    public boolean isFirstExerciseAfterWarmUp() {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(activeExercise);
        return isFirstOfWorkSet() && lookup.set() == 0;
    }

    /**
     * activeExercise equal to the step count marks the end; activeNext leaves it there after the
     * last step.
     */
    public boolean isWorkoutFinished() {
        return activeExercise >= exerciseIndexLookup.size();
    }

    public boolean isLastExercise() {
        return activeExercise == exerciseIndexLookup.size() - 1;
    }

    public boolean isFirstOfWorkSet() {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(activeExercise);
        return !lookup.warmup() && lookup.viewType() == VIDEO_ROW && lookup.exercise() == 0;
    }

    public boolean isLastSet() {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(activeExercise);
        return !lookup.warmup() && lookup.set() == params.nrWorkSets() - 1;
    }

    /**
     * Steps back one step unless the active step is the first exercise of a set, which returns
     * false. Pause steps have a null exercise, so they can be reverted. Subtracting two and
     * calling activeNext lands one step earlier and rebinds that step and the one before it; the
     * row that was active is rebound afterwards. E.g. from step 4, activeExercise becomes 3, the
     * rows of steps 2 and 3 refresh, then the row of step 4.
     */
    public boolean tryToRevertExercise() {
        BarbellCoupletAdapterItemLookup lookup = getLookupForExercise(activeExercise);
        if (lookup.exercise() == null || lookup.exercise() != 0) {
            activeExercise -= 2;
            activeNext();
            if (activeExercise < getTotalStepCount() - 1) {
                notifyItemChanged(exerciseIndexLookup.get(activeExercise + 1));
            }
            return true;
        }
        return false;
    }

    public int getPositionOfCurrentExercise() {
        return getPositionForExercise(getActiveExercise());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BC_DETAILS_ADAPTER_ACTIVE_EXERCISE, activeExercise);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        activeExercise = inState.getInt(BC_DETAILS_ADAPTER_ACTIVE_EXERCISE);
        notifyDataSetChanged();
    }

    @Override
    public void resumeWorkout() {
        activeExercise = exerciseIndexLookup.size() - 1;
    }
}
