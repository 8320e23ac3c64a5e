/*
 * Binds one capping list row to four inputs (details, enabled, mobile number, selected) and pushes
 * them into a check box and two text views. Each setter stores its value, ORs its own dirty bit
 * into the flags under the object's lock, notifies the property id and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step. It derives text and
 * visibility only for the inputs that changed and writes only to the views those inputs feed.
 * invalidateAll, the setters and the masks in executeBindings share one bit layout, so a change to
 * one must be matched in the others.
 */
package com.dalnevan.uae.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.SIMsCappingDetails;

public class ListItemSimCappingNumberDuBindingImpl extends ListItemSimCappingNumberDuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only imageView20 is located by resource id, into slot 4 of the bindings array; mapBindings
     * fills the other slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.imageView20, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Collects five views into an array (root 0, primary text 1, secondary text 2, check box 3,
     * image 4); the private constructor relies on exactly this slot order.
     */
    public ListItemSimCappingNumberDuBindingImpl(@Nullable DataBindingComponent this_dataBinding, @NonNull View root) {
        this(this_dataBinding, root, mapBindings(this_dataBinding, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemSimCappingNumberDuBindingImpl(DataBindingComponent this_dataBinding, View root, Object[] this_bindings) {
        super(this_dataBinding, root,  0
                , (AppCompatCheckBox) this_bindings[3]
                , (ImageView) this_bindings[4]
                , (TextView) this_bindings[1]
                , (TextView) this_bindings[2]
                );
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) this_bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some setter is called.
        invalidateAll();
    }
    /**
     * Replaces rather than ORs the flags with bit 0x10. Every mask executeBindings tests (0x11,
     * 0x13, 0x14, 0x1b) contains 0x10, so each view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this_mDirtyFlags = (long) 0x10;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters and executeBindings use, so a bit set on
     * another thread is seen.
     */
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
     * Routes a variable id to its typed setter: 6 details, 5 enabled, 9 mobile number, 8 selected.
     * An unknown id changes nothing and returns false. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetails((SIMsCappingDetails.Details) variable);
        }
        else if (5 == variableId) {
            setEnabled((Boolean) variable);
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
     * Each setter follows the same order: store the value, set its bit under the lock (details
     * 0x1, enabled 0x2, mobile number 0x4, selected 0x8), notify with the variable id, then
     * request a rebind, so the scheduled pass already sees the bit.
     */
    @Override
    public void setDetails(@Nullable SIMsCappingDetails.Details Details) {
        this.mDetails = Details;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMobileNumber(@Nullable MobileNumber MobileNumber) {
        this.mMobileNumber = MobileNumber;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            /* flag bit field */
            this_mDirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The constructor registers no observable fields (count 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in stages. Details choose the status text. Enabled and renewal choose check box
     * visibility. Selected joins them for the secondary text visibility. Bits above 0x10 are set
     * only in the local copy as markers telling later stages which branch applies; they are never
     * stored back.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setter running during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this_mDirtyFlags;
            this_mDirtyFlags = 0;
        }
        SIMsCappingDetails.Details details = this.mDetails;
        Boolean enabled = this.mEnabled;
        MobileNumber mobileNumber = this.mMobileNumber;
        Boolean selected = this.mSelected;
        boolean detailsIsRenewed;
        String statusText;
        // Runs when details changed or on a full bind. A null details counts as not renewed, so
        // the secondary text gets the terminated label, while a renewed one gets an empty string.
        if ((dirtyFlags & 0x11L) != 0L) {
            if (details != null) {
                detailsIsRenewed = details.isRenewed();
            } else {
                detailsIsRenewed = false;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (detailsIsRenewed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            boolean detailsNotRenewed = !detailsIsRenewed;
            if ((dirtyFlags & 0x11L) != 0L) {
                if (detailsNotRenewed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (detailsNotRenewed) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            statusText = detailsNotRenewed ? secondaryText.getResources().getString(R.string.s18_17_2_SIMLimit_Selection_VMCell_Label_Terminated) : "";
        } else {
            statusText = null;
            detailsIsRenewed = false;
        }
        // 0x1b covers details, enabled, selected and the full-bind bit. A null enabled unboxes to
        // false. False sets 0x2000 and, when details, enabled or a full bind is pending, also
        // 0x8000, marking the paths below that consult renewal.
        long enabledDirtyFlags = dirtyFlags & 0x1bL;
        boolean enabledValue;
        if (enabledDirtyFlags != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            enabledValue = false;
        }
        // Computed only when the mobile number changed or on a full bind; a null number gives a
        // null string for the primary text.
        String mobileNumberShortNumberWithSpacing = (dirtyFlags & 0x14L) != 0L && mobileNumber != null ? mobileNumber.getShortNumberWithSpacing() : null;
        int checkBoxVisibility;
        // Reached only when enabled is false. Renewal is read again because the details block may
        // have been skipped. With 0x8000 set, the check box is gone (8) for non-renewed or null
        // details and visible (0) for renewed ones.
        if ((dirtyFlags & 0xa000L) != 0L) {
            if (details != null) {
                detailsIsRenewed = details.isRenewed();
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (detailsIsRenewed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                boolean detailsNotRenewed = !detailsIsRenewed;
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (detailsNotRenewed) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0L) {
                    dirtyFlags |= !detailsNotRenewed ? 512L : 1024L;
                }
                if (detailsNotRenewed) {
                    checkBoxVisibility = 8;
                } else {
                    checkBoxVisibility = 0;
                }
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            checkBoxVisibility = 0;
        }
        // Enabled items hide the check box
        if ((dirtyFlags & 0x13L) != 0L) {
            if (enabledValue) {
                checkBoxVisibility = 8;
            }
        } else {
            // This value is never applied, because the check box is written only under the same
            // 0x13 test.
            checkBoxVisibility = 0;
        }
        // 0x800 is set only when enabled is false and details are not renewed, so selected matters
        // just in that case: true shows the status (0), while false or null hides it (8).
        long selectedDirtyFlags = dirtyFlags & 0x800L;
        int statusVisibility;
        if (selectedDirtyFlags != 0L) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0L) {
                dirtyFlags |= selectedValue ? 256L : 128L;
            }
            if (!selectedValue) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        // With enabled false, renewed details hide the status. When 0x2000 is clear, the 0 chosen
        // here is either unused or replaced by 8 for an enabled row on the next line.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (detailsIsRenewed) {
                statusVisibility = 8;
            }
        } else {
            statusVisibility = 0;
        }
        long secondaryVisibilityDirtyFlags = dirtyFlags & 0x1bL;
        // Example: enabled=false, details not renewed and selected=true give 0, visible with the
        // terminated label. With selected=false the result becomes 8. enabled=true always gives 8.
        int secondaryTextVisibility = secondaryVisibilityDirtyFlags != 0L ? enabledValue ? 8 : statusVisibility : 0;
        // Each view is written only when one of its inputs' bits is set, so a setter call for an
        // unrelated input does no work on it.
        if ((dirtyFlags & 0x13) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x14) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, mobileNumberShortNumberWithSpacing);
        }
        if ((dirtyFlags & 0x11) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, statusText);
        }
        if (secondaryVisibilityDirtyFlags != 0L) {
            this.secondaryText.setVisibility(secondaryTextVisibility);
        }
    }
    // dirty flag
    private  long this_mDirtyFlags = 0xffffffffffffffffL;
}
