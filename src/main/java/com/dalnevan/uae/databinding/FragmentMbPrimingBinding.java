/*
 * Binds the priming layout, a ScrollView holding two required buttons, through the same
 * inflate-then-bind path as the other bindings. bind casts the top view, looks up both buttons by
 * ID, and throws a NullPointerException naming the first one missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * A view binding class for the layout R.layout.fragment_mb_priming.
 */
public final class FragmentMbPrimingBinding implements ViewBinding {
    /**
     * Same object as container; both are taken from the ScrollView passed to bind.
     */
    @NonNull
    private final ScrollView root;
    /**
     * The root view of the layout.
     */
    @NonNull
    public final ScrollView container;
    /**
     * The view with R.id.getStartedButton ID.
     */
    @NonNull
    public final VirginButton getStartedButton;
    /**
     * The view with R.id.moreInfoButton ID.
     */
    @NonNull
    public final VirginButton moreInfoButton;

    private FragmentMbPrimingBinding(@NonNull ScrollView root, @NonNull ScrollView container,
            @NonNull VirginButton getStartedButton, @NonNull VirginButton moreInfoButton) {
        this.root = root;
        this.container = container;
        this.getStartedButton = getStartedButton;
        this.moreInfoButton = moreInfoButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMbPrimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMbPrimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the ScrollView as the returned view so the cast in bind matches. Attaching,
        // if asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mb_priming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMbPrimingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before id is assigned. This compiles because every break follows an assignment
            // to id, so the error path never reads it unset. A top view that is not a ScrollView
            // fails here with a ClassCastException.
            ScrollView container = (ScrollView) rootView;

            id = R.id.getStartedButton;
            VirginButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
            if (getStartedButton == null) {
                break missingId;
            }

            id = R.id.moreInfoButton;
            VirginButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoButton == null) {
                // Example: a layout with getStartedButton but no moreInfoButton passes the first
                // check, then breaks here with id set to R.id.moreInfoButton.
                break missingId;
            }

            return new FragmentMbPrimingBinding((ScrollView) rootView, container, getStartedButton,
                    moreInfoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
