/*
 * Hosts the SIM-limit navigation graph in a NavHostFragment and ties the toolbar to it. The
 * activity's own extras become the start destination's arguments. The toolbar's up button finishes
 * the activity on the graph's start destination and otherwise goes back one step. Two capping
 * destinations force a white back arrow.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivitySimsLimitBinding

class SimsLimitActivity : BaseActivity() {

    companion object

    private lateinit var navController: NavController

    lateinit var binding: ActivitySimsLimitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySimsLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initNavigation()
    }

    private fun initNavigation() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbarActionbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = ""
        }
         // Passing intent.extras to setGraph hands the launching intent's arguments to the start
         // destination.
         navController = (supportFragmentManager.findFragmentById(R.id.simsLimitFragment) as NavHostFragment).navController.apply {
             setGraph(R.navigation.nav_sims_limit, intent.extras)
         }
        // Only the graph's start destination is top-level here, and the fallback returning false
        // means nothing extra happens when navigateUp has nowhere to go.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbarActionbar.setupWithNavController(navController, appBarConfiguration)
        // Set after setupWithNavController, because that call installs its own navigation click
        // listener, which this one replaces.
        binding.toolbarActionbar.setNavigationOnClickListener {
            onToolbarNavigateUp(this, it)
        }
        // Registered after the toolbar setup, so it runs after the toolbar updates its icon on
        // each destination change.
        navController.addOnDestinationChangedListener { _, _, _ ->
            if ((navController.currentDestination?.id == R.id.simCappingTermination) ||
                (navController.currentDestination?.id == R.id.simCappingConfirmation)) {
                this@SimsLimitActivity.binding.toolbarActionbar.setNavigationIcon(com.dalnevan.uae.R.drawable.ic_arrow_back_white)
            }
        }
    }

    private fun onToolbarNavigateUp(activity: SimsLimitActivity, v: View) {
        val activeDestination = activity.navController.currentDestination
        // Example: on the start destination the ids match, so the activity finishes; on any deeper
        // destination onBackPressed pops one entry.
        val shouldFinish = activity.navController.graph.startDestinationId == activeDestination?.id

        if (shouldFinish)
            activity.finish()
        else
            activity.onBackPressed()
    }
}
