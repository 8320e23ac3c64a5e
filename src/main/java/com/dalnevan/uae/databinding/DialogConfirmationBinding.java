/*
 * Gives typed access to the dialog_confirmation layout: a FrameLayout root, a title label, and
 * positive and negative buttons of the app's own button view type. inflate builds the layout and
 * passes the root to bind. bind resolves the three child views by id and throws
 * NullPointerException naming the first one missing, so a returned binding always holds every
 * field.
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
import com.dalnevan.uae.view.VirginButton;

public final class DialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VirginButton negativeButton;

    @NonNull
    public final VirginButton positiveButton;

    /**
     * Refers to the root FrameLayout, not to a separate child.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView titleLabel;

    private DialogConfirmationBinding(@NonNull FrameLayout rootView,
            @NonNull VirginButton negativeButton, @NonNull VirginButton positiveButton,
            @NonNull FrameLayout contentLayout, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Attaching is done by the addView below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so the code after the block can name the view that was
        // missing.
        int id;
        missingId: {
            id = R.ViewIds.negativeButton;
            VirginButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.ViewIds.positiveButton;
            VirginButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so it cannot be missing. A root
            // that is not a FrameLayout throws ClassCastException.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = R.ViewIds.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            return new DialogConfirmationBinding((FrameLayout) rootView, negativeButton,
                    positiveButton, contentLayout, titleLabel);
        }
        // Reached only through a break, with id set to the last lookup attempted. For example, it
        // holds R.ViewIds.positiveButton when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
