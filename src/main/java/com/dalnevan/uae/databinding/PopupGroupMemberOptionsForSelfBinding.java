/*
 * Holds a typed reference to the frame root and the single rename button of the self variant of
 * the group-member options popup. The inflate overloads inflate that layout and hand the result to
 * bind, which throws when the button is not found.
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

public final class PopupGroupMemberOptionsForSelfBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView renameGroupMemberButton;

    private PopupGroupMemberOptionsForSelfBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootLayout = frameLayout;
        this.renameGroupMemberButton = textView;
    }

    @NonNull
    public static PopupGroupMemberOptionsForSelfBinding bind(@NonNull View view) {
        // With only one child to find, the id constant is used directly instead of being kept in a
        // variable for the error message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.renameGroupMemberButton);
        if (textView != null) {
            return new PopupGroupMemberOptionsForSelfBinding((FrameLayout) view, textView);
        }
        // Reached only when the rename button is absent; the message shows its resource name,
        // resolved through the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.renameGroupMemberButton)));
    }

    @NonNull
    public static PopupGroupMemberOptionsForSelfBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupGroupMemberOptionsForSelfBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so bind gets the popup's own root; attaching happens only
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.popup_group_member_options_for_self, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
