/*
 * Holds four composable lambdas, each drawing the same red disclosure-indicator drawable as an
 * Image. Because they are vals on an object, each lambda is created once, and the same instance is
 * handed to every caller that reads it.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R

/**
 * Composable disclosure indicator icons used in the my account screen.
 */
object MyAccountComposables {
    /**
     * All four bodies are identical, so changing the drawable in one of them leaves the other
     * three unchanged.
     */
    val disclosureIconLambda1: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_uds_disclosure_indicator_red), "")
    }
    val disclosureIconLambda2: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_uds_disclosure_indicator_red), "")
    }
    val disclosureIconLambda3: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_uds_disclosure_indicator_red), "")
    }
    val disclosureIconLambda4: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_uds_disclosure_indicator_red), "")
    }
}
