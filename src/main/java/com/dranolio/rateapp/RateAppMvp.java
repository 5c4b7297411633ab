/*
 * Defines the model, presenter and view contracts for the rating prompt. The view exposes user
 * input as observables and takes output as functions that subscribe it to a stream. The presenter
 * wires the two together in bind.
 */
package com.dranolio.rateapp;

import com.dranolio.rateapp.models.MailFeedback;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscription;

public interface RateAppMvp {

    interface Model {

        void skip();

        void dontAsk();

    }

    interface Presenter {

        /**
         * The returned subscription owns every binding, and unsubscribing it detaches the
         * presenter from the view.
         */
        Subscription bind(View view);

    }

    interface View {

        Observable<String> feedbackTextChanges();

        Observable<Void> skipClicks();

        Observable<Void> dontAskAgainClicks();

        Observable<Void> feedbackSendClicks();

        Observable<Integer> ratingChanges();

        Func1<Observable<Boolean>, Subscription> showFeedback();

        Func1<Observable<Boolean>, Subscription> enableFeedback();

        Func1<Observable<Void>, Subscription> close();

        Func1<Observable<Void>, Subscription> goToPlayStore();

        Func1<Observable<MailFeedback>, Subscription> goToMail();

    }

}
