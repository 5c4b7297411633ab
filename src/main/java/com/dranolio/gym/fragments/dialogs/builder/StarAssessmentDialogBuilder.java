/*
 * Reminder dialog builder that replaces the parent's title padding with the star-assessment top
 * dimension and zero bottom, before any setTitle call reads them.
 */
package com.dranolio.gym.fragments.dialogs.builder;

import android.content.Context;

import com.dranolio.gym.R;

public class StarAssessmentDialogBuilder extends ReminderDialogBuilder
{
	public StarAssessmentDialogBuilder(Context context)
	{
		super(context);
		this.titlePaddingTop = context.getResources().getDimensionPixelSize(R.dimen.star_assessment_dialog_title_padding_top);
		this.titlePaddingBottom = 0;
	}
}
