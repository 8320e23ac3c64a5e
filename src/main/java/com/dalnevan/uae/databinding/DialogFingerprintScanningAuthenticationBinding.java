/*
 * Binds the dialog_fingerprint_scanning_authentication layout: a LinearLayout root with a
 * fingerprint image, a message label and a title label. bind is the only place where views are
 * resolved, and inflate just creates the layout and passes it on. bind either returns a binding
 * with all three fields set or throws with the resource name of the first id it could not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class DialogFingerprintScanningAuthenticationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the view with id img_finger_scanning. The field name and the layout id differ, so
     * renaming one does not rename the other.
     */
    @NonNull
    public final ImageView fingerprintScanningImage;

    /**
     * Bound to the view with id message_finger_scanning, not to an id matching the field name.
     */
    @NonNull
    public final TextView fingerprintScanningMessage;

    @NonNull
    public final TextView titleLabel;

    private DialogFingerprintScanningAuthenticationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView fingerprintScanningImage,
            @NonNull TextView fingerprintScanningMessage, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.fingerprintScanningImage = fingerprintScanningImage;
        this.fingerprintScanningMessage = fingerprintScanningMessage;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFingerprintScanningAuthenticationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFingerprintScanningAuthenticationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fingerprint_scanning_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFingerprintScanningAuthenticationBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the error path can name the view that failed.
        int id;
        missingId: {
            // The lookup order here is image, message, title, and the first null among them
            // decides which id is reported.
            id = R.ViewIds.img_finger_scanning;
            ImageView fingerprintScanningImage = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintScanningImage == null) {
                break missingId;
            }

            id = R.ViewIds.message_finger_scanning;
            TextView fingerprintScanningMessage = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintScanningMessage == null) {
                break missingId;
            }

            id = R.ViewIds.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // All three children were found, so the root is cast to LinearLayout and kept as
            // rootView.
            return new DialogFingerprintScanningAuthenticationBinding((LinearLayout) rootView,
                    fingerprintScanningImage, fingerprintScanningMessage, titleLabel);
        }
        // If message_finger_scanning is absent, for example, id still holds
        // R.ViewIds.message_finger_scanning and its resource name ends up in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
