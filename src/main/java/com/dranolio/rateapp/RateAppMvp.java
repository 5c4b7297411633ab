package com.dranolio.rateapp;

import com.dranolio.rateapp.models.MailFeedback;

import rx.c.e_2;
import rx.c_2;
import rx.j_2;

/**
 * Contract between RateAppDialog and RateAppPresenter. The view supplies input sources and
 * callbacks, and the presenter joins them and returns one handle that releases them all.
 */
public interface RateAppMvp {

    /**
     * The presenter calls skip on Skip and dontAsk on "don't ask". It also calls dontAsk for a
     * rating that leads to the store.
     */
    interface Model {

        void skip();

        void dontAsk();

    }

    interface Presenter {

        j_2 bind(View view);

    }

    interface View {

        c_2<String> feedbackTextChanges();

        c_2<Void> skipClicks();

        c_2<Void> dontAskAgainClicks();

        c_2<Void> feedbackSendClicks();

        c_2<Integer> ratingChanges();

        e_2<c_2<Boolean>, j_2> showFeedback();

        e_2<c_2<Boolean>, j_2> enableFeedback();

        e_2<c_2<Void>, j_2> close();

        e_2<c_2<Void>, j_2> goToPlayStore();

        e_2<c_2<MailFeedback>, j_2> goToMail();

    }

}
