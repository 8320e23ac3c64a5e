/*
 * Function object that returns the activity's ViewModelStore on each call, so ViewModels obtained
 * through it are held in that activity's store.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ParentalControlActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
