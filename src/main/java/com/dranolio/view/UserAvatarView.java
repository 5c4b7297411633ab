package com.dranolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dranolio.gym.R;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.util.Hexagon;

/**
 * Avatar with an optional one-letter hexagon badge that can have its own click listener.
 */
public final class UserAvatarView extends AvatarView {

    private static final int BADGE_DEFAULT_TEXT_SIZE_SP = 8;
    private static final int BADGE_HEXAGON_DEFAULT_RADIUS_DP = 8;
    private static final int BADGE_CLICK_AREA_PADDING_DP = 10;

    private static final int BADGE_VERTEX_INDEX = 3;
    private final int mBadgeHexagonRadiusPx;

    public static final String BADGE_COACH_USER = "C";
    public static final String BADGE_FEATURED_ATHLETE = "F";

    private final Paint mBadgeTextPaint = new Paint();
    private final Paint mBadgePaint = new Paint();

    private Path mBadgePath = new Path();
    private final RectF mBounds = new RectF();
    private final Rect mRect = new Rect();

    private float mBadgeCenterX;
    private float mBadgeCenterY;
    private String mBadgeText;

    private Rect mBadgeClickArea = new Rect();
    private GestureDetector mGestureDetector;
    private OnBadgeClickListener mBadgeClickListener;


    private boolean mBadgeEnabled;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int hexagonRadiusDef = ViewUtils.dpToPx(getContext(), BADGE_HEXAGON_DEFAULT_RADIUS_DP);
        int textSizeDef = ViewUtils.spToPx(getContext(), BADGE_DEFAULT_TEXT_SIZE_SP);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView);

        int badgeTextSizePx = a.getDimensionPixelSize(2, textSizeDef);
        mBadgeHexagonRadiusPx = a.getDimensionPixelSize(1, hexagonRadiusDef);
        // The badge is shown unless the attribute turns it off.
        mBadgeEnabled = a.getBoolean(0, true);

        a.recycle();

        // Leave room for the badge hexagon on both sides
        setPadding(mBadgeHexagonRadiusPx, 0, mBadgeHexagonRadiusPx, 0);

        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setAntiAlias(true);
        mBadgeTextPaint.setTextSize(badgeTextSizePx);
        mBadgeTextPaint.setFakeBoldText(true);
    }

    public void setUser(Avatar user) {
        // Cleared first so a badge from a previously shown user never carries over.
        mBadgeText = "";

        // With no user or no image URL, only the placeholder is shown and there is no badge.
        if (user == null || user.getImageUrl() == null) {
            setImageResource(R.drawable.stripe);
        } else {
            if (mBadgeEnabled) {
                // Featured athlete takes precedence over coach when both are true.
                if (user.isFeaturedAthlete()) {
                    mBadgeText = BADGE_FEATURED_ATHLETE;
                    mBadgePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
                } else if (user.hasActiveCoach()) {
                    mBadgeText = BADGE_COACH_USER;
                    mBadgePaint.setColor(ContextCompat.getColor(getContext(), R.color.gymAccentColor));
                }
            }

            if (user.isMale()) {
                setImage(user.getImageUrl(), R.drawable.avatar_male);
            } else {
                setImage(user.getImageUrl(), R.drawable.avatar_female);
            }
        }
    }

    /**
     * Leaves the badge text as it was. Any gender other than MALE, including null, gets the female
     * placeholder.
     */
    public void setUser(String imageUrl, Gender gender) {
        if (gender == Gender.MALE) {
            setImage(imageUrl, R.drawable.avatar_male);
        } else {
            setImage(imageUrl, R.drawable.avatar_female);
        }
    }

    /**
     * If {@link OnBadgeClickListener} is set then a click on the badge is handled by it; touches
     * outside the badge are passed on to the superclass. If listener is <code>null</code> then a
     * click on the badge behaves just like a click on the rest of the item.
     *
     * @param listener listener that is called when user clicks badge
     */
    public void setOnBadgeClickListener(OnBadgeClickListener listener) {
        // A null listener drops the detector, so every touch goes straight to the superclass.
        mBadgeClickListener = listener;
        if (listener == null) {
            mGestureDetector = null;
        } else {
            mGestureDetector = new GestureDetector(getContext(), new BadgeClickGestureListener());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shows a sample badge in the layout editor.
        if (isInEditMode() && mBadgeEnabled) {
            mBadgeText = BADGE_FEATURED_ATHLETE;
        }

        if (TextUtils.isEmpty(mBadgeText)) {
            return;
        }

        // Widen the clip so a badge sticking out past the left edge isn't cut off
        if (mBounds.left < 0) {
            canvas.getClipBounds(mRect);
            // A negative inset grows the rect by that amount on both sides. REPLACE then uses the
            // wider clip instead of intersecting it with the old one.
            mRect.inset((int) mBounds.left, 0);
            canvas.clipRect(mRect, Region.Op.REPLACE);
        }

        canvas.drawPath(mBadgePath, mBadgePaint);
        // Only the first character is measured and drawn, and both badge constants are one letter.
        mBadgeTextPaint.getTextBounds(mBadgeText, 0, 1, mRect);
        // Offsets by the center of the glyph bounds so the letter sits centered on the badge.
        canvas.drawText(
                mBadgeText,
                0,
                1,
                mBadgeCenterX - mRect.exactCenterX(),
                mBadgeCenterY - mRect.exactCenterY(),
                mBadgeTextPaint
        );
    }

    @Override
    protected void onHexagonDetails(float centerX, float centerY, float radius) {
        // Places the badge center one hexagon radius from the avatar center, along this fixed
        // angle in radians.
        double angle = 3.411592664318629;
        mBadgeCenterX = (float) (centerX + Math.cos(angle) * radius);
        mBadgeCenterY = (float) (centerY + Math.sin(angle) * radius);

        // Path, bounds and click area are all rebuilt here, so they stay consistent with each
        // other after every geometry change.
        mBadgePath = Hexagon.generatePath(mBadgeCenterX, mBadgeCenterY, mBadgeHexagonRadiusPx);
        mBadgePath.computeBounds(mBounds, true);

        computeBadgeClickArea();
    }

    /**
     * Compute area that is suitable for clicking on badge: the badge bounds expanded by
     * {@link #BADGE_CLICK_AREA_PADDING_DP}.
     */
    private void computeBadgeClickArea() {
        int padding = ViewUtils.dpToPx(getContext(), BADGE_CLICK_AREA_PADDING_DP);

        // Casting truncates the float bounds before the padding is applied.
        int badgeX = (int) mBounds.left - padding;
        int badgeX1 = (int) mBounds.right + padding;
        int badgeY = (int) mBounds.top - padding;
        int badgeY1 = (int) mBounds.bottom + padding;
        mBadgeClickArea.set(badgeX, badgeY, badgeX1, badgeY1);
    }

    /**
     * Anchor for a tooltip explaining the badge.
     *
     * @return The point below the center of the badge, in the parent's coordinates.
     */
    public Point getBadgeTooltipAnchorPoint() {
        // getX and getY include translation, so the point follows the view's position inside the
        // parent.
        return new Point(
                (int) (mBounds.centerX() + getX()),
                (int) (mBadgeClickArea.bottom + getY())
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector returns true only for a down inside the click area or a tap confirmed on
        // the badge. Everything else falls through.
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    /*
     * Data needed to show a user's avatar image and badge.
     */
    public interface Avatar {
        boolean isFeaturedAthlete();

        boolean isMale();

        boolean hasActiveCoach();

        String getImageUrl();
    }

    public interface OnBadgeClickListener {
        void onBadgeClick();
    }

    private class BadgeClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // only claim the gesture when it starts on the badge
            return !TextUtils.isEmpty(mBadgeText)
                    && mBadgeClickArea.contains((int) e.getX(), (int) e.getY());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Proceed only if a listener is set and a badge is shown
            if (mBadgeClickListener != null && !TextUtils.isEmpty(mBadgeText) && mBadgeClickArea
                    .contains((int) e.getX(), (int) e.getY())) {
                mBadgeClickListener.onBadgeClick();
                return true;
            }

            return false;
        }
    }

}
