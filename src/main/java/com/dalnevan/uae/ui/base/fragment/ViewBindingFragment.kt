/*
 * Base fragment that obtains its view binding from createBindingInstance and, once the view
 * exists, calls setupView and then setupListeners. It also offers a loading indicator that
 * subclasses can use. A subclass may supply its own view through overrideProgress, which
 * showProgress and hideProgress then toggle. Otherwise a dialog is built on the first showProgress
 * and reused after that.
 */
package com.dalnevan.uae.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.util.ProgressDialogs
import app.extensions.createBindingInstance
import app.extensions.setGone as hide
import app.extensions.setVisible as show
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

abstract class ViewBindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * Created on the first showProgress call that has a context and kept afterwards. hideProgress
     * only dismisses it, so later calls show the same dialog with the title and body of that first
     * call.
     */
    protected var progressDialog: LoadingDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, container, attach -> createBindingInstance(inflater, container, attach) }

    abstract fun setupView()

    abstract fun setupListeners()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before any listeners are attached to them.
        setupView()
        setupListeners()
    }

    /**
     * Return a non-null view to use it instead of the dialog; showProgress and hideProgress call
     * this on each use, so it should return the same view every time.
     */
    open fun overrideProgress(): View? {
        return null
    }

    fun showProgress(@StringRes title: Int = R.string._loading, @StringRes body: Int = R.string._please_wait) {
        if (overrideProgress() != null) {
            overrideProgress()?.show()
        } else {
            if (progressDialog == null) {
                val context = context
                // With no attached context no dialog is made, and the show call below does
                // nothing.
                if (context != null) {
                    // Passing -1 as the title drops the title and shows only the body text.
                    progressDialog = if (title == -1) {
                        ProgressDialogs.showProgressWithTitle(context, null, getString(body))
                    } else {
                        ProgressDialogs.showProgressWithTitle(context, getString(title), getString(body))
                    }
                }
            }
            progressDialog?.show()
        }
    }

    fun hideProgress() {
        // Both are hidden, whichever one showProgress used.
        overrideProgress()?.hide()
        progressDialog?.dismiss()
    }
}
