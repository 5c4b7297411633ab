/*
 * Shows a number-picker dialog for a whole-number weight and hands the value and its unit to a
 * host implementing WeightListener. create() without arguments leaves the measurement system
 * unset, so onCreateDialog starts in metric and shows a kg/lbs radio group that converts the
 * current value on each switch. create(system, kg) fixes the unit, hides that switch and may
 * preset a value given in kilograms. onCreateDialog binds the views before injecting arguments,
 * because the branch on the injected system touches the radio group and picker.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.view.ViewUtils;

/**
 * A dialog fragment that shows a number picker for choosing a weight in kg or lbs.
 */
public class WeightSelectionDialogFragment extends DialogFragment {

    public interface WeightListener {
        /**
         * Is called after an weight was chosen
         * @param weight The weight
         * @param measurementSystem The system the weight was input with
         */
        void chosenWeight(int weight, MeasurementSystem measurementSystem);
    }

    protected static final String ARG_FIXED_MEASUREMENT_SYSTEM = "arg_fixed_measurement_system";
    protected static final String ARG_DEFAULT_WEIGHT_IN_KG = "arg_default_weight_in_kg";

    protected MeasurementSystem measurementSystem;

    /**
     * Always in kilograms; it is converted for display when the system is imperial.
     */
    protected Integer defaultWeight;

    @Bind(R.id.numberPicker)
    protected NumberPicker numberPicker;

    @Bind(R.id.radioGroup)
    protected RadioGroup radioGroup;

    @Bind(R.id.weightUnit)
    protected TextView weightUnit;

    protected WeightListener weightListener;

    /**
     * @return Creates a new WeightSelectionDialogFragment that lets the user switch between kg and lbs, starting with metric
     */
    public static DialogFragment create() {
        return new WeightSelectionDialogFragment();
    }

    /**
     * @param system        The fixed measurement system the weight is chosen in
     * @param weightInKg The default weight. Maybe <code>null</code>
     * @return Creates a new WeightSelectionDialogFragment with default weight
     */
    public static DialogFragment create(MeasurementSystem system, Integer weightInKg) {
        DialogFragment ret = new WeightSelectionDialogFragment();

        Bundle args = new Bundle();
        ret.setArguments(args);
        args.putSerializable(ARG_FIXED_MEASUREMENT_SYSTEM, system);
        args.putSerializable(ARG_DEFAULT_WEIGHT_IN_KG, weightInKg);
        return ret;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The target fragment takes precedence over the hosting context.
        if (getTargetFragment() instanceof WeightListener) {
            weightListener = (WeightListener) getTargetFragment();
        } else if (context instanceof WeightListener) {
            weightListener = (WeightListener) context;
        } else {
            throw new IllegalStateException("Hosting Activity / Fragment has to implement WeightListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        weightListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GymDialogBuilder builder = new GymDialogBuilder(getContext());
        builder.setTitle(R.string.weight_dialog_heading);

        View dialogView = View.inflate(getContext(), R.layout.dialog_weight_selection, null);
        // Must precede the code below, which uses radioGroup, numberPicker and weightUnit.
        ButterKnife.bind(this, dialogView);

        Dart.inject(this, getArguments());
        // A null system means none was fixed, so the dialog starts in metric and lets the user
        // switch units.
        if (measurementSystem == null) {
            measurementSystem = MeasurementSystem.METRIC;
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than radio_kg is treated as imperial.
                    measurementSystem = checkedId == R.id.radio_kg? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL;
                    // Read before the range changes because setting new min and max values can
                    // clamp the picker's current value.
                    int previousWeight =  numberPicker.getValue();

                    numberPicker.setMinValue(measurementSystem.minWeight);
                    numberPicker.setMaxValue(measurementSystem.maxWeight);

                    if (checkedId == R.id.radio_kg) {
                        weightUnit.setText(R.string.unit_kg);
                        numberPicker.setValue(Math.round(WeightUtils.convertToKg(previousWeight)));
                    } else {
                        weightUnit.setText(R.string.unit_lbs);
                        numberPicker.setValue(Math.round(WeightUtils.convertToLbs(previousWeight)));
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the group's space in the layout.
            radioGroup.setVisibility(View.INVISIBLE);
        }
        numberPicker.setMinValue(measurementSystem.minWeight);
        numberPicker.setMaxValue(measurementSystem.maxWeight);
        numberPicker.setWrapSelectorWheel(false);
        // 75 is the starting value in whichever unit is active; a supplied default replaces it
        // below.
        numberPicker.setValue(75);

        if (measurementSystem == MeasurementSystem.METRIC) {
            weightUnit.setText(R.string.unit_kg);
        } else {
            weightUnit.setText(R.string.unit_lbs);
        }

        if (defaultWeight != null) {
            // Metric uses the kg default as is; imperial converts it to lbs and rounds to the
            // nearest whole number the picker can show.
            numberPicker.setValue(measurementSystem == MeasurementSystem.METRIC ? defaultWeight : Math.round(WeightUtils.convertToLbs(defaultWeight)));
        }

        ViewUtils.setDividerColor(numberPicker, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gymAccentColor));

        builder.setView(dialogView);

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports the value in the unit currently shown, since measurementSystem tracks
                // the last radio switch.
                weightListener.chosenWeight(numberPicker.getValue(), measurementSystem);
            }
        });

        return builder.create();
    }
}
