/*
 * Body areas a user can pick as a coaching selection option. Each constant carries a label
 * resource, a lookup name used by getByName and an order number. The Gson wire name is separate
 * from the lookup name, as in ABS ("core" on the wire, "abs" for lookup) or SHOULDERS ("shoulder"
 * against "shoulders").
 */
package com.dranolio.gym.fragments.settings;

import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.google.gson.annotations.SerializedName;

public enum BodyParts implements SelectionOption {

	@SerializedName("arms")
	ARMS(R.string.fl_mob_gym_bodyparts_arms, "arms", 3),

	@SerializedName("back")
	BACK(R.string.fl_mob_gym_bodyparts_back, "back", 1),

	@SerializedName("butt")
	BUTT(R.string.fl_mob_gym_bodyparts_female_butt, "butt", 5),

	/**
	 * BUTT and GLUTES share the wire name "butt". They differ only in their label and lookup name,
	 * so both write the same value to JSON.
	 */
	@SerializedName("butt")
	GLUTES(R.string.fl_mob_gym_bodyparts_male_glutes, "glutes", 5),

	@SerializedName("chest")
	CHEST(R.string.fl_mob_gym_bodyparts_chest, "chest", 2),

	@SerializedName("core")
	ABS(R.string.fl_mob_gym_bodyparts_abs, "abs", 4),

	@SerializedName("legs")
	LEGS(R.string.fl_mob_gym_bodyparts_legs, "legs", 6),

	@SerializedName("shoulder")
	SHOULDERS(R.string.fl_mob_gym_bodyparts_shoulders, "shoulders", 0);

	private final int uiRepresentation;

	private final String mapValue;

	private final int animationOrder;

	BodyParts(int which, String name, int order) {
		uiRepresentation = which;
		mapValue = name;
		animationOrder = order;
	}

	@Override
	public OnboardingOptionsListener.OptionType getOptionType() {
		return OnboardingOptionsListener.OptionType.BODY_PARTS;
	}

	/**
	 * Matches the lookup name ignoring case, so "Legs" gives LEGS but "core" does not give ABS.
	 * Any unmatched name, null included, throws an IllegalArgumentException with no message.
	 */
	public static BodyParts getByName(String name) {
		for (BodyParts bp : BodyParts.values()) {
			if (bp.mapValue.equalsIgnoreCase(name)) {
				return bp;
			}
		}
		throw new IllegalArgumentException();
	}

}
