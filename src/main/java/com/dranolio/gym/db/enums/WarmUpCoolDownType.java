/*
 * Warm-up and cool-down kinds, each with a Gson JSON name and a long key. WARM_UP has key 0 even
 * though its ordinal is 1.
 */
package com.dranolio.gym.db.enums;

import com.google.gson.annotations.SerializedName;

public enum WarmUpCoolDownType {
	@SerializedName("cooldown") COOL_DOWN(1),
	@SerializedName("warmup") WARM_UP(0);

	public final long dbKey;

	WarmUpCoolDownType(long dbKey) {
		this.dbKey = dbKey;
	}
}
