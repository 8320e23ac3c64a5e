/*
 * Binds the termination success animation layout, which uses the same four child IDs as the
 * termination dialog layout: closeButton, descLabel, lottieAnimationView and messageLabel, under a
 * ConstraintLayout root. inflate loads fragment_termination_successfull_animation_fragment and
 * passes the tree to bind. bind resolves the children in that order and fails on the first one
 * missing, so a built instance never holds a null view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class FragmentTerminationSuccessfullAnimationFragmentBinding implements ViewBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView descLabel;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView messageLabel;
    /**
     * Reachable only through getRoot; it is the view handed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentTerminationSuccessfullAnimationFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull TextView textView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.closeButton = button;
        this.descLabel = textView;
        this.lottieAnimationView = lottieAnimationView;
        this.messageLabel = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static FragmentTerminationSuccessfullAnimationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false even when there is a parent. Attaching, if z asks for it, is done
     * by addView below and needs a non-null viewGroup.
     */
    @NonNull
    public static FragmentTerminationSuccessfullAnimationFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_termination_successfull_animation_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentTerminationSuccessfullAnimationFragmentBinding bind(@NonNull View view) {
        // These ID names are shared with the termination dialog layout, and R.id constants with
        // the same name are the same constant across layouts. The layout resource, not the IDs, is
        // what tells the two bindings apart.
        int i = R.id.closeButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (button != null) {
            i = R.id.descLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.descLabel);
            if (textView != null) {
                i = R.id.lottieAnimationView;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                if (lottieAnimationView != null) {
                    i = R.id.messageLabel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.messageLabel);
                    if (textView2 != null) {
                        return new FragmentTerminationSuccessfullAnimationFragmentBinding((ConstraintLayout) view, button, textView, lottieAnimationView, textView2);
                    }
                }
            }
        }
        // The message gives the resource name of the ID held in i, the first lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
