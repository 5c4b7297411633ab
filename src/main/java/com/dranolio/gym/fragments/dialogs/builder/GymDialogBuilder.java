/*
 * Extends the platform AlertDialog.Builder so each created dialog runs an ordered list of show
 * callbacks instead of a single one. create() builds the dialog, puts a default callback at the
 * front of the list and installs one aggregating listener that walks the list. The default
 * callback recolors the title divider, the title text and the positive and negative buttons.
 * Callers can append more callbacks with addOnShowListener, or replace the front entry with
 * overrideDefaultShowListener, which is meant for use after create() has inserted the default.
 */
package com.dranolio.gym.fragments.dialogs.builder;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolio.gym.R;

import java.util.ArrayList;

/**
 * Builder for dialogs whose default show listener recolors the
 * title divider, the title and the buttons to fit the app design.
 */
public class GymDialogBuilder extends Builder
{
	/**
	 * Ordered show callbacks, run front to back; after create() index 0 holds the default
	 * recoloring callback.
	 */
	protected ArrayList<OnShowListener> showListeners = new ArrayList<OnShowListener>();
	/**
	 * A dialog accepts one OnShowListener, so this one fans out to the list; it reads the list at
	 * show time, so callbacks added after create() but before the dialog appears still run.
	 */
	private OnShowListener showListenerAggregator = new OnShowListener()
	{
		@Override
		public void onShow(final DialogInterface dialog)
		{
			for (OnShowListener listener : showListeners)
			{
				listener.onShow(dialog);
			}
		}
	};

	public GymDialogBuilder(Context context)
	{
		super(context);
	}

	public GymDialogBuilder(Context context, int themeResId)
	{
		super(context, themeResId);
	}

	@Override
	public AlertDialog create()
	{
		final AlertDialog returnDialog = super.create();

		// Inserted at index 0 so it runs before caller callbacks, which can then override the
		// colors it sets.
		this.showListeners.add(0, new OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				// The framework id is looked up by name at runtime; if the name is unknown
				// getIdentifier returns 0, nothing is found and the null check below skips the
				// divider.
				int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = returnDialog.getWindow().findViewById(dividerId);

				if (divider != null)
				{
					// An ImageView divider also gets its image replaced; every divider gets the
					// background color.
					if (divider instanceof ImageView)
					{
						((ImageView) divider).setImageResource(R.color.separatorColor);
					}
					divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.separatorColor));
				}

				int textViewId = getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
				TextView tv = (TextView) returnDialog.getWindow().findViewById(textViewId);

				if (tv != null)
				{
					tv.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
				}
				// Positive uses the accent color, negative the plain text color.
				returnDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
				returnDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
			}
		});
		// Installed on the dialog here, so listeners set on this builder before create() are not
		// the ones that run.
		returnDialog.setOnShowListener(this.showListenerAggregator);
		return returnDialog;
	}

	public void addOnShowListener(OnShowListener listener)
	{
		this.showListeners.add(listener);
	}

	/**
	 * Replaces whatever sits at index 0; on an empty list remove(0) throws
	 * IndexOutOfBoundsException.
	 */
	public void overrideDefaultShowListener(OnShowListener listener)
	{
		this.showListeners.remove(0);
		this.showListeners.add(0, listener);
	}
}
