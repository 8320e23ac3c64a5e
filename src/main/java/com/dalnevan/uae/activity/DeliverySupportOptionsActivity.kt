/*
 * Lets the user act on a pending delivery: reschedule it, change its location, cancel the order,
 * or open contact us. Reschedule and change location each open a confirmation popup, and
 * confirming either one cancels the delivery through the delivery API, using the billing id stored
 * under "account_number" in the flow session. Cancel order opens
 * DeliveryCancellationDialogFragment, and OK on the popup shown after it reports success moves on
 * to plan payment. After a successful API cancellation, deliveryCancelCallback reads the
 * dialogShown flag to choose between showing an order-cancelled popup first and opening the eSIM
 * or plan flow right away.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityDeliverySupportOptionsBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.DeliveryCancellationDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.util.ConfigStrings as ApiEnvironment
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import app.nav.AppNavigator
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class DeliverySupportOptionsActivity : BaseActivity2() {
    private lateinit var binding: ActivityDeliverySupportOptionsBinding

    /**
     * The reschedule, change-location and cancel-order buttons set this to true. Only the cancel
     * buttons of the first two popups set it back to false. deliveryCancelCallback reads it
     * through isDialogShown.
     */
    private var dialogShown: Boolean = false

    override fun getScreenName(): String = "15.7_Delivery_support_options"

    override fun getLayoutResId(): Int = R.layout.activity_delivery_support_options

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliverySupportOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.s15_7_Delivery_SupportOptions_Navbar_Title)
        }

        // This must come after the inflate above, because binding is lateinit and the listeners
        // read it; reading it before assignment throws.
        bindClickListeners()
        AnalyticsTracker.logEvent2("signup_delivery_support", AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()))
    }

    private fun bindClickListeners() {
        binding.rescheduleDeliveryButton.setOnClickListener {
            // This is set before the popup opens, so a confirmed cancellation still finds it true
            // when the API answers.
            dialogShown = true
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.s15_8_2_Delivery_RescheduleDeliveryPopup_Label_Title),
                getString(R.string.s15_8_2_Delivery_RescheduleDeliveryPopup_Label_Body),
                getString(R.string.s15_8_2_Delivery_RescheduleDeliveryPopup_Button_Confirm),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        AnalyticsTracker.logEvent2(
                            "signup_delivery_scheduledforlater",
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )
                        // Rescheduling makes the same cancellation request as changing location.
                        // What happens next is decided in deliveryCancelCallback.
                        cancelDelivery()
                    }
                },
                getString(R.string.s15_8_2_Delivery_RescheduleDeliveryPopup_Button_Cancel),
                ScheduleLaterCancelListener(this)
            )

            AnalyticsTracker.trackScreen("15.8.2_Delivery_schedule_later_popup")
        }
        binding.changeLocationButton.setOnClickListener {
            dialogShown = true
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.s15_8_1_Delivery_ChangeLocationPopup_Label_Title),
                getString(R.string.s15_8_1_Delivery_ChangeLocationPopup_Label_Body),
                getString(R.string.s15_8_1_Delivery_ChangeLocationPopup_Button_Change),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                        AnalyticsTracker.logEvent2(
                            "signup_delivery_location_change",
                            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                        )
                        // This confirm path matches the reschedule one: dismiss, log, then the
                        // same cancelDelivery request.
                        cancelDelivery()
                    }
                },
                getString(R.string.s15_8_1_Delivery_ChangeLocationPopup_Button_Cancel),
                ChangeLocationCancelListener(this)
            )

            AnalyticsTracker.trackScreen("15.8_Delivery_change_location_popup")
        }
        binding.cancelDeliveryButton.setOnClickListener {
            dialogShown = true
            val tag = DeliveryCancellationDialogFragment.TAG
            val dialogFragment = DeliveryCancellationDialogFragment.newInstance().apply {
                // This runs when the fragment reports the order cancelled. This screen makes no
                // API call here; OK on the resulting popup goes through OrderCancelledListener to
                // openPlanPayment.
                onDeliveryCancelled = {
                    AnalyticsTracker.logEvent2(
                        "signup_delivery_order_cancelled",
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                    DialogUtils.showConfirmationDialog(
                        this@DeliverySupportOptionsActivity,
                        getString(R.string.s15_8_4_Delivery_CancelledPopup_Label_Title),
                        "",
                        getString(R.string.s15_8_4_Delivery_CancelledPopup_Button_OK),
                        OrderCancelledListener(this@DeliverySupportOptionsActivity)
                    )
                }
            }
            dialogFragment.show(supportFragmentManager, tag)

            AnalyticsTracker.trackScreen("15.8.3_Delivery_cancel_order_popup")
        }
        binding.contactUsButton.setOnClickListener {
            // This does not touch dialogShown, so it has no effect on how a later cancellation
            // result is handled.
            AppNavigator.openContactUs(this)
        }
    }

    private fun cancelDelivery() {
        val sessionData = VirginApp.getFlowSession()?.params
        // With no flow session, the billing id is null. A value under "account_number" that is not
        // a String makes the cast throw ClassCastException.
        val billingId = sessionData?.get("account_number") as String?
        val call = ApiClient.getDeliveryApi(this).cancelDelivery(billingId, null, "")
        // The callback returned by showDialogWithTitle, built from deliveryCancelCallback with the
        // cancelling and please-wait strings, is the one enqueue receives.
        call.enqueue(
            deliveryCancelCallback.showDialogWithTitle(
                this,
                R.string._cancelling,
                R.string._please_wait
            )
        )
    }

    /**
     * This is set up during construction like any property initializer, so it exists before any
     * click can reach cancelDelivery, even though it is declared below that method.
     */
    private val deliveryCancelCallback = object : VirginCallback<Void>() {
        override fun onError(call: Call<Void>, body: ResponseBody?, virginError: VirginError) {
            // On failure the user stays on this screen and can pick an option again.
            DialogUtils.showErrorDialog(this@DeliverySupportOptionsActivity, virginError)
        }

        override fun onSuccess(call: Call<Void>, value: Void?, response: Response<*>) {
            // A call can only come from one of the two confirmation popups, whose buttons set the
            // flag before opening them. In that case the user confirms the cancelled popup before
            // plan payment opens.
            if (isDialogShown()) {
                DialogUtils.showConfirmationDialog(
                    this@DeliverySupportOptionsActivity,
                    getString(R.string.s15_8_4_Delivery_CancelledPopup_Label_Title),
                    null,
                    getString(R.string.s15_8_4_Delivery_CancelledPopup_Button_OK),
                    object : AppDialog.ClickListener {
                        override fun onClick(dialog: AppDialog) {
                            dialog.dismiss()
                            openPlanPayment()
                        }

                    }
                )
            } else {
                openPlanPayment()
            }
        }
    }

    /**
     * Copies the session map so that adding "is_plan_paid" does not change the stored session. The
     * eSIM flow wins when both flags are on. When neither is on, or no flow is running (the app
     * opened on the order's screen), nothing happens.
     */
    private fun openPlanPayment() {
        val sessionData = HashMap(VirginApp.getFlowSession()?.params ?: return)
        // The flag is added only to the copy that resume receives.
        sessionData["is_plan_paid"] = true
        if (FeatureFlags2.isEsimFlow()) {
            VirginApp.startFlow(ApiEnvironment.esimFlowId())
                .resume(this, sessionData)
        } else if (FeatureFlags2.isPlanFlow()) {
            VirginApp.startFlow(ApiEnvironment.planFlowId())
                .resume(this, sessionData)
        }
    }

    fun isDialogShown(): Boolean {
        return dialogShown
    }

    /** Cancel on the schedule-later popup: the popup closes and the screen stays as it was. */
    private class ScheduleLaterCancelListener(val activity: DeliverySupportOptionsActivity) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
            // This undoes the flag the button set, because no cancellation follows from this
            // popup.
            activity.dialogShown = false
        }
    }

    /** Cancel on the change-location popup: the popup closes and the screen stays as it was. */
    private class ChangeLocationCancelListener(val activity: DeliverySupportOptionsActivity) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
            activity.dialogShown = false
        }
    }

    /** OK on the order-cancelled popup moves on to the plan payment, as after any cancellation. */
    private class OrderCancelledListener(val activity: DeliverySupportOptionsActivity) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
            // openPlanPayment checks for a missing flow session here just as it does after an API
            // cancellation, so OK does nothing when no flow is running.
            activity.openPlanPayment()
        }
    }
}
