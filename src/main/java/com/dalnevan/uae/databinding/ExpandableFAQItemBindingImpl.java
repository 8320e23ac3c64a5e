/*
 * Concrete binding for list_item_faq. The constructor maps the tree once into a three-slot array:
 * the LinearLayout root, the checkbox and the answer label. It keeps the root in a private field,
 * tags it with this binding, and schedules a rebind. There are no variables or observed fields, so
 * a rebind only resets the dirty flag.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class ExpandableFAQItemBindingImpl extends ExpandableFAQItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox goes to slot 1 and the answer label to slot 2, while slot 0 holds the root,
        // so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.questionCheckbox, 1);
        sViewsWithIds.put(R.id.answerLabel, 2);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpandableFAQItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandableFAQItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding as its tag.
        mboundView0.setTag(null);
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed (count 0), so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
