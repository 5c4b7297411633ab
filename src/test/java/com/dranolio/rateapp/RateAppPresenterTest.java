/*
 * Robolectric tests that bind RateAppPresenter to a recording view and drive it through
 * PublishSubjects. Each output is written as text into one of three lists: ui for view functions,
 * model for Model calls, and events for tracker category/action pairs. A fresh presenter is bound
 * before each test with a recording Model, a tracker with one adapter and fixed build info. View
 * outputs go through RxUi.ui, which delivers on the main-thread scheduler, so each test idles the
 * main looper before its checks.
 */
package com.dranolio.rateapp;

import android.app.Application;

import com.artemzin.rxui.RxUi;
import com.dranolio.core.util.tracking.DranolioTrackerAdapter;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.dranolio.rateapp.models.MailFeedback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateAppPresenterTest {

    /**
     * PublishSubjects deliver only what is pushed after the presenter subscribes in bind, so each
     * test's onNext calls are its user input.
     */
    private final PublishSubject<Integer> ratings = PublishSubject.create();
    private final PublishSubject<String> texts = PublishSubject.create();
    private final PublishSubject<Void> sendClicks = PublishSubject.create();
    private final PublishSubject<Void> dontAskClicks = PublishSubject.create();
    /**
     * Entries are the output's name, followed by its value when that is not null.
     */
    private final List<String> ui = new ArrayList<>();
    private final List<String> model = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void bind() {
        RateAppMvp.Model rateAppModel = new RateAppMvp.Model() {
            @Override public void skip() { model.add("skip"); }
            @Override public void dontAsk() { model.add("dontAsk"); }
        };
        DranolioTracking tracking = new DranolioTracking(Collections.singleton(new DranolioTrackerAdapter() {
            @Override public void trackEvent(String category, String action) { events.add(category + "/" + action); }
        }));
        // Presenter built with the app name "Gym" and build info "1.0", "Pixel", "9".
        new RateAppPresenter(rateAppModel, "Gym", BuildConfigInfo.create("1.0", "Pixel", "9"), tracking)
                .bind(new RecordingView());
    }

    @Test
    public void highRatingGoesToPlayStoreAndStopsAsking() {
        ratings.onNext(4);
        // The main looper runs the view outputs queued by the main-thread scheduler.
        ShadowLooper.idleMainLooper();

        // Sorted, so only which outputs happened is checked, not their order across streams.
        assertEquals(Arrays.asList("playStore", "showFeedback false"), sorted(ui));
        // A high rating also stops further asking, through the model's dontAsk.
        assertEquals(Collections.singletonList("dontAsk"), model);
        assertEquals(Collections.singletonList("App Rating/AppRating_4"), events);
    }

    @Test
    public void lowRatingOpensFeedbackAndMailsIt() {
        ratings.onNext(3);
        texts.onNext("Too hard");
        // Void streams emit null as a click.
        sendClicks.onNext(null);
        ShadowLooper.idleMainLooper();

        // The mail entry keeps only the first line of the body, here the typed feedback.
        assertEquals(Arrays.asList("enableFeedback true", "mail Android - 3 stars / Too hard",
                "showFeedback true"), sorted(ui));
        // A low rating leaves the model untouched, so the dialog may ask again.
        assertEquals(Collections.emptyList(), model);
        assertEquals(Arrays.asList("App Rating/AppRating_3", "App Rating/AppRating_sentEmail"), events);
    }

    @Test
    public void dontAskClosesOnceAndOptsOut() {
        // Two clicks, but each list must hold exactly one entry, so only the first click is
        // handled.
        dontAskClicks.onNext(null);
        dontAskClicks.onNext(null);
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("close"), ui);
        assertEquals(Collections.singletonList("dontAsk"), model);
        assertEquals(Collections.singletonList("App Rating/AppRating_DontAskAgain"), events);
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /**
     * For example, showFeedback with true records "showFeedback true", and close with null records
     * "close".
     */
    private <T> Func1<Observable<T>, Subscription> record(final String name) {
        return RxUi.ui(new Action1<T>() {
            @Override public void call(T value) {
                ui.add(value == null ? name : name + " " + value);
            }
        });
    }

    private class RecordingView implements RateAppMvp.View {
        @Override public Observable<String> feedbackTextChanges() { return texts; }
        /**
         * Skip never fires, so no test reaches the skip path.
         */
        @Override public Observable<Void> skipClicks() { return Observable.never(); }
        @Override public Observable<Void> dontAskAgainClicks() { return dontAskClicks; }
        @Override public Observable<Void> feedbackSendClicks() { return sendClicks; }
        @Override public Observable<Integer> ratingChanges() { return ratings; }
        @Override public Func1<Observable<Boolean>, Subscription> showFeedback() { return record("showFeedback"); }
        @Override public Func1<Observable<Boolean>, Subscription> enableFeedback() { return record("enableFeedback"); }
        @Override public Func1<Observable<Void>, Subscription> close() { return record("close"); }
        @Override public Func1<Observable<Void>, Subscription> goToPlayStore() { return record("playStore"); }

        @Override public Func1<Observable<MailFeedback>, Subscription> goToMail() {
            return RxUi.ui(new Action1<MailFeedback>() {
                @Override public void call(MailFeedback mail) {
                    // Subject, then the first line of the body split at "\n".
                    ui.add("mail " + mail.subject() + " / " + mail.body().split("\n")[0]);
                }
            });
        }
    }
}
