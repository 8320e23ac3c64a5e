/*
 * Concrete binding for the saving row. setSpamSms stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then clears the mask under a lock and sets the sender label from the
 * item's sender id. The progress bar is captured as a view but has no bound value.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class ListItemSpamSmsSavingBindingImpl extends ListItemSpamSmsSavingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress view has no bound expression, so this map tells mapBindings to place it by
        // id in slot 2, where the constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.progress, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemSpamSmsSavingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the sender label at 1 and the progress bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSpamSmsSavingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and label tags are cleared here, and the progress bar keeps its tag.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The mask 0x3 in executeBindings includes it, so the
                // label is filled on the first pass.
                mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted; every other id returns false.
        if (6 == variableId) {
            setSpamSms((com.dalnevan.uae.model.SpamSms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpamSms(@Nullable com.dalnevan.uae.model.SpamSms SpamSms) {
        this.mSpamSms = SpamSms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask together keeps a setter that runs mid-pass from being
            // dropped, because it sets its bit again and requests another pass.
            mDirtyFlags = 0;
        }
        com.dalnevan.uae.model.SpamSms spamSms = mSpamSms;
        java.lang.String spamSmsSenderId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the id null, so the label is given null.
                if (spamSms != null) {
                    // read spamSms.senderId
                    spamSmsSenderId = spamSms.getSenderId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderLabel, spamSmsSenderId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spamSms
        flag 1 (0x2L): null
    flag mapping end*/
}
