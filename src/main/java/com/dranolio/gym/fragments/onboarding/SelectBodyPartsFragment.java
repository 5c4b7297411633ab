/*
 * Lets the user pick body parts by tapping areas of an image map drawn over a male or female
 * figure. The picks are kept in a set, and a pre-draw hook reads that set to paint each area.
 * Every change is reported to the registered ContinueListener and shows or hides a next-button
 * area. Three buttons hand the picks to the listener, together with the next step or an action
 * that starts an assessment activity, and then reset the set. When the fragment is opened from
 * settings, the next button instead returns the picks to the calling activity as a result.
 */
package com.dranolio.gym.fragments.onboarding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout.FirstWorkout;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.external.ImageMap;
import com.dranolio.gym.external.ImageMap.Area;
import com.dranolio.gym.external.ImageMap.OnImageMapClickedHandler;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.settings.BodyParts;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.GaHelper.Event;
import com.dranolio.view.BitmapUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;

public class SelectBodyPartsFragment extends DranolioBaseFragment implements OnboardingOptionsListener {

    /**
     * These argument keys must match the strings read when the extras are copied into
     * isFromSettingsScreen and trainingGoal.
     */
    private static final String ARG_IS_FROM_SETTINGS_SCREEN = "IS_FROM_SETTINGS_SCREEN";
    private static final String ARG_TRAINING_GOAL = "ARG_TRAINING_GOAL";

    /**
     * Result code set on the hosting activity when the settings flow finishes in goNext.
     */
    public static final int RESULT_BODY_PARTS = 134;
    /**
     * Attribute key on each map area that names the area standing for its body part. An area whose
     * own name equals this value is a target and is the one that gets painted.
     */
    private static final String TARGET = "target";

    @Bind(R.id.map) ImageMap imageMap;
    @Bind(R.id.nextButtonArea) View nextButtonArea;
    @Bind(R.id.nextButtonAreaAlt) View nextButtonAreaAlt;
    @Bind(R.id.background_image) ImageView background;

    protected GymUserManager gymUserManager;
    protected UserObjectStore userObjectStore;
    /**
     * True when the fragment is opened from settings. It switches which next-button area is shown,
     * and it makes goNext return a result instead of calling the listener.
     */
    boolean isFromSettingsScreen;

    TrainingGoal trainingGoal;

    /**
     * Holds the current picks. After each hand-off the set is replaced rather than cleared, so any
     * unmodifiable view already given to the listener still shows the old picks.
     */
    private HashSet<SelectionOption> selectedOptionsSet = new HashSet<>();
    /**
     * Decides whether the next menu tap selects all parts (true) or deselects all (false);
     * selectedAllOptions flips it after each use.
     */
    private boolean selectAll = true;
    private Gender gender;
    private ContinueListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills gymUserManager and userObjectStore before any view code reads them.
        DIProvider.getDI(getContext()).inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_body_parts, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.body_parts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The icon is fetched again on every menu tap, so only a tap made while selectAll is true
        // gets the tinted copy. mutate keeps the tint off the shared drawable.
        Drawable allDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_done_all_white_24dp);

        switch (item.getItemId()) {
            case (R.id.selectAll):
                if (selectAll) {
                    allDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(allDrawable.mutate());
                    android.support.v4.graphics.drawable.DrawableCompat.setTint(allDrawable, Color.parseColor("#73FFFFFF"));
                }

                item.setIcon(allDrawable);
                // At this point selectAll still holds its value from before the tap;
                // selectedAllOptions flips it after acting.
                selectedAllOptions();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Views must be bound and arguments injected before gender and the map listeners below use
        // them.
        ButterKnife.bind(this, v);
        com.f2prateek.dart.Dart.inject(this, getArguments());
        // Gender must be set before the pre-draw subscription, because that subscription picks the
        // map by gender.
        gender = retrieveGender();

        if (gender == Gender.FEMALE) {
            background.setImageResource(R.drawable.female_body_parts);
        } else {
            background.setImageResource(R.drawable.male_body_parts);
        }
        // Starts from the body parts already stored for the user, if any, so they appear selected.
        if (gymUserManager.getCoachBodyParts() != null) {
            selectedOptionsSet.addAll(gymUserManager.getCoachBodyParts());
        }
        addPreDrawListener();
        addPreShapeDrawListener();
        addImageMapClickHandler();
    }

    /**
     * Falls back to MALE when there is no user or the user has no gender.
     */
    private Gender retrieveGender() {
        GymUser user = gymUserManager.getUser();
        if (user != null && user.gender != null) {
            return user.gender;
        } else {
            return Gender.MALE;
        }
    }

    private void addPreDrawListener() {
        // Returning true lets every frame draw. first() keeps only the first pre-draw, and by then
        // layout has given imageMap its height.
        com.jakewharton.rxbinding.view.RxView.preDraws(imageMap, new Func0<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        }).first()
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The height picks the size bucket. For example, a map 1000 px tall for a
                        // female user is above 852 and within 1136, which gives FEMALE_HDPI.
                        final BodyPartsCoordinatesMapping forGenderAndScreenHeight = BodyPartsCoordinatesMapping
                                .getForGenderAndScreenHeight(gender, imageMap.getHeight());
                        // The area coordinates are loaded before the matching image is set, then
                        // invalidate redraws the map so the areas get painted.
                        imageMap.loadMap(forGenderAndScreenHeight.mapName);
                        imageMap.setImageResource(forGenderAndScreenHeight.imageRes);
                        imageMap.invalidate();
                    }
                });
    }

    private void addPreShapeDrawListener() {
        imageMap.addOnPreShapeDrawListener(new ImageMap.onDrawListener() {
            @Override
            public void onPreDraw(Area area) {
                // Runs before each area is drawn. Only an area whose name equals its target value,
                // ignoring case, is painted, with the selected or unselected background according
                // to the set. As a result, invalidating the map repaints every target from the
                // current set.
                final BodyParts fromString = BodyParts.getByName(area.getValue(TARGET));
                if (area.getName()
                        .equalsIgnoreCase(area.getValue(TARGET))) {
                    setAreaDrawable(area, selectedOptionsSet.contains(fromString));
                }
            }
        });
    }

    private void addImageMapClickHandler() {
        imageMap.addOnImageMapClickedHandler(new OnImageMapClickedHandler() {
            @Override
            public void onImageMapClicked(Area area, ImageMap sender, List<Area> clickedAreas) {
                String targetName = area.getValue(TARGET);
                // A tapped area that only points at a target is swapped for that target area among
                // the clicked areas. findTargetArea throws if the target is not among them.
                if (!targetName.equalsIgnoreCase(area.getName())) {
                    area = findTargetArea(clickedAreas, targetName);
                }

                final BodyParts fromString = BodyParts.getByName(area.getName());
                // Toggles membership, so a second tap on the same part removes it.
                final boolean alreadySelected = selectedOptionsSet.contains(fromString);
                if (alreadySelected) {
                    selectedOptionsSet.remove(fromString);
                } else {
                    selectedOptionsSet.add(fromString);
                }
                // The listener receives a read-only view of the live set. The button area and this
                // area's background then follow the new state.
                listener.optionChosen(getOptionType(), Collections.unmodifiableSet(selectedOptionsSet));
                showNextButtonArea();
                setAreaDrawable(area, !alreadySelected);
                imageMap.invalidate();
            }

            @Override
            public void onBubbleClicked(int i) {
                // no-op
            }
        });
    }

    private void showNextButtonArea() {
        if (isFromSettingsScreen) {
            // A next-button area is shown only while at least one part is picked; settings and
            // onboarding use different areas.
            nextButtonAreaAlt.setVisibility(!selectedOptionsSet.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            nextButtonArea.setVisibility(!selectedOptionsSet.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.getCoachButton)
    public void proceed() {
        // Does nothing without a registered listener. Otherwise it logs the tap and hands off the
        // picks, then resets them.
        if (listener != null) {
            GaHelper.trackEvent(getActivity(), Event.FREE_ASSESSMENT_BODY_PARTS_BUY_COACH);

            // Coach users continue with no next option type and an action that opens the
            // assessment for coach users. Everyone else is sent to the BUY_COACH step with no
            // action.
            if (gymUserManager.isCoachUser()) {
                trackOptions();
                listener.next(OnboardingOptionsListener.OptionType.BODY_PARTS, null, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        startActivity(OnboardingAssessmentActivity.getIntentForCoachUsers(getActivity(), gender));
                    }
                });
            } else {
                trackOptions();
                listener.next(OnboardingOptionsListener.OptionType.BODY_PARTS, OnboardingOptionsListener.OptionType.BUY_COACH, Actions.empty());
            }
            selectedOptionsSet = new HashSet<>();
        }
    }

    @OnClick(R.id.nextButton)
    public void goNext() {
        // From settings, the picks go back to the calling activity as a serializable HashSet under
        // "settingsDetailData", inside a "bundle" extra, with RESULT_BODY_PARTS as the result
        // code, and the activity finishes. This path needs no listener.
        if (isFromSettingsScreen) {
            trackOptions();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("settingsDetailData", selectedOptionsSet);

            intent.putExtra("bundle", bundle);
            getActivity().setResult(RESULT_BODY_PARTS, intent);
            getActivity().finish();
        } else if (listener != null) {
            trackOptions();
            listener.next(OnboardingOptionsListener.OptionType.BODY_PARTS, null, Actions.empty());
            selectedOptionsSet = new HashSet<>();
        }
    }

    @OnClick(R.id.tryFirstWorkoutButton)
    public void goExplore() {
        if (listener != null) {
            GaHelper.trackEvent(getActivity(), Event.FREE_ASSESSMENT_BODY_PARTS_EXPLORE);
            if (gymUserManager.isCoachUser()) {
                trackOptions();
                listener.next(OnboardingOptionsListener.OptionType.BODY_PARTS, null, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        startActivity(OnboardingAssessmentActivity.getIntentForCoachUsers(getActivity(), gender));
                    }
                });
            } else {
                // The first workout is computed now from the current picks, goal and gender. That
                // way it reflects them even if the action runs after the set is replaced below.
                final FirstWorkout firstWorkout = AssessmentFirstWorkout.calculate(selectedOptionsSet, trainingGoal, gender);
                trackOptions();
                listener.next(OnboardingOptionsListener.OptionType.BODY_PARTS, null, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        startActivity(OnboardingAssessmentActivity.getIntentForFreeUsers(getActivity(), gender, firstWorkout));
                    }
                });
            }
            selectedOptionsSet = new HashSet<>();
        }
    }

    /**
     * With selectAll true, adds every BodyParts value and then removes the one meant for the other
     * gender: BUTT for a male user, GLUTES otherwise. With selectAll false, removes every
     * BodyParts value and leaves any other options in the set.
     */
    public void selectedAllOptions() {
        if (selectAll) {
            for (BodyParts option : BodyParts.values()) {
                selectedOptionsSet.add(option);
            }
            if (gender == Gender.MALE) {
                selectedOptionsSet.remove(BodyParts.BUTT);
            } else {
                selectedOptionsSet.remove(BodyParts.GLUTES);
            }

        } else {
            for (BodyParts option : BodyParts.values()) {
                selectedOptionsSet.remove(option);
            }
        }
        listener.optionChosen(getOptionType(), Collections.unmodifiableSet(selectedOptionsSet));
        showNextButtonArea();
        selectAll = !selectAll; // Change the behavior of the select all option
        // Nothing is repainted directly here; invalidate makes the pre-draw hook repaint each
        // target from the new set.
        imageMap.invalidate();
    }

    private void trackOptions() {
        // Logs the picks as a bracketed list in the set's iteration order, for example "[]" when
        // nothing is picked.
        String selectedGoals = Arrays.toString(selectedOptionsSet.toArray(new SelectionOption[selectedOptionsSet.size()]));
        GaHelper.trackAssessmentEvent(getActivity(), Event.FREE_ASSESSMENT_BODY_PARTS, selectedGoals);
    }

    /**
     * toGreen true gives the white oval background and false gives the transparent one. The
     * drawable is converted to a bitmap on every call.
     */
    private void setAreaDrawable(Area area, boolean toGreen) {
        Drawable drawable;
        if (!toGreen) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.transparent_white_oval_background);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.white_oval_background);
        }
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        area.setBitmap(bitmap);
    }

    @Override
    public void registerListener(ContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void unRegisterListener(ContinueListener listener) {
        // Clears the listener whatever argument is passed.
        this.listener = null;
    }

    @Override
    public void applySavedSet(Set<SelectionOption> savedSet) {
        // Merges the saved picks into the current ones and updates the next-button area. Null or
        // empty input changes nothing.
        if (savedSet != null && !savedSet.isEmpty()) {
            selectedOptionsSet.addAll(savedSet);
            showNextButtonArea();
        }
    }

    @Override
    public OptionType getOptionType() {
        return OptionType.BODY_PARTS;
    }

    /**
     * Returns the first clicked area whose name matches targetName ignoring case, and throws
     * IllegalStateException when none does.
     */
    private Area findTargetArea(List<Area> clickedAreas, String targetName) {
        for (Area a : clickedAreas) {
            if (a.getName().equalsIgnoreCase(targetName)) {
                return a;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * Requires a training goal unless the fragment is opened from settings, and throws
     * IllegalArgumentException otherwise. Both values go into the arguments that onViewCreated
     * reads back.
     */
    public static SelectBodyPartsFragment newInstance(TrainingGoal trainingGoal, boolean isFromSettingsScreen) {
        SelectBodyPartsFragment fragment = new SelectBodyPartsFragment();
        Bundle args = new Bundle();
        if (!isFromSettingsScreen && trainingGoal == null) {
            throw new IllegalArgumentException();
        }
        args.putBoolean(ARG_IS_FROM_SETTINGS_SCREEN, isFromSettingsScreen);
        args.putSerializable(ARG_TRAINING_GOAL, trainingGoal);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pairs each gender and height bucket with a figure image and the name of the area map loaded
     * for it.
     */
    enum BodyPartsCoordinatesMapping {
        FEMALE_MDPI(R.drawable.female_body_goals_mdpi, "body_parts_female_mdpi"),
        FEMALE_HDPI(R.drawable.female_body_goals_hdpi, "body_parts_female_hdpi"),
        FEMALE_XHDPI(R.drawable.female_body_goals_xhdpi, "body_parts_female_xhdpi"),
        MALE_MDPI(R.drawable.male_body_goals_mdpi, "body_parts_male_mdpi"),
        MALE_HDPI(R.drawable.male_body_goals_hdpi, "body_parts_male_hdpi"),
        MALE_XHDPI(R.drawable.male_body_goals_xhdpi, "body_parts_male_xhdpi");

        private static final int MDPI_HEIGHT_THRESHOLD = 852;
        private static final int HDPI_HEIGHT_THRESHOLD = 1136;

        private final int imageRes;
        private final String mapName;

        BodyPartsCoordinatesMapping(int imageRes, String mapName) {
            this.imageRes = imageRes;
            this.mapName = mapName;
        }

        /**
         * Heights up to 852 give MDPI, up to 1136 give HDPI, and anything above gives XHDPI. Any
         * gender other than MALE gets the female entry. For example, 852 with MALE gives
         * MALE_MDPI, while 853 gives MALE_HDPI.
         */
        static BodyPartsCoordinatesMapping getForGenderAndScreenHeight(Gender gender, int screenHeight) {
            if (screenHeight <= MDPI_HEIGHT_THRESHOLD) {
                return gender == Gender.MALE ? MALE_MDPI : FEMALE_MDPI;
            } else if (screenHeight <= HDPI_HEIGHT_THRESHOLD) {
                return gender == Gender.MALE ? MALE_HDPI : FEMALE_HDPI;
            } else {
                return gender == Gender.MALE ? MALE_XHDPI : FEMALE_XHDPI;
            }
        }
    }

}
