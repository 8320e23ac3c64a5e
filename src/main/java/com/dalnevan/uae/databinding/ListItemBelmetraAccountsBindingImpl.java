/*
 * Keeps the current Account in the inherited field and records pending work in a bit mask. On
 * rebind it writes the account's email, MSISDN and selected state into two labels and a radio
 * button. setAccount, directly or through setVariable, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings copies and clears the mask under the object lock, reads
 * the account once, and updates all three views when either bit is set.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class ListItemBelmetraAccountsBindingImpl extends ListItemBelmetraAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression, mapped to their slot in the bindings
        // array. Slots 0 to 3 are the root and the three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.iconImage, 4);
        sViewsWithIds.put(R.ViewIds.constraintLayout6, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemBelmetraAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root CardView, 1 MSISDN label, 2 email label, 3 radio, 4
        // icon, 5 the inner ConstraintLayout stored as rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBelmetraAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            );
        this.emailLabel.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.msisdnLabel.setTag(null);
        this.selectRadio.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the initial account even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the
                // 0x3 test in executeBindings, so all views refresh.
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
        // Only variable id 6 is accepted, the same id setAccount passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (6 == variableId) {
            setAccount((com.dalnevan.uae.model.CheckAccountResponse.Account) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.dalnevan.uae.model.CheckAccountResponse.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a setAccount that arrives
            // during this bind leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String accountEmail = null;
        boolean accountSelected = false;
        com.dalnevan.uae.model.CheckAccountResponse.Account account = mAccount;
        java.lang.String accountMSISDN = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account the labels receive null text and the radio is set unchecked.
                if (account != null) {
                    // read account.email
                    accountEmail = account.getEmail();
                    // read account.MSISDN
                    accountMSISDN = account.getMSISDN();
                    // read account.selected
                    accountSelected = account.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, accountEmail);
            com.dalnevan.uae.adapter.BelmeTraAccountsAdapter.setShortNumber(this.msisdnLabel, accountMSISDN);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadio, accountSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
