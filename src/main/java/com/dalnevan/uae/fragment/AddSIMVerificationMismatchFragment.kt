/*
 * Shows the screen for a scanned ID that does not match the account, under a fixed mismatch title.
 * Its update button opens UpdateFamilyAccountsActivity and finishes the current activity.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentAddSimVerificationMismatchBinding
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity

@StabilityInferred(parameters = 1)
class AddSIMVerificationMismatchFragment : BaseBindingFragment<FragmentAddSimVerificationMismatchBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddSimVerificationMismatchBinding get() {
        return MismatchBindingInflater.instance
    }

    /**
     * The title is fixed here, unlike in AddSIMVerificationFragment, where the status response can
     * change it.
     */
    override val titleResId: Int get() {
        return R.string.s18_14_2_d_IDUpdate_AddSIM_Mismatch_Navbar_Title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateIdButton.setOnClickListener {
            startActivity(Intent(requireActivity(), UpdateFamilyAccountsActivity::class.java))
            // Finishing after the start takes the current activity off the back stack, so going
            // back from the update screen does not return here.
            requireActivity().finish()
        }
    }


    companion object {
        /**
         * Both factories build the fragment with no arguments.
         */
        @JvmStatic
        fun create(): AddSIMVerificationMismatchFragment {
            return AddSIMVerificationMismatchFragment()
        }

        @JvmStatic
        fun newInstance(): AddSIMVerificationMismatchFragment {
            return create()
        }
    }
}
