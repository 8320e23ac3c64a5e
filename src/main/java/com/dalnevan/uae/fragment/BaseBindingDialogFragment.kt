/*
 * Provides a bottom-anchored dialog base: subclasses supply only a ViewBinding inflater and
 * optional hooks, and the base styles the window and holds the binding between view creation and
 * destruction. It also ties the dialog into the host activity's back-press handling and screen
 * analytics. Back-press wiring runs in stages: onAttach adds the fragment to the activity's
 * handlers, onResume makes it the current handler, onPause clears that, and onDestroy removes it.
 * onCreate sets a flag that onCreateView reads once, so onFirstLaunch runs for a fresh creation
 * but not after a state restore.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.VirginBaseActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FlowManager
import invitation.AnalyticsScreen
import invitation.BackPressHandler

abstract class BaseBindingDialogFragment<B : ViewBinding> : DialogFragment(),
    BackPressHandler,
    AnalyticsScreen {

    /**
     * True from onStart until onStop; only this class writes it, and subclasses read it to know
     * whether the fragment is between those two calls.
     */
    protected var isStarted = false
        private set

    /**
     * Set in onCreate and cleared by the first onCreateView that has no saved state, so a later
     * view recreation does not call onFirstLaunch again.
     */
    protected var isJustCreated = false

    /**
     * onCreateView calls this with attachToParent false, because the dialog attaches the returned
     * root itself.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    /**
     * When true, onStart stretches the window to match the parent in both directions; otherwise
     * the theme and gravity decide the size.
     */
    protected open val isFullScreen: Boolean
        get() = false

    /**
     * Nulled in onDestroyView so the fragment does not keep the old view hierarchy after its view
     * is gone.
     */
    private var _binding: B? = null

    // Only valid between onCreateView and onDestroyView
    protected val binding: B
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built in onCreateDialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VirginTheme_Dialog)
        isJustCreated = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to come before content is set on the window, so it runs here on the
        // freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.VirginTheme_DialogAnimation
        // Anchors the window to the bottom edge and stretches it across the width; subclasses that
        // call super and then set another gravity replace this.
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        // The dialog and its window can both be null, so the attributes are read once and every
        // change below is guarded.
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        if (params != null) {
            // A dim of 0.9 darkens the content behind the dialog heavily; it only takes effect
            // together with FLAG_DIM_BEHIND, set next.
            params.dimAmount = 0.9f
        }

        if (params != null) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }

        if (isFullScreen) {
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        // Writing the attributes back to the window makes the dim and size changes take effect.
        window?.attributes = params
        // A transparent window background lets the layout's own background show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only VirginBaseActivity hosts take part in back-press handling; any other host is
        // skipped.
        if (context is VirginBaseActivity) {
            val activity = context
            activity.addBackPressHandler(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val context = context
        // Clears the current handler while paused, pairing with onResume; subclasses that return
        // false from shouldRegisterForBackPress leave it untouched.
        if (context is VirginBaseActivity && shouldRegisterForBackPress()) {
            context.setBackPressHandler(null)
        }
    }

    override fun onDestroy() {
        val activity = activity
        if (activity is VirginBaseActivity) {
            activity.removeBackPressHandler(this)
        }
        // The base unregisters from the app event bus on every destroy, for subclasses that
        // register with it.
        VirginApp.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is VirginBaseActivity && shouldRegisterForBackPress()) {
            activity.setBackPressHandler(this)
        }
        // Runs on every resume, so returning to the dialog reports the screen again.
        invokeAnalyticsScreenUpdate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // savedInstanceState is null only for a fresh start; after a restore the flag is set again
        // by onCreate, but onFirstLaunch is skipped.
        if (isJustCreated && savedInstanceState == null) {
            isJustCreated = false
            onFirstLaunch()
        }
        _binding = bindingInflater.invoke(inflater, parent, false)
        return requireNotNull(_binding).root
    }

    /**
     * activity is checked first because requireActivity throws when detached; a finishing or
     * destroyed host also counts as not alive.
     */
    val isHolderActivityAlive: Boolean get() {
        return activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // -1 is the default titleResId and means no title; a subclass that overrides it gets that
        // title shown in the host's action bar.
        if (titleResId != -1 && activity != null) {
            val activity = activity as VirginBaseActivity
            val supportActionBar = activity.supportActionBar!!
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.setTitle(titleResId)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Turns on the options menu so that onCreateOptionsMenu runs and can set the title.
        setHasOptionsMenu(true)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Called from onCreateView before the binding is inflated, so an override must not read
     * binding.
     */
    protected open fun onFirstLaunch() {}

    /**
     * Returning false stops onResume and onPause from setting or clearing the current handler;
     * onAttach and onDestroy still add and remove it.
     */
    protected open fun shouldRegisterForBackPress(): Boolean {
        return true
    }

    // FLAG_SECURE on the host window blocks screenshots and screen recording
    protected fun setBackgroundScreenshotEnabled(enable: Boolean) {
        // The flag is set on the host activity's window rather than the dialog's, and it stays
        // until this is called with true.
        if (enable) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    protected fun invokeAnalyticsScreenUpdate() {
        // analyticsScreenName is null unless a subclass overrides it, so the default reports a
        // null name.
        AnalyticsTracker.trackScreenView(analyticsScreenName)
    }

    protected open val analyticsScreenName: String?
        get() = null

    /**
     * Both prefixes are empty outside the default FlowManager environment, so event names differ
     * by environment.
     */
    protected val analyticsEventActionPrefix: String
        get() = if (FlowManager.isDefaultEnvironment()) "New SIM - " else ""

    protected val analyticsEventNamePrefix: String
        get() = if (FlowManager.isDefaultEnvironment()) "New_SIM_" else ""

    protected open val titleResId: Int
        get() = -1

    companion object {
        @JvmField
        val TAG: String = BaseBindingDialogFragment::class.java.name
    }
}
