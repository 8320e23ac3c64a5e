/*
 * Typed handle for the unsubscription confirmation screen, exposing six views: gradient
 * background, animation, body text, close button, toolbar and root layout. Each bind and inflate
 * overload calls ViewDataBinding.bind or inflateInternal with the same layout resource and casts
 * the result to this type. Overloads without a component argument supply DataBindingUtil's default
 * component. With no bindable variables, callers set content through the fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

public abstract class VASUnsubscriptionConfirmationActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final VirginButton closeButton;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View gradientBackgroundView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from the view whose id is toolbar_actionbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views arrive as body text, close button, root, gradient, animation and toolbar; the
     * subclass passes array slots 3, 4, 0, 1, 2 and 5 in that order.
     */
    protected VASUnsubscriptionConfirmationActivityBinding(Object obj, View view, int i, TextView textView, VirginButton virginButton, RelativeLayout relativeLayout, View view2, LottieAnimationView lottieAnimationView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.bodyLabel = textView;
        this.closeButton = virginButton;
        this.rootLayout = relativeLayout;
        this.gradientBackgroundView = view2;
        this.lottieAnimationView = lottieAnimationView2;
        this.toolbar = toolbar2;
    }

    @Deprecated
    public static VASUnsubscriptionConfirmationActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view should come from the unsubscription
        // confirmation layout.
        return (VASUnsubscriptionConfirmationActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_vas_unsubscription_confirmation);
    }

    public static VASUnsubscriptionConfirmationActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VASUnsubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASUnsubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VASUnsubscriptionConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vas_unsubscription_confirmation, viewGroup, z, obj);
    }

    @NonNull
    public static VASUnsubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASUnsubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, LayoutInflater has no parent to build layout parameters from, and
        // the root is returned unattached.
        return (VASUnsubscriptionConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vas_unsubscription_confirmation, null, false, obj);
    }
}
