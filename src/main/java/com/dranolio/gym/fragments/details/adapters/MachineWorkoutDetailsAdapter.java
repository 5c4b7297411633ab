/*
 * Flattens a list of rounds into adapter rows and tracks which exercise of the workout is active.
 * getItemCount builds the row table once: for each round it repeats the header, exercise rows,
 * pauses and separators once per repetition, records where every video row lands and totals the
 * ideal time. Binding and all exercise-number lookups read that table, so setData and then
 * getItemCount must run before them. startNextExercise, tryToRevertExercise, resumeWorkout and
 * activatePauseAtPosition move the active exercise or the enabled pause and notify the changed
 * rows. The instance-state methods carry those two values across recreation.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.os.Bundle;

import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.util.ArrayList;
import java.util.List;

public class MachineWorkoutDetailsAdapter extends AbstractDetailsAdapter {
    protected List<Round> rounds;
    /**
     * null means the row table is not built yet; setData resets it and getItemCount fills it.
     */
    protected Integer nrItems = null;
    protected List<MachineWorkoutAdapterItemLookup> itemLookup;
    /**
     * Maps an overall exercise number to the row position of its video row.
     */
    protected List<Integer> exerciseIndexLookup = new ArrayList<>();
    /**
     * Sum of reps over all rounds, used as the header's total.
     */
    protected int nrTotalRounds = 0;

    protected int activeExercise = 0; // this goes from 0->nrExercises - 1
    private static final String MW_DETAILS_ADAPTER_ACTIVE_EXERCISE = "mw_details_adapter_active_exercise";
    private static final String MW_DETAILS_ADAPTER_ACTIVATED_POSITION = "mw_details_adapter_activated_position";
    /**
     * -1 means no pause row is enabled; otherwise only the pause row at this position binds as
     * enabled.
     */
    private int activatedPosition = -1; //the values from / to / including 0 are all valid positoons
    private int idealTime;


    public MachineWorkoutDetailsAdapter(AbstractVideoEnabledFragment videoFragment) {
        super(videoFragment);
    }

    /**
     * Clears the cached table so the next getItemCount rebuilds it from the new rounds.
     */
    public void setData(List<Round> rounds) {
        this.rounds = rounds;
        if(itemLookup==null){
            itemLookup = new ArrayList<>();
        }else{
            itemLookup.clear();
        }
        nrItems = null;
        nrTotalRounds = 0;
        exerciseIndexLookup.clear();
    }

    @Override
    public void onBindViewHolder(AbstractWorkoutDetailFragment.DetailsVH holder,  int position) {
        MachineWorkoutAdapterItemLookup item = itemLookup.get(position);
        switch (item.viewType()) {

            case PAUSE_VIEW: {
                WorkoutPauseRow contentRow = (WorkoutPauseRow) holder.itemView;
                int pauseTime;
                // Pause rows with an exercise index follow an exercise and show its resting time;
                // rows without one follow a whole round and show the round's resting time.
                if(item.exerciseIndex() != null) {
                    Exercise p = rounds.get(item.roundIndex()).getExerciseList().get(item.exerciseIndex());
                    pauseTime = p.getRestingTime();
                }else {
                    pauseTime = rounds.get(item.roundIndex()).getRestingTime();
                }
                contentRow.setPauseLength(pauseTime);
                //disable by default
                boolean enabled = position == activatedPosition;
                contentRow.setEnabled(enabled);
                break;
            }
            case ROUND_HEADER_VIEW: {
                WorkoutRoundContainer contentRow = (WorkoutRoundContainer) holder.itemView;
                contentRow.setCurrentRound(item.totalRoundIndex(), nrTotalRounds);
            }
            break;
            case VIDEO_ROW: {
                WorkoutVideoRow contentRow = (WorkoutVideoRow) holder.itemView;
                Exercise e = rounds.get(item.roundIndex()).getExerciseList().get(item.exerciseIndex());
                contentRow.setContent(e, contentRow.getContext());
                // Only the video row whose overall exercise number equals activeExercise is
                // enabled.
                boolean enabled = item.totalExerciseIndex() == activeExercise;
                contentRow.setEnabled( enabled);
                // Only the enabled row gets a click listener, and others have theirs cleared, so a
                // reused view never keeps a listener from an earlier active row.
                if(listener!=null) {
                    if (enabled) {
                        contentRow.setWorkoutPartClickedListener(new VideoRowClickListener(3));
                    } else {
                        contentRow.setWorkoutPartClickedListener(null);
                    }
                }
                if (videoFragmentRef.get() != null) {
                    videoFragmentRef.get().registerVideoRowWithUrl(contentRow, e.getVideoUrl());
                }
               break;
            }
        }

    }

    @Override
    public int getItemCount() {
        if (nrItems != null) {
            return nrItems;
        }
        nrItems = 0;
        idealTime = 0;
        int currentRound = 0, currentExercise = 0;
        final List<MachineWorkoutAdapterItemLookup> list = new ArrayList<>();
        // Example: one round with reps 2 and exercises A (ideal 60, rest 30) and B (ideal 60, rest
        // 0) gives a template of header, A, sep, pause, sep, B, sep, sep. roundTime is 150 and
        // idealTime is 300; 16 rows are added, exerciseIndexLookup becomes [1, 5, 9, 13] and
        // nrTotalRounds is 2.
        for (int i = 0; i < rounds.size(); i++) {
            // list is the template for one repetition of round i; it is copied into itemLookup
            // r.getReps() times below.
            list.clear();
            list.add(MachineWorkoutAdapterItemLookup.create(ROUND_HEADER_VIEW, i, currentRound, null, null));
            Round r = rounds.get(i);
            int roundTime = 0;
            for (int j = 0; j < r.getExerciseList().size(); j++) {
                list.add(MachineWorkoutAdapterItemLookup.create(VIDEO_ROW, i, currentRound, j, currentExercise));
                list.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
                Exercise p = r.getExerciseList().get(j);
                roundTime += p.getIdealTime();
                if (p.getRestingTime() > 0) {
                    list.add(MachineWorkoutAdapterItemLookup.create(PAUSE_VIEW, i, currentRound, j, null));
                    list.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
                    roundTime += p.getRestingTime();
                }
            }
            list.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
            nrTotalRounds += r.getReps();
            idealTime += roundTime * r.getReps();

            for (int j2 = 0; j2 < r.getReps(); j2++) {
                for (int x = 0; x < list.size(); x++) {
                    MachineWorkoutAdapterItemLookup curr = list.get(x);
                    // Each copy is stamped with the running round and exercise totals at the
                    // moment it is added, so repetitions differ only in these totals.
                    itemLookup.add(MachineWorkoutAdapterItemLookup.getWithUpdatedCurrentRoundAndExercise(curr, currentRound, currentExercise));
                    if(curr.viewType() == VIDEO_ROW) {
                        // Records the position just added before the exercise counter advances, so
                        // entry n points at exercise n.
                        exerciseIndexLookup.add(itemLookup.size() - 1);
                        currentExercise++;
                    }
                }
                currentRound++;
            }
            list.add(MachineWorkoutAdapterItemLookup.create(SEPARATOR));
            // A round pause is added once after all repetitions and never after the last round;
            // its resting time counts once toward idealTime.
            if (r.getRestingTime() > 0 && i != rounds.size() - 1) {
                itemLookup.add(MachineWorkoutAdapterItemLookup.create(PAUSE_VIEW, i, currentRound, null, null));
                idealTime += r.getRestingTime();
            }
        }
        // Strips a trailing pause. When the rows end pause, sep, sep, the two removals at size - 2
        // drop the pause and one separator, leaving a single closing separator. This check reads
        // the last three rows, so the table must hold at least three.
        if (itemLookup.get(itemLookup.size() - 1).viewType() == PAUSE_VIEW) {
            //remove last pause
            itemLookup.remove(itemLookup.size() - 1);
        } else if (itemLookup.get(itemLookup.size() - 2).viewType() == PAUSE_VIEW) {
            // remove 2nd last pause
            itemLookup.remove(itemLookup.size() - 2);
        } else if (itemLookup.get(itemLookup.size() - 3).viewType() == PAUSE_VIEW) {
            itemLookup.remove(itemLookup.size() - 2);
            itemLookup.remove(itemLookup.size() - 2);
        }
        nrItems = itemLookup.size();

        return nrItems;
    }

    @Override
    public int getItemViewType(int position) {
        return itemLookup.get(position).viewType();
    }

    /**
     * Resolves an overall exercise number to its Exercise through the round and exercise indices
     * of its video row.
     */
    public Exercise getExerciseForCurrentExerciseNr(final int exerciseNr) {
        MachineWorkoutAdapterItemLookup x = getMachineWorkoutAdapterItemLookup(exerciseNr);
        return rounds.get(x.roundIndex()).getExerciseList().get(x.exerciseIndex());
    }

    protected MachineWorkoutAdapterItemLookup getMachineWorkoutAdapterItemLookup(final int exerciseNr) {
        return itemLookup.get(exerciseIndexLookup.get(exerciseNr));
    }

    public float getVolumeForExerciseNr(int currActiveExercise) {
        // The distance is truncated to a whole number by intValue before being widened to float.
        return getExerciseForCurrentExerciseNr(currActiveExercise).getDistance().intValue();
    }

    public void startNextExercise() {
        // Does nothing when the last exercise is already active.
        if (activeExercise < getTotalExerciseCount() - 1) {
            activeExercise++;
            // Clears any enabled pause and rebinds from four rows before the new active row to two
            // after it, e.g. positions 1 to 7 for row 5. This range covers the previously active
            // row when an exercise pause sits between the two.
            int index = exerciseIndexLookup.get(activeExercise);
            activatedPosition = -1;
            //3*(videoRow && classGolf); 1*pause
            notifyItemRangeChanged(index - 4, 7);
        }
    }

    public int getOverallTime() {
        return idealTime;
    }

    public void resumeWorkout() {
        // Marks the last exercise active; this needs the table built, or the count is 0 and
        // activeExercise becomes -1.
        activeExercise = getTotalExerciseCount() -1;
        activatedPosition = -1;
    }

    public int getTotalExerciseCount() {
        return exerciseIndexLookup.size();
    }

    public int getNrTotalRoundForExercise(int activeExercise) {
        // The repetition-aware round number, matching the header's count.
        return getMachineWorkoutAdapterItemLookup(activeExercise).totalRoundIndex();
    }

    public int getNrOfSecondsOfPauseAfterExercise(int exerciseNr) {
        MachineWorkoutAdapterItemLookup activeOne = getMachineWorkoutAdapterItemLookup(exerciseNr);
        Exercise e = getExerciseForCurrentExerciseNr(exerciseNr);
        Round r = rounds.get(activeOne.roundIndex());
        // An exercise's own rest takes priority over the round's rest.
        if (e.getRestingTime()>0){
            return e.getRestingTime();
        }
        if(r.getRestingTime()>0){
            if(exerciseNr + 1 < getTotalExerciseCount()) {
                MachineWorkoutAdapterItemLookup queryStep = getMachineWorkoutAdapterItemLookup(exerciseNr + 1);
                // The round rest applies only when the next exercise comes from a different data
                // round, matching where getItemCount places round pauses. Repetitions of the same
                // round, and the final exercise, get 0.
                if(!activeOne.roundIndex().equals(queryStep.roundIndex())) {
                    return r.getRestingTime();
                }
            }
        }
        return 0;
    }

    public void activatePauseAtPosition(int position) {
        this.activatedPosition = position;
        notifyItemChanged(position);
    }

    public int getPositionOfExercise(int exerciseNr) {
        return exerciseIndexLookup.get(exerciseNr);
    }

    public boolean isLastExercise() {
        return activeExercise == getTotalExerciseCount() - 1;
    }

    public int getActiveExercise() {
        return activeExercise;
    }

    public boolean tryToRevertExercise(boolean includingRest) {
        // At the first exercise with includingRest, setting -1 lets startNextExercise bring it
        // back to 0 and rebind its rows.
        if (activeExercise == 0) {
            if (includingRest) {
                activeExercise = -1;
                startNextExercise();
                return true;
            } else {
                return false;
            }
        }
        if (includingRest || getNrOfSecondsOfPauseAfterExercise(activeExercise - 1) <= 0) {
            // Decrementing and then calling startNextExercise leaves activeExercise unchanged but
            // clears the enabled pause and rebinds around the row.
            if(includingRest) {
                activeExercise--;
                startNextExercise();
            }else{
                // Without rest the index steps back two, e.g. 3 becomes 1, and every row is
                // rebound.
                activeExercise = activeExercise - 2;
                notifyDataSetChanged();
            }
            return true;
        }
        return false;

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(MW_DETAILS_ADAPTER_ACTIVE_EXERCISE, activeExercise);
        bundle.putInt(MW_DETAILS_ADAPTER_ACTIVATED_POSITION, activatedPosition);
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // getInt returns 0 for a missing key, so a bundle without these entries restores exercise
        // 0 and pause position 0.
        activeExercise = inState.getInt(MW_DETAILS_ADAPTER_ACTIVE_EXERCISE);
        activatedPosition = inState.getInt(MW_DETAILS_ADAPTER_ACTIVATED_POSITION);
        notifyDataSetChanged();
    }

    public int getPositionOfCurrentExercise() {
        return getPositionOfExercise(activeExercise);
    }
}
