/*
 * Shows a checklist screen for moving a SIM, or hands straight over to another step when a
 * migration type is supplied. onFirstLaunch reads the active number's SIM type from NumberStore,
 * and the migration type and sensitive-transaction flag from the arguments. onViewCreated then
 * runs setupViews, which relabels the screen for an embedded SIM. If a migration type is set,
 * setupViews replaces this fragment with an OTP or SIM swap step. Otherwise the user must tick all
 * three boxes to enable Continue, whose click sends the holder activity a result code chosen by
 * SIM type.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.SimMigrationType;
import com.dalnevan.uae.model.enums.SimType;
import com.dalnevan.uae.util.NumberStore;

public class ShiftingSimFragment extends ShiftableFragment {
    /**
     * Argument keys written by newInstance and read back in onFirstLaunch.
     */
    private static final String ARGS_SHIFTING_TYPE = "args_shifting_type";
    private static final String ARGS_SENSITIVE_TRANSACTION_PASSED = "args_sensitive_transaction_passed";

    @BindView(R.id.btn_continue)
    protected Button continueButton;
    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_desc)
    protected TextView descLabel;
    @BindView(R.id.check_1)
    protected CheckBox check1;
    @BindView(R.id.check_2)
    protected CheckBox check2;
    @BindView(R.id.check_3)
    protected CheckBox check3;
    @BindView(R.id.container_shifting_to_esim)
    protected View shiftingToEsimContainer;
    @BindView(R.id.container_shifting_from_esim)
    protected View shiftingFromEsimContainer;
    @BindView(R.id.img_move_to)
    protected View moveToImage;

    /**
     * Null when the arguments carry no type, and setupViews then keeps this checklist screen
     * instead of forwarding.
     */
    protected SimMigrationType shiftingType;
    /**
     * Used only in the default branch of setupViews, where it is passed on to SwapToSimFragment;
     * false when the argument is absent.
     */
    protected boolean sensitiveTransactionPassed;
    /**
     * Stays null when NumberStore has no active number.
     */
    protected SimType simType;

    public static Fragment newInstance(SimMigrationType shiftingType, boolean sensitiveTransactionPassed) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SHIFTING_TYPE, shiftingType);
        // Stored with putSerializable as a boxed Boolean, and getBoolean in onFirstLaunch still
        // reads it because a Bundle keeps values as objects.
        args.putSerializable(ARGS_SENSITIVE_TRANSACTION_PASSED, sensitiveTransactionPassed);
        ShiftingSimFragment fragment = new ShiftingSimFragment();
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

        if (NumberStore.getActiveNumber() != null) {
            simType = NumberStore.getActiveNumber().getSimType();
        }
        if (getArguments() != null && getArguments().containsKey(ARGS_SHIFTING_TYPE)) {
            shiftingType = (SimMigrationType) getArguments().getSerializable(ARGS_SHIFTING_TYPE);
        }
        // Defaults to false when the key is missing.
        sensitiveTransactionPassed = getArguments().getBoolean(ARGS_SENSITIVE_TRANSACTION_PASSED, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews touches the bound views and reads simType and shiftingType, which only
        // onFirstLaunch assigns in this class.
        setupViews();
    }

    @OnCheckedChanged({R.id.check_1})
    protected void onCheck1Changed() {
        // Each checkbox handler ignores the new state and recomputes from all three boxes, so the
        // order of ticking does not matter.
        adjustContinueButton();
    }

    @OnCheckedChanged({R.id.check_2})
    protected void onCheck2Changed() {
        adjustContinueButton();
    }

    @OnCheckedChanged({R.id.check_3})
    protected void onCheck3Changed() {
        adjustContinueButton();
    }

    @OnClick(R.id.btn_continue)
    protected void onContinueButtonClick() {
        // codes passed on to the holder activity
        if (simType.equals(SimType.EMBEDDED))
            getHolderActivity().onResult(1003);
        else
            getHolderActivity().onResult(1002);
    }

    private void adjustContinueButton() {
        // Enabled only when all three boxes are ticked, so unticking any one disables it again.
        continueButton.setEnabled(check1.isChecked() && check2.isChecked() && check3.isChecked());
    }

    @OnClick(R.id.btn_move_esim_to_new_device)
    protected void onMoveToAnotherDeviceClick() {
        // For an embedded SIM the screen switches in place from the from-eSIM container to the
        // to-eSIM one. Other SIM types leave with 1003, the same code Continue sends for an
        // embedded SIM.
        if (simType.equals(SimType.EMBEDDED)) {
            shiftingFromEsimContainer.setVisibility(View.GONE);
            shiftingToEsimContainer.setVisibility(View.VISIBLE);
        } else {
            getHolderActivity().onResult(1003);
        }
    }

    @OnClick(R.id.btn_transform_to_physical_sim)
    protected void onTransformTpPhtsicalSimClick() {
        // Always passes false here, unlike the default branch of setupViews, which forwards the
        // stored flag.
        getHolderActivity().replaceFragment(SwapToSimFragment.newInstance(false));
    }

    private void setupViews() {
        // Only embedded SIMs are relabelled; for other types the layout's own texts and container
        // visibility stay as inflated.
        if (simType.equals(SimType.EMBEDDED)) {
            shiftingFromEsimContainer.setVisibility(View.VISIBLE);
            shiftingToEsimContainer.setVisibility(View.GONE);

            titleLabel.setText(R.string.label_title_from_esim_to_esim);
            descLabel.setText(R.string.label_desc_from_esim_to_esim);

            check1.setText(R.string.label_from_esim_to_esim_check1);
            check2.setText(R.string.label_from_esim_to_esim_check2);
            check3.setText(R.string.label_from_esim_to_esim_check3);
        }

        if (shiftingType == null)
            return;

        // Every branch replaces this fragment. Both named migrations go to OTP verification with
        // the type, each with its own image, and any other type goes to the SIM swap step with the
        // sensitive-transaction flag.
        switch (shiftingType) {
            case PHYSICAL_TO_EMBEDDED: {
                getHolderActivity().replaceFragment(OTPVerificationFragment.newInstance(shiftingType));
                moveToImage.setBackgroundResource(R.drawable.ic_move_to_sim);
                break;
            }
            case EMBEDDED_TO_NEW_DEVICE: {
                getHolderActivity().replaceFragment(OTPVerificationFragment.newInstance(shiftingType));
                moveToImage.setBackgroundResource(R.drawable.ic_move_from_esim_to_esim);
                break;
            }
            default: {
                getHolderActivity().replaceFragment(SwapToSimFragment.newInstance(sensitiveTransactionPassed));
                break;
            }
        }
    }
}
