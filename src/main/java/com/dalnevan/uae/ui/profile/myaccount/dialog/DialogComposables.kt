/*
 * Holds two composable lambdas that each draw the same red disclosure-indicator drawable, with an
 * empty content description.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R

object DialogComposables {
    val disclosureIndicator: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red),
            contentDescription = ""
        )
    }

    /**
     * Same drawable and content description as disclosureIndicator, so the two render identically.
     */
    val disclosureIndicatorAlt: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_uds_disclosure_indicator_red),
            contentDescription = ""
        )
    }
}
