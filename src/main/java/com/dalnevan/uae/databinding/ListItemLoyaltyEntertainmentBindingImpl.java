/*
 * Implements the entertainment row: each variable setter records a bit in mDirtyFlags and asks for
 * a rebind, and executeBindings later reads and clears those bits to update only the views whose
 * inputs changed. An item counts as locked when its original price is above the price limit, which
 * greys out both labels and shows the status icon. The row's root view forwards clicks through a
 * ClickHandler to handleClick, which passes on only items that are not locked. The constructor
 * maps the views and calls invalidateAll, so the first pass sets everything, including the click
 * listener.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.EntertainmentAdapter;
import com.dalnevan.uae.model.EntertainmentDetails;

import listener.ClickHandler;

public class ListItemLoyaltyEntertainmentBindingImpl extends ListItemLoyaltyEntertainmentBinding implements ClickHandler.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * filling slots 4 to 6 after the tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 entertainment, 0x2 priceLimit, 0x4 itemListener, 0x8 full invalidation; higher
     * bits are set inside executeBindings to record which branch applied. Starting at -1 marks
     * every bit dirty.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.ViewIds.icon, 4);
        sViewsWithIds.put(R.ViewIds.linearLayout6, 5);
        sViewsWithIds.put(R.ViewIds.openArrowIcon, 6);
    }

    public ListItemLoyaltyEntertainmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root, and the private constructor casts those
        // slots to the view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the current variables at click time, so a new listener or limit applies without
        // waiting for a rebind.
        EntertainmentDetails.Entertainment entertainment = mEntertainment;
        Float priceLimit = mPriceLimit;
        EntertainmentAdapter.EntertainmentClickListener itemListener = mItemListener;
        // A null entertainment or price details ignores the click.
        if (entertainment != null) {
            EntertainmentDetails.Entertainment.PriceDetails priceDetails = entertainment.getPriceDetails();
            if (priceDetails != null) {
                double originalPrice = priceDetails.getOriginalPrice();
                // only items within the price limit react to clicks
                if (ViewDataBinding.safeUnbox(priceLimit) >= originalPrice && itemListener != null) {
                    itemListener.onEntertainmentItemClick(entertainment);
                }
            }
        }
    }

    @Override
    public void setPriceLimit(@Nullable Float priceLimit) {
        this.mPriceLimit = priceLimit;
        synchronized (this) {
            // Guarded by this binding's lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEntertainment(@Nullable EntertainmentDetails.Entertainment entertainment) {
        this.mEntertainment = entertainment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the flags at once means a setter that runs during the
            // pass sets fresh bits and triggers a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EntertainmentDetails.Entertainment entertainment = mEntertainment;
        Float priceLimit = mPriceLimit;
        double originalPrice = 0.0;
        int nameColor;
        int priceColor;
        int statusVisibility;
        String entertainmentName;
        boolean priceIsFree;
        // 0xb covers entertainment, priceLimit and full invalidation, the inputs that affect lock
        // state and colours; a change to itemListener alone (0x4) leaves every view as it is.
        if ((dirtyFlags & 0xbL) != 0L) {
            EntertainmentDetails.Entertainment.PriceDetails priceDetails;
            if (entertainment != null) {
                priceDetails = entertainment.getPriceDetails();
            } else {
                priceDetails = null;
            }
            // safeUnbox turns a null limit into 0, so with no limit set any item with a positive
            // price is locked.
            float priceLimitValue = ViewDataBinding.safeUnbox(priceLimit);
            if (priceDetails != null) {
                originalPrice = priceDetails.getOriginalPrice();
            } else {
                originalPrice = 0.0;
            }
            // 0x9 means the entertainment changed or everything was invalidated; only then are the
            // free flag and the label texts worked out again.
            long entertainmentDirty = dirtyFlags & 0x9L;
            if (entertainmentDirty != 0L) {
                // Free means an original price of exactly 0.0, which sets 0x20; any other price
                // sets 0x10, and that bit alone decides below whether the price string gets
                // formatted.
                priceIsFree = originalPrice == 0.0;
                if (entertainmentDirty != 0L) {
                    if (priceIsFree) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                priceIsFree = false;
            }
            // an item priced above the limit is shown as locked
            boolean locked = priceLimitValue < originalPrice;
            if ((dirtyFlags & 0xbL) != 0L) {
                if (locked) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
            }
            // Example: limit 50 and price 80 give locked, so both labels take VERY_LIGHT_GRAY and
            // the status icon is VISIBLE; price 30 gives DARK_GRAY for the name, GRAY for the
            // price, and GONE.
            nameColor = locked ? ViewDataBinding.getColorFromResource(nameLabel, R.color.VERY_LIGHT_GRAY)
                    : ViewDataBinding.getColorFromResource(nameLabel, R.color.DARK_GRAY);
            priceColor = locked ? ViewDataBinding.getColorFromResource(priceLabel, R.color.VERY_LIGHT_GRAY)
                    : ViewDataBinding.getColorFromResource(priceLabel, R.color.GRAY);
            statusVisibility = locked ? View.VISIBLE : View.GONE;
            // The name is read only on an entertainment change or full invalidation; otherwise it
            // stays null and is not applied, because the text step below checks the same bits.
            if ((dirtyFlags & 0x9L) != 0L && entertainment != null) {
                entertainmentName = entertainment.getName();
            } else {
                entertainmentName = null;
            }
        } else {
            entertainmentName = null;
            statusVisibility = 0;
            priceColor = 0;
            nameColor = 0;
            priceIsFree = false;
        }
        // Formats the price with the row's subtitle string, for example an original price of 25.0
        // fed to its format pattern; skipped for free items so no string is built needlessly.
        String formattedPrice = (dirtyFlags & 0x10L) != 0L
                ? String.format(priceLabel.getResources()
                .getString(R.string.s2_17_loyalty_EntertainmentList_Item_Label_Subtitle_Price), Double.valueOf(originalPrice))
                : null;
        long textDirty = dirtyFlags & 0x9L;
        // A free item shows the separate free string instead of a formatted price.
        String priceText = textDirty != 0L
                ? priceIsFree
                ? priceLabel.getResources().getString(R.string.s2_17_loyalty_EntertainmentList_Item_Label_Subtitle_Free) : formattedPrice
                : null;
        // Lock-dependent styling is applied whenever the entertainment, limit or full state was
        // dirty.
        if ((0xbL & dirtyFlags) != 0L) {
            this.statusIcon.setVisibility(statusVisibility);
            this.priceLabel.setTextColor(priceColor);
            this.nameLabel.setTextColor(nameColor);
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers, because handleClick reads the variables itself.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
            TextViewBindingAdapter.setText(this.nameLabel, entertainmentName);
        }
    }

    @Override
    public void setItemListener(@Nullable EntertainmentAdapter.EntertainmentClickListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // Only the flag is recorded; handleClick picks up the new listener on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit, including the itemListener bit, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit, which executeBindings treats as a
            // change to every input.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields to watch, matching the local field count of 0
        // passed to the base class.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable ids 6, 2 and 7 match the ids each setter passes to notifyPropertyChanged;
        // any other id returns false to report that this layout has no such variable.
        if (6 == variableId) {
            setEntertainment((EntertainmentDetails.Entertainment) variable);
        } else if (2 == variableId) {
            setPriceLimit((Float) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setItemListener((EntertainmentAdapter.EntertainmentClickListener) variable);
        }
        return true;
    }

    private ListItemLoyaltyEntertainmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold the tagged name label, price label and status icon, and slots 4 to 6
        // the views listed in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that data binding used to find these views, leaving them free for other
        // uses.
        this.statusIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceLabel.setTag(null);
        this.nameLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty and requests the first pass, which applies texts, colours and the
        // click listener.
        invalidateAll();
    }
}
