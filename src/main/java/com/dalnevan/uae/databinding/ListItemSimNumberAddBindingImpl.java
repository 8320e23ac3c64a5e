/*
 * Concrete binding for list_item_sim_number_add. It maps the layout's views into an array once,
 * passes them to the base fields, and tags the root with itself. Nothing is bound to any view, so
 * pendingFlags only records that a rebind was requested, and executeBindings just clears it.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class ListItemSimNumberAddBindingImpl extends ListItemSimNumberAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is the root, so
        // ids start at 1; for example, guideline3 goes to slot 1 and becomes the guideline field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.guideline3, 1);
        sViewsWithIds.put(R.ViewIds.indicatorColumn, 2);
        sViewsWithIds.put(R.ViewIds.rootView, 3);
        sViewsWithIds.put(R.ViewIds.view_foreground, 4);
        sViewsWithIds.put(R.ViewIds.label_sim_name, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemSimNumberAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the array size: the root at index 0 plus the five ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }



    private ListItemSimNumberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, view, 0
             , (androidx.constraintlayout.widget.Guideline) bindings[1]
             , (android.widget.LinearLayout) bindings[2]
             , (android.widget.TextView) bindings[5]
             , (android.widget.LinearLayout) bindings[3]
             , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds the root through its tag; clearing the tag afterwards frees it, and
        // setRootTag then records this binding on the view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings take; Java
            // does not guarantee that writes to a long are atomic without it.
            this.pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL;
}
