/*
 * Implements the parent capping row: an icon, a number-and-name label, email, product, a check
 * box, and a status drawn from the Kept or Terminated string. The row is dimmed when selected is
 * true but the details' own selected flag is false. Setters store details, mobile number or
 * selected, set a dirty bit and request a rebind. executeBindings takes the bits, computes values
 * in stages gated by masks, and writes each group of views only when its inputs changed.
 * invalidateAll, the setters and those masks share one bit layout.
 */
package com.dalnevan.uae.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.SimCappingAdapter;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public class ListItemSimCappingNumberParentBindingImpl extends ListItemSimCappingNumberParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only constraintLayout6 is located by id, into slot 8; mapBindings fills slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.constraintLayout6, 8);
    }

    @NonNull
    private final CardView rootLayout;

    /**
     * Collects nine views: root card 0, icon 1, number-and-name label 2, email 3, indicator 4,
     * product 5, status 6, check box 7, inner layout 8. The private constructor depends on this
     * order.
     */
    public ListItemSimCappingNumberParentBindingImpl(@Nullable DataBindingComponent this_dataBinding, @NonNull View root) {
        this(this_dataBinding, root, mapBindings(this_dataBinding, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemSimCappingNumberParentBindingImpl(DataBindingComponent this_dataBinding, View root, Object[] this_bindings) {
        super(this_dataBinding, root,  0
                , (AppCompatCheckBox) this_bindings[7]
                , (ConstraintLayout) this_bindings[8]
                , (TextView) this_bindings[3]
                , (FrameLayout) this_bindings[4]
                , (ImageView) this_bindings[1]
                , (TextView) this_bindings[2]
                , (TextView) this_bindings[5]
                , (TextView) this_bindings[6]
                );
        this.checkBox.setTag(null);
        this.emailLabel.setTag(null);
        this.indicator.setTag(null);
        this.iconImg.setTag(null);
        this.rootLayout = (CardView) this_bindings[0];
        this.rootLayout.setTag(null);
        this.numberAndNameLabel.setTag(null);
        this.productLabel.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(root);
        // Starts the first full bind; without it the row shows layout defaults until a setter
        // runs.
        invalidateAll();
    }
    /**
     * Sets only bit 0x8, which every write mask (0x9, 0xb, 0xd) includes, so the next pass
     * rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this_mDirtyFlags = (long) 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this_mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable ids 6, 9 and 8 to details, mobile number and selected. Any other id changes
     * nothing and returns false, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetails((SIMsCappingDetails.Details) variable);
        }
        else if (9 == variableId) {
            setMobileNumber((MobileNumber) variable);
        }
        else if (8 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters set bits 0x1 for details, 0x2 for mobile number and 0x4 for selected. Each bit
     * is set under the lock before requestRebind, so the scheduled pass picks it up.
     */
    @Override
    public void setDetails(@Nullable SIMsCappingDetails.Details Details) {
        this.details = Details;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMobileNumber(@Nullable MobileNumber MobileNumber) {
        this.mobileNumber = MobileNumber;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Details drive the check state, the texts, and the status icon and colour. Selected combined
     * with details.getSelected() drives dimming. Number and name feed the combined label.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock lets updates made during this pass queue the next one.
        synchronized(this) {
            dirtyFlags = this_mDirtyFlags;
            this_mDirtyFlags = 0;
        }
        SIMsCappingDetails.Details details = this.details;
        MobileNumber mobileNumber = this.mobileNumber;
        Boolean selected = this.selected;
        int checkBoxVisibility = 0;
        int statusColor;
        int detailsTypeImgRes;
        String detailsName;
        String statusText;
        String mobileNumberShortNumberWithSpacing;
        String detailsEmail;
        Drawable statusDrawable;
        String detailsProduct;
        boolean detailsSelected;
        // Runs when details, mobile number or a full bind is pending. Details-derived values are
        // computed only under 0x9, the same mask under which they are written.
        if ((dirtyFlags & 0xbL) != 0L) {
            long detailsDirtyFlags = dirtyFlags & 9L;
            if (detailsDirtyFlags != 0L) {
                SIMsCappingDetails.Details.DetailsType detailsType;
                // A null details yields null texts, an unchecked box and icon resource 0.
                if (details != null) {
                    detailsProduct = details.getProduct();
                    detailsSelected = details.getSelected();
                    detailsType = details.getType();
                    detailsEmail = details.getEmail();
                } else {
                    detailsProduct = null;
                    detailsType = null;
                    detailsEmail = null;
                    detailsSelected = false;
                }
                if (detailsDirtyFlags != 0L) {
                    if (detailsSelected) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L;
                    }
                }
                // Example: getSelected() true gives the green check drawable, the Kept text and
                // MID_GREEN. False, or null details, gives the red warning triangle, the
                // Terminated text and RED.
                statusDrawable = detailsSelected
                        ? AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.ic_green_circle_with_check)
                        : AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.ic_warning_triangle_small_red);
                statusText = statusLabel.getResources()
                        .getString(detailsSelected ? R.string.s18_17_2_SIMLimit_Selection_VMCell_Label_Kept
                        : R.string.s18_17_2_SIMLimit_Selection_VMCell_Label_Terminated);
                statusColor = ViewDataBinding.getColorFromResource(statusLabel, detailsSelected ? R.color.MID_GREEN : R.color.RED);
                detailsTypeImgRes = detailsType != null ? detailsType.getImgRes() : 0;
            } else {
                statusDrawable = null;
                statusText = null;
                detailsProduct = null;
                detailsEmail = null;
                statusColor = 0;
                detailsTypeImgRes = 0;
                detailsSelected = false;
            }
            detailsName = details != null ? details.getName() : null;
            mobileNumberShortNumberWithSpacing = mobileNumber != null ? mobileNumber.getShortNumberWithSpacing() : null;
        } else {
            mobileNumberShortNumberWithSpacing = null;
            detailsProduct = null;
            statusDrawable = null;
            detailsName = null;
            statusText = null;
            detailsEmail = null;
            statusColor = 0;
            detailsTypeImgRes = 0;
            detailsSelected = false;
        }
        // 0xd covers details, selected and the full bind, and a null selected unboxes to false.
        // True sets 0x80 so the next block consults the details' own selected flag.
        long selectedDirtyFlags = dirtyFlags & 0xdL;
        boolean selectedValue;
        if (selectedDirtyFlags != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            selectedValue = false;
        }
        boolean dimmed;
        // getSelected() is re-read because the details block is skipped when only selected
        // changed. A null details leaves detailsSelected false, so it also counts as a dimming
        // candidate.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (details != null) {
                detailsSelected = details.getSelected();
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (detailsSelected) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L;
                }
            }
            dimmed = !detailsSelected;
        } else {
            dimmed = false;
        }
        // Items marked as selected but not kept are dimmed and lose their check box
        long alphaDirtyFlags = dirtyFlags & 0xdL;
        float alpha;
        if (alphaDirtyFlags != 0L) {
            // Example: selected=true with getSelected() false gives alpha 0.3 and a gone check box
            // (8). selected=true with getSelected() true, or selected false or null, gives alpha
            // 1.0 and a visible box (0).
            if (!selectedValue) {
                dimmed = false;
            }
            if (alphaDirtyFlags != 0L) {
                if (dimmed) {
                    dirtyFlags = dirtyFlags | 0x20L | 512L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 256L;
                }
            }
            if (dimmed) {
                checkBoxVisibility = 8;
            }
            if (dimmed) {
                alpha = 0.3F;
            } else {
                alpha = 1.0F;
            }
        } else {
            // This 0.0 is never applied, since alpha is written only under the same 0xd test.
            alpha = 0.0F;
        }
        // Details-dependent views are written only when details changed or on a full bind.
        if ((dirtyFlags & 0x9) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, detailsSelected);
            TextViewBindingAdapter.setText(this.emailLabel, detailsEmail);
            this.iconImg.setImageResource(detailsTypeImgRes);
            TextViewBindingAdapter.setText(this.productLabel, detailsProduct);
            TextViewBindingAdapter.setDrawableLeft(this.statusLabel, statusDrawable);
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
            this.statusLabel.setTextColor(statusColor);
        }
        // Visibility and alpha are written together, and the alpha calls run only on SDK 11 or
        // higher. productLabel and statusLabel keep full opacity.
        if ((dirtyFlags & 0xd) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            if(getBuildSdkInt() >= 11) {

                    this.emailLabel.setAlpha(alpha);
                    this.indicator.setAlpha(alpha);
                    this.iconImg.setAlpha(alpha);
                    this.numberAndNameLabel.setAlpha(alpha);
            }
        }
        // Number and name are passed together to SimCappingAdapter.setNumberAndName whenever
        // either input or a full bind is pending.
        if ((dirtyFlags & 0xb) != 0) {
            SimCappingAdapter.setNumberAndName(this.numberAndNameLabel, mobileNumberShortNumberWithSpacing, detailsName);
        }
    }
    // dirty flag
    private  long this_mDirtyFlags = 0xffffffffffffffffL;
}
