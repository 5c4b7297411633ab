/*
 * Turns the time elapsed since a timestamp into localized text, choosing minutes, hours, days or
 * weeks by thresholds and rounding to the nearest whole unit.
 */
package com.dranolio.gym.util;

import android.content.Context;

import com.dranolio.gym.R;

import java.util.Date;

public class TimeframeUtils {

	private TimeframeUtils() {
	}

	public static String getHumanizedTimeframe(Context context, Date date) {
		return getHumanizedTimeframe(context, date.getTime());
	}

	protected static String getHumanizedTimeframe(Context context, long timestamp) {
		// A timestamp in the future gives a negative diff and therefore the just-now text.
		long diff = new Date().getTime() - timestamp;
		if (diff < 60 * 1000L) {
			return context.getString(R.string.all_overviews_personal_best_time_elapsed_just_now);
		} else if (diff < 60 * 60 * 1000L) {
			int minutes = Math.round(diff / (60 * 1000.0F));
			return context.getResources().getQuantityString(R.plurals.all_overviews_personal_best_time_elapsed_minutes, minutes, minutes);
		} else if (diff < 12 * 60 * 60 * 1000L) {
			// E.g. 90 minutes is 5,400,000 ms, below 12 hours, so 1.5 hours rounds to 2. Rounding
			// can also exceed a branch's range, as 59.6 minutes gives 60 minutes.
			int hours = Math.round(diff / (60 * 60 * 1000.0F));
			return context.getResources().getQuantityString(R.plurals.all_overviews_personal_best_time_elapsed_hours, hours, hours);
		} else if (diff < 4 * 24 * 60 * 60 * 1000L) {
			int days = Math.round(diff / (24 * 60 * 60 * 1000.0F));
			return context.getResources().getQuantityString(R.plurals.all_overviews_personal_best_time_elapsed_days, days, days);
		} else {
			// From 4 days on, weeks are used; 4 days is 0.57 weeks, which rounds up to 1.
			int weeks = Math.round(diff / (7 * 24 * 60 * 60 * 1000.0F));
			return context.getResources().getQuantityString(R.plurals.all_overviews_personal_best_time_elapsed_weeks, weeks, weeks);
		}
	}

	public static String getHumanizedAgoString(Context context, long timestamp) {
		long diff = new Date().getTime() - timestamp;
		if (diff < 60 * 1000L) {
			return context.getString(R.string.all_overviews_personal_best_time_elapsed_just_now);
		} else {
			// getHumanizedTimeframe reads the clock again, so the diff it uses can be slightly
			// larger than this one.
			return context.getString(R.string.all_overviews_personal_best_time_elapsed_format_ago, getHumanizedTimeframe(context, timestamp));
		}
	}
}
