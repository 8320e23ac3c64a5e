/*
 * Concrete binding for a member row. mapBindings fills a ten-slot array from the inflated tree,
 * and the constructor casts slots 1 to 9 into the nine view fields. It then clears the root's
 * layout tag, attaches this binding to the root and marks itself dirty. Nothing is bound from
 * data: mDirtyFlags, guarded by the instance lock, only records whether the scheduled
 * executeBindings has run, and callers read that through hasPendingBindings.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

/** Binds list_item_group_members_member; it holds only view references, with no variables or expressions. */
public class GroupMembersMemberItemBindingImpl extends GroupMembersMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with its cast in the constructor: slots 1 to 4 are
        // TextViews, 5, 8 and 9 are ImageButtons, 6 is a LinearLayout and 7 is an EditText.
        sViewsWithIds.put(R.ViewIds.memberNumberText, 1);
        sViewsWithIds.put(R.ViewIds.memberNameText, 2);
        sViewsWithIds.put(R.ViewIds.v2vBadge, 3);
        sViewsWithIds.put(R.ViewIds.selfBadge, 4);
        sViewsWithIds.put(R.ViewIds.memberMenuButton, 5);
        sViewsWithIds.put(R.ViewIds.renameMemberLayout, 6);
        sViewsWithIds.put(R.ViewIds.memberNameEditText, 7);
        sViewsWithIds.put(R.ViewIds.cancelRenameButton, 8);
        sViewsWithIds.put(R.ViewIds.saveRenameButton, 9);
    }
    private long mDirtyFlags = -1L;

    public GroupMembersMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root in slot 0 plus the nine mapped ids; any id mapped to slot 10 or
        // higher would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GroupMembersMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing id leaves its slot null, and a view of the wrong class throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]);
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
        // Stores nothing and reports true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has no expressions to evaluate, so it only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
