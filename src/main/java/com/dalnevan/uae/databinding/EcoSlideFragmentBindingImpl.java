/*
 * Concrete binding for fragment_eco_slide, with no variables or observed fields. The constructor
 * maps the view tree once into a three-slot array, hands the image, card and title to the
 * superclass, tags the root, and schedules a rebind. A rebind only resets the dirty flag.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class EcoSlideFragmentBindingImpl extends EcoSlideFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root CardView, which also serves as the cardView field. Slots 1 and 2 are
        // the image and the title, for 3 slots in all.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleLabel, 2);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public EcoSlideFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EcoSlideFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The card is the root here, so clearing its tag leaves only the binding tag that
        // setRootTag adds next.
        cardView.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until executeBindings
        // runs.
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
        // With no observed fields (local field count 0), field changes are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values need setting. Resetting the flag marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
