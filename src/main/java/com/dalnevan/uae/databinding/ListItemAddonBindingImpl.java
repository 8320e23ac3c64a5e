/*
 * Concrete binding for the add-on row. It maps the inflated views into a fixed-index array, hands
 * them to the base class, and keeps the name label in step with addonsItem.vasDetails.name. A
 * 64-bit mDirtyFlags word, guarded by synchronizing on this, records what changed. setAddonsItem
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings snapshots and clears the word before
 * writing to the view. Updates are queued through requestRebind rather than applied at once, so
 * hasPendingBindings reports true until the next pass. Only nameLabel's text is driven by data
 * here.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.AddonsDetails;
import com.dalnevan.uae.model.VASDetails;
import com.dalnevan.uae.view.DiagonalStrikethroughTextView;
import com.dalnevan.uae.view.PriceTextView;

public class ListItemAddonBindingImpl extends ListItemAddonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here;
        // they hold the container and nameLabel, the two views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.icon, 2);
        sViewsWithIds.put(R.ViewIds.priceLabel, 3);
        sViewsWithIds.put(R.ViewIds.originalPriceLabel, 4);
        sViewsWithIds.put(R.ViewIds.originalPriceUnitLabel, 5);
        sViewsWithIds.put(R.ViewIds.scheduledTerminationLayout, 6);
        sViewsWithIds.put(R.ViewIds.scheduledTerminationLabel, 7);
        sViewsWithIds.put(R.ViewIds.reactivateButton, 8);
        sViewsWithIds.put(R.ViewIds.renewalLabel, 9);
        sViewsWithIds.put(R.ViewIds.paymentFailedView, 10);
        sViewsWithIds.put(R.ViewIds.paymentFailedLabel, 11);
        sViewsWithIds.put(R.ViewIds.retryPaymentButton, 12);
        sViewsWithIds.put(R.ViewIds.arrowIcon, 13);
    }

    public ListItemAddonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemAddonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            , (DiagonalStrikethroughTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (PriceTextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (CardView) bindings[0]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            );
        this.nameLabel.setTag(null);
        this.container.setTag(null);
        // setRootTag associates the root view with this binding.
        setRootTag(root);
        // Replaces the all-ones initial flag word with the invalidate-all bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still falls inside the 0x3 mask that
                // executeBindings tests, so a full rebind follows.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id this layout does not declare, telling the caller the variable
        // was ignored.
        boolean variableSet = true;
        // 6 is the generated id of the addonsItem variable
        if (6 == variableId) {
            setAddonsItem((AddonsDetails.AddonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddonsItem(@Nullable AddonsDetails.AddonsItem addonsItem) {
        this.mAddonsItem = addonsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified before the deferred rebind runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits that request another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddonsDetails.AddonsItem addonsItem = mAddonsItem;
        String addonsItemVasDetailsName = null;
        VASDetails addonsItemVasDetails = null;

        // Example: a fresh row given setAddonsItem has flags 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so the name is read. If either the item or its vasDetails is null, the name
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (addonsItem != null) {
                    // read addonsItem.vasDetails
                    addonsItemVasDetails = addonsItem.getVasDetails();
                }

                if (addonsItemVasDetails != null) {
                    // read addonsItem.vasDetails.name
                    addonsItemVasDetailsName = addonsItemVasDetails.getName();
                }
        }
        // The same mask is tested again, so the label is written exactly when the name was
        // recomputed above, including with null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameLabel, addonsItemVasDetailsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addonsItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
