package com.dalnevan.uae.fragment

import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment

/**
 * Base of the sign-up step fragments: a view-binding fragment that sets up its views and listeners
 * once the view exists.
 */
abstract class SignUpBaseFragment<B : ViewBinding> : ViewBindingFragment<B>()
