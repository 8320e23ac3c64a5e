/*
 * Shows the suspicion failure result of video verification on a red status bar; its find-store
 * action ends the sign-up flow, and each resume logs the screen and an event.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.AnalyticsTracker;

public class SignUpVideoVerificationResultFailedSuspicionFragment extends BasicFragment
{
    public static SignUpVideoVerificationResultFailedSuspicionFragment newInstance() {

        Bundle args = new Bundle();
        SignUpVideoVerificationResultFailedSuspicionFragment fragment = new SignUpVideoVerificationResultFailedSuspicionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_result_failed_suspicion;
    }


    /**
     * Ends the flow through the session navigator; the handler opens nothing else.
     */
    @OnClick
    protected void onFindStoreClick() {
        VirginApp.getFlowSession().getNavigator().finishFlow(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(R.color.VIRGIN_RED);
    }

    /**
     * Runs on every resume, so coming back to the screen logs both the screen view and the event
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView("18.7.2_Video_error_suspicion");
        AnalyticsTracker.logEvent2("signup_vv_error_suspicion");
    }
}
