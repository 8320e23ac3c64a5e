/*
 * Confirms a completed number booking and offers two actions: finding a store through the store
 * locator, or signing out after a confirmation dialog. The class fills in hooks of
 * ViewBindingFragment (binding inflater, title, help slug, setupView, setupListeners), and the
 * listeners in setupListeners use the binding that inflater produces.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.logout.LogoutHandler
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.databinding.FragmentNumberBookingCongratsWithStoreActivationBinding
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.util.DialogUtils

class NumberBookingCongratulationWithStoreActivationFragment :
    ViewBindingFragment<FragmentNumberBookingCongratsWithStoreActivationBinding>() {

    companion object {
        /**
         * Lets Java callers use newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = NumberBookingCongratulationWithStoreActivationFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNumberBookingCongratsWithStoreActivationBinding
        get() = FragmentNumberBookingCongratsWithStoreActivationBinding::inflate

    override val titleResId: Int
        get() = R.string.s15_1_2_SIMDelivery_StoreActivationOnly_NavBar_Title

    override val helpLinkSlug: String?
        get() = "store-activation"

    override fun setupView() {
        setStatusBarColor(R.color.VIRGIN_RED)
        // Hides the action bar's up arrow, so this screen offers no up navigation from the bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun setupListeners() = with(binding) {
        btnStoreLocator.setOnClickListener {
            val intent = Intent(requireActivity(), StoreLocatorActivity::class.java)
            // StoreLocatorActivity receives the SIM service origin under the "EXTRA_STORE_TYPE"
            // key.
            intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.SIM.value)
            startActivity(intent)
        }

        btnSignOut.setOnClickListener {
            logout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is coloured only when getToolbar() returns one; otherwise the call is
        // skipped.
        getToolbar()?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.vuds_virgin_red))
    }

    // Asks for confirmation before signing the user out
    private fun logout() {
        // Logout runs only from the confirm button's listener; the cancel button is given no
        // listener.
        DialogUtils.showConfirmationDialog(activity,
            getString(R.string.btn_sign_out),
            getString(R.string.message_sign_out),
            getString(R.string.btn_sign_out),
            { _ -> LogoutHandler.getInstance().logout(activity) },
            getString(R.string.btn_cancel),
            null)
    }
}
