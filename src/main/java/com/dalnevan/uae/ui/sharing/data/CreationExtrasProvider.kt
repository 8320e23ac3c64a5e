package com.dalnevan.uae.ui.sharing.data

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Class to provide CreationExtras for the ViewModel, falling back to the activity's defaults
internal class CreationExtrasProvider(private val extrasProducer : Function0<CreationExtras>?,private val activity : ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Fallback applies only when no producer was given; a supplied producer's result is always
        // used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
