/*
 * Routes a payment failure either to the payment error screen or to a generic error dialog. The
 * error's flags are tested in a fixed order, and the first one that is true picks the
 * extra_error_type string sent to PaymentErrorHandlerActivity. An error that matches no flag is
 * shown through DialogFactory instead. The screen is opened for a result, so the calling activity
 * gets the outcome back under request code 736.
 */
package app.payment2

import android.app.Activity
import android.content.Intent
import com.dalnevan.uae.activity.PaymentErrorHandlerActivity
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.util.DialogFactory

object PaymentErrorRouter {

    @JvmStatic
    fun launchPaymentErrorHandler(activity: Activity?, e: VirginError?) {
        // A null error does nothing: no dialog is shown and no screen is opened.
        if (e == null) return
        // The intent is built first, so each branch below only needs to add its error-type extra.
        val intent = Intent(activity, PaymentErrorHandlerActivity::class.java)

        // Only the first true flag counts. For example, if both isError7109 and isError7011 are
        // true, the type sent is ERROR_TYPE_CARD_EXPIRED.
        when {
            e.isError7109 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_CARD_EXPIRED"
                )
            }

            e.isError7011 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_INSUFFICIENT_FUNDS"
                )
            }

            e.isError10012 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_TRANS_DECLINED"
                )
            }

            e.isError10043 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_CC_BLOCKED"
                )
            }

            e.isError7106 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_TEMP"
                )
            }

            e.isError7103 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_FRAUD_CHECK"
                )
            }

            e.isError7105 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_INCORRECT_CVV"
                )
            }

            e.isError7150 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_UNSUPPORTED_TYPE"
                )
            }

            e.isError7108 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_INCORRECT_DETAILS"
                )
            }

            e.isError7099 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_NO_CARD"
                )
            }

            e.isError7200 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_NO_CARD_WALLET"
                )
            }

            // Two different flags send the same generic type.
            e.isError10001 || e.isError7100 -> {
                intent.putExtra(
                    "extra_error_type",
                    "ERROR_TYPE_OTHER"
                )
            }

            else -> {
                // The early return means the error screen is never opened for these errors.
                DialogFactory.errorDialogFor(activity, e)
                return
            }
        }

        // When activity is null, the prepared intent is dropped and nothing is shown.
        if (activity != null) {
            // Request code for the payment error screen
            activity.startActivityForResult(
                intent,
                736
            )
        }
    }

}
