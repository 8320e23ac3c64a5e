/*
 * Typed handle for the subscription confirmation screen, exposing ten views as final fields:
 * gradient background, animation, body text, setup info block, three buttons, toolbar and root
 * layout. Every bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal with
 * the same layout resource and casts the result to this type. DataBindingUtil's default component
 * is used when none is passed. No variables are declared, so screen content is set through these
 * fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class VASSubscriptionConfirmationActivityBinding extends ViewDataBinding {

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

    @NonNull
    public final VirginButton setupButton;

    @NonNull
    public final TextView setupInfoLabel;

    @NonNull
    public final LinearLayout setupInfoLayout;

    @NonNull
    public final VirginButton setupLaterButton;

    /**
     * Filled from the view whose id is toolbar_actionbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, and the three VirginButton arguments share one
     * type, so swapping them would compile yet wire the wrong buttons. Among the ten views, close
     * is the 2nd argument, setup the 6th and setup-later the 9th. The body text comes 1st and the
     * setup info label 7th.
     */
    protected VASSubscriptionConfirmationActivityBinding(Object obj, View view, int i, TextView textView, VirginButton virginButton, RelativeLayout relativeLayout, View view2, LottieAnimationView lottieAnimationView2, VirginButton virginButton2, TextView textView2, LinearLayout linearLayout, VirginButton virginButton3, Toolbar toolbar2) {
        super(obj, view, i);
        this.bodyLabel = textView;
        this.closeButton = virginButton;
        this.rootLayout = relativeLayout;
        this.gradientBackgroundView = view2;
        this.lottieAnimationView = lottieAnimationView2;
        this.setupButton = virginButton2;
        this.setupInfoLabel = textView2;
        this.setupInfoLayout = linearLayout;
        this.setupLaterButton = virginButton3;
        this.toolbar = toolbar2;
    }

    @Deprecated
    public static VASSubscriptionConfirmationActivityBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view should come from the subscription
        // confirmation layout.
        return (VASSubscriptionConfirmationActivityBinding) ViewDataBinding.bind(obj, view, R.layout.activity_vas_subscription_confirmation);
    }

    public static VASSubscriptionConfirmationActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VASSubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated root is attached to viewGroup; when false viewGroup only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VASSubscriptionConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vas_subscription_confirmation, viewGroup, z, obj);
    }

    @NonNull
    public static VASSubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent and z false, so the caller must attach the root.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VASSubscriptionConfirmationActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (VASSubscriptionConfirmationActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vas_subscription_confirmation, null, false, obj);
    }
}
