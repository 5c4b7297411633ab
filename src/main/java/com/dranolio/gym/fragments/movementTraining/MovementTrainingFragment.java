/*
 * Shows a list of movement trainings with a divider row at adapter position 4. Tapping a row opens
 * the detail activity for that training. The adapter holds one more row than there are trainings.
 * It maps each adapter position to a training index by skipping the divider. That index is used
 * both for the title and for the training passed in the intent.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.MovementTeachingDetailActivity;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.views.MovementTrainingListItem;
import com.dranolio.view.ViewUtils;

public class MovementTrainingFragment extends Fragment {

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movement_training, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set before the layout manager. The list only lays out when both are
        // present, so either order works here.
        recyclerView.setAdapter(new ListAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * A plain holder with no cached views. Binding reaches the row through itemView.
     */
    protected static class MovementTeachingVH extends RecyclerView.ViewHolder {

        public MovementTeachingVH(View itemView) {
            super(itemView);
        }
    }

    protected class ListAdapter extends RecyclerView.Adapter<MovementTeachingVH> {

        @Override
        public MovementTeachingVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // View type 2 is the divider and view type 1 is a training row, as decided in
            // getItemViewType.
            if (viewType == 2) {
                view = new View(parent.getContext());
                view.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewUtils.dpToPx(parent.getContext(), 8)));
                view.setBackgroundResource(R.color.overviewBackgroundColor);
                ViewCompat.setElevation(view, 0.0F);
            } else {
                MovementTrainingListItem itemView = new MovementTrainingListItem(parent.getContext());
                // Each training row gets 1 dp of elevation, which sets it apart from the flat
                // divider.
                ViewCompat.setElevation(itemView, (float) ViewUtils.dpToPx(getContext(), 1));
                view = itemView;
            }
            return new MovementTeachingVH(view);
        }

        @Override
        public void onBindViewHolder(MovementTeachingVH holder, int position) {
            // The divider is a plain View, so returning early here also avoids casting it to
            // MovementTrainingListItem below.
            if (position == 4) {
                return;
            }
            int realPosition = position;
            MovementTrainingListItem itemView = ((MovementTrainingListItem) holder.itemView);
            // skip the divider row when mapping to a training index
            if (realPosition >= 4) realPosition = realPosition - 1;
            itemView.setTitle(MovementTrainingManager.getTitleResourceForPosition(realPosition));
            final int finalRealPosition = realPosition;
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemSelected(finalRealPosition);
                        }
                    });
        }

        @Override
        public int getItemCount() {
            // One extra row for the divider. For example, 8 trainings give 9 adapter rows.
            return MovementTrainingManager.getNrOfMovementTrainings() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // position 4 is a divider row
            if (position == 4) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Expects an index that has already had the divider removed. The adapter's click listener
     * passes finalRealPosition.
     */
    protected void itemSelected(int position) {
        Intent intent = new Intent(getActivity(), MovementTeachingDetailActivity.class);
        MovementTraining extraMovementTraining = MovementTrainingManager.getTrainingForPosition(position);
        // The training travels as an intent extra, so MovementTraining must be a type that
        // Intent.putExtra accepts.
        intent.putExtra("extra_movement_training", extraMovementTraining);
        GaHelper.trackMovementTeachingChosen(getActivity(), extraMovementTraining);
        startActivity(intent);
    }

    public static Fragment newInstance() {
        return new MovementTrainingFragment();
    }
}
