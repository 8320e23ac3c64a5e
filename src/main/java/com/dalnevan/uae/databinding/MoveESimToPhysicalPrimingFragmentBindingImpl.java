/*
 * Concrete binding for the eSIM-to-physical priming fragment. mapBindings fills four slots: the
 * root plus the three views in the id table. The constructor casts slot 0 to the LinearLayout root
 * and slots 1 to 3 to the button and check boxes for the base, then clears the root's tag, records
 * itself on the root and schedules a first pass. executeBindings only clears the dirty flag and
 * writes no view.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

/**
 * Binding with no variables: it maps the views with ids and binds nothing.
 */
public class MoveESimToPhysicalPrimingFragmentBindingImpl extends MoveESimToPhysicalPrimingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the button and slots 2 and 3 are the check boxes, matching the casts in the
        // private constructor and the count 4 given to mapBindings.
        sViewsWithIds.put(R.ViewIds.continueButton, 1);
        sViewsWithIds.put(R.ViewIds.firstCheckBox, 2);
        sViewsWithIds.put(R.ViewIds.secondCheckBox, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MoveESimToPhysicalPrimingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoveESimToPhysicalPrimingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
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
