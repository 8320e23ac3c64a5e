/*
 * Typed handle for the setup instructions dialog layout, exposing its title label, recycler and
 * continue button as final fields. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the same layout resource and casts the result to this type. Overloads
 * without a component argument pass DataBindingUtil's default component. No bindable variables are
 * declared, so callers fill the views through these fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class VASSetupInstructionsDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final VirginButton continueButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleLabel;

    /**
     * The views arrive as button, recycler, label; the concrete subclass depends on this order
     * when it casts its view array.
     */
    protected VASSetupInstructionsDialogFragmentBinding(Object obj, View view, int i, VirginButton virginButton, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.continueButton = virginButton;
        this.recycler = recyclerView;
        this.titleLabel = textView;
    }

    @Deprecated
    public static VASSetupInstructionsDialogFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view should come from the instructions dialog
        // layout.
        return (VASSetupInstructionsDialogFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_dialog_vas_setup_instructions);
    }

    public static VASSetupInstructionsDialogFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VASSetupInstructionsDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSetupInstructionsDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VASSetupInstructionsDialogFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dialog_vas_setup_instructions, viewGroup, z, obj);
    }

    @NonNull
    public static VASSetupInstructionsDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent and z false, so the caller must add the root itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSetupInstructionsDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (VASSetupInstructionsDialogFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_dialog_vas_setup_instructions, null, false, obj);
    }
}
