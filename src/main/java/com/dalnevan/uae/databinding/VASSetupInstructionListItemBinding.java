/*
 * Typed handle for the instruction list row layout. It exposes the row's label and root layout as
 * fields and holds an int index that a subclass turns into text. Each static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with the same layout resource and casts
 * the result to this type. The overloads that take no component argument pass DataBindingUtil's
 * default component.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class VASSetupInstructionListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView instructionLabel;

    /**
     * Implementations store the value, mark it dirty and request a rebind rather than writing to
     * the view at once.
     */
    public abstract void setIndex(int index);

    /**
     * Last value given to setIndex; the subclass reads it when bindings execute.
     */
    @Bindable
    protected int mIndex;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The int goes straight to ViewDataBinding, and the two views must be the row's label and root
     * layout, in that order.
     */
    protected VASSetupInstructionListItemBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.instructionLabel = textView;
        this.rootLayout = linearLayout;
    }

    @Deprecated
    public static VASSetupInstructionListItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view should come from the instruction row
        // layout.
        return (VASSetupInstructionListItemBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_vas_setup_instruction);
    }

    public static VASSetupInstructionListItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VASSetupInstructionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSetupInstructionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VASSetupInstructionListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_vas_setup_instruction, viewGroup, z, obj);
    }

    @NonNull
    public static VASSetupInstructionListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSetupInstructionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (VASSetupInstructionListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_vas_setup_instruction, null, false, obj);
    }
}
