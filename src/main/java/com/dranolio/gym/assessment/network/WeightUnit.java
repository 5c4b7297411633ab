/*
 * Weight units, which Gson maps to and from the JSON strings "kg" and "lbs".
 */
package com.dranolio.gym.assessment.network;

import com.google.gson.annotations.SerializedName;

public enum WeightUnit {
    @SerializedName("kg")
    KG,
    @SerializedName("lbs")
    LBS
}
