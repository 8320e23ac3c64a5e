/*
 * Inflates the layout by reflection from the binding class that a subclass names, then sets up the
 * toolbar, listeners and views in that order. Progress is shown either in a view the subclass
 * supplies or in a dialog that is created once, reused and dismissed in onDestroy.
 * showProgressThenRun shows progress, then after a delay hides it if it is still showing and runs
 * an action.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.VirginBaseActivity
import com.dalnevan.uae.util.ProgressDialogs
import java.lang.reflect.ParameterizedType
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

abstract class ViewBindingActivity<VB : ViewBinding> : VirginBaseActivity() {

    // Calls the static inflate(LayoutInflater) of the binding class given as the first type argument.
    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> createBindingInstance(inflater: LayoutInflater): VB {
        // Reads the first type argument of the runtime class's direct superclass. For a subclass
        // of BaseViewModelActivity<VB, VM>, that is still the binding class, because VB comes
        // first. The argument must be a concrete class.
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB>

        val inflateMethod = type.getMethod(
            "inflate",
            LayoutInflater::class.java
        )

        // The receiver is null because inflate is static on the binding class.
        return inflateMethod.invoke(null, inflater) as VB
    }

    protected lateinit var binding: VB
    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setupToolbar, initListeners and initViews, which may read it. Reading a
        // lateinit property earlier throws.
        binding = createBindingInstance(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        initListeners()
        initViews()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    abstract fun initViews()
    abstract fun initListeners()

    protected fun setupToolbar() {
        // A null colour resource skips colouring. The default is VIRGIN_RED.
        getToolbarColorRes()?.let { applyToolbarColor(it) }
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(toolbar)
        configureToolbar(toolbar)
    }


    open fun getToolbarColorRes(): Int? = R.color.VIRGIN_RED


    fun showProgress(@StringRes titleRes: Int = R.string._loading,
                     @StringRes messageRes: Int = R.string._please_wait) {
        // A subclass's loading view takes priority, and the dialog is then never created.
        if (getLoadingView() != null) {
            getLoadingView()?.setVisible()
        } else {
            if (progressDialog == null) {
                // A titleRes of -1 gives a dialog with no title. The dialog is built only once, so
                // later calls with other resources still show the first title and message.
                progressDialog = if(titleRes==-1) ProgressDialogs.showProgressWithTitle(this,null, getString(messageRes))
                else ProgressDialogs.showProgressWithTitle(
                    this,
                    getString(titleRes),
                    getString(messageRes)
                )
            }
            progressDialog?.show()
        }
    }

    fun showProgressThenRun(action: (() -> Unit)?, delayMs: Long) {
        showProgress()
        ((getLoadingView())?:(progressDialog?.view))?.postDelayed({
            // Hides progress only if it is still showing at that moment.
            if (isLoading()) {
                hideProgress()
            }
            action?.invoke()
        }, delayMs)
    }


    fun hideProgress() {
        getLoadingView()?.setGone()
        // The dialog is dismissed but kept, so showProgress reuses it.
        progressDialog?.dismiss()
    }

    fun isLoading(): Boolean {
        // Only VISIBLE counts as loading; INVISIBLE does not.
        if (getLoadingView() != null && getLoadingView()!!.visibility == View.VISIBLE) return true
        val dialog = progressDialog
        return dialog != null && dialog.isShowing
    }

    open fun getLoadingView(): View? = null
    /**
     * Both overloads set the action bar title and the activity title.
     */
    fun setActionBarTitle(title: CharSequence) {
        supportActionBar?.setTitle(title)
        setTitle(title)
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
        setTitle(title)
    }

    protected fun enableHomeUp() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
