/*
 * A row of four profile buttons. bind stores a StringListener and connects each button to its own
 * listener callback, which receives the text currently shown on that button. bind also reads
 * SessionManager state to add a warning icon to the second button and to choose the fourth
 * button's label and icon.
 */
package com.dalnevan.uae.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StringListener
import com.dalnevan.uae.databinding.ViewProfileButtonsBinding
import com.dalnevan.uae.util.SessionManager

class ProfileButtonsView(context: Context?): LinearLayout(context) {

    /**
     * Replaced on every bind. While it is null, taps on the buttons do nothing.
     */
    var onProfileInteractionListener: StringListener? = null
    private var binding: ViewProfileButtonsBinding? = ViewProfileButtonsBinding.inflate(LayoutInflater.from(this.context), this, true)

    init {
        setup()
    }

    private fun setup() {

    }

    private fun onFirstButtonClick(v: View) {
        // The label text is passed as it appears, so the value the listener gets depends on what
        // bind or the layout put there.
        onProfileInteractionListener?.onFieldY(binding?.button1Text?.text.toString())
    }

    private fun onSecondButtonClick(v: View) {
        onProfileInteractionListener?.onFieldT(binding?.button2Text?.text.toString())
    }

    private fun onThirdButtonClick(v: View) {
        onProfileInteractionListener?.onFieldP(binding?.button3Text?.text.toString())
    }

    private fun onFourthButtonClick(v: View) {
        onProfileInteractionListener?.onFieldH(binding?.button4Text?.text.toString())
    }


    fun bind(onProfileInteractionListener: StringListener, isPostpaid: Boolean) {
        this.onProfileInteractionListener = onProfileInteractionListener
        binding?.changePasswordEmailButton?.setOnClickListener { onFirstButtonClick(it) }
        binding?.mynumbersButton?.setOnClickListener { onSecondButtonClick(it) }
        binding?.vatFormButton?.setOnClickListener { onThirdButtonClick(it) }
        binding?.terminationButton?.setOnClickListener { onFourthButtonClick(it) }

        // The warning icon is only ever added here. When this is false, the existing drawables are
        // left as they are.
        if (SessionManager.getUserProfile().isLostSim()) {
            // The relative variant places the icon on the end side, so it flips in right-to-left
            // layouts.
            binding?.button2Text?.setCompoundDrawablesRelativeWithIntrinsicBounds( 0,  0, R.drawable.ic_profile_warning, 0)
        }

        // Both branches set the text and the icon, so the fourth button shows the current
        // deactivation state each time bind runs. onFieldH then receives whichever label was
        // chosen here.
        if (SessionManager.hasScheduledDeactivation()) {
            binding?.button4Text?.text = context.getString(R.string.s2_1_Profile_MyProfileCard_Button_CancelTermination)
            binding?.button4Text?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_termination, 0, 0, 0)
        } else {
            binding?.button4Text?.text = context.getString(R.string.s2_1_Profile_MyProfileCard_Button_TerminateAccount)
            binding?.button4Text?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_termination, 0, 0, 0)
        }

    }
}
