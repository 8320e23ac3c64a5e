/*
 * Base fragment that inflates a ViewBinding, builds the toolbar menu, title and bar colours from
 * overridable hooks, reports screen views and listens for push broadcasts while started. Lifecycle
 * order carries the state. onAttach injects through Hilt when the host is a generated component
 * manager, registers with the host activity and keeps its navigation controller. onCreate marks
 * the instance as new, so that onCreateView runs onFirstLaunch once before inflating the binding,
 * and onDestroyView drops the binding. onStart and onStop pair the receiver registration; onResume
 * and onPause set and clear the host's current fragment.
 */
package com.dalnevan.uae.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBinding
import dagger.MembersInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import invitation.FragmentNavigationProvider as AppComponent
import invitation.BackPressHandler
import invitation.AnalyticsScreen as ScreenHost
import invitation.ScrimInsetsContainerProvider as ScrimHost
import invitation.ScrimInsetsContainer
import invitation.StepperIndicatorProvider as StepperHost
import invitation.ToolbarProvider as ToolbarHost
import aw.Tracked
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.BaseActivity2
import com.dalnevan.uae.activity.CardVerificationActivity
import com.dalnevan.uae.activity.BaseActivity as FragmentHostActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.Notification
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.view.StepperIndicator
import kotlin.math.min
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response
import sk.Dispatcher
import navigation.FragmentNavigationController
import zs.setClickerDebounce
import events.BusEvent

@Tracked
abstract class BaseBindingFragment<B : ViewBinding> : Fragment(), BackPressHandler, ScreenHost {

    /**
     * Supplied by subclasses with the generated Binding::inflate signature; onCreateView calls it
     * with attachToParent false.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter and
     * isNotNullBinding both read it.
     */
    private var _binding: B? = null
    val name: String
        get() = javaClass.name

    /**
     * Set in onCreate and cleared the first time onCreateView runs without saved state, so
     * onFirstLaunch fires at most once per new instance.
     */
    @JvmField
    var isJustCreated = false

    @JvmField
    var isViewCreated: Boolean = false

    /**
     * Throws IllegalArgumentException when read outside the view lifecycle, for example from a
     * late network callback; check isNotNullBinding first in such code.
     */
    protected val binding: B
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * True only between onStart and onStop, the same window in which the notification receiver is
     * registered.
     */
    protected var isStarted: Boolean = false
        private set
    /**
     * Title hooks: a non-null titleString wins over titleResId, and -1 means no resource; the
     * subtitle pair below follows the same rule.
     */
    protected open val titleString: String?
        get() = null

    private var fragmentNavigationController: FragmentNavigationController? = null

    protected open val titleResId: Int
        get() = -1

    protected open val subtitleString: String?
        get() = null

    protected open val subtitleResId: Int
        get() = -1

    /**
     * A non-empty slug enables the help menu variants and is passed to openFaq when help is
     * tapped.
     */
    open val helpLinkSlug: String?
        get() = null

    protected open val analyticsScreenName: String?
        get() = null

    /**
     * Both prefixes are re-read from the new-SIM flag on every access, so a flag change affects
     * the next event name built.
     */
    protected val analyticsEventNamePrefix: String
        get() = if (FeatureFlags2.isNewSimEnabled()) "New_SIM_" else ""

    protected val analyticsEventActionPrefix: String
        get() = if (FeatureFlags2.isNewSimEnabled()) "New SIM - " else ""

    protected val REQUEST_CODE_CARD_VERIFICATION: Int = 40000

    open val isDarkMode: Boolean
        get() = false

    protected val toolBarColorId: Int
        @ColorRes
        get() = -1

    /**
     * Filled by findBadgeTextView from the help item's action view and updated by setBadgeCount
     * from unreadInboxCount.
     */
    var labelInboxUnreadCount: TextView? = null

    @JvmField
    var unreadInboxCount: Int = 0

    /**
     * Receives the app's notification broadcast while the fragment is started. abortBroadcast only
     * takes effect on ordered broadcasts, where it keeps lower-priority receivers from seeing a
     * notification this fragment claimed.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (extras != null && extras.get("com.dalnevan.uae.GCM_EXTRA_GCM_NOTIFICATION") != null) {
                val notification = extras.getParcelable<Notification>(
                    "com.dalnevan.uae.GCM_EXTRA_GCM_NOTIFICATION"
                ) ?: return
                if (onHandleNotification(notification)) {
                    abortBroadcast()
                }
            }
        }
    }

    /**
     * Menu hooks below all default to false, so a plain subclass gets no inbox, close or partner
     * menu.
     */
    open fun showInboxMenu(): Boolean {
        return false
    }

    open fun shouldShowCloseMenuOption(): Boolean {
        return false
    }

    open fun shouldShowPartnershipCodeOption(): Boolean {
        return false
    }

    @Tracked
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // With no host there is nothing to inflate against, so the menu is left untouched and
        // super is not called.
        if (activity == null) return
        var size = menu.size()
        var i = 0
        // Runs menu.size() times and removes one help item per pass when present, so help items
        // from a previous inflation do not pile up.
        while (i < size) {
            menu.findItem(R.id.action_help)?.let { menu.removeItem(R.id.action_help) }
            i++
        }
        // Menu precedence: partner code, then help with chat, then help, then chat, then close.
        // Help is offered only when the host is a BaseActivity2 with no help URL of its own.
        if (shouldShowPartnershipCodeOption()) {
            inflater.inflate(R.menu.menu_number_booking, menu)
        } else {
            // Example: slug non-empty, host a BaseActivity2 whose helpUrl is null, inbox on and
            // isDarkMode true gives the dark help-with-chat menu. Only this branch also honours
            // isDarkMode; the later ones check just the toolbar tag.
            if (!TextUtils.isEmpty(helpLinkSlug) && activity is BaseActivity2 && (activity as BaseActivity2).helpUrl == null && showInboxMenu()) {
                if (toolbar?.tag == "darkToolbar" || isDarkMode) {
                    inflater.inflate(R.menu.menu_help_link_dark_with_chat, menu)
                } else {
                    inflater.inflate(R.menu.menu_help_link_light_with_chat, menu)
                }
            } else if (!TextUtils.isEmpty(helpLinkSlug) && activity is BaseActivity2 && (activity as BaseActivity2).helpUrl == null) {
                if (toolbar?.tag == "darkToolbar") {
                    inflater.inflate(R.menu.menu_help_link_dark, menu)
                } else {
                    inflater.inflate(R.menu.menu_help_link_light, menu)
                }
            } else if (showInboxMenu() && activity is BaseActivity2) {
                if (toolbar?.tag == "darkToolbar") {
                    inflater.inflate(R.menu.menu_chat_dark, menu)
                } else {
                    inflater.inflate(R.menu.menu_chat_light, menu)
                }
            } else if (shouldShowCloseMenuOption()) {
                if (toolbar?.tag == "darkToolbar") {
                    inflater.inflate(R.menu.menu_close_dark, menu)
                } else {
                    inflater.inflate(R.menu.menu_close_light, menu)
                }
            }
        }
        // The close item is forced visible whichever menu resource supplied it.
        if (shouldShowCloseMenuOption()) {
            val closeItem = menu.findItem(R.id.action_close)
            closeItem?.isVisible = true
        }
        if (shouldShowPartnershipCodeOption()) {
            val closeItem = menu.findItem(R.id.action_partner)
            closeItem.icon = ContextCompat.getDrawable(requireActivity(),
                R.drawable.ic_partner_code)
            closeItem.isVisible = true
        }
        // Titles are applied only when the host is the BaseActivity alias and has a support action
        // bar; otherwise the host's own title stays.
        val supportActionBar =
            if (activity is FragmentHostActivity) (activity as FragmentHostActivity).supportActionBar else null
        if (supportActionBar != null) {
            if (titleString != null || titleResId != -1) {
                // A custom toolbar_title TextView in the host toolbar is preferred; without one
                // the action bar's built-in title is switched on and used instead.
                val toolbarTitle = if (activity is ToolbarHost) {
                    ((activity as ToolbarHost).toolbar)?.findViewById<TextView>(R.id.toolbar_title)
                } else {
                    null
                }
                if (toolbarTitle != null) {
                    if (titleString != null) {
                        toolbarTitle.text = titleString
                    } else {
                        toolbarTitle.setText(titleResId)
                    }
                } else {
                    supportActionBar.setDisplayShowTitleEnabled(true)
                    if (titleString != null) {
                        supportActionBar.title = titleString
                    } else {
                        supportActionBar.setTitle(titleResId)
                    }
                }
            }
            // Subtitles always go to the action bar itself, even when the title went to the custom
            // TextView.
            if (subtitleString != null || subtitleResId != -1) {
                supportActionBar.setDisplayShowTitleEnabled(true)
                if (subtitleString != null) {
                    supportActionBar.setSubtitle(subtitleString)
                } else {
                    supportActionBar.setSubtitle(subtitleResId)
                }
            }
        }

        // Long.MIN_VALUE marks that no target colour was found, in which case neither bar is
        // repainted.
        if (shouldAutoManageTopBarsColor()) {
            // The toolbar is preferred as the tag source; the scrim container is used only when
            // there is no toolbar.
            val bar = if (toolbar != null) toolbar else scrimInsetsContainer as View?
            var toBar = Long.MIN_VALUE

            if (toolBarColorId != -1) {
                val color = ContextCompat.getColor(requireActivity(), toolBarColorId)
                toBar = color.toLong()
            } else if (bar != null && bar.getTag(R.id.view_original_color) != null) {
                toBar = bar.getTag(R.id.view_original_color) as Long
            }

            if (toBar != Long.MIN_VALUE) {
                if (toolbar != null) {
                    // The first colour seen is stored once under view_original_color and later
                    // calls leave it in place; only ColorDrawable backgrounds have a colour to
                    // store.
                    if (toolbar!!.getTag(R.id.view_original_color) == null) {
                        if (toolbar!!.background is ColorDrawable) {
                            val fromColor = (toolbar!!.background as ColorDrawable).color
                            toolbar!!.setTag(R.id.view_original_color, fromColor)
                        }
                    }
                    toolbar!!.setBackgroundColor(toBar.toInt())
                }

                // The scrim's inset foreground gets the same colour, with its first ColorDrawable
                // colour kept in its own tag.
                val scrim = scrimInsetsContainer
                if (scrim != null) {
                    if ((scrim as View).getTag(R.id.view_original_color) == null) {
                        if (scrim.insetForeground is ColorDrawable) {
                            val fromColor = (scrim.insetForeground as ColorDrawable).color
                            (scrim as View).setTag(R.id.view_original_color, fromColor)
                        }
                    }
                    scrim.setInsetForegroundColor(toBar.toInt())
                }
            }
        }

        // Extract labelInboxUnreadCount from menu
        if (showInboxMenu()) {
            // The badge TextView is looked up only when the inbox variant could have been
            // inflated.
            findBadgeTextView(menu)
        }
        if (shouldShowPartnershipCodeOption()) {
            attachClickToPartnerCodeMenu(menu)
        }
        // Called for every menu; it returns early when no help item or action view exists.
        attachClickToHelpMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * A menu item with an action view does not route clicks on that view to onOptionsItemSelected,
     * so the click is forwarded here; the icon is reset to the light help drawable.
     */
    private fun attachClickToHelpMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_help) ?: return
        val actionView = item.actionView ?: return
        item.icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_help_light)
        setClickerDebounce(actionView) {
            onOptionsItemSelected(item)
        }
    }

    /**
     * Same forwarding for the partner-code item, whose icon is set to the partner drawable.
     */
    private fun attachClickToPartnerCodeMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_partner) ?: return
        val actionView = item.actionView ?: return
        item.icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_partner_code)
        setClickerDebounce(actionView) {
            onOptionsItemSelected(item)
        }
    }

    /**
     * The inbox badge lives inside the help item's action view; clicks reach onOptionsItemSelected
     * only when Dispatcher.process() returns true.
     */
    private fun findBadgeTextView(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_help) ?: return
        val actionView = MenuItemCompat.getActionView(menuItem)
        labelInboxUnreadCount = actionView.findViewById<View>(
            R.id.inbox_badge
        ) as TextView

        actionView.setOnClickListener {
            if (Dispatcher.process()) {
                onOptionsItemSelected(menuItem)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Enabling the options menu here gives every subclass onCreateOptionsMenu without opting
        // in.
        setHasOptionsMenu(true)
    }

    protected fun shouldAutoManageTopBarsColor(): Boolean {
        return true
    }

    /**
     * Only the help item is handled here, by opening the FAQ for helpLinkSlug; its result is
     * ignored and super's return value is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> startHelpCenterCorrespondingContent(helpLinkSlug)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Where Hilt's generated base gives an @AndroidEntryPoint fragment its view model factory: the host's graph
     * builds the view models that take arguments, the default factory the others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? GeneratedComponentManager<*>)?.let {
            DefaultViewModelFactories.getActivityFactory(it as ComponentActivity, super.defaultViewModelProviderFactory)
        } ?: super.defaultViewModelProviderFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Where Hilt's generated base injects an @AndroidEntryPoint fragment: its host's component builds the
        // fragment's, which fills the fields of the fragment's class.
        if (host is GeneratedComponentManager<*>) {
            @Suppress("UNCHECKED_CAST")
            (FragmentComponentManager(this).generatedComponent() as? MembersInjector<Fragment>)?.injectMembers(this)
        }
        // Matched by unregisterFragment in onDestroy.
        if (context is FragmentHostActivity) {
            context.registerFragment(this)
        }

        // Stays null when the host provides no navigation controller.
        if (context is AppComponent) {
            fragmentNavigationController = context.fragmentNavigationController
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isJustCreated = true
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null saved state keeps onFirstLaunch from running after process restore. Because the
        // flag is cleared here, a view rebuilt from the back stack without a new onCreate skips it
        // too.
        if (isJustCreated && savedInstanceState == null) {
            isJustCreated = false
            onFirstLaunch()
        }
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        this._binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    protected open fun onFirstLaunch() {

    }

    override fun onDestroy() {
        if (activity != null && activity is FragmentHostActivity) {
            (activity as FragmentHostActivity).unregisterFragment(this)
        }
        VirginApp.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        // Dropping the binding lets the old views be collected; binding reads after this point
        // throw.
        _binding = null
    }

    /**
     * The tracker is called even when the screen name is null; UXCam is tagged only with a
     * non-null name.
     */
    protected fun invokeAnalyticsScreenUpdate() {
        AnalyticsTracker.trackScreenView(analyticsScreenName)
        if (analyticsScreenName != null) {
            UXCam.tagScreenName(analyticsScreenName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on resume and cleared on pause, so the host's current fragment is the one in the
        // foreground.
        if (activity is FragmentHostActivity) {
            (activity as FragmentHostActivity).setCurrentFragment(this)
        }
        invokeAnalyticsScreenUpdate()
    }

    override fun onPause() {
        super.onPause()
        if (context is FragmentHostActivity) {
            (this.context as FragmentHostActivity).setCurrentFragment(null)
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        registerPushReceiver()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        unregisterPushReceiver()
    }

    /**
     * Registered on the activity with priority 2, and not exported, so only broadcasts from the
     * app itself reach it. Each registration must be balanced by the unregister in onStop.
     */
    private fun registerPushReceiver() {
        if (activity == null) return
        val filter = IntentFilter("com.dalnevan.uae.GCM_NOTIFICATION_RECEIVED")
        filter.priority = 2
        ContextCompat.registerReceiver(requireActivity(),
            notificationReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterPushReceiver() {
        if (activity == null) return
        requireActivity().unregisterReceiver(notificationReceiver)
    }

    /**
     * Subclasses return true to consume a notification, which aborts its ordered broadcast.
     */
    protected open fun onHandleNotification(notification: Notification): Boolean {
        return false
    }

    @Subscribe
    fun onEvent(event: BusEvent) {
        throw NullPointerException()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Null when the host does not provide a scrim container.
     */
    val scrimInsetsContainer: ScrimInsetsContainer?
        get() = if (activity is ScrimHost) {
            (requireActivity() as ScrimHost).scrimInsetsContainer
        } else {
            null
        }

    /**
     * Falls back to toolbar_actionbar in the fragment's own layout when the host's toolbar is
     * null; requireView throws if this runs while no view exists.
     */
    val toolbar: Toolbar?
        get() = if (activity is ToolbarHost) {
            val activity = activity as ToolbarHost?
            val toolbar = activity?.toolbar
            if (toolbar == null) {
                requireView().findViewById<Toolbar>(R.id.toolbar_actionbar)
            } else {
                toolbar
            }
        } else null

    val stepperIndicator: StepperIndicator?
        get() = if (activity is StepperHost) {
            (activity as StepperHost?)?.stepperIndicator
        } else null

    /**
     * Resolves a colour resource id, not a colour value, and does nothing while detached.
     */
    fun setStatusBarColor(@ColorRes statusBarColor: Int) {
        if (activity != null && requireActivity().window != null) {
            requireActivity().window.statusBarColor = resources.getColor(statusBarColor)
        }
    }

    /**
     * FLAG_SECURE applies to the whole window, blocking screenshots and recent-apps previews for
     * every fragment in the host until it is cleared.
     */
    protected fun setBackgroundScreenshotEnabled(enabled: Boolean) {
        if (enabled) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            requireActivity().window
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The result comes back to this fragment's onActivityResult with the same request code.
     */
    protected fun startCardVerificationActivity(requestCode: Int) {
        val intent = Intent(activity, CardVerificationActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Opens FAQ content for the given identifier, while the method below opens the help centre
     * screen; both return false when the host is not a BaseActivity2.
     */
    fun startHelpCenterCorrespondingContent(screenIdentification: String?): Boolean {
        if (activity is BaseActivity2) {
            return (activity as BaseActivity2).openFaq(screenIdentification)
        }
        return false
    }

    fun startHelpCenterCorrespondingContentScreen(screenIdentification: String?): Boolean {
        if (activity is BaseActivity2) {
            return (activity as BaseActivity2).openHelpCenter(screenIdentification)
        }
        return false
    }

    /**
     * True when the flow's current_product is in the BROADBAND segment or its chose_mb flag is
     * true. Example: a mobile product with chose_mb true returns true, and no flow session returns
     * false.
     */
    fun isBroadband(): Boolean {
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().params != null && VirginApp.getFlowSession()
                .params.containsKey("current_product")
        ) {
            if (VirginApp.getFlowSession().params.get("current_product") != null) {
                val curProduct = VirginApp.getFlowSession()
                    .params
                    .get("current_product") as Product
                if (curProduct.productCategory === CustomerSegment.BROADBAND) {
                    return true
                }
            }
        }
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().params != null && VirginApp.getFlowSession()
                .params.containsKey("chose_mb")
        ) {
            if (VirginApp.getFlowSession().params.get("chose_mb") != null) {
                val choseMB = VirginApp.getFlowSession().params.get("chose_mb") as Boolean
                if (choseMB) {
                    return true
                }
            }
        }

        return false
    }

    fun getSelectedTabIndex(): Int {
        Logger2.warn(TAG,
            "The FragmentNavigationController is null, please make sure that you use the FragmentNavigationProvider")
        return -1
    }

    fun push(fragment: Fragment) {
        Logger2.warn(TAG,
            "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider")
    }

    fun pop() {
        Logger2.warn(TAG,
            "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider")
    }

    fun clearStack() {
        Logger2.warn(TAG,
            "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider")
    }

    fun switchTab(index: Int) {
        if (this.context is AppComponent) {
            (this.context as AppComponent).fragmentNavigationController
        }
        Logger2.warn(TAG,
            "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider")
    }

    /**
     * Null when the host is not an AppCompatActivity or has no action bar.
     */
    fun getSupportActionBar(): ActionBar? {
        return if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar
        } else {
            null
        }
    }

    /**
     * Lets callbacks check the binding before reading it, since the binding getter throws when it
     * is null.
     */
    fun isNotNullBinding(): Boolean {
        return this._binding != null
    }

    /**
     * Releases the reserved number for the flow's ICCID and does nothing unless both values are in
     * the session. A wait dialog shows during the call; success finishes the host and clears the
     * flow, while an error shows a dialog. Both callbacks skip their work once the host is gone.
     */
    protected fun cancelNewSIM() {
        val iccid = VirginApp.getFlowSession()
            .params["account_number"] as String?
        val numberDetails = VirginApp.getFlowSession()
            .params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        if (numberDetails != null && iccid != null) {
            ApiClient.forActivity(activity).releaseNumber(
                numberDetails.mobileNumber.number,
                iccid)
                .enqueue(
                    object : VirginCallback<Void>() {
                        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
                            if (!isHolderActivityAlive) {
                                return
                            }
                            DialogUtils.showErrorDialog(activity, virginError)
                        }

                        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>) {
                            if (!isHolderActivityAlive) {
                                return
                            }
                            if (activity != null) {
                                activity!!.finish()
                            }
                            VirginApp.clearFlow()
                        }
                    }.showDialogWithTitle(
                        activity,
                        R.string._updating,
                        R.string._please_wait))

        }
    }

    /**
     * False when detached, finishing or destroyed; the release callbacks check it before touching
     * the activity.
     */
    val isHolderActivityAlive: Boolean
        get() = activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed

    /**
     * No-op until findBadgeTextView has found the label. A count of 0 hides the badge; otherwise
     * the text is capped at 99, so 150 shows as "99".
     */
    fun setBadgeCount() {
        if (labelInboxUnreadCount != null) {
            if (unreadInboxCount == 0) {
                if (labelInboxUnreadCount!!.visibility != View.GONE) {
                    labelInboxUnreadCount!!.visibility = View.GONE
                }
                return
            } else {
                labelInboxUnreadCount!!.text = min(unreadInboxCount, 99).toString() + ""
                if (labelInboxUnreadCount!!.visibility != View.VISIBLE) {
                    labelInboxUnreadCount!!.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * The class name is used as the log tag in this fragment's warnings.
         */
        private val TAG = BaseBindingFragment::class.java.name
    }
}
