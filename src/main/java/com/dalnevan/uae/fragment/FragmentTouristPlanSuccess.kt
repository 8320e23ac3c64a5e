/*
 * Shows the confirmation screen after a tourist plan payment and, when asked, checks with the SIM
 * details endpoint whether the number is ready, then moves on. The check button shows a loading
 * dialog and queues the request. On success, the callback reloads the session's latest number,
 * finds the SIM entry with the same number, and passes that entry's flow status flags to
 * checkFlags. checkFlags then advances, reports a failed payment, or shows a generic activation
 * error. latestUserNumber is the only state shared between the callback and startNextScreen, and
 * it is set only by a successful response. Setting up the view logs a confirmation event and tags
 * the user as a tourist.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import androidx.core.app.ActivityCompat
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.RouterStepActivity
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentTouristPlanSuccessBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import viewext.ViewVisibility

class FragmentTouristPlanSuccess : ViewBindingFragment<FragmentTouristPlanSuccessBinding>() {

	/**
	 * Stays null until a SIM details request succeeds, so startNextScreen does nothing before
	 * then.
	 */
	private var latestUserNumber: NumberDetails? = null

	override val analyticsScreenName: String get() = "4.3.4_tourist_confirmation"

	/**
	 * Kept as a single field so the same callback instance shows the waiting dialog in
	 * checkIfNumberActivated and receives that request's response.
	 */
	private val getSIMsDetailsCallback = object : VirginCallback<SIMDetailsResponse>() {
		override fun onError(call: Call<SIMDetailsResponse>, actualError: ResponseBody, error: VirginError) {
			DialogUtils.showErrorDialog(requireActivity(), error)
		}

		override fun onSuccess(call: Call<SIMDetailsResponse>, body: SIMDetailsResponse?, response: Response<*>) {
			latestUserNumber = SessionManager.getLatestNumberDetails()

			// If the body or list is null, or no entry's number matches, nothing further happens:
			// no navigation and no dialog. When latestUserNumber is null, each entry's number is
			// compared against null.
			val simDetails = body?.simDetailsList?.firstOrNull {
				it.mobileNumber2.number == latestUserNumber?.mobileNumber?.number
			}
			if (simDetails != null) {
				checkFlags(simDetails.flowStatusFlags as HashMap<String, Any>)
			}
		}
	}

	override fun setupListeners() {
		binding.tvSimCollectionSubText.setOnClickListener {
			openStoreActivity()
		}
		binding.checkActivationButton.setOnClickListener {
			checkIfNumberActivated()
		}
	}

	override fun setupView() {
		with(binding) {
			ViewVisibility.setTextRes(touristPlanListTitle, R.string.s4_3_4_TouristPlan_PaymentSuccess_Label_Title)
			ViewVisibility.setTextRes(tvSimCollectionSubText, R.string.s4_3_4_TouristPlan_PaymentSuccess_CTA_FindStore)

			logAnalyticsEventForTouristPlanConfirmation()
			logUserProperty()
		}
	}

	/**
	 * The order of the cases matters. All three flags must be Boolean true to advance. A plan flag
	 * that is exactly false means the payment failed. Anything else, including missing keys or
	 * non-Boolean values, shows the activation error. For example, {is_plan_paid=true,
	 * is_sim_activated=false} gives the error dialog.
	 */
	private fun checkFlags(info: HashMap<String, Any>) {
		when {
			(info["is_sim_activated"] == true) &&
				(info["is_id_verified"] == true) &&
				(info["is_plan_paid"] == true) -> startNextScreen()

			info["is_plan_paid"] == false -> {
				showPaymentFailed()
			}

			else -> {
				showErrorActivation()
			}
		}
	}

	/**
	 * Each tap sends a new request through the shared callback, which shows the waiting dialog
	 * first.
	 */
	private fun checkIfNumberActivated() {
		getSIMsDetailsCallback.showDialogWithTitle(requireContext(), R.string._checking, R.string._please_wait)
		ApiClient.getInstance(requireContext()).simDetails.enqueue(getSIMsDetailsCallback)
	}

	private fun logAnalyticsEventForTouristPlanConfirmation() {
		AnalyticsTracker.logEvent2(
			eventName = "tourist_signup_checkout_confirmed",
			AnalyticsParam("item_category", "online"),
			AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
		)
	}

	private fun logUserProperty() {
		VirginApp.getInstance().setFirebaseUserProperty("onboarding_customer_type", "tourist")
		UXCam.setUserProperty("onboarding_customer_type", "tourist")
	}

	/**
	 * The extra passes the SIM service origin value, so the store locator opens for SIM collection
	 * stores.
	 */
	private fun openStoreActivity() {
		val intent = Intent(requireContext(), StoreLocatorActivity::class.java)
		intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.SIM.value)

		startActivity(intent)
	}

	private fun showErrorActivation() {
		DialogUtils.showErrorDialog(requireContext(), getString(R.string.s15_7_Delivery_Activation_ErrorPopupGeneric_Label_Title),
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupGeneric_Label_Body),
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_OK))
	}

	/**
	 * The retry button only closes the dialog. The close button finishes this activity and all
	 * activities below it in the task.
	 */
	private fun showPaymentFailed() {
		DialogUtils.showConfirmationDialog(requireContext(),
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Label_Title),
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Label_Body),
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_Retry),
			{ },
			getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_Close),
			{
				ActivityCompat.finishAffinity(requireActivity())
			})
	}

	private fun startNextScreen() {
		// This guard makes the non-null assertion in the flow session branch hold.
		if(latestUserNumber == null) return

		// When a flow session exists and either the tourist or groups feature flag is on, the flow
		// session decides the next step, using the matched number. Otherwise the app restarts at
		// the home screen.
		if (VirginApp.getFlowSession() != null && (FeatureFlags2.isTouristFlowEnabled() || FeatureFlags2.isGroupsFlowEnabled())) {
			VirginApp.getFlowSession().proceed(
				requireContext(), hashMapOf(
					"EXTRA_NUMBER_DETAILS" to latestUserNumber!!
				)
			)
		} else {
			val intent = Intent(requireContext(), UDSHomeActivity::class.java)
			// makeRestartActivityTask clears the task so the home activity becomes its root. The
			// finish call then closes this host activity.
			val mainIntent = Intent.makeRestartActivityTask(intent.component)
			startActivity(mainIntent)
			requireActivity().finish()
		}
	}

	/**
	 * The host must be a RouterStepActivity, or these casts throw a ClassCastException. The action
	 * bar title is cleared and the bar is hidden each time the screen resumes.
	 */
	override fun onResume() {
		super.onResume()
		(activity as RouterStepActivity).supportActionBar?.title = ""
		(activity as RouterStepActivity).title = ""
		(activity as RouterStepActivity).supportActionBar?.hide()
	}

	companion object {

		@JvmStatic
		fun newInstance(): FragmentTouristPlanSuccess = FragmentTouristPlanSuccess()
	}
}
