/*
 * Fills the fields of SIMDetailsViewBinding for the view_sim_details layout, whose root is a
 * CardView. A static table gives thirty-two view ids the slots 1 to 32, and mapBindings collects
 * the views into a 33-slot array with the root at slot 0. The private constructor then casts each
 * slot to the type of the matching superclass parameter. There are no variables or observed
 * fields, so binding state is a single dirty flag: invalidateAll sets it and executeBindings
 * clears it without updating any view.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public class SIMDetailsViewBindingImpl extends SIMDetailsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here, not the superclass field order. A
        // new view needs its id added here, the count passed to mapBindings raised, and its cast
        // inserted at the right position in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 1);
        sViewsWithIds.put(R.id.iconImg, 2);
        sViewsWithIds.put(R.id.numberDisplayLayout, 3);
        sViewsWithIds.put(R.id.simNameLabel, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.simNumberLabel, 6);
        sViewsWithIds.put(R.id.menuButton, 7);
        sViewsWithIds.put(R.id.numberRenamingLayout, 8);
        sViewsWithIds.put(R.id.simNameEdit, 9);
        sViewsWithIds.put(R.id.saveNameButton, 10);
        sViewsWithIds.put(R.id.cancelNameButton, 11);
        sViewsWithIds.put(R.id.planDurationLabel, 12);
        sViewsWithIds.put(R.id.billingDescriptionLabel, 13);
        sViewsWithIds.put(R.id.planPriceLabel, 14);
        sViewsWithIds.put(R.id.planTotalPriceLabel, 15);
        sViewsWithIds.put(R.id.planDetailsLayout, 16);
        sViewsWithIds.put(R.id.dataPlanLayout, 17);
        sViewsWithIds.put(R.id.dataPlanTitleLabel, 18);
        sViewsWithIds.put(R.id.dataPlanValueLabel, 19);
        sViewsWithIds.put(R.id.localPlanLayout, 20);
        sViewsWithIds.put(R.id.localPlanTitleLabel, 21);
        sViewsWithIds.put(R.id.localPlanValueLabel, 22);
        sViewsWithIds.put(R.id.internationalPlanLayout, 23);
        sViewsWithIds.put(R.id.internationalPlanTitleLabel, 24);
        sViewsWithIds.put(R.id.internationalPlanValueLabel, 25);
        sViewsWithIds.put(R.id.planDetailsToggleButton, 26);
        sViewsWithIds.put(R.id.renewalLabel, 27);
        sViewsWithIds.put(R.id.loadingContainer, 28);
        sViewsWithIds.put(R.id.shimmeringPlanDurationLabel, 29);
        sViewsWithIds.put(R.id.shimmeringBillingDescriptionLabel, 30);
        sViewsWithIds.put(R.id.shimmeringPlanPriceLabel, 31);
        sViewsWithIds.put(R.id.shimeringPlanTotalPriceLabel, 32);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public SIMDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one root slot plus the 32 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SIMDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the indexes jump around.
        // billingDescriptionLabel comes first but sits in slot 13, and cancelNameButton comes
        // second with slot 11. A wrong index whose cast still matches, such as two TextView slots
        // swapped, compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.dalnevan.uae.view.PlanValueTextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.dalnevan.uae.view.PlanValueTextView) bindings[25]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.dalnevan.uae.view.PlanValueTextView) bindings[22]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the layout root. Its tag is cleared, and setRootTag then records this binding
        // on the root view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 1, the only bit this binding uses.
                // hasPendingBindings then reports true until executeBindings resets the flag to 0.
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
        // With no layout variables, every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change here ever leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
