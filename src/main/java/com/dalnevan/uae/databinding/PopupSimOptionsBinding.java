/*
 * Holds typed references to the frame root and the rename and termination buttons of the SIM
 * options popup. Both inflate overloads end in bind, which finds the two buttons in that order and
 * throws with the resource name of the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class PopupSimOptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView renameButton;
    @NonNull
    public final TextView terminationButton;

    private PopupSimOptionsBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = frameLayout;
        this.renameButton = textView;
        this.terminationButton = textView2;
    }

    @NonNull
    public static PopupSimOptionsBinding bind(@NonNull View view) {
        // i holds the id being looked up so the exception can name the missing child.
        int i = R.ViewIds.renameButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.ViewIds.terminationButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The cast requires the view passed to bind to be a FrameLayout.
                return new PopupSimOptionsBinding((FrameLayout) view, textView, textView2);
            }
        }
        // For example, if renameButton is found but terminationButton is not, i holds
        // terminationButton's id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupSimOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupSimOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; the root is added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.popup_sim_options, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
