/*
 * Renders a full error screen: a server-error illustration, the caller's message and a large
 * gradient retry button, stacked and centered. The caller's modifier sets the column's size and
 * placement.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R

object ErrorView {
    @Composable
    fun showError(modifier: Modifier, message: String, onRetry: () -> Unit) {
        // Centering only has an effect within the space the caller's modifier gives; without a
        // size constraint the column just wraps its content.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_server_error),
                contentDescription = null,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message, style = TextStyles.heading20SemiBold,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The label and icon are app resources, so the button text follows the device locale;
            // each tap calls onRetry.
            ActionButton.GradientButton(
                text = stringResource(id = R.string.btn_retry),
                size = ButtonSize.LARGE,
                startIcon = painterResource(id = R.drawable.ic_retry),
                onClick = { onRetry() }
            )
        }
    }
}
