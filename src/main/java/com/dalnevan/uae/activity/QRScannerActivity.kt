/*
 * Hosts the SIM-activation scan screen: it shows a QR scanner fragment, takes the SIM number that
 * the hosted screen reports through QrInteractionListener, and sends an activation request for the
 * user's booking. The request's outcome is recorded as four boolean flags in the shared flow
 * session. For those outcomes the activity then closes with RESULT_OK, so the caller has to read
 * the flags to tell success from each failure. Two error cases instead keep the activity open and
 * show a dialog.
 */
package com.dalnevan.uae.activity

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.QrScannerFragment
import com.dalnevan.uae.fragment.SimActivationManuallyFragment
import com.dalnevan.uae.fragment.SimActivationQRScanErrorDialogFragment
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import invitation.QrInteractionListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class QRScannerActivity : VirginBaseActivity(), QrInteractionListener {

  /**
   * Entry point for the number coming from the scanner or manual-entry screen; it is passed on
   * unchanged, including null.
   */
  override fun onSimNumberSubmitted(number: String?) {
    activateSim(number)
  }

  override fun isToolbarEnabled() = false

  override fun getLayoutResId() = R.layout.activity_qr_scanner

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs only on first creation; after recreation the fragment manager restores the container's
    // fragment itself, and adding another would stack a duplicate scanner.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(R.id.container_fragment, QrScannerFragment.newInstance())
        .commit()
    }
  }

  /**
   * Every branch that finishes writes all four flags, leaving at most one true, so a value left
   * over from an earlier attempt in the shared session cannot survive into this result.
   */
  private var simActivationCallback = object : VirginCallback<Void>() {
    override fun onSuccess(call: Call<Void>, response: Void?, rawResponse: Response<*>?) {
      val session = VirginApp.getFlowSession()
      session.params["vv_become_expired"] = false
      session.params["sim_activation_failed_sim_not_found"] = false
      session.params["sim_activation_failed_sim_cap"] = false
      session.params["sim_activation_failed_technical"] = false
      setResult(Activity.RESULT_OK)
      finish()
    }

    override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
      when {
        virginError.isError126() -> {
          val session = VirginApp.getFlowSession()
          session.params["vv_become_expired"] = true
          session.params["sim_activation_failed_sim_not_found"] = false
          session.params["sim_activation_failed_sim_cap"] = false
          session.params["sim_activation_failed_technical"] = false
          setResult(Activity.RESULT_OK)
          finish()
        }

        virginError.isError596() -> {
          val session = VirginApp.getFlowSession()
          session.params["vv_become_expired"] = false
          session.params["sim_activation_failed_sim_not_found"] = true
          session.params["sim_activation_failed_sim_cap"] = false
          session.params["sim_activation_failed_technical"] = false
          setResult(Activity.RESULT_OK)
          finish()
        }

        virginError.isError441Alt() -> {
          val session = VirginApp.getFlowSession()
          session.params["vv_become_expired"] = false
          session.params["sim_activation_failed_sim_not_found"] = false
          session.params["sim_activation_failed_sim_cap"] = true
          session.params["sim_activation_failed_technical"] = false
          setResult(Activity.RESULT_OK)
          finish()
        }

        virginError.isError363() -> {
          val session = VirginApp.getFlowSession()
          session.params["vv_become_expired"] = false
          session.params["sim_activation_failed_sim_not_found"] = false
          session.params["sim_activation_failed_sim_cap"] = false
          session.params["sim_activation_failed_technical"] = true
          setResult(Activity.RESULT_OK)
          finish()
        }

        // Only a dialog with a no-op action is shown; nothing is set and the activity stays open
        // on the current screen.
        virginError.isError611() -> {
          DialogFactory.showOneButtonDialog(this@QRScannerActivity,
            R.string.Generic_ErrorPopup_611_Label_Title,
            R.string.Generic_ErrorPopup_611_Label_Body,
            R.string.Generic_ErrorPopup_611_Button_Continue,
            { },
            false)
        }

        else -> {
          // For any unlisted error the user chooses how to retry; both choices replace the
          // container fragment and go on the back stack, so Back returns to the previous screen.
          SimActivationQRScanErrorDialogFragment.newInstance()
            .setInteractionListener(object :
              SimActivationQRScanErrorDialogFragment.Listener {
              override fun onScanAgain() {
                supportFragmentManager.beginTransaction()
                  .replace(R.id.container_fragment,
                    QrScannerFragment.newInstance())
                  .addToBackStack(null)
                  .commit()
              }

              override fun onEnterManually() {
                supportFragmentManager.beginTransaction()
                  .replace(R.id.container_fragment,
                    SimActivationManuallyFragment.newInstance())
                  .addToBackStack(null)
                  .commit()
              }
            })
            .show(supportFragmentManager,
              SimActivationQRScanErrorDialogFragment.TAG)
        }
      }
    }
  }

  /**
   * A request is sent only when exactly one client number is stored and it has a booking code;
   * with zero or several numbers the call does nothing and shows no feedback.
   */
  private fun activateSim(code: String?) {
    val numbers = NumberStore.getClientNumbers()

    // Location is optional; when the session has none, null latitude and longitude strings are
    // sent.
    val location: LatLng? = VirginApp.getFlowSession().params["DATA_LOCATION"] as LatLng?

    if (numbers != null && numbers.size == 1 && numbers[0].bookingCode != null) {
      // The wait dialog is attached to the same callback object that receives the response.
      simActivationCallback.showDialogWithTitle(this,
        R.string._activating_sim,
        R.string._please_wait)
      ApiClient2.createSimActivationApi(this).activateSim(numbers[0].bookingCode,
        code,
        location?.latitude?.toString(),
        location?.longitude?.toString(),
        false)
        .enqueue(simActivationCallback)
    }
  }
}
