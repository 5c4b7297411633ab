/*
 * Height units, which Gson writes to and reads from JSON as "cm" and "in".
 */
package com.dranolio.gym.assessment.network;

import com.google.gson.annotations.SerializedName;

public enum HeightUnit {
    @SerializedName("cm")
    CM,
    @SerializedName("in")
    IN
}
