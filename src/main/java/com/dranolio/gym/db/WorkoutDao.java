/*
 * Loads a single Workout by its numeric row id.
 */
package com.dranolio.gym.db;

public interface WorkoutDao {
   Workout loadWorkout(long id);
}
