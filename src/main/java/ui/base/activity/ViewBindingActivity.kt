/*
 * Inflates the subclass's view binding by reflection, installs the toolbar and shows loading
 * feedback. onCreate reads VB from the generic superclass, calls its static
 * inflate(LayoutInflater), sets the root as content, sets up the toolbar, then calls initData and
 * then initViews. Progress uses a loading view that a subclass supplies, or else a dialog that is
 * created lazily, kept in progressDialog and reused. hideProgress hides both indicators, and
 * hideProgressAfter shows progress and then hides it after a delay.
 */
package ui.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BaseActivity
import com.dalnevan.uae.util.ProgressDialogs
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import app.extensions.setGone as hide
import app.extensions.setVisible as show
import java.lang.reflect.ParameterizedType

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * Override this to use a custom view as the loading indicator.
     * Return the view that should be shown/hidden by showProgress/hideProgress.
     * Defaults to null.
     */
    open fun getLoadingView(): View? = null

    /**
     * Returning null skips applyToolbarColor; the default is a color resource id.
     */
    open fun getToolbarColor(): Int? = R.color.VIRGIN_RED

    /**
     * True when either indicator is up: the loading view is VISIBLE or the dialog is showing.
     */
    val isProgressShowing: Boolean
        get() {
            if (getLoadingView() != null && getLoadingView()!!.visibility == View.VISIBLE) return true
            if (progressDialog != null && progressDialog!!.isShowing) return true
            return false
        }

    protected lateinit var binding: VB
    /**
     * Its title and message are fixed when it is first created, so later showProgress calls with
     * other strings still show the first ones.
     */
    private var progressDialog: LoadingDialog? = null

    fun setActionBarTitle(title: CharSequence) {
        supportActionBar?.title = title
        this.title = title
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
        this.title = title
    }

    protected fun enableHomeUpButton() {
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    abstract fun initViews()

    abstract fun initData()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Initialize the binding instance through the static inflate method of [VB].
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflateBinding = (type as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        // Set before setContentView and before initData and initViews, which may read binding.
        binding = inflateBinding

        setContentView(binding.root)

        // Done before initData, so subclasses can already set action bar titles there.
        setupToolbar()

        initData()

        initViews()
    }

    protected fun setupToolbar() {
        val color = getToolbarColor()

        if (color != null) {
            applyToolbarColor(color)
        }
        // The toolbar is found by a fixed id in the inflated layout.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(toolbar)
        styleToolbar(toolbar)
    }

    /**
     * Passing titleStr = -1 gives a dialog with only the "please wait" style message; the string
     * ids apply only when no loading view exists.
     */
    fun showProgress(@StringRes titleStr: Int = R.string._loading, @StringRes message: Int = R.string._please_wait) {
        if (getLoadingView() != null) {
            getLoadingView()?.show()
        } else {
            if (progressDialog == null) {
                // A title of -1 shows the dialog without a title.
                progressDialog = if (titleStr == -1) {
                    ProgressDialogs.showProgressWithTitle(this, null, getString(message))
                } else {
                    ProgressDialogs.showProgressWithTitle(this, getString(titleStr), getString(message))
                }
            }
            progressDialog?.show()
        }
    }

    fun hideProgress() {
        getLoadingView()?.hide()
        progressDialog?.dismiss()
    }

    fun hideProgressAfter(method: (() -> Unit)?, millis: Long) {
        showProgress()
        // Posting needs a View: the loading view, or else the dialog's view. If there is neither,
        // nothing is posted and method is never invoked.
        val view = getLoadingView() ?: progressDialog?.view
        view?.let {
            it.postDelayed({
                // For example, with millis 2000 this runs two seconds later: it hides progress
                // only if still showing, then invokes method either way.
                if (isProgressShowing) {
                    hideProgress()
                }
                method?.invoke()
            }, millis)
        }
    }

}
