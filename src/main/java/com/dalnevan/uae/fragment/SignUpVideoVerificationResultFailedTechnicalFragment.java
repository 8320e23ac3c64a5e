/*
 * Shows the technical failure result of video verification; its try-again action resumes the flow
 * session with the params it already holds, and each resume logs the screen and an event.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.AnalyticsTracker;

public class SignUpVideoVerificationResultFailedTechnicalFragment extends BasicFragment {

    public static SignUpVideoVerificationResultFailedTechnicalFragment newInstance() {

        Bundle args = new Bundle();
        SignUpVideoVerificationResultFailedTechnicalFragment fragment = new SignUpVideoVerificationResultFailedTechnicalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_result_failed_technical;
    }

    /**
     * Hands the session its own current params, so the flow resumes with what it has collected so
     * far.
     */
    @OnClick
    protected void onTryAgainClick() {
        VirginApp.getFlowSession().resume(getActivity(), VirginApp.getFlowSession().getParams());
    }

    /**
     * Runs on every resume, so returning here logs the screen view and the event again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView("18.7.3_Video_error_technical");
        AnalyticsTracker.logEvent2("signup_vv_error_technical");
    }
}
