/*
 * Holds typed references to the views of the dialog_app layout: title and body labels, an image, a
 * Lottie animation view, and buttons grouped in hButtonsContainer and vButtonsContainer. The
 * inflate overloads create the layout and hand its root to bind. bind looks up each required child
 * by id in a fixed order and throws as soon as one is absent, so a caller gets either a fully
 * populated binding or an exception naming the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class DialogAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final LinearLayoutCompat constraintLayout10;

    @NonNull
    public final LinearLayoutCompat hButtonsContainer;

    @NonNull
    public final Button hNegativeButton;

    @NonNull
    public final Button hPositiveButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * Not a child lookup: bind assigns the root view itself here, so this field can never trigger
     * the missing-id error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final LinearLayoutCompat vButtonsContainer;

    @NonNull
    public final Button vNegativeButton;

    @NonNull
    public final Button vNeutralButton;

    @NonNull
    public final Button vPositiveButton;

    private DialogAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyLabel,
            @NonNull LinearLayoutCompat constraintLayout10,
            @NonNull LinearLayoutCompat hButtonsContainer, @NonNull Button hNegativeButton,
            @NonNull Button hPositiveButton, @NonNull ImageView imageView,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleLabel,
            @NonNull LinearLayoutCompat vButtonsContainer, @NonNull Button vNegativeButton,
            @NonNull Button vNeutralButton, @NonNull Button vPositiveButton) {
        this.rootView = rootView;
        this.bodyLabel = bodyLabel;
        this.constraintLayout10 = constraintLayout10;
        this.hButtonsContainer = hButtonsContainer;
        this.hNegativeButton = hNegativeButton;
        this.hPositiveButton = hPositiveButton;
        this.imageView = imageView;
        this.lottieAnimationView = lottieAnimationView;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.vButtonsContainer = vButtonsContainer;
        this.vNegativeButton = vNegativeButton;
        this.vNeutralButton = vNeutralButton;
        this.vPositiveButton = vPositiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static DialogAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view separately, so root is the
        // layout's own root rather than the parent. With attachToParent true and a null parent,
        // the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up. After a break out of the labelled
        // block it names the first view that was not found.
        int id;
        missingId: {
            id = R.ViewIds.bodyLabel;
            // findChildViewById searches the root's children for this id, and a null result ends
            // the lookup chain.
            TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
            if (bodyLabel == null) {
                break missingId;
            }

            id = R.ViewIds.constraintLayout10;
            LinearLayoutCompat constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout10 == null) {
                break missingId;
            }

            id = R.ViewIds.hButtonsContainer;
            LinearLayoutCompat hButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (hButtonsContainer == null) {
                break missingId;
            }

            id = R.ViewIds.hNegativeButton;
            Button hNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (hNegativeButton == null) {
                break missingId;
            }

            id = R.ViewIds.hPositiveButton;
            Button hPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (hPositiveButton == null) {
                break missingId;
            }

            id = R.ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.ViewIds.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // Uses the root itself here, so a root that is not a ConstraintLayout fails with
            // ClassCastException instead of the missing-id error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.ViewIds.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.ViewIds.vButtonsContainer;
            LinearLayoutCompat vButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (vButtonsContainer == null) {
                break missingId;
            }

            id = R.ViewIds.vNegativeButton;
            Button vNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (vNegativeButton == null) {
                break missingId;
            }

            id = R.ViewIds.vNeutralButton;
            Button vNeutralButton = ViewBindings.findChildViewById(rootView, id);
            if (vNeutralButton == null) {
                break missingId;
            }

            id = R.ViewIds.vPositiveButton;
            Button vPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (vPositiveButton == null) {
                break missingId;
            }

            // Reached only when all 12 lookups returned non-null views.
            return new DialogAppBinding((ConstraintLayout) rootView, bodyLabel, constraintLayout10,
                    hButtonsContainer, hNegativeButton, hPositiveButton, imageView,
                    lottieAnimationView, contentLayout, titleLabel, vButtonsContainer,
                    vNegativeButton, vNeutralButton, vPositiveButton);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if titleLabel is absent, id still holds R.ViewIds.titleLabel and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
