/*
 * Collects view actions and asks the system to open each invoice-view action as a PDF, granting
 * read access to its URI. A short toast is shown when no app can handle it.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.home.events.ViewAction
import payment.PaymentAction

internal class PdfOpenCollector<T>(val context: Context) : FlowCollector<ViewAction> {
    /**
     * Actions other than PaymentAction.ViewInvoice are ignored.
     */
    private fun openPdf(value: ViewAction) {
        (value as? PaymentAction.ViewInvoice)?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(it.invoice, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            try {
                val activities = context.packageManager.queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                )
                // Checking for handlers first sends the no-handler case down the same toast path
                // as a failed startActivity.
                if (activities.isEmpty()) throw ActivityNotFoundException()
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No Application Available to View PDF", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override suspend fun emit(value: ViewAction) {
        openPdf(value)
    }
}
