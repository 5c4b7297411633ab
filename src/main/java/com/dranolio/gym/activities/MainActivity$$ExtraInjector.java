/*
 * Copies the two launch extras onto a MainActivity. A field is left unchanged when its extra is
 * absent, and the Boolean and FirstWorkout casts require the sender to have stored those types.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;

public class MainActivity$$ExtraInjector {
	public static void inject(Dart.Finder target, final MainActivity invoker, Object source) {
		Object workoutDataUpdated = target.getExtra(source, MainActivity.EXTRA_WORKOUT_DATA_ALREADY_UPDATED);
		if (workoutDataUpdated != null) {
			invoker.workoutUpdateWasCalled = ((Boolean) workoutDataUpdated).booleanValue();
		}

		// Same string as MainActivity's private first-workout extra key.
		String key = "extra_first_workout";

		Object firstWorkout = target.getExtra(source, key);
		if (firstWorkout != null) {
			invoker.firstWorkout = (AssessmentFirstWorkout.FirstWorkout) firstWorkout;
		}
	}
}
