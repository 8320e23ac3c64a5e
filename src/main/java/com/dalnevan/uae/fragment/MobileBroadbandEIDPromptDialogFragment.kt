/*
 * The caller creates it with newInstance and sets the click handlers before a button is tapped.
 * The handlers live only in this instance's fields and are read at tap time, so a handler set
 * after the view exists still runs.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.databinding.DialogMobileBroadbandEidPromptBinding

/**
 * Asks for the Emirates ID before a broadband plan is saved. Each button closes the popup and
 * then runs its handler.
 */
class MobileBroadbandEIDPromptDialogFragment : BaseBindingDialogFragment<DialogMobileBroadbandEidPromptBinding>() {

    /**
     * Null until set; a button with no handler only dismisses.
     */
    private var positiveClickHandler: (() -> Unit)? = null
    private var negativeClickHandler: (() -> Unit)? = null

    companion object {
        @JvmField
        val TAG: String = MobileBroadbandEIDPromptDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): MobileBroadbandEIDPromptDialogFragment = MobileBroadbandEIDPromptDialogFragment()
    }

    fun setPositiveClickHandler(handler: () -> Unit) {
        positiveClickHandler = handler
    }

    fun setNegativeClickHandler(handler: () -> Unit) {
        negativeClickHandler = handler
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMobileBroadbandEidPromptBinding get() =
        DialogMobileBroadbandEidPromptBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() is called before the handler, so the handler runs while the popup is already
        // being dismissed.
        binding.positiveButton.setOnClickListener { dismiss(); positiveClickHandler?.invoke() }
        binding.negativeButton.setOnClickListener { dismiss(); negativeClickHandler?.invoke() }
    }
}
