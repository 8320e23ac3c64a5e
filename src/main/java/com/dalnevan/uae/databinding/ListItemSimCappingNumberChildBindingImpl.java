/*
 * Binds one selectable child row for a mobile number: the details, mobileNumber and selected
 * variables drive the check box, email, product, status, icon and number views. The setters for
 * these three variables record a dirty bit each and request a rebind. executeBindings snapshots
 * and clears the bits, computes the view values, and then writes each group of views only when its
 * mask matches. Inside that pass it ORs extra bits into its local copy, so a decision made in one
 * step, such as whether selection mode is on, gates the steps that follow. The adapter setter only
 * stores its value.
 */
package com.dalnevan.uae.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.SimCappingAdapter;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public class ListItemSimCappingNumberChildBindingImpl extends ListItemSimCappingNumberChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views carry ids, not binding tags, and take slots 8 to 10 of the 11-slot
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.indicatorColumn, 8);
        sViewsWithIds.put(R.id.rootView, 9);
        sViewsWithIds.put(R.id.constraintLayout6, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemSimCappingNumberChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemSimCappingNumberChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots cast here must line up with the parent constructor's parameter order;
        // indices 0 to 7 come from binding tags in the layout.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            );
        this.checkBox.setTag(null);
        this.emailText.setTag(null);
        this.indicatorFrame.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberText.setTag(null);
        this.productText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit (0x10), which every mask in executeBindings includes, so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // The ids are the same ones each setter passes to notifyPropertyChanged; unknown ids
        // return false.
        if (6 == variableId) {
            setDetails((SIMsCappingDetails.Details) variable);
        }
        else if (9 == variableId) {
            setMobileNumber((MobileNumber) variable);
        }
        else if (8 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (1 == variableId) {
            setAdapter((SimCappingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable SIMsCappingDetails.Details Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMobileNumber(@Nullable MobileNumber mobileNumber) {
        this.mMobileNumber = mobileNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the adapter: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setAdapter(@Nullable SimCappingAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter racing with this pass re-marks its
            // bit for the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SIMsCappingDetails.Details details = mDetails;
        MobileNumber mobileNumber = mMobileNumber;
        Boolean selected = mSelected;
        int checkBoxVisibility = View.VISIBLE;
        int statusTextColor;
        int detailsTypeImgRes;
        String detailsName;
        String statusTextString;
        String mobileNumberShortNumberWithSpacing;
        String detailsEmail;
        Drawable statusTextDrawable;
        String detailsProduct;
        boolean detailsSelected;

        // Mask 0x13 covers details, mobileNumber and invalidate-all; the values computed here feed
        // the 0x11 and 0x13 view writes at the end.
        if ((dirtyFlags & 0x13L) != 0) {
            // Details-derived values are recomputed only when details changed or everything is
            // invalid; a change to mobileNumber alone skips them.
            long detailsDirtyFlags = dirtyFlags & 0x11L;
            if (detailsDirtyFlags != 0) {
                SIMsCappingDetails.Details.DetailsType detailsType;
                if (details != null) {
                    // read details.product
                    detailsProduct = details.getProduct();
                    // read details.selected
                    detailsSelected = details.getSelected();
                    // read details.type
                    detailsType = details.getType();
                    // read details.email
                    detailsEmail = details.getEmail();
                } else {
                    detailsProduct = null;
                    detailsType = null;
                    detailsEmail = null;
                    // With null details the row shows as not kept: the check box is unchecked and
                    // the status uses the terminated label, warning drawable and red colour.
                    detailsSelected = false;
                }
                if (detailsDirtyFlags != 0) {
                    if (detailsSelected) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // kept numbers show a green check, terminated ones a red warning
                statusTextDrawable = detailsSelected
                        ? AppCompatResources.getDrawable(statusText.getContext(), R.drawable.ic_green_circle_with_check)
                        : AppCompatResources.getDrawable(statusText.getContext(), R.drawable.ic_warning_triangle_small_red);
                statusTextString = statusText.getResources()
                        .getString(detailsSelected ? R.string.s18_17_2_SIMLimit_Selection_VMCell_Label_Kept
                        : R.string.s18_17_2_SIMLimit_Selection_VMCell_Label_Terminated);
                // The status text, drawable and colour all switch on the same flag, so they always
                // agree for a row.
                statusTextColor = getColorFromResource(statusText, detailsSelected ? R.color.MID_GREEN : R.color.RED);
                // A missing type yields image resource 0.
                detailsTypeImgRes = detailsType != null ? detailsType.getImgRes() : 0;
            } else {
                statusTextDrawable = null;
                statusTextString = null;
                detailsProduct = null;
                detailsEmail = null;
                statusTextColor = 0;
                detailsTypeImgRes = 0;
                detailsSelected = false;
            }
            // read details.name
            detailsName = details != null ? details.getName() : null;
            // read mobileNumber.shortNumberWithSpacing
            mobileNumberShortNumberWithSpacing = mobileNumber != null ? mobileNumber.getShortNumberWithSpacing() : null;
        } else {
            mobileNumberShortNumberWithSpacing = null;
            detailsProduct = null;
            statusTextDrawable = null;
            detailsName = null;
            statusTextString = null;
            detailsEmail = null;
            statusTextColor = 0;
            detailsTypeImgRes = 0;
            detailsSelected = false;
        }

        // Mask 0x15 is details, selected or invalidate-all, the inputs of the dimming decision.
        long selectedDirtyFlags = dirtyFlags & 0x15L;
        boolean safeUnboxSelected;
        if (selectedDirtyFlags != 0) {
            // read safeUnbox(selected)
            safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0) {
                // Bit 0x100 records that selection mode is on, and it gates the block below.
                if (safeUnboxSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            safeUnboxSelected = false;
        }

        boolean dimmed;
        if ((dirtyFlags & 0x100L) != 0) {
            // If only selected changed (0x4), the details block above was skipped and
            // detailsSelected fell back to false, so the flag is read again here from details.
            if (details != null) {
                detailsSelected = details.getSelected();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (detailsSelected) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L;
                }
            }
            // For example, selection mode on with details.selected false gives dimmed true, and
            // with details.selected true gives dimmed false.
            dimmed = !detailsSelected;
        } else {
            dimmed = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x15L;
        float alpha;
        if (visibilityDirtyFlags != 0) {
            // an unselected row is dimmed and its check box hidden only in selection mode
            if (!safeUnboxSelected) {
                // When selected is null or false, safeUnbox gives false, so the row is never
                // dimmed outside selection mode.
                dimmed = false;
            }
            if (visibilityDirtyFlags != 0) {
                if (dimmed) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L;
                }
            }
            // A dimmed row hides its check box with GONE, which also frees its space, and draws
            // its email, indicator, icon and number at 0.3 alpha; other rows keep the check box
            // visible at full alpha.
            if (dimmed) {
                checkBoxVisibility = View.GONE;
            }
            if (dimmed) {
                alpha = 0.3f;
            } else {
                alpha = 1.0f;
            }
        } else {
            alpha = 0.0f;
        }

        // The check state, texts, icon and status styling depend only on details, so a change to
        // selected alone does not rewrite them.
        if ((dirtyFlags & 0x11L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, detailsSelected);
            TextViewBindingAdapter.setText(this.emailText, detailsEmail);
            this.icon.setImageResource(detailsTypeImgRes);
            TextViewBindingAdapter.setText(this.productText, detailsProduct);
            TextViewBindingAdapter.setDrawableLeft(this.statusText, statusTextDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            this.statusText.setTextColor(statusTextColor);
        }
        // The visibility and alpha are rewritten whenever details or selected changes, because
        // dimming needs both.
        if ((dirtyFlags & 0x15L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            // View.setAlpha exists only from API level 11, so older builds skip the alpha writes.
            if (getBuildSdkInt() >= 11) {

                this.emailText.setAlpha(alpha);
                this.indicatorFrame.setAlpha(alpha);
                this.icon.setAlpha(alpha);
                this.numberText.setAlpha(alpha);
            }
        }
        // The number view combines the number and the name, so it refreshes when either variable
        // changes.
        if ((dirtyFlags & 0x13L) != 0) {
            SimCappingAdapter.setNumberAndName(this.numberText, mobileNumberShortNumberWithSpacing, detailsName);
        }
    }
	/* flag mapping
        0x1L: details
        0x2L: mobileNumber
        0x4L: selected
        0x10L: invalidate all
    */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
