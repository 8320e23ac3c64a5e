/*
 * Declares the data-binding type for the promo code confirmation activity layout, with typed
 * references to its header image, two labels, two buttons and toolbar. Every static factory
 * resolves to ViewDataBinding.bind or ViewDataBinding.inflateInternal for that layout id and casts
 * the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component. The abstract class is only created through those library calls, via its
 * protected constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.R;

public abstract class PromoCodeConfirmationActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView promoDetailsLabel;
    @NonNull
    public final TextView promoValueLabel;
    @NonNull
    public final Button redeemButton;
    @NonNull
    public final Button useLaterButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order: toolbar comes before useLaterButton, so a subclass
     * must pass arguments in this exact sequence.
     */
    protected PromoCodeConfirmationActivityBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, Button button, Toolbar toolbar, Button button2) {
        // The view and the int go to ViewDataBinding, where the int is the count of observable
        // fields this binding watches.
        super(obj, view, i);
        this.headerImage = imageView;
        this.promoDetailsLabel = textView;
        this.promoValueLabel = textView2;
        this.redeemButton = button;
        this.toolbar = toolbar;
        this.useLaterButton = button2;
    }

    @Deprecated
    public static PromoCodeConfirmationActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The library builds the binding for the given layout id; the cast relies on that layout
        // mapping to this type.
        return (PromoCodeConfirmationActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_promo_code_confirmation);
    }

    public static PromoCodeConfirmationActivityBinding bind(@NonNull View view) {
        // Uses the default component, so bind behaves like bindWithComponent without a
        // caller-supplied component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromoCodeConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromoCodeConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Parent and attach flag go straight to the library, which does the inflating and then
        // binds the result.
        return (PromoCodeConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_promo_code_confirmation, viewGroup, z, obj);
    }

    @NonNull
    public static PromoCodeConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Chains through the deprecated overload with the default component so the work is not
        // duplicated.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromoCodeConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, like the three-argument form with a null
        // parent and false.
        return (PromoCodeConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_promo_code_confirmation, null, false, obj);
    }
}
