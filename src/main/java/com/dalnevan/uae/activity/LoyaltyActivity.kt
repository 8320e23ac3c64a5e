/*
 * Hosts the loyalty navigation graph and passes it a profile and tiers. createIntent stores both
 * as parcelable extras, and readExtras copies them into fields when both are present. onCreate
 * then re-sets the graph with both as start arguments under the same keys. If the fields are still
 * null at that point, the graph keeps its default arguments. The toolbar is wired to the
 * NavController. Its up button finishes the activity on the start destination and otherwise falls
 * back to the back-press handling.
 */
package com.dalnevan.uae.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityLoyaltyBinding
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers

class LoyaltyActivity : BaseActivity() {
    override fun readExtras() {
        super.readExtras()

        // Both extras must be present. With only one, neither field is set, and the !! throws if a
        // key is present but holds null.
        if (intent.hasExtra(TIERS_EXTRA_KEY) && intent.hasExtra(PROFILE_EXTRA_KEY)) {
            tiers = intent.getParcelableExtra<LoyaltyTiers>(TIERS_EXTRA_KEY)!!
            profile = intent.getParcelableExtra<LoyaltyProfile>(PROFILE_EXTRA_KEY)!!
        }
    }

    companion object Launcher {
        @JvmField
        var PROFILE_EXTRA_KEY = "EXTRA_LOYALTY_PROFILE"
        @JvmField
        var TIERS_EXTRA_KEY = "EXTRA_LOYALTY_TIERS"

        fun createIntent(context: Context, loyaltyProfile: LoyaltyProfile, loyaltyTiers: LoyaltyTiers): Intent {
            return Intent(context, LoyaltyActivity::class.java).also { intent ->
                intent.putExtra(PROFILE_EXTRA_KEY, loyaltyProfile)
                intent.putExtra(TIERS_EXTRA_KEY, loyaltyTiers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoyaltyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.loyaltyNavFragment)
        setupToolbar()

        // Local copies let the null check smart-cast the mutable properties.
        val tiers = this.tiers
        val profile = this.profile
        if (tiers != null && profile != null) {
            val graph = navController.graph
            val bundle = Bundle()
            bundle.putParcelable(TIERS_EXTRA_KEY, tiers)
            bundle.putParcelable(PROFILE_EXTRA_KEY, profile)
            // Re-applying the same graph with a bundle hands these arguments to its start
            // destination.
            navController.setGraph(graph, bundle)
        }

    }

    private fun setupToolbar() {
        setStatusBarColorRes(R.color.loyalty_action_bar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@LoyaltyActivity.title
        }

        // No drawer is attached, and the fallback returns false, so the configuration itself does
        // not handle navigating up from the top-level destination.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(ReturnFalse)
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the click listener set by setupWithNavController, so up clicks go through
        // onNavigateUp instead.
        binding.toolbar.setNavigationOnClickListener { onNavigateUp(it) }
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(controller, destination, arguments)
        }
    }

    private fun onNavigateUp(view: View) {
        // Compares the current destination with the graph's start id. A null current destination
        // yields null rather than true, so the else branch runs.
        if (navController.run { currentDestination?.run { graph.startDestinationId == id} } == true){
            finish()
        } else {
            super.onBackPressed()
        }
        
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // setupWithNavController clears the icon on top-level destinations. Because this listener
        // is added after it, it sets the arrow back on every change, so the start screen also
        // shows one, and there onNavigateUp finishes the activity.
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
    }

    private object ReturnFalse : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }

    private var tiers: LoyaltyTiers? = null;
    private var profile: LoyaltyProfile? = null;
    private lateinit var navController: NavController
    private lateinit var binding: ActivityLoyaltyBinding
}
