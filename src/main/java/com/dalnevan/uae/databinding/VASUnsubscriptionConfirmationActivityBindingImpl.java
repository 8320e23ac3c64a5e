/*
 * Concrete unsubscription confirmation binding that only locates its six views and tracks a dirty
 * flag. invalidateAll, called from the constructor, sets the flag and requests a rebind.
 * executeBindings clears the flag without writing to any view, and setVariable accepts any id
 * while storing nothing.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class VASUnsubscriptionConfirmationActivityBindingImpl extends VASUnsubscriptionConfirmationActivityBinding {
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
        // These ids fill slots 1 to 5; slot 0 is the root, giving the array size 6 below.
        sViewsWithIds.put(R.ViewIds.gradientBackgroundView, 1);
        sViewsWithIds.put(R.ViewIds.lottieAnimationView, 2);
        sViewsWithIds.put(R.ViewIds.bodyLabel, 3);
        sViewsWithIds.put(R.ViewIds.closeButton, 4);
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 5);
    }

    public VASUnsubscriptionConfirmationActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private VASUnsubscriptionConfirmationActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots must line up with the id table: the close button comes from slot 4 and the toolbar
        // from slot 5.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (VirginButton) objArr[4], (RelativeLayout) objArr[0], (View) objArr[1], (LottieAnimationView) objArr[2], (Toolbar) objArr[5]);
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
