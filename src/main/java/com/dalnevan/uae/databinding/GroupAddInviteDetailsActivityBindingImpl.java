/*
 * Concrete binding for activity_group_add_invite_details that fills the base class's fields from
 * an id-to-slot table and otherwise keeps only a dirty-flag word. The layout declares no variables
 * and no observable fields, so setVariable, onFieldChange and executeBindings have nothing to
 * evaluate. executeBindings just clears the flags that invalidateAll set.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class GroupAddInviteDetailsActivityBindingImpl extends GroupAddInviteDetailsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root container, so the listed slots run from 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.numberLabel, 2);
        sViewsWithIds.put(R.ViewIds.changeNumberButton, 3);
        sViewsWithIds.put(R.ViewIds.senderEditText, 4);
        sViewsWithIds.put(R.ViewIds.recipientEditText, 5);
        sViewsWithIds.put(R.ViewIds.messageEditText, 6);
        sViewsWithIds.put(R.ViewIds.continueButton, 7);
    }

    public GroupAddInviteDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupAddInviteDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. Each bindings slot is cast to its field's type; for example, slot
        // 3 becomes changeNumberButton and slot 0 becomes the root container.
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.VirginButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dalnevan.uae.view.VirginButton) bindings[7]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the root's layout tag, and setRootTag then stores this binding on the root so the
        // view can be mapped back to it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Any nonzero value makes hasPendingBindings report true until
                // executeBindings resets it to 0.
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
            // With no variables in the layout, nothing is stored for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work a rebind does here, because no view depends on a
            // binding expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
