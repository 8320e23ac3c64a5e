/*
 * Concrete binding for list_item_sim_number_child. One tree walk fills an array of nineteen views,
 * and each slot is then handed to the matching base-class field. The root is tagged with this
 * binding, and the constructor marks it dirty. No variables or observable fields are bound, so
 * executeBindings only clears the pendingFlags bit and touches no view.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class ListItemSimNumberChildBindingImpl extends ListItemSimNumberChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its array slot; slot 0 is kept for the root, so slots run from 1 to
        // 18. The constructor below reads the fields back from these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.guideline3, 1);
        sViewsWithIds.put(R.ViewIds.indicatorColumn, 2);
        sViewsWithIds.put(R.ViewIds.indicatorColumnFull, 3);
        sViewsWithIds.put(R.ViewIds.rootView, 4);
        sViewsWithIds.put(R.ViewIds.view_foreground, 5);
        sViewsWithIds.put(R.ViewIds.selectionIndicatorImg, 6);
        sViewsWithIds.put(R.ViewIds.container, 7);
        sViewsWithIds.put(R.ViewIds.iconImg, 8);
        sViewsWithIds.put(R.ViewIds.view_original, 9);
        sViewsWithIds.put(R.ViewIds.label_sim_name, 10);
        sViewsWithIds.put(R.ViewIds.separator, 11);
        sViewsWithIds.put(R.ViewIds.label_sim_number, 12);
        sViewsWithIds.put(R.ViewIds.menuButton, 13);
        sViewsWithIds.put(R.ViewIds.view_renaming, 14);
        sViewsWithIds.put(R.ViewIds.simNameEdit, 15);
        sViewsWithIds.put(R.ViewIds.saveNameButton, 16);
        sViewsWithIds.put(R.ViewIds.cancelNameButton, 17);
        sViewsWithIds.put(R.ViewIds.label_sim_status, 18);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemSimNumberChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 is the array size: the root at index 0 plus the eighteen ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }



    private ListItemSimNumberChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are in the base class's alphabetical field order, so slot numbers look
        // shuffled. For example, cancelNameButton comes first and reads slot 17, where its id was
        // placed, and guideline reads slot 1, filled from the guideline3 id.
        super(bindingComponent, view, 0
             , (android.widget.TextView) bindings[17]
             , (android.widget.LinearLayout) bindings[7]
             , (androidx.constraintlayout.widget.Guideline) bindings[1]
             , (android.widget.ImageView) bindings[8]
             , (android.widget.LinearLayout) bindings[2]
             , (android.widget.LinearLayout) bindings[3]
             , (android.widget.TextView) bindings[10]
             , (android.widget.TextView) bindings[12]
             , (android.widget.TextView) bindings[18]
             , (android.widget.ImageButton) bindings[13]
             , (android.widget.LinearLayout) bindings[4]
             , (android.widget.TextView) bindings[16]
             , (android.widget.ImageView) bindings[6]
             , (android.view.View) bindings[11]
             , (com.rengwuxian.materialedittext.MaterialEditText) bindings[15]
             , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
             , (android.widget.TableLayout) bindings[9]
             , (android.widget.RelativeLayout) bindings[14]
            );
        // Slot 0 holds the root that mapBindings found; a root that is not a ConstraintLayout
        // fails here with ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only served to locate it during mapping; clearing it frees the tag before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
            // Cleared under the same lock invalidateAll takes, so a concurrent invalidation either
            // lands before the clear or survives it.
            this.pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL;
}
