/*
 * Builds reminder dialogs with a styled custom title and an optional neutral button that swaps the
 * shown text. setView remembers a TextView content view through a weak reference, and
 * setAlternativeText stores the replacement text. create() prepends a default show callback that
 * hides the title divider, colors the positive button and wires the neutral button's click
 * handler. The handler sets the remembered TextView to the alternative text and hides the neutral
 * button. An aggregating listener runs every show callback in list order.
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
import android.widget.Button;
import android.widget.TextView;

import com.dranolio.gym.R;
import com.dranolio.gym.util.FontCache;
import com.dranolio.gym.util.FontCache.CustomFont;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReminderDialogBuilder extends Builder
{
	/**
	 * Title padding in pixels, applied when setTitle builds the title view; subclasses overwrite
	 * these after construction.
	 */
	protected int titlePaddingTop, titlePaddingBottom, titlePaddingLeft, titlePaddingRight;

	private List<OnShowListener> showListeners = new ArrayList<OnShowListener>();
	/**
	 * Last TextView passed to setView, held weakly so the builder does not keep the view alive.
	 */
	private WeakReference<TextView> viewWeakRef;
	/**
	 * Read at click time, so it may be set even after create().
	 */
	private String alternativeText;
	private OnShowListener showListenerAggregator = new OnShowListener()
	{
		@Override
		public void onShow(final DialogInterface dialog)
		{
			for (OnShowListener l : ReminderDialogBuilder.this.showListeners)
			{
				l.onShow(dialog);
			}
		}
	};

	public ReminderDialogBuilder(Context context)
	{
		super(context);
		// Top, bottom and side padding all come from dimension resources; the right side mirrors
		// the left.
		this.titlePaddingTop = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_top);
		this.titlePaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_bottom);
		this.titlePaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_sides);
		this.titlePaddingRight = this.titlePaddingLeft;
	}

	/**
	 * Takes top and bottom title padding directly in pixels; the sides still come from resources.
	 */
	public ReminderDialogBuilder(Context context, int paddingTop, int paddingBottom)
	{
		super(context);
		this.titlePaddingTop = paddingTop;
		this.titlePaddingBottom = paddingBottom;
		this.titlePaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.reminder_dialog_title_padding_sides);
		this.titlePaddingRight = this.titlePaddingLeft;
	}

	@Override
	public Builder setTitle(CharSequence title)
	{
		TextView titleView = new TextView(getContext());
		titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorDark));
		titleView.setTypeface(FontCache.getFont(getContext(), CustomFont.DRANOLIO_SANS));
		titleView.setAllCaps(true);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		titleView.setPadding(this.titlePaddingLeft, this.titlePaddingTop, this.titlePaddingRight, this.titlePaddingBottom);
		titleView.setText(title);
		setCustomTitle(titleView);

		return this;
	}

	@Override
	public Builder setTitle(int titleId)
	{
		return setTitle(getContext().getString(titleId));
	}

	@Override
	public Builder setView(View view)
	{
		// Only TextViews are tracked; any other view leaves an earlier reference in place.
		if (view instanceof TextView)
		{
			this.viewWeakRef = new WeakReference<TextView>((TextView) view);
		}
		return super.setView(view);
	}

	@Override
	public AlertDialog create()
	{
		final AlertDialog returnDialog = super.create();

		this.showListeners.add(0, new OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				// If the id cannot be resolved, findViewById finds nothing and the null check
				// skips hiding.
				int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = returnDialog.getWindow().findViewById(dividerId);

				if (divider != null)
				{
					divider.setVisibility(View.INVISIBLE);
				}

				returnDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
				// getButton returns null when no neutral button was configured, so wiring is
				// skipped then.
				Button btn = returnDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				if (btn != null)
				{
					// the neutral button swaps the message for the alternative text and hides itself
					btn.setOnClickListener(new Button.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							// With no remembered TextView, or once it is collected, the click does
							// nothing and the button stays visible.
							if (ReminderDialogBuilder.this.viewWeakRef != null && ReminderDialogBuilder.this.viewWeakRef.get() != null)
							{
								// Hidden with GONE so the remaining buttons reclaim its space.
								returnDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
								((TextView) ReminderDialogBuilder.this.viewWeakRef.get()).setText(ReminderDialogBuilder.this.alternativeText);
							}
						}
					});
				}
			}
		});
		// One listener on the dialog that runs the default callback first, then any added ones.
		returnDialog.setOnShowListener(this.showListenerAggregator);
		return returnDialog;
	}

	public void addOnShowListener(OnShowListener listener)
	{
		this.showListeners.add(listener);
	}

	public void overrideDefaultShowListener(OnShowListener listener)
	{
		this.showListeners.remove(0);
		this.showListeners.add(0, listener);
	}

	/**
	 * Text that replaces the content TextView's text when the neutral button is tapped.
	 */
	public void setAlternativeText(String alternativeText)
	{
		this.alternativeText = alternativeText;
	}
}
