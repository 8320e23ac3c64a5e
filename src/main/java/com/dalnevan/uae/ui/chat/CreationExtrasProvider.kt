/*
 * Supplies ViewModel creation extras on demand, using the given producer's result when one was
 * passed and otherwise the activity's default extras.
 */
package com.dalnevan.uae.ui.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Because the producer returns non-null extras, the default is used only when no producer was
     * passed at all.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
