/*
 * Centered dialog that shows a location rationale layout; the okay and cancel buttons both just
 * dismiss it. On each resume it sizes the window to the screen width minus a 32dp margin on each
 * side, with the height wrapping the content.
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
import com.dalnevan.uae.util.DimensionUtils;

public class PassportLocationRationaleDialogFragment extends BasicDialogFragment {

    public static final String TAG = "com.dalnevan.uae.fragment.PassportLocationRationaleDialogFragment";

    private InteractionListener interactionListener;

    public static PassportLocationRationaleDialogFragment newInstance() {
        PassportLocationRationaleDialogFragment fragment = new PassportLocationRationaleDialogFragment();
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_passport_location_rationale;
    }

    @OnClick(R.ViewIds.btn_cancel)
    protected void onCancelClick() {
        // Cancel and okay both only dismiss; neither reports which button was pressed.
        PassportLocationRationaleDialogFragment.this.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow can return null, so gravity is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @OnClick(R.ViewIds.btn_okay)
    protected void onOkayClick() {
        PassportLocationRationaleDialogFragment.this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The dp value is truncated to int before doubling, e.g. a 1080px screen at
                // density 3 gives 32dp = 96px, so the width is 1080 - 192 = 888px.
                int dialogWidth = displayMetrics.widthPixels - ((int) DimensionUtils.dpToPx(32.0F, getActivity())) * 2;
                if (getDialog().getWindow() != null) {
                    // The layout is applied in onResume, when the dialog window exists, and again
                    // on every return to the screen.
                    getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        } catch (Exception e) {
        }
    }

    public PassportLocationRationaleDialogFragment setInteractionListener(InteractionListener listener) {
        return this;
    }

    public interface InteractionListener {
    }
}
