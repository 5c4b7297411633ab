/*
 * Dialog for picking a height on two number pickers, as metres plus centimetres or feet plus
 * inches. Optional arguments fix the measurement system and preload a height in centimetres. With
 * no fixed system, a radio group lets the user switch units, and its listener converts the height
 * already shown into the other system. On OK, the raw picker values and the current system go to
 * the target fragment's HeightListener, which must read them according to that system.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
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

public class HeightSelectionDialogFragment extends DialogFragment {

    protected static final String ARG_FIXED_MEASUREMENT_SYSTEM = "arg_fixed_measurement_system";
    protected static final String ARG_DEFAULT_HEIGHT_IN_CM     = "arg_default_height_in_cm";

    @Bind(R.id.primaryNumberPicker)   protected NumberPicker    primaryNumberPicker;
    @Bind(R.id.primaryHeightUnit)     protected TextView        primaryHeightUnit;
    @Bind(R.id.secondaryNumberPicker) protected NumberPicker    secondaryNumberPicker;
    @Bind(R.id.secondaryHeightUnit)   protected TextView        secondaryHeightUnit;
    @Bind(R.id.radioGroup)            protected RadioGroup      radioGroup;
    /**
     * Still null after injection when no system was fixed; it is then set to METRIC and the user
     * may switch.
     */
    protected MeasurementSystem measurementSystem;
    /**
     * Height in whole centimetres, whatever system is shown; null means no preset.
     */
    Integer defaultHeight;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final GymDialogBuilder builder = new GymDialogBuilder(getContext());
        builder.setTitle(R.string.height_dialog_heading);

        View view = View.inflate(getContext(), R.layout.dialog_height_selection, null);
        // Views are bound first, then arguments are injected, because the branch below reads
        // measurementSystem and uses radioGroup.
        ButterKnife.bind(this, view);
        Dart.inject(this, getArguments());

        if (measurementSystem == null) {
            measurementSystem = MeasurementSystem.METRIC;
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    measurementSystem = checkedId == R.id.radio_cm ? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL;
                    int currentHeightCm;
                    // The old values are read before the ranges change, because narrowing a
                    // NumberPicker's range clamps its value and would lose the reading.
                    int currentPrimaryNumber = primaryNumberPicker.getValue();
                    int currentSecondaryNumber = secondaryNumberPicker.getValue();

                    primaryNumberPicker.setMinValue(measurementSystem.minHeightPrimary);
                    primaryNumberPicker.setMaxValue(measurementSystem.maxHeightPrimary);
                    primaryNumberPicker.setWrapSelectorWheel(false);

                    secondaryNumberPicker.setMinValue(measurementSystem.minHeightSecondary);
                    secondaryNumberPicker.setMaxValue(measurementSystem.maxHeightSecondary);
                    secondaryNumberPicker.setWrapSelectorWheel(false);

                    // The values read above belong to the other system. Switching to cm means they
                    // were ft and in: 5 and 9 give 69 inches, which are converted, rounded and
                    // split by /100 and %100, so a result of 175 shows as 1 m 75 cm.
                    if (checkedId == R.id.radio_cm) {
                        primaryHeightUnit.setText(R.string.unit_m);
                        secondaryHeightUnit.setText(R.string.unit_cm);
                        currentHeightCm = currentPrimaryNumber * 12 + currentSecondaryNumber; //convert from ft + inch to inch
                        currentHeightCm = Math.round(WeightUtils.convertToCm(currentHeightCm));
                        primaryNumberPicker.setValue(currentHeightCm / 100);
                        secondaryNumberPicker.setValue(currentHeightCm % 100);
                    } else {
                        primaryHeightUnit.setText(R.string.unit_ft);
                        secondaryHeightUnit.setText(R.string.unit_in);
                        currentHeightCm = currentPrimaryNumber * 100 + currentSecondaryNumber; //convert from m + cm to cm
                        // Reverse case: 1 m 75 cm gives 175, which is converted to inches, rounded
                        // and split by 12, so a result of 69 shows as 5 ft 9 in.
                        currentHeightCm = Math.round(WeightUtils.convertToIn(currentHeightCm));
                        primaryNumberPicker.setValue(currentHeightCm / 12);
                        secondaryNumberPicker.setValue(currentHeightCm % 12);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the group's space in the layout while the system
            // stays fixed.
            radioGroup.setVisibility(View.INVISIBLE);
        }

        // Ranges are set before values, because with wrapping off setValue clamps into the current
        // range.
        primaryNumberPicker.setMinValue(measurementSystem.minHeightPrimary);
        primaryNumberPicker.setMaxValue(measurementSystem.maxHeightPrimary);
        primaryNumberPicker.setWrapSelectorWheel(false);
        // The starting reading is 1 and 75, which is 1 m 75 cm in metric, unless defaultHeight
        // replaces it below.
        primaryNumberPicker.setValue(1);

        secondaryNumberPicker.setMinValue(measurementSystem.minHeightSecondary);
        secondaryNumberPicker.setMaxValue(measurementSystem.maxHeightSecondary);
        secondaryNumberPicker.setWrapSelectorWheel(false);
        secondaryNumberPicker.setValue(75);

        // The preset is split for the system shown; in metric, 175 gives 1 and 75.
        if (defaultHeight != null) {
            if (measurementSystem == MeasurementSystem.METRIC) {
                primaryNumberPicker.setValue(defaultHeight / 100);
                secondaryNumberPicker.setValue(defaultHeight % 100);
            } else {
                // convertToIn already rounds to whole inches, so the cast drops nothing: 175 cm
                // gives 69, shown as 5 ft 9 in.
                int inches = (int) WeightUtils.convertToIn(defaultHeight);
                primaryNumberPicker.setValue(inches / 12);
                secondaryNumberPicker.setValue(inches % 12);
            }
        }

        // These labels cover the first showing; later switches relabel inside the radio listener.
        if (measurementSystem == MeasurementSystem.METRIC) {
            primaryHeightUnit.setText(R.string.unit_m);
            secondaryHeightUnit.setText(R.string.unit_cm);
        } else {
            primaryHeightUnit.setText(R.string.unit_ft);
            secondaryHeightUnit.setText(R.string.unit_in);
        }

        ViewUtils.setDividerColor(primaryNumberPicker, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gymAccentColor));
        ViewUtils.setDividerColor(secondaryNumberPicker, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.gymAccentColor));

        builder.setView(view);

        // Only the target fragment is told, not the activity. The values are raw picker numbers,
        // e.g. 5 and 9 with IMPERIAL, not centimetres.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getTargetFragment() instanceof HeightListener) {
                    ((HeightListener) getTargetFragment()).chosenHeight(
                            primaryNumberPicker.getValue(),
                            secondaryNumberPicker.getValue(),
                            measurementSystem);
                }
            }
        });

        return builder.create();
    }

    /**
     * With no arguments, the user chooses the system and the pickers start at 1 and 75.
     */
    public static DialogFragment create() {
        return new HeightSelectionDialogFragment();
    }

    /**
     * Either parameter may be null; a null one is not stored, so its field stays null after
     * injection.
     */
    public static DialogFragment create(MeasurementSystem fixedSystem, Integer defaultHeightInCm) {
        DialogFragment dialogFragment = new HeightSelectionDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        if (fixedSystem != null) {
            args.putSerializable(ARG_FIXED_MEASUREMENT_SYSTEM, fixedSystem);
        }

        if (defaultHeightInCm != null) {
            args.putInt(ARG_DEFAULT_HEIGHT_IN_CM, defaultHeightInCm);
        }

        return dialogFragment;
    }

    public interface HeightListener {
        /**
         * primaryNumber is metres or feet, and secondaryNumber is centimetres or inches, as
         * measurementSystem says.
         */
        void chosenHeight(int primaryNumber, int secondaryNumber, MeasurementSystem measurementSystem);
    }
}
