/*
 * Calls getFlowStatus as soon as the view exists and again on each try-again tap. The buttons stay
 * hidden while a request runs. A reply with flow status flags saves the flow info through
 * FlowManager and hands the flags to proceed as the next step's params. An empty reply goes down
 * the same error path as a failed call, and that path only shows the buttons again.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentBelmetraWaitingBinding
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.util.FlowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Signup step ui_belmetra_signup_document_sharing_waiting. Waits for the UAE PASS document
 * sharing by reading the flow status, then goes on with its flags. A failed read offers try again
 * and cancel (back one step).
 */
class BelmeTraWaitingFragment : BaseBindingFragment<FragmentBelmetraWaitingBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): BelmeTraWaitingFragment = BelmeTraWaitingFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelmetraWaitingBinding
        get() = FragmentBelmetraWaitingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tryAgainButton.setOnClickListener { fetchFlowStatus() }
        binding.cancelButton.setOnClickListener { VirginApp.getFlowSession().goBack(activity) }
        fetchFlowStatus()
    }

    private fun fetchFlowStatus() {
        // Hidden first, so try again cannot start a second request while one is pending.
        binding.buttonsContainer.visibility = View.GONE
        ApiClient2.createFlowService(activity).getFlowStatus().enqueue(
            object : VirginCallback<FlowInfo?>() {
                override fun onSuccess(call: Call<FlowInfo?>, flowInfo: FlowInfo?, response: Response<*>) {
                    // Replies that arrive after the holder activity is gone are dropped.
                    if (!isHolderActivityAlive) return
                    // A null body or null flags counts as a failure with an empty VirginError, so
                    // the user gets the buttons instead of a proceed with no params.
                    if (flowInfo == null || flowInfo.flowStatusFlags == null) {
                        onError(call, null, VirginError())
                        return
                    }
                    FlowManager.saveFlowInfo(flowInfo)
                    VirginApp.getFlowSession().proceed(requireActivity(), flowInfo.flowStatusFlags)
                }

                override fun onError(call: Call<FlowInfo?>, resp: ResponseBody?, virginError: VirginError) {
                    if (!isHolderActivityAlive) return
                    binding.buttonsContainer.visibility = View.VISIBLE
                }
            }
        )
    }
}
