/*
 * One "extra_data" entry of a registration. The fitness goal and level are nested under
 * "athlete_profile", and "context" is fixed to the application source from Constants.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterExtraData implements Serializable {

	@SerializedName("athlete_profile")
	private AthleteProfile mAthleteProfile = new AthleteProfile();

	@SerializedName("context")
	private String mContext = Constants.APPLICATION_SOURCE_USER_V1;

	/**
	 * Either value may be null. The Integer fields keep null as is, and Gson by default leaves
	 * null fields out of the JSON.
	 */
	public RegisterExtraData(Integer fitnessGoal, Integer fitnessLevel) {
		mAthleteProfile.mFitnessGoal = fitnessGoal;
		mAthleteProfile.mFitnessLevel = fitnessLevel;
	}

	public Integer getFitnessGoal() {
		return mAthleteProfile.mFitnessGoal;
	}

	public Integer getFitnessLevel() {
		return mAthleteProfile.mFitnessLevel;
	}


	private static class AthleteProfile implements Serializable {
		@SerializedName("fitness_goal")
		Integer mFitnessGoal;

		@SerializedName("fitness_level")
		Integer mFitnessLevel;
	}

}
