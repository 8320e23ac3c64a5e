/*
 * Shows a bottom-sheet confirmation with a message and two captioned buttons, all passed as
 * arguments through newInstance. onCreate copies the arguments into the lateinit fields, and
 * setupViews writes them into the inflated binding once the view exists. Each button runs its
 * optional handler and then dismisses the sheet. Because the fields are lateinit, the fragment
 * must be created with arguments holding all three keys, or setupViews throws on first access.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import com.dalnevan.uae.databinding.DialogConfirmationBinding

@StabilityInferred(parameters = 0)
class ConfirmationDialogFragment : BaseBottomSheetDialogFragmentV2() {

    lateinit var binding: DialogConfirmationBinding
    lateinit var message: String
    lateinit var positiveButtonCaption: String

    lateinit var negativeButtonCaption: String

    /**
     * Handlers are optional and are set directly by the caller after newInstance; they are not
     * part of the arguments bundle.
     */
    var positiveClickHandler: (() -> Unit)? = null
    var negativeClickHandler: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each getString is forced non-null, so a missing key throws here rather than showing
            // an empty label.
            message = it.getString(ARG_MESSAGE)!!
            positiveButtonCaption = it.getString(ARG_POSITIVE_BTN_CAPTION)!!
            negativeButtonCaption = it.getString(ARG_NEGATIVE_BTN_CAPTION)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is ignored, and the layout is inflated without a parent.
        binding =
            DialogConfirmationBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.titleLabel.text = message
        binding.positiveButton.text = positiveButtonCaption
        binding.negativeButton.text = negativeButtonCaption

        // The handler runs before dismiss(), so it still sees the fragment attached.
        binding.positiveButton.setOnClickListener {
            positiveClickHandler?.invoke();
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            negativeClickHandler?.invoke()
            dismiss()

        }
    }

    companion object {
        @JvmField
        val TAG: String = ConfirmationDialogFragment::class.java.name

        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BTN_CAPTION = "ARG_POSITIVE_BTN_CAPTION"
        private const val ARG_NEGATIVE_BTN_CAPTION = "ARG_NEGATIVE_BTN_CAPTION"

        @JvmStatic
        fun newInstance(
            message: String,
            positiveButtonCaption: String,
            negativeButtonCaption: String
        ): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE to message,
                    ARG_POSITIVE_BTN_CAPTION to positiveButtonCaption,
                    ARG_NEGATIVE_BTN_CAPTION to negativeButtonCaption
                )
            }
        }
    }
}
