/*
 * Holds typed references to the frame root and four text buttons of the owner variant of the group
 * options popup. The inflate overloads inflate the layout and pass it to bind, which looks up
 * booster, rename, terminate and V2V info in that order. A missing child stops the chain at once
 * with an exception naming it, so a returned binding always has all four buttons.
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

public final class PopupGroupOptionsOwnerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView buyBoosterGroupButton;
    @NonNull
    public final TextView renameGroupButton;
    @NonNull
    public final TextView terminateGroupButton;
    @NonNull
    public final TextView v2vInfoGroupButton;

    /**
     * Parameters are positional in the same order bind resolves the buttons; swapping two would
     * bind the wrong button silently.
     */
    private PopupGroupOptionsOwnerBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootLayout = frameLayout;
        this.buyBoosterGroupButton = textView;
        this.renameGroupButton = textView2;
        this.terminateGroupButton = textView3;
        this.v2vInfoGroupButton = textView4;
    }

    @NonNull
    public static PopupGroupOptionsOwnerBinding bind(@NonNull View view) {
        // Each reassignment of i comes right before its lookup so the exception below reports the
        // first missing id.
        int i = R.ViewIds.buyBoosterGroupButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.ViewIds.renameGroupButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.ViewIds.terminateGroupButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.ViewIds.v2vInfoGroupButton;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        return new PopupGroupOptionsOwnerBinding((FrameLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Reached only through a failed lookup; for example, a missing terminateGroupButton leaves
        // i at that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupGroupOptionsOwnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupGroupOptionsOwnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is inflated unattached, then added to viewGroup only when z is true, so it is
        // never added twice.
        View inflate = layoutInflater.inflate(R.layout.popup_group_options_owner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
