/*
 * Builds informational dialogs with a styled custom title and a centered, scrollable message.
 * Title padding is read from dimension resources in the constructor and applied when setTitle
 * builds the title view. setMessage replaces the standard message with a TextView inside a
 * ScrollView set as the dialog's view. create() prepends a default show callback that hides the
 * title divider and gives all three buttons the accent color, then installs an aggregator that
 * runs every show callback in list order.
 */
package com.dranolio.gym.fragments.dialogs.builder;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranolio.gym.R;
import com.dranolio.gym.util.FontCache;
import com.dranolio.gym.util.FontCache.CustomFont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InformationMessageDialogBuilder extends Builder
{
	/**
	 * Title padding in pixels, read by setTitle at call time, so subclasses must set these before
	 * calling setTitle.
	 */
	protected int titlePaddingTop, titlePaddingBottom, titlePaddingLeft, titlePaddingRight;

	private List<OnShowListener> showListeners = new ArrayList<OnShowListener>();
	private WeakReference<TextView> viewWeakRef;
	private OnShowListener showListenerAggregator = new OnShowListener()
	{
		@Override
		public void onShow(final DialogInterface dialog)
		{
			for (OnShowListener l : InformationMessageDialogBuilder.this.showListeners)
			{
				l.onShow(dialog);
			}
		}
	};

	public InformationMessageDialogBuilder(Context context)
	{
		super(context);
		// Top and side padding come from dimension resources; the bottom is 0 and the right side
		// mirrors the left.
		this.titlePaddingTop = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_top);
		this.titlePaddingBottom = 0;
		this.titlePaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_sides);
		this.titlePaddingRight = this.titlePaddingLeft;
	}

	@Override
	public Builder setTitle(CharSequence title)
	{
		// Builds a fresh TextView on each call and passes it to setCustomTitle, replacing the
		// standard title view.
		TextView titleView = new TextView(getContext());
		titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorDark));
		titleView.setTypeface(FontCache.getFont(getContext(), CustomFont.DRANOLIO_SANS));
		titleView.setAllCaps(true);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		// 28 scaled pixels, so the size follows the user's font scale setting.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		titleView.setPadding(this.titlePaddingLeft, this.titlePaddingTop, this.titlePaddingRight, this.titlePaddingBottom);
		titleView.setText(title);
		setCustomTitle(titleView);

		return this;
	}

	@Override
	public Builder setMessage(CharSequence message)
	{
		// The message is rendered in its own TextView rather than the standard message area, so
		// styling here decides its look.
		TextView messageView = new TextView(getContext());
		messageView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorDark));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		// Adds no extra spacing and multiplies line height by 1.2.
		messageView.setLineSpacing(0, 1.2f);
		messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		messageView.setText(message);

		// Wrapping in a ScrollView lets long messages scroll within the dialog.
		ScrollView scrollView = new ScrollView(getContext());
		scrollView.addView(messageView);
		// Sides use the title side dimension; top and bottom are 22 and 34 dp converted to pixels,
		// e.g. density 2.0 gives 44 and 68 px, with the int cast truncating fractions.
		scrollView.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_sides), // left
				(int) (getContext().getResources().getDisplayMetrics().density * 22), // top
				getContext().getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_sides), // right
				(int) (getContext().getResources().getDisplayMetrics().density * 34)); // bottom
		// The scrollbar overlays the padding area instead of taking width from the content.
		scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Goes through setView, so a later setView call replaces the message.
		setView(scrollView);

		return this;
	}

	@Override
	public Builder setTitle(int titleId)
	{
		// Resolves the string so resource titles get the same custom styling.
		return setTitle(getContext().getString(titleId));
	}

	@Override
	public AlertDialog create()
	{
		final AlertDialog returnDialog = super.create();

		// Prepended so caller callbacks run afterward and can override it.
		this.showListeners.add(0, new OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = returnDialog.getWindow().findViewById(dividerId);

				if (divider != null)
				{
					// INVISIBLE keeps the divider's space in the layout while hiding it.
					divider.setVisibility(View.INVISIBLE);
				}

				// Buttons not added to the builder make getButton return null.
				returnDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
				returnDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
				returnDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
			}
		});
		returnDialog.setOnShowListener(this.showListenerAggregator);
		return returnDialog;
	}

	public void addOnShowListener(OnShowListener listener)
	{
		this.showListeners.add(listener);
	}

	/**
	 * Swaps out the front callback; on an empty list remove(0) throws IndexOutOfBoundsException.
	 */
	public void overrideDefaultShowListener(OnShowListener listener)
	{
		this.showListeners.remove(0);
		this.showListeners.add(0, listener);
	}
}
