/*
 * Shows the NFC mismatch screen with a red status bar and two ways out through the app-wide flow
 * session. The send-a-driver button calls start, while scan again calls resume with the session's
 * current parameters.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;

public class SignUpVideoVerificationNFCMismatch extends BasicFragment {
    public static SignUpVideoVerificationNFCMismatch newInstance() {
        return new SignUpVideoVerificationNFCMismatch();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_nfc_mismatch;
    }

    @OnClick(R.id.btn_send_a_driver)
    protected void onCloseClick() {
        VirginApp.getFlowSession().start(requireActivity());
    }

    @OnClick(R.id.btn_scan_again)
    protected void onScanAgainClick() {
        // Reuses the parameters the session already holds rather than building new ones.
        VirginApp.getFlowSession().resume(requireActivity(), VirginApp.getFlowSession().getParams());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBarColor(R.color.VIRGIN_RED);
    }
}
