/*
 * Shows a centered dialog about updating an ID while outside the country. Its okay button logs an
 * analytics event and dismisses the dialog. Its FAQ button logs a different event and opens the
 * help-center article for renewing an expired ID. The layout comes from a view binding inflated
 * without a parent, and onResume widens the dialog window to the screen width minus side margins.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.databinding.FragmentIdUpdateLocationOutsideUaeBinding;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.HelpNavigator;
import com.dalnevan.uae.util.DimensionUtils;

public class IDUpdateLocationOutsideUaeDialogFragment extends BaseBottomSheetDialogFragmentV2 {

    public static final String TAG = IDUpdateLocationOutsideUaeDialogFragment.class.getName();
    FragmentIdUpdateLocationOutsideUaeBinding binding;

    public static IDUpdateLocationOutsideUaeDialogFragment newInstance() {
        return new IDUpdateLocationOutsideUaeDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Gravity is set on the window of the dialog built by the superclass; a dialog without a
        // window keeps its default placement.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the dialog supplies the layout parameters when the view is
        // attached.
        binding = FragmentIdUpdateLocationOutsideUaeBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.okayButton.setOnClickListener(view -> onOkayClick());
        binding.faqButton.setOnClickListener(view -> onFAQClick());
        return binding.getRoot();
    }

    protected void onFAQClick() {
        AnalyticsTracker.logEvent2("geolocation_IDUpdate_secondary_cta_clicked");
        HelpNavigator.openHelpCenterSlug(requireActivity(), "renew-expired-id");
    }

    protected void onOkayClick() {
        // The okay tap records the popup-viewed event and then closes the dialog.
        AnalyticsTracker.logEvent2("geolocation_IDUpdate_popup_viewed");
        //Close the dialog
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() == null) {
                return;
            }

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is the screen width minus 32 dp on each side. For example, on a 1080 px
            // wide display where dpToPx gives 96 for 32 dp, the window becomes 1080 - 192 = 888 px
            // wide, and its height wraps the content.
            final int maxDialogWidth = displayMetrics.widthPixels - ((int) DimensionUtils.dpToPx(32.0F, getActivity())) * 2;
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(maxDialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            // Ignore the exception occurred during dialog window resize
        }
    }
}
