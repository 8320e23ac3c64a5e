/*
 * Holds typed references to the frame root and the two text buttons of the member-options popup
 * layout. Both inflate overloads end in bind, and callers can also pass an inflated view to bind
 * themselves. bind looks up each child by id in a fixed order and throws on the first one missing,
 * so every instance it returns has every field set.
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

public final class PopupGroupMemberOptionsForMemberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView shareCreditWithMemberButton;
    @NonNull
    public final TextView shareDataWithMemberButton;

    private PopupGroupMemberOptionsForMemberBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = frameLayout;
        this.shareCreditWithMemberButton = textView;
        this.shareDataWithMemberButton = textView2;
    }

    @NonNull
    public static PopupGroupMemberOptionsForMemberBinding bind(@NonNull View view) {
        // The variable i always holds the id being looked up at that moment, so the exception
        // below can name whichever child was missing first.
        int i = R.ViewIds.shareCreditWithMemberButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.ViewIds.shareDataWithMemberButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new PopupGroupMemberOptionsForMemberBinding((FrameLayout) view, textView, textView2);
            }
        }
        // Reached only when a lookup returned null; the view's resources turn the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupGroupMemberOptionsForMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupGroupMemberOptionsForMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so the root's layout parameters are built against it, while
        // attaching is left to the flag below so the view is added at most once.
        View inflate = layoutInflater.inflate(R.layout.popup_group_member_options_for_member, viewGroup, false);
        // When z is true the new root joins viewGroup before binding; the one-argument overload
        // passes a null parent and false, so nothing is attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
