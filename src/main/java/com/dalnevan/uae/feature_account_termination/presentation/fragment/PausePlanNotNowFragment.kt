/*
 * Displays body text built from the termination-allowed date in the activity-shared view model's
 * state, written once a non-loading state arrives. Both the back press and the confirm button
 * finish the whole activity instead of moving back within it.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentPausePlanNotNowBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PausePlanNotNowFragment : Hilt_PausePlanNotNowFragment() {

    /**
     * Set in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var binding: FragmentPausePlanNotNowBinding

    /**
     * Scoped to the activity, so this fragment reads the same view model instance as
     * TerminationFragment.
     */
    private val viewModel: TalviRexViewModel by activityViewModels()

    override val contentResource: Int
        get() = R.layout.fragment_pause_plan_not_now

    /**
     * Returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentPausePlanNotNowBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlow()

        binding.confirmButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun collectFlow() {
        // Collection is suspended while the fragment is below STARTED and resumes afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.terminationState().collectLatest { state ->
                if (state.isLoading) return@collectLatest

                // Loading states return early above, so only loaded data is written. The date is
                // formatted, passed as the string resource's format argument, and the result is
                // parsed as HTML.
                val until = state.terminationAllowedDate
                val formatted = FormatUtils.formatDateDotted(until)

                binding.descLabel.text = HtmlUtils.fromHtml(
                    requireActivity(),
                    getString(R.string.s2_15_TerminateAccountNotPermitted_Label_Body, formatted),
                )
            }
        }
    }
}
