/*
 * Holds typed references to the views of the sustainability payment layout, so a screen can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * from its resource and hands the new tree to bind, or from bind called directly on a tree that
 * already exists. bind checks each required child in a fixed order and throws on the first one
 * that is absent. As a result, every public field is non-null once an instance exists. The
 * instance keeps no state beyond these final references.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

public final class FragmentSustainabilityPaymentBinding implements ViewBinding {
    @NonNull
    public final TextView bodyLabel;
    @NonNull
    public final ImageButton donationMinusButton;
    @NonNull
    public final ImageButton donationPlusButton;
    @NonNull
    public final TextView donationRangeWarningLabel;
    @NonNull
    public final EditText donationValueEditText;
    @NonNull
    public final RadioGroup donationValuesRadioGroup;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final VirginPaymentView paymentView;
    /**
     * Private, so callers reach the top-level view only through getRoot; it is the same object
     * that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ScrollView scrollView3;

    /**
     * Private because instances come only from bind, which has already checked that none of these
     * views is null.
     */
    private FragmentSustainabilityPaymentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull TextView textView2, @NonNull EditText editText, @NonNull RadioGroup radioGroup, @NonNull LottieAnimationView lottieAnimationView, @NonNull VirginPaymentView virginPaymentView, @NonNull ScrollView scrollView) {
        this.rootView = constraintLayout;
        this.bodyLabel = textView;
        this.donationMinusButton = imageButton;
        this.donationPlusButton = imageButton2;
        this.donationRangeWarningLabel = textView2;
        this.donationValueEditText = editText;
        this.donationValuesRadioGroup = radioGroup;
        this.lottieAnimationView = lottieAnimationView;
        this.paymentView = virginPaymentView;
        this.scrollView3 = scrollView;
    }

    /**
     * Returns the layout's top-level ConstraintLayout, the view to place on screen.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentSustainabilityPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false; when a parent is given, it only
     * supplies layout params. If z is true, the new view is added to viewGroup here, so a null
     * viewGroup with z true fails with a NullPointerException.
     */
    @NonNull
    public static FragmentSustainabilityPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sustainability_payment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown while
        // the tree is already inside the parent.
        return bind(inflate);
    }

    @NonNull
    public static FragmentSustainabilityPaymentBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception at the end can name the first
        // missing view. Example: if bodyLabel and both buttons are found but
        // donationRangeWarningLabel is not, i equals R.id.donationRangeWarningLabel when the chain
        // falls through.
        int i = R.id.bodyLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bodyLabel);
        if (textView != null) {
            i = R.id.donationMinusButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.donationMinusButton);
            if (imageButton != null) {
                i = R.id.donationPlusButton;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.donationPlusButton);
                if (imageButton2 != null) {
                    i = R.id.donationRangeWarningLabel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.donationRangeWarningLabel);
                    if (textView2 != null) {
                        i = R.id.donationValueEditText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.donationValueEditText);
                        if (editText != null) {
                            i = R.id.donationValuesRadioGroup;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.donationValuesRadioGroup);
                            if (radioGroup != null) {
                                i = R.id.lottieAnimationView;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                                if (lottieAnimationView != null) {
                                    i = R.id.paymentView;
                                    VirginPaymentView virginPaymentView = (VirginPaymentView) ViewBindings.findChildViewById(view, R.id.paymentView);
                                    if (virginPaymentView != null) {
                                        i = R.id.scrollView3;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView3);
                                        if (scrollView != null) {
                                            // The root is cast rather than looked up, so a layout
                                            // whose top element is not a ConstraintLayout fails
                                            // here with a ClassCastException.
                                            return new FragmentSustainabilityPaymentBinding((ConstraintLayout) view, textView, imageButton, imageButton2, textView2, editText, radioGroup, lottieAnimationView, virginPaymentView, scrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
