/*
 * Binds the swap-to-SIM layout, whose root is a RelativeLayout. It exposes three buttons, three
 * check boxes, three nested RelativeLayout containers, two images and two labels. The layout's IDs
 * use prefix names such as btn_confirm or container_qr_code, while the fields use suffix names
 * such as confirmButton or qrCodeContainer, and bind is where that mapping is fixed. inflate
 * creates the tree from its resource and delegates to bind, which checks all thirteen children in
 * turn and throws on the first one absent. Nothing is stored beyond the final view references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentSwapToSimBinding implements ViewBinding {
    @NonNull
    public final CheckBox check1CheckBox;
    @NonNull
    public final CheckBox check2CheckBox;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final ImageView congratImage;
    @NonNull
    public final CheckBox deactivateCheckBox;
    @NonNull
    public final RelativeLayout deactivateSimContainer;
    @NonNull
    public final TextView descLabel;
    @NonNull
    public final Button imInStoreButton;
    @NonNull
    public final RelativeLayout qrCodeContainer;
    @NonNull
    public final ImageView qrCodeImage;
    /**
     * Exposed through getRoot; the three container fields are separate children, not this root.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout swapToSimContainer;
    @NonNull
    public final TextView titleLabel;

    /**
     * Parameters are grouped by widget type, not in field order, so the assignments below decide
     * which view lands in which field. Swapping two arguments of the same type would still compile
     * but bind the wrong view.
     */
    private FragmentSwapToSimBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.confirmButton = button;
        this.continueButton = button2;
        this.imInStoreButton = button3;
        this.check1CheckBox = checkBox;
        this.check2CheckBox = checkBox2;
        this.deactivateCheckBox = checkBox3;
        this.deactivateSimContainer = relativeLayout2;
        this.qrCodeContainer = relativeLayout3;
        this.swapToSimContainer = relativeLayout4;
        this.congratImage = imageView;
        this.qrCodeImage = imageView2;
        this.descLabel = textView;
        this.titleLabel = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form: no parent and nothing attached, so layout params come from the inflated
     * root alone.
     */
    @NonNull
    public static FragmentSwapToSimBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout params. With z true, the view is added
     * to viewGroup by hand, so viewGroup must then be non-null.
     */
    @NonNull
    public static FragmentSwapToSimBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_swap_to_sim, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentSwapToSimBinding bind(@NonNull View view) {
        // i tracks the ID being looked up. Example: if btn_confirm, btn_continue and
        // btn_im_in_store are found but check_1 is absent, the nested checks stop with i equal to
        // R.id.check_1, and the message names that ID.
        int i = R.id.btn_confirm;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (button != null) {
            i = R.id.btn_continue;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (button2 != null) {
                i = R.id.btn_im_in_store;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btn_im_in_store);
                if (button3 != null) {
                    // check_1, check_2 and check_deactivate become check1CheckBox, check2CheckBox
                    // and deactivateCheckBox, in that order.
                    i = R.id.check_1;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_1);
                    if (checkBox != null) {
                        i = R.id.check_2;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_2);
                        if (checkBox2 != null) {
                            i = R.id.check_deactivate;
                            CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_deactivate);
                            if (checkBox3 != null) {
                                // The container IDs map to deactivateSimContainer, qrCodeContainer
                                // and swapToSimContainer, respectively.
                                i = R.id.container_deactivate_sim;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container_deactivate_sim);
                                if (relativeLayout != null) {
                                    i = R.id.container_qr_code;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container_qr_code);
                                    if (relativeLayout2 != null) {
                                        i = R.id.container_swap_to_sim;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.container_swap_to_sim);
                                        if (relativeLayout3 != null) {
                                            // img_congrat and img_qr_code map to congratImage and
                                            // qrCodeImage.
                                            i = R.id.img_congrat;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_congrat);
                                            if (imageView != null) {
                                                i = R.id.img_qr_code;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_qr_code);
                                                if (imageView2 != null) {
                                                    // label_desc feeds descLabel, and label_title feeds
                                                    // titleLabel.
                                                    i = R.id.label_desc;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label_desc);
                                                    if (textView != null) {
                                                        i = R.id.label_title;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label_title);
                                                        if (textView2 != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root cast requires the layout's top element to
                                                            // be a RelativeLayout.
                                                            return new FragmentSwapToSimBinding((RelativeLayout) view, button, button2, button3, checkBox, checkBox2, checkBox3, relativeLayout, relativeLayout2, relativeLayout3, imageView, imageView2, textView, textView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first missing ID, and getResourceName resolves it to a readable name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
