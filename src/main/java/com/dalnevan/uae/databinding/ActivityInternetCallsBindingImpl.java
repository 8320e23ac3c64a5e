/*
 * Supplies the concrete binding for activity_internet_calls. A static table maps thirty view ids
 * to slots 1 to 30; mapBindings fills a 31-slot array from the root's tree, slot 0 being the
 * outermost layout, and the private constructor casts each slot to the type the parent constructor
 * expects. The layout has no variables or observed fields, so the binding work reduces to
 * dirty-flag bookkeeping: invalidateAll sets a flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.dalnevan.uae.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;

public class ActivityInternetCallsBindingImpl extends ActivityInternetCallsBinding {

    /**
     * Null because no included layouts need their own bindings, so mapBindings resolves only plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Key is a view id, value the array slot it fills; numbering starts at 1 because slot 0
        // holds the layout's top view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.root_view, 1);
        sViewsWithIds.put(R.ViewIds.backgroundImage, 2);
        sViewsWithIds.put(R.ViewIds.status_spacer, 3);
        sViewsWithIds.put(R.ViewIds.toolbar_actionbar, 4);
        sViewsWithIds.put(R.ViewIds.titleLabel, 5);
        sViewsWithIds.put(R.ViewIds.descLabel, 6);
        sViewsWithIds.put(R.ViewIds.planTitleLabel, 7);
        sViewsWithIds.put(R.ViewIds.planOriginalPriceLabel, 8);
        sViewsWithIds.put(R.ViewIds.planDescLabel, 9);
        sViewsWithIds.put(R.ViewIds.view4, 10);
        sViewsWithIds.put(R.ViewIds.textView37, 11);
        sViewsWithIds.put(R.ViewIds.container_supported_apps, 12);
        sViewsWithIds.put(R.ViewIds.bubbleView, 13);
        sViewsWithIds.put(R.ViewIds.infoIcon, 14);
        sViewsWithIds.put(R.ViewIds.infoPopupLabel, 15);
        sViewsWithIds.put(R.ViewIds.bottomContainer, 16);
        sViewsWithIds.put(R.ViewIds.btn_confirm, 17);
        sViewsWithIds.put(R.ViewIds.view_payment, 18);
        sViewsWithIds.put(R.ViewIds.container_congratulation, 19);
        sViewsWithIds.put(R.ViewIds.subscribeLottieAnimationView, 20);
        sViewsWithIds.put(R.ViewIds.confirmationDescLabel, 21);
        // The id InfoBulbicon lands in slot 22, which the constructor passes first, as
        // infoBulbIcon.
        sViewsWithIds.put(R.ViewIds.InfoBulbicon, 22);
        sViewsWithIds.put(R.ViewIds.infoLabel, 23);
        sViewsWithIds.put(R.ViewIds.container_voip_icons, 24);
        sViewsWithIds.put(R.ViewIds.subscribeConfirmationButton, 25);
        sViewsWithIds.put(R.ViewIds.container_unsubscribe, 26);
        sViewsWithIds.put(R.ViewIds.unsubscribeLottieAnimationView, 27);
        sViewsWithIds.put(R.ViewIds.unsubscribeSubtitleLabel, 28);
        // The id unsubscribeDescLabe fills slot 29, which becomes the unsubscribeDescLabel field.
        sViewsWithIds.put(R.ViewIds.unsubscribeDescLabe, 29);
        sViewsWithIds.put(R.ViewIds.unsubscribeConfirmationButton, 30);
    }
    /**
     * Slot 0, the outermost RelativeLayout; distinct from the rootView field, which comes from
     * slot 1 and the root_view id.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityInternetCallsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the thirty mapped views plus slot 0; mapBindings must finish before the
        // private constructor can cast its results.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityInternetCallsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in the layout is observed; arguments follow the parent
        // constructor's parameter order, not slot order, so slot 22 comes first and slot 2 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.nex3z.flowlayout.FlowLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.nex3z.flowlayout.FlowLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.dalnevan.uae.view.DiagonalStrikethroughTextView) bindings[8]
            , (com.dalnevan.uae.view.PriceTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalnevan.uae.view.StatusBarSpacer) bindings[3]
            , (android.widget.Button) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[10]
            , (com.dalnevan.uae.view.VirginPaymentView) bindings[18]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the top view once slots are assigned; setRootTag then associates this
        // binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending pass so executeBindings runs at least once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or fields need flags of their own; the
                // lock pairs with the read and clear below.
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
        // Accepts any id and returns true without storing anything, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply; zeroing the flags is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value does not last: field initializers run after super returns, and the
     * constructor then calls invalidateAll, which sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
