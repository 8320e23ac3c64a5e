/*
 * Shows the screen for devices without NFC support, paints the status bar red and logs a screen
 * view on every resume. Its only button moves the flow session forward with an extra property
 * saying delivery was chosen in place of video verification.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.AnalyticsTracker;

import java.util.HashMap;

public class SignUpVideoVerificationNFCNotSupportedFragment extends BasicFragment {
    public static SignUpVideoVerificationNFCNotSupportedFragment newInstance() {
        return new SignUpVideoVerificationNFCNotSupportedFragment();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_nfc_not_supported;
    }

    @OnClick(R.id.btn_send_a_driver)
    protected void onCloseClick() {
        // The choice goes to the flow as a flag, as the video call step's Send a driver does.
        HashMap<String, Object> additionalProperties = new HashMap<>();
        additionalProperties.put("selected_delivery_instead_vv", true);

        VirginApp.getFlowSession().proceed(getActivity(), additionalProperties);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBarColor(R.color.VIRGIN_RED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked in onResume rather than onViewCreated, so each return to this screen records
        // another view.
        AnalyticsTracker.trackScreenView("signup_vv_nfc_not_supported");
    }
}
