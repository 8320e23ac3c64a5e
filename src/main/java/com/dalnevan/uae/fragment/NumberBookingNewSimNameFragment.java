/*
 * Collects a name and a chosen age-category option for a new SIM and submits them through
 * ApiClient.addSim. A radio selection enables the continue button and stores the option's label in
 * selectedRange. Continue then sends the trimmed name with that label while the callback's saving
 * dialog is shown. On success the account number and name go to VirginApp.onNewSimAdded, and on
 * error an error dialog appears. Both outcomes are skipped if the holding activity is gone. Back
 * press asks for confirmation before leaving for home.
 */
package com.dalnevan.uae.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AddSIMResponse;
import com.dalnevan.uae.util.DialogUtils;

import httpclient.ApiFailure;

import java.util.HashMap;

import network.ApiCall;
import network.ApiResponse;

public class NumberBookingNewSimNameFragment extends BasicFragment {

    @BindView(R.id.edit_sim_name)
    protected EditText editSIMName;

    @BindView(R.id.radio_group_age_categories)
    protected RadioGroup ageCategoriesGroup;

    @BindView(R.id.btn_continue)
    protected Button continueButton;

    /**
     * Label of the chosen radio button; it stays empty until onGenderSelected runs and is sent as
     * the second argument of addSim.
     */
    private String selectedRange = "";


    /**
     * Shared callback for every addSim request from this fragment. Both branches return early when
     * the holding activity is no longer alive, so no dialog or navigation touches a dead activity.
     */
    private ApiCallback<AddSIMResponse> addNewSIMCallback = new ApiCallback<AddSIMResponse>() {
        @Override
        public void onError(ApiCall<AddSIMResponse> call, ApiFailure failure,
                             @NonNull VirginError error) {
            if (!NumberBookingNewSimNameFragment.this.isHolderActivityAlive()) {
                return;
            }

            DialogUtils.showErrorDialog(NumberBookingNewSimNameFragment.this.getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<AddSIMResponse> call, AddSIMResponse data,
                               ApiResponse response) {
            if (!NumberBookingNewSimNameFragment.this.isHolderActivityAlive()) {
                return;
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("account_number", data.getAccountNumber());
            // Re-reads the text field at success time, so the name passed on is whatever the field
            // holds now, trimmed, not necessarily the value that was sent.
            hashMap.put("sim_name", editSIMName.getText().toString().trim());
            VirginApp.getInstance().onNewSimAdded(NumberBookingNewSimNameFragment.this.getActivity(), hashMap);
        }
    };

    public static NumberBookingNewSimNameFragment newInstance() {
        return new NumberBookingNewSimNameFragment();
    }

    protected void addNewSIM(String sim_name) {
        // The dialog is shown before enqueueing so it is already up when any result arrives.
        addNewSIMCallback.showDialogWithTitle(getActivity(), R.string._saving, R.string._please_wait);
        ApiClient.getInstance(getActivity()).addSim(sim_name,selectedRange).enqueue(addNewSIMCallback);
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press. Okay dismisses the dialog and navigates home;
        // cancel only dismisses and leaves the user on this screen.
        DialogUtils.showConfirmationDialog(requireActivity(),
                getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Label_Title),
                getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Label_Body),
                R.drawable.ic_alert_triangle_red,
                getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Button_Okay),
                dialogFragment -> {
                    dialogFragment.dismiss();
                    VirginApp.getInstance().navigateHome(requireContext());
                },
                getString(R.string.s18_14_2_d_IDUpdate_AddSIM_CancellationPopup_Button_Cancel),
                DialogFragment::dismiss, AppDialog.DialogOrientation.HORIZONTAL);
        return true;
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        return "2.11_New_SIM_start";
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_number_booking_add_sim;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_new_sim_name;
    }

    @OnClick
    protected void onContinueClicked() {
        addNewSIM(editSIMName.getText().toString().trim());
    }

    /**
     * Enables continue after a pick and stores the picked button's visible text as the value
     * addSim will send.
     */
    @OnClick
    void onGenderSelected(RadioButton button) {
        // Allow continuing once an option is picked
        continueButton.setEnabled(true);
        // Save selected option
        selectedRange = button.getText().toString();
    }
}
