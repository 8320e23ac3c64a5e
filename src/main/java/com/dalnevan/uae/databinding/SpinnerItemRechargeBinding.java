/*
 * Wraps the spinner_item_recharge layout, whose root is a single TextView, in a ViewBinding:
 * inflate creates the view and bind casts it and exposes it both as root and as label.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class SpinnerItemRechargeBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    /**
     * Refers to the root view itself, not a child, so root and label are interchangeable.
     */
    @NonNull
    public final TextView label;

    private SpinnerItemRechargeBinding(
            @NonNull TextView root,
            @NonNull TextView label
    ) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SpinnerItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemRechargeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params at this step, and adding to it happens afterwards,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_item_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemRechargeBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException carrying the message rootView before any
        // cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView label = (TextView) rootView;

        return new SpinnerItemRechargeBinding((TextView) rootView, label);
    }
}
