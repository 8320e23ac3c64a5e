/*
 * Concrete binding for the group-members add-member row. mapBindings walks the inflated tree into
 * a three-slot array, and the constructor casts slots 1 and 2 into the two view fields. It then
 * clears the root's layout tag, attaches this binding to the root and marks itself dirty. One bit
 * in mDirtyFlags, guarded by the instance lock, records whether executeBindings still has to run.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

/** Binds list_item_group_members_member_add; it holds only view references, with no variables or expressions. */
public class GroupMembersMemberAddItemBindingImpl extends GroupMembersMemberAddItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // A view with this id lands in slot 1 and becomes remainingSlotsText; slot 2 below becomes
        // addMemberButton.
        sViewsWithIds.put(R.ViewIds.remainingSlotsText, 1);
        sViewsWithIds.put(R.ViewIds.addMemberButton, 2);
    }
    private long mDirtyFlags = -1L;

    public GroupMembersMemberAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root in slot 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GroupMembersMemberAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot stays null when no view carries its id, and a view of another class makes its
        // cast throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; setting it makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending flag is cleared, because no expressions are bound to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
