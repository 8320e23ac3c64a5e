/*
 * Concrete binding for the owner group row. It maps the root RelativeLayout and four TextViews
 * into a five-slot array, passes the TextViews to the parent constructor, clears the root's tag,
 * tags the root with this binding and marks everything dirty. With no variables or observed
 * fields, executeBindings only clears the flag.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class OwnerGroupItemBindingImpl extends OwnerGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.groupNameLabel, 1);
        sViewsWithIds.put(R.ViewIds.membersCountLabel, 2);
        // Slots follow this map, not the field order: scheduledTerminationAlertLabel is 3 and
        // paymentFailedAlertLabel is 4. Four ids plus root slot 0 give the size 5.
        sViewsWithIds.put(R.ViewIds.scheduledTerminationAlertLabel, 3);
        sViewsWithIds.put(R.ViewIds.paymentFailedAlertLabel, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public OwnerGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OwnerGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] comes before bindings[3] because the parent constructor takes
        // paymentFailedAlertLabel third; slot 4 therefore lands in the third TextView parameter
        // and slot 3 in the fourth.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root; it has no public field, so it is held here to clear its tag.
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any non-zero value makes hasPendingBindings return true.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
