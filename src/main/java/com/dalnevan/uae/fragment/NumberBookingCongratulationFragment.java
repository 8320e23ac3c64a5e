/*
 * Shows the confirmation screen after a number is booked, built from a NumberDetails that
 * newInstance puts in the fragment arguments. onFirstLaunch reads that parcel back into
 * numberDetails. setupViews and the analytics code then use it to pick one of three layouts:
 * assisted signup, a transfer from an existing number, or a plain booking. The action bar is
 * hidden while the screen is resumed and shown again on stop. The continue button, wired by the
 * binding class, loads account info and moves the flow session on.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.FlowManager;

public class NumberBookingCongratulationFragment extends BasicFragment {

    /**
     * Key under which the number details travel in the arguments bundle; newInstance writes it and
     * onFirstLaunch reads it, so both must use this constant.
     */
    private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";

    public static NumberBookingCongratulationFragment newInstance(NumberDetails numberDetails) {
        NumberBookingCongratulationFragment fragment = new NumberBookingCongratulationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_NUMBER_DETAILS, numberDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.label_number_header) protected TextView labelNumberHeader;
    @BindView(R.id.label_mobile_number) protected TextView labelMobile;
    @BindView(R.id.container_mnp_transfer) protected View mnpTransferContainer;
    @BindView(R.id.label_transfer_from_number) protected TextView labelTransferNumber;
    @BindView(R.id.label_what_next_title) protected View labelWhatsNextTitle;
    @BindView(R.id.label_whats_next_message) protected TextView labelWhatsNextMessage;

    /**
     * Filled in onFirstLaunch; setupViews dereferences it and its mobile number without a null
     * check, so both must be set before the view is built.
     */
    protected NumberDetails numberDetails;

    private void startNextScreen() {
        // Starts loading account info, then hands control to the flow session with no extra data
        // (null).
        VirginApp.getInstance().loadAccountInfo();

        VirginApp.getFlowSession().proceed(getActivity(), null);
    }

    @Override
    protected @Nullable String getAnalyticsScreenName() {
        // Prefix is ST_ when AnalyticsTracker reports an ST signup, else OL_; for example, with
        // isStSignup true this returns ST_4.3_Thanks_all.
        String prefix = "OL_";
        if (AnalyticsTracker.isStSignup()) {
            prefix = "ST_";
        }
        if (numberDetails != null && numberDetails.getTransferringMobileNumber() != null) {
            return prefix + "4.3_Thanks_all"; // MNP transfer
        } else if (FlowManager.isAssisted()) {
            return prefix + "4.3_Thanks_all"; // assisted
        } else {
            return prefix + "4.3_Thanks_all"; // number booking success
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_congratulation;
    }

    @OnClick
    protected void onContinueClick() {
        startNextScreen();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        // getArguments is non-null here for fragments made by newInstance, which always sets a
        // bundle holding this parcel.
        numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSupportActionBar can return null, so it is checked before hiding; onStop makes the
        // same check and shows the bar again for the next screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        // Checkout confirmation is logged only in these two environments. The method label is
        // chosen in order: assisted wins, then a transferring number gives ported, else online;
        // for example, a non-assisted transfer logs method=ported.
        if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {
            String method = FlowManager.isAssisted() ? "dealer app first" :
                    numberDetails.getTransferringMobileNumber() != null ? "ported" : "online";
            AnalyticsParam methodParam = new AnalyticsParam("method", method);
            // Broadband signups use the MBB_ event name and also send that name through
            // trackAdjustEvent; other signups log signup_checkout_confirmed only.
            AnalyticsTracker.logEvent2(
                    isBroadband() ? "MBB_signup_checkout_confirmed" : "signup_checkout_confirmed",
                    methodParam, new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            if (isBroadband()) {
                AnalyticsTracker.trackAdjustEvent("MBB_signup_checkout_confirmed");
            }
        }
    }

    /**
     * Assisted: generic number header, transfer block gone, what's-next title invisible so it
     * keeps its space, insert-SIM message. Transfer: header and new number gone, transfer block
     * shows the number being moved. Plain booking: header shown, transfer block gone, message
     * picked by isBroadband.
     */
    protected void setupViews() {
        labelMobile.setText(numberDetails.getMobileNumber().getNumberForDisplay());
        // Marks the number view as sensitive so UXCam masks it in recorded sessions.
        UXCam.occludeSensitiveView(labelMobile);

        if (FlowManager.isAssisted()) {
            labelNumberHeader.setText(R.string.s4_3_Payment_ThankYou_Label_Number);
            mnpTransferContainer.setVisibility(View.GONE);
            labelWhatsNextTitle.setVisibility(View.INVISIBLE);
            labelWhatsNextMessage.setText(R.string.label_just_insert_sim);
        } else {
            if (numberDetails.getTransferringMobileNumber() != null) {
                // labelMobile was filled above, but in the transfer case it is hidden and the
                // transferring number is shown instead.
                labelNumberHeader.setVisibility(View.GONE);
                labelMobile.setVisibility(View.GONE);
                mnpTransferContainer.setVisibility(View.VISIBLE);
                labelTransferNumber.setText(numberDetails.getTransferringMobileNumber().getNumberForDisplay());
                labelWhatsNextTitle.setVisibility(View.VISIBLE);
                labelWhatsNextMessage.setText(R.string.s4_3_1_Payment_ThankYouDeliv_Label_Body2);
            } else {
                labelNumberHeader.setText(R.string.s4_3_Payment_ThankYou_Label_Number);
                mnpTransferContainer.setVisibility(View.GONE);
                labelWhatsNextTitle.setVisibility(View.VISIBLE);
                int body2 = isBroadband() ?
                        R.string.s4_3_1_Payment_ThankYouDeliv_Label_Body2Broadband :
                        R.string.s4_3_1_Payment_ThankYouDeliv_Label_Body2;
                labelWhatsNextMessage.setText(body2);
            }
        }
    }
}
