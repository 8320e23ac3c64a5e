/*
 * Binds the activity_number_change_booking layout, whose root is a ScrimInsetsRelativeLayout, to
 * fields for a FrameLayout container, the toolbar and a plain View overlay. inflate builds the
 * tree, attaches it on request and calls bind. bind checks the three children in order and throws
 * a NullPointerException naming the first absent one. The root is stored twice, privately for
 * getRoot and publicly as scrimLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ScrimInsetsRelativeLayout;

public final class ActivityNumberChangeBookingBinding implements ViewBinding {
    @NonNull
    private final ScrimInsetsRelativeLayout rootLayout;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ScrimInsetsRelativeLayout scrimLayout;

    @NonNull
    public final Toolbar toolbarActionbar;

    @NonNull
    public final View viewLightDimOverlay;

    private ActivityNumberChangeBookingBinding(@NonNull ScrimInsetsRelativeLayout rootLayout,
            @NonNull FrameLayout containerFrame, @NonNull ScrimInsetsRelativeLayout scrimLayout,
            @NonNull Toolbar toolbarActionbar, @NonNull View viewLightDimOverlay) {
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.scrimLayout = scrimLayout;
        this.toolbarActionbar = toolbarActionbar;
        this.viewLightDimOverlay = viewLightDimOverlay;
    }

    @NonNull
    public static ActivityNumberChangeBookingBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The field is containerFrame but the layout ID is container; the lookup goes by the
            // ID.
            id = R.ViewIds.container;
            FrameLayout containerFrame = ViewBindings.findChildViewById(view, id);
            if (containerFrame == null) {
                break missingId;
            }

            // This is the root itself, cast rather than looked up, so it has no null check and is
            // the same object passed as rootLayout. The cast runs after the container lookup but
            // before the toolbar and overlay lookups. A root of another class therefore throws
            // ClassCastException before those two can be reported missing.
            ScrimInsetsRelativeLayout scrimLayout = (ScrimInsetsRelativeLayout) view;

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            id = R.ViewIds.view_light_dim_overlay;
            // Declared as plain View, so any view class carrying this ID satisfies the lookup.
            View viewLightDimOverlay = ViewBindings.findChildViewById(view, id);
            if (viewLightDimOverlay == null) {
                break missingId;
            }

            return new ActivityNumberChangeBookingBinding((ScrimInsetsRelativeLayout) view,
                    containerFrame, scrimLayout, toolbarActionbar, viewLightDimOverlay);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNumberChangeBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberChangeBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root that bind expects; addView
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_number_change_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrimInsetsRelativeLayout getRoot() {
        return rootLayout;
    }
}
