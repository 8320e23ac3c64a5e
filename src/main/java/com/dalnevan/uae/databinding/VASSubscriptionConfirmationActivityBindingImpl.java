/*
 * Concrete subscription confirmation binding with no variables or expressions. The constructor
 * collects ten views into an array through mapBindings and passes them to the parent by slot
 * number. executeBindings only clears the dirty flag that invalidateAll sets, so
 * hasPendingBindings reports true just until the first scheduled pass runs.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public class VASSubscriptionConfirmationActivityBindingImpl extends VASSubscriptionConfirmationActivityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1; any non-zero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // These ids fill slots 1 to 9; slot 0 is the root, which is why the array size passed to
        // mapBindings is 10.
        sViewsWithIds.put(R.ViewIds.gradientBackgroundView, 1);
        sViewsWithIds.put(R.ViewIds.lottieAnimationView, 2);
        sViewsWithIds.put(R.ViewIds.bodyLabel, 3);
        sViewsWithIds.put(R.ViewIds.setupInfoLayout, 4);
        sViewsWithIds.put(R.ViewIds.setupInfoLabel, 5);
        sViewsWithIds.put(R.ViewIds.setupLaterButton, 6);
        sViewsWithIds.put(R.ViewIds.setupButton, 7);
        sViewsWithIds.put(R.ViewIds.closeButton, 8);
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 9);
    }

    public VASSubscriptionConfirmationActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every variable id and ignores the value, as the layout has no variables.
        return true;
    }

    private VASSubscriptionConfirmationActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot numbers must match the id table above: body 3, close 8, root 0, gradient 1,
        // animation 2, setup 7, info label 5, info layout 4, setup later 6, toolbar 9.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (VirginButton) objArr[8], (RelativeLayout) objArr[0], (View) objArr[1], (LottieAnimationView) objArr[2], (VirginButton) objArr[7], (TextView) objArr[5], (LinearLayout) objArr[4], (VirginButton) objArr[6], (Toolbar) objArr[9]);
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
