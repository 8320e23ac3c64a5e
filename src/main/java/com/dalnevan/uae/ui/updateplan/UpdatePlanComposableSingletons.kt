package com.dalnevan.uae.ui.updateplan

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors

/** Keeps the Compose lambdas that reference no captures stable across recompositions. */
object UpdatePlanComposableSingletons {
    /**
     * It captures nothing, so one instance is shared. The null description marks the icon as
     * decorative for accessibility services.
     */
    val contentLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_help_nav), contentDescription = null, tint = AppColors.red())
    }
}
