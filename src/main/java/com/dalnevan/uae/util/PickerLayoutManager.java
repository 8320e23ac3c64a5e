/*
 * Linear layout manager that shrinks each visible child, and optionally fades it, by its
 * horizontal distance from the centre of the list. updateChildScales runs after every layout pass
 * and after each horizontal scroll. It reads the alphaEnabled, maxDistance and scaleFactor fields
 * to size each child.
 */
package com.dalnevan.uae.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {
    private boolean alphaEnabled;
    private float maxDistance;
    private float scaleFactor;

    protected PickerLayoutManager() {
        super(null);
    }

    private void updateChildScales() {
        float midpoint = getWidth() / 2.0f;
        // maxDistance and the width must both be above zero, or d is 0 and no scale is applied.
        float d = midpoint * maxDistance;
        if (d <= 0)
            return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint =
                    (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // Scale falls linearly from 1 at the centre to 1 - scaleFactor at distance d or
            // beyond. For example, width 1000 and maxDistance 0.5 give d = 250; with scaleFactor
            // 0.4, a child 125 px off centre gets 0.8.
            float scale = 1 + (scaleFactor * -1) * Math.min(d, Math.abs(midpoint - childMidpoint)) / d;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled)
                child.setAlpha(scale);
        }
    }

    @Override
    public void onLayoutChildren
            (RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateChildScales();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollHorizontallyBy
            (int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A vertical list is not scrolled horizontally at all, so 0 pixels are reported as
        // consumed.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return scrolled;
        } else return 0;
    }
}
