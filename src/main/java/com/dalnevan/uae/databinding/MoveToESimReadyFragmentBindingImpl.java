/*
 * Concrete binding for the ready layout. It fills a three-slot array with the root RelativeLayout
 * and the two buttons, then reorders the buttons to match the parent constructor. No variables or
 * observed fields exist, so rebinding comes down to a dirty flag. invalidateAll sets the flag to
 * 1, executeBindings clears it to 0, and hasPendingBindings tests it.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class MoveToESimReadyFragmentBindingImpl extends MoveToESimReadyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // installLaterButton takes slot 1 and installButton slot 2. The constructor swaps them
        // back into parameter order.
        sViewsWithIds.put(R.ViewIds.installLaterButton, 1);
        sViewsWithIds.put(R.ViewIds.installButton, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MoveToESimReadyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 is the root in slot 0 plus two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoveToESimReadyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects installButton first, so slot 2 is passed before slot 1. Passing them
        // in slot order would swap the two fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's tag is cleared, then this binding is attached to the root through setRootTag.
        setRootTag(root);
        // This runs after every field is assigned, so the first rebind works on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0 marks the whole binding as stale. The field starts as all ones,
                // and this narrows it to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writes. Any non-zero value means executeBindings
            // has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind to views, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
