/*
 * Fills GroupsTrialInfoDialogFragmentBinding from the inflated trial info dialog. The static table
 * puts the two labels, the close button and the activate button in slots 1 to 4. mapBindings fills
 * those slots, with the container root at slot 0, and the private constructor casts them into the
 * superclass fields. The dirty flag is the only state: set by invalidateAll, cleared by
 * executeBindings.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class GroupsTrialInfoDialogFragmentBindingImpl extends GroupsTrialInfoDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the bindings array. For example, activateButton at 4 is
        // why bindings[4] is the first cast below.
        sViewsWithIds.put(R.id.body1Label, 1);
        sViewsWithIds.put(R.id.body2Label, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.activateButton, 4);
    }

    /**
     * Every bit is set, so the binding is dirty from the start.
     */
    private long mDirtyFlags = -1L;

    public GroupsTrialInfoDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupsTrialInfoDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (activate, body1, body2, close, container),
        // not slot order, giving indices 4, 1, 2, 3, 0.
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.VirginButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dalnevan.uae.view.VirginButton) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks pending work.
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
        // Returns true for any id without storing the value.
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
            // Nothing is written to views. Clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
