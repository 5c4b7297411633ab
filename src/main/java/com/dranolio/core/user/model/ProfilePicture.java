/*
 * Profile image URLs in four sizes from the server. Equality covers all four fields, toString
 * gives a readable form, and isAvatar checks whether the large image is a placeholder avatar.
 */
package com.dranolio.core.user.model;

import android.text.TextUtils;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePicture implements Serializable {
	private static final long serialVersionUID = -1597168250692452849L;
	@SerializedName("large")
	private String large;
	@SerializedName("medium")
	private String medium;
	@SerializedName("small")
	private String small;
	@SerializedName("max")
	private String max;

	public String getLarge() {
		return large;
	}

	public String getMedium() {
		return medium;
	}

	public String getSmall() {
		return small;
	}

	public String getMax() {
		return max;
	}

	/**
	 * True when large is non-empty and contains one of the two avatar file names. For example,
	 * ".../X-man.jpg" gives true, while null or "" gives false.
	 */
	public boolean isAvatar() {
		return !TextUtils.isEmpty(large)
				&& (large.contains("X-woman.jpg") || large.contains("X-man.jpg"));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		// Each field pair matches when both values are null or the strings are equal, and the
		// first mismatch returns false.
		ProfilePicture that = (ProfilePicture) o;

		//noinspection SimplifiableIfStatement
		if (large != null ? !large.equals(that.large) : that.large != null) {
			return false;
		}
		if (max != null ? !max.equals(that.max) : that.max != null) {
			return false;
		}
		if (medium != null ? !medium.equals(that.medium) : that.medium != null) {
			return false;
		}
		return !(small != null ? !small.equals(that.small) : that.small != null);

	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals checks, using the 31 multiplier with null
		// counted as 0, so equal objects get equal hashes.
		int result = large != null ? large.hashCode() : 0;
		result = 31 * result + (medium != null ? medium.hashCode() : 0);
		result = 31 * result + (small != null ? small.hashCode() : 0);
		result = 31 * result + (max != null ? max.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("large", large)
				.add("medium", medium)
				.add("small", small)
				.add("max", max)
				.toString();
	}
}
