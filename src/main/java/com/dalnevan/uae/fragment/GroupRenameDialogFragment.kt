/*
 * Shows a bottom sheet for renaming a group. newInstance stores the Group in the arguments, and
 * setupViews reads it back once the view exists, fills in the text field and wires the confirm
 * button to renameGroup. renameGroup opens a wait dialog through the shared callback and enqueues
 * the rename request. When the response arrives, the callback either runs onRenameCompleted and
 * dismisses the sheet or shows an error dialog, in both cases only while isHolderActivityAlive is
 * true. The binding must be assigned in onCreateView before onViewCreated calls setupViews.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupRenameDialogFragmentBinding
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * @see BaseBottomSheetDialogFragmentV2
 */
class GroupRenameDialogFragment : BaseBottomSheetDialogFragmentV2() {

    //*************************************************************************************************
    // region Properties

    lateinit var binding: GroupRenameDialogFragmentBinding

    /**
     * Set by the caller and invoked only after a successful rename, just before the sheet is
     * dismissed; left null, a success simply dismisses.
     */
    var onRenameCompleted: (() -> Unit)? = null

    // endregion


    //*************************************************************************************************
    // region Methods

    private fun setupViews() {

        // Without a Group argument the method returns early, so the field stays empty and the
        // confirm button gets no listener, which means no request can be sent.
        val group = arguments?.getParcelable<Group>(ARG_GROUP) ?: return

        binding.run {
            nameEditText.setText(group.name)

            confirmButton.setOnClickListener {
                // The text is read when the button is clicked and then trimmed, so "  Family " is
                // sent as "Family"; no length or blank check happens here.
                renameGroup(
                    groupId = group.groupId,
                    groupName = nameEditText.text.toString().trim()
                )
            }
        }
    }

    /**
     * A single callback object serves every rename request this fragment makes; both branches
     * check isHolderActivityAlive because the response arrives asynchronously, after the request
     * was enqueued.
     */
    private val renameGroupCallback: VirginCallback<Void> = object : VirginCallback<Void>() {

        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>?) {
            if (isHolderActivityAlive) {
                onRenameCompleted?.invoke()
                dismiss()
            }
        }

        override fun onError(call: Call<Void>, errorBody: ResponseBody?, error: VirginError) {
            if (isHolderActivityAlive) {
                // requireContext is reached only after the activity check above has passed.
                DialogUtils.showErrorDialog(requireContext(), error)
            }
        }
    }

    private fun renameGroup(groupId: Int, groupName: String) {
        // The wait dialog is opened through the callback before the request is enqueued, so it
        // covers the whole request.
        renameGroupCallback.showDialogWithTitle(
            context,
            R.string._please_wait,
            R.string._loading
        )

        ApiClient.getService(context).renameGroup(groupId, groupName).enqueue(renameGroupCallback)
    }

    // endregion


    //*************************************************************************************************
    // region Lifecycle methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupRenameDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // This runs on every view creation, so a recreated view logs the event again.
        AnalyticsTracker.logEvent2("GroupsNaming_Popup_Viewed")
    }

    // endregion


    //*************************************************************************************************
    // region Constants

    companion object {
        @JvmField
        val TAG: String = GroupRenameDialogFragment::class.java.name

        private const val ARG_GROUP = "ARG_GROUP"

        @JvmStatic
        fun newInstance(group: Group): GroupRenameDialogFragment {
            // The Group travels in the arguments bundle, so it is still available when the system
            // recreates the fragment.
            val bundle = bundleOf(ARG_GROUP to group)

            return GroupRenameDialogFragment().also {
                it.arguments = bundle
            }
        }
    }

    override val analyticsScreenName: String
        get() = "29.5 _GroupsNaming_Popup"

    // endregion


}
