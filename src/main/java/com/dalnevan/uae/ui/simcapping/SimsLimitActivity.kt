/*
 * Hosts the SIMs limit navigation graph in an activity with a toolbar. onCreate sets the inflated
 * layout as content and then wires the nav host's controller to the toolbar, with the activity's
 * intent extras becoming the start destination's arguments. The up-click and destination listeners
 * are registered after setupWithNavController, so their handling takes effect over the toolbar's
 * defaults.
 */
package com.dalnevan.uae.ui.simcapping

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivitySimsLimitBinding

class SimsLimitActivity: SimsLimitActivityBase() {
    companion object

    private lateinit var navController: NavController
    lateinit var binding: ActivitySimsLimitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySimsLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarAndNavigation()
    }

    private fun setupToolbarAndNavigation() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        // The cast expects the simsLimitFragment container to hold a NavHostFragment. The layout
        // must already be set as content, because a failed lookup returns null and the cast then
        // throws.
        navController = (supportFragmentManager.findFragmentById(R.id.simsLimitFragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.nav_sims_limit, intent.extras)
        // Built from the graph alone, so only the start destination counts as top level, and the
        // toolbar hides its up icon there.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.toolbarActionbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the click listener that setupWithNavController installed, so up clicks reach
        // onNavigateUpClicked instead.
        binding.toolbarActionbar.setNavigationOnClickListener(::onNavigateUpClicked)

        navController.addOnDestinationChangedListener(::onDestinationChanged)
    }

    // Leaves the screen from the start destination, otherwise goes back one step.
    private fun onNavigateUpClicked(view: View) {
        if (navController.currentDestination != null && navController.graph.startDestinationId == navController.currentDestination!!.id) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // The termination and confirmation screens show a back arrow in the toolbar.
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (navController.currentDestination?.id == R.id.simCappingTermination ||
            navController.currentDestination?.id == R.id.simCappingConfirmation) {
            binding.toolbarActionbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        }
    }
}
