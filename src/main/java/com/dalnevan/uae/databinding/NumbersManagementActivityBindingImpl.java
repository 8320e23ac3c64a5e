/*
 * Concrete binding for the numbers-management layout. It maps sixteen view ids plus the root into
 * a seventeen-slot array, then hands the slots to the parent constructor in that constructor's
 * parameter order. Because the root RelativeLayout is a public parent field here, the class keeps
 * no private root of its own. It declares no variables or observed fields, so rebinding only sets
 * and clears one dirty flag. The constructor's last call, invalidateAll, marks that flag and
 * requests a rebind.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class NumbersManagementActivityBindingImpl extends NumbersManagementActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar field is filled from this id, so renaming the toolbar in the layout means
        // changing this line, not the field name.
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.primaryNumberDetailsViewContainer, 2);
        sViewsWithIds.put(R.ViewIds.secondaryNumbersLabel, 3);
        sViewsWithIds.put(R.ViewIds.secondaryNumbersDetailsViewContainer, 4);
        sViewsWithIds.put(R.ViewIds.reactivationNumbersLabel, 5);
        sViewsWithIds.put(R.ViewIds.reactivationInProgressViewContainer, 6);
        sViewsWithIds.put(R.ViewIds.deactivatedNumbersLabel, 7);
        sViewsWithIds.put(R.ViewIds.showDeactivateNumberButton, 8);
        sViewsWithIds.put(R.ViewIds.deactivatedNumbersArrow, 9);
        sViewsWithIds.put(R.ViewIds.loadingDeactivatedNumbersViewContainer, 10);
        sViewsWithIds.put(R.ViewIds.loadingContainer, 11);
        sViewsWithIds.put(R.ViewIds.shimmeringPlanDurationLabel, 12);
        sViewsWithIds.put(R.ViewIds.deactivatedNumbersDetailsViewContainer, 13);
        sViewsWithIds.put(R.ViewIds.emptyDeactivatedNumbersContainer, 14);
        sViewsWithIds.put(R.ViewIds.footerLayout, 15);
        // Slots 1 to 16 follow layout order. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.ViewIds.addSIMButton, 16);
    }

    public NumbersManagementActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 17 is the root plus the 16 mapped ids. This count has to grow with every entry
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NumbersManagementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter list, not slot order. For example,
        // addSIMButton comes first from slot 16, rootLayout second from slot 0, and toolbar last
        // from slot 1. A wrong index here compiles cleanly whenever the view types agree.
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.VirginButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // rootLayout is the inherited public field, already set by the super call from
        // bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the super call has filled every field, so the requested rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 covers the whole binding. The initial all-ones value and this 1 both count
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and its value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not needing a rebind.
        switch (localFieldId) {
            default:
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so zeroing the flag finishes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
