/*
 * RecyclerView that remembers the velocity of the last fast fling toward the start of the list,
 * and forgets it as soon as the user starts dragging again.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FlingTrackingRecyclerView extends RecyclerView {

    /**
     * Package-private with no getter, so only same-package code can read it.
     */
    boolean hasFastFling = false;
    int latestFlingVelocityX = 0;
    int latestFlingVelocityY = 0;

    public FlingTrackingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlingTrackingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean flingResult = super.fling(velocityX, velocityY);
        // Only flings the base class accepted, with velocityY below -4000, are recorded; e.g.
        // -5000 is kept, while -3000 or any positive value leaves the previous values in place.
        if (flingResult && velocityY < -4000) {
            hasFastFling = true;
            latestFlingVelocityX = velocityX;
            latestFlingVelocityY = velocityY;
        }
        return flingResult;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A new drag resets the record so a stale fling is not reported.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            hasFastFling = false;
            latestFlingVelocityX = 0;
            latestFlingVelocityY = 0;
        }
    }

    public int getLatestFlingVelocityX() {
        return latestFlingVelocityX;
    }

    public int getLatestFlingVelocityY() {
        return latestFlingVelocityY;
    }
}
