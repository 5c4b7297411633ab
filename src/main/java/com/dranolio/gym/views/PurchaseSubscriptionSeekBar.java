/*
 * Seek bar that hides the stock thumb behind a transparent drawable. On each draw it paints a
 * full-height divider and a handle image at the thumb's position instead. init loads both
 * drawables and caches the divider's half width and the handle's half width and height. onDraw
 * lets SeekBar draw first, then maps the thumb centre to a view x coordinate and places both
 * drawables around it.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dranolio.gym.R;

public class PurchaseSubscriptionSeekBar extends SeekBar {

	/**
	 * Fraction of the view height left below the handle's bottom edge.
	 */
	public static final float NORMALIZED_HANDLE_BOTTOM_OFFSET = .15f;
	private NinePatchDrawable divider;
	private Drawable handle;
	private int dividerHalfWidth;
	private int handleHalfWidth;
	private int handleHeight;

	public PurchaseSubscriptionSeekBar(final Context context) {
		super(context);
		init();
	}

	public PurchaseSubscriptionSeekBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PurchaseSubscriptionSeekBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		handle = ContextCompat.getDrawable(getContext(), R.drawable.handle);
		// The cast requires R.drawable.divider to be a nine-patch.
		divider = (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.divider);
		Drawable thumb = new ColorDrawable(
				ContextCompat.getColor(getContext(), android.R.color.transparent));

		setMax(getWidth());
		setProgress(getMax() / 2);
		setThumb(thumb);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// translationZ exists only from API 21 (Lollipop).
			setTranslationZ(0);
		}
		dividerHalfWidth = divider.getIntrinsicWidth() / 2;
		handleHalfWidth = handle.getIntrinsicWidth() / 2;
		handleHeight = handle.getIntrinsicHeight();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// The thumb centre is scaled by width over max and rounded to a pixel: centre 150 with max
		// 300 and width 600 gives 300.
		int centerX = Math.round((getThumb().getBounds().centerX() /(float)getMax())* getWidth());

		int height = getHeight();
		divider.setBounds(centerX - dividerHalfWidth, 0, centerX + dividerHalfWidth, height);
		divider.draw(canvas);

		// The handle's bottom edge sits 15% of the height above the view bottom: height 200 gives
		// 200 - 30 = 170, so the handle spans from 170 minus its height down to 170.
		int handleStaticCenter = height - (int) (height * NORMALIZED_HANDLE_BOTTOM_OFFSET);
		int handleTop = handleStaticCenter - handleHeight;
		int handleLeft = centerX - handleHalfWidth;
		int handleRight = centerX + handleHalfWidth;
		handle.setBounds(handleLeft, handleTop, handleRight, handleStaticCenter);
		handle.draw(canvas);
	}
}
