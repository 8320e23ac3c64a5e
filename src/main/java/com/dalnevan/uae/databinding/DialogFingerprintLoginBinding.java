/*
 * Holds typed references for the dialog_fingerprint_login layout: a ConstraintLayout root
 * containing title and body labels, a fingerprint ImageView, and positive and negative buttons.
 * Instances come from inflate, which builds the views and calls bind, or from bind directly. bind
 * resolves the five children by id one after another and throws NullPointerException naming the
 * first one not found, so every field of a returned binding is set.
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

public final class DialogFingerprintLoginBinding implements ViewBinding {
    /**
     * Exposed through getRoot, with its type fixed to ConstraintLayout by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyLabel;

    /**
     * Looked up under R.ViewIds.fingerprintImage, the second id that bind checks.
     */
    @NonNull
    public final ImageView fingerprintImage;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleLabel;

    private DialogFingerprintLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bodyLabel, @NonNull ImageView fingerprintImage,
            @NonNull Button negativeButton, @NonNull Button positiveButton,
            @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.bodyLabel = bodyLabel;
        this.fingerprintImage = fingerprintImage;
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
    public static DialogFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflate give the root layout params for that container, while the
        // separate addView controls attachment.
        View root = inflater.inflate(R.layout.dialog_fingerprint_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFingerprintLoginBinding bind(@NonNull View rootView) {
        // Set before every lookup, so its last value before a break is the missing view's id.
        int id;
        missingId: {
            id = R.ViewIds.bodyLabel;
            TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
            if (bodyLabel == null) {
                break missingId;
            }

            id = R.ViewIds.fingerprintImage;
            ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintImage == null) {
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

            // Reached only when bodyLabel, fingerprintImage, negativeButton, positiveButton and
            // titleLabel were all found.
            return new DialogFingerprintLoginBinding((ConstraintLayout) rootView, bodyLabel,
                    fingerprintImage, negativeButton, positiveButton, titleLabel);
        }
        // For example, a layout lacking only titleLabel passes the first four checks and fails
        // here with titleLabel's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
