/*
 * Wraps the dialog_fingerprint_connected layout and exposes only its LinearLayout root. There are
 * no child fields, so bind does no lookups and only checks and casts the root.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class DialogFingerprintConnectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogFingerprintConnectedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFingerprintConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFingerprintConnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. When attachToParent is true the root is added to parent afterwards,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_fingerprint_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFingerprintConnectedBinding bind(@NonNull View rootView) {
        // With no children to resolve, a null root is the only failure bind reports itself. A root
        // that is not a LinearLayout fails on the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogFingerprintConnectedBinding((LinearLayout) rootView);
    }
}
