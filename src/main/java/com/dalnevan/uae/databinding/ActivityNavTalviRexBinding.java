/*
 * Exposes the toolbar of an inflated activity_nav_account_termination layout through a typed
 * field, with the LinearLayout root available from getRoot. inflate builds the tree, adds it to a
 * parent on request and calls bind. bind throws a NullPointerException naming the toolbar ID if
 * that view is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityNavTalviRexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbarActionbar;

    private ActivityNavTalviRexBinding(@NonNull LinearLayout rootLayout,
            @NonNull Toolbar toolbarActionbar) {
        this.rootLayout = rootLayout;
        this.toolbarActionbar = toolbarActionbar;
    }

    @NonNull
    public static ActivityNavTalviRexBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out of this block to the exception; with a single required view,
        // id can only hold the toolbar ID there.
        missingId: {
            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(view, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            return new ActivityNavTalviRexBinding((LinearLayout) view, toolbarActionbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityNavTalviRexBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavTalviRexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root itself; attaching,
        // when requested, is done by addView.
        View root = inflater.inflate(R.layout.activity_nav_account_termination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
