/*
 * Concrete binding for activity_mb_plan_update with no variables or binding expressions. The
 * constructor has mapBindings gather the root and sixteen views with ids into a seventeen-slot
 * array following sViewsWithIds. It then casts each slot to its widget type for the base
 * constructor, tags the root with this binding and marks it dirty. The dirty flag is the only
 * state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public class MBPlanUpdateActivityBindingImpl extends MBPlanUpdateActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to an array slot, and slot 0 is reserved for the root, so
        // sixteen entries plus the root give the count 17. For example, the view with id vatToggle
        // lands in bindings[14] and is cast to GreenSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.rootView, 2);
        sViewsWithIds.put(R.ViewIds.limitedOfferLabel, 3);
        sViewsWithIds.put(R.ViewIds.productTabs, 4);
        sViewsWithIds.put(R.ViewIds.monthlyPlanPriceLayout, 5);
        sViewsWithIds.put(R.ViewIds.monthlyOriginalPriceLayout, 6);
        sViewsWithIds.put(R.ViewIds.monthlyOriginalPriceLabel, 7);
        sViewsWithIds.put(R.ViewIds.monthlyPlanPriceLabel, 8);
        sViewsWithIds.put(R.ViewIds.commitmentPlanPriceLayout, 9);
        sViewsWithIds.put(R.ViewIds.commitmentPlanOriginalPriceLabel, 10);
        sViewsWithIds.put(R.ViewIds.commitmentPlanPriceLabel, 11);
        sViewsWithIds.put(R.ViewIds.commitmentPlanDurationLabel, 12);
        sViewsWithIds.put(R.ViewIds.commitmentPlanMonthlyPriceLabel, 13);
        sViewsWithIds.put(R.ViewIds.vatToggle, 14);
        sViewsWithIds.put(R.ViewIds.choosePlanButton, 15);
        sViewsWithIds.put(R.ViewIds.progressView, 16);
    }

    public MBPlanUpdateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the this() argument so its array is ready before the super call,
        // which must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MBPlanUpdateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: bindings[15]
        // becomes choosePlanButton and bindings[0], the root, becomes rootLayout. A slot holding a
        // view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (VirginButton) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[5]
            , (TabsView) bindings[4]
            , (VirginProgress) bindings[16]
            , (ScrollView) bindings[2]
            , (Toolbar) bindings[1]
            , (GreenSwitch) bindings[14]
            );
        // rootLayout is the root itself, so this clears the root's tag before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty, so hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Returns true for any variableId and keeps nothing.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
