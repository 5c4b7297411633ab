/*
 * A full-screen rating dialog that serves as the View side of RateAppMvp: it turns widget events
 * into observables and applies the presenter's results back to the widgets. onCreate injects the
 * presenter, store Uri and app name through the application object, and onViewCreated needs all
 * three to be set. onViewCreated then finds the widgets, tints them and hands itself to the
 * presenter's bind. The presenter subscribes to the event methods and binds its own streams to the
 * action methods, each wrapped by RxUi.ui. The subscription that bind returns is released in
 * onDestroy.
 */
package com.dranolio.rateapp;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxRatingBar;
import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.rateapp.di.RateAppClient;
import com.dranolio.rateapp.models.MailFeedback;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscription;

public class RateAppDialog extends DialogFragment implements RateAppMvp.View {

    public static final String INJECT_NAMED_PLAY_STORE_URI = "INJECT_NAMED_PLAY_STORE_URI";
    public static final String INJECT_NAMED_APP_NAME = "INJECT_NAMED_APP_NAME";

    /*package*/ RateAppMvp.Presenter rateAppPresenter;

    /*package*/ Uri playStoreUri;

    /*package*/ String appName;

    /**
     * Widget references stay null until onViewCreated assigns them, so no event or action method
     * can be used before then.
     */
    private RatingBar ratingBar;
    private EditText ratingFeedbackEt;
    private LinearLayout ratingFeedbackContainer;
    private Button ratingSkipBtn;
    private Button ratingDontAskBtn;
    private ImageButton ratingFeedbackSendBtn;
    private TextView ratingBodyTextTv;

    /**
     * Holds the subscription returned by the presenter's bind, so that onDestroy can unsubscribe
     * everything the presenter wired up.
     */
    private Subscription subscription;

    /**
     * Takes no arguments and sets no argument bundle, because every dependency arrives through
     * injection in onCreate.
     */
    public static RateAppDialog newInstance() {
        return new RateAppDialog();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame combined with a no-title fullscreen theme makes the dialog cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The application object must implement RateAppClient, or this cast throws
        // ClassCastException; the built component's inject fills the presenter, store Uri and app
        // name fields.
        RateAppClient holder = (RateAppClient) getActivity().getApplication();
        holder.build(this).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes the container only for layout parameters, without attaching, because the
        // DialogFragment adds the returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.rate_app_dialog, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ratingBar = ((RatingBar) view.findViewById(R.id.rate_app_bar));
        ratingFeedbackEt = ((EditText) view.findViewById(R.id.rate_app_feedback_edittext));
        ratingFeedbackContainer = ((LinearLayout) view.findViewById(R.id.rate_app_feedback));
        ratingSkipBtn = ((Button) view.findViewById(R.id.rate_app_skip_button));
        ratingDontAskBtn = ((Button) view.findViewById(R.id.rate_app_dont_ask));
        ratingBodyTextTv = ((TextView) view.findViewById(R.id.rate_app_text));
        ratingFeedbackSendBtn = ((ImageButton) view.findViewById(R.id.rate_app_feedback_button));
        // Relies on appName having been injected in onCreate; the app name fills the placeholder
        // in the rate_app_text string.
        ratingBodyTextTv.setText(getString(R.string.rate_app_text, appName));

        // The cast assumes the bar's progress drawable is a LayerDrawable, and SRC_ATOP tints
        // every star layer with the accent color that the send button also uses.
        LayerDrawable drawable = (LayerDrawable) ratingBar.getProgressDrawable();
        int color = ContextCompat.getColor(getContext(), R.color.rate_app_accent_color);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ratingFeedbackSendBtn.setColorFilter(color);

        // Binding comes last, because the presenter calls the observable methods right away and
        // they read the widget fields assigned above.
        subscription = rateAppPresenter.bind(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    /**
     * Each edit emits the field's text as a String; RxBinding also emits the current text on
     * subscription, so the send button's enabled state is set from the start.
     */
    @Override public Observable<String> feedbackTextChanges() {
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(ratingFeedbackEt)
            .map(new Func1<CharSequence, String>() {
                @Override public String call(CharSequence charSequence) {
                    return charSequence.toString();
                }
            });
    }

    @Override public Observable<Void> skipClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(ratingSkipBtn);
    }

    @Override public Observable<Void> dontAskAgainClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(ratingDontAskBtn);
    }

    @Override public Observable<Void> feedbackSendClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(ratingFeedbackSendBtn);
    }

    /**
     * Truncates the float rating, so a half-star value of 3.5 emits 3 and 0.5 emits 0.
     */
    @Override public Observable<Integer> ratingChanges() {
        return RxRatingBar.ratingChanges(ratingBar).map(new Func1<Float, Integer>() {
            @Override public Integer call(Float number) {
                return number.intValue();
            }
        });
    }

    /**
     * True reveals the feedback box, hides the don't-ask button and opens the keyboard on the text
     * field. False hides only the box, so a don't-ask button hidden earlier stays hidden.
     */
    @Override public Func1<Observable<Boolean>, Subscription> showFeedback() {
        return com.artemzin.rxui.RxUi.ui(new rx.functions.Action1<Boolean>() {
            @Override public void call(Boolean showFeedback) {
                if (showFeedback) {
                    ratingFeedbackContainer.setVisibility(View.VISIBLE);
                    ratingDontAskBtn.setVisibility(View.GONE);
                    ViewUtils.showKeyBoardWithFocus(getActivity(), ratingFeedbackEt);
                } else {
                    ratingFeedbackContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each boolean sets the send button's enabled state directly.
     */
    @Override public Func1<Observable<Boolean>, Subscription> enableFeedback() {
        return com.artemzin.rxui.RxUi.ui(new rx.functions.Action1<Boolean>() {
            @Override public void call(Boolean enableFeedback) {
                ratingFeedbackSendBtn.setEnabled(enableFeedback);
            }
        });
    }

    /**
     * Dismisses the dialog on every emission, whatever the value.
     */
    @Override public Func1<Observable<Void>, Subscription> close() {
        return com.artemzin.rxui.RxUi.ui(new rx.functions.Action1<Void>() {
            @Override public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    /**
     * Opens the injected store Uri with ACTION_VIEW, then dismisses so the dialog is gone when the
     * user returns.
     */
    @Override public Func1<Observable<Void>, Subscription> goToPlayStore() {
        return com.artemzin.rxui.RxUi.ui(new rx.functions.Action1<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(playStoreUri);
                startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Builds a mailto ACTION_SENDTO intent carrying the feedback's subject and body as extras,
     * starts it, and then dismisses the dialog.
     */
    @Override public Func1<Observable<MailFeedback>, Subscription> goToMail() {
        return com.artemzin.rxui.RxUi.ui(new rx.functions.Action1<MailFeedback>() {
            @Override public void call(MailFeedback mailFeedback) {
                Uri uri = Uri.fromParts("mailto", "appfeedback@mail.example", null);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri)
                    .putExtra(Intent.EXTRA_SUBJECT, mailFeedback.subject())
                    .putExtra(Intent.EXTRA_TEXT, mailFeedback.body());
                startActivity(intent);
                dismiss();
            }
        });
    }
}
