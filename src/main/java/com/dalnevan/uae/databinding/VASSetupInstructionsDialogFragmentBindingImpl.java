/*
 * Concrete dialog binding with no variables or expressions; it only locates the layout's four
 * views and tracks a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it. As a result hasPendingBindings is true only between those two
 * calls.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public class VASSetupInstructionsDialogFragmentBindingImpl extends VASSetupInstructionsDialogFragmentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1; any non-zero value
     * counts as pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // These ids place the title, recycler and button in slots 1 to 3; slot 0 is the
        // RelativeLayout root, so the array size below is 4.
        sViewsWithIds.put(R.ViewIds.titleLabel, 1);
        sViewsWithIds.put(R.ViewIds.recycler, 2);
        sViewsWithIds.put(R.ViewIds.continueButton, 3);
    }

    public VASSetupInstructionsDialogFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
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
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing anything, since the layout has no variables.
        return true;
    }

    private VASSetupInstructionsDialogFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (VirginButton) objArr[3], (RecyclerView) objArr[2], (TextView) objArr[1]);
        this.mboundView0 = (RelativeLayout) objArr[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
