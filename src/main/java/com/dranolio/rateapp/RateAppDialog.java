package com.dranolio.rateapp;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.c.a.c.b_2;
import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.rateapp.di.RateAppClient;
import com.dranolio.rateapp.models.MailFeedback;

import rx.c.e_2;
import rx.c_2;
import rx.j_2;

/**
 * Dialog side of RateAppMvp. Each method either hands the presenter a source built from one widget
 * or returns a callback that updates widgets; RateAppPresenter.bind connects the two.
 */
public class RateAppDialog extends DialogFragment implements RateAppMvp.View {

    public static final String INJECT_NAMED_PLAY_STORE_URI = "INJECT_NAMED_PLAY_STORE_URI";
    public static final String INJECT_NAMED_APP_NAME = "INJECT_NAMED_APP_NAME";

    /*package*/ RateAppMvp.Presenter rateAppPresenter;

    /*package*/ Uri playStoreUri;

    /*package*/ String appName;

    private RatingBar ratingBar;
    private EditText ratingFeedbackEt;
    private LinearLayout ratingFeedbackContainer;
    private Button ratingSkipBtn;
    private Button ratingDontAskBtn;
    private ImageButton ratingFeedbackSendBtn;
    private TextView ratingBodyTextTv;

    private j_2 subscription;

    public static RateAppDialog newInstance() {
        return new RateAppDialog();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a full-screen, no-title theme makes the dialog cover the whole
        // screen with no frame or title.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The hosting Application must implement RateAppClient, or this cast throws
        // ClassCastException. Injecting here, in onCreate, sets rateAppPresenter, playStoreUri and
        // appName before onViewCreated reads them.
        RateAppClient holder = (RateAppClient) getActivity().getApplication();
        holder.build(this).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // appName must already be injected, because it fills the placeholder of rate_app_text.
        ratingBodyTextTv.setText(getString(R.string.rate_app_text, appName));

        // The rating bar's progress drawable must be a LayerDrawable, or this cast throws.
        // SRC_ATOP tints the stars but keeps their shapes.
        LayerDrawable drawable = (LayerDrawable) ratingBar.getProgressDrawable();
        int color = a_2.getColor(getContext(), R.color.rate_app_accent_color);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ratingFeedbackSendBtn.setColorFilter(color);

        // Bind only after every widget is looked up. bind asks for the rating and text sources
        // straight away, and those read ratingBar and ratingFeedbackEt.
        subscription = rateAppPresenter.bind(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases everything bind wired up, through the single handle it returned.
        subscription.unsubscribe();
    }

    @Override public c_2<String> feedbackTextChanges() {
        return com.c.a.c.c_2.a(ratingFeedbackEt)
            .d(new e_2<CharSequence, String>() {
                @Override public String call(CharSequence charSequence) {
                    return charSequence.toString();
                }
            });
    }

    @Override public c_2<Void> skipClicks() {
        return com.c.a.b.a_2.b(ratingSkipBtn);
    }

    @Override public c_2<Void> dontAskAgainClicks() {
        return com.c.a.b.a_2.b(ratingDontAskBtn);
    }

    @Override public c_2<Void> feedbackSendClicks() {
        return com.c.a.b.a_2.b(ratingFeedbackSendBtn);
    }

    /**
     * The float rating is truncated by intValue, so 3.5 stars becomes 3.
     */
    @Override public c_2<Integer> ratingChanges() {
        return b_2.a(ratingBar).d(new e_2<Float, Integer>() {
            @Override public Integer call(Float number) {
                return number.intValue();
            }
        });
    }

    /**
     * Showing the form also hides "don't ask" and moves focus and the keyboard to the text field.
     * Hiding the form does not bring "don't ask" back.
     */
    @Override public e_2<c_2<Boolean>, j_2> showFeedback() {
        return com.a.a.a_2.a(new rx.c.b_2<Boolean>() {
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

    @Override public e_2<c_2<Boolean>, j_2> enableFeedback() {
        return com.a.a.a_2.a(new rx.c.b_2<Boolean>() {
            @Override public void call(Boolean enableFeedback) {
                ratingFeedbackSendBtn.setEnabled(enableFeedback);
            }
        });
    }

    @Override public e_2<c_2<Void>, j_2> close() {
        return com.a.a.a_2.a(new rx.c.b_2<Void>() {
            @Override public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    /**
     * If no app handles playStoreUri, startActivity throws and dismiss is never reached.
     */
    @Override public e_2<c_2<Void>, j_2> goToPlayStore() {
        return com.a.a.a_2.a(new rx.c.b_2<Void>() {
            @Override public void call(Void aVoid) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(playStoreUri);
                startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the choice to mail apps. Subject and body both come
     * from MailFeedback.
     */
    @Override public e_2<c_2<MailFeedback>, j_2> goToMail() {
        return com.a.a.a_2.a(new rx.c.b_2<MailFeedback>() {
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
