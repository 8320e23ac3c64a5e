/*
 * Downloads a payment invoice as Base64 PDF data and saves it to the device's Downloads folder,
 * returning a content Uri wrapped in a result flow. downloadInvoice chooses the storage path by
 * API level: MediaStore from Android 10 (Q) onward, and before that a file in the public Downloads
 * directory shared through FileProvider. Both writers decode the same data field and name the file
 * after the invoice number.
 */
package app.invoice

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.PaymentHistoryInvoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.domain.PaymentApi
import java.io.File
import java.io.FileOutputStream

class PaymentInvoiceDownloader(
    private val context: Context,
    private val paymentsRepository: PaymentApi
) {
    private fun writeInvoiceToMediaStore(
        s: String,
        paymentHistoryInvoice: PaymentHistoryInvoice
    ): Uri {
        val contentResolver = context.contentResolver
        val displayName = "$s.pdf"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")

            // RELATIVE_PATH exists only from API 29, which is why downloadInvoice calls this
            // writer only on Q and above.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        // insert always adds a new MediaStore row rather than reusing an existing file with that
        // name. The !! throws NullPointerException if the provider returns no Uri.
        val destUri =
            contentResolver.insert(collection, contentValues)!!
        val outputStream = contentResolver.openOutputStream(destUri)
        outputStream?.use { stream ->
            stream.write(Base64.decode(paymentHistoryInvoice.data, Base64.DEFAULT))
        }
        return destUri
    }

    private fun writeInvoiceToFileProvider(
        s: String,
        paymentHistoryInvoice: PaymentHistoryInvoice
    ): Uri {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val file = File(dir, "$s.pdf")
        // createNewFile returns false when the file already exists. FileOutputStream with append
        // set to false then truncates it, so a repeat download of INV-1 overwrites INV-1.pdf.
        file.createNewFile()

        FileOutputStream(file, false).run {
            write(Base64.decode(paymentHistoryInvoice.data, Base64.DEFAULT))
            flush()
            close()
        }

        // The authority is the package name plus .provider, so it must match a declared
        // FileProvider whose paths cover the public Downloads directory. Otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    /**
     * numberInvoice is both the invoice key and the file name. Each emitted invoice is decoded and written on
     * whatever dispatcher the upstream flow runs.
     */
    fun downloadInvoice(numberInvoice: String): Flow<Result2<Uri>> {
        return paymentsRepository.fetchPaymentInvoice(numberInvoice).map { paymentHistoryInvoice ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                writeInvoiceToMediaStore(numberInvoice, paymentHistoryInvoice)
            } else {
                writeInvoiceToFileProvider(numberInvoice, paymentHistoryInvoice)
            }
        }.toResultFlow()
    }
}
