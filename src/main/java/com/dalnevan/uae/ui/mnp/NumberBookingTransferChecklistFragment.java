/*
 * Shows a checklist screen of six checkboxes that must all be ticked before the continue button is
 * enabled, plus a terms label that opens the terms activity. Views and handlers are attached by
 * the matching ButterKnife binding class, which routes every checkbox change to onChecked and the
 * two clicks to onContinueButtonClick and onLegalStuffClick. Continuing hides the keyboard and
 * asks for confirmation in a dialog. Confirming either drives the application's flow session, when
 * hosted by a router step activity, or hands a result bundle back through setResults. Back presses
 * send a different flag to the result listener when one is set.
 */
package com.dalnevan.uae.ui.mnp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.activity.TermsAndConditionsActivity;
import com.dalnevan.uae.fragment.BasicResultFragment;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.VirginDialog;

import java.util.HashMap;
import java.util.List;

public class NumberBookingTransferChecklistFragment extends BasicResultFragment {

    /**
     * Listed in layout order check_1 to check_6; the continue button depends on every entry.
     */
    @BindViews({R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4, R.id.check_5, R.id.check_6}) protected List<CheckBox> confirmationChecks;
    @BindView(R.id.btn_continue) protected Button continueButton;
    @BindView(R.id.label_terms) protected TextView termsLabel;

    /**
     * Recomputes from all boxes instead of keeping a count, so the result is right whichever box
     * changed. With five boxes ticked and one clear, the loop stops at the clear one and the
     * button is disabled. The null check skips the work when the views are not bound.
     */
    private void adjustContinueButtonState() {
        if (continueButton != null) {
            // Enable the continue button only if all checkboxes were selected
            boolean enabled = true;
            for (CheckBox check : confirmationChecks) {
                if (!check.isChecked()) {
                    enabled = false;
                    break;
                }
            }
            continueButton.setEnabled(enabled);
        }
    }

    /**
     * The dialog's right action holds the logic: a router host starts the flow session from this
     * activity, any other host hands the result back through proceedBackToActivity.
     */
    private void confirmTheTransfer(View view) {
        new VirginDialog.Builder()
                .setTitle(getString(R.string.message_are_you_sure))
                .setRightAction(new VirginDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        if(getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity){
                            VirginApp.getFlowSession().start(getActivity());
                        } else{
                            proceedBackToActivity(NumberBookingTransferChecklistFragment.this);
                        }
                    }
                })
                .create(getActivity())
                .show();
    }

    public static NumberBookingTransferChecklistFragment newInstance() {
        return new NumberBookingTransferChecklistFragment();
    }

    /**
     * Static entry that lets the dialog's anonymous listener reach the private returnToActivity on
     * the outer fragment.
     */
    static void proceedBackToActivity(NumberBookingTransferChecklistFragment fragment) {
        fragment.returnToActivity();
    }

    /**
     * A router host moves the flow on with an empty form map, as this screen collects no fields;
     * other hosts get a bundle flagging the switch to the transfer confirmation.
     */
    private void returnToActivity(){
        if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
            HashMap<String, Object> multiForm = new HashMap<>();
            VirginApp.getFlowSession().proceed(getActivity(), multiForm);
        } else {
            Bundle data = new Bundle();
            data.putBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_CONFIRMATION", true);
            setResults(this, data);
        }

    }

    /**
     * Returns null in the alternate environment; otherwise one of two fixed screen names is chosen
     * by AnalyticsTracker.isStSignup().
     */
    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        if (FlowManager.isAlternateEnvironment()) {
            return null;
        }

        if (AnalyticsTracker.isStSignup()) {
            return "ST_21.1.a_MNP_form";
        } else {
            return "OL_21.1.a_MNP_form";
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_transfer_checklist;
    }

    @Override
    public String getHelpLinkSlug() {
        return "mnp-number";
    }

    @Override
    protected int getTitleResId() {
        return R.string.s21_1_1_Number_MNPCheckbox_Label_Title;
    }

    /**
     * With a result listener, sends the flag for switching back to the transfer form and returns
     * true to consume the press; without one, the default handling applies.
     */
    @Override
    public boolean onBackPressed() {
        if (onFragmentResultListener != null) {
            Bundle data = new Bundle();
            data.putBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_FORM", true);
            onFragmentResultListener.onFragmentResult(this, data);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * The same handler serves all six boxes, so the checked argument is ignored and the button
     * state is rebuilt from every box.
     */
    @SuppressWarnings("ConstantConditions")
    @OnCheckedChanged
    protected void onChecked(boolean checked) {
        adjustContinueButtonState();

        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * The keyboard is hidden before the confirmation dialog is shown.
     */
    @SuppressWarnings("ConstantConditions")
    @OnClick
    protected void onContinueButtonClick(View view) {
        KeyboardUtils.hideSoftInput(getActivity());

        confirmTheTransfer(view);
    }

    @OnClick
    protected void onLegalStuffClick() {
        startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
    }

    /**
     * Sets the initial button state, since no checkbox callback has fired yet, then fills the
     * terms label with formatted text.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adjustContinueButtonState();
        ViewUtils2.setFormattedText(getActivity(), R.string.s21_1_1_Number_MNPCheckbox_Label_First, termsLabel);
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }
}
