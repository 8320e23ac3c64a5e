/*
 * Concrete binding for the group details layout. A static table maps each view id to a slot
 * number, and the public constructor asks ViewDataBinding.mapBindings to walk the inflated tree
 * and fill a 79-slot array. The private constructor then casts those slots into the parent's
 * fields. The layout declares no variables or expressions, so the binding lifecycle reduces to one
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. Each method that reads or writes the flag does
 * so while holding the instance lock.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class GroupDetailsActivityBindingImpl extends GroupDetailsActivityBinding  {

    /**
     * Null because no included layouts need bindings of their own, so mapBindings creates none for
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 1 to 78 are listed. Slot
     * 0, the root, has no entry because mapBindings places the root by its layout tag instead of
     * by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are what tie a view to a constructor argument: a view missing from this map
        // is never found by mapBindings, and its slot stays null.
        sViewsWithIds.put(R.id.status_spacer, 1);
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.groupNameLabel, 3);
        sViewsWithIds.put(R.id.groupRenameLayout, 4);
        sViewsWithIds.put(R.id.groupNameEditText, 5);
        sViewsWithIds.put(R.id.saveGroupNameButton, 6);
        sViewsWithIds.put(R.id.cancelGroupRenameButton, 7);
        sViewsWithIds.put(R.id.groupMenuButton, 8);
        sViewsWithIds.put(R.id.groupRenewalDateTitleLabel, 9);
        sViewsWithIds.put(R.id.groupPriceTitleLabel, 10);
        sViewsWithIds.put(R.id.groupMembersCountLabel, 11);
        sViewsWithIds.put(R.id.groupRenewalDateLabel, 12);
        sViewsWithIds.put(R.id.groupPriceLabel, 13);
        sViewsWithIds.put(R.id.groupNotEligibleAlertLayout, 14);
        sViewsWithIds.put(R.id.groupNotEligibleAlertInfoIcon, 15);
        sViewsWithIds.put(R.id.groupNotEligibleAlertTitleLabel, 16);
        sViewsWithIds.put(R.id.groupNotEligibleAlertTextLabel, 17);
        sViewsWithIds.put(R.id.groupNotEligibleAlertButton, 18);
        sViewsWithIds.put(R.id.groupExpiredIdAlertLayout, 19);
        sViewsWithIds.put(R.id.groupExpiredIdAlertInfoIcon, 20);
        sViewsWithIds.put(R.id.groupExpiredIdAlertTitleLabel, 21);
        sViewsWithIds.put(R.id.groupExpiredIdAlertTextLabel, 22);
        sViewsWithIds.put(R.id.groupExpiredIdAlertButton, 23);
        sViewsWithIds.put(R.id.groupWrongIdAlertLayout, 24);
        sViewsWithIds.put(R.id.groupWrongIdAlertInfoIcon, 25);
        sViewsWithIds.put(R.id.groupWrongIdAlertTitleLabel, 26);
        sViewsWithIds.put(R.id.groupWrongIdAlertTextLabel, 27);
        sViewsWithIds.put(R.id.groupWrongIdAlertButton, 28);
        sViewsWithIds.put(R.id.groupPausedAlertLayout, 29);
        sViewsWithIds.put(R.id.groupPausedAlertInfoIcon, 30);
        sViewsWithIds.put(R.id.groupPausedAlertTitleLabel, 31);
        sViewsWithIds.put(R.id.groupPausedAlertTextLabel, 32);
        sViewsWithIds.put(R.id.groupPausedAlertButton, 33);
        sViewsWithIds.put(R.id.groupOwnerTerminationAlertLayout, 34);
        sViewsWithIds.put(R.id.groupOwnerTerminationAlertInfoIcon, 35);
        sViewsWithIds.put(R.id.groupOwnerTerminationAlertTitleLabel, 36);
        sViewsWithIds.put(R.id.groupOwnerTerminationAlertTextLabel, 37);
        sViewsWithIds.put(R.id.groupOwnerTerminationAlertButton, 38);
        sViewsWithIds.put(R.id.groupMemberTerminationAlertLayout, 39);
        sViewsWithIds.put(R.id.groupMemberTerminationAlertInfoIcon, 40);
        sViewsWithIds.put(R.id.groupMemberTerminationAlertTitleLabel, 41);
        sViewsWithIds.put(R.id.groupMemberTerminationAlertTextLabel, 42);
        sViewsWithIds.put(R.id.groupOwnerPaymentFailedAlertLayout, 43);
        sViewsWithIds.put(R.id.groupOwnerPaymentFailedAlertInfoIcon, 44);
        sViewsWithIds.put(R.id.groupOwnerPaymentFailedAlertTitleLabel, 45);
        sViewsWithIds.put(R.id.groupOwnerPaymentFailedAlertTextLabel, 46);
        sViewsWithIds.put(R.id.groupOwnerPaymentFailedAlertButton, 47);
        sViewsWithIds.put(R.id.groupMemberPaymentFailedAlertLayout, 48);
        sViewsWithIds.put(R.id.groupMemberPaymentFailedAlertInfoIcon, 49);
        sViewsWithIds.put(R.id.groupMemberPaymentFailedAlertTitleLabel, 50);
        sViewsWithIds.put(R.id.groupMemberPaymentFailedAlertTextLabel, 51);
        sViewsWithIds.put(R.id.groupOwnerPlanPaymentFailedAlertLayout, 52);
        sViewsWithIds.put(R.id.groupOwnerPlanPaymentFailedAlertInfoIcon, 53);
        sViewsWithIds.put(R.id.groupOwnerPlanPaymentFailedAlertTitleLabel, 54);
        sViewsWithIds.put(R.id.groupOwnerPlanPaymentFailedAlertTextLabel, 55);
        sViewsWithIds.put(R.id.groupOwnerPlanPaymentFailedAlertButton, 56);
        sViewsWithIds.put(R.id.groupMemberPlanPaymentFailedAlertLayout, 57);
        sViewsWithIds.put(R.id.groupMemberPlanPaymentFailedAlertInfoIcon, 58);
        sViewsWithIds.put(R.id.groupMemberPlanPaymentFailedAlertTitleLabel, 59);
        sViewsWithIds.put(R.id.groupMemberPlanPaymentFailedAlertTextLabel, 60);
        sViewsWithIds.put(R.id.groupMemberPlanPaymentFailedAlertButton, 61);
        sViewsWithIds.put(R.id.groupGenericAlertLayout, 62);
        sViewsWithIds.put(R.id.groupGenericAlertInfoIcon, 63);
        sViewsWithIds.put(R.id.groupGenericAlertTitleLabel, 64);
        sViewsWithIds.put(R.id.groupGenericAlertTextLabel, 65);
        sViewsWithIds.put(R.id.groupGenericAlertButton, 66);
        sViewsWithIds.put(R.id.butBoosterLayout, 67);
        sViewsWithIds.put(R.id.boostLabel, 68);
        // Worked example: boostButton's id maps to 69, so mapBindings stores that view at
        // bindings[69]. The private constructor passes bindings[69] as the first view argument,
        // and the parent assigns it to boostButton.
        sViewsWithIds.put(R.id.boostButton, 69);
        sViewsWithIds.put(R.id.v2vLayout, 70);
        sViewsWithIds.put(R.id.v2vIcon, 71);
        sViewsWithIds.put(R.id.v2vTitleLabel, 72);
        sViewsWithIds.put(R.id.v2vHelpButton, 73);
        sViewsWithIds.put(R.id.v2vDismissButton, 74);
        sViewsWithIds.put(R.id.tabsView, 75);
        sViewsWithIds.put(R.id.recyclerView, 76);
        sViewsWithIds.put(R.id.noInvitesLabel, 77);
        sViewsWithIds.put(R.id.invitationsRecyclerView, 78);
    }

    /**
     * 79 is the array length: 78 id-mapped slots plus slot 0 for the root. It must stay one
     * greater than the highest slot number in the map, or a mapped view has nowhere to go.
     */
    public GroupDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings element is cast to the parent parameter type at the same position. A slot
     * holding a different view class fails with ClassCastException here, during construction.
     */
    private GroupDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked;
        // onFieldChange below matches this by ignoring every notification.
        super(bindingComponent, root, 0
            , (com.dalnevan.uae.view.VirginButton) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dalnevan.uae.view.VirginButton) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.dalnevan.uae.view.VirginButton) bindings[66]
            , (android.widget.ImageView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (com.dalnevan.uae.view.VirginButton) bindings[61]
            , (android.widget.ImageView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.dalnevan.uae.view.VirginButton) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.dalnevan.uae.view.VirginButton) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (com.dalnevan.uae.view.VirginButton) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (com.dalnevan.uae.view.VirginButton) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (com.dalnevan.uae.view.VirginButton) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.dalnevan.uae.view.VirginButton) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (android.widget.Button) bindings[6]
            , (com.dalnevan.uae.view.StatusBarSpacer) bindings[1]
            , (com.dalnevan.uae.view.TabsView) bindings[75]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.dalnevan.uae.view.VirginButton) bindings[74]
            , (com.dalnevan.uae.view.VirginButton) bindings[73]
            , (android.widget.ImageView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.TextView) bindings[72]
            );
        // Clears the tag that mapBindings used to recognise the root, so the tag does not stay on
        // the view after binding.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding on that view
        // can retrieve it later.
        setRootTag(root);
        // Java runs the dirtyFlags initializer when super returns, so this call comes after it.
        // The flag therefore ends at 1 rather than all ones, and a first executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
