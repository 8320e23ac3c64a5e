/*
 * Concrete binding for the spam SMS row. Each setter stores its value, sets a bit in a dirty mask
 * and requests a rebind. executeBindings later reads and clears that mask under a lock and updates
 * only the views whose inputs changed: the sender label follows the item's sender id and the
 * switch alpha follows the dimmed flag. invalidateAll, called from the constructor, marks a full
 * refresh so the first pass fills both views.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemSpamSmsBindingImpl extends ListItemSpamSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemSpamSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into a three-slot array, and the casts
        // below take the root from slot 0, the label from slot 1 and the switch from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSpamSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.GreenSwitch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags held the markers that mapBindings used, and they are cleared once each view has
        // been captured.
        this.switchView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough here: executeBindings tests the masks 0x5 and 0x6, both
                // of which contain it, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // Routes a variable by its numeric id, 6 to the SMS item and 11 to the dimmed flag. Any
        // other id returns false and changes nothing.
        if (6 == variableId) {
            setSpamSms((com.dalnevan.uae.model.SpamSms) variable);
        }
        else if (11 == variableId) {
            setDimmed((Boolean) variable);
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
            // The mask is only read or changed while holding this object's lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDimmed(@Nullable Boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copies and clears the mask in one locked step. A setter that runs during the pass
            // sets its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.uae.model.SpamSms spamSms = mSpamSms;
        java.lang.Boolean dimmed = mDimmed;
        boolean androidxDatabindingViewDataBindingSafeUnboxDimmed = false;
        float switchViewAndroidAlphaSwitchViewAndroidAlpha0switchViewAndroidAlpha1 = 0f;
        java.lang.String spamSmsSenderId = null;

        // The mask 0x5 covers the SMS bit and the full-refresh bit. A null item leaves the sender
        // id null, and the label is given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (spamSms != null) {
                    // read spamSms.senderId
                    spamSmsSenderId = spamSms.getSenderId();
                }
        }
        // safeUnbox turns a null dimmed into false. For example, dimmed true gives alpha 0.5,
        // while false or null gives 1.0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(dimmed)
                androidxDatabindingViewDataBindingSafeUnboxDimmed = androidx.databinding.ViewDataBinding.safeUnbox(dimmed);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDimmed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dimmed) ? 0.5f : 1f
                switchViewAndroidAlphaSwitchViewAndroidAlpha0switchViewAndroidAlpha1 = ((androidxDatabindingViewDataBindingSafeUnboxDimmed) ? (0.5f) : (1.0f));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The alpha is applied only when the build SDK int is 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.switchView.setAlpha(switchViewAndroidAlphaSwitchViewAndroidAlpha0switchViewAndroidAlpha1);
            }
        }
        // Runs after the alpha step but depends only on the SMS and full-refresh bits, so changing
        // only dimmed leaves the label untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderLabel, spamSmsSenderId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spamSms
        flag 1 (0x2L): dimmed
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(dimmed) ? 0.5f : 1f, false
        flag 4 (0x10L): safeUnbox(dimmed) ? 0.5f : 1f, true
    flag mapping end*/
}
