/*
 * Concrete binding for the priming layout. It fills a six-slot array from the view tree: the root
 * RelativeLayout in slot 0 and the five named views in slots 1 to 5, which go to the parent
 * constructor in that order. No variables or observed fields exist, so rebinding only toggles a
 * dirty flag. The constructor's final invalidateAll sets that flag to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class MoveToESimPrimingFragmentBindingImpl extends MoveToESimPrimingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order the parent constructor expects, so bindings[n] lines up
        // directly with each argument.
        sViewsWithIds.put(R.ViewIds.bodyLabel, 1);
        sViewsWithIds.put(R.ViewIds.checkBox1, 2);
        sViewsWithIds.put(R.ViewIds.checkBox2, 3);
        sViewsWithIds.put(R.ViewIds.checkBox3, 4);
        sViewsWithIds.put(R.ViewIds.continueButton, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MoveToESimPrimingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 is the root plus five mapped views. Adding a view here means growing both
        // this count and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoveToESimPrimingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The casts must match the view types in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called after all fields are set, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for all of the binding's state. The field's initial value of all
                // ones is already pending, and this narrows it to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use. Any non-zero value means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            // No local fields are observed, so a change never leads to a rebind.
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view state to refresh, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
