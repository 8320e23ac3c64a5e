/*
 * Hosts the account termination navigation flow. onCreate picks the SIM to work on, stores it in
 * an activity-scoped view model, starts three data fetches and then builds the navigation graph.
 * setupNavigation wires the toolbar to the NavController, routes up clicks to onNavigateUpClicked
 * and registers onDestinationChanged, which sets the toolbar title, subtitle and back icon for
 * each screen. Both callbacks live in the companion object and reach the activity's private
 * binding and navController through the activity passed in, so they work only after onCreate has
 * inflated binding and set navController.
 */
package com.dalnevan.uae.feature_account_termination.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityTerminationBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.RenewalUtils
import com.dalnevan.uae.util.SimNumberHelper

class TerminationActivity: TerminationBaseActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityTerminationBinding
    /**
     * setupNavigation applies this to the inflated graph, so it decides which screen the flow
     * opens on.
     */
    private var startDestinationId : Int = R.id.talviRexFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTerminationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is scoped to this activity, so the instance survives configuration
        // changes.
        val viewModel : TalviRexViewModel = ViewModelProvider(this)[TalviRexViewModel::class.java]
        // Fall back to the session's SIM when none is passed in
        val simDetails = intent.getParcelableExtra<SIMDetails>("EXTRA_SIM_DETAILS")
        simDetails?.let {
            viewModel.currentNumber = it.mobileNumber2.number
            viewModel.simDetails = it
        } ?: run {
            // Both calls use !!, so with no extra and no current SIM the activity crashes with a
            // NullPointerException.
            viewModel.currentNumber = SimNumberHelper.getCurrentSimDetails()!!.mobileNumber2.number
            viewModel.simDetails = SimNumberHelper.getCurrentSimDetails()!!
        }

        // These fetches run only after currentNumber and simDetails have been set on the view
        // model.
        viewModel.fetchSimDetails()
        viewModel.fetchCurrentBalance()
        viewModel.fetchCurrentPlanInfo()
        setupNavigation()
    }

    private fun setupNavigation() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true) // show back button
        }

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.terminationMainFragment) as NavHostFragment

        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_account_termination)
        // The start destination must be set before the graph is attached to the controller,
        // because attaching the graph navigates to its start destination.
        graph.setStartDestination(startDestinationId)
        navHostFragment.navController.graph = graph

        navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { return@setFallbackOnNavigateUpListener false }
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // This is set after setupWithNavController, so it replaces the listener that call
        // installed, and up clicks go only through onNavigateUpClicked.
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigateUpClicked(this, view)
        }


        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, bundle: Bundle? ->
            onDestinationChanged(
                this, controller, destination, bundle
            )
        }
    }


    companion object {
        private fun onNavigateUpClicked(activity: TerminationActivity, view: View) {
            // This is false when there is no current destination.
            val isStartDest =
                activity.navController.currentDestination?.run { id == activity.navController.graph.startDestinationId } ?: false
            if (isStartDest) {
                activity.finish()
            }

            // This check runs independently of the one above. The comeBackAtLastMonth screen
            // closes the flow, the confirmation screen closes it only while a renewal is paused,
            // and every other case is a normal back press.
            when(activity.navController.currentDestination?.id){
                R.id.comeBackAtLastMonthFragment -> activity.finish()
                R.id.confirmTerminationFragment  ->{
                    if(RenewalUtils.isPaused()){
                        activity.finish()
                    }else{
                        activity.onBackPressed()
                    }
                }
                else -> activity.onBackPressed()
            }

        }

        private fun onDestinationChanged(
            activity: TerminationActivity,
            controller: NavController,
            destination: NavDestination,
            bundle: Bundle?
        ) {
            // The icon is restored on every change because the reuse-numbers branch clears it.
            // Without this line the arrow would stay hidden on later screens.
            activity.binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)

            val title: View = activity.binding.toolbar.findViewById(R.id.titleContainer)
            // The subtitle sits inside the toolbar's custom title container, so the whole
            // container is hidden on screens that have no subtitle.
            val subTitle: TextView = (title as LinearLayout).findViewById(R.id.subtitle)

            when (destination.id) {
                R.id.whenTerminateMyAccountFragment -> {
                    subTitle.text = activity.getString(R.string.s2_16_Termination_Options_NavBar_Title)
                    title.visibility = View.VISIBLE
                }

                R.id.confirmTerminationFragment -> {
                    subTitle.text = activity.getString(R.string.s2_22_ConfirmClosure_NavBar_Title)
                    title.visibility = View.VISIBLE
                }
                R.id.reuseNumbersFragment->{
                    title.visibility = View.GONE
                    //Hide back arrow as well
                    activity.binding.toolbar.navigationIcon = null
                }
                else -> title.visibility = View.GONE
            }
        }
    }
}
