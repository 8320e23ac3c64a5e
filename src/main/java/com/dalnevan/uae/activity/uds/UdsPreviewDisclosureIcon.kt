/*
 * Holds one composable lambda, Instance, that draws the ic_uds_disclosure_indicator_red drawable
 * through painterResource inside an Image.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R

object UdsPreviewDisclosureIcon {
    val Instance: @Composable () -> Unit = {
        Image( painterResource(R.drawable.ic_uds_disclosure_indicator_red), "")
    }
}
