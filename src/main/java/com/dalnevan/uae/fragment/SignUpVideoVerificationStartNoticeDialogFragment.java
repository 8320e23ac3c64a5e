/*
 * Shows a centred notice dialog before the video call. The host registers a listener with
 * setInteractionListener. Continue calls that listener and then dismisses, while cancel only
 * dismisses. Each resume sets the width to the screen width minus 32 dp on each side and logs a
 * screen view.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DimensionUtils;

public class SignUpVideoVerificationStartNoticeDialogFragment extends BasicDialogFragment {
    public static final String TAG = SignUpVideoVerificationStartNoticeDialogFragment.class.getName();

    public static SignUpVideoVerificationStartNoticeDialogFragment newInstance() {
        return new SignUpVideoVerificationStartNoticeDialogFragment();
    }

    /**
     * SignUpVideoVerificationStartFragment implements this; its onContinueVideoVerification
     * fetches the call info.
     */
    public interface InteractionListener {
        void onContinueVideoVerification();
    }

    /**
     * Held only in this field and set through setInteractionListener; while it is null, continue
     * just dismisses.
     */
    private InteractionListener interactionListener;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_start_notice;
    }

    @OnClick
    protected void onContinueClick() {
        if(interactionListener != null) {
            // The listener runs before dismiss, so the host starts its request while the dialog is
            // still attached.
            interactionListener.onContinueVideoVerification();
        }

        dismiss();
    }

    @OnClick
    protected void onCancelClick() {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);

        if(dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception during sizing is swallowed, so the dialog keeps its default size and the
        // analytics call below still runs.
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            if(getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenWidth = displaymetrics.widthPixels;
                // For example, on a 1080-pixel-wide screen where dpToPx(32) yields 96 px, the
                // width is 1080 − 192 = 888 px; the height wraps the content.
                int dialogWidth = (screenWidth) - ((int) DimensionUtils.dpToPx(32, getActivity())) * 2;

                if(getDialog() != null && getDialog().getWindow() != null) {
                    getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        } catch (Exception e){
            // Sizing the dialog is best-effort
        }

        AnalyticsTracker.trackScreenView("18.4.2_Video_permissions");
    }

    /**
     * Returns this so it can be chained between newInstance() and show(), as the start fragment
     * does.
     */
    public SignUpVideoVerificationStartNoticeDialogFragment setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        return this;
    }
}
