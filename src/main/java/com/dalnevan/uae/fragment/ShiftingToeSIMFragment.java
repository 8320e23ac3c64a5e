/*
 * Shows the to-eSIM screen, reusing the layout of ShiftingSimFragment, and on Continue opens
 * SensitiveTransactionActivity. The intent carries ShiftingToeSIMActivity's class, the migration
 * type read from the arguments in onFirstLaunch, and two flags set to true. The hosting activity
 * is finished right after, so this screen is left behind.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.ShiftingToeSIMActivity;
import com.dalnevan.uae.model.enums.SimMigrationType;

public class ShiftingToeSIMFragment extends ShiftableFragment {
    private static final String ARGS_SHIFTING_TYPE = "ARGS_SHIFTING_TYPE";

    protected SimMigrationType shiftingType;

    public static ShiftingToeSIMFragment newInstance(SimMigrationType shiftingType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SHIFTING_TYPE, shiftingType);
        ShiftingToeSIMFragment fragment = new ShiftingToeSIMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_shifting_to_esim;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        // newInstance always sets the arguments, but the type read here is null if newInstance was
        // given null.
        shiftingType = (SimMigrationType) getArguments().getSerializable(ARGS_SHIFTING_TYPE);
    }

    @OnClick(R.id.btn_continue)
    protected void onContinueButtonClick() {
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", ShiftingToeSIMActivity.class);
        intent.putExtra("EXTRA_SENSITIVE_ACTION_PASSED", true);
        intent.putExtra("EXTRA_SHIFTING_TYPE", shiftingType);
        intent.putExtra("EXTRA_IS_DARK_MODE", true);
        startActivity(intent);
        // finish runs after startActivity, so going back from the new screen does not return to
        // this activity.
        getActivity().finish();
    }
}
