/*
 * Draws a translucent overlay over the whole view with a soft-edged circular hole cut through it.
 * The hole either stays fixed at the view's center or wanders across random screen points. onDraw
 * fills the overlay color and then paints a blurred circle whose SRC_OUT transfer mode clears that
 * area; the shared centerX and centerY decide where. Until startAnimation runs, followCenter
 * re-centers the hole on every draw. startAnimation turns that off and drives the center with two
 * animators that write the coordinates and invalidate. stopAnimation, which also runs on detach,
 * pauses the animators and drops them.
 */
package com.dalnevan.uae.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.Display;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.Random;

public class CircleOverlayView extends LinearLayout {
    private Paint paint;
    /**
     * Parsed once from an ARGB hex string and used as the full-screen fill in onDraw.
     */
    protected int overlayColor = Color.parseColor("#D20E0F02");

    protected float centerX = -1f;
    protected float centerY = -1f;
    protected boolean followCenter = true;

    private ValueAnimator xAnimator;
    private ValueAnimator yAnimator;
    private AnimatorSet animatorSet;

    public CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setWillNotDraw(false);
        // The hardware layer gives this view its own offscreen buffer, so the SRC_OUT circle
        // combines with the overlay color drawn into that buffer just before it.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The 50-pixel blur radius feathers the circle's edge, so the hole fades into the overlay
        // instead of ending at a sharp rim.
        paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
        // SRC_OUT cuts the blurred circle out of the overlay color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }

    public void startAnimation(Activity activity) {
        // With followCenter off, onDraw no longer resets the center, so the animated coordinates
        // written below survive each redraw.
        followCenter = false;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int displayWidth = displaySize.x;
        int displayHeight = displaySize.y;

        // Each axis gets fifty random waypoints. nextInt's bound is exclusive, so the +1 makes the
        // range inclusive: on a display 1080 pixels wide, x runs from 0 to 1080.
        int coordSize = 50;
        int coordX[] = new int[coordSize];
        int coordY[] = new int[coordSize];

        for (int i = 0; i < coordSize; i++) {
            coordX[i] = new Random().nextInt(displayWidth + 1);
            coordY[i] = new Random().nextInt(displayHeight + 1);
        }
        // ofInt steps through all fifty values in order over the 50-second run. The interpolator
        // warps time across that whole run, so the legs between points are not equally long. The x
        // and y axes use different interpolators, so the two coordinates do not move in lockstep.
        xAnimator = ValueAnimator.ofInt(coordX);
        xAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        xAnimator.setDuration(50000);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                centerX = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        yAnimator = ValueAnimator.ofInt(coordY);
        yAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        yAnimator.setDuration(50000);
        yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                centerY = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Removing the old set's listeners before cancelling it keeps its end listener from
        // restarting it, so repeated calls leave only one set running.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(xAnimator, yAnimator);
        animatorSet.start();
        // The waypoint arrays stay fixed, so each restart retraces the same path.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restart so the circle keeps wandering
                animation.start();
            }
        });
    }

    /**
     * pause leaves the hole where it currently is, and followCenter stays false. The fields are
     * nulled so that a later startAnimation builds fresh animators.
     */
    public void stopAnimation() {
        if (animatorSet != null) {
            animatorSet.pause();
            animatorSet = null;
        }

        if (xAnimator != null) {
            xAnimator.pause();
            xAnimator = null;
        }

        if (yAnimator != null) {
            yAnimator.pause();
            yAnimator = null;
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);

        if (followCenter) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }

        // The initial -1 values keep the circle from being drawn before any center exists. While
        // followCenter is true the check always passes, because the center was just set from the
        // view size.
        if (centerX >= 0 && centerY >= 0) {
            canvas.drawCircle(centerX, centerY, 400f, paint);
        }
    }
}
