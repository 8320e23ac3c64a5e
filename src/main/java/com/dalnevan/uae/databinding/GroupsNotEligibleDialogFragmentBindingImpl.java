/*
 * Fills GroupsNotEligibleDialogFragmentBinding from the inflated dialog. mapBindings places the
 * container (root) at slot 0 and the close button at slot 1 through the static id table. The
 * layout has no variables or observed fields, so a single dirty flag is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class GroupsNotEligibleDialogFragmentBindingImpl extends GroupsNotEligibleDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only closeButton needs an entry. The container is the root and takes slot 0, which is
        // why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.closeButton, 1);
    }

    /**
     * All bits are set, so the binding counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GroupsNotEligibleDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GroupsNotEligibleDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, button then container, so bindings[1]
        // comes before bindings[0].
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.VirginButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates run. Clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
