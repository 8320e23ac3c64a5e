/*
 * Concrete binding for the deactivated SIM details layout. A static table maps ten view ids to
 * slots 1 to 10. The public constructor has mapBindings walk the view tree into an 11-slot array,
 * with slot 0 as the root card, and the private constructor hands those slots to the parent
 * class's fields. The layout declares no variables or observed fields, so the dirty-flag cycle
 * only records that a rebind is pending and clears it when bindings execute.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class ViewDeactivatedSimDetailsBindingImpl extends ViewDeactivatedSimDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers decide which array entry each id fills. For example, actionButton lands
        // in slot 8, which the private constructor passes as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.dataContainer, 1);
        sViewsWithIds.put(R.ViewIds.iconImg, 2);
        sViewsWithIds.put(R.ViewIds.numberDisplayLayout, 3);
        sViewsWithIds.put(R.ViewIds.simNameLabel, 4);
        sViewsWithIds.put(R.ViewIds.separator, 5);
        sViewsWithIds.put(R.ViewIds.simNumberLabel, 6);
        sViewsWithIds.put(R.ViewIds.reactivateDateLabel, 7);
        sViewsWithIds.put(R.ViewIds.actionButton, 8);
        sViewsWithIds.put(R.ViewIds.loadingContainer, 9);
        sViewsWithIds.put(R.ViewIds.shimmeringPlanDurationLabel, 10);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewDeactivatedSimDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDeactivatedSimDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[9]
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root; invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables, and any nonzero value
                // counts as pending.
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
        // No variables are declared, so every id is accepted and reported as set.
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
            // There is nothing to apply, so executing bindings only clears the flag.
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
