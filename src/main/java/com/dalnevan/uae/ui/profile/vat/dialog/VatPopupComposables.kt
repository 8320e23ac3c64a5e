/*
 * Supplies the success popup's body as a stored composable lambda, which the popup invokes inside
 * its card.
 */
package com.dalnevan.uae.ui.profile.vat.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppTypography

object VatPopupComposables {

    /**
     * This is a property holding a lambda, not a function, so callers write successPopupContent().
     * The 220 dp column uses bottom arrangement and 24 dp bottom padding to push the title to the
     * lower edge, which keeps the upper area clear for the animation drawn above it.
     */
    val successPopupContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full width combined with centre alignment keeps every wrapped line of the localized
            // title centred.
            Text(
                text = stringResource(R.string.s11_24_1_VATForm_Popup_SavedSuccessfully_Label_Title),
                textAlign = TextAlign.Center,
                style = AppTypography.semiBoldTextStyle20,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}
