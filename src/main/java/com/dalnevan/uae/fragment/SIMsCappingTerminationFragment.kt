/*
 * Shows a SIM-limit selection screen with two lists: DU numbers, shown read-only with the renewed
 * ones preselected, and virgin numbers, grouped as each parent account followed by its child SIMs.
 * setupViews reads the limit and the numbers from the navigation arguments, fills both adapters
 * and sets the first counts. Each toggle in the virgin list then goes through
 * onVirginNumberChecked, which updates the selected flags, recounts them and refreshes both lists.
 * The count fields are shared by the two methods, so setupViews must run before any toggle.
 * Continue navigates to the next step with the same capping details.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.ChatRedirectActivity
import com.dalnevan.uae.activity.SimsLimitActivity
import com.dalnevan.uae.databinding.FragmentSimCappingTerminationBinding
import com.dalnevan.uae.model.SimCappingItem
import com.dalnevan.uae.model.SimCappingItem.Child
import com.dalnevan.uae.model.SimCappingItem.DU as DuNumber
import com.dalnevan.uae.model.SimCappingItem.Item
import com.dalnevan.uae.model.SimCappingItem.Parent
import adapter.SimsCappingAdapter

class SIMsCappingTerminationFragment : BaseBindingFragment<FragmentSimCappingTerminationBinding>() {
    private val args: SIMsCappingTerminationFragmentArgs by navArgs()

    private lateinit var duNumbersAdapter: SimsCappingAdapter
    private lateinit var virginNumbersAdapter: SimsCappingAdapter

    /**
     * availableSIMs is always simsLimit minus the renewed DU numbers minus the selected virgin
     * entries, with parents and children counted alike.
     */
    private var simsLimit = 0
    private var availableSIMs = 0
    private var activeDuNumberCount = 0
    private var selectedVirginNumbersCount = 0

    override val helpLinkSlug: String
        get() = "sim-capping"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        simsLimit = args.cappingDetails!!.cappingLimit

        (activity as SimsLimitActivity).binding.header.visibility = View.VISIBLE

        val virginItems = arrayListOf<SimCappingItem>()

        val virginParentNumbers = args.cappingDetails!!.virginParentNumbers
        val duNumbers = args.cappingDetails!!.duNumbers

        // A DU number starts selected exactly when it is renewed, so renewed numbers count against
        // the limit from the start.
        duNumbers.forEach { duNumber ->
            duNumber.selected = duNumber.isRenewed
        }

        val duNumberItems = duNumbers.map { item ->
            DuNumber(item)
        }

        binding.duNumbersSection.visibility =
            if (duNumberItems.isEmpty()) View.GONE else View.VISIBLE

        // all() is true on an empty list, so the "unchanged" message is chosen both when every DU
        // number is renewed and when there are none.
        binding.duNumbersInfoText.setText(
            if (duNumberItems.all { it.item.isRenewed }) {
                R.string.s18_17_4_SIMLimit_Confirmation_Label_DuNumbersUnchanged
            } else {
                R.string.s18_17_2_SIMLimit_Selection_InfoDuNumbers_Label_Text
            }
        )

        activeDuNumberCount = duNumberItems.filter { it.child.isRenewed }.size
        // selectedVirginNumbersCount is still 0 here, so a limit of 5 with 2 renewed DU numbers
        // gives 3.
        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        // Each parent is followed directly by the SIMs whose parentAccount matches its
        // accountNumber, so a SIM that matches no parent does not appear in the list.
        virginParentNumbers.forEach { parent ->
            val childItems = args.cappingDetails!!.simDetails.filter { child ->
                child.parentAccount == parent.accountNumber
            }.map { child -> Child(child) }

            virginItems.add(Parent(parent))

            childItems.forEach { child ->
                virginItems.add(child)
            }
        }

        // The DU list ignores toggles: its callback does nothing and it starts with limitReached
        // set to false.
        duNumbersAdapter = SimsCappingAdapter(
            duNumberItems,
            false
        ) { _, _ -> }

        // The virgin list starts in the limit-reached state when the renewed DU numbers alone
        // already use up the limit.
        virginNumbersAdapter = SimsCappingAdapter(
            virginItems,
            activeDuNumberCount + selectedVirginNumbersCount >= simsLimit
        ) { position, isChecked ->
            onVirginNumberChecked(virginItems, position, isChecked)
        }

        // With no item animator, the full refresh after each toggle redraws without change
        // animations.
        with(binding.virginNumbersRecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = virginNumbersAdapter
            itemAnimator = null
        }

        with(binding.duNumbersRecyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = duNumbersAdapter
            itemAnimator = null
        }

        // Because 0 equals 0, an empty DU list also gets the "maxed" text.
        if (activeDuNumberCount == duNumberItems.size) {
            binding.infoText.text = getString(R.string.s18_17_2_SIMLimit_Selection_InfoDuMaxed_Label_Text)
        } else {
            binding.infoText.text = getString(R.string.s18_17_2_SIMLimit_Selection_Info_Label_Text)
        }

        // At this point this equals availableSIMs, because nothing in the virgin list is selected
        // yet.
        binding.remainingSimsText.text = getString(
            R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body,
            simsLimit - activeDuNumberCount
        )

        binding.continueButton.setOnClickListener {
            findNavController().navigate(
                SIMsCappingTerminationFragmentDirections.Companion.actionToNextStep(args.cappingDetails)
            )
        }

        binding.infoText.setOnClickListener {
            startActivity(
                Intent(activity, ChatRedirectActivity::class.java)
            )
        }
    }

    /**
     * Applies a checkbox change at position in the flat virgin list, then recomputes the selected
     * count and the remaining SIMs, and pushes the new limit state to both adapters.
     */
    private fun onVirginNumberChecked(list: ArrayList<SimCappingItem>, position: Int, isChecked: Boolean) {
        when (val item = list[position]) {
            is Child -> {
                // The parent entry is the one whose account number is this child's parent account
                val parent =
                    list.firstOrNull { parent -> (parent as Item).item.accountNumber == item.child.parentAccount } as Parent
                // Checking a child of an unselected parent also selects the parent, which takes
                // two slots. With one slot left, the warning is shown and nothing changes. For
                // example, with a limit of 5 and 2 renewed numbers, one child plus its parent
                // leaves 1 slot, so a child under another unselected parent is refused.
                if (availableSIMs == 1 && !parent.parent.selected) {
                    showOverLimitWarning()
                } else {
                    item.child.selected = isChecked

                    // Checking a child turns its parent on, but unchecking a child never turns an
                    // already selected parent off.
                    if (parent.parent.selected == false) {
                        parent.parent.selected = isChecked
                    }
                }
            }
            is Parent -> {
                // Toggling a parent clears the selection of all its children
                list.filter { child ->
                    (child as Item).item.parentAccount == item.parent.accountNumber
                }.forEach {
                    (it as Child).child.selected = false
                }

                // The parent's own flag follows the checkbox, after all of its children have been
                // cleared.
                item.parent.selected = isChecked
            }
        }

        // Every selected Item is counted, so one parent with two selected children uses three
        // slots.
        selectedVirginNumbersCount = list.map { item -> item as Item }
            .filter { it.item.selected }.size

        availableSIMs = simsLimit - (activeDuNumberCount + selectedVirginNumbersCount)

        binding.remainingSimsText.text =
            getString(R.string.s18_17_2_SIMLimit_Selection_Label_Remaining_Body, availableSIMs)

        // Both adapters get the limit flag, so further picks are blocked once availableSIMs
        // reaches 0.
        virginNumbersAdapter.setLimitReached(
            availableSIMs == 0
        )
        duNumbersAdapter.setLimitReached(
            availableSIMs == 0
        )
        // A whole-list refresh is needed because one toggle can change the parent, its children
        // and the limit state in both lists.
        duNumbersAdapter.notifyDataSetChanged()
        virginNumbersAdapter.notifyDataSetChanged()
    }

    private fun showOverLimitWarning() {
        SIMsOverLimitWarningDialogFragment.newInstance().show(
            childFragmentManager,
            SIMsOverLimitWarningDialogFragment.tag
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimCappingTerminationBinding get() =
        FragmentSimCappingTerminationBinding::inflate
}
