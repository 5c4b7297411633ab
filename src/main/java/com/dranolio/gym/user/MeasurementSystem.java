/*
 * The two measurement systems a user can have. Each constant carries its backend string, a string
 * resource id for display, and weight and two-part height bounds.
 */
package com.dranolio.gym.user;

import com.dranolio.gym.R;
import com.google.gson.annotations.SerializedName;

public enum MeasurementSystem {

    @SerializedName("metric")
    METRIC("metric", R.string.measurement_system_metric, 20, 200, 1, 2, 0, 99),

    @SerializedName("imperial")
    IMPERIAL("imperial", R.string.measurement_system_imperial, 40, 440, 3, 7, 0, 11),
    ;

    public final String backendValue;

    public final int uiValue;

    public final int minWeight;

    public final int maxWeight;

    /**
     * Unlike the weight and secondary height bounds, the primary height bounds are not final, so
     * code can change them for every user of the constant.
     */
    public int minHeightPrimary;

    public int maxHeightPrimary;

    public final int minHeightSecondary;

    public final int maxHeightSecondary;

    MeasurementSystem(String backendValue, int uiValue, int minWeight, int maxWeight, int minHeightPrimary, int maxHeightPrimary, int minHeightSecondary, int maxHeightSecondary) {
        this.backendValue = backendValue;
        this.uiValue = uiValue;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.minHeightPrimary = minHeightPrimary;
        this.maxHeightPrimary = maxHeightPrimary;
        this.minHeightSecondary = minHeightSecondary;
        this.maxHeightSecondary = maxHeightSecondary;
    }
}
