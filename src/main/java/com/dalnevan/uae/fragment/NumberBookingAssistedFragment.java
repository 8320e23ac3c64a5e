/*
 * Number step of a signup flow: it shows the number booked for the user, with change, continue and
 * MNP choices. Each button records its choice in updatedFlowParams and calls proceedToNextStep.
 * For a transfer number when the profile has no MNP number yet, that step removes the temporary
 * reservation, refetches the user's numbers, then calls setResult; otherwise it calls setResult at
 * once. setResult adds the number to the params and passes them to the app's flow session.
 * numberDetails comes from the arguments and may be replaced by a sticky NumberSelectedEvent.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.SelectionCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import events.NumberSelectedEvent;

public class NumberBookingAssistedFragment extends BasicResultFragment implements
        SelectionCallback {
	@BindView(R.id.label_mobile)
	protected TextView labelMobile;

	protected String switchFlag;
	
	@BindView(R.id.btn_mnp)
	protected Button mnpBtn;

	@BindView(R.id.btn_change)
	protected Button changeNumberBtn;

	@BindView(R.id.label_mnp_in_progress)
	protected TextView mnpInProgressLabel;

	private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
	
	/**
	 * Both flags must be true for getAnalyticsScreenName to return a name, so the screen counts
	 * only when selected in its container and resumed.
	 */
	private boolean fragmentSelected;
	private boolean fragmentResumed;

	protected NumberDetails numberDetails;
	
	/**
	 * Shared across clicks, and keys are never removed. For example,
	 * EXTRA_BYPASS_RESERVED_NUMBER_CHECKS set by change stays true if continue is pressed later.
	 */
	protected HashMap<String, Object> updatedFlowParams = new HashMap<>();

	public static NumberBookingAssistedFragment newInstance(NumberDetails details) {
		NumberBookingAssistedFragment fragment = new NumberBookingAssistedFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_NUMBER_DETAILS, details);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Both handlers check the view and activity, since responses can arrive after the view is
	 * gone.
	 */
	VirginCallback<Void> cancelTemporaryReservationCallback = new VirginCallback<Void>() {
		@Override
		public void onError(Call<Void> call, ResponseBody responseBody,
				VirginError error) {
			if (isViewCreated() && isHolderActivityAlive()) {
				DialogFactory.errorDialogFor(getActivity(), error);
			}
		}

		@Override
		public void onSuccess(Call<Void> call, Void result, Response response) {
			if (isViewCreated() && isHolderActivityAlive()) {
				// Drops the stored temporary number once the server has removed it, then refetches
				// so the stored list and numberDetails match.
				NumberStore.setTemporaryNumber(null);
				getMyNumbers();
			}
		}
	};
	
	protected void getMyNumbers() {
		// The progress dialog is attached before the call is enqueued.
		userNumbersCallback.showDialogWithTitle(getActivity(),
				R.string._preparing, R.string._please_wait);
		ApiClient2.getNumbersService(getActivity())
				.getMyNumbers()
				.enqueue(userNumbersCallback);
	}
	
	VirginCallback<MyNumbers> userNumbersCallback = new VirginCallback<MyNumbers>() {
		@Override
		public void onError(Call<MyNumbers> call, ResponseBody responseBody,
				VirginError error) {
			if (isViewCreated() && isHolderActivityAlive()) {
				DialogFactory.errorDialogFor(getActivity(), error);
			}
		}

		@Override
		public void onSuccess(Call<MyNumbers> call, MyNumbers result,
				Response response) {
			if (isViewCreated() && isHolderActivityAlive()) {
				NumberStore.saveClientNumbers(result.getNumbers());

				// Matches by equals. The listed instance replaces the held one, so setResult
				// passes the server's copy; with no match, the old reference stays.
				for (NumberDetails number : result.getNumbers()) {
					if (number.equals(numberDetails)) {
						// use new reference
						numberDetails = number;
						break;
					}
				}
				setResult();
			}
		}
	};
	
	protected void cancelInitialReservation() {
			cancelTemporaryReservationCallback.showDialogWithTitle(
						getActivity(), R.string._preparing, R.string._please_wait);
		// Sends the number in short form without spaces; numberDetails must be non-null, which
		// proceedToNextStep checks first.
		ApiClient2.getNumbersService(getActivity())
					.removeNumber(numberDetails
							.getMobileNumber()
							.getShortNumberWithoutSpacing())
					.enqueue(cancelTemporaryReservationCallback);
	}
	
	@OnClick
	protected void onChangeButtonClick() {
		updatedFlowParams.put("is_changing_assisted_number", true);
		updatedFlowParams.put("chose_mnp", false);
		updatedFlowParams.put("EXTRA_BYPASS_RESERVED_NUMBER_CHECKS", true);
		proceedToNextStep();
	}
	
	@OnClick
	protected void onContinueButtonClick() {
		updatedFlowParams.put("is_changing_assisted_number", false);
		updatedFlowParams.put("chose_mnp", false);
		proceedToNextStep();
	}
	
	@OnClick
	protected void onMNPButtonClick() {
		updatedFlowParams.put("is_changing_assisted_number", true);
		updatedFlowParams.put("chose_mnp", true);
		proceedToNextStep();
	}
	
	public boolean isSelected() {
		return fragmentSelected;
	}

	@Override
	public void onSelected() {
		// Reports analytics only on the change from unselected to selected, but refreshes views on
		// every call once the view exists.
		if (!fragmentSelected) {
			fragmentSelected = true;
			invokeAnalyticsScreenUpdate();
		}
		if (isHolderActivityAlive() && isViewCreated()) {
			setupViews();
		}
	}

	public void onDeselected() {
		fragmentSelected = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		fragmentResumed = true;
		// Resuming also reports the screen, though no name is produced unless the fragment is
		// selected.
		invokeAnalyticsScreenUpdate();
	}

	@Override
	public void onPause() {
		super.onPause();
		fragmentResumed = false;
	}
	
	@Override
	@Nullable
	protected String getAnalyticsScreenName() {
		if (fragmentSelected && fragmentResumed) {
			// The screen-name prefix follows the signup type the tracker reports.
			return AnalyticsTracker.isStSignup() ? "ST_21.0_Number_options_all" : "OL_21.0_Number_options_all";
		} else {
			return null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		fragmentSelected = false;
		// Pairs with register in onViewCreated, so the subscription lasts only while the view
		// exists.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Being sticky, the latest posted selection is delivered as soon as onViewCreated registers,
	 * replacing the details from the arguments.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(NumberSelectedEvent event) {
		numberDetails = event.getNumberDetails();
		setupViews();
	}
	
	protected void proceedToNextStep() {
		// Example: details with a transferring number and a profile without MNP cancel the
		// reservation first. No transferring number, a profile that already has MNP, or a null
		// profile go straight to setResult.
		if (numberDetails != null
				&& numberDetails.getTransferringMobileNumber() != null
				&& SessionManager.getUserProfile() != null
				&& !SessionManager.getUserProfile().hasMNPNumber()) {
			cancelInitialReservation();
		} else {
			setResult();
		}
	}

	protected void setupViews() {
		// Shows an empty label when there are no details.
		labelMobile
				.setText(numberDetails != null ? numberDetails.getMobileNumber()
						.getNumberForDisplay() : "");
		
		if (SessionManager.getUserProfile() != null && SessionManager.getUserProfile() != null && SessionManager.getUserProfile()
				.hasMNPNumber()) {
			mnpInProgressLabel.setVisibility(View.VISIBLE);
		} else {
			mnpInProgressLabel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onFirstLaunch() {
		super.onFirstLaunch();
		// Read only on first launch; it is null if the arguments carry no details.
		numberDetails = getArguments()
				.getParcelable(ARG_NUMBER_DETAILS);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are filled before registering, so a sticky event delivered during register
		// overwrites them with the selected number.
		setupViews();
		EventBus.getDefault().register(this);
	}

	@Override
	protected int getContentResource() {
		return R.layout.fragment_number_booking_assisted;
	}

	@Override
	protected int getTitleResId() {
		return R.string.title_number_booking_step_number;
	}

	@Override
	protected boolean shouldAutoManageTopBarsColor() {
		return true;
	}
	
	protected void setResult() {
		updatedFlowParams.put("EXTRA_NUMBER_DETAILS",
				numberDetails);

		// Puts null under both transfer keys only for a known, non-transfer number; null details
		// or a transfer number leave those keys untouched.
		if (numberDetails != null && numberDetails.getTransferringMobileNumber() == null) {
			updatedFlowParams.put(
					"EXTRA_NUMBER_TRANSFER_DETAILS", null);
			updatedFlowParams.put(
					"EXTRA_NUMBER_TRANSFER_OPERATOR", null);
		}

		VirginApp.getFlowSession().proceed(
				getActivity(),
				updatedFlowParams);
	}
}
