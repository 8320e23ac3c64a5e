/*
 * Lets the user pick which account becomes the new primary number while terminating an account.
 * State collected from the activity-scoped view model lists sub-accounts, shown as a selectable
 * list, and merged accounts, shown as read-only rows. Each emission rebuilds both sections and
 * recomputes the flag that decides whether Continue starts enabled and where it navigates. Picking
 * a sub-account enables Continue and records the choice in the view model, so later screens read
 * it from there.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.R.ViewIds
import com.dalnevan.uae.adapter.SimSelectionAdapter
import com.dalnevan.uae.databinding.FragmentNewPrimaryAccountBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.fragment.BasicFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.SimDetailsCache
import kotlinx.coroutines.flow.collectLatest

class NewPrimaryAccountFragment : BasicFragment() {

    /**
     * Scoped to the activity, so the selection made here stays visible to the following
     * termination fragments.
     */
    private val viewModel: TalviRexViewModel by activityViewModels()

    private lateinit var navController: NavController
    private lateinit var numberToBePrimary: String
    private lateinit var nameForNewPrimary: String
    /**
     * True when the state has merged accounts but no sub-accounts. It is set on every non-loading
     * emission and read by both the merged-account setup and the Continue handler.
     */
    private var itOnlyMergedAccountWithoutSubAccount = false

    lateinit var binding: FragmentNewPrimaryAccountBinding

    override fun getContentResource(): Int = R.layout.fragment_new_primary_account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNewPrimaryAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // Collection runs only while the view is at least started and stops with the view
        // lifecycle, so the binding is never touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.terminationState().collectLatest { state ->
                if (state.isLoading) {
                    return@collectLatest
                }
                binding.titleText.text = state.getHeader()
                binding.simNameLabel.text = SimDetailsCache.getSimDetails()?.parentNumber?.name.orEmpty()
                // Must be assigned before setupMergedAccounts runs, because that method copies
                // this flag into the Continue button's enabled state.
                itOnlyMergedAccountWithoutSubAccount = state.hasMergedAccounts() && !state.hasSubAccount()

                setupSubAccount(state.subAccounts())
                setupMergedAccounts(state.mergedAccounts())
                // With no sub-accounts, the header says all accounts are merged; otherwise it uses
                // the plain merged header.
                binding.mergedAccountsTitleLabel.setText(if (state.subAccounts().isEmpty())
                    R.string.s2_26_2_NewPrimaryNumber_Label_AllMergedHeader
                    else
                    R.string.s2_26_2_NewPrimaryNumber_Label_MergedHeader)
            }
        }

        binding.continueButton.setOnClickListener {
            AnalyticsTracker.logEvent2("Account_termination_primaryConfirmed", AnalyticsParam("value", binding.continueButton.text.toString()))
            // Merged accounts and no sub-accounts go straight on to when-to-close. Every other case
            // confirms the new primary number first.
            if (itOnlyMergedAccountWithoutSubAccount) {
                navController.navigate(PrimaryAccountNavDirections.toWhenTerminateMyAccountFragment())
            } else {
                navController.navigate(PrimaryAccountNavDirections.toNewPrimaryAccountConfirmationFragment())
            }
        }
    }

    private fun setupMergedAccounts(list: List<SIMDetails>) {
        if (list.isEmpty()) {
            binding.mergedAccountsContainer.visibility = View.GONE
            return
        }

        // With sub-accounts present, Continue stays disabled until one is tapped. With only merged
        // accounts there is nothing to choose, so it is enabled at once.
        binding.continueButton.isEnabled = itOnlyMergedAccountWithoutSubAccount

        binding.mergedAccountsContainer.visibility = View.VISIBLE
        // State can emit more than once, so old rows are cleared first to avoid duplicates.
        binding.mergedAccountList.removeAllViews()
        list.forEach { account ->
            (LayoutInflater.from(activity).inflate(R.layout.list_item_merged_account, binding.mergedAccountsContainer, false)).run {

                val number = findViewById<TextView>(ViewIds.numberLabel)
                val email = findViewById<TextView>(ViewIds.emailLabel)
                val separator = findViewById<TextView>(ViewIds.separator)

                // Broadband rows show a fixed title and home-internet icon instead of a phone
                // number. Only mobile rows make the separator visible.
                if (account.productCategory == CustomerSegment.BROADBAND) {
                    number.text = getString(R.string.s26_1_MBB_PreCoverage_Navbar_Title)
                    number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_home_internet_gray_small, 0, 0, 0)
                    email.text = account.email
                } else {
                    number.text = account.mobileNumber2.getShortNumberWithSpacing()
                    email.text = account.email
                    number.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_mobile_small, 0, 0, 0)
                    separator.visibility = View.VISIBLE
                }

                binding.mergedAccountList.addView(this)
            }
        }
    }

    private fun setupSubAccount(list: List<SIMDetails>) {
        if (list.isEmpty()) {
            binding.subAccountsContainer.visibility = View.GONE
            return
        }

        binding.subAccountsContainer.visibility = View.VISIBLE
        binding.subAccountsRecycler.run {
            // A new layout manager and adapter are installed on every emission, so the list always
            // reflects the latest sub-account list.
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            adapter = SimSelectionAdapter(list) { selected ->
                numberToBePrimary = selected.mobileNumber2.getShortNumberWithSpacing()
                nameForNewPrimary = selected.name.orEmpty()

                binding.continueButton.isEnabled = true

                viewModel.selectSim(selected)
                AnalyticsTracker.logEvent2("Account_termination_primarySelected", AnalyticsParam("value", "$numberToBePrimary | $nameForNewPrimary"))
            }
        }
    }
}
