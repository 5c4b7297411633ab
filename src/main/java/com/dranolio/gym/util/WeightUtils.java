/*
 * Formats and converts weights and heights for display in metric or imperial units. Weights are
 * taken in kg and heights in cm. The converting formatters switch unit and round to display steps,
 * while the WithoutConversion methods only format a value already in the target unit. The unit
 * choice is one static field shared by all instances, so the two-argument constructor and
 * setMeasurementSystemUsed change it for every caller, and the Context-only constructor inherits
 * whatever was last set.
 */
package com.dranolio.gym.util;

import android.content.Context;

import com.dranolio.gym.R;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.user.UserObjectStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WeightUtils {

    /**
     * The barbell picker list runs from 0 up to but not including 200 in steps of 2.5, giving 80
     * entries where index i is 2.5 × i.
     */
    public static final float BARBELL_WEIGHT_STEP_SIZE = 2.5f;
    public static final int BARBELL_WEIGHT_LOWER_LIMIT = 0;
    public static final int BARBELL_WEIGHT_UPPER_LIMIT = 200;

    private final DecimalFormat decimalFormatKg;
    private final DecimalFormat decimalFormatLbs;
    private final DecimalFormat decimalFormatCm;
    private final DecimalFormat decimalFormatIn;

    private static MeasurementSystem measurementSystemUsed = MeasurementSystem.METRIC;

    public WeightUtils(Context context, UserObjectStore userObjectStore) {
        this(context);
        // Without a stored user, the shared unit setting is left as it was.
        if (userObjectStore.getDranolioUser() != null) {
            measurementSystemUsed = userObjectStore.getDranolioUser().measurementSystem;
        }
    }

    public WeightUtils(Context context) {
        decimalFormatKg = new DecimalFormat(context.getString(R.string.all_weight_format_kg));
        decimalFormatLbs = new DecimalFormat(context.getString(R.string.all_weight_format_lbs));
        decimalFormatCm = new DecimalFormat(context.getString(R.string.height_format_cm));
        decimalFormatIn = new DecimalFormat(context.getString(R.string.height_format_in));
    }

    public String formatWeight(float weight) {
        if (measurementSystemUsed == MeasurementSystem.IMPERIAL) {
            // Imperial example: 20 kg is 44.09 lbs, and round(8.82) × 5 gives 45.
            return decimalFormatLbs.format(roundToWeightLbs(weight));
        } else {
            // Metric example: 21 kg gives floor(8.4 + 0.1) × 2.5 = 20.
            return decimalFormatKg.format(roundToWeight(weight));
        }
    }

    public float formatWeightNumeric(float weight) {
        if (measurementSystemUsed == MeasurementSystem.IMPERIAL) {
            return roundToWeightLbs(weight);
        } else {
            return roundToWeight(weight);
        }
    }

    public String formatWeightForUserProfile(float weight) {
        if (measurementSystemUsed == MeasurementSystem.IMPERIAL) {
            // Unlike formatWeight, pounds are rounded to whole numbers rather than multiples of 5,
            // and kilograms are not rounded at all.
            return decimalFormatLbs.format(Math.round(WeightUtils.convertToLbs(weight)));
        } else {
            return decimalFormatKg.format(weight);
        }
    }

    public String formatWeightWithoutConversion(float weight) {
    	return formatWeightWithoutConversion(weight, measurementSystemUsed);
    }
    
	public String formatWeightWithoutConversion(float weight, MeasurementSystem measurementSystem) {
		if (measurementSystem == MeasurementSystem.IMPERIAL) {
            return decimalFormatLbs.format(weight);
        } else {
            return decimalFormatKg.format(weight);
        }
	}

    /**
     * Converts the weight to lbs and rounds it to the nearest multiple of 5
     */
    protected static float roundToWeightLbs(float weight) {

        return (float) (Math.round(convertToLbs(weight) / 5d) * 5d);
    }

    /**
     * Rounds a weight down to a multiple of 2.5, with a small tolerance
     */
    public static float roundToWeight(float weight) {

        // A value within 0.25 below a step rounds up: 4.8 gives floor(2.02) = 2, so 5.0, while 4.7
        // gives floor(1.98) = 1, so 2.5.
        return (float) (Math.floor(weight / 2.5d + 0.1d) * 2.5d);
    }

    public ArrayList<String> getBarbellCoupletWeights() {
        ArrayList<String> weightList = new ArrayList<String>();
        // Positions follow kg steps even in imperial, where 12.5 kg shows as 30 because 27.56 lbs
        // rounds to the nearest 5.
        for (float weight = BARBELL_WEIGHT_LOWER_LIMIT; weight < BARBELL_WEIGHT_UPPER_LIMIT; weight += BARBELL_WEIGHT_STEP_SIZE) {
            weightList.add(formatWeight(weight));
        }
        return weightList;
    }

    public float getBarbellWeightForPosition(int pos) {
        return BARBELL_WEIGHT_LOWER_LIMIT + BARBELL_WEIGHT_STEP_SIZE * pos;
    }

    public int getSelectedIndexForBarbellWeight(float weight) {
        // For example, 51 kg gives round(20.4) = 20. Nothing clamps the result, so weights of 200
        // or more give indices past the end of the list.
        return Math.round((weight - BARBELL_WEIGHT_LOWER_LIMIT) / BARBELL_WEIGHT_STEP_SIZE);
    }

    public static void setMeasurementSystemUsed(MeasurementSystem measurementSystemUsed) {
        WeightUtils.measurementSystemUsed = measurementSystemUsed;
    }

    public String formatHeight(int height) {
        if (measurementSystemUsed == MeasurementSystem.IMPERIAL) {
            // For example, 180 cm is round(70.87) = 71 in, shown as 5 ft 11 in.
            return formatHeightInFeetAndIn(Math.round(convertToIn(height)));
        } else {
            return decimalFormatCm.format(height);
        }
    }

    public String formatHeightWithoutConversion(int height) {
        return formatHeightWithoutConversion(height, measurementSystemUsed);
    }

    public String formatHeightWithoutConversion(int height, MeasurementSystem measurementSystem) {
        if (measurementSystem == MeasurementSystem.IMPERIAL) {
            return decimalFormatIn.format(height);
        } else {
            return decimalFormatCm.format(height);
        }
    }

    public MeasurementSystem getUsedMeasurementSystem() {
        return measurementSystemUsed;
    }

    public static String formatHeightInFeetAndIn(int height) {
        int feet = height / 12;
        int inches = height % 12;
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d' %d\"", feet, inches);
    }

    public static float convertToIn(int cm) {
        return Math.round(cm / 2.54);
    }

    public static float convertToCm(int in) {
        return Math.round(in * 2.54);
    }

    public static float convertToKg(float lbs) {
        return lbs / 2.204623f;
    }

    public static float convertToLbs(float kg) {
        return kg * 2.204623f;
    }

}
