/*
 * Shows a static maintenance screen that has no input and no actions. onCreate inflates the view
 * binding, makes its root the content view and sets the status bar colour from a colour resource.
 * getLayoutResId overrides the base activity and returns the matching layout id.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityOngoingMaintenanceBinding

@StabilityInferred(parameters = 0)
class OngoingMaintenanceActivity : VirginBaseActivity() {

    private lateinit var binding: ActivityOngoingMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOngoingMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.VIRGIN_RED)
    }

    override fun getLayoutResId(): Int = R.layout.activity_ongoing_maintenance
}
