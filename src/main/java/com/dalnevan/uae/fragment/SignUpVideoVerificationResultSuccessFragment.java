/*
 * Shows the screen reached after a successful video verification. Once the view exists, the body
 * fades in over 400 ms. Each resume logs a screen view and an event, and the continue button
 * restarts the flow session from the hosting activity. rootView and bodyView must be bound before
 * the posted fade task runs.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.AnalyticsTracker;

public class SignUpVideoVerificationResultSuccessFragment extends BasicFragment {
    /**
     * The attached Bundle is empty because the screen needs no input.
     */
    public static SignUpVideoVerificationResultSuccessFragment newInstance() {
        SignUpVideoVerificationResultSuccessFragment fragment = new SignUpVideoVerificationResultSuccessFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.root) protected ViewGroup rootView;
    @BindView(R.id.layout_body) protected View bodyView;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_result_success;
    }

    @OnClick
    protected void onContinueClick() {
        // Calls start rather than proceed on the flow session, so no result data is passed on.
        VirginApp.getFlowSession().start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.trackScreenView("18.6_Video_success");
        AnalyticsTracker.logEvent2("signup_vv_success");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posting to rootView's queue runs the fade once the view is attached and laid out.
        // beginDelayedTransition records bodyView's state at that moment, so the visibility change
        // that follows is what gets animated.
        rootView.post(() -> {
            Transition transition = new Fade();
            transition.setDuration(400);
            // Only bodyView is a target, so other children of rootView that change in the same
            // frame are not faded.
            transition.addTarget(bodyView);
            TransitionManager.beginDelayedTransition(rootView, transition);

            bodyView.setVisibility(View.VISIBLE);
        });
    }

}
