/*
 * Typed handle for the useful info list row, exposing its single text view. The bind and inflate
 * overloads all reach ViewDataBinding.bind or inflateInternal with the same layout resource and
 * cast the result to this type. DataBindingUtil's default component is used when none is given.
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

import com.dalnevan.uae.R;

public abstract class VASUsefulInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView infoText;

    /**
     * The int goes straight to ViewDataBinding; the text view must be the row's info label.
     */
    protected VASUsefulInfoItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.infoText = textView;
    }

    @Deprecated
    public static VASUsefulInfoItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view should come from the useful info row
        // layout.
        return (VASUsefulInfoItemBinding) ViewDataBinding.bind(obj, view, R.layout.list_item_vas_useful_info);
    }

    public static VASUsefulInfoItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VASUsefulInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASUsefulInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VASUsefulInfoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_vas_useful_info, viewGroup, z, obj);
    }

    @NonNull
    public static VASUsefulInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASUsefulInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (VASUsefulInfoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_vas_useful_info, null, false, obj);
    }
}
