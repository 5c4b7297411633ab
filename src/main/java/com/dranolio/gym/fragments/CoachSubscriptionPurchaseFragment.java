/*
 * Shows a coach subscription offer made of three parts: a before/after image scrubbed with a seek
 * bar, a title greeting the user by first name, and one-, three- and twelve-month purchase
 * buttons, each in a primary and a secondary copy. onCreate reads the arguments and injects
 * dependencies, then resolves the gender. onCreateView binds views and extras, and onViewCreated
 * fills the title, image and layout before subscribing to the payment manager's products to decide
 * which buttons show. A purchase click passes the chosen product to the hosting
 * PurchaseBaseActivity and disables every purchase button. The buttons stay disabled until the
 * PurchaseListener callbacks either re-enable them on cancel or navigate onward on success.
 */
package com.dranolio.gym.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.PurchaseBaseActivity;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.payment.InAppProducts;
import com.dranolio.gym.payment.Purchase;
import com.dranolio.gym.payment.SkuDetails;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.ButterKnifeUtils;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.views.BeforeAfterImageView;
import com.dranolio.gym.views.CoachProductButton;

import java.util.Currency;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * Serves as the purchase callback for PurchaseBaseActivity and as the onboarding step reported as
 * OptionType.BUY_COACH.
 */
public class CoachSubscriptionPurchaseFragment extends DranolioBaseFragment implements
    PurchaseBaseActivity.PurchaseListener, OnboardingOptionsListener {

    /**
     * Argument key that the Dart extra injector reads into hasLoseWeightTrainingGoal.
     */
    protected static final String ARG_IS_LOSE_WEIGHT = "ARG_IS_LOSE_WEIGHT";

    /**
     * Read in onCreate. When the flag is absent or false, the USP disclosure, the USP layout and
     * the secondary buttons are hidden.
     */
    private static final String ARG_INCLUDE_FEATURES_CHECKLIST_LAYOUT =
        "arg_include_features_checklist_layout";

    /**
     * Stays false when the argument is missing, because the injector only assigns a non-null
     * extra. It chooses between the two non-female images in setHumanModelImage.
     */
    @Nullable @InjectExtra(ARG_IS_LOSE_WEIGHT) protected boolean hasLoseWeightTrainingGoal;

    @Bind(R.id.beforeAfterImageView) BeforeAfterImageView beforeAfterImageView;

    @Bind(R.id.beforeAfterSeekBar) SeekBar beforeAfterSeekBar;

    @Bind(R.id.scrollView) ScrollView scrollView;

    @Bind(R.id.titleTextView) TextView titleTextView;

    @Bind(R.id.coachUspLayout) ViewGroup coachUspLayout;

    @Bind(R.id.secondaryPurchaseButtons) ViewGroup secondaryPurchaseButtons;

    @Bind(R.id.coachUspDiscloserButton) ViewGroup coachUspDiscloserButton;

    @Bind(R.id.restoreSubscriptionButton) Button restoreSubscriptionButton;

    @Bind(R.id.selectSubscriptionTextView) TextView selectSubscriptionTextView;

    /**
     * Primary button first, secondary copy second. Both share one click handler and the same
     * product.
     */
    @Bind({R.id.purchaseButton1, R.id.secondaryPurchaseButton1}) List<CoachProductButton> oneMonthButtonsList;

    @Bind({R.id.purchaseButton2, R.id.secondaryPurchaseButton2}) List<CoachProductButton> threeMonthsButtonsList;

    @Bind({R.id.purchaseButton3, R.id.secondaryPurchaseButton3}) List<CoachProductButton> twelveMonthsButtonsList;

    protected CorePaymentManager corePaymentManager;

    UserObjectStore userObjectStore;

    GymUserManager gymUserManager;

    private boolean includeFeaturesChecklistLayout;

    /**
     * Assigned only when the store reports no active purchase. setUpButtons treats null as having
     * no products to offer.
     */
    protected List<SkuDetails> productInfos;

    private CoachSubscriptionPurchaseFragmentListener listener;

    /**
     * The three product fields are filled by matching SKU substrings in setUpButtonsForProducts.
     * The one-month product is required; the other two may stay null, which hides their buttons.
     */
    private SkuDetails twelveMonthProductInfo;

    private SkuDetails threeMonthsProductInfo;

    private SkuDetails oneMonthProductInfo;

    /**
     * Set together with activePurchase when the store reports an active subscription. Both feed
     * the already-purchased text and the restore button.
     */
    protected SkuDetails activePurchaseProduct;

    protected Purchase activePurchase;

    /**
     * Bound to the main looper, so the button re-enabling in onPurchaseCanceled always runs on the
     * UI thread, whatever thread calls it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Resolved once in onCreate. It drives the title wording, the model image and the assessment
     * intent.
     */
    private Gender gender;

    /**
     * Onboarding navigation callback. When it is null, a successful purchase opens MainActivity
     * instead.
     */
    private ContinueListener continueListener;

    /**
     * Both flags are stored as arguments so they survive fragment recreation. isLoseWeight is read
     * back by Dart, and the checklist flag is read in onCreate.
     */
    public static Fragment newInstance(boolean isLoseWeight, boolean includeFeaturesChecklistLayout) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_LOSE_WEIGHT, isLoseWeight);
        args.putBoolean(ARG_INCLUDE_FEATURES_CHECKLIST_LAYOUT, includeFeaturesChecklistLayout);

        Fragment fragment = new CoachSubscriptionPurchaseFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the checklist flag stays false, so the USP sections get hidden.
        if (args != null) {
            includeFeaturesChecklistLayout = args.getBoolean(ARG_INCLUDE_FEATURES_CHECKLIST_LAYOUT,
                false);
        }

        // Injection must come before retrieveGender, which reads userObjectStore and
        // gymUserManager.
        DIProvider.getDI(getContext()).inject(this);

        gender = retrieveGender();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coach_subscription_purchase, container, false);
        ButterKnife.bind(this, v);

        // Extras are injected here, which runs before onViewCreated, so the lose-weight flag is
        // already set when the image is chosen.
        Dart.inject(this, getArguments());

        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle();
        setHumanModelImage();
        setFeatureChecklistLayoutVisibility();
        // Sizing is deferred to the first layout pass, because the heights it copies are not
        // measured yet.
        setScrollPageSizes(view);

        // Shows the pre-load state first. With no active purchase recorded yet, this hides the
        // restore button and the selection text.
        defaultSetUpButtons();

        // Any error from the product query takes the store-unavailable branch of setUpButtons.
        bindObservable(corePaymentManager.getProducts())
            .subscribe(new Action1<InAppProducts>() {
                @Override
                public void call(final InAppProducts inAppProducts) {
                    // A null emission is rejected with an exception rather than treated as an
                    // empty product list.
                    if (inAppProducts == null) {
                        throw new IllegalStateException();
                    }
                    // With an active purchase, productInfos is left untouched. If it is still
                    // null, setUpButtons hides every purchase button, and defaultSetUpButtons
                    // shows the already-purchased text and the restore button.
                    if (inAppProducts.hasActivePurchase()) {
                        activePurchase = inAppProducts.activePurchase();
                        activePurchaseProduct = inAppProducts.activePurchaseProductInfo();
                    }
                    else {
                        productInfos = inAppProducts.skuDetailsList();
                    }
                    setUpButtons(false);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(final Throwable error) {
                    setUpButtons(true);
                }
            });
    }

    /**
     * The gym user's gender wins over the Dranolio user's; with neither set, MALE is used.
     */
    private Gender retrieveGender() {
        DranolioUserObject dranolioUserObject = userObjectStore.getDranolioUser();
        GymUser gymUser = gymUserManager.getUser();

        if (gymUser != null && gymUser.gender != null) {
            return gymUser.gender;
        }

        if (dranolioUserObject != null && dranolioUserObject.gender != null) {
            return dranolioUserObject.gender;
        }

        return Gender.MALE;
    }

    @Override
    public void registerListener(final ContinueListener listener) {
        this.continueListener = listener;
    }

    /**
     * Clears the listener no matter which instance is passed in.
     */
    @Override
    public void unRegisterListener(final ContinueListener listener) {
        this.continueListener = null;
    }

    @Override
    public void applySavedSet(final Set<SelectionOption> selectedOptions) {
        // NO-op
    }

    @Override
    public OptionType getOptionType() {
        return OptionType.BUY_COACH;
    }

    /**
     * Three outcomes. A store error hides all purchase and restore controls and shows an error
     * text. Loaded products configure the buttons. Otherwise the purchase buttons hide and the
     * active-purchase or empty state is shown.
     */
    private void setUpButtons(final boolean playStoreNotAvailable) {
        if (playStoreNotAvailable) {
            hidePurchaseButtons();

            restoreSubscriptionButton.setVisibility(View.GONE);

            selectSubscriptionTextView.setVisibility(View.VISIBLE);
            selectSubscriptionTextView.setText(R.string.buy_coach_no_play_store_error);
        }
        else if (productInfos != null) {
            setUpButtonsForProducts();
        }
        else {
            hidePurchaseButtons();
            defaultSetUpButtons();
        }
    }

    private void defaultSetUpButtons() {
        if (activePurchase != null && activePurchaseProduct != null) {
            // The SKU substring picks the label, checking "twelve" before "three". For example, a
            // SKU containing "threemonths" gets the 3-month text, and a SKU containing neither
            // word gets the 1-month text.
            if (activePurchaseProduct.getSku().contains("twelve")) {
                selectSubscriptionTextView.setText(R.string.buy_coach_12_months_already_purchased);
            }
            else if (activePurchaseProduct.getSku().contains("three")) {
                selectSubscriptionTextView.setText(R.string.buy_coach_3_months_already_purchased);
            }
            else {
                selectSubscriptionTextView.setText(R.string.buy_coach_1_month_already_purchased);
            }

            restoreSubscriptionButton.setVisibility(View.VISIBLE);
            selectSubscriptionTextView.setVisibility(View.VISIBLE);
        }
        else {
            restoreSubscriptionButton.setVisibility(View.GONE);
            selectSubscriptionTextView.setVisibility(View.GONE);
        }
    }

    private void setUpButtonsForProducts() {
        // A later matching SKU overwrites an earlier one. "onemonth" is tested first, so it wins
        // over the other substrings.
        for (SkuDetails info : productInfos) {
            if (info.getSku().contains("onemonth")) {
                oneMonthProductInfo = info;
            }
            else if (info.getSku().contains("twelvemonths")) {
                twelveMonthProductInfo = info;
            }
            else if (info.getSku().contains("threemonths")) {
                threeMonthsProductInfo = info;
            }
        }

        // Without a one-month product no button is shown, because that product's currency and data
        // feed every button.
        if (oneMonthProductInfo == null) {
            hidePurchaseButtons();
            return;
        }

        initCoachProductButton();

        restoreSubscriptionButton.setVisibility(View.GONE);
        selectSubscriptionTextView.setVisibility(View.GONE);
    }

    private void initCoachProductButton() {
        initCoachProductButtons(oneMonthProductInfo, oneMonthButtonsList,
            CoachProductButton.Duration.ONE_MONTH);
        initCoachProductButtons(threeMonthsProductInfo, threeMonthsButtonsList,
            CoachProductButton.Duration.THREE_MONTHS);
        initCoachProductButtons(twelveMonthProductInfo, twelveMonthsButtonsList,
            CoachProductButton.Duration.TWELVE_MONTHS);
    }

    private void initCoachProductButtons(final SkuDetails productInfo,
        final List<CoachProductButton> oneMonthButtonsList, final CoachProductButton.Duration duration) {
        // The currency symbol always comes from the one-month product. Currency.getInstance throws
        // IllegalArgumentException for a code that is not an ISO 4217 code.
        Currency currency = Currency.getInstance(oneMonthProductInfo.getCurrencyCode());
        String currencySymbol = currency.getSymbol();

        // Every button receives the one-month product alongside its own. When its own product is
        // missing, both copies of that plan are hidden instead.
        if (productInfo != null) {
            for (CoachProductButton button : oneMonthButtonsList) {
                button.setData(oneMonthProductInfo, productInfo, duration, currencySymbol);
            }
        }
        else {
            ButterKnife.apply(oneMonthButtonsList, ButterKnifeUtils.VISIBILITY, View.GONE);
        }
    }

    private void hidePurchaseButtons() {
        ButterKnife.apply(oneMonthButtonsList, ButterKnifeUtils.VISIBILITY, View.GONE);
        ButterKnife.apply(threeMonthsButtonsList, ButterKnifeUtils.VISIBILITY, View.GONE);
        ButterKnife.apply(twelveMonthsButtonsList, ButterKnifeUtils.VISIBILITY, View.GONE);
    }

    private void setTitle() {
        // No title is set without a Dranolio user or first name, which leaves titleTextView as
        // inflated.
        if (!isDranolioUserAvailable() || TextUtils
            .isEmpty(userObjectStore.getDranolioUser().firstName)) {
            return;
        }

        // Only FEMALE selects the female string; any other gender, including the MALE fallback,
        // uses the male one. The first name is the format argument.
        int titleResId = (gender == Gender.FEMALE)
            ? R.string.fl_mob_gym_purchase_title_female : R.string.fl_mob_gym_purchase_title_male;
        String title = String
            .format(getString(titleResId), userObjectStore.getDranolioUser().firstName);

        titleTextView.setText(title);
    }

    private boolean isDranolioUserAvailable() {
        return userObjectStore != null && userObjectStore.getDranolioUser() != null;
    }

    private void setHumanModelImage() {
        // Gender is checked before the goal. A female user always gets the female image, and for
        // everyone else the lose-weight flag picks between the two other images.
        if (gender == Gender.FEMALE) {
            beforeAfterImageView.setImageDrawable(R.drawable.before_after_lena);
        }
        else if (hasLoseWeightTrainingGoal) {
            beforeAfterImageView.setImageDrawable(R.drawable.before_after_cihan);
        }
        else {
            beforeAfterImageView.setImageDrawable(R.drawable.before_after_julian);
        }
    }

    private void setScrollPageSizes(final View view) {
        // The work needs measured sizes, so it runs on the first global layout. The listener then
        // removes itself so it runs only once.
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The range equals the view width in pixels, with the thumb at the midpoint.
                    // For example, a 1080 px view gives max 1080 and progress 540. The change
                    // listener is attached afterwards, so this initial progress sends no change
                    // callback.
                    beforeAfterSeekBar.setMax(view.getWidth());
                    beforeAfterSeekBar.setProgress(view.getWidth() / 2);
                    setSeekBarTouchListener();
                    setSeekBarChangeListener();

                    resizeFirstPage();

                    resizeSecondPage();

                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                private void resizeSecondPage() {
                    ViewGroup.LayoutParams uspLayoutParams = coachUspLayout.getLayoutParams();
                    // The second page fills at least one scroll-view height. A USP layout that is
                    // already taller keeps its own height.
                    if (coachUspLayout.getHeight() < scrollView.getHeight()) {
                        uspLayoutParams.height = scrollView.getHeight();
                    }
                    coachUspLayout.setLayoutParams(uspLayoutParams);
                }

                private void resizeFirstPage() {
                    ViewGroup.LayoutParams imageViewParams = beforeAfterImageView.getLayoutParams();
                    // The first page, the before/after image, is exactly one scroll-view height
                    // tall, which onCoachUspDiscloserButtonClick relies on.
                    imageViewParams.height = scrollView.getHeight();
                    beforeAfterImageView.setLayoutParams(imageViewParams);
                }
            });
    }

    private void setFeatureChecklistLayoutVisibility() {
        // When the checklist is included, the layout stays as inflated.
        if (includeFeaturesChecklistLayout) {
            return;
        }

        // INVISIBLE together with zero height keeps the button in the hierarchy while it takes up
        // no space. The null check guards getLayoutParams.
        coachUspDiscloserButton.setVisibility(View.INVISIBLE);
        if (coachUspDiscloserButton.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = coachUspDiscloserButton.getLayoutParams();
            params.height = 0;
            coachUspDiscloserButton.setLayoutParams(params);
        }
        coachUspLayout.setVisibility(View.GONE);
        secondaryPurchaseButtons.setVisibility(View.GONE);
    }

    private void setSeekBarTouchListener() {
        beforeAfterSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Down, up and cancel are forwarded to the host listener. Returning false lets the
                // SeekBar still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    notifyListenerAboutStartingSeek();
                }
                else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    notifyListenerAboutSeekingStopped();
                }
                return false;
            }
        });
    }

    private void notifyListenerAboutStartingSeek() {
        if (listener != null) {
            listener.onBeforeAfterImageSeekingStarted();
        }
    }

    private void notifyListenerAboutSeekingStopped() {
        if (listener != null) {
            listener.onBeforeAfterImageSeekingStopped();
        }
    }

    private void setSeekBarChangeListener() {
        beforeAfterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress,
                final boolean fromUser) {
                setImageViewTransitionWithProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

            }

        });
    }

    /**
     * Progress is widened to float so the division keeps its fraction. For example, progress 270
     * with max 1080 gives a transition of 0.25.
     */
    private void setImageViewTransitionWithProgress(float progress) {
        float seekProgress = progress / beforeAfterSeekBar.getMax();
        beforeAfterImageView.setTransition(seekProgress);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Only a host that implements the interface receives seek notifications. For any other
        // host, listener stays null and the notify methods do nothing.
        if (context instanceof CoachSubscriptionPurchaseFragmentListener) {
            listener = (CoachSubscriptionPurchaseFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so a detached host is never notified.
        this.listener = null;
    }

    @OnClick(R.id.coachUspDiscloserButton)
    public void onCoachUspDiscloserButtonClick() {
        // Scrolling by one scroll-view height lands exactly on the second page, because
        // resizeFirstPage made the image that tall.
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }

    /**
     * The number sent to analytics is the plan length in months. The host must be a
     * PurchaseBaseActivity or the cast throws ClassCastException. All buttons stay disabled until
     * a purchase callback arrives.
     */
    @OnClick({R.id.purchaseButton1, R.id.secondaryPurchaseButton1})
    protected void onClickOneMonthButton() {
        GaHelper.trackPurchaseClick(getActivity(), 1);
        ((PurchaseBaseActivity) getActivity()).purchase(oneMonthProductInfo, this);
        setEnabledStateForPurchaseButtons(false);
    }

    /**
     * Same flow as the one-month handler, using the three-month product and 3 for analytics.
     */
    @OnClick({R.id.purchaseButton2, R.id.secondaryPurchaseButton2})
    protected void onClickThreeMonthButton() {
        GaHelper.trackPurchaseClick(getActivity(), 3);
        ((PurchaseBaseActivity) getActivity()).purchase(threeMonthsProductInfo, this);
        setEnabledStateForPurchaseButtons(false);
    }

    /**
     * Same flow as the one-month handler, using the twelve-month product and 12 for analytics.
     */
    @OnClick({R.id.purchaseButton3, R.id.secondaryPurchaseButton3})
    protected void onClickTwelveMonthButton() {
        GaHelper.trackPurchaseClick(getActivity(), 12);
        ((PurchaseBaseActivity) getActivity()).purchase(twelveMonthProductInfo, this);
        setEnabledStateForPurchaseButtons(false);
    }

    @Override
    public void onPurchaseCanceled() {
        // Re-enables the buttons that the click handlers disabled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setEnabledStateForPurchaseButtons(true);
            }
        });
    }

    @Override
    public void onPurchaseSuccess() {
        // During onboarding, the ContinueListener advances with BUY_COACH and its callback opens
        // the coach assessment for the resolved gender. Otherwise MainActivity starts with
        // task-clearing flags and the current activity finishes.
        if (continueListener != null) {
            continueListener.next(OptionType.BUY_COACH, null, new rx.functions.Action0() {
                @Override
                public void call() {
                    startActivity(OnboardingAssessmentActivity
                        .getIntentForCoachUsers(getActivity(), gender));
                }
            });
        }
        else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Counts a screen view on every resume, not only when the fragment is first created.
        GaHelper.trackScreenView(getActivity(), GaHelper.Screen.COACH_BUYING_PAGE);
    }

    /**
     * Applies to all six purchase buttons at once, both copies of each plan.
     */
    public void setEnabledStateForPurchaseButtons(final boolean isEnabled) {
        ButterKnife.apply(oneMonthButtonsList, ButterKnifeUtils.ENABLED, isEnabled);
        ButterKnife.apply(threeMonthsButtonsList, ButterKnifeUtils.ENABLED, isEnabled);
        ButterKnife.apply(twelveMonthsButtonsList, ButterKnifeUtils.ENABLED, isEnabled);
    }

    /**
     * The button is visible only when defaultSetUpButtons found both activePurchase and
     * activePurchaseProduct non-null.
     */
    @OnClick(R.id.restoreSubscriptionButton)
    protected void onRestoreSubscriptionClicked() {
        ((PurchaseBaseActivity) getActivity()).claimPurchase(activePurchase, activePurchaseProduct,
            this);
    }

    /**
     * Implemented by the host activity to hear when the user starts and stops dragging the
     * before/after seek bar.
     */
    public interface CoachSubscriptionPurchaseFragmentListener {

        void onBeforeAfterImageSeekingStopped();

        void onBeforeAfterImageSeekingStarted();
    }

}
