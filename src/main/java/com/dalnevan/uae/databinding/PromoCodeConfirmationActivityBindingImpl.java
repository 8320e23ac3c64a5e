/*
 * Concrete data binding for the promo code confirmation activity layout; it only wires views, with
 * no variables or expressions. Construction calls mapBindings, which fills a seven-slot array with
 * the root at index 0 and the six children at the indexes in viewIdMap. Those slots go to the base
 * constructor. dirtyFlags is guarded by this object's lock and is set to 1 by invalidateAll and
 * cleared by executeBindings, which has no views to update.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class PromoCodeConfirmationActivityBindingImpl extends PromoCodeConfirmationActivityBinding {
    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child id to its slot in the array mapBindings returns; the slot numbers must match
     * the indexes read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as having pending work until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.ViewIds.toolbar_actionbar, 1);
        viewIdMap.put(R.ViewIds.img_header, 2);
        viewIdMap.put(R.ViewIds.promoValueLabel, 3);
        viewIdMap.put(R.ViewIds.promoDetailsLabel, 4);
        viewIdMap.put(R.ViewIds.useLaterButton, 5);
        viewIdMap.put(R.ViewIds.redeemButton, 6);
    }

    public PromoCodeConfirmationActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: index 0 for the root plus the six ids registered in viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so executing only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings has reset the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before asking the library to schedule executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so no change is ever acted on.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and ignores the value, since this layout declares no variables.
        return true;
    }

    private PromoCodeConfirmationActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indexes follow viewIdMap: 2 header image, 4 details label, 3 value label, 6 redeem, 1
        // toolbar, 5 use later, matching the base constructor's parameter order.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[3], (Button) objArr[6], (Toolbar) objArr[1], (Button) objArr[5]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the data-binding library can find it from the
        // view later.
        setRootTag(view);
        // Marks the new binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }
}
