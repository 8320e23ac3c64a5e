/*
 * Binds the dialog_custom_with_image layout: a ConstraintLayout root with title and content
 * labels, an icon ImageView, and positive and negative buttons. Callers get an instance from
 * inflate, or from bind on an already inflated view. bind resolves five children by id and leaves
 * its labelled block at the first null, so it returns only a complete binding and reports a
 * missing view by resource name.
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

import com.dalnevan.uae.R;

public final class DialogCustomWithImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentLabel;

    /**
     * Resolved from R.ViewIds.icon, and required by bind like every other child.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleLabel;

    private DialogCustomWithImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentLabel, @NonNull ImageView icon, @NonNull Button negativeButton,
            @NonNull Button positiveButton, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.contentLabel = contentLabel;
        this.icon = icon;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomWithImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView below instead of by inflate, so the
        // view returned is always the layout root.
        View root = inflater.inflate(R.layout.dialog_custom_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomWithImageBinding bind(@NonNull View rootView) {
        // Assigned only inside the block. Each lookup sets it first, so the error path knows which
        // id failed.
        int id;
        missingId: {
            id = R.ViewIds.contentLabel;
            TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
            if (contentLabel == null) {
                break missingId;
            }

            id = R.ViewIds.icon;
            // A null here means the root has no child with the icon id, which ends the lookup
            // chain.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.ViewIds.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.ViewIds.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.ViewIds.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // All five lookups succeeded, so the root is cast to ConstraintLayout and stored as
            // rootView.
            return new DialogCustomWithImageBinding((ConstraintLayout) rootView, contentLabel, icon,
                    negativeButton, positiveButton, titleLabel);
        }
        // Builds the message from the resource name of the failed id. For example, a missing
        // negativeButton reports that id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
