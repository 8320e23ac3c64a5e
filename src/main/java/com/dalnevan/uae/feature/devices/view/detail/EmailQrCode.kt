/*
 * Encodes an email address as a QR bitmap and draws it; nothing is drawn for a null or empty
 * address.
 */
package com.dalnevan.uae.feature.devices.view.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** The user's [email] drawn as a QR code. */
@Composable
fun EmailQrCode(email: String?) {
    if (email.isNullOrEmpty()) return
    // Keyed on email, so the 500 by 500 pixel encoding reruns only when the address changes; the
    // image is then scaled into a 200dp box.
    val bitmap = remember(email) { BarcodeEncoder().encodeBitmap(email.orEmpty(), BarcodeFormat.QR_CODE, 500, 500) }
    Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(200.dp))
}
