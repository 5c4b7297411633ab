/*
 * Draws a white right triangle over the view's upper-right half with its top-right corner rounded,
 * optionally outlines it in the accent colour, and writes a negative percentage label along its
 * diagonal. init builds the paints and reusable geometry once. setDiscountInPercent stores the
 * label that onDraw later writes. setStyle toggles the outline and requests a redraw. onDraw
 * recomputes all geometry from the canvas size on every pass.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.gym.R;
import com.dranolio.view.ViewUtils;

import java.text.NumberFormat;

public class DiscountTriangleView extends View {

	private RectF edgeOval;
	private Path path;
	private Paint whitePaint;
	private Paint textPaint;
	private Paint redStrokePaint;
	private boolean lightVersion = false;
	private String labelText;
	/**
	 * Pixel sizes converted from dp in each constructor after init, which does not read them; the
	 * single-argument constructor uses a 6 dp line margin, the others 5 dp.
	 */
	private final int textLineMargin, textOffsetX, textOffsetY, edgeOffset;

	public DiscountTriangleView(Context context) {
		super(context);
		this.init();
		textLineMargin = ViewUtils.dpToPx(getContext(), 6);
		textOffsetX = ViewUtils.dpToPx(getContext(), 4);
		textOffsetY = ViewUtils.dpToPx(getContext(), -3);
		edgeOffset = ViewUtils.dpToPx(getContext(), 5);
	}

	public DiscountTriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
		textLineMargin = ViewUtils.dpToPx(getContext(), 5);
		textOffsetX = ViewUtils.dpToPx(getContext(), 4);
		textOffsetY = ViewUtils.dpToPx(getContext(), -3);
		edgeOffset = ViewUtils.dpToPx(getContext(), 5);
	}

	public DiscountTriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
		textLineMargin = ViewUtils.dpToPx(getContext(), 5);
		textOffsetX = ViewUtils.dpToPx(getContext(), 4);
		textOffsetY = ViewUtils.dpToPx(getContext(), -3);
		edgeOffset = ViewUtils.dpToPx(getContext(), 5);
	}

	protected void init() {
		whitePaint = new Paint();
		whitePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
		whitePaint.setAntiAlias(true);
		redStrokePaint = new Paint();
		redStrokePaint.setAntiAlias(true);
		redStrokePaint.setStyle(Paint.Style.STROKE);
		redStrokePaint.setColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
		// Width 0 draws a hairline, one pixel wide at any canvas scale.
		redStrokePaint.setStrokeWidth(0);

		textPaint = new Paint();
		textPaint.setColor(ContextCompat.getColor(getContext(), R.color.textColor));
		textPaint.setTextSize(ViewUtils.spToPx(getContext(), 12));
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);

		path = new Path();
		edgeOval = new RectF();
	}

	public void setDiscountInPercent(float discountInPercent) {
		NumberFormat percentageFormatter = NumberFormat.getPercentInstance();
		percentageFormatter.setMaximumFractionDigits(0);
		// Percent formatting multiplies by 100, and abs times -1 forces a minus sign: 0.25 and
		// -0.25 both become -25%, with symbols from the default locale. There is no invalidate
		// here, so the new text appears on the next draw.
		labelText = percentageFormatter.format(Math.abs(discountInPercent) * -1f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int canvasHeight = canvas.getHeight();
		int canvasWidth = canvas.getWidth();

		//Create a polygon with a round corner, in the path variable
		edgeOval.left = canvasWidth - edgeOffset;
		edgeOval.top = 0;
		edgeOval.right = canvasWidth;
		edgeOval.bottom = edgeOffset;

		path.reset();
		path.moveTo(0, 0);
		path.lineTo(canvasWidth - edgeOffset, 0);
		path.arcTo(edgeOval, 270, 90, true);
		path.lineTo(canvasWidth, edgeOffset);
		path.lineTo(canvasWidth, canvasHeight);
		// Returning to (0,0) forms the diagonal edge, so the filled shape lies above the line from
		// top-left to bottom-right.
		path.lineTo(0, 0);
		path.close();

		canvas.drawPath(path, whitePaint);
		if (lightVersion) {
			canvas.drawPath(path, redStrokePaint);
		}

		//Create a line from top-left to bottom-right, in the path variable
		path.reset();
		path.moveTo(textLineMargin, textLineMargin);
		// The text follows this inset diagonal, starting textOffsetX along it. The negative
		// vertical offset lifts it above the line, inside the white triangle.
		path.lineTo(canvasWidth - textLineMargin, canvasHeight - textLineMargin);

		//Draw the text on this line
		canvas.drawTextOnPath(labelText, path, textOffsetX, textOffsetY, textPaint);

	}

	public void setStyle(boolean lightVersion) {
		this.lightVersion = lightVersion;
		invalidate();
	}
}
