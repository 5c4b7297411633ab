package com.dranolio.rateapp;

import static com.dranolio.rateapp.TrackingConstants.CAT_RATE_APP;
import static com.dranolio.rateapp.TrackingConstants.EVENT_RATE_APP_OPT_OUT;
import static com.dranolio.rateapp.TrackingConstants.EVENT_RATE_APP_SENT_EMAIL;
import static com.dranolio.rateapp.TrackingConstants.EVENT_RATE_APP_SKIP;
import static com.dranolio.rateapp.TrackingConstants.EVENT_RATE_APP_STARS;

import com.artemzin.rxui.RxUi;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.dranolio.rateapp.models.MailFeedback;
import com.dranolio.rateapp.util.Utils;

import rx.functions.Func1;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class RateAppPresenter implements RateAppMvp.Presenter {

    /**
     * Ratings 4 and 5 lead to the store, and ratings 1 to 3 open the feedback form. Zero never
     * reaches either path.
     */
    private static final int RATING_THRESHOLD = 4;

    private final RateAppMvp.Model rateAppModel;
    private final String appName;
    private final BuildConfigInfo buildConfigInfo;
    private final DranolioTracking tracking;
    private RateAppMvp.View rateAppView;

    /**
     * True only for one star or more. A rating of 0 therefore triggers neither the store nor the
     * feedback form.
     */
    private static final Func1<Integer, Boolean> MIN_ONE_STAR_FILTER = new Func1<Integer, Boolean>() {
        @Override public Boolean call(Integer rating) {
            return rating > 0;
        }
    };

    public RateAppPresenter(RateAppMvp.Model rateAppModel, String appName,
                            BuildConfigInfo buildConfigInfo, DranolioTracking tracking) {
        this.rateAppModel = rateAppModel;
        this.appName = appName;
        this.buildConfigInfo = buildConfigInfo;
        this.tracking = tracking;
    }

    @Override public Subscription bind(RateAppMvp.View rateAppView) {
        // Kept in a field because the helper methods below read it, so bind must run before them.
        // Calling bind again replaces the view for every later call.
        this.rateAppView = rateAppView;

        CompositeSubscription subscription = new CompositeSubscription();

        // Each source is built once and passed to all its consumers. Rating goes to mail, store
        // and feedback; text goes to enable and mail.
        Observable<Integer> ratingChangesShare = ratingChangesShare();
        Observable<String> feedbackTextChangesShare = feedbackTextChangesShare();

        // Every wiring is added to one composite handle, so the dialog releases all five with a
        // single unsubscribe.
        subscription.add(RxUi.bind(enableFeedback(feedbackTextChangesShare), rateAppView.enableFeedback()));
        subscription.add(RxUi.bind(close(), rateAppView.close()));
        subscription.add(RxUi.bind(goToMail(ratingChangesShare, feedbackTextChangesShare), rateAppView.goToMail()));
        subscription.add(RxUi.bind(goToPlayStore(ratingChangesShare), rateAppView.goToPlayStore()));
        subscription.add(RxUi.bind(showFeedback(ratingChangesShare), rateAppView.showFeedback()));

        return subscription;
    }

    /**
     * Returns rating changes from {@link RateAppMvp.View} without zero-star ratings. Since there's more than one
     * subscriber to this observable, it is shared between them.
     *
     * @return Shared rating change observable
     */
    private Observable<Integer> ratingChangesShare() {
        return rateAppView.ratingChanges()
            .filter(MIN_ONE_STAR_FILTER)
            .share();
    }

    /**
     * Returns feedback text changes from {@link RateAppMvp.View}. Since there's more than one subscriber to this
     * observable, it is shared between them.
     *
     * @return Shared feedback text changes observable
     */
    private Observable<String> feedbackTextChangesShare() {
        return rateAppView.feedbackTextChanges()
            .share();
    }

    /**
     * Enables or disables the feedback send button based on text field input.
     *
     * @param feedbackTextChanges Shared feedback text changes observable
     */
    private Observable<Boolean> enableFeedback(Observable<String> feedbackTextChanges) {
        return feedbackTextChanges.map(Utils.IS_NOT_EMPTY_FUNCTION);
    }

    /**
     * This observable closes the dialog when either "Don't ask" or "Skip" buttons have been clicked. Also sends the
     * appropriate events to the given tracking implementation.
     *
     * @return Skip or dontAsk click observable
     */
    private Observable<Void> close() {
        // Each button records its own choice in the model and tracks its own event before the
        // dialog closes.
        return rateAppView.dontAskAgainClicks()
            .map(new Func1<Void, Void>() {
                @Override public Void call(Void aVoid) {
                    rateAppModel.dontAsk();
                    trackRateAppEvent(EVENT_RATE_APP_OPT_OUT);
                    return null;
                }
            }).mergeWith(rateAppView.skipClicks()
                .map(new Func1<Void, Void>() {
                    @Override public Void call(Void aVoid) {
                        rateAppModel.skip();
                        trackRateAppEvent(EVENT_RATE_APP_SKIP);
                        return null;
                    }
                })).first();
    }

    /**
     * Returns an Observable that will trigger mail sending with the current rating, feedback text and build info when
     * the send button is clicked. Also tracks the rating and a sentEmail event.
     *
     * @param ratingChanges Shared rating change observable
     * @param feedbackTextChanges Shared feedback text changes observable
     * @return Mail content observable
     */
    private Observable<MailFeedback> goToMail(Observable<Integer> ratingChanges, Observable<String> feedbackTextChanges) {
        // The fixed app name and build info are wrapped so they can be combined with the live
        // rating, text and send click. MailFeedback.COMBINE builds the mail from all five.
        return Observable.combineLatest(ratingChanges, feedbackTextChanges,
                Observable.just(appName), Observable.just(buildConfigInfo),
                rateAppView.feedbackSendClicks(), MailFeedback.COMBINE)
            .doOnNext(new rx.functions.Action1<MailFeedback>() {
                @Override public void call(MailFeedback mailFeedback) {
                    // Two events are tracked per send, for example "AppRating_2" followed by
                    // "AppRating_sentEmail".
                    trackRateAppEvent(String.format(EVENT_RATE_APP_STARS, mailFeedback.rating()));
                    trackRateAppEvent(EVENT_RATE_APP_SENT_EMAIL);
                }
            });
    }

    /**
     * When rating is >= {@value com.dranolio.rateapp.RateAppPresenter#RATING_THRESHOLD} return an Observable that will trigger
     * navigation to the play store. Also disables dialog showing and tracks the current rating.
     *
     * @param ratingChanges Shared rating change observable
     * @return Rating observable
     */
    private Observable<Void> goToPlayStore(Observable<Integer> ratingChanges) {
        return ratingChanges.filter(new Func1<Integer, Boolean>() {
            @Override public Boolean call(Integer rating) {
                return rating >= RATING_THRESHOLD;
            }
        }).map(new Func1<Integer, Void>() {
            @Override public Void call(Integer rating) {
                // A rating of 4 or 5 also calls dontAsk, so a user who was sent to the store is
                // not asked again. A rating of 5 is tracked as "AppRating_5".
                rateAppModel.dontAsk();
                trackRateAppEvent(String.format(EVENT_RATE_APP_STARS, rating));
                return null;
            }
        });
    }

    /**
     * Returns an Observable that determines if we should show the feedback menu {@link RateAppMvp.View#showFeedback()},
     * which is the case when the rating is < {@value com.dranolio.rateapp.RateAppPresenter#RATING_THRESHOLD}.
     *
     * @param ratingChanges Shared rating change observable
     * @return Show feedback state observable
     */
    private Observable<Boolean> showFeedback(Observable<Integer> ratingChanges) {
        // 3 gives true and shows the form; 4 gives false and hides it while the store path runs.
        return ratingChanges.map(new Func1<Integer, Boolean>() {
            @Override public Boolean call(Integer rating) {
                return rating < RATING_THRESHOLD;
            }
        });
    }

    /**
     * Every event shares the category "App Rating".
     */
    private void trackRateAppEvent(String action) {
        tracking.trackEvent(CAT_RATE_APP, action);
    }

}
