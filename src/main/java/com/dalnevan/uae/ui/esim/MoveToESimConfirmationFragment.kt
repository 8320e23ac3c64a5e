/*
 * Shows the final confirmation for moving to an eSIM. It clears the action bar title, sets the
 * status bar color and logs an analytics event whenever its view is created. Continue closes the
 * host activity.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.MoveToESimConfirmationFragmentBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.util.AnalyticsTracker

class MoveToESimConfirmationFragment :
    BaseBindingFragment<MoveToESimConfirmationFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MoveToESimConfirmationFragmentBinding
        get() = MoveToESimConfirmationFragmentBinding::inflate

    companion object {
        @JvmStatic
        fun newInstance() = MoveToESimConfirmationFragment()
    }

    /**
     * The safe cast skips the title change when the host is not an AppCompatActivity or has no
     * action bar.
     */
    private fun setupViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = null
        setStatusBarColor(R.color.VIRGIN_RED)

        binding.continueButton.setOnClickListener {
            // This finishes the entire host activity instead of popping this fragment, ending the
            // flow.
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Runs on every view creation, so recreating the view logs the event again.
        AnalyticsTracker.trackAdjustEvent("Signup_BELMETRA_eSIM_Confirmation")
    }
}
