/*
 * Binds the travel_pass_dialog_fragment layout, whose root is a ConstraintLayout, to typed fields
 * for its title, body, checkbox, button and two containers. inflate creates the view and delegates
 * to bind. bind looks up six required children in a fixed order and builds the binding only if all
 * are found. Otherwise it throws an exception naming the first id that was missing.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class TravelPassDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final LinearLayoutCompat constraintLayout10;

    @NonNull
    public final Button gotItButton;

    /**
     * Same object as root, because bind fills both from rootView itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatCheckBox showAgainCheckbox;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final LinearLayoutCompat vButtonsContainer;

    private TravelPassDialogFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView bodyLabel,
            @NonNull LinearLayoutCompat constraintLayout10,
            @NonNull Button gotItButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatCheckBox showAgainCheckbox,
            @NonNull TextView titleLabel,
            @NonNull LinearLayoutCompat vButtonsContainer
    ) {
        this.root = root;
        this.bodyLabel = bodyLabel;
        this.constraintLayout10 = constraintLayout10;
        this.gotItButton = gotItButton;
        this.contentLayout = contentLayout;
        this.showAgainCheckbox = showAgainCheckbox;
        this.titleLabel = titleLabel;
        this.vButtonsContainer = vButtonsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TravelPassDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelPassDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent only shapes layout params here; parent must be non-null when
        // attachToParent is true, since it is added to by hand.
        View root = inflater.inflate(R.layout.travel_pass_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelPassDialogFragmentBinding bind(@NonNull View rootView) {
        // Always holds the last id looked up, so after a failed lookup it names the missing view.
        int id;

        id = R.ViewIds.bodyLabel;
        // findChildViewById searches the children of rootView, not rootView itself, and returns
        // null rather than throwing when nothing matches.
        TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
        if (bodyLabel != null) {
            id = R.ViewIds.constraintLayout10;
            LinearLayoutCompat constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 != null) {
                id = R.ViewIds.gotItButton;
                Button gotItButton = ViewBindings.findChildViewById(rootView, id);
                if (gotItButton != null) {
                    // The root doubles as contentLayout, so it needs no lookup or null check; a
                    // root that is not a ConstraintLayout fails here with ClassCastException.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                    id = R.ViewIds.showAgainCheckbox;
                    AppCompatCheckBox showAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
                    if (showAgainCheckbox != null) {
                        id = R.ViewIds.titleLabel;
                        TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
                        if (titleLabel != null) {
                            id = R.ViewIds.vButtonsContainer;
                            LinearLayoutCompat vButtonsContainer = ViewBindings.findChildViewById(rootView, id);
                            if (vButtonsContainer != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new TravelPassDialogFragmentBinding(
                                        (ConstraintLayout) rootView,
                                        bodyLabel,
                                        constraintLayout10,
                                        gotItButton,
                                        contentLayout,
                                        showAgainCheckbox,
                                        titleLabel,
                                        vButtonsContainer
                                );
                            }
                        }
                    }
                }
            }
        }

        // Example: if bodyLabel, constraintLayout10 and gotItButton are found but
        // showAgainCheckbox is not, id still holds R.ViewIds.showAgainCheckbox, and
        // getResourceName turns it into the full resource name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
