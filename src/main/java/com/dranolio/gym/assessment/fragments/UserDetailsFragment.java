/*
 * Collects the user's birthday, height and weight on one onboarding screen and hands them to the
 * hosting activity as a map. Tapping a cell opens a dialog with this fragment as target, and the
 * fragment implements the dialogs' listener interfaces. Each callback stores the value and its
 * unit, shows it in textColor and calls updateNextButton. The next button starts disabled and is
 * enabled only once all three values are set; a tap then sends createUpdateMap to stepFinished.
 */
package com.dranolio.gym.assessment.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.fragments.dialog.DatePickerDialogFragment;
import com.dranolio.gym.assessment.network.HeightUnit;
import com.dranolio.gym.assessment.network.WeightUnit;
import com.dranolio.gym.fragments.dialogs.HeightSelectionDialogFragment;
import com.dranolio.gym.fragments.dialogs.WeightSelectionDialogFragment;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.WeightUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class UserDetailsFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener,
        HeightSelectionDialogFragment.HeightListener,
        WeightSelectionDialogFragment.WeightListener {

    @Bind(R.id.assessmentHeader)
    protected TextView headerTextView;

    @Bind(R.id.assessmentSubline)
    protected TextView sublineTextView;

    @OnClick(R.id.birthdayDetailCell)
    public void birthdayCellClicked() {
        Calendar calendar = Calendar.getInstance();
        // The calendar is moved back 26 years from now before it is passed to the date picker's
        // create.
        calendar.add(Calendar.YEAR, -26);
        DialogFragment dialog =
                DatePickerDialogFragment.create(calendar);

        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "birtday");
    }

    @OnClick(R.id.heightDetailCell)
    public void heightCellClicked() {
        DialogFragment dialogFragment = HeightSelectionDialogFragment.create();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "height");
    }

    @OnClick(R.id.weightDetailCell)
    public void weightCellClicked() {
        DialogFragment dialogFragment = WeightSelectionDialogFragment.create();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "weight");
    }

    @OnClick(R.id.buttonTextView)
    public void nextButtonClicked() {
        // Taps do nothing unless the host is an OnboardingAssessmentActivity.
        if (getActivity() instanceof OnboardingAssessmentActivity) {
            ((OnboardingAssessmentActivity)getActivity()).stepFinished(createUpdateMap());
        }
    }

    protected ViewHolder birthdayDetailCellView;
    protected ViewHolder weightDetailCellView;
    protected ViewHolder heightDetailCellView;

    /**
     * Long.MIN_VALUE marks "no birthday chosen": updateNextButton tests against it, and onDateSet
     * replaces it with seconds since the epoch.
     */
    protected long birthdayTimeStamp = Long.MIN_VALUE;
    /**
     * Zero means not chosen yet, and the unit fields stay null until the matching callback runs.
     */
    protected int selectedWeight;
    protected WeightUnit weightUnit;
    protected int selectedHeight;
    protected HeightUnit heightUnit;
    protected WeightUtils weightUtils;

    @Bind(R.id.buttonTextView)
    protected TextView nextButton;

    /**
     * Overwritten with the resolved colour when the view binder runs; chosen values are drawn in
     * it.
     */
    @BindColor(R.color.textColor)
    protected int textColor = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assessment_details, container, false);
        ButterKnife.bind(this, view);

        // setup header and subline
        headerTextView.setText(R.string.fl_mob_gym_assessment_details_title);
        sublineTextView.setVisibility(View.GONE);

        weightUtils = new WeightUtils(getContext());

        // Stays disabled until every value is present; see updateNextButton.
        nextButton.setEnabled(false);

        // setup component views
        birthdayDetailCellView = new ViewHolder(ButterKnife.findById(view, R.id.birthdayDetailCell));
        weightDetailCellView = new ViewHolder(ButterKnife.findById(view, R.id.weightDetailCell));
        heightDetailCellView = new ViewHolder(ButterKnife.findById(view, R.id.heightDetailCell));

        // component labels
        birthdayDetailCellView.titleTextView.setText(R.string.fl_mob_gym_assessment_details_birthday);
        weightDetailCellView.titleTextView.setText(R.string.fl_mob_gym_assessment_details_weight);
        heightDetailCellView.titleTextView.setText(R.string.fl_mob_gym_assessment_details_height);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GaHelper.trackScreenView(getActivity(), GaHelper.Screen.ASSESSMENT_DETAILS);
    }

    /**
     * Holds one detail cell's title and detail views, bound when the cell view is passed in.
     */
    static class ViewHolder {
        @Bind(R.id.title)
        protected TextView titleTextView;
        @Bind(R.id.detail)
        protected TextView detailTextView;

        public ViewHolder(final View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public static Fragment newInstance() {
        UserDetailsFragment fragment = new UserDetailsFragment();

        return fragment;
    }

    @Override
    public void chosenHeight(int intUserPartSize, int decimalUserPartSize, MeasurementSystem system) {
        if (system == MeasurementSystem.METRIC) {
            // Metric parts combine into centimetres, for example 1 and 80 give 1 * 100 + 80 = 180.
            selectedHeight = intUserPartSize * 100 + decimalUserPartSize;
            heightUnit = HeightUnit.CM;
            heightDetailCellView.detailTextView.setText(weightUtils.formatHeightWithoutConversion(selectedHeight, system));
        } else {
            // Imperial parts combine into inches, for example 5 and 11 give 5 * 12 + 11 = 71,
            // shown as feet and inches.
            selectedHeight = intUserPartSize * 12 + decimalUserPartSize;
            heightUnit = HeightUnit.IN;
            heightDetailCellView.detailTextView.setText(WeightUtils.formatHeightInFeetAndIn(selectedHeight));

        }
        heightDetailCellView.detailTextView.setTextColor(textColor);

        updateNextButton();
    }

    @Override
    public void chosenWeight(int uncomittedWeight, MeasurementSystem system) {
        weightDetailCellView.detailTextView.setTextColor(textColor);
        weightDetailCellView.detailTextView.setText(weightUtils.formatWeightWithoutConversion(uncomittedWeight, system));
        selectedWeight = uncomittedWeight;
        // Any system other than METRIC is recorded as pounds; the weight is stored as given,
        // without conversion.
        weightUnit = system == MeasurementSystem.METRIC ? WeightUnit.KG : WeightUnit.LBS;

        updateNextButton();
    }

    protected void updateNextButton() {
        // All three values must be set: a positive weight, a positive height and a birthday above
        // the sentinel. A zero or negative entry keeps the button disabled.
        nextButton.setEnabled(selectedWeight > 0 && selectedHeight > 0 && birthdayTimeStamp > Long.MIN_VALUE);
    }

    /**
     * Height and weight go out in the units last chosen, each with its unit enum beside it; the
     * birthday is in epoch seconds.
     */
    protected Map<String, Object> createUpdateMap() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("height", selectedHeight);
        objectMap.put("height_unit", heightUnit);
        objectMap.put("weight", selectedWeight);
        objectMap.put("weight_unit", weightUnit);
        objectMap.put("birthday", birthdayTimeStamp);

        return objectMap;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        birthdayDetailCellView.detailTextView.setTextColor(textColor);

        Calendar calendar = Calendar.getInstance();
        // The picked date is pinned to 12:00:00.000 and the calendar is switched to UTC before the
        // instant is read, so the result does not depend on when the dialog was closed.
        calendar.set(year, monthOfYear, dayOfMonth, 12, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        birthdayDetailCellView.detailTextView.setText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(
                calendar.getTime()));

        // Milliseconds are truncated to whole seconds, for example 1234567000 becomes 1234567.
        birthdayTimeStamp = calendar.getTimeInMillis() / 1000;

        updateNextButton();
    }
}
