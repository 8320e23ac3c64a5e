/*
 * Wraps the dialog_connect_fingerprint layout, whose LinearLayout root holds a title label, a
 * content label, and positive and negative buttons. inflate creates the views and delegates to
 * bind. bind checks the four children in the order content, negative, positive, title, and stops
 * at the first absent one with a NullPointerException carrying its resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogConnectFingerprintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentLabel;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleLabel;

    private DialogConnectFingerprintBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentLabel, @NonNull Button negativeButton,
            @NonNull Button positiveButton, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.contentLabel = contentLabel;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectFingerprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root pointing at the inflated layout, which
        // bind needs as its LinearLayout root.
        View root = inflater.inflate(R.layout.dialog_connect_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectFingerprintBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id that failed.
        int id;
        missingId: {
            id = R.ViewIds.contentLabel;
            TextView contentLabel = ViewBindings.findChildViewById(rootView, id);
            if (contentLabel == null) {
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

            // Runs only if none of the four lookups broke out. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogConnectFingerprintBinding((LinearLayout) rootView, contentLabel,
                    negativeButton, positiveButton, titleLabel);
        }
        // When contentLabel is missing, for example, id still equals R.ViewIds.contentLabel, and
        // its resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
