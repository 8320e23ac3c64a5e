package com.dalnevan.uae.ui.simcapping

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.SimCappingNumberAdapter
import com.dalnevan.uae.databinding.FragmentSimCappingTerminationBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.model.CappingDetailsNode
import com.dalnevan.uae.ui.chat.ChatRedirectActivity

class SIMsCappingTerminationFragment :
    BaseBindingFragment<FragmentSimCappingTerminationBinding>() {

    private val args by navArgs<TerminationFragmentArgs>()

    override val helpLinkSlug: String? get() = "sim-capping"

    override fun getBindingInflater() = FragmentSimCappingTerminationBinding::inflate

    private var simsLimit = 0
    private var activeDuNumberCount = 0
    private var selectedVirginNumbersCount = 0
    private var availableSIMs = 0
    private lateinit var duNumbersAdapter: SimCappingNumberAdapter
    private lateinit var virginNumbersAdapter: SimCappingNumberAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The navigation argument must be present; a null value throws here.
        val details = args.simCappingDetails!!

        simsLimit = details.cappingLimit
        // The host must be a SimsLimitActivity, or this cast throws.
        with(activity as SimsLimitActivity) {
            binding.b.visibility = View.VISIBLE
        }

        val simsList = ArrayList<CappingDetailsNode>()
        val virginsList = details.virginParentNumbers
        val duList = details.duNumbers

        // pre select existing/already renewed numbers
        duList.forEach { it.selected = it.isRenewed }

        val duDetailsNodeList = ArrayList<CappingDetailsNode>()
        duList.forEach {
            duDetailsNodeList.add(CappingDetailsNode.CappingDu(it))
        }

        binding.h.visibility = if (duDetailsNodeList.isNotEmpty()) View.VISIBLE else View.GONE

        // True for an empty list as well, so having no du numbers shows the unchanged label.
        val allRenewed = duDetailsNodeList.all { (it as CappingDetailsNode.CappingDu).item.isRenewed }

        binding.g.setText(
            if (allRenewed) R.string.s18_17_4_SIMLimit_Confirmation_Label_DuNumbersUnchanged
            else R.string.s18_17_2_SIMLimit_Selection_InfoDuNumbers_Label_Text
        )

        val existingRenewedNumbers = duDetailsNodeList.filter { (it as CappingDetailsNode.CappingDu).child.isRenewed }
        activeDuNumberCount = existingRenewedNumbers.size

        // Nothing is selected yet, so this is the limit minus renewed du numbers, e.g. limit 5
        // with 2 renewed leaves 3.
        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        // Each parent is followed directly by its own SIMs. A SIM whose parentAccount matches no
        // virgin parent is left out. This means every child in the list has its parent, which the
        // lookup in onVirginNumberChecked relies on.
        virginsList.forEach {
            val simsForParent = details.simDetails.filter { sim ->
                sim.parentAccount == it.accountNumber
            }

            simsList.add(CappingDetailsNode.CappingParent(it))
            simsForParent.forEach { child ->
                simsList.add(CappingDetailsNode.CappingChild(child))
            }
        }

        duNumbersAdapter = SimCappingNumberAdapter(
            values = duDetailsNodeList,
            checkable = false,
            valueChangedListener = { i, b -> }
        )

        // checkable starts true only when no slots remain, and it is recomputed after every
        // change.
        virginNumbersAdapter = SimCappingNumberAdapter(
            values = simsList,
            checkable = activeDuNumberCount + selectedVirginNumbersCount >= simsLimit,
            valueChangedListener = { i, b -> onVirginNumberChecked(simsList, i, b) }
        )

        // setup Sim cards
        binding.n.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = virginNumbersAdapter
            // Every toggle rebinds the whole list, so change animations are turned off.
            itemAnimator = null
        }
        binding.f.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = duNumbersAdapter
            itemAnimator = null
        }

        // Also true when there are no du numbers, since 0 equals 0.
        if (activeDuNumberCount == duDetailsNodeList.size)
            binding.o.text = getString(R.string.s18_17_2_SIMLimit_Selection_InfoDuMaxed_Label_Text)
        else
            binding.o.text = getString(R.string.s18_17_2_SIMLimit_Selection_Info_Label_Text)

        // setup labels
        binding.j.text = getString(
            R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body,
            simsLimit - activeDuNumberCount
        )

        // setup click listeners
        binding.e.setOnClickListener {
            val action = SimCappingTerminationFragmentDirections.toConfirmation(
                args.simCappingDetails
            )
            findNavController().navigate(action)
        }

        binding.o.setOnClickListener {
            startActivity((Intent(activity, ChatRedirectActivity::class.java)))
        }
    }

    private fun onVirginNumberChecked(
        virginNumbersList: ArrayList<CappingDetailsNode>,
        adapterPosition: Int,
        isChecked: Boolean
    ) {
        // adapterPosition indexes simsList directly, because it is the same list the adapter
        // shows.
        when (val node = virginNumbersList[adapterPosition]) {
            is CappingDetailsNode.CappingChild -> {
                val parentAccount = node.child.parentAccount
                // This cast throws if no parent matches, which the list construction rules out.
                val parentNode = virginNumbersList.firstOrNull {
                    (it as CappingDetailsNode.CappingItem).item.accountNumber == parentAccount
                } as CappingDetailsNode.CappingParent

                // checking a child also checks its parent
                if (availableSIMs == 1 && !parentNode.parent.selected) {
                    // With one slot left, checking a child would also check its unselected parent
                    // and use two slots, so the warning is shown and nothing changes.
                    showOverLimitWarning()
                } else {
                    node.child.selected = isChecked
                    // Unchecking a child never clears a parent that is already selected.
                    if (!parentNode.parent.selected) {
                        parentNode.parent.selected = isChecked
                    }
                }
            }

            is CappingDetailsNode.CappingParent -> {
                // Toggling a parent either way clears all of its children.
                val selectedSubNumbers = virginNumbersList.filter {
                    (it as CappingDetailsNode.CappingItem).item.parentAccount == node.parent.accountNumber
                }

                selectedSubNumbers.map {
                    (it as CappingDetailsNode.CappingChild).child.selected = false
                }

                node.parent.selected = isChecked
            }
        }

        // Parents and children each count as one SIM.
        val selectedVirginNumbers = virginNumbersList
            .map { it as CappingDetailsNode.CappingItem }
            .filter { it.item.selected }
        selectedVirginNumbersCount = selectedVirginNumbers.size

        // For example, a limit of 5 with 2 renewed and a parent plus one child selected leaves 1.
        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        binding.j.text = getString(
            R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body,
            availableSIMs
        )

        virginNumbersAdapter.checkable = availableSIMs == 0
        duNumbersAdapter.checkable = availableSIMs == 0
        // checkable affects every row, so both lists are fully rebound.
        duNumbersAdapter.notifyDataSetChanged()
        virginNumbersAdapter.notifyDataSetChanged()
    }

    private fun showOverLimitWarning() {
        val dialog = SIMsOverLimitWarningDialogFragment.newInstance()
        dialog.show(childFragmentManager, SIMsOverLimitWarningDialogFragment.TAG)
    }
}
