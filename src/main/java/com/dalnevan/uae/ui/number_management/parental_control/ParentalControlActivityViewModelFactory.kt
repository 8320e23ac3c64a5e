/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it on
 * each call rather than capturing it at construction.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ParentalControlActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
