package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A binding fragment with a view model: once its view exists it sets up the views, then the
 * listeners, then subscribes to the view model. The binding is inflated from the binding class the
 * subclass names as its first type argument, unless the subclass gives its own inflater.
 */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel> : BaseBindingFragment<B>() {

    abstract val viewModel: VM

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
        get() = { inflater, parent, attach ->
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, attach) as B
        }

    abstract fun setupView()
    abstract fun setupListeners()
    abstract fun subscribeUI()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupListeners()
        subscribeUI()
    }
}
