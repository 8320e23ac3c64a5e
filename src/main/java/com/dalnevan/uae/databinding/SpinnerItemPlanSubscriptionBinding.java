/*
 * Wraps the spinner_item_plan_subscription layout, whose root view is itself a TextView, in a
 * ViewBinding: inflate creates the view and hands it to bind, which casts it and stores it as both
 * root and label.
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

public final class SpinnerItemPlanSubscriptionBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    /**
     * Same object as root, because the layout's root is its only view, so text set here shows on
     * the root.
     */
    @NonNull
    public final TextView label;

    private SpinnerItemPlanSubscriptionBinding(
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
    public static SpinnerItemPlanSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemPlanSubscriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent lets the inflater build layout params even though attaching is done by
        // hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_item_plan_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemPlanSubscriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A rootView that is not a TextView fails here with ClassCastException.
        TextView label = (TextView) rootView;

        return new SpinnerItemPlanSubscriptionBinding((TextView) rootView, label);
    }
}
