/*
 * Binds an item layout whose root is a LinearLayout holding one TextView found by id, with no
 * layout variables and no observed fields, so binding does nothing but clear a dirty flag. The
 * public constructor has mapBindings collect the views of the inflated tree into a two-slot array.
 * The private constructor passes the TextView to the parent class, attaches this binding to the
 * root and calls invalidateAll. hasPendingBindings and executeBindings then read and reset the
 * same flag under the same lock.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class VASUsefulInfoItemBindingImpl extends VASUsefulInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the array slot that mapBindings fills with the view of this id; slot 0
        // holds the root, which is why the constructor asks for two slots.
        sViewsWithIds.put(R.id.descriptionLabel, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VASUsefulInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VASUsefulInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag on the next line can store this
        // binding as the tag instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // Returns true for any id and ignores the value; nothing is stored because the layout
        // declares no variables.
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
                mDirtyFlags = 0x0L;
            }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
