/*
 * Implements the date picker dialog binding by mapping the inflated views into an array and
 * storing them. It then routes the cancel and confirm buttons through click listeners that call
 * back into handleClick. A dirty-flag word, guarded by synchronizing on this binding, records what
 * needs rebinding. executeBindings takes and clears those flags, and only a full rebind attaches
 * the listeners. Because handleClick reads the fragment field at click time, a later setFragment
 * changes which fragment receives clicks without replacing the listeners.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.DatePickerDialogFragment;

import listener.ClickHandler;

public class DatePickerDialogFragmentBindingImpl extends DatePickerDialogFragmentBinding implements ClickHandler.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The date picker has no binding tag, so mapBindings finds it by this id and stores it at
        // index 3 of the bindings array.
        sViewsWithIds.put(R.ViewIds.datePicker, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button cancelButton;
    /**
     * Both listeners are created once in the constructor. They dispatch to handleClick with source
     * id 2 for cancel and 1 for confirm.
     */
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    // 0x1: fragment changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;


    public DatePickerDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root at 0, confirm at 1, cancel at 2, date picker
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DatePickerDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means there are no observable variables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (DatePicker) bindings[3]
            , (Button) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used frees each view's tag for other uses.
        this.mboundView0.setTag(null);
        this.cancelButton = (Button) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);

        setRootTag(root);
        // The source ids given here must match the cases in handleClick, or clicks are silently
        // ignored.
        this.cancelClickListener = new ClickHandler(this, 2);
        this.confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with just the full-rebind bit, so the construction-time value
                // of all ones is dropped at this point.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding variable id of the fragment
        if (3 == variableId) {
            setFragment((DatePickerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DatePickerDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit is set, yet executeBindings acts only on 0x2. A fragment change
            // therefore reruns bindings without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set during execution is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll, including the one the constructor makes. The listeners are
        // attached then, once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference. Clicks
        // while no fragment is set do nothing.
        DatePickerDialogFragment fragment = mFragment;
        boolean fragmentNotNull = false;
        fragmentNotNull = (fragment) != (null);

        switch(sourceId) {
            case 2: {
                if (fragmentNotNull) {
                    fragment.onDismiss();
                }
                break;
            }
            case 1: {
                if (fragmentNotNull) {
                    fragment.onDateSelected();
                }
                break;
            }
        }
    }
}
