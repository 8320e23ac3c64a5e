/*
 * Shows numbered setup instructions from a SetupDetails in a bottom sheet, with an optional last
 * row that links to an external setup URL. newInstance stores both values in the fragment
 * arguments. After the view is created, setupViews reads them back, sets the title and wires a
 * close button that calls onContinue and then dismisses. It then fills the RecyclerView through
 * SetupInstructionsAdapter, whose row count and binding depend on whether the URL is null.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.VASWebViewerActivity
import com.dalnevan.uae.databinding.VASSetupInstructionListItemBinding
import com.dalnevan.uae.databinding.VASSetupInstructionsDialogFragmentBinding
import com.dalnevan.uae.model.VASDetails.ExternalSetupDetails.SetupDetails
import com.dalnevan.uae.util.HelpNavigator
import com.dalnevan.uae.util.ViewUtils2

class VASSetupInstructionsDialogFragment : BaseBottomSheetDialogFragmentV2() {

    companion object {
        @JvmField
        val TAG: String = VASSetupInstructionsDialogFragment::class.java.name
        private const val ARG_SETUP_DETAILS = "ARG_SETUP_DETAILS"
        private const val ARG_SETUP_URL = "ARG_SETUP_URL"

        @JvmStatic
        fun newInstance(setupDetails: SetupDetails, setupUrl: String?): VASSetupInstructionsDialogFragment {
            return VASSetupInstructionsDialogFragment().apply {
                arguments = bundleOf(ARG_SETUP_DETAILS to setupDetails, ARG_SETUP_URL to setupUrl)
            }
        }
    }

    lateinit var binding: VASSetupInstructionsDialogFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, and the view is returned as the fragment
        // root.
        binding = VASSetupInstructionsDialogFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * The caller assigns this before the button is tapped. It runs before dismiss, and a null
     * value just dismisses.
     */
    var onContinue: (() -> Unit)? = null

    private fun setupViews() {
        val setupDetails: SetupDetails? = arguments?.getParcelable(ARG_SETUP_DETAILS)
        val setupUrl = arguments?.getString(ARG_SETUP_URL)
        // Without setup details in the arguments, the button, title and list keep their layout
        // defaults and no adapter is set.
        setupDetails?.let {
            binding.continueButton.text = getString(R.string.s10_22_8_1_VAS_SetupInstructions_Button_Close)
            binding.continueButton.setOnClickListener {
                onContinue?.invoke()
                dismiss()
            }

            binding.titleLabel.text = it.setupInstructions?.title

            binding.recycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = SetupInstructionsAdapter(it, setupUrl).apply {
                    // A null instruction list becomes empty, so only the link row shows, and only
                    // if a URL exists.
                    replaceItems(it.setupInstructions?.instructions ?: listOf())
                }
            }
        }
    }

    /**
     * RECYCLER
     */

    class SetupInstructionsAdapter(val setupDetails: SetupDetails, val url: String?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * replaceItems copies the caller's list into this one, so later changes to the caller's
         * list don't reach the adapter.
         */
        private val items = ArrayList<String>()

        fun replaceItems(items: List<String>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        // One extra row for the external setup link when a URL is present
        override fun getItemCount(): Int = if (url == null) items.size else items.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VASSetupInstructionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InstructionViewHolder(binding)
        }

        /**
         * Every row is created as an InstructionViewHolder, so the cast holds. For example, with 3
         * instructions and a URL, positions 0 to 2 get their text and position 3 gets null and
         * becomes the link row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as InstructionViewHolder).bind(position, if (position < items.size) items[position] else null)
        }

        inner class InstructionViewHolder(private val binding: VASSetupInstructionListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int, text: String?) {
                // Numbering is 1-based, so the link row shows the index items.size + 1.
                binding.setIndex(position + 1)
                // Reached only when a URL exists, since getItemCount adds this extra position only
                // then.
                if (position == items.size) {
                    ViewUtils2.setText(
                        binding.root.context,
                        binding.root.context.getString(R.string.s10_22_8_1_VAS_SetupInstructions_Label_ExternalSetup),
                        binding.instructionLabel
                    )
                    binding.instructionLabel.setOnClickListener {
                        // openInBrowser chooses between HelpNavigator.openUrl and the in-app
                        // VASWebViewerActivity, which receives the URL as the EXTRA_URL extra.
                        if (setupDetails.openInBrowser) {
                            HelpNavigator.openUrl(binding.root.context, url)
                        } else {
                            binding.root.context.startActivity(
                                Intent(binding.root.context, VASWebViewerActivity::class.java).apply {
                                    putExtra("EXTRA_URL", url)
                                }
                            )
                        }
                    }
                } else {
                    binding.instructionLabel.text = text
                    // Replaces any link listener left on a recycled holder, so plain instruction
                    // rows do nothing on tap.
                    binding.instructionLabel.setOnClickListener {  }
                }
                // Applies pending data-binding changes such as the index now, not on a later
                // frame, so a recycled row doesn't briefly show old values.
                binding.executePendingBindings()
            }
        }
    }
}
