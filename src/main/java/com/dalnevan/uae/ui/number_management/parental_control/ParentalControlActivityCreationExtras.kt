/*
 * Function object that yields the CreationExtras used when building a ViewModel for the given
 * activity.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ParentalControlActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When no producer is supplied, the activity's default extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
