/*
 * Binds a loyalty reward item: it shows a booster's icon, value text and price subtitle, and it
 * greys the item and hides the arrow when the balance is below the booster's total price. Each
 * setter stores its variable, sets a dirty bit and requests a rebind; executeBindings later reads
 * and clears the bits and recomputes only the views whose inputs changed. Clicks on the root pass
 * through a ClickHandler to handleClick, which reads the current fields and calls the listener
 * only if the balance covers the price. Dirty bits: 0x1 booster, 0x2 balance, 0x4 listener, 0x8
 * full invalidation.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

import listener.ClickHandler;

public class ListItemLoyaltyRewardsBindingImpl extends ListItemLoyaltyRewardsBinding implements ClickHandler.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: slot 5 holds linearLayout6 and
        // slot 6 holds openArrowIcon. They sit after the root (0) and the four tagged views (1 to
        // 4) in the 7-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.linearLayout6, 5);
        sViewsWithIds.put(R.ViewIds.openArrowIcon, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root only when bit 0x8 is set, so the
     * first binding pass installs it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemLoyaltyRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemLoyaltyRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameters: icon, linearLayout6,
        // arrowIcon, openArrowIcon, subtitleLabel, valueLabel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags once mapBindings has matched these views.
        this.arrowIcon.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleLabel.setTag(null);
        this.valueLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Forces a first pass, so the views reflect the initial null variables and the root gets
        // its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value of mDirtyFlags. Bit 0x8 alone is
                // enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (6 == variableId) {
            setBooster((com.dalnevan.uae.model.BoosterDetails) variable);
        }
        else if (2 == variableId) {
            setBalance((java.lang.Float) variable);
        }
        else if (7 == variableId) {
            setListener((com.dalnevan.uae.adapter.BoosterAdapter.BoosterClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable java.lang.Float Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // Balance is part of only the 0xb group, which covers colours and arrow visibility,
            // not the texts or the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBooster(@Nullable com.dalnevan.uae.model.BoosterDetails Booster) {
        this.mBooster = Booster;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dalnevan.uae.adapter.BoosterAdapter.BoosterClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new listener triggers a pass that changes
            // no view; handleClick reads mListener when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to watch, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter running
        // meanwhile land in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevan.uae.model.BoosterDetails booster = mBooster;
        java.lang.Float balance = mBalance;

        java.lang.String boosterGetValueFormatted = null;
        com.dalnevan.uae.model.enums.PlanType boosterGetType = null;
        boolean isDataType = false;
        android.graphics.drawable.Drawable iconBoosterDataIcon = null;
        java.lang.String boosterValueFormattedFixedValueFormattedmBoosterUnitFormattedLong = null;
        java.lang.String buildString = null;
        int arrowIconAndroidVisibilityOpenArrowIconAndroidVisibilityTotalPriceViewGONEAndroidSystemVISIBLE = 0;
        int subtitleLabelAndroidColorVALUEDARKGRAYValueLabelAndroidColorVALUEVERYLIGHTGRAY = 0;
        int valueLabelColor = 0;
        com.dalnevan.uae.model.Price price = null;
        java.lang.String pricetotalPriceFormatted = null;
        java.lang.String mSubtitleLabelAndroidStringS217LoyaltyRewardsListItemLabelSubtitleBoosterPricetotalPriceFormatted = null;
        float floatUnbox = 0.0f;
        boolean totalPriceMBalance8192 = false;
        java.lang.String stringBuild = null;

        // 0xb means the booster, the balance or everything changed, so the colours and visibility
        // that depend on affordability are recomputed.
        if ((dirtyFlags & 0xbL) != 0) {



                // 0x9 means the booster or everything changed; the plan type chooses both the icon
                // and the format of the value text.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (booster != null) {
                            // read booster.type
                            boosterGetType = booster.getType();
                        }
                        // A null booster leaves the type null, so isDataType is false and the
                        // calls icon and the long unit format are used.
                        isDataType = (boosterGetType) == (com.dalnevan.uae.model.enums.PlanType.DATA);
                    if((dirtyFlags & 0x9L) != 0) {
                        // These bits apply only to this pass: 0x80 selects the short unit text and
                        // 0x40 selects the spaced long unit text built below.
                        if(isDataType) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read isDataType ? @drawable/ic_loyalty_booster_data : @drawable/ic_loyalty_booster_calls
                    iconBoosterDataIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), isDataType ? R.drawable.ic_loyalty_booster_data : R.drawable.ic_loyalty_booster_calls);
                }

            // The price is read whenever 0xb matches, even when only the balance changed, because
            // the comparison below needs it.
            if (booster != null) {
                // read booster.price
                price = booster.getPrice();
            }
            // read safeUnbox(balance)
            floatUnbox = androidx.databinding.ViewDataBinding.safeUnbox(balance);

            if ((dirtyFlags & 0x9L) != 0) {

                    // A null price leaves the formatted total null, and that null is passed as the
                    // format argument.
                    if (price != null) {
                        // read price.totalPriceFormatted
                        pricetotalPriceFormatted = price.getTotalPriceFormatted();
                    }
                    // read String.format(subtitleLabel.getResources().getString(R.string.s2_17_loyalty_RewardsList_Item_Label_Subtitle), price.totalPriceFormatted)
                    mSubtitleLabelAndroidStringS217LoyaltyRewardsListItemLabelSubtitleBoosterPricetotalPriceFormatted = java.lang.String.format(subtitleLabel.getResources().getString(R.string.s2_17_loyalty_RewardsList_Item_Label_Subtitle), pricetotalPriceFormatted);
            }
            // read safeUnbox(balance) < (price != null ? price.totalPrice : 0.0f)
            totalPriceMBalance8192 = (floatUnbox) < ((price != null) ? (price.getTotalPrice()) : (0.0f));





                // Example: a balance of 10.0 against a total price of 15.0 gives true, so the
                // arrow is hidden and both labels turn VERY_LIGHT_GRAY. A null balance counts as 0
                // and a missing price as 0, so 0 < 0 is false and an item without a price shows as
                // affordable.
                if (totalPriceMBalance8192) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(totalPriceMBalance8192) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read totalPriceMBalance8192 ? @color/VERY_LIGHT_GRAY : @color/GRAY
                subtitleLabelAndroidColorVALUEDARKGRAYValueLabelAndroidColorVALUEVERYLIGHTGRAY = totalPriceMBalance8192 ? getColorFromResource(subtitleLabel, R.color.VERY_LIGHT_GRAY) : getColorFromResource(subtitleLabel, R.color.GRAY);
                // read totalPriceMBalance8192 ? View.GONE : View.VISIBLE
                arrowIconAndroidVisibilityOpenArrowIconAndroidVisibilityTotalPriceViewGONEAndroidSystemVISIBLE = totalPriceMBalance8192 ? View.GONE : View.VISIBLE;
                // read totalPriceMBalance8192 ? @color/VERY_LIGHT_GRAY : @color/DARK_GRAY
                valueLabelColor = totalPriceMBalance8192 ? getColorFromResource(valueLabel, R.color.VERY_LIGHT_GRAY) : getColorFromResource(valueLabel, R.color.DARK_GRAY);
        }
        // 0xc0 means one of the two value formats was selected above; both need the formatted
        // value, so it is read here once.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (booster != null) {
                    // read booster.valueFormatted
                    boosterGetValueFormatted = booster.getValueFormatted();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // read booster.valueFormatted + " "
                    boosterValueFormattedFixedValueFormattedmBoosterUnitFormattedLong = boosterGetValueFormatted + " ";
                }
        }
        // For data plans the unit follows the value with no space; for example, value "5" and unit
        // "GB" give "5GB".
        if ((dirtyFlags & 0x80L) != 0) {
            // read booster.valueFormatted + (booster != null ? booster.getUnitFormatted() : null)
            buildString = boosterGetValueFormatted + (booster != null ? booster.getUnitFormatted() : null);
        }
        // Otherwise a space separates the value from the long unit; for example, "100" and
        // "Minutes" give "100 Minutes". A null booster gives "null null".
        if ((dirtyFlags & 0x40L) != 0) {
            // read boosterValueFormattedFixedValueFormattedmBoosterUnitFormattedLong + (booster != null ? booster.getUnitFormattedLong() : null)
            stringBuild = boosterValueFormattedFixedValueFormattedmBoosterUnitFormattedLong + (booster != null ? booster.getUnitFormattedLong() : null);
        }

        // The icon, subtitle and value text change only with the booster or a full invalidation,
        // so a pass that only changes the balance skips them.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconBoosterDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, mSubtitleLabelAndroidStringS217LoyaltyRewardsListItemLabelSubtitleBoosterPricetotalPriceFormatted);
            // isDataType picks whichever of the two strings was built; the other one stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, isDataType ? buildString : stringBuild);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.arrowIcon.setVisibility(arrowIconAndroidVisibilityOpenArrowIconAndroidVisibilityTotalPriceViewGONEAndroidSystemVISIBLE);
            this.subtitleLabel.setTextColor(subtitleLabelAndroidColorVALUEDARKGRAYValueLabelAndroidColorVALUEVERYLIGHTGRAY);
            this.valueLabel.setTextColor(valueLabelColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full invalidation; the listener keeps working because it reads the
            // bound fields at click time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // balance
        java.lang.Float balance = mBalance;
        // booster
        com.dalnevan.uae.model.BoosterDetails booster = mBooster;
        // listener
        com.dalnevan.uae.adapter.BoosterAdapter.BoosterClickListener listener = mListener;
        // total price
        float totalPrice = 0.0f;
        // booster price
        com.dalnevan.uae.model.Price boosterPrice = null;
        // booster != null
        boolean boosterJavaLangObjectNull = false;
        // booster.price != null
        boolean pricenull = false;
        // balance >= total price
        boolean totalPriceBalance = false;



        // onBoosterItemClick fires only when booster and price exist, balance is at least the
        // total price, and a listener is set. Otherwise the click does nothing.
        boosterJavaLangObjectNull = (booster) != (null);
        // The click checks affordability again from the current fields, using the same rule that
        // greys the item. For example, a balance of 20 against a total price of 15 calls
        // onBoosterItemClick and a balance of 10 does not; equal values count as affordable.
        if (boosterJavaLangObjectNull) {
            // read booster.price
            boosterPrice = booster.getPrice();
            pricenull = (boosterPrice) != (null);
            if (pricenull) {
                // read booster.price.totalPrice
                totalPrice = boosterPrice.getTotalPrice();
                // A null balance unboxes to 0, so it passes only when the total price is 0 or
                // less.
                totalPriceBalance = androidx.databinding.ViewDataBinding.safeUnbox(balance) >= totalPrice;
                if (totalPriceBalance) {
                    if (listener != null) {
                        listener.onBoosterItemClick(booster);
                    }
                }
            }
        }
    }
}
