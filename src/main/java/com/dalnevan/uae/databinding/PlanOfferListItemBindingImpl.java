/*
 * Concrete binding for the plan offer card. Storing an OfferDetails through setOfferDetails or
 * setVariable sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * title and description from the stored OfferDetails and writes them into titleLabel and the
 * description TextView.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.OfferDetails;

public class PlanOfferListItemBindingImpl extends PlanOfferListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // offerImage and promoLabel take slots 3 and 4; slots 0 to 2 hold the card, titleLabel and
        // the description view, five slots in all.
        sViewsWithIds.put(R.ViewIds.offerImage, 3);
        sViewsWithIds.put(R.ViewIds.promoLabel, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public PlanOfferListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlanOfferListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags of the card, title and description views after mapping.
        this.card.setTag(null);
        this.titleLabel.setTag(null);
        // Slot 2 is the description TextView; it has no public field, so it is kept here for
        // executeBindings.
        mboundView1 = (TextView) bindings[2];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh; because executeBindings tests both bits with 0x3,
                // both labels are rewritten even if offerDetails was never set.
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
        boolean variableSet = true;
        // 10 is the variable id routed to offerDetails; any other id returns false and leaves the
        // binding unchanged.
        if (10 == variableId) {
            setOfferDetails((OfferDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferDetails(@Nullable OfferDetails OfferDetails) {
        this.offerDetails = OfferDetails;
        synchronized(this) {
            // OR keeps a pending full refresh; for example, flags 0x2 become 0x3, and both bits
            // still trigger the same rewrite.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable checks, so listeners for this property hear of the
        // change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferDetails offerDetails = this.offerDetails;
        String offerDetailsDescription = null;
        String offerDetailsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null offerDetails leaves both strings null, so both labels receive null text.
                if (offerDetails != null) {
                    // read offerDetails.description
                    offerDetailsDescription = offerDetails.getDescription();
                    // read offerDetails.title
                    offerDetailsTitle = offerDetails.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.mboundView1, offerDetailsDescription);
            TextViewBindingAdapter.setText(this.titleLabel, offerDetailsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
