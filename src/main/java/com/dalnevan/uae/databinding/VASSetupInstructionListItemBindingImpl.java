/*
 * Concrete row binding that formats the stored index as a numbered label such as "3." and writes
 * it to the row's text view. setIndex and invalidateAll each set a bit in a shared dirty mask and
 * request a rebind. executeBindings later reads and clears that mask under the object's lock
 * before it touches any view. The constructor collects the layout's three views into an array and
 * ends with invalidateAll, so the first pass always writes the text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;

public class VASSetupInstructionListItemBindingImpl extends VASSetupInstructionListItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the index as changed and bit 2 a full invalidate; the start value -1 has every
     * bit set, but the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mboundView1;

    static {
        // The label's id fills slot 2 of the array that mapBindings builds; slot 0 is the root and
        // slot 1 the text view that receives the number.
        sViewsWithIds.put(R.ViewIds.instructionLabel, 2);
    }

    public VASSetupInstructionListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three is the number of view slots: the root, the numbered text view and the label.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIndex(int i) {
        this.mIndex = i;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit and gets its own rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int i = this.mIndex;
        // Mask 3 covers both bits, so either setIndex or invalidateAll leads to the write; for
        // index 3 the text becomes "3.".
        if ((j & 3) != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(i));
            sb.append(".");
            str = sb.toString();
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        if (4 != i) {
            z = false;
        } else {
            // A null value fails when unboxed. Any id other than 4 returns false, which tells the
            // caller the variable does not belong to this layout.
            setIndex(((Integer) obj).intValue());
        }
        return z;
    }

    private VASSetupInstructionListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (LinearLayout) objArr[0]);
        this.mboundView1 = (TextView) objArr[1];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
