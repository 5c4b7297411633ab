/*
 * Builds a fixed, in-memory catalogue of movement trainings once, when the class is first
 * initialised, and serves the entries by list position. The static block calls one builder per
 * exercise. Each builder assembles an ordered list of teaching steps, where every step is an image
 * file name, a title and text string resource, and an optional task resource. The builder then
 * wraps that list read-only, bundles it with a title resource, a still-image path, a video path
 * and a key into a MovementTraining, and appends it to the shared list. Callers use only the count
 * and the position lookups, so a position is simply the order in which the static block called the
 * builders.
 */
package com.dranolio.gym.fragments.movementTraining;

import com.dranolio.gym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Collections.unmodifiableList;

/**
 * Package-private holder with only static members. Code outside this package cannot reach the
 * catalogue.
 */
class MovementTrainingManager {
	/**
	 * Shared, growable list that holds the catalogue, and its index order defines every position
	 * used by the lookups. The field initialiser appears above the static block, and Java runs
	 * static initialisers in textual order. So the list already exists when the builders append to
	 * it; moving the block above this declaration would make the first add fail with a
	 * NullPointerException. It is protected and mutable, so any add, remove or reorder after
	 * initialisation shifts the positions callers rely on.
	 */
	protected static final List<MovementTraining> trainings = new ArrayList<>();

	/**
	 * Reads the title resource of the training at the given index. The index must be in the range
	 * 0 to size minus one, or ArrayList.get throws IndexOutOfBoundsException. For example,
	 * position 0 yields R.string.back_squat_title, because addBackSquats is the first builder
	 * called.
	 */
	public static int getTitleResourceForPosition(int position) {
		return trainings.get(position).titleResId();
	}

	/**
	 * Size of the shared list. After initialisation that is 21, one entry per builder call in the
	 * static block, unless other code in the package has changed the list since. Valid positions
	 * run from 0 to this value minus one.
	 */
	public static int getNrOfMovementTrainings() {
		return trainings.size();
	}

	static {
		// The order of these calls, not the order in which the methods are declared below, fixes
		// each training's position. Back squat is 0, deadlift 1, bench press 2, bent row 3,
		// barbell curls 4 and front squats 5, on through weighted pull-ups at 20. Reordering or
		// inserting a call renumbers every later entry.
		addBackSquats();
		addDeadlift();
		addBenchPress();
		addBentRow();
		addBarbellCurls();
		addFrontSquats();
		addLunge();
		addPlateCocoon();
		addPlateSitUp();
		addPlateTwist();
		addPullOver();
		addPullPress();
		addPushPress();
		addSLDeadlift();
		addSumoDeadlift();
		addSumoPull();
		addThruster();
		addTricepsExtension();
		addUprightRow();
		addWTDip();
		addWTPullUp();
	}

	/**
	 * Builds eight steps for the front squat, then appends the training. Although declared first,
	 * it runs sixth and so lands at position 5. Its first five images are the same files as the
	 * back squat's first five steps.
	 */
	private static void addFrontSquats() {
		List<TeachingStep> frontSquatSteps = new ArrayList<>();
		frontSquatSteps.add(TeachingStep
				.create("1756.jpg", R.string.front_squat_step1_title, R.string.front_squat_step1_text,
						R.string.front_squat_step1_task));
		frontSquatSteps.add(TeachingStep.create("1766.jpg", R.string.front_squat_step2_title, R.string.front_squat_step2_text,
				R.string.front_squat_step2_task));
		frontSquatSteps.add(TeachingStep.create("1759.jpg", R.string.front_squat_step3_title, R.string.front_squat_step3_text,
				R.string.front_squat_step3_task));
		frontSquatSteps.add(TeachingStep.create("1761.jpg", R.string.front_squat_step4_title, R.string.front_squat_step4_text,
				R.string.front_squat_step4_task));
		frontSquatSteps.add(TeachingStep.create("1762.jpg", R.string.front_squat_step5_title, R.string.front_squat_step5_text,
				R.string.front_squat_step5_task));
		frontSquatSteps.add(TeachingStep.create("1767.jpg", R.string.front_squat_step6_title, R.string.front_squat_step6_text,
				R.string.front_squat_step6_task));
		frontSquatSteps.add(TeachingStep.create("1763.jpg", R.string.front_squat_step7_title, R.string.front_squat_step7_text,
				R.string.front_squat_step7_task));
		// Final review step, a pattern most builders share. It uses the common "spot the mistakes"
		// title resource with its own text, and passes null for the task, so whatever displays
		// steps must handle a step without a task.
		frontSquatSteps.add(TeachingStep.create("1783.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.front_squat_step8_text, null));
		// The step list is wrapped with unmodifiableList before it is handed over. Because the
		// local ArrayList is not used again after this method returns, the training's steps cannot
		// be altered through the wrapper or elsewhere.
		MovementTraining training =
				MovementTraining.create(R.string.front_squat_title, "static/front_squat_hr.jpg", "static/front_squat.mp4",
						unmodifiableList(frontSquatSteps), "front_squat");

		trainings.add(training);
	}

	/**
	 * Runs first, so this training sits at position 0. It shares images with the front squat for
	 * steps one to five, then uses its own images for steps six to eight.
	 */
	private static void addBackSquats() {
		List<TeachingStep> backSquatSteps = new ArrayList<>();
		backSquatSteps.add(TeachingStep.create("1756.jpg", R.string.back_squat_step1_title, R.string.back_squat_step1_text,
				R.string.back_squat_step1_task));
		backSquatSteps.add(TeachingStep.create("1766.jpg", R.string.back_squat_step2_title, R.string.back_squat_step2_text,
				R.string.back_squat_step2_task));
		backSquatSteps.add(TeachingStep.create("1759.jpg", R.string.back_squat_step3_title, R.string.back_squat_step3_text,
				R.string.back_squat_step3_task));
		backSquatSteps.add(TeachingStep.create("1761.jpg", R.string.back_squat_step4_title, R.string.back_squat_step4_text,
				R.string.back_squat_step4_task));
		backSquatSteps.add(TeachingStep.create("1762.jpg", R.string.back_squat_step5_title, R.string.back_squat_step5_text,
				R.string.back_squat_step5_task));
		backSquatSteps.add(TeachingStep.create("1768.jpg", R.string.back_squat_step6_title, R.string.back_squat_step6_text,
				R.string.back_squat_step6_task));
		backSquatSteps.add(TeachingStep.create("1764.jpg", R.string.back_squat_step7_title, R.string.back_squat_step7_text,
				R.string.back_squat_step7_task));
		// Unlike most builders, the last step here has its own title and a non-null task rather
		// than the shared "spot the mistakes" step with a null task.
		backSquatSteps.add(TeachingStep.create("1782.jpg", R.string.back_squat_step8_title, R.string.back_squat_step8_text,
				R.string.back_squat_step8_task));
		MovementTraining training = MovementTraining
				.create(R.string.back_squat_title, "static/back_squat_hr.jpg", "static/back_squat.mp4", unmodifiableList
						(backSquatSteps), "back_squat");

		trainings.add(training);
	}

	/**
	 * Only two steps. The second has its own title resource but a null task, so a null task does
	 * not always go with the shared review title.
	 */
	private static void addBarbellCurls() {
		List<TeachingStep> curlingSteps = new ArrayList<>();
		curlingSteps.add(TeachingStep.create("1672.jpg", R.string.barbell_curl_step1_title, R.string.barbell_curl_step1_text,
				R.string.barbell_curl_step1_task));
		curlingSteps.add(TeachingStep.create("1674.jpg", R.string.barbell_curl_step2_title, R.string.barbell_curl_step2_text,
				null));

		MovementTraining training = MovementTraining
				.create(R.string.barbell_curl_title, "static/barbell_curls_hr.jpg", "static/barbell_curls.mp4",
						unmodifiableList(curlingSteps), "barbell_curls");
		trainings.add(training);
	}

	/**
	 * Three steps; the last has its own title and a null task. Collections.unmodifiableList here
	 * is the same method the static import brings in elsewhere.
	 */
	private static void addBenchPress() {
		List<TeachingStep> benchSteps = new ArrayList<>();
		benchSteps.add(TeachingStep.create("1708.jpg", R.string.bench_press_step1_title, R.string.bench_press_step1_text,
				R.string.bench_press_step1_task));
		benchSteps.add(TeachingStep.create("1709.jpg", R.string.bench_press_step2_title, R.string.bench_press_step2_text,
				R.string.bench_press_step2_task));
		benchSteps.add(TeachingStep.create("1712.jpg", R.string.bench_press_step3_title, R.string.bench_press_step3_text,
				null));

		MovementTraining training = MovementTraining
				.create(R.string.bench_press_title, "static/bench_press_hr.jpg", "static/bench_press.mp4",
						Collections.unmodifiableList(benchSteps), "bench_press");
		trainings.add(training);
	}

	/**
	 * Two instructional steps, each with a task, followed by the shared review step.
	 */
	private static void addBentRow() {
		List<TeachingStep> bentRowSteps = new ArrayList<>();
		bentRowSteps.add(TeachingStep.create("1723.jpg", R.string.bent_row_step1_title, R.string.bent_row_step1_text,
				R.string.bent_row_step1_task));
		bentRowSteps.add(
				TeachingStep.create("1725.jpg", R.string.bent_row_step2_title, R.string.bent_row_step2_text, R.string.bent_row_step2_task));
		bentRowSteps.add(TeachingStep.create("1726.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.bent_row_step3_text, null));

		MovementTraining training =
				MovementTraining.create(R.string.bent_row_title, "static/bent_row_hr.jpg", "static/bent_over_row.mp4",
						Collections.unmodifiableList(bentRowSteps), "bent_row");
		trainings.add(training);
	}

	/**
	 * Three instructional steps with tasks, then the shared review step at index 3. Appended
	 * second, at position 1.
	 */
	private static void addDeadlift() {
		List<TeachingStep> deadliftSteps = new ArrayList<>();
		deadliftSteps.add(
				TeachingStep.create("1727.jpg", R.string.deadlift_step1_title, R.string.deadlift_step1_text, R.string.deadlift_step1_task));
		deadliftSteps.add(
				TeachingStep.create("1728.jpg", R.string.deadlift_step2_title, R.string.deadlift_step2_text, R.string.deadlift_step2_task));
		deadliftSteps
				.add(TeachingStep.create("1729.jpg", R.string.deadlift_step3_title, R.string.deadlift_step3_text, R.string
						.deadlift_step3_task));
		deadliftSteps.add(TeachingStep.create("1732.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.deadlift_step4_text, null));

		MovementTraining training =
				MovementTraining.create(R.string.deadlift_title, "static/deadlift_hr.jpg", "static/deadlift.mp4",
						Collections.unmodifiableList(deadliftSteps), "deadlift");
		trainings.add(training);
	}

	/**
	 * Two steps with tasks and a closing review step. Called seventh, so the lunge sits at
	 * position 6.
	 */
	private static void addLunge() {
		List<TeachingStep> lungeSteps = new ArrayList<>();
		lungeSteps
				.add(TeachingStep.create("1678.jpg", R.string.lunge_step1_title, R.string.lunge_step1_text, R.string.lunge_step1_task));
		lungeSteps.add(TeachingStep.create("1681.jpg", R.string.lunge_step2_title, R.string.lunge_step2_text, R.string.lunge_step2_task));
		lungeSteps.add(TeachingStep.create("1682.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.lunge_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.lunge_title, "static/lunge_hr.jpg", "static/lunge.mp4", Collections.unmodifiableList
						(lungeSteps), "lunge");
		trainings.add(training);
	}

	/**
	 * Three task steps plus the review step. The asset paths use the plural "cocoons", which the
	 * key passed last repeats.
	 */
	private static void addPlateCocoon() {
		List<TeachingStep> cocoonSteps = new ArrayList<>();
		cocoonSteps.add(TeachingStep.create("1683.jpg", R.string.plate_cocoon_step1_title, R.string.plate_cocoon_step1_text,
				R.string.plate_cocoon_step1_task));
		cocoonSteps.add(TeachingStep.create("1684.jpg", R.string.plate_cocoon_step2_title, R.string.plate_cocoon_step2_text,
				R.string.plate_cocoon_step2_task));
		cocoonSteps.add(TeachingStep.create("1685.jpg", R.string.plate_cocoon_step3_title, R.string.plate_cocoon_step3_text,
				R.string.plate_cocoon_step3_task));
		cocoonSteps.add(TeachingStep.create("1686.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.plate_cocoon_step4_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.plate_cocoon_title, "static/plate_cocoons_hr.jpg", "static/plate_cocoons.mp4",
						Collections.unmodifiableList(cocoonSteps), "plate_cocoons");
		trainings.add(training);
	}

	/**
	 * Same shape as the cocoon builder: three task steps, then the review step.
	 */
	private static void addPlateSitUp() {
		List<TeachingStep> sitUpSteps = new ArrayList<>();
		sitUpSteps.add(TeachingStep.create("1689.jpg", R.string.plate_sit_up_step1_title, R.string.plate_sit_up_step1_text,
				R.string.plate_sit_up_step1_task));
		sitUpSteps.add(TeachingStep.create("1690.jpg", R.string.plate_sit_up_step2_title, R.string.plate_sit_up_step2_text,
				R.string.plate_sit_up_step2_task));
		sitUpSteps.add(TeachingStep.create("1692.jpg", R.string.plate_sit_up_step3_title, R.string.plate_sit_up_step3_text,
				R.string.plate_sit_up_step3_task));
		sitUpSteps.add(TeachingStep.create("1693.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.plate_sit_up_step4_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.plate_sit_up_title, "static/plate_situps_hr.jpg", "static/plate_sit_up.mp4",
						unmodifiableList(sitUpSteps), "plate_sit_ups");
		trainings.add(training);
	}

	/**
	 * Two task steps followed by the review step.
	 */
	private static void addPlateTwist() {
		List<TeachingStep> twistSteps = new ArrayList<>();
		twistSteps.add(TeachingStep.create("1694.jpg", R.string.plate_twist_step1_title, R.string.plate_twist_step1_text,
				R.string.plate_twist_step1_task));
		twistSteps.add(TeachingStep.create("1695.jpg", R.string.plate_twist_step2_title, R.string.plate_twist_step2_text,
				R.string.plate_twist_step2_task));
		twistSteps.add(TeachingStep.create("1698.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.plate_twist_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.plate_twist_title, "static/plate_twists_hr.jpg", "static/plate_twists.mp4",
						unmodifiableList(twistSteps), "plate_twists");
		trainings.add(training);
	}

	/**
	 * Two task steps followed by the review step.
	 */
	private static void addPullOver() {
		List<TeachingStep> pullOverSteps = new ArrayList<>();
		pullOverSteps.add(TeachingStep.create("1718.jpg", R.string.pull_over_step1_title, R.string.pull_over_step1_text,
				R.string.pull_over_step1_task));
		pullOverSteps.add(TeachingStep.create("1720.jpg", R.string.pull_over_step2_title, R.string.pull_over_step2_text,
				R.string.pull_over_step2_task));
		pullOverSteps.add(TeachingStep.create("1721.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.pull_over_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.pull_over_title, "static/pull_over_hr.jpg", "static/pull_over.mp4", unmodifiableList
						(pullOverSteps), "pull_over");
		trainings.add(training);
	}

	/**
	 * Its images 1733, 1741, 1737 and 1740 overlap the push press, which uses 1737, 1741 and 1740
	 * in a different order. Image files are plain names, so one file may back steps in several
	 * trainings.
	 */
	private static void addPullPress() {
		List<TeachingStep> pullPressSteps = new ArrayList<>();
		pullPressSteps.add(TeachingStep.create("1733.jpg", R.string.pull_press_step1_title, R.string.pull_press_step1_text,
				R.string.pull_press_step1_task));
		pullPressSteps.add(TeachingStep.create("1741.jpg", R.string.pull_press_step2_title, R.string.pull_press_step2_text,
				R.string.pull_press_step2_task));
		pullPressSteps.add(TeachingStep.create("1737.jpg", R.string.pull_press_step3_title, R.string.pull_press_step3_text,
				R.string.pull_press_step3_task));
		pullPressSteps.add(TeachingStep.create("1740.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.pull_press_step4_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.pull_press_title, "static/pull_press_hr.jpg", "static/pull_press.mp4", unmodifiableList
						(pullPressSteps), "pull_press");
		trainings.add(training);
	}

	/**
	 * Three steps. It starts with the image the pull press uses third, and its review step reuses
	 * the pull press's review image 1740.
	 */
	private static void addPushPress() {
		List<TeachingStep> pushPressSteps = new ArrayList<>();
		pushPressSteps.add(TeachingStep.create("1737.jpg", R.string.push_press_step1_title, R.string.push_press_step1_text,
				R.string.push_press_step1_task));
		pushPressSteps.add(TeachingStep.create("1741.jpg", R.string.push_press_step2_title, R.string.push_press_step2_text,
				R.string.push_press_step2_task));
		pushPressSteps.add(TeachingStep.create("1740.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.push_press_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.push_press_title, "static/push_press_hr.jpg", "static/push_press.mp4", unmodifiableList
						(pushPressSteps), "push_press");
		trainings.add(training);
	}

	/**
	 * Two task steps and the review step. The video file name differs in wording from the
	 * still-image path and the key, so these strings must be matched exactly to the assets, not
	 * derived from each other.
	 */
	private static void addSLDeadlift() {
		List<TeachingStep> sLDeadliftSteps = new ArrayList<>();
		sLDeadliftSteps.add(TeachingStep.create("1742.jpg", R.string.sl_deadlift_step1_title, R.string.sl_deadlift_step1_text,
				R.string.sl_deadlift_step1_task));
		sLDeadliftSteps.add(TeachingStep.create("1745.jpg", R.string.sl_deadlift_step2_title, R.string.sl_deadlift_step2_text,
				R.string.sl_deadlift_step2_task));
		sLDeadliftSteps.add(TeachingStep.create("1747.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.sl_deadlift_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.sl_deadlift_title, "static/sl_deadlift_hr.jpg", "static/stiff_legged_dl.mp4",
						unmodifiableList(sLDeadliftSteps), "sl_deadlift");
		trainings.add(training);
	}

	/**
	 * Three task steps and the review step. Images 1748 to 1750 are also the first three images of
	 * the sumo pull.
	 */
	private static void addSumoDeadlift() {
		List<TeachingStep> sumoDeadliftSteps = new ArrayList<>();
		sumoDeadliftSteps.add(TeachingStep.create("1748.jpg", R.string.sumo_deadlift_step1_title, R.string.sumo_deadlift_step1_text,
				R.string.sumo_deadlift_step1_task));
		sumoDeadliftSteps.add(TeachingStep.create("1749.jpg", R.string.sumo_deadlift_step2_title, R.string.sumo_deadlift_step2_text,
				R.string.sumo_deadlift_step2_task));
		sumoDeadliftSteps.add(TeachingStep.create("1750.jpg", R.string.sumo_deadlift_step3_title, R.string.sumo_deadlift_step3_text,
				R.string.sumo_deadlift_step3_task));
		sumoDeadliftSteps.add(TeachingStep.create("1751.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.sumo_deadlift_step4_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.sumo_deadlift_title, "static/sumo_deadlift_hr.jpg", "static/sumo_dl.mp4", unmodifiableList
						(sumoDeadliftSteps), "sumo_deadlift");
		trainings.add(training);
	}

	/**
	 * Six steps, the longest list after the thruster. The first three images match the sumo
	 * deadlift. Step four reuses 1733, which the pull press and upright row also start with, and
	 * it has its own title and task before the review step.
	 */
	private static void addSumoPull() {
		List<TeachingStep> sumoPullSteps = new ArrayList<>();
		sumoPullSteps.add(TeachingStep.create("1748.jpg", R.string.sumo_pull_step1_title, R.string.sumo_pull_step1_text,
				R.string.sumo_pull_step1_task));
		sumoPullSteps.add(TeachingStep.create("1749.jpg", R.string.sumo_pull_step2_title, R.string.sumo_pull_step2_text,
				R.string.sumo_pull_step2_task));
		sumoPullSteps.add(TeachingStep.create("1750.jpg", R.string.sumo_pull_step3_title, R.string.sumo_pull_step3_text,
				R.string.sumo_pull_step3_task));
		sumoPullSteps.add(TeachingStep.create("1733.jpg", R.string.sumo_pull_step4_title, R.string.sumo_pull_step4_text,
				R.string.sumo_pull_step4_task));
		sumoPullSteps.add(TeachingStep.create("1752.jpg", R.string.sumo_pull_step5_title, R.string.sumo_pull_step5_text,
				R.string.sumo_pull_step5_task));
		sumoPullSteps.add(TeachingStep.create("1753.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.sumo_pull_step6_text, null));

		MovementTraining training =
				MovementTraining.create(R.string.sumo_pull_title, "static/sumo_pull_hr.jpg", "static/sumo_pull.mp4",
						Collections.unmodifiableList(sumoPullSteps), "sumo_pull");
		trainings.add(training);
	}

	/**
	 * Ten steps, the longest list here. Steps one to seven use the same seven image files, in the
	 * same order, as the front squat. Step eight reuses 1741 from the press builders, and step ten
	 * is the review step with a null task.
	 */
	private static void addThruster() {
		List<TeachingStep> thrusterSteps = new ArrayList<>();
		thrusterSteps.add(
				TeachingStep.create("1756.jpg", R.string.thruster_step1_title, R.string.thruster_step1_text, R.string.thruster_step1_task));
		thrusterSteps.add(
				TeachingStep.create("1766.jpg", R.string.thruster_step2_title, R.string.thruster_step2_text, R.string.thruster_step2_task));
		thrusterSteps.add(
				TeachingStep.create("1759.jpg", R.string.thruster_step3_title, R.string.thruster_step3_text, R.string.thruster_step3_task));
		thrusterSteps.add(
				TeachingStep.create("1761.jpg", R.string.thruster_step4_title, R.string.thruster_step4_text, R.string.thruster_step4_task));
		thrusterSteps.add(
				TeachingStep.create("1762.jpg", R.string.thruster_step5_title, R.string.thruster_step5_text, R.string.thruster_step5_task));
		thrusterSteps.add(
				TeachingStep.create("1767.jpg", R.string.thruster_step6_title, R.string.thruster_step6_text, R.string.thruster_step6_task));
		thrusterSteps.add(
				TeachingStep.create("1763.jpg", R.string.thruster_step7_title, R.string.thruster_step7_text, R.string.thruster_step7_task));
		thrusterSteps.add(
				TeachingStep.create("1741.jpg", R.string.thruster_step8_title, R.string.thruster_step8_text, R.string.thruster_step8_task));
		thrusterSteps
				.add(TeachingStep.create("1754.jpg", R.string.thruster_step9_title, R.string.thruster_step9_text, R.string.thruster_step9_task));
		// Review step at index 9. It is the tenth element, so its text resource is numbered step10
		// even though the list index is 9.
		thrusterSteps
				.add(TeachingStep.create("1755.jpg", R.string.movement_teaching_spot_the_mistakes_title, R.string.thruster_step10_text,
						null));

		MovementTraining training =
				MovementTraining.create(R.string.thruster_title, "static/thruster_hr.jpg", "static/thruster.mp4",
						Collections.unmodifiableList(thrusterSteps), "thruster");
		trainings.add(training);
	}

	/**
	 * Two task steps and the review step. The key and asset paths use the shorter "tricep_ext"
	 * form, not the method's "triceps" spelling.
	 */
	private static void addTricepsExtension() {
		List<TeachingStep> tricepsSteps = new ArrayList<>();
		tricepsSteps.add(TeachingStep.create("1714.jpg", R.string.triceps_extension_step1_title,
				R.string.triceps_extension_step1_text, R.string.triceps_extension_step1_task));
		tricepsSteps.add(TeachingStep.create("1716.jpg", R.string.triceps_extension_step2_title,
				R.string.triceps_extension_step2_text, R.string.triceps_extension_step2_task));
		tricepsSteps.add(TeachingStep.create("1717.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.triceps_extension_step3_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.triceps_extension_title, "static/tricep_ext_hr.jpg", "static/tricep_ext.mp4",
						unmodifiableList(tricepsSteps), "tricep_ext");
		trainings.add(training);
	}

	/**
	 * Shortest list: one task step followed directly by the review step.
	 */
	private static void addUprightRow() {
		List<TeachingStep> uprightRowSteps = new ArrayList<>();
		uprightRowSteps.add(TeachingStep.create("1733.jpg", R.string.upright_row_step1_title, R.string.upright_row_step1_text,
				R.string.upright_row_step1_task));
		uprightRowSteps.add(TeachingStep.create("1736.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.upright_row_step2_text, null));

		MovementTraining training = MovementTraining
				.create(R.string.upright_row_title, "static/upright_row_hr.jpg", "static/upright_row.mp4",
						unmodifiableList(uprightRowSteps), "upright_row");
		trainings.add(training);
	}

	/**
	 * Five steps. Steps two and three point at the same image 1774 with different titles, texts
	 * and tasks; repeating an image file is allowed, and each call still creates a separate step.
	 */
	private static void addWTDip() {
		List<TeachingStep> wTDipsSteps = new ArrayList<>();
		wTDipsSteps.add(TeachingStep.create("1784.jpg", R.string.wt_dip_step1_title, R.string.wt_dip_step1_text,
				R.string.wt_dip_step1_task));
		wTDipsSteps
				.add(TeachingStep.create("1774.jpg", R.string.wt_dip_step2_title, R.string.wt_dip_step2_text, R.string.wt_dip_step2_task));
		wTDipsSteps
				.add(TeachingStep.create("1774.jpg", R.string.wt_dip_step3_title, R.string.wt_dip_step3_text, R.string.wt_dip_step3_task));
		wTDipsSteps
				.add(TeachingStep.create("1775.jpg", R.string.wt_dip_step4_title, R.string.wt_dip_step4_text, R.string.wt_dip_step4_task));
		wTDipsSteps.add(
				TeachingStep.create("1776.jpg", R.string.movement_teaching_spot_the_mistakes_title, R.string.wt_dip_step5_text, null));

		MovementTraining training =
				MovementTraining.create(R.string.wt_dip_title, "static/wt_dips_hr.jpg", "static/weighted_dips.mp4",
						Collections.unmodifiableList(wTDipsSteps), "wt_dips");
		trainings.add(training);
	}

	/**
	 * Runs last, so it sits at position 20 when nothing else has changed the list. Like the dip
	 * builder, steps two and three share one image (1771) but differ in their string resources.
	 */
	private static void addWTPullUp() {
		List<TeachingStep> wTPullUpSteps = new ArrayList<>();
		wTPullUpSteps.add(TeachingStep.create("1769.jpg", R.string.wt_pull_up_step1_title, R.string.wt_pull_up_step1_text,
				R.string.wt_pull_up_step1_task));
		wTPullUpSteps.add(TeachingStep.create("1771.jpg", R.string.wt_pull_up_step2_title, R.string.wt_pull_up_step2_text,
				R.string.wt_pull_up_step2_task));
		wTPullUpSteps.add(TeachingStep.create("1771.jpg", R.string.wt_pull_up_step3_title, R.string.wt_pull_up_step3_text,
				R.string.wt_pull_up_step3_task));
		wTPullUpSteps.add(
				TeachingStep.create("1773.jpg", R.string.wt_pull_up_step4_title, R.string.wt_pull_up_step4_text, R.string.wt_pull_up_step4_task));
		wTPullUpSteps.add(TeachingStep.create("1777.jpg", R.string.movement_teaching_spot_the_mistakes_title,
				R.string.wt_pull_up_step5_text, null));

		MovementTraining training =
				MovementTraining.create(R.string.wt_pull_up_title, "static/wt_pullups_hr.jpg", "static/weighted_pullups.mp4",
						Collections.unmodifiableList(wTPullUpSteps), "wt_pullups");
		trainings.add(training);
	}

	/**
	 * Returns the element stored at the index, not a fresh object, so every caller sees the same
	 * MovementTraining. It has the same bounds rule as the title lookup: an index outside 0 to
	 * size minus one throws IndexOutOfBoundsException.
	 */
	public static MovementTraining getTrainingForPosition(int position) {
		return trainings.get(position);
	}
}
