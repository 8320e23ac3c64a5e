/*
 * Fills the starter plan selection binding by mapping the layout's views into an indexed array and
 * passing each slot to the parent constructor. sViewsWithIds maps each view id to its slot.
 * mapBindings walks root to fill an 18-slot array, with slot 0 for the root and slots 1 to 17 for
 * the views with ids. The private constructor casts each slot to its field's type. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this, and the rebind
 * they drive only clears that flag.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class StarterPlanSelectionActivityBindingImpl extends StarterPlanSelectionActivityBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indices read in the private constructor: toolbar_actionbar
        // goes to slot 1, which is cast to Toolbar and stored as the toolbar field.
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.rootView, 2);
        sViewsWithIds.put(R.ViewIds.price1Label, 3);
        sViewsWithIds.put(R.ViewIds.planToggle, 4);
        sViewsWithIds.put(R.ViewIds.price2Label, 5);
        sViewsWithIds.put(R.ViewIds.dataValueLabel, 6);
        sViewsWithIds.put(R.ViewIds.dataPromoValueLabel, 7);
        sViewsWithIds.put(R.ViewIds.localValueLabel, 8);
        sViewsWithIds.put(R.ViewIds.localPromoValueLabel, 9);
        sViewsWithIds.put(R.ViewIds.internationalValueLabel, 10);
        sViewsWithIds.put(R.ViewIds.internationalPromoValueLabel, 11);
        sViewsWithIds.put(R.ViewIds.planFeaturesCheckbox, 12);
        sViewsWithIds.put(R.ViewIds.planFeaturesLayout, 13);
        sViewsWithIds.put(R.ViewIds.planDynamicFeaturesLayout, 14);
        sViewsWithIds.put(R.ViewIds.carryoverFeatureLabel, 15);
        sViewsWithIds.put(R.ViewIds.vatToggle, 16);
        sViewsWithIds.put(R.ViewIds.choosePlanButton, 17);
    }

    public StarterPlanSelectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one slot for the root plus the 17 ids registered above, so a new
        // id needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StarterPlanSelectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which matches the case-less
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (com.dalnevan.uae.view.VirginButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalnevan.uae.view.ArrowSwitch) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.dalnevan.uae.view.GreenSwitch) bindings[16]
            );
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit under the lock; requestRebind runs after the lock is
                // released and schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view values are written, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
