/*
 * Connects the purchase fragment to its inflated views. Each bound field is looked up by id, cast
 * to the field's type and assigned, and click listeners route taps to the fragment's handlers.
 * Every lookup is required, so a layout missing any of these ids fails during bind with a message
 * naming the field or method. The primary and secondary purchase buttons of each plan length get
 * separate listeners that call the same handler. They are then gathered into one list per plan, so
 * the fragment can configure, hide or disable both copies together.
 */
package com.dranolio.gym.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;
import com.dranolio.gym.views.BeforeAfterImageView;
import com.dranolio.gym.views.CoachProductButton;

public class CoachSubscriptionPurchaseFragment$$ViewBinder<T extends CoachSubscriptionPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the root view inflated in the fragment's onCreateView, and target is the
   * fragment that receives every reference.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; only the cast result is stored on the target.
    View view;
    // findRequiredView fails when the id is absent from source. castView then checks the view
    // against the field's type, and the same description appears in either error.
    view = finder.findRequiredView(source, R.id.beforeAfterSeekBar, "field 'beforeAfterSeekBar'");
    target.beforeAfterSeekBar = finder.castView(view, R.id.beforeAfterSeekBar, "field 'beforeAfterSeekBar'");
    view = finder.findRequiredView(source, R.id.beforeAfterImageView, "field 'beforeAfterImageView'");
    target.beforeAfterImageView = finder.castView(view, R.id.beforeAfterImageView, "field 'beforeAfterImageView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.coachUspLayout, "field 'coachUspLayout'");
    target.coachUspLayout = finder.castView(view, R.id.coachUspLayout, "field 'coachUspLayout'");
    view = finder.findRequiredView(source, R.id.secondaryPurchaseButtons, "field 'secondaryPurchaseButtons'");
    target.secondaryPurchaseButtons = finder.castView(view, R.id.secondaryPurchaseButtons, "field 'secondaryPurchaseButtons'");
    // The description names both the field and the click method, because a failed lookup leaves
    // both unbound.
    view = finder.findRequiredView(source, R.id.coachUspDiscloserButton, "field 'coachUspDiscloserButton' and method 'onCoachUspDiscloserButtonClick'");
    target.coachUspDiscloserButton = finder.castView(view, R.id.coachUspDiscloserButton, "field 'coachUspDiscloserButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onCoachUspDiscloserButtonClick();
        }
        });
    view = finder.findRequiredView(source, R.id.restoreSubscriptionButton, "field 'restoreSubscriptionButton' and method 'onRestoreSubscriptionClicked'");
    target.restoreSubscriptionButton = finder.castView(view, R.id.restoreSubscriptionButton, "field 'restoreSubscriptionButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onRestoreSubscriptionClicked();
        }
        });
    view = finder.findRequiredView(source, R.id.selectSubscriptionTextView, "field 'selectSubscriptionTextView'");
    target.selectSubscriptionTextView = finder.castView(view, R.id.selectSubscriptionTextView, "field 'selectSubscriptionTextView'");
    // The purchase buttons have no single field of their own. Here they are looked up only to
    // attach listeners; the lists are built at the end.
    view = finder.findRequiredView(source, R.id.purchaseButton1, "method 'onClickOneMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickOneMonthButton();
        }
        });
    // The secondary copy calls the same one-month handler, so tapping either button starts the
    // same purchase.
    view = finder.findRequiredView(source, R.id.secondaryPurchaseButton1, "method 'onClickOneMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickOneMonthButton();
        }
        });
    view = finder.findRequiredView(source, R.id.purchaseButton2, "method 'onClickThreeMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickThreeMonthButton();
        }
        });
    view = finder.findRequiredView(source, R.id.secondaryPurchaseButton2, "method 'onClickThreeMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickThreeMonthButton();
        }
        });
    view = finder.findRequiredView(source, R.id.purchaseButton3, "method 'onClickTwelveMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickTwelveMonthButton();
        }
        });
    view = finder.findRequiredView(source, R.id.secondaryPurchaseButton3, "method 'onClickTwelveMonthButton'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClickTwelveMonthButton();
        }
        });
    // Each id is looked up a second time for the lists. Arguments keep their order, so index 0 is
    // the primary button and index 1 its secondary copy.
    target.oneMonthButtonsList = ButterKnife.Finder.listOf(
        finder.<CoachProductButton>findRequiredView(source, R.id.purchaseButton1, "field 'oneMonthButtonsList'"),
        finder.<CoachProductButton>findRequiredView(source, R.id.secondaryPurchaseButton1, "field 'oneMonthButtonsList'")
      );
    target.threeMonthsButtonsList = ButterKnife.Finder.listOf(
        finder.<CoachProductButton>findRequiredView(source, R.id.purchaseButton2, "field 'threeMonthsButtonsList'"),
        finder.<CoachProductButton>findRequiredView(source, R.id.secondaryPurchaseButton2, "field 'threeMonthsButtonsList'")
      );
    target.twelveMonthsButtonsList = ButterKnife.Finder.listOf(
        finder.<CoachProductButton>findRequiredView(source, R.id.purchaseButton3, "field 'twelveMonthsButtonsList'"),
        finder.<CoachProductButton>findRequiredView(source, R.id.secondaryPurchaseButton3, "field 'twelveMonthsButtonsList'")
      );
  }

  /**
   * Drops every view reference held by the fragment. Any field read after this returns null until
   * bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.beforeAfterSeekBar = null;
    target.beforeAfterImageView = null;
    target.scrollView = null;
    target.titleTextView = null;
    target.coachUspLayout = null;
    target.secondaryPurchaseButtons = null;
    target.coachUspDiscloserButton = null;
    target.restoreSubscriptionButton = null;
    target.selectSubscriptionTextView = null;
    target.oneMonthButtonsList = null;
    target.threeMonthsButtonsList = null;
    target.twelveMonthsButtonsList = null;
  }
}
