/*
 * Builds the body shown inside the password-change success card: a fixed-height, full-width column
 * that pins one centered, localized title line to its bottom edge. The content is exposed as a
 * stored composable lambda, so callers can pass it straight into a card's content slot without
 * reaching the private composable.
 */
package com.dalnevan.uae.ui.profile.changeemail.dialog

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

object ChangePasswordSuccessComposables {
    /**
     * Created once when the object initializes, so every use hands the card the same lambda
     * instance, and it is the only route from outside to the private SuccessMessage.
     */
    val contentLambda = @Composable { SuccessMessage() }

    //region Success Message
    @Composable
    private fun SuccessMessage() {
        // Bottom arrangement inside a fixed 220dp height keeps the title 24dp above the bottom and
        // leaves the space above it empty, which the popup's animation overlaps.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(
                    bottom = 24.dp,
                ),
        ) {
            // Resolved from resources during composition, so the title follows the current locale.
            val pwdChangedSuccessfully =
                stringResource(R.string.s1_1_33_ChangePassword_Popup_PasswordChangedSuccessfully_Label_Title)

            Text(
                text = pwdChangedSuccessfully,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.semiBoldTextStyle20()
            )
        }
    }
}
