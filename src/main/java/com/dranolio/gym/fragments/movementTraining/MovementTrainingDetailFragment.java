/*
 * Shows a single teaching step with an image, a title, bullet-point content and optional task
 * text. A next button returns to the previous screen. newInstance packs a TeachingStep into an
 * argument bundle. onCreate first injects the endpoint configuration and then unpacks the
 * arguments into fields. onCreateView binds the views and fills the text. A one-time layout
 * listener sizes the image from its measured width and loads it from the server. Analytics events
 * fire on every resume and when the step is finished.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.CustomToolbarActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.util.GaHelper;

import javax.inject.Inject;

public class MovementTrainingDetailFragment extends Fragment {

    public static final String ARG_DETAILS_IMAGE_NAME = "arg_details_image_name";

    public static final String ARG_DETAILS_TITLE_TEXT = "arg_details_title_text";

    public static final String ARG_DETAILS_CONTENT_TEXT = "arg_details_content_text";

    /**
     * The key does not follow the field naming of the other constants, and it is the only optional
     * argument.
     */
    public static final String ARG_DETAILS_TASK_TEXT = "arg_details";

    public static final String ARG_EXERCISE_NAME_FRAGMENT = "arg_exercise_name_fragment";

    public static final String ARG_EXERCISE_STEP_NUMBER = "arg_exercise_step_number";

    @Inject
    EndpointConfig endpointConfig;

    protected String imageName;

    protected int titleResId;

    protected int contextResId;

    protected String nameFragment;

    protected int stepNumber;

    /**
     * A boxed Integer so that null can mean no task text, unlike the int resource fields, which
     * are always present.
     */
    protected Integer textViewDetailsResId;

    @Bind(R.id.movement_training_detail_image)
    protected ImageView mImageView;

    @Bind(R.id.movement_training_detail_title)
    protected TextView mTitle;

    @Bind(R.id.movement_training_detail_bulletpoints)
    protected TextView mContentText;

    @Bind(R.id.movement_training_detail)
    protected TextView mTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection must come first, because endpointConfig is read later in the layout
        // listener to build the image URL.
        DIProvider.getDI(getActivity()).inject(this);
        // Throws IllegalStateException if any required argument is missing from the bundle.
        Dart.inject(this, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movement_training_details, container, false);
        // Binding must happen before setUpAllfields, because the view fields are null until then.
        ButterKnife.bind(this, view);
        setUpAllfields();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The width is only known after layout, so the height cannot be computed in onCreateView.
        mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                // keep the image at a fixed aspect ratio relative to its width
                params.height = (int) (mImageView.getWidth() * 0.7375f);
                mImageView.setLayoutParams(params);
                // Removing the listener makes it run once. Otherwise the setLayoutParams call
                // above would trigger another layout pass and fire it again.
                mImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // isAdded guards against loading into a fragment that was detached before the
                // layout pass happened.
                if (imageName != null && !imageName.isEmpty() && isAdded()) {
                    // The base URL is joined directly to "static/" with no separator added, so it
                    // must end with a slash for the path to be well formed.
                    String imageUrl = String.format("%sstatic/%s", endpointConfig.gymBaseUrl(), imageName);

                    Glide.with(MovementTrainingDetailFragment.this).load(imageUrl).centerCrop().dontAnimate().into(mImageView);
                }
            }
        });
    }

    private void setUpAllfields() {
        mTitle.setText(titleResId);
        mContentText.setText(contextResId);
        if (textViewDetailsResId != null) {
            mTextView.setText(textViewDetailsResId);
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout, so the rest of the
            // screen does not shift.
            mTextView.setVisibility(View.INVISIBLE);
        }
        ((CustomToolbarActivity) getActivity()).setActionbarTitle(titleResId);
    }

    @OnClick(R.id.movement_training_detail_next_button)
    protected void onNextClick() {
        GaHelper.trackMovementTeachingStepFinished(getActivity(), nameFragment, stepNumber);
        // Finishing a step pops this fragment off the back stack, which returns to the screen
        // underneath.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including when the user returns to this fragment, so one step can
        // be counted several times.
        GaHelper.trackMovementTeachingExerciseStep(getActivity(), nameFragment, stepNumber);
    }

    /**
     * Builds the bundle that the ExtraInjector reads. The keys here must match the ones it
     * expects.
     */
    public static MovementTrainingDetailFragment newInstance(TeachingStep movementTraining, String nameFragment,
            int stepNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_DETAILS_IMAGE_NAME, movementTraining.imageName());
        args.putInt(ARG_DETAILS_TITLE_TEXT, movementTraining.titleResId());
        args.putInt(ARG_DETAILS_CONTENT_TEXT, movementTraining.textResId());
        // The task resource is nullable. The null check keeps putInt from unboxing null, and
        // leaving the key out is what makes the field null later.
        if (movementTraining.taskResId() != null) {
            args.putInt(ARG_DETAILS_TASK_TEXT, movementTraining.taskResId());
        }
        args.putString(ARG_EXERCISE_NAME_FRAGMENT, nameFragment);
        args.putInt(ARG_EXERCISE_STEP_NUMBER, stepNumber);
        MovementTrainingDetailFragment fragment = new MovementTrainingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
