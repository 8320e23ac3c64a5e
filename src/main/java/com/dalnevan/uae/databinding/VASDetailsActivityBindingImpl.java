/*
 * Fills the VAS details binding by mapping the layout's views into a 23-slot array, with slot 0
 * for the root and slots 1 to 22 for views with ids. Each slot is handed, cast, to the parent
 * constructor. sViewsWithIds decides which id lands in which slot, and the private constructor
 * reads slots in field order. The dirty-flag methods share mDirtyFlags under a lock on this.
 * Construction marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class VASDetailsActivityBindingImpl extends VASDetailsActivityBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root and has no entry here. Example: priceLabel goes to slot 4,
        // and the private constructor reads bindings[4] as a PriceTextView for the priceLabel
        // field.
        sViewsWithIds.put(R.ViewIds.gradientBackgroundView, 1);
        sViewsWithIds.put(R.ViewIds.vasLogoImage, 2);
        sViewsWithIds.put(R.ViewIds.vasNameLabel, 3);
        sViewsWithIds.put(R.ViewIds.priceLabel, 4);
        sViewsWithIds.put(R.ViewIds.originalPriceLabel, 5);
        sViewsWithIds.put(R.ViewIds.vasDescriptionLabel, 6);
        sViewsWithIds.put(R.ViewIds.platformsLayout, 7);
        sViewsWithIds.put(R.ViewIds.platformsSeparator, 8);
        sViewsWithIds.put(R.ViewIds.supportedPlatformsContainer, 9);
        sViewsWithIds.put(R.ViewIds.platformsTitleLabel, 10);
        sViewsWithIds.put(R.ViewIds.supportedPlatformsIconsContainer, 11);
        sViewsWithIds.put(R.ViewIds.usefulInfoLayout, 12);
        sViewsWithIds.put(R.ViewIds.usefulInfoTitleLabel, 13);
        sViewsWithIds.put(R.ViewIds.usefulInfoRecycler, 14);
        sViewsWithIds.put(R.ViewIds.renewalInfoLayout, 15);
        sViewsWithIds.put(R.ViewIds.renewalInfoLabel, 16);
        sViewsWithIds.put(R.ViewIds.vatToggleLayout, 17);
        sViewsWithIds.put(R.ViewIds.vatToggle, 18);
        sViewsWithIds.put(R.ViewIds.secondaryButton, 19);
        sViewsWithIds.put(R.ViewIds.primaryButton, 20);
        sViewsWithIds.put(R.ViewIds.paymentView, 21);
        // Slot 22 is the highest used, which is why the array is sized 23.
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 22);
    }

    public VASDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root plus the 22 ids registered above, so a new id needs this
        // count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VASDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each cast has to read the
        // slot its id was given above; a view whose type differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.dalnevan.uae.view.DiagonalStrikethroughTextView) bindings[5]
            , (com.dalnevan.uae.view.VirginPaymentView) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.dalnevan.uae.view.PriceTextView) bindings[4]
            , (com.dalnevan.uae.view.VirginButton) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dalnevan.uae.view.VirginButton) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalnevan.uae.view.GreenSwitch) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a rebind is requested right after construction.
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
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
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
        // No observed fields exist, so there are no cases and no change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind: no view is updated, and hasPendingBindings
            // afterwards returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
