/*
 * Holds typed references to the frame root, five text buttons and two divider views of the SIM
 * options popup on the numbers-management screen. Both inflate overloads end in bind, which looks
 * up the seven children in a fixed order and throws naming the first one not found. The dividers
 * are kept as plain View objects, so the layout may use any view type for them.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class PopupNumbersManagementSimOptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView dataControlButton;
    /**
     * Not cast to a specific widget, so any kind of view under this id is accepted.
     */
    @NonNull
    public final View dataControlDivider;
    @NonNull
    public final TextView manageButton;
    @NonNull
    public final View minorDivider;
    @NonNull
    public final TextView renameButton;
    @NonNull
    public final TextView switchMinorButton;
    @NonNull
    public final TextView terminationButton;

    private PopupNumbersManagementSimOptionsBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull View view2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootLayout = frameLayout;
        this.dataControlButton = textView;
        this.dataControlDivider = view;
        this.manageButton = textView2;
        this.minorDivider = view2;
        this.renameButton = textView3;
        this.switchMinorButton = textView4;
        this.terminationButton = textView5;
    }

    @NonNull
    public static PopupNumbersManagementSimOptionsBinding bind(@NonNull View view) {
        // Declared up front because the dividers are assigned inside the if conditions below.
        View findChildViewById;
        View findChildViewById2;
        int i = R.ViewIds.dataControlButton;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        // Because && short-circuits, the divider lookup runs only after dataControlButton was
        // found; the assignment inside the call sets i to the divider id first, so a missing
        // divider is reported under its own id rather than the button's.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.ViewIds.dataControlDivider))) != null) {
            i = R.ViewIds.manageButton;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            // Same pattern as above: with manageButton found but minorDivider missing, i equals
            // minorDivider when the throw runs.
            if (textView2 != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.ViewIds.minorDivider))) != null) {
                i = R.ViewIds.renameButton;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.ViewIds.switchMinorButton;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.ViewIds.terminationButton;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            // Constructor order interleaves buttons and dividers exactly as they
                            // were found: data control, its divider, manage, minor divider,
                            // rename, switch minor, termination.
                            return new PopupNumbersManagementSimOptionsBinding((FrameLayout) view, textView, findChildViewById, textView2, findChildViewById2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // The message always names the most recent id put in i, which is the one whose lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupNumbersManagementSimOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PopupNumbersManagementSimOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind gets the popup root itself; z decides whether it is then
        // added to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.popup_numbers_management_sim_options, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
