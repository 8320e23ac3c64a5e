/*
 * Tracks how many SIM slots remain under a capping limit and lets the user tick virgin parent
 * accounts and their child SIMs, while renewed DU numbers are counted against the limit from the
 * start. setupViews reads the navigation argument once, builds both lists and labels, and sets
 * availableSIMs. Each tick in the virgin list then goes through onVirginNumberChecked, which
 * changes selection flags, recounts, relabels and redraws both lists. The four counter fields are
 * the state these two methods share. Continue navigates to confirmation with the same details
 * argument.
 */
package com.dalnevan.uae.ui.simcapping

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.SimCappingNumberAdapter
import com.dalnevan.uae.databinding.FragmentSimCappingTerminationBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.model.SimCappingItem
import com.dalnevan.uae.ui.chat.ChatRedirectActivity

class SIMsCappingTerminationFragment :
    BaseBindingFragment<FragmentSimCappingTerminationBinding>() {

    private val args by navArgs<TerminationFragmentArgs>()

    override val helpLinkSlug: String? get() = "sim-capping"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimCappingTerminationBinding =
        FragmentSimCappingTerminationBinding::inflate

    /**
     * Copied from cappingLimit in setupViews; every remaining-count formula subtracts from it.
     */
    private var simsLimit = 0
    private var activeDuNumberCount = 0
    private var selectedVirginNumbersCount = 0
    /**
     * Kept equal to simsLimit - (activeDuNumberCount + selectedVirginNumbersCount). It is
     * recomputed in setupViews and after every tick, and the child-tick branch reads it before
     * recounting.
     */
    private var availableSIMs = 0
    private lateinit var duNumbersAdapter: SimCappingNumberAdapter
    private lateinit var virginNumbersAdapter: SimCappingNumberAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Throws if the argument is null, so this screen needs details to be passed.
        val details = args.simCappingDetails!!

        simsLimit = details.cappingLimit
        // The cast throws unless the fragment is hosted by SimsLimitActivity.
        with(activity as SimsLimitActivity) {
            binding.toolbarActionbar.visibility = View.VISIBLE
        }

        val simsList = ArrayList<SimCappingItem>()
        val virginsList = details.getVirginParentNumbers()
        val duList = details.getDuNumbers()

        // pre select existing/already renewed numbers
        duList.forEach { it.selected = it.isRenewed }

        val duDetailsNodeList = ArrayList<SimCappingItem>()
        duList.forEach {
            duDetailsNodeList.add(SimCappingItem.DU(it))
        }

        binding.cardView2.visibility = if (duDetailsNodeList.isNotEmpty()) View.VISIBLE else View.GONE

        // all returns true on an empty list, so the unchanged label is chosen then, while the card
        // above is hidden.
        val allRenewed = duDetailsNodeList.all { (it as SimCappingItem.DU).item.isRenewed }

        binding.duNumbersInfoBubbleLabel.setText(
            if (allRenewed) R.string.s18_17_4_SIMLimit_Confirmation_Label_DuNumbersUnchanged
            else R.string.s18_17_2_SIMLimit_Selection_InfoDuNumbers_Label_Text
        )

        val existingRenewedNumbers = duDetailsNodeList.filter { (it as SimCappingItem.DU).child.isRenewed }
        // Renewed DU numbers take slots from the start. For example, a limit of 5 with 2 renewed
        // gives 3 available below, since no virgin number is selected yet.
        activeDuNumberCount = existingRenewedNumbers.size

        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        // Builds one flat list in which each parent is directly followed by the SIMs whose
        // parentAccount equals its accountNumber. Adapter positions index straight into simsList.
        virginsList.forEach {
            val simsForParent = details.simDetails.filter { sim ->
                sim.parentAccount == it.accountNumber
            }

            simsList.add(SimCappingItem.Parent(it))
            simsForParent.forEach { child ->
                simsList.add(SimCappingItem.Child(child))
            }
        }

        duNumbersAdapter = SimCappingNumberAdapter(
            duDetailsNodeList,
            false
        ) { _, _ -> }

        // The second argument is true only when renewed DU numbers already fill the limit. The
        // callback passes the position and checked state, with this same list, to
        // onVirginNumberChecked.
        virginNumbersAdapter = SimCappingNumberAdapter(
            simsList,
            activeDuNumberCount + selectedVirginNumbersCount >= simsLimit
        ) { i, b -> onVirginNumberChecked(simsList, i, b) }

        // setup Sim cards
        binding.virginList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = virginNumbersAdapter
            itemAnimator = null
        }
        binding.duList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = duNumbersAdapter
            itemAnimator = null
        }

        // Also true when the DU list is empty (0 == 0), so the maxed text shows then too.
        if (activeDuNumberCount == duDetailsNodeList.size)
            binding.warningLabel.text = getString(R.string.s18_17_2_SIMLimit_Selection_InfoDuMaxed_Label_Text)
        else
            binding.warningLabel.text = getString(R.string.s18_17_2_SIMLimit_Selection_Info_Label_Text)

        // setup labels
        binding.numberToKeepLabel.text = getString(
            R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body,
            simsLimit - activeDuNumberCount
        )

        // setup click listeners
        binding.continueButton.setOnClickListener {
            val action = SimCappingTerminationFragmentDirections.actionSimCappingTerminationToConfirmation(
                args.simCappingDetails
            )
            findNavController().navigate(action)
        }

        binding.warningLabel.setOnClickListener {
            startActivity((Intent(activity, ChatRedirectActivity::class.java)))
        }
    }

    private fun onVirginNumberChecked(
        virginNumbersList: ArrayList<SimCappingItem>,
        adapterPosition: Int,
        isChecked: Boolean
    ) {
        // Nodes that are neither Child nor Parent skip straight to the recount below.
        when (val node = virginNumbersList[adapterPosition]) {
            is SimCappingItem.Child -> {
                val parentAccount = node.child.parentAccount
                // The cast throws if the first entry with a matching accountNumber is not a
                // Parent, or if none exists.
                val parentNode = virginNumbersList.firstOrNull {
                    (it as SimCappingItem.BaseItem).item.accountNumber == parentAccount
                } as SimCappingItem.Parent

                // checking a child also checks its parent
                if (availableSIMs == 1 && !parentNode.parent.selected) {
                    // With one slot left and the parent unselected, ticking the child would take
                    // two slots, so only the warning is shown and no flag changes. For example, a
                    // limit of 4 with 3 used.
                    showOverLimitWarning()
                } else {
                    node.child.selected = isChecked
                    // Unticking a child leaves an already selected parent selected; only an
                    // unselected parent takes the child's new state.
                    if (!parentNode.parent.selected) {
                        parentNode.parent.selected = isChecked
                    }
                }
            }

            is SimCappingItem.Parent -> {
                val selectedSubNumbers = virginNumbersList.filter {
                    (it as SimCappingItem.BaseItem).item.parentAccount == node.parent.accountNumber
                }

                // Every child is cleared, whether the parent is being checked or unchecked.
                selectedSubNumbers.map {
                    (it as SimCappingItem.Child).child.selected = false
                }

                node.parent.selected = isChecked
            }

            else -> {}
        }

        // Counts selected parents and children alike, and the cast throws on any item that is not
        // a BaseItem. For example, a limit of 4, one renewed DU number and a parent plus one child
        // selected leave 1 available.
        val selectedVirginNumbers = virginNumbersList
            .map { it as SimCappingItem.BaseItem }
            .filter { it.item.selected }
        selectedVirginNumbersCount = selectedVirginNumbers.size

        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        binding.numberToKeepLabel.text = getString(
            R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body,
            availableSIMs
        )

        // Both adapters get true only when no slot remains; the DU adapter started with false.
        virginNumbersAdapter.checkable = availableSIMs == 0
        duNumbersAdapter.checkable = availableSIMs == 0
        // A full refresh is needed because one tick can change flags on several rows, a parent and
        // all its children.
        duNumbersAdapter.notifyDataSetChanged()
        virginNumbersAdapter.notifyDataSetChanged()
    }

    /**
     * Called from the child branch; it uses TAG as the fragment tag.
     */
    private fun showOverLimitWarning() {
        val dialog = SIMsOverLimitWarningDialogFragment.newInstance()
        dialog.show(childFragmentManager, SIMsOverLimitWarningDialogFragment.TAG)
    }
}
