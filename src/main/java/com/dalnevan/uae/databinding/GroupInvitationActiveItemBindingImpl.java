/*
 * Binds the active-invitation row layout to its seven views without any bound variables. The
 * public constructor has mapBindings walk the view tree once into an eight-slot array, with the
 * ConstraintLayout root at index 0 and the ids of sViewsWithIds at 1 to 7. The private constructor
 * casts and reorders those slots for the parent. mDirtyFlags, guarded by synchronizing on this,
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class GroupInvitationActiveItemBindingImpl extends GroupInvitationActiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot it fills in the mapBindings array, and slot 0 is left for the
        // root. For example, copyButton sits at 7, so it is read as bindings[7] and passed first
        // to the parent.
        sViewsWithIds.put(R.ViewIds.memberNumberLabel, 1);
        sViewsWithIds.put(R.ViewIds.separator, 2);
        sViewsWithIds.put(R.ViewIds.memberNameLabel, 3);
        sViewsWithIds.put(R.ViewIds.invitationMenuButton, 4);
        sViewsWithIds.put(R.ViewIds.dateLabel, 5);
        sViewsWithIds.put(R.ViewIds.inviteUrlLabel, 6);
        sViewsWithIds.put(R.ViewIds.copyButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // -1 marks everything dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public GroupInvitationActiveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 covers the root plus seven ids, so every slot number above must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupInvitationActiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the parent's parameter order: ImageButton 7, TextView 5,
        // ImageButton 4, TextView 6, 3 and 1, then View 2. Swapping two of them gives fields the
        // wrong views, or throws ClassCastException when an ImageButton and a TextView trade
        // places.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a rebind at construction; since no variables exist, that rebind only clears
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value to 1 is enough, because within this class only the non-zero
                // test in hasPendingBindings reads it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables to bind; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
        return;
    }
}
