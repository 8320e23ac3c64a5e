/*
 * Holds typed references to the frame root and three text buttons of the member variant of the
 * group options popup. Both inflate overloads finish in bind, which finds the buttons in order and
 * throws on the first one missing. It uses the same buyBoosterGroupButton and v2vInfoGroupButton
 * id constants as the owner variant, so both layouts must define those ids.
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

public final class PopupGroupOptionsMemberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView buyBoosterGroupButton;
    @NonNull
    public final TextView leaveGroupButton;
    @NonNull
    public final TextView v2vInfoGroupButton;

    private PopupGroupOptionsMemberBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = frameLayout;
        this.buyBoosterGroupButton = textView;
        this.leaveGroupButton = textView2;
        this.v2vInfoGroupButton = textView3;
    }

    @NonNull
    public static PopupGroupOptionsMemberBinding bind(@NonNull View view) {
        // i tracks the id currently being searched so the final exception can report exactly which
        // child was missing.
        int i = R.ViewIds.buyBoosterGroupButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The field leaveGroupButton is filled from the id constant leaveGroupnButton, so a
            // change to that id in the layout has to be matched on this line.
            i = R.ViewIds.leaveGroupnButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.ViewIds.v2vInfoGroupButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The three views go to the constructor in lookup order: booster, leave, then
                    // V2V info.
                    return new PopupGroupOptionsMemberBinding((FrameLayout) view, textView, textView2, textView3);
                }
            }
        }
        // If leaveGroupnButton is missing, for example, i still holds that id here and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupGroupOptionsMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupGroupOptionsMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating unattached lets bind operate on the popup root; the parent is only used for
        // layout parameters.
        View inflate = layoutInflater.inflate(R.layout.popup_group_options_member, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
