/*
 * Shows the current coaching week as a list of days with a banner for technique or hell weeks. On
 * every resume, the week stored under key 1 is loaded on an io thread and its translations are
 * resolved. UpdateSubscriber then chooses between the list and the empty view and hands the week
 * to updateCoach, which rebuilds the banner and swaps in a fresh adapter. Tapping a day opens its
 * detail screen for a result, and a week-updated result reloads the list. Tapping the footer opens
 * a dialog whose daysChosen callback finishes the week on the server, parses the new plan, reloads
 * the week from the database and feeds it to updateCoach, or to errorAction on failure.
 */
package com.dranolio.gym.fragments.coach;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.CurrentCoachDayActivity;
import com.dranolio.gym.activities.TechniqueWeekInfoActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.CoachWeek;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.fragments.dialogs.CoachFinishWeekDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.CoachAssessmentParams;
import com.dranolio.gym.network.services.coach.NetworkCoachPlan;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import timber.log.Timber;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class WeekOverviewFragment extends DranolioBaseFragment
        implements WeekOverviewAdapter.ActiveDayClickedListener, CoachFinishWeekDialogFragment.NextWeekListener {

    /**
     * Request code sent by dayClicked and matched in onActivityResult.
     */
    private static final int REQUEST_SHOW_DAY = 3;
    /**
     * A result with this code for REQUEST_SHOW_DAY makes onActivityResult reload the week from the
     * database.
     */
    public static final int RESULT_COACH_WEEK_UPDATED = 4;

    /**
     * These service fields are not assigned anywhere in this class except through the inject call
     * in onCreate, so they are only usable after onCreate.
     */
    protected DaoSession daoSession;
    protected TranslationManager translationManager;
    protected CoachApi coachApi;
    protected AuthManager authManager;
    protected GymUserManager gymUserManager;

    /**
     * The view fields marked with Bind are filled by ButterKnife.bind in onCreateView and set back
     * to null by the view binder's unbind.
     */
    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @Bind(R.id.emptyView) protected FrameLayout emptyView;
    protected CoachWeekDao coachWeekDao;
    protected Gson gson;
    @Bind(R.id.weekDetailBanner)
    protected RelativeLayout weekBannerLayout;
    @Bind(R.id.weekDescriptionText)
    protected TextView weekDescriptionText;
    @Bind(R.id.weekIcon) protected ImageView weekIconImageView;
    @Bind(R.id.detailArrow) protected ImageView detailArrowImageView;

    /**
     * Written by loadCoachWeekFromDB on an io thread and by updateCoach. finishWeekClicked and
     * sendAnalyticsForWeekToBeFinished read it without a null check, so a week must have been
     * loaded before the footer is tapped.
     */
    private CoachWeek coachWeek;

    protected Action1<CoachWeek> updateCoach = new Action1<CoachWeek>() {
        @Override
        public void call( CoachWeek coachWeek ) {
            // The progress dialog is dismissed first so that both the plain reload and the
            // finish-week path close it. A null week then leaves the screen unchanged.
            if ( coachDownloadProgressDialog != null ) {
                coachDownloadProgressDialog.dismiss();
                coachDownloadProgressDialog = null;
            }
            if ( coachWeek != null ) {
                Timber.d( "Update coach adapter!" );
                WeekOverviewFragment.this.coachWeek = coachWeek;

                // The technique flag is checked before the hell flag, so a week with both set
                // shows the technique banner. Only that banner shows the arrow and opens details
                // on click; the other branches clear the click listener.
                if ( coachWeek.getTechniqueWeek() ) {
                    weekBannerLayout.setVisibility(View.VISIBLE);
                    weekIconImageView.setImageResource(R.drawable.tech_week_banner_icon);
                    detailArrowImageView.setVisibility(View.VISIBLE);
                    String bannerText = getString(R.string.fl_mob_gym_technique_week_banner_text_bold);
                    SpannableString spannableString = new SpannableString(String.format( "%s %s",
                            bannerText, getString(R.string.fl_mob_gym_technique_week_banner_text)));
                    // Only the bold text is styled. If the bold string has 10 characters,
                    // characters 0 to 9 are bold, and the joining space and the second string stay
                    // normal.
                    spannableString
                            .setSpan(new StyleSpan(Typeface.BOLD), 0, bannerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    weekDescriptionText.setText(spannableString);

                    weekBannerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTechniqueWeekDetails();
                        }
                    });

                } else if (coachWeek.getHellWeek()) {
                    detailArrowImageView.setVisibility(View.GONE);
                    weekBannerLayout.setVisibility(View.VISIBLE);
                    weekBannerLayout.setOnClickListener(null);
                    weekIconImageView.setImageResource(R.drawable.hell_week_banner_icon);
                    String bannerText = getString(R.string.fl_mob_gym_hell_week_banner_text_bold);
                    SpannableString spannableString = new SpannableString(String.format( "%s %s",
                            bannerText, getString(R.string.fl_mob_gym_hell_week_banner_text)));
                    spannableString
                            .setSpan(new StyleSpan(Typeface.BOLD), 0, bannerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    weekDescriptionText.setText(spannableString);


                }
                else {
                    weekBannerLayout.setVisibility(View.GONE);
                    weekBannerLayout.setOnClickListener( null );
                }


                // A new adapter is built on every update. Passing false to swapAdapter lets
                // RecyclerView reuse the existing row views, which is why the adapter resets each
                // DayView and clears its listener.
                WeekOverviewAdapter adapter = new WeekOverviewAdapter();
                adapter.setData( coachWeek );
                adapter.setListener( WeekOverviewFragment.this );

                recyclerView.swapAdapter( adapter, false );

            }
        }
    };
    /**
     * Handles failures of the finish-week chain: it logs, closes any progress dialog, and passes
     * the error to ErrorDialogAction to inform the user.
     */
    protected Action1<Throwable> errorAction = new Action1<Throwable>() {

        @Override
        public void call( Throwable throwable ) {
            Timber.e( throwable, "Error when parsing coach" );
            if ( coachDownloadProgressDialog != null ) {
                coachDownloadProgressDialog.dismiss();
                coachDownloadProgressDialog = null;
            }
            ErrorDialogAction errorAction = new ErrorDialogAction( WeekOverviewFragment.this, gson );
            errorAction.call( throwable );
        }
    };
    protected javax.inject.Provider<CoachDownloader> coachDownloader;
    /**
     * Set only by showDownloadProgressDialog and reset to null after dismissal, so a later finish
     * can show the dialog again.
     */
    private DialogFragment coachDownloadProgressDialog;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_coach, container, false );
        // Views must be bound before the layout manager is set on recyclerView.
        ButterKnife.bind( this, view );
        LinearLayoutManager llManager = new LinearLayoutManager( getContext() );
        recyclerView.setLayoutManager( llManager );
        return view;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        DIProvider.getDI( getActivity() ).inject( this );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume makes changes made on other screens appear when the user comes
        // back.
        setAdapterFromDatabase();
    }

    @OnClick(R.id.retry_button)
    public void retry() {
        startActivity(UpdateWorkoutDataActivity.newIntent( getContext()));
    }

    /**
     * The load runs on io, and its result is delivered through the main-and-io scheduler
     * transformer to UpdateSubscriber.
     */
    private void setAdapterFromDatabase() {
        Observable<CoachWeek> loadCurrentWeek = loadCoachWeekFromDB();
        bindObservable(loadCurrentWeek.compose( RxSchedulerUtil.applyMainAndIoSchedulers() ))
                .subscribe( new UpdateSubscriber() );
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void switchViews( boolean recyclerViewShowing ) {
        if ( recyclerViewShowing ) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility( View.GONE );
        } else {
            recyclerView.setVisibility( View.GONE );
            emptyView.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void daysChosen( int numberOfDays, boolean updateSettings ) {
        showDownloadProgressDialog();

        sendAnalyticsForWeekToBeFinished();

        Observable<NetworkCoachPlan> updateCoach;
        if ( updateSettings ) {
            // update the number of days in the coach settings
            CoachAssessmentParams params = new CoachAssessmentParams();
            params.setTrainingDays( numberOfDays );

            Observable<NetworkCoachPlan> updateSettings1 = coachApi.updateCoachSettings( params, authManager.getAuthString() );
            updateCoach = updateSettings1.observeOn( Schedulers.io() ).subscribeOn( Schedulers.io() )
                    .flatMap( new Func1<NetworkCoachPlan, Observable<NetworkCoachPlan>>() {
                        @Override
                        public Observable<NetworkCoachPlan> call( NetworkCoachPlan coachPlan ) {
                            // finish the week once the settings are updated
                            return coachApi.finishCurrentWeek( authManager.getAuthString() );
                        }
                    } );
        } else {
            updateCoach = coachApi.finishCurrentWeek( authManager.getAuthString() ).observeOn(
                    Schedulers.io()
            )
                    .subscribeOn( Schedulers.io() );
        }
        // The parse function stores the new plan and emits Void, which is then replaced by a fresh
        // load of the week from the database.
        Observable<CoachWeek> finishWeek = updateCoach.flatMap( coachDownloader.get().getParseNetworkPlanFunc() ).flatMap(
                new Func1<Void,Observable<CoachWeek>>() {
                    @Override
                    public Observable<CoachWeek> call( Void aVoid ) {
                        return loadCoachWeekFromDB();
                    }
                }
        );

        bindObservable(finishWeek)
        .subscribe( WeekOverviewFragment.this.updateCoach, errorAction );

        GaHelper.trackStartNewCoachWeek( getActivity(), numberOfDays );
    }

    /**
     * For each day, counts the completed trainings between the first and the last, the same rule
     * the adapter uses. A day with 5 trainings and 2 of its 3 middle ones done is reported at
     * round(2 / 3 * 100) = 67 percent. The week is reported as the share of fully completed days:
     * 3 of 4 gives 75. Days with two or fewer trainings count as fully completed. An empty day
     * list gives 0 / 0 = NaN, which Math.round turns into 0.
     */
    private void sendAnalyticsForWeekToBeFinished() {
        List<CoachDay> days = coachWeek.getCoachDayList();
        int successfullyCompletedDays = 0;
        for ( int i = 0; i < days.size(); ++i ) {
            List<CoachDayTraining> trainings = days.get( i ).getCoachDayTrainingList();

            int tasksDone = 0;
            for ( int j = 1; j < trainings.size() - 1; ++j ) {
                if ( trainings.get( j ).getCompleted() ) {
                    tasksDone++;
                }
            }
            // day not fully completed, first and last training not counted
            if ( tasksDone < trainings.size() - 2 ) {
                int percent = Math.round((float) tasksDone / (trainings.size() - 2) * 100 );
                GaHelper.trackFinishDay( getActivity(), gymUserManager.getCoachGoal(), gymUserManager.getCoachTrainingDays(), percent );
            } else {
                successfullyCompletedDays++;
            }
        }
        int percent = Math.round( (float) successfullyCompletedDays / days.size() * 100 );
        GaHelper.trackFinishWeek( getActivity(), gymUserManager.getCoachGoal(), gymUserManager.getCoachTrainingDays(), percent );
    }

    protected void showDownloadProgressDialog() {
        // The dialog is shown only when none is held and no dialog tagged "download" is already
        // added, so repeated calls do not stack dialogs.
        if ( coachDownloadProgressDialog == null &&
                ( getFragmentManager().findFragmentByTag( "download" ) == null
                        || !getFragmentManager().findFragmentByTag( "download" ).isAdded() ) ) {
            coachDownloadProgressDialog = GenericProgressDialogFragment
                    .createMessageOnly( R.string.coach_week_download_progress_message );
            coachDownloadProgressDialog.show( getFragmentManager(), "download" );
        }
    }

    private void showTechniqueWeekDetails() {
        // Opens the technique-week details with a slide-in animation.
        startActivity(
                        new Intent(getActivity(), TechniqueWeekInfoActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void dayClicked( int weekNr, int dayNumber ) {
        // Only the zero-based day index is sent as the extra; the week number is not passed on.
        Intent intent = new Intent(getContext(), CurrentCoachDayActivity.class);
        intent.putExtra("extra_coach_day", dayNumber);
        startActivityForResult(intent, REQUEST_SHOW_DAY);
    }

    @Override
    public void finishWeekClicked() {
        GaHelper.trackScreenView( getActivity(), GaHelper.Screen.COACH_FINISH_WEEK );
        DialogFragment dialog;
        // The dialog variant follows the type of the next week. The hell-week dialog gets no
        // training-day count, while the other variants are told the user's current count.
        switch (coachWeek.getNextWeekType()) {
            case HELL_WEEK:
                dialog = CoachFinishWeekDialogFragment.createForHellWeek();
                break;
            case TECHNIQUE_WEEK:
                dialog = CoachFinishWeekDialogFragment.createForTechniqueWeek(gymUserManager.getCoachTrainingDays());
                break;
            default:
                dialog = CoachFinishWeekDialogFragment.createForStandardWeek(gymUserManager.getCoachTrainingDays());
                break;
        }
        // Setting the target fragment lets the dialog report back to this fragment through
        // daysChosen.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "finish_dialog");
    }

    private Observable<CoachWeek> loadCoachWeekFromDB() {
        // Async.start begins the load as soon as this method is called, not when the result is
        // subscribed to. Besides returning the week, it also stores it in coachWeek.
        return rx.util.async.Async.start(new Func0<CoachWeek>() {
            @Override
            public CoachWeek call() {
                Timber.d("Load coach week from DB");
                // Only the week stored under key 1 is ever loaded; each of its days then has its
                // translations resolved.
                coachWeek = daoSession.getCoachWeekDao().load(1L);
                if (coachWeek != null) {
                    for (int i = 0; i < coachWeek.getCoachDayList().size(); ++i) {
                        translationManager.resolveTranslationDeep(coachWeek.getCoachDayList().get(i));
                    }
                }
                return coachWeek;
            }
        }, Schedulers.io());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request or result code is passed on to the base class.
        if (requestCode == REQUEST_SHOW_DAY && resultCode == RESULT_COACH_WEEK_UPDATED) {
            setAdapterFromDatabase();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    public static Fragment newInstance() {
        return new WeekOverviewFragment();
    }

    /**
     * Decides between the list and the empty view when a load from the database finishes or fails.
     */
    private class UpdateSubscriber extends Subscriber<CoachWeek> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // On error, the list stays visible if an earlier adapter still has rows; otherwise the
            // empty view is shown.
            boolean recyclerViewVisible = recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() > 0;
            switchViews( recyclerViewVisible );
            Timber.e(e, "Error loading coach week");
        }

        @Override
        public void onNext(CoachWeek coachWeeks) {
            // A null week shows the empty view unless an earlier adapter already has rows.
            // updateCoach then ignores the null.
            boolean recyclerViewVisible = coachWeeks != null
                    || ( recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().getItemCount() > 0 );
            switchViews( recyclerViewVisible );
            updateCoach.call(coachWeeks);
        }
    }
}
