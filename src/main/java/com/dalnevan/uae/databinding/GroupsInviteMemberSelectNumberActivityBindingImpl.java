/*
 * Concrete binding for the member number selection screen. Fifteen view ids are mapped to slots 1
 * to 15, and the constructor asks mapBindings for sixteen slots. It casts each slot to the type
 * the parent constructor expects and passes them in that constructor's order. The flag word is
 * guarded by synchronized blocks on this binding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings checks it, and executeBindings clears it. No views are written during
 * binding, and onFieldChange never asks for a rebind.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class GroupsInviteMemberSelectNumberActivityBindingImpl extends GroupsInviteMemberSelectNumberActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15, and the root takes slot 0, giving the 16 slots requested
        // from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.header1Label, 2);
        sViewsWithIds.put(R.ViewIds.containerMobileNumber, 3);
        sViewsWithIds.put(R.ViewIds.userImage, 4);
        sViewsWithIds.put(R.ViewIds.mobileNumberDetailsContainer, 5);
        sViewsWithIds.put(R.ViewIds.mobileNumberLabel, 6);
        sViewsWithIds.put(R.ViewIds.displayNameLabel, 7);
        sViewsWithIds.put(R.ViewIds.changeNumberButton, 8);
        sViewsWithIds.put(R.ViewIds.containerEnterMobileNumber, 9);
        sViewsWithIds.put(R.ViewIds.keyLabel, 10);
        sViewsWithIds.put(R.ViewIds.uaeFlagImage, 11);
        sViewsWithIds.put(R.ViewIds.mobileNumberEdit, 12);
        sViewsWithIds.put(R.ViewIds.pickContactButton, 13);
        sViewsWithIds.put(R.ViewIds.faqButton, 14);
        sViewsWithIds.put(R.ViewIds.continueButton, 15);
    }
    /**
     * Starts at -1, with every bit set, so a rebind counts as pending until executeBindings first
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public GroupsInviteMemberSelectNumberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GroupsInviteMemberSelectNumberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // changeNumberButton is mapped to slot 8, so bindings[8] is cast to Button and passed
        // first. The root from slot 0 is the fourth argument, matching rootLayout's place in the
        // parent's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dalnevan.uae.view.VirginButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.dalnevan.uae.view.VirginButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalnevan.uae.view.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            );
        // rootLayout was set by the super call from slot 0, so it can be used here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so it sees
        // their latest value.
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
        return false;
    }
}
