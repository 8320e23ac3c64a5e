/*
 * Hosts a navigation graph under a toolbar, with a help link that opens the FAQ. setupNavigation
 * binds the toolbar to the NavController through an AppBarConfiguration. It then replaces the
 * toolbar's navigation click with handleNavigateUp. That method finishes the activity on the start
 * destination, or on the payment screen when the user profile has an eco donation. In every other
 * case it falls back to the activity's standard back handling. A destination listener swaps in a
 * white back arrow on three destinations.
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
import com.dalnevan.uae.databinding.ActivitySustainabilityBinding
import com.dalnevan.uae.util.UserSession

class SustainabilityActivity : BaseActivity2() {

    private lateinit var binding: ActivitySustainabilityBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySustainabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, because findNavController looks up the fragment container
        // inside the inflated layout.
        setupNavigation()
    }

    private fun setupNavigation() {
        setStatusBarColorRes(R.color.VIRGIN_RED)

        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(title)
        }

        binding.helpSlug.setOnClickListener { onSustainabilityClick(it) }

        // Resolves the NavController hosted by the sustainabilityFragment container; this needs
        // the content view set first.
        navController = findNavController(R.id.sustainabilityFragment)

        // Setup with AppBarConfiguration; the fallback navigate-up listener never handles the event
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // setupWithNavController installs its own navigation click listener and destination
        // listener. Because the next call sets a click listener afterwards, handleNavigateUp
        // replaces the library's up handling. Moving that call above this line would undo the
        // replacement.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Handle navigation icon click
        binding.toolbar.setNavigationOnClickListener { handleNavigateUp(it) }

        // Listen to destination changes
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    /**
     * Reads navController.currentDestination instead of the destination parameter; at callback
     * time both name the new destination. It only ever sets the icon, so on any other destination
     * the toolbar keeps whatever icon was last set. This listener is added after the one from
     * setupWithNavController, so it runs after it on each change.
     */
    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?
    ) {
        // Show the white back arrow on the home, eco menu and payment screens
        if (navController.currentDestination?.id == R.id.homeFragment || navController
                .currentDestination?.id == R.id.ecoMenuFragment || navController
                .currentDestination?.id == R.id.paymentFragment
        ) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        }
    }

    private fun onSustainabilityClick(view: View) {
        // openFaq comes from the base class and is called with the fixed key "sustainability".
        openFaq("sustainability")
    }

    private fun handleNavigateUp(view: View) {
        // Check if we're at the graph's start destination.
        val isTopLevel = navController.currentDestination?.id ==
                navController.graph.startDestinationId
        // Example: on the graph's start destination, isTopLevel is true and the activity finishes.
        // On paymentFragment with an eco donation it also finishes, even though that is not the
        // root. On paymentFragment without one, or any other screen, the call goes to the
        // activity's back handling.
        if (isTopLevel ||
            (navController.currentDestination?.id == R.id.paymentFragment
                    && UserSession.getUserProfile().hasEcoDonation())
        ) {
            // At root, finish the activity
            finish()
        } else {
            // Not at root, pop back
            super.onBackPressed()
        }
    }
}
