package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A navigation-graph screen of the termination flow, showing its content layout or the binding its subclass inflates. */
abstract class BaseNavigationVmWithViewFragment<B : ViewBinding> : Fragment() {

    abstract fun getContentResource(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentResource(), container, false)
}
