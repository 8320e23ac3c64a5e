/*
 * Binds one confirmation list row: a details object and a mobile number are pushed into three
 * views, the title text, the icon and the message text. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * rewrites only the views that depend on the changed values. The constructor marks everything
 * dirty, so the first pass fills every view even if no setter was called.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.SimCappingAdapter;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public class ListItemSimCappingConfirmationBindingImpl extends ListItemSimCappingConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constraint layout is found by its id rather than by a binding tag and lands in slot
        // 4 of the five-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.constraintLayout6, 4);
    }
    @NonNull
    private final CardView rootCard;

    public ListItemSimCappingConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSimCappingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding tags are only needed while mapBindings locates views, so they are cleared
        // once the views are captured.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.messageText.setTag(null);
        // Links the binding to its root view, which lets the library find this binding from the
        // view later.
        setRootTag(root);
        // Without this initial full dirty mark, a row whose variables were never set would keep
        // the layout's default contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any bits left from earlier setter calls fold into
                // the single invalidate-all bit, which the 0x7 and 0x5 masks both include.
                mDirtyFlags = 0x4L;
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
        // The ids match those passed to notifyPropertyChanged by the two setters; any other id
        // returns false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setDetails((SIMsCappingDetails.Details) variable);
        }
        else if (9 == variableId) {
            setMobileNumber((MobileNumber) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable SIMsCappingDetails.Details Details) {
        this.mDetails = Details;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and reset the flags, so
            // a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMobileNumber(@Nullable MobileNumber mobileNumber) {
        this.mMobileNumber = mobileNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to the parent
        // is 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags before the views are written means a setter called during this
            // pass schedules a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String detailsName;
        SIMsCappingDetails.Details details = mDetails;
        MobileNumber mobileNumber = mMobileNumber;
        String mobileNumberShortNumberWithSpacing;
        int detailsTypeImgRes = 0;
        SIMsCappingDetails.Details.DetailsType detailsType = null;
        String detailsTypeGetEmail1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // read details.name
                detailsName = details != null ? details.getName() : null;
                // read mobileNumber.shortNumberWithSpacing
                mobileNumberShortNumberWithSpacing = mobileNumber != null ? mobileNumber.getShortNumberWithSpacing() : null;

            // Bit 0x5 is details or invalidate-all; setting only the mobile number (0x2) skips
            // this block and leaves the title and icon untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (details != null) {
                    // read details.type
                    detailsType = details.getType();
                    // read details.email
                    detailsTypeGetEmail1 = details.getEmail();
                }

                // A null details object or a null type leaves the image resource at 0.
                if (detailsType != null) {
                    // read details.type.imgRes
                    detailsTypeImgRes = detailsType.getImgRes();
                }
            }
        } else {
            mobileNumberShortNumberWithSpacing = null;
            detailsName = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailsTypeGetEmail1);
            this.icon.setImageResource(detailsTypeImgRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any change because the message combines the number from one variable
            // with the name from the other.
            SimCappingAdapter.setNumberAndName(this.messageText, mobileNumberShortNumberWithSpacing, detailsName);
        }
    }
    /* flag mapping
        0x1L: details
        0x2L: mobileNumber
        0x4L: invalidate all
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
