/*
 * Turns a downloaded coach plan into local database rows: one stored week, its days, and each
 * day's trainings, each linked by handle to a stored workout entity. downloadCurrentCoachPlan
 * fetches the plan through coachApi and flatMaps it into parseNetworkPlanFunc, which
 * getParseNetworkPlanFunc also exposes. Parsing first copies plan settings into gymUserManager. It
 * then rebuilds the week, day and training tables, storing finished workouts as history items.
 * Finally it marks trainings of locally saved but unsynced workouts as completed. The protected
 * fields are filled by the members injector used in CoachDownloader_Factory, so they are set
 * before any method runs.
 */
package com.dranolio.gym.network;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.query.Query;

import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.assessment.network.AssessmentResponse;
import com.dranolio.gym.db.BackendSaveQueue;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeek;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.Variant;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.enums.WeekType;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.NetworkCoachExercise;
import com.dranolio.gym.network.services.coach.NetworkCoachPlan;
import com.dranolio.gym.network.services.coach.NetworkCoachWeek;
import com.dranolio.gym.network.services.user.gym.NetworkWorkoutHistoryItem;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class CoachDownloader {

	protected DaoSession daoSession;

	protected CoachDayDao coachDayDao;

	protected CoachWeekDao coachWeekDao;

	protected BarbellWorkoutDao barbellWorkoutDao;

	protected BarbellCoupletDao barbellCoupletDao;

	protected WorkoutHistoryItemDao workoutHistoryItemDao;

	protected GymUserManager gymUserManager;

	protected ExerciseChallengeDao exerciseChallengeDao;

	protected CoachDayTrainingDao coachDayTrainingDao;

	protected WarmUpCoolDownDao warmUpCoolDownDao;

    protected MachineWorkoutDao machineWorkoutDao;

	protected SaveWorkoutManager saveWorkoutManager;

	protected AuthManager authManager;

	protected CoachApi coachApi;

	protected TranslationManager translationManager;

	protected Gson gson;

	/**
	 * Emits a single null Void once the plan is stored or skipped. Any parse failure is thrown as
	 * an IllegalStateException, which the surrounding flatMap delivers to the subscriber as an
	 * error.
	 */
	private Func1<NetworkCoachPlan, Observable<Void>> parseNetworkPlanFunc = new Func1<NetworkCoachPlan, Observable<Void>>() {
			@Override
			public Observable<Void> call(NetworkCoachPlan networkCoachPlan) {
				Timber.d("Parse network plan");
				// Keep the stored Coach Plan if the backend response is cached,
				// this is not the first coach download for this version and a week is stored
				if (networkCoachPlan.cached
						&& !gymUserManager.isFirstCoachDownloadForCurrentVersion()
						&& coachWeekDao.count() > 0) {

					Timber.d("Skip downloading");
					// All three conditions must hold. For example, a cached response on the first
					// download for this version still rebuilds the tables. On this early return,
					// the settings from the plan are not copied.
					return Observable.just((Void) null);
				}

				NetworkCoachWeek networkCoachWeek = networkCoachPlan.currentWeek;

				// Runs before the null-week check, so a plan without a current week still updates
				// the coach status and the other settings.
				updateCoachSettings(gymUserManager, networkCoachPlan);

				// The current week can be null
				if (networkCoachPlan.currentWeek == null) {
					// Returns before any delete, so the previously stored week, days and trainings
					// stay as they were.
					return Observable.just((Void) null);
				}

				CoachWeek coachWeek = new CoachWeek();
				// There should only be one week stored in the db
				coachWeek.setId(1L);
				coachWeek.setHellWeek(networkCoachWeek.isHellWeek);
				coachWeek.setTechniqueWeek(networkCoachWeek.isTechniqueWeek);
				coachWeek.setCurrentWeekNr(networkCoachPlan.currentWeekIndex);
				coachWeek.setCurrentDayNr(networkCoachPlan.currentDayIndex);

				// The week type is taken from the next week
				if (networkCoachPlan.nextWeek.isHellWeek) {
					// Hell week is checked first, so it wins when the next week has both flags
					// set.
					coachWeek.setNextWeekType(WeekType.HELL_WEEK);
				} else if(networkCoachPlan.nextWeek.isTechniqueWeek) {
					coachWeek.setNextWeekType(WeekType.TECHNIQUE_WEEK);
				} else {
					coachWeek.setNextWeekType(WeekType.STANDARD);
				}

				coachWeek.setCoachIndex(networkCoachPlan.index);

				// Trainings, then days, then the week are cleared before the new week is inserted,
				// so only one week with id 1 exists afterwards.
				coachDayTrainingDao.deleteAll();
				coachDayDao.deleteAll();
				coachWeekDao.deleteAll();
				coachWeekDao.insert(coachWeek);

				// Each query is built once with a placeholder for the handle. Per exercise,
				// forCurrentThread gives a thread-bound copy whose parameter 0 is set to that
				// exercise's handle. In greenDAO, unique() returns null for no match and throws
				// DaoException for several matches. Both cases end in the catch below.
				Query<BarbellCouplet> barbellCoupletQuery = barbellCoupletDao.queryBuilder().where(BarbellCoupletDao.Properties.Handle.eq("")).build();
				Query<BarbellWorkout> barbellWorkoutQuery = barbellWorkoutDao.queryBuilder().where(BarbellWorkoutDao.Properties.Handle.eq("")).build();
				Query<ExerciseChallenge> exerciseChallengeQuery = exerciseChallengeDao.queryBuilder().where(ExerciseChallengeDao.Properties.Handle.eq("")).build();
				Query<WarmUpCoolDown> warmUpCoolDownQuery = warmUpCoolDownDao.queryBuilder().where(WarmUpCoolDownDao.Properties.Handle.eq("")).build();
                Query<MachineWorkout> machineWorkoutQuery = machineWorkoutDao.queryBuilder().where(MachineWorkoutDao.Properties.Handle.eq("")).build();

				try {

					// Each inner list is one day. The CoachDay is inserted before its trainings so
					// that greenDAO assigns the id they use as their foreign key.
					for (List<NetworkCoachExercise> day : networkCoachWeek.days) {
						CoachDay coachDay = new CoachDay();
						coachDay.setWeekFk(coachWeek.getId());
						coachDay.setCompleted(false);
						coachDayDao.insert(coachDay);

						List<CoachDayTraining> trainings = new ArrayList<>();
						// Starts true and turns false at the first pending exercise. A day with no
						// exercises is therefore stored as completed.
						boolean isCompleted = true;

						for (NetworkCoachExercise e : day) {
							CoachDayTraining coachDayTraining = new CoachDayTraining();
							coachDayTraining.setDayFk(coachDay.getId());

							// A pending configuration takes precedence. The completed one is used
							// only when pending is null.
							NetworkCoachExercise.ConfigurationWrapper configuration = e.pending != null ? e.pending : e.completed;
							boolean isPending = e.pending != null;

							if (isCompleted && isPending) {
								isCompleted = false;
							}

							NetworkWorkoutHistoryItem networkWorkout = configuration.workout;
							// Set foreign keys of database entity
							switch (networkWorkout.type) {
								case MACHINE_WORKOUT:
									Query<MachineWorkout> machineQuery = machineWorkoutQuery.forCurrentThread();
									machineQuery.setParameter(0, networkWorkout.handle);
									MachineWorkout machineWorkout = machineQuery.unique();
									// Machine workouts are linked through the rowing foreign key.
									coachDayTraining.setRowingFk(machineWorkout.getId());

									if (isPending) {
										// The first variant whose rep count equals the target is
										// chosen. For example, a target of 10 with variants of 8,
										// 10 and 12 reps picks the 10-rep variant. No match
										// throws, which clears the new week in the catch below.
										int targetReps = e.pending.configuration.repetitions;

										Long variantId = null;
										for (Variant v : machineWorkout.getVariantList()) {
											if (v.getReps() == targetReps) {
												variantId = v.getId();
												break;
											}
										}
										if (variantId == null) {
											throw new IllegalStateException(String.format(Locale.US, "Variant %d for machine workout %s not found",
													targetReps, networkWorkout.handle));
										}
										coachDayTraining.setVariantFk(variantId);
										coachDayTraining.setCompleted(false);

									} else {
										// Workout is already completed
										WorkoutHistoryItem workoutHistoryItem = new WorkoutHistoryItem();
										workoutHistoryItem.setType(networkWorkout.type);
										workoutHistoryItem.setWeightLevel(networkWorkout.weightLevel);
										workoutHistoryItem.setFocusArea(networkWorkout.bodyFocus);
										workoutHistoryItem.setStarred(networkWorkout.starred);
										workoutHistoryItem.setPersonalBest(networkWorkout.personalBest);
										workoutHistoryItem.setCurrentPersonalBest(networkWorkout.currentPersonalBest);
										// createdAt is taken as seconds. Multiplying by the long
										// 1000L gives milliseconds in long arithmetic, so
										// 1,500,000,000 becomes 1,500,000,000,000 without int
										// overflow.
										workoutHistoryItem.setCreatedAt(new Date(networkWorkout.createdAt * 1000L));
										workoutHistoryItem.setRepetitions(networkWorkout.repetitions);
										workoutHistoryItem.setPoints(networkWorkout.points);
										workoutHistoryItem.setHandle(networkWorkout.handle);
										workoutHistoryItem.setNameHref(networkWorkout.nameHref);
                                        workoutHistoryItem.setTime(networkWorkout.time);
                                        workoutHistoryItem.setId(networkWorkout.id);

										// insertOrReplace overwrites a history item already stored
										// with the same id instead of failing on the duplicate
										// key.
										workoutHistoryItemDao.insertOrReplace(workoutHistoryItem);
										coachDayTraining.setCompleted(true);
										coachDayTraining.setWorkoutHistoryItem(workoutHistoryItem);
									}
									break;

								case BARBELL_COUPLET:
									Query<BarbellCouplet> couplet = barbellCoupletQuery.forCurrentThread();
									couplet.setParameter(0, networkWorkout.handle);
									BarbellCouplet barbellCouplet = couplet.unique();
									coachDayTraining.setBarbellCoupletFk(barbellCouplet.getId());

									if (isPending) {
										// Couplets keep the target repetitions and work sets
										// directly on the training rather than pointing at a
										// variant.
										coachDayTraining.setCoupletRepetitions(e.pending.configuration.repetitions);
										coachDayTraining.setCoupletWorkSets(e.pending.configuration.workSets);
										coachDayTraining.setCompleted(false);

									} else {
										WorkoutHistoryItem workoutHistoryItem = new WorkoutHistoryItem();
										workoutHistoryItem.setId(networkWorkout.id);
										workoutHistoryItem.setType(networkWorkout.type);
										// Each stored weight is the network weight scaled by
										// percentOfOneRm and then rounded. For example, 100 × 0.8
										// gives 80 before roundToWeight.
										workoutHistoryItem.setWeightEx1(WeightUtils.roundToWeight(networkWorkout.weightEx1 * networkWorkout.percentOfOneRm));
										workoutHistoryItem.setWeightEx2(WeightUtils.roundToWeight(networkWorkout.weightEx2 * networkWorkout.percentOfOneRm));
										workoutHistoryItem.setFocusArea(networkWorkout.bodyFocus);
										workoutHistoryItem.setStarred(networkWorkout.starred);
										workoutHistoryItem.setPersonalBest(networkWorkout.personalBest);
										workoutHistoryItem.setCurrentPersonalBest(networkWorkout.currentPersonalBest);
										workoutHistoryItem.setCreatedAt(new Date(networkWorkout.createdAt * 1000L));
										workoutHistoryItem.setRepetitions(networkWorkout.repetitions);
										workoutHistoryItem.setPoints(networkWorkout.points);
										workoutHistoryItem.setHandle(networkWorkout.handle);
										workoutHistoryItem.setNameHref(networkWorkout.nameHref);
										workoutHistoryItem.setNumberOfWorkSets(networkWorkout.workSets);

										workoutHistoryItemDao.insertOrReplace(workoutHistoryItem);
										coachDayTraining.setCompleted(true);
										coachDayTraining.setWorkoutHistoryItem(workoutHistoryItem);
									}

									break;

								case BARBELL_WORKOUT:
									Query<BarbellWorkout> barbellQuery = barbellWorkoutQuery.forCurrentThread();
									barbellQuery.setParameter(0, networkWorkout.handle);
									BarbellWorkout barbellWorkout = barbellQuery.unique();
									coachDayTraining.setBarbellWorkoutFk(barbellWorkout.getId());

									if (isPending) {
										int targetReps = e.pending.configuration.repetitions;

										Long variantId = null;
										for (Variant v : barbellWorkout.getVariantList()) {
											if (v.getReps() == targetReps) {
												variantId = v.getId();
												break;
											}
										}
										if (variantId == null) {
											throw new IllegalStateException(String.format(Locale.US, "Variant %d for barbell workout %s not found",
													targetReps, networkWorkout.handle));
										}
										coachDayTraining.setVariantFk(variantId);
										coachDayTraining.setCompleted(false);


									} else {
										// Workout is already completed
										WorkoutHistoryItem workoutHistoryItem = new WorkoutHistoryItem();
										workoutHistoryItem.setType(networkWorkout.type);
										workoutHistoryItem.setWeightLevel(networkWorkout.weightLevel);
										workoutHistoryItem.setFocusArea(networkWorkout.bodyFocus);
										workoutHistoryItem.setStarred(networkWorkout.starred);
										workoutHistoryItem.setPersonalBest(networkWorkout.personalBest);
										workoutHistoryItem.setCurrentPersonalBest(networkWorkout.currentPersonalBest);
										workoutHistoryItem.setCreatedAt(new Date(networkWorkout.createdAt * 1000L));
										workoutHistoryItem.setRepetitions(networkWorkout.repetitions);
										workoutHistoryItem.setPoints(networkWorkout.points);
										workoutHistoryItem.setHandle(networkWorkout.handle);
										workoutHistoryItem.setNameHref(networkWorkout.nameHref);
                                        workoutHistoryItem.setTime(networkWorkout.time);
                                        workoutHistoryItem.setId(networkWorkout.id);

										workoutHistoryItemDao.insertOrReplace(workoutHistoryItem);
										coachDayTraining.setCompleted(true);
										coachDayTraining.setWorkoutHistoryItem(workoutHistoryItem);
									}
									break;

								case EXERCISE_CHALLENGE:
									Query<ExerciseChallenge> query = exerciseChallengeQuery.forCurrentThread();
									query.setParameter(0, networkWorkout.handle);
									ExerciseChallenge exerciseChallenge = query.unique();
									// Challenges and warm-ups attach the entity object itself
									// rather than only setting a foreign key id.
									coachDayTraining.setExerciseChallenge(exerciseChallenge);

									if (isPending) {
										// Challenges are matched on volume, not on repetitions.
										int targetVolume = e.pending.configuration.volume;

										Long versionId = null;
										for (ChallengeVersion v : exerciseChallenge.getChallengeVersionList()) {
											if (v.getVolume() == targetVolume) {
												versionId = v.getId();
												break;
											}
										}
										if (versionId == null) {
											throw new IllegalStateException(String.format(Locale.US, "Variant %d for challenge %s not found",
													targetVolume, networkWorkout.handle));
										}
										coachDayTraining.setChallengeVariantFk(versionId);
										coachDayTraining.setCompleted(false);

									} else {
										// Workout is already completed
										WorkoutHistoryItem workoutHistoryItem = new WorkoutHistoryItem();
										workoutHistoryItem.setType(networkWorkout.type);
										workoutHistoryItem.setWeightLevel(networkWorkout.weightLevel);
										workoutHistoryItem.setStarred(networkWorkout.starred);
										workoutHistoryItem.setPersonalBest(networkWorkout.personalBest);
										workoutHistoryItem.setCurrentPersonalBest(networkWorkout.currentPersonalBest);
										workoutHistoryItem.setCreatedAt(new Date(networkWorkout.createdAt * 1000L));
										// For challenges, the achieved volume is kept in the
										// repetitions field of the history item.
										workoutHistoryItem.setRepetitions(networkWorkout.volume);
										workoutHistoryItem.setPoints(networkWorkout.points);
										workoutHistoryItem.setHandle(networkWorkout.handle);
										workoutHistoryItem.setNameHref(networkWorkout.nameHref);
										workoutHistoryItem.setFocusArea(networkWorkout.bodyFocus);
                                        workoutHistoryItem.setTime(networkWorkout.time);
                                        workoutHistoryItem.setId(networkWorkout.id);

										workoutHistoryItemDao.insertOrReplace(workoutHistoryItem);
										coachDayTraining.setCompleted(true);
										coachDayTraining.setWorkoutHistoryItem(workoutHistoryItem);
									}
									break;

								case WARM_UP_COOL_DOWN:
									Query<WarmUpCoolDown> coolDown = warmUpCoolDownQuery.forCurrentThread();
									coolDown.setParameter(0, networkWorkout.handle);
									WarmUpCoolDown warmUpCoolDown = coolDown.unique();
									coachDayTraining.setWarmUpCoolDown(warmUpCoolDown);
									// Warm-up and cool-down entries have no pending or completed
									// branch. Their completion comes only from the assignment
									// after the switch.
									break;
							}

							// Runs after the switch for every type, so the value stored for each
							// training is always the inverse of isPending.
							coachDayTraining.setCompleted(!isPending);
							trainings.add(coachDayTraining);
						}

						// The day is updated only after all its exercises are seen, because its
						// completion depends on them. Its trainings are then written in one
						// transaction per day.
						coachDay.setCompleted(isCompleted);
						coachDayDao.update(coachDay);
						coachDayTrainingDao.insertInTx(trainings);
					}

				} catch (DaoException | IllegalStateException | NullPointerException ex) {
					// Removes the partly written week, days and trainings, then rethrows the
					// failure wrapped. Settings already copied into gymUserManager stay.
					coachWeekDao.deleteAll();
					coachDayDao.deleteAll();
					coachDayTrainingDao.deleteAll();
					throw new IllegalStateException("Unable to parse network coach plan", ex);
				}

				// Reloads the week from the database before its stored day list is read below.
				coachWeek.refresh();

				List<BackendSaveQueue> unsyncedWorkouts = saveWorkoutManager
						.getUnsyncedWorkoutsForCoachWeek(coachWeek.getCurrentWeekNr());

				List<CoachDayTraining> completedTrainings = new ArrayList<>();

				// Mark trainings of locally saved, not yet synced workouts as completed
				for (BackendSaveQueue workout : unsyncedWorkouts) {
					// An unsynced workout stores a day index and a slot index into the lists in
					// stored order. For example, day 2 and slot 0 select the first training of the
					// third day.
					CoachDay day = coachWeek.getCoachDayList().get(workout.getCoachDay());
					CoachDayTraining training = day.getCoachDayTrainingList().get(workout.getCoachSlot());

					training.setCompleted(true);

					completedTrainings.add(training);
				}

				// All trainings marked from unsynced workouts are written back in one transaction.
				coachDayTrainingDao.updateInTx(completedTrainings);

				return Observable.just((Void) null);
			}
		};

	/**
	 * Coach status is always overwritten from wasPaid. The other values are copied only when
	 * present, so a missing value keeps the setting already stored.
	 */
	public static void updateCoachSettings(GymUserManager gymUserManager, NetworkCoachPlan coachPlan) {
		gymUserManager.setCoachStatus(coachPlan.wasPaid);

		if (coachPlan.trainingDaysPerWeek != null) {
			gymUserManager.setCoachTrainingDays(coachPlan.trainingDaysPerWeek);
		}

		if (coachPlan.goalFocus != null) {
			gymUserManager.setCoachGoal(coachPlan.goalFocus);
		}

		if (coachPlan.dipLevel != null) {
			gymUserManager.setCoachDipLevel(coachPlan.dipLevel);
		}

		if (coachPlan.pullUpLevel != null) {
			gymUserManager.setCoachPullUpLevel(coachPlan.pullUpLevel);
		}

		if (coachPlan.enableRowing != null) {
			gymUserManager.setRowingEnabled(coachPlan.enableRowing);
		}
	}

	/**
	 * A null assessment changes nothing. Otherwise each present value is copied, and absent ones
	 * keep the stored setting. Unlike the plan version, this never touches the coach status.
	 */
	public static void updateCoachAssessmentSettings(GymUserManager gymUserManager, AssessmentResponse assessment) {
		if (assessment == null) {
			return;
		}

		if (assessment.getTrainingDaysPerWeek() != null) {
			gymUserManager.setCoachTrainingDays(assessment.getTrainingDaysPerWeek());
		}

		if (assessment.getDipLevel() != null) {
			gymUserManager.setCoachDipLevel(assessment.getDipLevel());
		}

		if (assessment.getPullUpLevel() != null) {
			gymUserManager.setCoachPullUpLevel(assessment.getPullUpLevel());
		}

		if (assessment.isRowingEnabled() != null) {
			gymUserManager.setRowingEnabled(assessment.isRowingEnabled());
		}

		if (assessment.getBodyParts() != null) {
			gymUserManager.setCoachBodyParts(assessment.getBodyParts());
		}

		if (assessment.getTrainingGoals() != null) {
			gymUserManager.setCoachGoalFoci(assessment.getTrainingGoals());
		}
	}

	/**
	 * Returns the same function instance that downloadCurrentCoachPlan uses, so a plan from
	 * another stream is parsed and stored the same way.
	 */
	public Func1<NetworkCoachPlan, Observable<Void>> getParseNetworkPlanFunc() {
		return parseNetworkPlanFunc;
	}

	/**
	 * The request carries the current auth string. Because parsing runs inside flatMap, a failed
	 * request and a failed parse both reach the subscriber as an error.
	 */
	public Observable<Void> downloadCurrentCoachPlan() {
		Timber.d("Download new coach plan");
		return coachApi.getCoachPlan(authManager.getAuthString())
				.flatMap(parseNetworkPlanFunc)
				.compose(RxSchedulerUtil.<Void>applyMainAndIoSchedulers());
	}
}
