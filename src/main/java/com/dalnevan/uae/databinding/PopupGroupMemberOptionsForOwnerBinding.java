/*
 * Holds typed references to the frame root and six text buttons of the owner variant of the
 * group-member options popup. Both inflate overloads end in bind, which looks up the six buttons
 * one after another and throws as soon as any is absent. Because each step is nested inside the
 * previous check, a later lookup only runs when all earlier ones succeeded.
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

public final class PopupGroupMemberOptionsForOwnerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView addV2VMemberButton;
    @NonNull
    public final TextView removeGroupMemberButton;
    @NonNull
    public final TextView removeV2VMemberButton;
    @NonNull
    public final TextView renameGroupMemberButton;
    @NonNull
    public final TextView shareCreditWithMemberButton;
    @NonNull
    public final TextView shareDataWithMemberButton;

    /**
     * Arguments are positional and must arrive in the order bind finds them, add-V2V first and
     * share-data last, or buttons end up in the wrong fields.
     */
    private PopupGroupMemberOptionsForOwnerBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = frameLayout;
        this.addV2VMemberButton = textView;
        this.removeGroupMemberButton = textView2;
        this.removeV2VMemberButton = textView3;
        this.renameGroupMemberButton = textView4;
        this.shareCreditWithMemberButton = textView5;
        this.shareDataWithMemberButton = textView6;
    }

    @NonNull
    public static PopupGroupMemberOptionsForOwnerBinding bind(@NonNull View view) {
        // i is overwritten before each lookup; if, for example, renameGroupMemberButton is the
        // first one missing, i holds that id when the throw below runs and the message names it.
        int i = R.ViewIds.addV2VMemberButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.ViewIds.removeGroupMemberButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.ViewIds.removeV2VMemberButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.ViewIds.renameGroupMemberButton;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.ViewIds.shareCreditWithMemberButton;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.ViewIds.shareDataWithMemberButton;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                // The cast assumes the view passed in is a FrameLayout; any other
                                // root type gives a ClassCastException here instead of the
                                // missing-view exception.
                                return new PopupGroupMemberOptionsForOwnerBinding((FrameLayout) view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a failed lookup, since the success path returns from inside the
        // deepest check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupGroupMemberOptionsForOwnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupGroupMemberOptionsForOwnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached so that bind receives the new root itself
        // rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.popup_group_member_options_for_owner, viewGroup, false);
        // With z true the caller must supply a non-null viewGroup; the one-argument overload
        // avoids this by passing false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
