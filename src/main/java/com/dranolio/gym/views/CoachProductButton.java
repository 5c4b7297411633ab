/*
 * A purchase button for one coaching subscription length. It shows the product's price, an
 * estimated cost per week and, for non-monthly products, a discount relative to the monthly
 * product. Prices come from SkuDetails in micros and are spread over the duration's week count.
 * The attribute constructor also reads whether the discount badge uses the light style.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.payment.SkuDetails;

public class CoachProductButton extends RelativeLayout {

    @Bind(R.id.duration) protected TextView durationText;
    @Bind(R.id.totalPrice) protected TextView totalCost;
    @Bind(R.id.costPerWeek) protected TextView costsPerWeek;
    @Bind(R.id.discountView) protected DiscountTriangleView discountView;

    protected Paint whitePaint;
    private boolean lightVersion = false;

    public enum Duration {
        /**
         * Months count as 4 weeks each, so 1, 3 and 12 months are 4, 12 and 48 weeks.
         */
        ONE_MONTH(R.string.buy_coach_duration_1_month, 4),
        THREE_MONTHS(R.string.buy_coach_duration_3_month, 12),
        TWELVE_MONTHS(R.string.buy_coach_duration_12_month, 48);

        public final int durationTextId;
        public final int durationInWeeks;

        Duration(int durationResId, int durationInWeeks) {
            this.durationTextId = durationResId;
            this.durationInWeeks = durationInWeeks;
        }
    }

    public CoachProductButton(Context context) {
        super(context);
        init();
    }

    public CoachProductButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    protected void init() {
        inflate(getContext(), R.layout.view_coach_product_button, this);
        ButterKnife.bind(this);

        setBackgroundResource(R.drawable.gym_product_button);

        whitePaint = new Paint();
        whitePaint.setColor(0xFFFFFF);
    }

    protected void init(AttributeSet attrs) {
        init();

        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CoachProductButton, 0, 0);
        // The first styleable attribute set to 1 selects the light version; recycle returns the
        // TypedArray for reuse.
        lightVersion = a.getInt(0, 0) ==  1;
        a.recycle();
    }

    public String getTotalCostLabel() {
        return totalCost.getText().toString();
    }

    public void setData(SkuDetails monthly, SkuDetails skuDetails, Duration productDuration, String perWeekLabel) {
        durationText.setText(productDuration.durationTextId);
        totalCost.setText(skuDetails.getPrice());
        // Micros are millionths of the currency unit: 47,990,000 over 12 weeks gives 3.999 per
        // week.
        float costsPerWeekFloat = skuDetails.getPriceMicros() / (float)productDuration.durationInWeeks / 1000 / 1000;
        costsPerWeek.setText(getContext().getString(R.string.buy_coach_duration_week_estimate_format, costsPerWeekFloat, perWeekLabel));

        // The discount appears only when a monthly product is known and differs from this one by
        // equals.
        if (monthly != null && !monthly.equals(skuDetails)) {
            discountView.setVisibility(VISIBLE);
            float discount = calculateDiscount(monthly, skuDetails, productDuration);
            discountView.setDiscountInPercent(discount);
            discountView.setStyle(lightVersion);
        } else {
            discountView.setVisibility(GONE);
        }
    }

     protected static float calculateDiscount(SkuDetails monthSku, SkuDetails skuDetails, Duration productDuration) {
        float monthlyPriceMicors = monthSku.getPriceMicros() / ((float)Duration.ONE_MONTH.durationInWeeks);

        float priceMicros = skuDetails.getPriceMicros() / (float) productDuration.durationInWeeks;
        // Returns a fraction, not a percentage. Monthly 9,990,000 over 4 weeks is 2,497,500 per
        // week and yearly 59,990,000 over 48 is about 1,249,792, so the discount is about 0.50.
        return 1 - (priceMicros / monthlyPriceMicors);
    }

}
