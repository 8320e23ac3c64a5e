/*
 * Shows an informational bottom sheet whose only control is a close button. newInstance stores no
 * arguments. The caller may set closeClickHandler, which the button runs before dismissing the
 * sheet. Once setupViews has wired the button, onViewCreated logs a viewed event.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.GroupsNotEligibleDialogFragmentBinding
import com.dalnevan.uae.util.AnalyticsTracker

/**
 * @see BaseBottomSheetDialogFragmentV2
 */
class GroupsNotEligibleDialogFragment : BaseBottomSheetDialogFragmentV2() {

    //*************************************************************************************************
    // region Properties

    lateinit var binding: GroupsNotEligibleDialogFragmentBinding

    /**
     * Optional; it runs before dismiss, so the caller reacts while the sheet is still showing, and
     * when it is null the button only dismisses.
     */
    var closeClickHandler: (() -> Unit)? = null

    // endregion


    //*************************************************************************************************
    // region Methods

    private fun setupViews() {
        binding.run {
            closeButton.setOnClickListener {
                closeClickHandler?.invoke()
                dismiss()
            }
        }
    }

    // endregion


    //*************************************************************************************************
    // region Lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned here because setupViews, called from onViewCreated, reads
        // it.
        binding = GroupsNotEligibleDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        AnalyticsTracker.logEvent2("GroupInfo_Groups Criteria_Viewed")
    }

    // endregion


    //*************************************************************************************************
    // region Constants

    companion object {
        @JvmField
        val TAG: String = GroupsNotEligibleDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): GroupsNotEligibleDialogFragment {
            // Nothing is stored in the arguments, so an instance the system recreates comes back
            // with a null closeClickHandler.
            return GroupsNotEligibleDialogFragment()
        }
    }

    override val analyticsScreenName: String
        get() = "29.3.1_GroupInfo_Groups Criteria"

    // endregion


}
