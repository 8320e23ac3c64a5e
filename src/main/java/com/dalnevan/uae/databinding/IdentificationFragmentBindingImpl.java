/*
 * Fills IdentificationFragmentBinding from the inflated fragment layout. The QR image and the
 * continue button sit in slots 1 and 2, and the LinearLayout root sits in slot 0. Because the base
 * class has no field for the root, this class keeps it in its own rootLayout field. The single
 * dirty flag is set by invalidateAll and cleared by executeBindings, and no variables or observed
 * fields exist.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class IdentificationFragmentBindingImpl extends IdentificationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is qrImage and slot 2 is continueButton. Slot 0 is the root, giving an array size
        // of 3.
        sViewsWithIds.put(R.id.qrImage, 1);
        sViewsWithIds.put(R.id.continueButton, 2);
    }
    /**
     * Holds the root separately because the superclass fields cover only the button and the image.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1L sets every bit, so the binding counts as dirty until the first execution.
     */
    private long mDirtyFlags = -1L;

    public IdentificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IdentificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is button then image, so slot 2 is cast before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // bindings[0] is the root as mapped by mapBindings. The cast assumes the layout's top view
        // is a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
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
        // Accepts any id and value without storing them, and reports true.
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
            // No view writes are needed. Clearing the flag makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
