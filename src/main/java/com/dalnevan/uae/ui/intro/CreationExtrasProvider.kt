/*
 * Supplies CreationExtras for creating view models, with a fallback to the activity's defaults.
 */
package com.dalnevan.uae.ui.intro

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The activity's default extras are used only when no producer was passed in.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
