/*
 * Concrete binding for list_item_mb_device_specification with no variables or binding expressions.
 * The constructor maps the layout into a three-slot array, passes slots 1 and 2 to the base as the
 * name and value labels, tags the root and marks the binding dirty. executeBindings only clears
 * the dirty flag, so a rebind changes no view.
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

public class MBDeviceSpecificationItemBindingImpl extends MBDeviceSpecificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the array mapBindings fills; slot 0 holds the root, so
        // two ids give the count 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.specificationNameLabel, 1);
        sViewsWithIds.put(R.ViewIds.specificationValueLabel, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MBDeviceSpecificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MBDeviceSpecificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the root view
        // can be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one dirty bit makes hasPendingBindings true until executeBindings runs;
                // requestRebind then schedules that pass.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
