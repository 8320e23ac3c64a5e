/*
 * Connects a data-binding layout with a CardView root to seven child views that it looks up by id,
 * and tracks one dirty-flag word for rebinding. The static table gives each child id a slot
 * number. mapBindings fills an 8-slot array, and the private constructor casts the slots and
 * passes them to the superclass. setVariable, onFieldChange and executeBindings store nothing and
 * bind nothing; they only accept input or clear the flag.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

/**
 * Passes the seven child views to the superclass constructor and keeps only the root card and the
 * dirty flag itself.
 */
public class VIPProductItemBindingImpl extends VIPProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the bindings[] index cast in the private constructor.
        // Slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewId.commitmentNotchLabel, 1);
        sViewsWithIds.put(R.ViewId.vipNumberIcon, 2);
        sViewsWithIds.put(R.ViewId.vipNumberDisclosureIndicator, 3);
        sViewsWithIds.put(R.ViewId.vipNumberTitleLabel, 4);
        sViewsWithIds.put(R.ViewId.vipNumberSubtitleLabel, 5);
        sViewsWithIds.put(R.ViewId.iphoneImage, 6);
        sViewsWithIds.put(R.ViewId.deliveryDurationLabel, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public VIPProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 plus the seven ids in the table; mapBindings returns the array
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VIPProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts follow the superclass
        // parameter order, not slot order: slot 7 goes second and slot 6 third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root card's tag first; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock, which hasPendingBindings and executeBindings
        // also take.
        synchronized(this) {
                // 0x1L is the only bit this binding ever sets.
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
        // Returns true for any id and keeps nothing, so no variable can affect the views.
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
            // With nothing to bind, execution only resets the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
