/*
 * Text view that always shows capitals and, outside the layout editor, uses the custom sans font
 * from FontCache; all three constructors run the same init.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dranolio.gym.util.FontCache;

public class DranolioSansTextView extends AppCompatTextView {
	public DranolioSansTextView(Context context) {
		super(context);
		init();
	}

	public DranolioSansTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DranolioSansTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	protected void init() {
		// The font lookup is skipped in edit mode so layout previews still render.
		if (!isInEditMode()) {
			this.setTypeface(
				FontCache.getFont(getContext(), FontCache.CustomFont.DRANOLIO_SANS));
		}
		this.setAllCaps(true);
	}
}
