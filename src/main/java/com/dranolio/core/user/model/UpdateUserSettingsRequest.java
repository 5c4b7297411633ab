/*
 * Collects string settings into a "status" map to send. Both add methods return this so calls can
 * be chained. A later value for the same key replaces the earlier one, so
 * add("a","1").add("a","2") sends "2".
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserSettingsRequest {

	@SerializedName("status")
	private Map<String, String> content = new HashMap<>();

	public UpdateUserSettingsRequest() {

	}

	public UpdateUserSettingsRequest add(String key, String value) {
		content.put(key, value);
		return this;
	}

	public UpdateUserSettingsRequest add(Map<String, String> values) {
		content.putAll(values);
		return this;
	}

	public boolean isEmpty() {
		return content.isEmpty();
	}

}
