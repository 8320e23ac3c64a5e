/*
 * Lets the user view and change automatic recharge settings: a recharge amount and a trigger
 * threshold, each chosen on a number wheel, plus a switch. The current settings come from an
 * intent extra or, when that is absent, from a billing request whose result is stored and passed
 * to bindDetails. bindDetails fills both wheels from the business config lists and preselects the
 * entries matching the current settings. Saving asks for confirmation, reads the wheel positions
 * back into the same lists, and sends an update that closes the screen on success.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.RechargeAmountAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.model.AutoRechargeDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

public class AutoRechargeActivity extends VirginBaseActivity {

	@BindView(R.id.circle_amout)
	protected ProgressWheel circleAmount;

	@BindView(R.id.circle_threshold)
	protected ProgressWheel circleThreshold;

	@BindView(R.id.wheel_threshold)
	protected NumberSpinnerWheelView wheelAmount, wheelThreshold;

	@BindView(R.id.switch_ask_me_before_recharge)
	protected GreenSwitch switchAskMeBeforeRecharge;

	@BindView(R.id.layout_container)
	protected View containerLayout;

	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;

	/**
	 * Null until the intent or the load request supplies it; while it is null, bindDetails hides
	 * the container.
	 */
	protected AutoRechargeDetails autoRechargeDetails;

	private MaterialDialog loadingDialog = null;

	/**
	 * On success the screen closes; on error a dialog is shown and the user stays on this screen.
	 */
	VirginCallback<Void> updateCallback = new VirginCallback<Void>() {
		@Override
		public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
			DialogFactory.errorDialogFor(AutoRechargeActivity.this, error);
		}

		@Override
		public void onSuccess(Call<Void> call, Void result, Response response) {
			finish();
		}
	};

	protected RechargeAmountAdapter amountAdapter, thresholdAdapter;

	/**
	 * Set in readIntentExtras and passed to both adapters as the selected and default entry
	 * colors.
	 */
	protected int greenColor, grayColor;

	private final VirginCallback<AutoRechargeDetails> loadCallback = new VirginCallback<AutoRechargeDetails>() {

		@Override
		public void onError(Call<AutoRechargeDetails> call, ResponseBody errorBody, VirginError error) {
			// The response may arrive after the user has left, so results for a finishing or
			// destroyed activity are dropped instead of touching its views or showing a dialog.
			if (isFinishing() || isDestroyed())
				return;
			DialogFactory.errorDialogFor(AutoRechargeActivity.this, error);
		}

		@Override
		public void onSuccess(Call<AutoRechargeDetails> call, AutoRechargeDetails result, Response response) {
			if (isFinishing() || isDestroyed())
				return;
			autoRechargeDetails = result;
			bindDetails();
		}
	};

	private void loadDetails() {
		loadCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
		// The request is keyed by the mobile number from the stored SIM details and completes
		// asynchronously through loadCallback.
		ApiClient2.createBillingApi(this).getAutoRecharge(NumberStore.getSimDetails().getMobileNumber().getNumber()).enqueue(loadCallback);
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		greenColor = ContextCompat.getColor(this, R.color.VIRGIN_RED);
		grayColor = ContextCompat.getColor(this, R.color.DARK_GRAY);
		autoRechargeDetails = getIntent().getParcelableExtra("AUTO_RECHARGE_DETAILS");
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_auto_recharge;
	}

	/**
	 * These are the lists last shown on the wheels; onSaveChanges indexes them with wheel
	 * positions, so they must match the adapters' contents.
	 */
	ArrayList<Double> amountValues, thresholdValues;

	protected void bindDetails() {
		if (autoRechargeDetails == null) {
			containerLayout.setVisibility(View.INVISIBLE);
			return;
		}
		containerLayout.setVisibility(View.VISIBLE);
		BusinessConfig businessConfig = BusinessConfigManager.getInstance().getConfig();

		// Index 0 is the fallback when no list entry matches.
		int amountIndex = 0;
		int thresholdIndex = 0;
		amountAdapter = new RechargeAmountAdapter(this);
		amountValues = businessConfig.getAutoRechargeValues();
		if (amountValues != null) {
			// With auto recharge enabled, the loop looks for the current amount; otherwise it
			// looks for the configured default. There is no break, so the last match wins.
			// Example: values [50, 100, 200] with recharge enabled at 100 give index 1; disabled
			// with a default of 200 give index 2; an amount of 75 leaves index 0.
			for (int i = 0; i < amountValues.size(); i++) {
				if (autoRechargeDetails.isAutoRechargeEnabled()) {
					if (autoRechargeDetails.getAutoRechargeAmount() == amountValues.get(i)) {
						amountIndex = i;
					}
				} else {
					if (businessConfig.getAutoRechargeDefaultValue() == amountValues.get(i)) {
						amountIndex = i;
					}
				}
			}
		}
		amountAdapter.setAmounts(amountValues);
		amountAdapter.setSelectedAmount(autoRechargeDetails.getAutoRechargeAmount());
		amountAdapter.setSelectedColor(greenColor);
		amountAdapter.setDefaultColor(grayColor);

		thresholdAdapter = new RechargeAmountAdapter(this);

		thresholdValues = businessConfig.getAutoRechargeTrigger();
		if (thresholdValues != null) {
			// The threshold uses the same selection rule as the amount, matched against the
			// trigger list and the current or default threshold.
			for (int i = 0; i < thresholdValues.size(); i++) {
				if (autoRechargeDetails.isAutoRechargeEnabled()) {
					if (autoRechargeDetails.getAutoRechargeThreshold() == thresholdValues.get(i)) {
						thresholdIndex = i;
					}
				} else {
					if (businessConfig.getAutoRechargeDefaultThreshold() == thresholdValues.get(i)) {
						thresholdIndex = i;
					}
				}
			}
		}
		thresholdAdapter.setAmounts(thresholdValues);
		thresholdAdapter.setSelectedAmount(autoRechargeDetails.getAutoRechargeThreshold());
		thresholdAdapter.setSelectedColor(greenColor);
		thresholdAdapter.setDefaultColor(grayColor);

		wheelAmount.setViewAdapter(amountAdapter);
		wheelAmount.setCurrentItem(amountIndex);
		wheelAmount.setVisibleItems(5);
		wheelAmount.setInterpolator(new OvershootInterpolator(0.5f));

		wheelThreshold.setViewAdapter(thresholdAdapter);
		wheelThreshold.setCurrentItem(thresholdIndex);
		wheelThreshold.setVisibleItems(5);
		wheelThreshold.setInterpolator(new OvershootInterpolator(0.5f));

		// Both progress circles are set to full at once, without animation.
		circleAmount.setInstantProgress(1);
		circleThreshold.setInstantProgress(1);

		// The switch reflects whether auto recharge is currently enabled.
		switchAskMeBeforeRecharge.setChecked(autoRechargeDetails.isAutoRechargeEnabled());
	}

	protected void submitUpdate(double threshold, double amount, boolean askMeBeforeRecharge) {
		updateCallback.showDialogWithTitle(this, R.string._updating, R.string._please_wait);
		ApiClient2.createBillingApi(this).updateAutoRecharge(NumberStore.getSimDetails().getMobileNumber().getNumber(), threshold, amount,
				askMeBeforeRecharge).enqueue(updateCallback);
	}

	@Override
	public boolean showChatAction() {
		return true;
	}

	@Override
	public String getHelpUrl() {
		return "add-money-virgin-mobile-wallet";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(getTitle());
		}

		setStatusBarColorRes(R.color.VIRGIN_RED);
		// Without details from the intent, loading starts here; bindDetails below then hides the
		// container until loadCallback supplies data and binds again.
		if (autoRechargeDetails == null) {
			loadDetails();
		}
		bindDetails();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.trackScreen(this, "Balance_auto_recharge");
	}

	@Override
	protected boolean requiresActiveUser() {
		return true;
	}

	@OnClick
	protected void onSaveChanges() {
		new VirginDialog.Builder().setTitle(getString(R.string.message_are_you_sure))
				.setRightAction(new VirginDialog.ActionListener() {
					@Override
					public void onAction() {
						// Wheel positions index the same lists the adapters were built from, so
						// each position maps straight back to its value.
						double threshold = thresholdValues.get(wheelThreshold.getCurrentItem());
						double amount = amountValues.get(wheelAmount.getCurrentItem());
						boolean askMeBeforeRecharge = switchAskMeBeforeRecharge.isChecked();
						submitUpdate(threshold, amount, askMeBeforeRecharge);
					}
				}).create(this).show();
	}
}
