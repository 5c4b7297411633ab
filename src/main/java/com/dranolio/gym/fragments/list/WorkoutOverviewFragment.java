/*
 * Shows a list of workouts in a RecyclerView and opens the chosen one, leaving the data source,
 * training type and target activity to subclasses. onCreateView binds the views, reads the coach
 * flag from the arguments, hands it to a new WorkoutAdapter and subscribes to the subclass's
 * getWorkouts stream; each non-empty result replaces the adapter's list. The adapter renders
 * titles, greys premium items for non-coach users and routes taps back to listItemSelected. That
 * method sends a non-coach user who picks a premium item to the coach tab of MainActivity;
 * otherwise it starts the subclass's workout activity and records an analytics event chosen by
 * getTrainingType.
 */
package com.dranolio.gym.fragments.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public abstract class WorkoutOverviewFragment extends DranolioBaseFragment {

    public static final String pp3 = "8BEVsd2P9a+wuvusQcCrmf9IGjHoByUg0zNfqUlH+dBouSL7lBuSz0LG0XKnrSaGc8F9lWLi9YNMFaswIDAQAB";

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected WorkoutAdapter adapter;
    /**
     * Assigned by WorkoutOverviewFragment_MembersInjector; onCreateView hands it to the
     * ErrorDialogAction that receives load errors.
     */
    protected Gson gson;

    public static final String ARG_COACH_USER = "arg_coach_user";

    /**
     * Read from the arg_coach_user argument by Dart.inject in onCreateView; true lifts the premium
     * restriction, both for the row colour and in listItemSelected.
     */
    protected boolean isCoachUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Binding must come before the recyclerView is configured, because the field stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this, view);
        // Must run before setCoachUser below, or the adapter would receive the default false; a
        // missing arg_coach_user argument throws here.
        Dart.inject(this, getArguments());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkoutAdapter();
        adapter.setCoachUser(isCoachUser);
        recyclerView.setAdapter(adapter);
        // getWorkouts receives the same coach flag as the adapter; each emitted list goes to the
        // adapter, and errors go to an ErrorDialogAction built from this fragment and gson.
        bindObservable(getWorkouts(isCoachUser))
                .subscribe(new Action1<List<? extends Workout>>() {
                    @Override
                    public void call(List<? extends Workout> machineWorkouts) {
                        // An empty emission is ignored, so the adapter keeps the list it already
                        // shows, which at first is the empty ArrayList.
                        if (!machineWorkouts.isEmpty()) {
                            adapter.setWorkoutList(machineWorkouts);
                        }
                    }
                }, new ErrorDialogAction(this, gson));
        return view;
    }

    protected abstract Observable<List<? extends Workout>> getWorkouts(boolean coachUser);


    /**
     * Holds the title TextView of one row; ButterKnife binds it from the item layout in the
     * constructor.
     */
    protected static class WorkoutViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.title) public TextView titleView;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    protected class WorkoutAdapter extends RecyclerView.Adapter<WorkoutViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 until the first non-empty result arrives;
         * setWorkoutList replaces this reference rather than copying into it.
         */
        protected List<? extends Workout> workoutList = new ArrayList<>();
        private boolean coachUser;

        public void setWorkoutList(List<? extends Workout> workoutList) {
            this.workoutList = workoutList;
            // A full refresh is requested because the whole list reference has been swapped.
            notifyDataSetChanged();
        }

        @Override
        public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.view_workout_overview_item, parent, false);
            return new WorkoutViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final WorkoutViewHolder holder, int position) {
            Workout workout = workoutList.get(position);
            holder.titleView.setText(workout.getTitle());
            // A new listener is set on every bind; it reads the holder's adapter position at click
            // time instead of capturing the position it was bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemSelected(holder.getAdapterPosition());
                }
            });

            // Premium workouts get the secondary text colour only for non-coach users; every other
            // row gets textColor, which also resets a recycled holder that was greyed before.
            if (workout.isPremiumContent() && !coachUser) {
                holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.textColorSecondary));
            } else {
                holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        R.color.textColor));
            }
        }

        @Override
        public int getItemCount() {
            return workoutList.size();
        }

        public void setCoachUser(boolean coachUser) {
            this.coachUser = coachUser;
        }

        public Workout getWorkoutAtPosition(int position){
            return workoutList.get(position);
        }
    }

    /**
     * Handles a tap on the row at position by looking the workout up through the adapter.
     */
    protected void listItemSelected(int position) {

        Workout workout = adapter.getWorkoutAtPosition(position);
        // Same premium rule as in onBindViewHolder, using the fragment's isCoachUser; a non-coach
        // user who taps premium content is sent to the COACH tab of MainActivity instead of the
        // workout.
        if (workout.isPremiumContent() && !isCoachUser) {
            startActivity(MainActivity.newIntent(getContext(), MainActivity.TabNavigation.COACH));
        } else {
            Intent intent = new Intent(getContext(), getCorrespondingWorkoutActivityClass());
            // The workout id travels under extra_workout_id to the activity class the subclass
            // returns.
            intent.putExtra("extra_workout_id", workout.getId());

            // Started from the host activity rather than the fragment, so the result for request
            // code 20 is delivered to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, 20);

            // track selected workout in GA
            GaHelper.Event workoutSelectedEvent = null;
            // Maps the subclass's training type to an analytics event; a type outside these four
            // cases leaves workoutSelectedEvent null, and that null is passed to
            // trackWorkoutSelectedEvent.
            switch (getTrainingType()) {
                case MACHINE_WORKOUT:
                    workoutSelectedEvent = GaHelper.Event.WORKOUT_ROWING_CHOSEN;
                    break;
                case EXERCISE_CHALLENGE:
                    workoutSelectedEvent = GaHelper.Event.WORKOUT_CHALLENGE_CHOSEN;
                    break;
                case BARBELL_WORKOUT:
                    workoutSelectedEvent = GaHelper.Event.WORKOUT_BARBELL_WORKOUT_CHOSEN;
                    break;
                case BARBELL_COUPLET:
                    workoutSelectedEvent = GaHelper.Event.WORKOUT_BARBELL_COUPLET_CHOSEN;
                    break;
            }

            GaHelper.trackWorkoutSelectedEvent(getActivity(), workoutSelectedEvent,
                    workout.getBodyFocus(), workout.getNameFragment());
        }
    }

    /**
     * Decides which analytics event listItemSelected records.
     */
    protected abstract TrainingType getTrainingType();

    /**
     * Activity started when a selection is allowed, that is for a non-premium workout or for a
     * coach user.
     */
    protected abstract Class<? extends WorkoutActivity> getCorrespondingWorkoutActivityClass();
}
