/*
 * Shows the frozen-account screen for the SIM held in NumberStore and runs a two-step unfreeze.
 * showFrozenInfo fills in the number and a pluralised info message from remainingDays, so the
 * intent extras must already be read when onCreate calls it. The unfreeze button sends
 * unfreezeNumber through the shared unfreezeCallback. On success, unfreezeSim fetches extended SIM
 * details, stores them in SimStateHolder and closes the screen. An error at either step shows an
 * error dialog and leaves the screen open.
 */
package com.dalnevan.uae.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ViewUtils2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import state.SimStateHolder;

public class AccountFrozenActivity extends VirginBaseActivity {

	@BindView(R.id.label_mobile_number) protected TextView mobileNumberLabel;
	@BindView(R.id.label_popup_info_title) protected TextView infoTitle;
	/**
	 * Read from IS_BLOCK_ACTION_MODE, and false when the extra is missing; it only picks the
	 * analytics screen name in onResume.
	 */
	protected boolean blockActionMode;
	/**
	 * Read from REMAINING_DAYS_TO_TERMINATE, and 0 when the extra is missing; it chooses the
	 * plural form and is also printed in the info message.
	 */
	protected int remainingDays;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_account_frozen;
	}

	@Override
	public String getHelpUrl() {
		return "frozen-account";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showFrozenInfo();
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		blockActionMode = getIntent().getBooleanExtra("IS_BLOCK_ACTION_MODE", false);
		remainingDays = getIntent().getIntExtra("REMAINING_DAYS_TO_TERMINATE", 0);
	}

	protected void showFrozenInfo() {
		setStatusBarColorRes(R.color.VIRGIN_RED);
		String number = NumberStore.getSimDetails().getMobileNumber2().getNumber();
		mobileNumberLabel.setText(number);
		Resources res = getResources();
		// The count is passed twice: once to pick the plural form and once as the format argument,
		// so 1 selects the singular text showing 1.
		String message = res.getQuantityString(R.plurals.s20_3_1_FrozenAccount_Unsuspended_Lable_Info, remainingDays, remainingDays);
		ViewUtils2.setStyledText(this, message, infoTitle);
	}

	@OnClick
	protected void onUnfreezeAccountClick() {
		requestUnfreeze();
	}

	@OnClick
	protected void onLabelInfoClick() {
		openFaq("frozen-account");
	}

	protected void requestUnfreeze() {
		// The shared callback gets its title and message before it is enqueued below.
		unfreezeCallback.showDialogWithTitle(this, R.string._unfreezing, R.string._wait_a_while);

		ApiClient2.createFreezeService(this)
				.unfreezeNumber(NumberStore.getSimDetails().getMobileNumber2().getNumber())
				.enqueue(unfreezeCallback);
	}

	VirginCallback<Void> unfreezeCallback = new VirginCallback<Void>() {
		@Override
		public void onSuccess(Call<Void> call, Void result, Response response) {
			unfreezeSim(NumberStore.getSimDetails());
		}

		@Override
		public void onError(Call<Void> call, ResponseBody errorBody, VirginError virginError) {
			// Skips the dialog when the activity is already going away.
			if (isFinishing() || isDestroyed()) return;
			DialogFactory.errorDialogFor(AccountFrozenActivity.this, virginError);
		}
	};

	/**
	 * Passes the account number for both account arguments. It then attaches the result to the
	 * same SIMDetails object before handing it to SimStateHolder, so the holder receives the
	 * refreshed object.
	 */
	protected void unfreezeSim(final SIMDetails simDetails) {
		String mobileNumber = simDetails.getMobileNumber2().getNumber();

		ApiClient2.createSimService(this)
				.getExtendedSimDetailsBasic(mobileNumber, simDetails.getAccountNumber(), simDetails.getAccountNumber())
				.enqueue(new VirginCallback<SIMExtendedDetails>() {
					@Override
					public void onSuccess(Call<SIMExtendedDetails> call, SIMExtendedDetails simExtendedDetails, Response response) {
						if (isFinishing() && isDestroyed()) return;
						simDetails.setSimExtendedDetails(simExtendedDetails);
						SimStateHolder.INSTANCE.updateSimDetailsList(simDetails);
						finish();
					}

					@Override
					public void onError(Call<SIMExtendedDetails> call, ResponseBody errorBody, @NonNull VirginError virginError) {
						if (isFinishing() || isDestroyed()) return;
						DialogFactory.errorDialogFor(AccountFrozenActivity.this, virginError);
					}
				}.showDialogWithTitle(AccountFrozenActivity.this, R.string._unfreezing, R.string._wait_a_while));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so coming back to this screen logs the screen again.
		if (blockActionMode) {
			AnalyticsTracker.trackScreen(this, "Frozen_account_action_blocked_takeover");
		} else {
			AnalyticsTracker.trackScreen(this, "Frozen_account_start");
		}
	}
}
