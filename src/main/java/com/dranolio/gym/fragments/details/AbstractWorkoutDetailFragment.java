/*
 * Base screen for running a workout. It inflates a layout, binds views and shows the subclass's
 * adapter in a list. startCountdown plays a sound and counts 6 s, then an elapsed-time display is
 * refreshed every 500 ms by a main-looper handler. Rest pauses run on a separate CountDownTimer. A
 * hover view slides in and out to describe the current exercise, and a finished overlay lets the
 * user save or resume. All times are stored as elapsedRealtimeNanos readings in the saved state.
 * On recreation, onCreate restores them, onCreateView rebuilds the overlay, onViewStateRestored
 * restores the adapter, and onResume passes countdowns or pauses that ended while away to subclass
 * hooks.
 */
package com.dranolio.gym.fragments.details;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.CustomToolbarActivity;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.WeightUtils;

import timber.log.Timber;

import java.util.List;
import java.util.Locale;

public abstract class AbstractWorkoutDetailFragment extends AbstractVideoEnabledFragment {


  /**
   * Holds an item view with no extra bookkeeping.
   */
  public static class DetailsVH extends RecyclerView.ViewHolder {

    public DetailsVH(final View itemView) {
      super(itemView);
    }
  }

  /**
   * Bundle keys written in onSaveInstanceState and read back in onCreate. The time values saved
   * under them are absolute clock readings, so elapsed time can be worked out after recreation.
   */
  private static final String STATE_COUNTDOWN_IS_FINISHED = "state_countdown_is_finished";
  private static final String STATE_FINISHED_ACCIDENTALLY_OVERLAY_IS_SHOWN =
      "state_finished_accidentally_overlay_is_shown";
  private static final String STATE_FINISHED_ACCIDENTALLY_TIME = "state_finished_accidentally_time";
  private static final String STATE_SKIP_STEP = "state_skip_step";
  protected static final String STATE_TIMER_START = "state_timer_start";
  protected static final String STATE_PAUSE_IS_FINISHED = "state_pause_is_finished";
  private static final String STATE_RATING = "state_rating";
  protected static final String STATE_TIMER_IS_STOPPED = "state_timer_is_stopped";
  protected static final String STATE_ROUND_TIMER_START = "state_round_timer_start";
  protected static final String STATE_PAUSE_FINISH_TIME = "state_pause_finish_time";

  protected static final String EXTRA_INSTANCE_ID = "extra_instance_id";
  /**
   * Must equal the key the extra injector reads into coachArgs.
   */
  protected static final String EXTRA_COACH_ARGS = "extra_coach_args";
  /**
   * Reps followed by the name, e.g. 10 and "Burpees" give "10 Burpees".
   */
  private static final String HOVER_EXERCISE_DESCRIPTION_FORMAT = "%d %s";

  /**
   * Handles gestures on the countdown layout. onDown returns true so the detector keeps receiving
   * the rest of each touch sequence.
   */
  protected GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector
      .SimpleOnGestureListener() {
    @Override
    public boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // A fling counts as a revert when it ends more than 20 px to the right of where it began,
      // e.g. from 100 to 130. Leftward or shorter flings fall through to the default handling.
      // While the finished overlay is shown, the fling is consumed but ignored.
      if (e2.getX() - e1.getX() > 20) {
        if (!finishedAccidentallyOverlayIsShown) {
          revertGestureDetected();
        }
        return true;
      }
      return super.onFling(e1, e2, velocityX, velocityY);
    }

    // The touch listener consumes the events, so the layout's own click handling never sees them;
    // the click is replayed here once the tap is confirmed as single.
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      // simulate a click on the countdown layout
      if (countdownViewLayout != null) {
        countdownViewLayout.performClick();
      }
      return true;
    }
  };

  @Bind(R.id.recyclerView) protected RecyclerView recyclerView;
  @Bind(R.id.descriptionText) @Nullable protected TextView descriptionView;
  @Bind(R.id.nextButton) protected Button nextButton;
  @Bind(R.id.skipButton) @Nullable protected Button skipButton;
  @Bind(R.id.hoverView) protected FrameLayout hoverView;
  @Bind(R.id.countdown) @Nullable protected TextView countdownView;
  @Bind(R.id.overallCountdown) @Nullable protected TextView overallCountdownView;
  @Bind(R.id.detailsExerciseDescription) protected TextView hoverExerciseDescriptionText;
  @Bind(R.id.detailsProgress) @Nullable protected ProgressBar progressBar;
  @Bind(R.id.finishedAccidentallyOverlay) @Nullable protected ViewGroup finishedAccientallyOverlay;
  @Bind(R.id.countdownLayout) @Nullable protected ViewGroup countdownViewLayout;

  protected WeightUtils weightUtils;
  /**
   * True once the 6-second start countdown has ended; onStart restarts the tick loop only then.
   */
  protected boolean countdownIsFinished = false;
  /**
   * False while a rest pause counts down; the mm:ss display is not updated during that time.
   */
  protected boolean pauseCountdownIsFinished = true;
  /**
   * Main-looper handler that runs the tick loop. It is replaced on every startTimerTicks call and
   * set to null by onWorkoutAborted.
   */
  protected Handler handler;
  protected LinearLayoutManager layoutManager;
  private CountDownTimer pauseCountDownTimer;
  private CountDownTimer countDownTimer;
  protected GestureDetectorCompat gestureDetector;
  /**
   * Set while the finished overlay is up. It freezes the timer display, blocks the countdown sound
   * and blocks revert flings.
   */
  protected boolean finishedAccidentallyOverlayIsShown = false;
  private ObjectAnimator anim1;
  private ObjectAnimator anim2;
  /**
   * Clock reading at which workout time starts, 6 s after startCountdown; elapsed seconds are
   * measured from it.
   */
  protected long timerStart;
  /**
   * Start of the current round on the same clock; startCountdown sets it equal to timerStart.
   */
  protected long roundStartTime = 0;
  /**
   * Once true, the tick runnable stops rescheduling itself; the flag survives recreation through
   * the saved state.
   */
  private boolean timerIsStopped = false;
  protected CoachArgs coachArgs;
  private MediaPlayer mediaPlayer;
  private AudioManager audioManager;
  /**
   * Pauses the countdown sound only on a permanent focus loss; transient losses leave it playing.
   */
  protected final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager
      .OnAudioFocusChangeListener() {
    public void onAudioFocusChange(int focusChange) {
      if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
        mediaPlayer.pause();
      }
    }
  };
  /**
   * Set by onCreate when the saved start countdown ran out while the fragment was gone; onResume
   * then hands over to countdownFinishedInBackground.
   */
  protected boolean finishedCountdownInBackground = false;
  /**
   * Absolute end time of the running rest pause, or null when no pause is pending; it is boxed so
   * that absence can be saved and restored.
   */
  private Long pauseFinishTime;
  /**
   * Clock reading when the workout was marked finished without confirmation; the total workout
   * time is measured up to it.
   */
  protected long finishedAccidentiallyTime;
  /**
   * Saved under STATE_RATING only when set.
   */
  protected int[] rating;
  /**
   * Decides whether the skip button shows, with next disabled, when the bottom buttons come back
   * after the hover slides out.
   */
  protected boolean skipStep = false;

  /**
   * Restarts the tick loop whenever the fragment starts again with the start countdown already
   * done, e.g. after recreation.
   */
  @CallSuper
  @Override public void onStart() {
    super.onStart();
    if (countdownIsFinished) {
      startTimerTicks();
    }
  }

  protected void startTimerTicks() {
    // Removing pending callbacks first keeps two loops from running at once when this is called
    // again.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    // Start periodic timer to update the UI
    handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (!timerIsStopped) {
          timerTick();
          // Reschedules itself every 500 ms so the mm:ss display never skips a second. The loop
          // ends on its own once timerIsStopped is set; onDestroy removes it.
          handler.postDelayed(this, 500);
        }
      }
    });
  }

  protected void timerTick() {
    if (hasProgressBar() && progressBar != null) {
      // Each step gets an equal share of the overall work time, rounded up: 600 s over 7 steps
      // gives 86 s per step.
      int stepTime = (int) Math.ceil(getOverallWorktime() / (float) getStepsInWorkout());
      // Seconds since the current round began, reduced from nanoseconds.
      long roundElapsedSecs = (getElapsedTimeInNanoSecs() - roundStartTime) / 1000 / 1000 / 1000;
      // Progress is the finished steps' share plus the round time, capped at the end of the
      // current step. E.g. step 2 with 86 s steps and 100 s into the round gives min(272, 258) =
      // 258.
      progressBar.setProgress((int) Math.min(
          getCurrentStepInWorkout() * stepTime + roundElapsedSecs,
          stepTime * (getCurrentStepInWorkout() + 1)));
    }
    // The mm:ss display freezes during a rest pause and while the finished overlay is up.
    if (pauseCountdownIsFinished && !finishedAccidentallyOverlayIsShown) {
      updateTimer();
    }
  }

  protected abstract boolean hasProgressBar();

  /**
   * Screen name passed to GaHelper when the resume screen is tracked.
   */
  protected abstract String getNameFragment();

  /**
   * These three feed the progress bar. Its max is the overall work time in seconds, and each step
   * is one equal slice of it.
   */
  protected abstract int getStepsInWorkout();

  @SuppressWarnings("SameReturnValue")
  protected abstract int getOverallWorktime();

  protected abstract int getCurrentStepInWorkout();

  /**
   * Divides the nanosecond difference down to whole seconds by integer division, e.g. 125.7e9 ns
   * gives 125.
   */
  private int getElapsedTimerSeconds() {
    long millisecs = getElapsedTimeInNanoSecs() - timerStart;
    return (int) Math.round(millisecs / 1000 / 1000 / 1000);
  }

  /**
   * A since-boot clock that keeps counting while the fragment is gone and ignores wall-clock
   * changes, so saved readings can be compared with new ones.
   */
  protected static long getElapsedTimeInNanoSecs(){
    return SystemClock.elapsedRealtimeNanos();
  }

  /**
   * Shows elapsed workout time as mm:ss, e.g. 125 s gives 02:05.
   */
  protected void updateTimer() {
    if (countdownView != null) {
      int elapsedSecs = getElapsedTimerSeconds();
      countdownView.setText(
              String.format(Locale.US, "%02d:%02d", elapsedSecs / 60, elapsedSecs % 60));
    }
  }

  /**
   * resumeClicked calls this again, so the adapter shown in the list is reached only if the same
   * instance comes back.
   */
  abstract AbstractDetailsAdapter getAdapter();

  /**
   * A subclass layout must still contain the views bound as required: recyclerView, nextButton,
   * hoverView and detailsExerciseDescription.
   */
  protected int getLayoutRes() {
    return R.layout.fragment_workout_detail;
  }

  /**
   * E.g. 12 reps of an exercise named Squat gives "12 Squat".
   */
  protected void setHoverExerciseTextWithReps(Exercise exercise, int reps) {
    hoverExerciseDescriptionText.setText(
        String.format(Locale.US, HOVER_EXERCISE_DESCRIPTION_FORMAT, reps,
            exercise.getResolvedName()));
  }

  /**
   * Warm-up items with a reps-and-duration value show it, through the cooldown format string,
   * before the name. Other items show reps and name in the shared format.
   */
  protected void setHoverExerciseText(WarmUpExercise exercise) {
    String timeAmount;
    if (exercise.getRepsAndDuration() != null) {
      timeAmount = getString(R.string.cooldown_reps_and_duration_format,
          exercise.getRepsAndDuration());
      hoverExerciseDescriptionText.setText(
          String.format("%s %s", timeAmount, exercise.getResolvedName()));
    } else {
      hoverExerciseDescriptionText.setText(
        String.format(Locale.US, HOVER_EXERCISE_DESCRIPTION_FORMAT, exercise.getReps(),
                exercise.getResolvedName()));
      }
  }

  protected void setHoverExerciseTextRest() {
    hoverExerciseDescriptionText.setText(R.string.all_detail_views_rest_label);
  }

  protected void setHoverExerciseWarmUpPause() {
    hoverExerciseDescriptionText.setText(R.string.barbell_couplet_details_warm_up_pause);
  }

  /**
   * Writes one line per exercise, each ending with a newline, so the text also ends with one; an
   * empty list clears the text.
   */
  protected void setHoverExerciseText(List<Exercise> exerciseList) {
    StringBuilder exerciseDescription = new StringBuilder();
    for (Exercise exercise : exerciseList) {
      exerciseDescription
          .append(String.format(Locale.US, HOVER_EXERCISE_DESCRIPTION_FORMAT, exercise.getReps(),
              exercise
                  .getResolvedName()))
          .append("\n");
    }
    hoverExerciseDescriptionText.setText(exerciseDescription.toString());
  }

  /**
   * An exercise with reps shows reps and name above the formatted weight. One without reps is
   * taken as a distance in metres rounded to whole metres, e.g. 399.6 gives "400m Row".
   */
  protected void setHoverExerciseTextWithWeightOrDistance(Exercise exercise, float weightOrDistance) {
    if (exercise.getReps() != null) {
      hoverExerciseDescriptionText.setText(
          String.format(Locale.US, "%d %s\n%s", exercise.getReps(), exercise.getResolvedName(),
              weightUtils.formatWeight(weightOrDistance)));
    } else {
      // Assume that it is distance
      hoverExerciseDescriptionText.setText(
          String.format(Locale.US, "%.0fm %s", weightOrDistance, exercise.getResolvedName()));
    }
  }

  /**
   * Begins a workout: it disables next, swaps the description for the countdown, plays the sound
   * and counts 6 s before timing starts.
   */
  protected void startCountdown() {
    nextButton.setEnabled(false); // disable next button during countdown
    if (descriptionView != null) {
      descriptionView.setVisibility(View.GONE);
    }
    if (countdownViewLayout != null) {
      countdownViewLayout.setVisibility(View.VISIBLE);
    }

    startCountdownSound();

    // Timing starts 6 s from now, so elapsed time reads zero when the count reaches go. The timer
    // below runs 7 s with 1 s ticks, which leaves a last tick for the go label before onFinish.
    timerStart = getElapsedTimeInNanoSecs() + 6L * 1000 * 1000 * 1000;
    roundStartTime = timerStart;
    // Use countdown for 6 seconds
    countDownTimer = new CountDownTimer(6 * 1000 + 1000,
        1 * 1000) {
      @Override
      public void onTick(final long millisUntilFinished) {
        if (countdownView == null) {
          return;
        }
        // One is subtracted, so a tick with 3000 to 3999 ms left shows 2 and any tick under 2000
        // ms shows go.
        int seconds = (int) ((millisUntilFinished / 1000) - 1);
        if (seconds > 0) {
          countdownView.setText(Integer.toString(seconds));
        } else {
          countdownView.setText(R.string.all_detail_views_count_down_go_label);
        }
      }

      @Override public void onFinish() {
        countdownFinished();
      }
    };
    countDownTimer.start();
  }

  /**
   * Plays the countdown clip only when the overlay is hidden, the player exists, audio focus is
   * granted and the clip is not already playing. Focus is requested as transient with ducking and
   * given back when the clip completes.
   */
  protected void startCountdownSound() {
    Timber.d("startCountdownSound");
    if (!finishedAccidentallyOverlayIsShown) {
      if (audioManager != null && mediaPlayer != null) {
        int audioFocusStatus = audioManager.requestAudioFocus(focusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioFocusStatus && !mediaPlayer
            .isPlaying()) {
          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
              if (audioManager != null) {
                audioManager.abandonAudioFocus(focusChangeListener);
              }
            }
          });
          mediaPlayer.start();
        }
      }
    }
  }

  /**
   * Sets the flag before starting the timer, because onStart and the saved state rely on it.
   */
  protected void countdownFinished() {
    countdownIsFinished = true;
    nextButton.setEnabled(true);
    startTimer(); // Start timer whenever counter countdown is over
  }

  /**
   * Shows the first mm:ss value at once rather than waiting for a tick. It then starts the loop
   * and sizes the progress bar to the overall work time in seconds.
   */
  protected void startTimer() {
    updateTimer();
    startTimerTicks();
    if (hasProgressBar()) {
      if (progressBar != null) {
        progressBar.setMax(getOverallWorktime());
        progressBar.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Restores the timing state. Because the times are clock readings, a countdown that ended while
   * the fragment was gone is detected by comparing them with the current clock.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      timerStart = savedInstanceState.getLong(STATE_TIMER_START);
      pauseCountdownIsFinished = savedInstanceState.getBoolean(STATE_PAUSE_IS_FINISHED);
      timerIsStopped = savedInstanceState.getBoolean(STATE_TIMER_IS_STOPPED);
      skipStep = savedInstanceState.getBoolean(STATE_SKIP_STEP);
      roundStartTime = savedInstanceState.getLong(STATE_ROUND_TIMER_START);
      // Optional values are read only when present, so rating and pauseFinishTime stay null
      // otherwise.
      if (savedInstanceState.containsKey(STATE_RATING)) {
        rating = savedInstanceState.getIntArray(STATE_RATING);
      }
      if (savedInstanceState.containsKey(STATE_PAUSE_FINISH_TIME)) {
        pauseFinishTime = savedInstanceState.getLong(STATE_PAUSE_FINISH_TIME);
      }
      // A countdown saved as unfinished whose start time has already passed counts as finished in
      // the background. A timerStart of 0 means no countdown was started. E.g. saved 3 s into the
      // count and restored 10 s later, timerStart lies 7 s in the past.
      if (!savedInstanceState.getBoolean(STATE_COUNTDOWN_IS_FINISHED)
          && timerStart > 0 && timerStart <= getElapsedTimeInNanoSecs()) {
        finishedCountdownInBackground = true;
        countdownIsFinished = true;
      } else {
        countdownIsFinished = savedInstanceState.getBoolean(STATE_COUNTDOWN_IS_FINISHED);
      }
      finishedAccidentallyOverlayIsShown =
          savedInstanceState.getBoolean(STATE_FINISHED_ACCIDENTALLY_OVERLAY_IS_SHOWN);
      finishedAccidentiallyTime = savedInstanceState.getLong(STATE_FINISHED_ACCIDENTALLY_TIME);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Binding right after inflation fills the view fields before anything below touches them.
    View view = inflater.inflate(getLayoutRes(), container, false);
    ButterKnife.bind(this, view);

    layoutManager = new LinearLayoutManager(getContext());

    AbstractDetailsAdapter adapter = getAdapter();

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);

    setButtonsText(nextButton);

    // Hide hover
    hoverView.setTranslationX(getResources().getDisplayMetrics().widthPixels);

    if (countdownViewLayout != null) {
      // enable gesture detection on the countdown layout
      gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
      countdownViewLayout.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(final View v, final MotionEvent event) {
          return gestureDetector.onTouchEvent(event);
        }
      });
    }

    // After recreation with the overlay up, the view is rebuilt in that state: overlay visible,
    // total time frozen at the finish moment, and next relabelled to save.
    if (finishedAccidentallyOverlayIsShown && finishedAccientallyOverlay != null) {
      finishedAccientallyOverlay.setVisibility(View.VISIBLE);
      int elapsedSecs = getTotalWorkoutTimeInSeconds();
      if (countdownView != null) {
        countdownView.setText(String.format(Locale.US, "%02d:%02d", elapsedSecs / 60, elapsedSecs % 60));
      }
      nextButton.setText(R.string.all_workout_details_save_workout);
    }

    return view;
  }

  /**
   * Runs after onCreateView, so the adapter is in place to restore its own state; the progress max
   * is set again from the subclass's overall work time.
   */
  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    if (savedInstanceState != null) {
      ((AbstractDetailsAdapter) recyclerView.getAdapter()).onRestoreInstanceState(
          savedInstanceState);

      if (hasProgressBar() && progressBar != null) {
        progressBar.setMax(getOverallWorktime());
      }
    }
  }

  @Override public void onResume() {
    super.onResume();

    if (getActivity() instanceof CustomToolbarActivity) {
      ((CustomToolbarActivity) getActivity()).setActionbarTitle(getActionbarTitle());
    }

    // The player and audio manager are created once and released in onDestroy. Subclasses that
    // return false from needsAudioManager never get them, and then the sound is skipped.
    if (mediaPlayer == null && needsAudioManager()) {
      mediaPlayer = MediaPlayer.create(getContext(), R.raw.countdown);
      audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    // Keeps the screen on while the fragment is resumed; onPause clears the flag.
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // A pause whose end passed while away is reported to the subclass with its end time. A pause
    // still running is restarted for the remaining whole seconds, e.g. 42.8 s left restarts at 42.
    // A pause timer still alive in this instance is left alone.
    if (pauseFinishTime != null) {
      if (pauseFinishTime < getElapsedTimeInNanoSecs()) {
        pauseFinishedInBackground(pauseFinishTime);
      } else if (pauseCountDownTimer == null) {
        startCountdownForPause(
                (int) ((pauseFinishTime - getElapsedTimeInNanoSecs()) / 1000 / 1000 / 1000));
      }
    }

    if (finishedCountdownInBackground) {
      countdownFinishedInBackground();
    }
    // Reapplies the skip button visibility from the restored skipStep.
    showSkipButton(skipStep);
  }

  protected abstract void countdownFinishedInBackground();

  protected abstract void pauseFinishedInBackground(long pauseFinishTime);

  /**
   * Subclasses return false to skip creating the countdown sound player.
   */
  public boolean needsAudioManager() {
    return true;
  }

  protected abstract String getActionbarTitle();

  protected abstract void setButtonsText(Button nextButton);

  /**
   * Every value written here has a matching read in onCreate; the pause end and the rating are
   * written only when present.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong(STATE_TIMER_START, timerStart);
    outState.putBoolean(STATE_PAUSE_IS_FINISHED, pauseCountdownIsFinished);
    outState.putBoolean(STATE_TIMER_IS_STOPPED, timerIsStopped);
    outState.putBoolean(STATE_COUNTDOWN_IS_FINISHED, countdownIsFinished);
    outState.putLong(STATE_ROUND_TIMER_START, roundStartTime);
    outState.putLong(STATE_FINISHED_ACCIDENTALLY_TIME, finishedAccidentiallyTime);
    outState.putBoolean(STATE_FINISHED_ACCIDENTALLY_OVERLAY_IS_SHOWN,
            finishedAccidentallyOverlayIsShown);
    outState.putBoolean(STATE_SKIP_STEP, skipStep);
    if (pauseFinishTime != null) {
      outState.putLong(STATE_PAUSE_FINISH_TIME, pauseFinishTime);
    }
    if (rating != null) {
      outState.putIntArray(STATE_RATING, rating);
    }
  }

  /**
   * Cancelling anim2 runs its cancel listener, which hides the hover view, moves it back off
   * screen and restores the bottom buttons.
   */
  @Override public void onPause() {
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    if (anim2 != null) {
      anim2.cancel();
    }
    if (anim1 != null) {
      anim1.cancel();
    }
    if (audioManager != null) {
      audioManager.abandonAudioFocus(focusChangeListener);
    }

    super.onPause();
  }

  /**
   * Hook for a rightward fling on the countdown layout; it does nothing unless a subclass
   * overrides it.
   */
  protected void revertGestureDetected() {
  }

  /**
   * Stores the absolute end time so onResume can recover the pause after recreation, and keeps
   * next disabled until the pause ends.
   */
  protected void startCountdownForPause(int seconds) {
    nextButton.setEnabled(false); // disable until counter has finished counting down
    pauseCountdownIsFinished = false;
    pauseFinishTime =
            getElapsedTimeInNanoSecs() + seconds * 1000 * 1000 * 1000L;

    // Count down the given number of seconds
    pauseCountDownTimer = new CountDownTimer(seconds * 1000 + 1000, 1 * 1000) {
      @Override public void onTick(long millisUntilFinished) {
        Integer seconds = (int) (millisUntilFinished / 1000);
        if (countdownView != null) {
          countdownView.setText(Integer.toString(seconds));
        }
        // The countdown clip starts when five seconds remain.
        if (seconds == 5) {
          startCountdownSound();
        }
      }

      @Override public void onFinish() {
        // No completion handling runs once the fragment is detached.
        if (!isDetached()) {
          countdownFinishedForPause();
        }
      }
    };
    pauseCountDownTimer.start();
  }

  /**
   * Clears the pause state so a later onResume neither restarts nor reports the pause, then
   * re-enables next and hides skip.
   */
  protected void countdownFinishedForPause() {
    pauseFinishTime = null;
    pauseCountdownIsFinished = true;
    pauseCountDownTimer = null;
    nextButton.setEnabled(true);
    showSkipRestAction(false);
  }

  /**
   * Skip and next are exclusive: a skip step shows skip with next disabled, otherwise skip is
   * hidden and next is enabled.
   */
  protected void showSkipRestAction(boolean isSkipStep) {
    if (isSkipStep) {
      showSkipButton(true);
      nextButton.setEnabled(false);
    } else {
      showSkipButton(false);
      nextButton.setEnabled(true);
    }
  }

  /**
   * Hiding disables next and hides skip. Showing restores whichever of the two the current
   * skipStep calls for.
   */
  protected void showBottomButton(boolean show) {
    if (show) {
      showSkipRestAction(skipStep);
    } else {
      showSkipButton(false);
      nextButton.setEnabled(false);
    }
  }

  /**
   * Reaches the same end state as a finished pause, but at once, by cancelling the running timer.
   */
  protected void abortPause() {
    if (pauseCountDownTimer != null) {
      pauseCountDownTimer.cancel();
      pauseCountDownTimer = null;
    }
    pauseFinishTime = null;
    pauseCountdownIsFinished = true;
    nextButton.setEnabled(true);
    showSkipRestAction(false);
  }

  private void showSkipButton(boolean showSkip) {
    if (skipButton != null) {
      int newVisibility = showSkip ? View.VISIBLE : View.GONE;
      skipButton.setVisibility(newVisibility);
    }
  }

  /**
   * Slides the hover view one screen width to the right over 1 s after the given delay. Both end
   * and cancel bring back the bottom buttons and hide the view, and cancel also snaps it off
   * screen.
   */
  private void slideOutHoverView(int delay) {
    if (anim2 != null) {
      anim2.cancel();
    }
    anim2 = ObjectAnimator.ofFloat(hoverView, "translationX",
        getResources().getDisplayMetrics().widthPixels);
    anim2.setDuration(1000);
    anim2.setStartDelay(delay);
    anim2.setInterpolator(new AccelerateInterpolator());
    anim2.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        // Show previously hidden bottom buttons
        showBottomButton(true);
        hoverView.setVisibility(View.GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {
        showBottomButton(true);
        hoverView.setVisibility(View.GONE);
        hoverView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    anim2.start();
  }

  /**
   * The slide in runs 1 s, so the 2 s delay leaves the hover fully in view for about a second
   * before it slides out.
   */
  protected void slideInAndOutHoverView() {
    slideInHoverView();
    slideOutHoverView(2000);
  }

  /**
   * Stops both countdowns, the tick loop and the player, so none of their callbacks reach the
   * fragment after it is destroyed.
   */
  @Override
  public void onDestroy() {
    if (pauseCountDownTimer != null) {
      pauseCountDownTimer.cancel();
      pauseCountDownTimer = null;
    }
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    super.onDestroy();
  }

  /**
   * Slides the hover from its off-screen offset back to 0. The view is made visible as the slide
   * starts, and the bottom buttons stay hidden until slideOutHoverView restores them.
   */
  protected void slideInHoverView() {
    if (anim1 != null) {
      anim1.cancel();
    }
    anim1 = ObjectAnimator.ofFloat(hoverView, "translationX", 0);
    anim1.setDuration(1000);
    anim1.setInterpolator(new AccelerateDecelerateInterpolator());
    anim1.start();
    hoverView.setVisibility(View.VISIBLE);
    showBottomButton(false);
  }

  protected abstract void showRatingDialog();

  protected abstract void showStarAssessmentDialog();

  /**
   * A real finish stops the timer and asks for a rating. Otherwise the finish moment is recorded,
   * the total time is shown frozen and the user can save or resume.
   */
  protected void workoutFinished(final boolean reallyFinished, final RatingType ratingType) {
    if (reallyFinished) {
      if (finishedAccientallyOverlay != null) {
        finishedAccientallyOverlay.setVisibility(View.GONE);
      }
      stopTimer();

      showRatingDialog();
    } else {
      // Recorded first, since getTotalWorkoutTimeInSeconds measures up to it.
      finishedAccidentiallyTime = getElapsedTimeInNanoSecs();

      int elapsedSecs = getTotalWorkoutTimeInSeconds();
      if (countdownView != null) {
        countdownView.setText(
                String.format(Locale.US, "%02d:%02d", elapsedSecs / 60, elapsedSecs % 60));
      }

      showWorkoutFinishConfirmation();
      GaHelper.trackResumeScreen(getActivity(), getNameFragment(), getVolumeOrReps());
    }
  }

  /**
   * Stopping lasts for this instance: a later onStart restarts the loop, but the runnable exits at
   * once while the flag is set.
   */
  protected void stopTimer() {
    timerIsStopped = true;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  /**
   * The flag is saved too, so onCreateView shows the overlay again after recreation.
   */
  protected void showWorkoutFinishConfirmation() {
    if (finishedAccientallyOverlay != null) {
      finishedAccientallyOverlay.setVisibility(View.VISIBLE);
    }
    finishedAccidentallyOverlayIsShown = true;
    nextButton.setText(R.string.all_workout_details_save_workout);
  }

  protected abstract Integer getVolumeOrReps();

  protected int getFinishedWorkoutText() {
    return R.string.training_in_progress_finish_workout;
  }

  /**
   * Undoes showWorkoutFinishConfirmation and lets the adapter continue. The tick loop kept
   * running, so the display picks up the running time again on its next tick.
   */
  @OnClick(R.id.resumeButton) protected void resumeClicked() {
    finishedAccidentallyOverlayIsShown = false;
    if (finishedAccientallyOverlay != null) {
      finishedAccientallyOverlay.setVisibility(View.GONE);
    }
    nextButton.setText(getFinishedWorkoutText());
    getAdapter().resumeWorkout();
  }

  /**
   * Rounded seconds from timerStart to the finish moment, e.g. 754.6 s gives 755.
   */
  protected int getTotalWorkoutTimeInSeconds() {
    return Math.round((finishedAccidentiallyTime - timerStart) / 1000f / 1000 / 1000);
  }

  /**
   * Stops the tick loop and the pause timer. The handler is dropped, so a later startTimerTicks
   * creates a new one.
   */
  public void onWorkoutAborted() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (pauseCountDownTimer != null) {
      pauseCountDownTimer.cancel();
    }
  }
}
