/*
 * Binds the sustainability payment confirmation layout: a close button, an image, a Lottie
 * animation view and two text views under a ConstraintLayout root. inflate builds the layout and
 * passes it to bind. bind finds each child by ID in the order it lists them and throws on the
 * first one missing. On success, every field refers to a view of that tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentSustainabilityPaymentConfirmationBinding implements ViewBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ImageView imageView25;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    /**
     * Not public; it is exposed through getRoot as the ConstraintLayout that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView42;

    private FragmentSustainabilityPaymentConfirmationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = button;
        this.imageView25 = imageView;
        this.lottieAnimationView = lottieAnimationView;
        this.textView41 = textView;
        this.textView42 = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSustainabilityPaymentConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false at the inflater even when z is true. The view is attached afterwards
     * by addView, which needs a non-null viewGroup.
     */
    @NonNull
    public static FragmentSustainabilityPaymentConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sustainability_payment_confirmation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentSustainabilityPaymentConfirmationBinding bind(@NonNull View view) {
        // Each step stores the next ID in i before the lookup. If textView41 is missing, for
        // instance, the message names textView41 rather than an earlier view.
        int i = R.id.closeButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (button != null) {
            i = R.id.imageView25;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView25);
            if (imageView != null) {
                i = R.id.lottieAnimationView;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                if (lottieAnimationView != null) {
                    i = R.id.textView41;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView41);
                    if (textView != null) {
                        i = R.id.textView42;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textView42);
                        if (textView2 != null) {
                            // The cast of view assumes the layout's root element is a
                            // ConstraintLayout; any other root type throws a ClassCastException.
                            return new FragmentSustainabilityPaymentConfirmationBinding((ConstraintLayout) view, button, imageView, lottieAnimationView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Every null lookup ends here; the exception type is NullPointerException even though the
        // cause is a layout that lacks the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
