/*
 * Hosts the add-ons navigation graph and binds the toolbar to its NavController. The toolbar's up
 * button and back arrow are overridden, so pressing up on the start destination closes the
 * activity, while deeper destinations fall back to normal back handling.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityAddonsBinding

class AddonsActivity : BaseActivity2() {
    private lateinit var binding: ActivityAddonsBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.addonsNavFragment)
        setupToolbar()
    }

    private fun setupToolbar() {
        setStatusBarColorRes(R.color.VIRGIN_RED)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = title
        }

        // Only the graph's start destination counts as top level; the AlwaysFalse fallback makes
        // an unhandled navigate-up report false.
        AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AlwaysFalse)
            .build()
            .also { binding.toolbar.setupWithNavController(navController, it) }

        // Set after setupWithNavController so that it replaces the click listener that call
        // installed.
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClick(it) }

        navController.addOnDestinationChangedListener(this::onDestinationChanged)
    }

    private fun onNavigateUpClick(v: View) {
        val currentDestination = navController.currentDestination
        if (currentDestination != null && navController.graph.startDestinationId == currentDestination.id) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun onDestinationChanged(
        navController: NavController, destination: NavDestination, bundle: Bundle?
    ) {
        // Reapplied on each destination change so the back arrow also shows on the start
        // destination, where setupWithNavController would otherwise leave no up icon.
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
    }
}
