/*
 * Concrete binding for the groups info screen. A static table maps thirteen view ids to slots, and
 * the constructor asks mapBindings for a fourteen-slot array. It casts each slot to the view type
 * the parent constructor expects, passing them in parameter order. The flag word is shared under a
 * lock on this binding: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it. No views are written during binding, and no observable fields are
 * tracked, because the local field count is 0.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class GroupsInfoActivityBindingImpl extends GroupsInfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids fill slots 1 to 13, and the root takes slot 0, giving the 14 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 1);
        sViewsWithIds.put(R.ViewIds.groupIcon, 2);
        sViewsWithIds.put(R.ViewIds.header1Label, 3);
        sViewsWithIds.put(R.ViewIds.header2Label, 4);
        sViewsWithIds.put(R.ViewIds.descriptionLabel, 5);
        sViewsWithIds.put(R.ViewIds.featuresLayout, 6);
        sViewsWithIds.put(R.ViewIds.featuresWithV2VTableLayout, 7);
        sViewsWithIds.put(R.ViewIds.featuresTableLayout, 8);
        sViewsWithIds.put(R.ViewIds.priceNoteLabel, 9);
        sViewsWithIds.put(R.ViewIds.vatToggle, 10);
        sViewsWithIds.put(R.ViewIds.moreInfoButton, 11);
        sViewsWithIds.put(R.ViewIds.tryButton, 12);
        sViewsWithIds.put(R.ViewIds.paymentView, 13);
    }
    /**
     * Starts at -1, with every bit set, so a pending rebind is reported before the first
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public GroupsInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GroupsInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example, the
        // toolbar from slot 1 is the twelfth argument, and slot 8 (featuresTableLayout) comes
        // before slot 7. Mixing up those two TableLayouts would raise no cast error.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dalnevan.uae.view.VirginButton) bindings[11]
            , (com.dalnevan.uae.view.VirginPaymentView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.dalnevan.uae.view.VirginButton) bindings[12]
            , (com.dalnevan.uae.view.GreenSwitch) bindings[10]
            );
        // Here rootLayout is the parent's field, already set from slot 0 by the super call, so it
        // is non-null at this point.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first executeBindings runs once the library processes
        // the rebind request.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
