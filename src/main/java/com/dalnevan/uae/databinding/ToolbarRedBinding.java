/*
 * Wraps the toolbar_red layout, whose root is a Toolbar, in a ViewBinding: inflate creates the
 * view and bind casts it, exposing it only through getRoot.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;

public final class ToolbarRedBinding implements ViewBinding {
    @NonNull
    private final Toolbar toolbar;

    private ToolbarRedBinding(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return toolbar;
    }

    @NonNull
    public static ToolbarRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A given parent only supplies layout params here, and when attachToParent is true parent
        // must be non-null because it is added to by hand.
        View root = inflater.inflate(R.layout.toolbar_red, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRedBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView, and a root that
        // is not a Toolbar fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolbarRedBinding((Toolbar) rootView);
    }
}
