package com.dalnevan.uae.view.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;

/**
 * Half-ring gauge of the customer's loyalty points: one segment per tier, filled up to the
 * current tier and, inside it, by the progress towards the next one.
 */
public class LoyaltyPointsGauge extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    private LoyaltyProfile profile;
    private LoyaltyTiers tiers;
    private int tierOrder;
    private float tierProgress;
    private boolean highestTier;
    private int currentPoint;
    private String totalPointText;

    public LoyaltyPointsGauge(Context context) {
        this(context, null);
    }

    public LoyaltyPointsGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.RED);
    }

    public void setProfile(LoyaltyProfile profile) {
        this.profile = profile;
    }

    public void setTiers(LoyaltyTiers tiers) {
        this.tiers = tiers;
    }

    /** The current tier's order, the progress (0 to 1) inside it, whether it is the last tier, and the points. */
    public void updateGauge(int tierOrder, float tierProgress, boolean highestTier, int currentPoint) {
        this.tierOrder = tierOrder;
        this.tierProgress = tierProgress;
        this.highestTier = highestTier;
        this.currentPoint = currentPoint;
        invalidate();
    }

    /** The caption under the points: "points", or "of N points" below the tier's cap. */
    public void setTotalPointText(String text) {
        this.totalPointText = text;
        setContentDescription(currentPoint + " " + text);
        invalidate();
    }

    /** Draws the gauge as it stands after the fill animation (no animation here). */
    public void startAnimation() {
        invalidate();
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
        invalidate();
    }

    /** The tier the profile is in; null until both the profile and the tiers are set. */
    public LoyaltyTiers.Tier getCurrentTier() {
        if (profile == null || tiers == null) return null;
        int id = profile.getData().getCurrentTierId();
        for (LoyaltyTiers.Tier tier : tiers.getData()) {
            if (tier.getId() == id) return tier;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getWidth() - inset);
        canvas.drawArc(arc, 180, 180, false, trackPaint);
        int count = tiers == null || tiers.getData().isEmpty() ? 1 : tiers.getData().size();
        // With no points nothing is filled, whatever tier was set before.
        float filled = currentPoint <= 0 ? 0 : highestTier ? 1 : Math.min(1, (Math.max(tierOrder, 1) - 1 + tierProgress) / count);
        canvas.drawArc(arc, 180, 180 * filled, false, progressPaint);
    }
}
