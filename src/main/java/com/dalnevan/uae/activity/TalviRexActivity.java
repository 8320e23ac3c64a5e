/*
 * Confirms termination of the current NumberStore SIM, either immediately or at renewal, and sends
 * the chosen request. onCreate reads the short number and sets titles and the refund row from the
 * intent extras and the product's commitment duration. It then loads all SIMs so a primary or
 * merged-single SIM can list its other numbers. Each checkbox callback stores its flag and
 * recomputes whether confirm is enabled. Confirm asks again, logs an analytics event, then sends
 * one of the two termination calls; success opens the reasons screen with the email, mode and
 * renewal date.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.SIMDetailsResponse;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.VirginDialog;

import java.util.ArrayList;
import java.util.ListIterator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TalviRexActivity extends VirginBaseActivity {

	@BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
	@BindView(R.id.label_header) protected TextView headerText;

	@BindView(R.id.subtitleLabel) protected TextView subtitleLabel;
	@BindView(R.id.label_number_header) protected TextView numberHeaderLable;
	@BindView(R.id.label_number) protected TextView numberLabel;
	@BindView(R.id.label_refund_header) protected TextView refundHederLabel;
	@BindView(R.id.label_balance_header) protected TextView balanceNoteLabel;
	@BindView(R.id.btn_close) protected Button confirmButton;
	@BindView(R.id.container_refund) protected View refundContainer;
	@BindView(R.id.container_app_access) protected View appAccessContainer;

	/**
	 * True selects the remove-card titles in setupViews; false selects the close titles.
	 */
	protected boolean removeCardTermination;
	/**
	 * Chooses the immediate or at-renewal call. With a commitment duration of 1, it also decides
	 * whether the refund row shows and is required. It is forwarded to the reasons screen.
	 */
	protected boolean immediateTermination;
	/**
	 * The checkbox flags start false and change only through the callbacks below;
	 * updateConfirmButton reads them.
	 */
	protected boolean appAccessChecked;
	protected boolean numberChecked;
	protected boolean balanceChecked;
	protected boolean refundChecked;
	protected boolean contentServicesChecked;
	protected int indexSum = 0;
	protected String renewalDate;
	/**
	 * The current SIM's spaced short number; set in onCreate before setupViews puts it in
	 * numberLabel.
	 */
	protected String shortNumber;
	protected SIMDetailsResponse simDetailsResponse;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_account_termination;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: setupViews needs shortNumber, and loadSimDetails runs last so its result
		// can replace numberLabel's text for a primary SIM. With no other SIMs, the label keeps
		// the primary number.
		shortNumber = NumberStore.getSimDetails().getMobileNumber2().getShortNumberWithSpacing();
		setupViews();
		loadSimDetails();
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		removeCardTermination = getIntent().getBooleanExtra("extra_remove_card_termination", false);
		immediateTermination = getIntent().getBooleanExtra("EXTRA_IS_IMMEDIATE_TERMINATION", false);
		renewalDate = getIntent().getStringExtra("EXTRA_RENEWAL_DATE");
	}

	@OnCheckedChanged
	protected void onAppChecked(boolean checked) {
		appAccessChecked = checked;
		updateConfirmButton();
	}

	@OnCheckedChanged
	protected void onNumberChecked(boolean checked) {
		numberChecked = checked;
		updateConfirmButton();
	}

	@OnCheckedChanged
	protected void onBalanceChecked(boolean checked) {
		balanceChecked = checked;
		updateConfirmButton();
	}

	@OnCheckedChanged
	protected void onRefundChecked(boolean checked) {
		refundChecked = checked;
		updateConfirmButton();
	}

	@OnCheckedChanged
	protected void onContentServicesChecked(boolean checked) {
		contentServicesChecked = checked;
		updateConfirmButton();
	}

	@OnClick
	protected void onConfirmClicked() {
		new VirginDialog.Builder()
				.setTitle(getString(R.string.message_are_you_sure))
				.setRightAction(new VirginDialog.ActionListener() {
					@Override
					public void onAction() {
						trackTermination(TalviRexActivity.this);
						if (immediateTermination) {
							requestImmediateTermination(TalviRexActivity.this);
						} else {
							requestRenewalTermination(TalviRexActivity.this);
						}
					}
				})
				.create(this)
				.show();
	}

	/**
	 * The required boxes depend on the SIM. A primary or merged-single SIM needs number, balance
	 * and app access. Otherwise, commitment 1 at renewal needs number and balance, and any other
	 * case adds refund. Content services is always required. Example: a non-primary SIM with
	 * commitment 12 at renewal needs number, balance, refund and content services.
	 */
	private void updateConfirmButton() {
		boolean mainChecked;
		if (NumberStore.getSimDetails().isPrimaryOrMergedSingle()) {
			mainChecked = numberChecked && balanceChecked && appAccessChecked;
		} else {
			final int commitmentDuration = ProductStore.loadCurrentProduct().getCommitmentDuration();
			// This is the same case in which setupViews hides the refund row, so a hidden box is
			// not required.
			if (commitmentDuration == 1 && !immediateTermination) {
				mainChecked = numberChecked && balanceChecked;
			} else {
				mainChecked = numberChecked && balanceChecked && refundChecked;
			}
		}

		confirmButton.setEnabled(mainChecked && contentServicesChecked);
	}

	protected void setupViews() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}

		if (removeCardTermination) {
			getSupportActionBar().setTitle(getString(R.string.s2_5_2_Termination_Confirmation_NavBar_Title_RemoveCard));
			headerText.setText(R.string.s2_5_2_Termination_Confirmation_Info_Label_RemoveCard);
		} else {
			getSupportActionBar().setTitle(getString(R.string.s2_5_2_Termination_Confirmation_NavBar_Title_Close));
			headerText.setText(R.string.s2_5_2_Termination_Confirmation_Info_Label_Close);
		}

		numberLabel.setText(ViewUtils2.formatStyledText(this, getString(R.string.s2_5_2_Termination_Confirmation_Label_Numbers_Primary, shortNumber)));
		balanceNoteLabel.setText(R.string.s2_5_2_Termination_Confirmation_Label_Checkbox_Wallet_Immediate);

		// Commitment 1 uses the singular refund text and, at renewal, hides the refund row; longer
		// commitments keep the row with the plural text.
		if (ProductStore.loadCurrentProduct().getCommitmentDuration() == 1) {
			refundHederLabel.setText(R.string.s2_5_2_Termination_Confirmation_Label_Checkbox_Refund_Singular);
			if (!immediateTermination) {
				refundContainer.setVisibility(View.GONE);
			}
		} else {
			refundHederLabel.setText(R.string.s2_5_2_Termination_Confirmation_Label_Checkbox_Refund_Plural);
		}

		if (immediateTermination) {
			subtitleLabel.setText(getString(R.string.s2_5_2_Termination_Confirmation_Label_TitleImmediate));
		} else {
			subtitleLabel.setText(getString(R.string.s2_5_2_Termination_Confirmation_Label_TitleRenewal));
		}
	}

	protected void loadSimDetails() {
		// The shared callback gets its loading title and message before it is enqueued.
		simDetailsCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
		ApiClient2.createSimService(this).getSimDetails().enqueue(simDetailsCallback);
	}

	VirginCallback<SIMDetailsResponse> simDetailsCallback = new VirginCallback<SIMDetailsResponse>() {
		@Override
		public void onSuccess(Call<SIMDetailsResponse> call, SIMDetailsResponse simDetailsResponse, Response response) {
			if (isFinishing() || isDestroyed()) return;
			TalviRexActivity.this.simDetailsResponse = simDetailsResponse;
			ArrayList<SIMDetails> simDetailsList_numbers = simDetailsResponse.getSIMDetailsListWithNumbers();

			for (ListIterator<SIMDetails> it = simDetailsList_numbers.listIterator(); it.hasNext(); ) {		// remove current SIM from list of all SIMs
				SIMDetails simDetails = it.next();
				// Compares the number objects with equals, so every entry matching the current
				// number is removed, not only the first.
				if (NumberStore.getSimDetails().getMobileNumber2().equals(simDetails.getMobileNumber2())) {
					it.remove();
				}
			}

			// Only a primary or merged-single SIM lists the remaining SIMs and shows the
			// app-access row, matching the box updateConfirmButton requires in that case.
			if (NumberStore.getSimDetails().isPrimaryOrMergedSingle()) {
				numberHeaderLable.setText(getString(R.string.s2_5_2_Termination_Confirmation_Label_Checkbox_Numbers));
				StringBuilder numbers = new StringBuilder();
				SIMDetails simDetails;
				String shortNumber, name;
				for (int i = 0; i < simDetailsList_numbers.size(); i++) {
					simDetails = simDetailsList_numbers.get(i);
					shortNumber = simDetails.getMobileNumber2().getShortNumberWithSpacing();
					name = simDetails.getName();
					// An empty name is shown with the no-name text instead.
					if (name.isEmpty()) {
						name = getString(R.string.s2_5_2_Termination_Confirmation_Label_NoName);
					}

					numbers.append(getString(R.string.s2_5_2_Termination_Confirmation_Label_Numbers_Other, name, shortNumber)).append("\n");
					// The label is set on every pass with the text so far; after the loop it holds
					// one line per other SIM, each ending in a newline.
					numberLabel.setText(numbers.toString());
					indexSum += i;
				}
				appAccessContainer.setVisibility(View.VISIBLE);
			} else {
				appAccessContainer.setVisibility(View.GONE);
			}
		}

		@Override
		public void onError(Call<SIMDetailsResponse> call, ResponseBody errorBody, @NonNull VirginError virginError) {
			if (isFinishing() || isDestroyed()) return;
			// Shows the error's display message, rather than the errorDialogFor dialog used for
			// the termination calls.
			DialogFactory.showMessage(TalviRexActivity.this, getString(R.string.label_error), virginError.getDisplayMessage(getResources()));
		}
	};

	/**
	 * The static helpers only forward to the instance methods of the given activity.
	 */
	static void trackTermination(TalviRexActivity activity) {
		activity.logTerminationEvent();
	}

	private void logTerminationEvent() {
		try {
			// Uses product code 0 when there is no current product. Any exception is caught and
			// logged, so an analytics failure cannot stop the termination request that onAction
			// sends next.
			AnalyticsParam param1 = new AnalyticsParam("plan_id_from", ProductStore.getCurrentProduct() != null ? ProductStore.getCurrentProduct().getProductCode() : 0);
			AnalyticsParam param2 = new AnalyticsParam("plan_duration", getPlanDuration());
			AnalyticsTracker.logEvent2("account_termination_requested", param1, param2);
		} catch (Exception e) {
			AppLogger.logExceptionWithTag("Error logging Firebase account_termination_requested event", e);
		}
	}

	@NonNull
	private String getPlanDuration() {
		final Product product = ProductStore.getCurrentProduct();

		if (product == null) return "";

		return product.getProductCategory() == CustomerSegment.PAYG ? "PAYG" : String.valueOf(product.getCommitmentDuration());
	}

	static void requestRenewalTermination(TalviRexActivity activity) {
		activity.sendRenewalTermination();
	}

	private void sendRenewalTermination() {
		String mobileNumber = NumberStore.getSimDetails().getMobileNumber2().getNumber();
		// Both termination calls share terminateCallback, configured with the sending dialog each
		// time, so success and error handling are the same for either mode.
		ApiClient2.createTerminationService(this)
				.terminateAtRenewal(mobileNumber)
				.enqueue(terminateCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait_a_bit));
	}

	static void requestImmediateTermination(TalviRexActivity activity) {
		activity.sendImmediateTermination();
	}

	private void sendImmediateTermination() {
		String mobileNumber = NumberStore.getSimDetails().getMobileNumber2().getNumber();
		// Same flow as sendRenewalTermination, but calling terminateImmediately.
		ApiClient2.createTerminationService(this)
				.terminateImmediately(mobileNumber)
				.enqueue(terminateCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait_a_bit));
	}

	/**
	 * On success this screen stays open beneath the reasons screen, since it does not call finish.
	 */
	VirginCallback<Void> terminateCallback = new VirginCallback<Void>() {
		@Override
		public void onSuccess(Call<Void> call, Void aVoid, Response response) {
			if (isFinishing() || isDestroyed()) return;
			// The closure is taken; the reasons screen asks why, with this screen's extras and the user's e-mail.
			startActivity(new Intent(TalviRexActivity.this, TalviRexReasonsActivity.class)
					.putExtra("intent_user_email_key", SessionManager.getUserProfile().getEmail())
					.putExtra("EXTRA_IS_IMMEDIATE_TERMINATION", immediateTermination)
					.putExtra("EXTRA_RENEWAL_DATE", renewalDate));
		}

		@Override
		public void onError(Call<Void> call, ResponseBody errorBody, VirginError virginError) {
			if (isFinishing() || isDestroyed()) return;
			DialogFactory.errorDialogFor(TalviRexActivity.this, virginError);
		}
	};
}
