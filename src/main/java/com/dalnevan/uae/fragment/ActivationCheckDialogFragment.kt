package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalnevan.uae.databinding.FragmentDialogActivationCheckBinding

/**
 * Content of the startup activation-check popup (see StartupChecker / ActivationCheckContent).
 * The host passes the action to run when the check is done (reopen home, close the popup); only
 * label_title is bound, so a tap on the popup runs it.
 */
class ActivationCheckDialogFragment : Fragment() {
    private var listener: (() -> Unit)? = null

    fun setInteractionListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogActivationCheckBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { listener?.invoke() }
        return binding.root
    }
}
