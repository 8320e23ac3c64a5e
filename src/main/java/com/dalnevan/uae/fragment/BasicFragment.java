/*
 * Base class for the app's screens: it inflates the layout from getContentResource, binds views
 * with ButterKnife and calls onFirstLaunch once for a fresh instance. onCreateOptionsMenu builds
 * the toolbar from subclass hooks. It picks a help, chat or close menu variant, sets the title and
 * subtitle, and recolours the toolbar and scrim container, remembering each view's original colour
 * in a view tag. While resumed, the fragment registers itself as the BaseActivity host's current
 * fragment. Between onStart and onStop it listens for push-notification broadcasts that subclasses
 * can consume through onHandleNotification. Hooks return -1, null or false when they want nothing
 * changed.
 */
package com.dalnevan.uae.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.CardVerificationActivity;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.activity.BaseActivity;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.StepperIndicator;

import chat.session.SendbirdSessionManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import navigation.FragmentNavigationController;

import invitation.FragmentNavigationProvider;
import invitation.BackPressHandler;
import invitation.AnalyticsScreen;
import invitation.ScrimInsetsContainer;
import invitation.StepperIndicatorProvider;
import invitation.ToolbarProvider;
import invitation.ScrimInsetsContainerProvider;

import retrofit2.Call;
import retrofit2.Response;

import events.BusEvent;

/**
 * Abstraction layer for other fragments.
 */
public abstract class BasicFragment extends Fragment implements BackPressHandler, AnalyticsScreen {

    public static final String TAG = BasicFragment.class.getName();
    private Unbinder butterKnifeUnBinder;
    @Nullable
    private FragmentNavigationController fragmentNavigationController;
    /**
     * Set in onCreate and cleared by the first onCreateView that has no saved state, so
     * onFirstLaunch runs once per fresh instance.
     */
    protected boolean isJustCreated;
    /**
     * True from onViewCreated until onDestroyView, so callers can tell whether bound views are
     * usable.
     */
    protected boolean viewCreated;
    /**
     * True from onStart until onStop, the same window in which the notification receiver is
     * registered.
     */
    private boolean started;
    protected final int REQUEST_CODE_CARD_VERIFICATION = 40_000;
    /**
     * Badge inside the chat menu's action view; it stays null until findBadgeTextView runs, which
     * is why setBadgeCount checks it.
     */
    protected TextView labelInboxUnreadCount;

    /**
     * getIdentifier returns 0 when no string has that entry name in the app package, and that case
     * maps to null rather than throwing.
     */
    public static String getStringResourceByName(Context context, String aString) {
        Resources res = context.getResources();
        int resId = res.getIdentifier(aString, "string", context.getPackageName());
        if (resId != 0) {
            return res.getString(resId);
        } else {
            return null;
        }
    }

    @Nullable
    public StepperIndicator getStepperIndicator() {
        // The host supplies this view through a provider interface, and any other host yields
        // null, so callers must check.
        if (getActivity() instanceof StepperIndicatorProvider) {
            return ((StepperIndicatorProvider) getActivity()).getStepperIndicator();
        }
        return null;
    }

    @Nullable
    public ScrimInsetsContainer getScrimInsetsContainer() {
        if (getActivity() instanceof ScrimInsetsContainerProvider) {
            return ((ScrimInsetsContainerProvider) getActivity()).getScrimInsetsContainer();
        }
        return null;
    }

    @Nullable
    public Toolbar getToolbar() {
        // Prefers the provider's toolbar and falls back to toolbar_actionbar in this fragment's
        // own layout only when the provider returns null; hosts that are not ToolbarProviders get
        // null.
        if (getActivity() instanceof ToolbarProvider) {
            if (((ToolbarProvider) getActivity()).getToolbar() != null) {
                return ((ToolbarProvider) getActivity()).getToolbar();
            } else {
                return (Toolbar) getView().findViewById(R.id.toolbar_actionbar);
            }
        }
        return null;
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    protected boolean isStarted() {
        return started;
    }

    /**
     * -1 means no fixed colour, in which case onCreateOptionsMenu restores the colour remembered
     * under view_original_color.
     */
    @ColorRes
    protected int getToolBarColorId() {
        return -1;
    }

    /**
     * When both are set, the string form wins over the resource id; the defaults leave the title
     * untouched.
     */
    protected int getTitleResId() {
        return -1;
    }

    protected String getTitleString() {
        return null;
    }

    protected int getSubtitleResId() {
        return -1;
    }

    protected String getSubtitleString() {
        return null;
    }

    /**
     * Expects the chat menu variants, whose action_help action view holds inbox_badge. Taps reach
     * onOptionsItemSelected only while the chat session is connected.
     */
    private void findBadgeTextView(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_help);
        View actionView = MenuItemCompat.getActionView(item);
        labelInboxUnreadCount = actionView.findViewById(R.id.inbox_badge);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SendbirdSessionManager.INSTANCE.isConnected()) //only allow click when chat session is connected
                    onOptionsItemSelected(item);
            }
        });

    }

    /**
     * An item with a custom action view does not call onOptionsItemSelected by itself, so taps are
     * routed there by hand; it returns quietly when there is no help item or no action view.
     */
    private void attachClickToHelpMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.action_help);
        if (item == null) {
            return;
        }
        View actionView = item.getActionView();
        if (actionView == null) {
            return;
        }
        actionView.setOnClickListener(v -> onOptionsItemSelected(item));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (getActivity() == null) {
            return;
        }

        // Drops a help item left over from an earlier inflation before the variant below adds its
        // own.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.findItem(R.id.action_help) != null) {
                menu.removeItem(R.id.action_help);
            }
        }

        // The variants are tried in this order: help plus chat, help only, chat only, then close.
        // Help needs a non-empty slug and a VirginBaseActivity host whose getHelpUrl is null. A
        // toolbar tagged "darkToolbar" selects the dark menu, and anything else selects the light
        // one. For example, slug "x", no help URL and showInboxMenu false inflates
        // menu_help_link_light.
        if (!TextUtils.isEmpty(getHelpLinkSlug()) && getActivity() instanceof VirginBaseActivity && ((VirginBaseActivity) getActivity()).getHelpUrl() == null && this.showInboxMenu()) {
            if (getToolbar() != null && getToolbar().getTag() != null && getToolbar().getTag().equals("darkToolbar")) {
                inflater.inflate(R.menu.menu_help_link_dark_with_chat, menu);
            } else {
                inflater.inflate(R.menu.menu_help_link_light_with_chat, menu);
            }
        } else if (!TextUtils.isEmpty(getHelpLinkSlug()) && getActivity() instanceof VirginBaseActivity && ((VirginBaseActivity) getActivity()).getHelpUrl() == null) {
            if (getToolbar() != null && getToolbar().getTag() != null && getToolbar().getTag().equals("darkToolbar")) {
                inflater.inflate(R.menu.menu_help_link_dark, menu);
            } else {
                inflater.inflate(R.menu.menu_help_link_light, menu);
            }
        } else if (this.showInboxMenu() && getActivity() instanceof VirginBaseActivity) {
            if (getToolbar() != null && getToolbar().getTag() != null && getToolbar().getTag().equals("darkToolbar")) {
                inflater.inflate(R.menu.menu_chat_dark, menu);
            } else {
                inflater.inflate(R.menu.menu_chat_light, menu);
            }
        } else if (shouldShowCloseMenuOption()) {
            if (getToolbar() != null && getToolbar().getTag() != null && getToolbar().getTag().equals("darkToolbar")) {
                inflater.inflate(R.menu.menu_close_dark, menu);
            } else {
                inflater.inflate(R.menu.menu_close_light, menu);
            }
        }

        // Whatever variant was inflated, a close item it contains is shown when the subclass asks
        // for it.
        if (shouldShowCloseMenuOption()) {
            MenuItem item = menu.findItem(R.id.action_close);
            if (item != null)
                item.setVisible(true);
        }

        // Prefers a custom toolbar_title TextView in the provider's toolbar. Otherwise it enables
        // and sets the action bar's own title. The host is cast to BaseActivity here.
        if (getTitleString() != null || getTitleResId() != -1) {
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                TextView toolbarTitleTv = null;
                if (getActivity() instanceof ToolbarProvider && ((ToolbarProvider) getActivity()).getToolbar() != null) {
                    View barView = ((ToolbarProvider) getActivity()).getToolbar();
                    if (barView != null) {
                        toolbarTitleTv = barView.findViewById(R.id.toolbar_title);
                    }
                }

                if (toolbarTitleTv != null) {
                    if (getTitleString() != null) {
                        toolbarTitleTv.setText(getTitleString());
                    } else {
                        toolbarTitleTv.setText(getTitleResId());
                    }
                } else {
                    actionBar.setDisplayShowTitleEnabled(true);
                    if (getTitleString() != null) {
                        actionBar.setTitle(getTitleString());
                    } else {
                        actionBar.setTitle(getTitleResId());
                    }
                }
            }
        }
        // The subtitle always goes to the action bar; there is no custom view path for it.
        if (getSubtitleString() != null || getSubtitleResId() != -1) {
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(true);
                if (getSubtitleString() != null) {
                    actionBar.setSubtitle(getSubtitleString());
                } else {
                    actionBar.setSubtitle(getSubtitleResId());
                }
            }
        }
        // The scrim container is the source of the remembered colour only when there is no
        // toolbar.
        if (shouldAutoManageTopBarsColor()) {
            View manageableInterface = null;
            if (getToolbar() != null) {
                manageableInterface = getToolbar();
            } else {
                manageableInterface = (View) getScrimInsetsContainer();
            }
            // A long sentinel marks "no colour chosen" without clashing with any int colour.
            // Opaque white is -1 as an int, which would collide with the hooks' -1, but widened to
            // a long it never equals Long.MIN_VALUE.
            Long selectedColorValue = Long.MIN_VALUE;
            if (getToolBarColorId() != -1) {
                int colorInt = ContextCompat.getColor(getActivity(), getToolBarColorId());
                selectedColorValue = (long) colorInt;
            } else if (manageableInterface != null && manageableInterface.getTag(R.id.view_original_color) != null) {
                int colorInt = (int) manageableInterface.getTag(R.id.view_original_color);
                selectedColorValue = (long) colorInt;
            }

            if (selectedColorValue != Long.MIN_VALUE) {
                if (getToolbar() != null) {
                    // The current ColorDrawable colour is stored only the first time the view is
                    // recoloured. A later fragment with no colour id then restores the true
                    // original instead of a previous fragment's colour. Backgrounds that are not
                    // ColorDrawables are not remembered.
                    if (getToolbar().getTag(R.id.view_original_color) == null) {
                        if (getToolbar().getBackground() instanceof ColorDrawable) {
                            getToolbar().setTag(R.id.view_original_color, ((ColorDrawable) getToolbar().getBackground()).getColor());
                        }
                    }
                    getToolbar().setBackgroundColor(selectedColorValue.intValue());
                }

                // Same remember-once rule, applied to the scrim container's inset foreground.
                if (getScrimInsetsContainer() != null) {
                    if (((View) getScrimInsetsContainer()).getTag(R.id.view_original_color) == null) {
                        if (getScrimInsetsContainer().getInsetForeground() instanceof ColorDrawable) {
                            ((View) getScrimInsetsContainer()).setTag(R.id.view_original_color, ((ColorDrawable) getScrimInsetsContainer().getInsetForeground()).getColor());
                        }
                    }
                    getScrimInsetsContainer().setInsetForegroundColor(selectedColorValue.intValue());
                }
            }
        }

        // Runs before attachClickToHelpMenu, so the badge view is found first. The chat menus that hold it are
        // inflated above only for a VirginBaseActivity host.
        if (this.showInboxMenu() && getActivity() instanceof VirginBaseActivity) {
            findBadgeTextView(menu);
        }
        attachClickToHelpMenu(menu);
    }

    /**
     * Meant to be overriden by custom fragments
     *
     * @return true to show close menu option
     */
    public boolean shouldShowCloseMenuOption() {
        return false;
    }

    /**
     * Meant to be overriden by custom fragments
     *
     * @return true to auto manage topbars status and main color
     */
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    /**
     * The context this fragment is attached to.
     */
    protected Context context;
    /**
     * The context is kept for the receiver registration and onPause, and the host BaseActivity is
     * told about this fragment.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if(context instanceof BaseActivity){
            ((BaseActivity)context).registerFragment(this);
        }
        if(context instanceof FragmentNavigationProvider){
            fragmentNavigationController = ((FragmentNavigationProvider) context).getFragmentNavigationController();
        }
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu and all the toolbar setup in it would never run.
        setHasOptionsMenu(true);
    }

    /**
     * By default the back press is not handled here; subclasses return true when they consume it.
     */
    @Override public boolean onBackPressed() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isJustCreated = true;
    }

    /**
     * Layout resource that onCreateView inflates and binds.
     */
    protected abstract int getContentResource();

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentResource(), container, false);
        butterKnifeUnBinder = ButterKnife.bind(this, view);
        // When the view is rebuilt from the back stack, isJustCreated is already false, and after
        // a restore there is a saved state, so neither case repeats onFirstLaunch.
        if (isJustCreated && savedInstanceState == null) {
            isJustCreated = false;
            onFirstLaunch();
        }

        return view;
    }

    /**
     * Undoes the registrations made in onAttach and detaches this fragment from the event bus.
     */
    @Override public void onDestroy() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).unregisterFragment(this);
        }
        VirginApp.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @CallSuper
    @Override public void onDestroyView() {
        // Unbinds the ButterKnife views; the null check covers the case where onCreateView never
        // bound them.
        super.onDestroyView();
        viewCreated = false;
        if (butterKnifeUnBinder != null) {
            butterKnifeUnBinder.unbind();
        }
    }

    @Subscribe
    public void onEvent(BusEvent event) {
        throw null;
    }

    /**
     * Meant to be overriden by custom fragments
     */
    protected boolean onHandleNotification(Notification notification) {
        // Return true to consume the notification, which makes the receiver abort the ordered
        // broadcast so lower-priority receivers never get it.
        return false;
    }

    /**
     * Called from onCreateView only on a fresh instance, after views are bound.
     */
    protected void onFirstLaunch() {
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        System.currentTimeMillis();
        // The help item opens the help-centre content for this fragment's slug; the item is still
        // passed on to super.
        if (item.getItemId() == R.id.action_help) {
            startHelpCenterCorrespondingContent(this.getHelpLinkSlug());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Together with onResume, this keeps the host's current fragment pointing at whichever
     * fragment is resumed.
     */
    @Override public void onPause() {
        super.onPause();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setCurrentFragment(null);
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setCurrentFragment(this);
        }
        // The screen view is tracked again on every resume, not only on first display.
        invokeAnalyticsScreenUpdate();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Nullable
    protected String getAnalyticsScreenName() {
        return null;
    }

    /**
     * The tracker receives the name even when it is null, but the screen is tagged in UXCam only
     * for a non-null name.
     */
    protected final void invokeAnalyticsScreenUpdate() {
        AnalyticsTracker.trackScreenView(this.getAnalyticsScreenName());
        if (getAnalyticsScreenName() != null)
            UXCam.tagScreenName(getAnalyticsScreenName());
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * FLAG_SECURE blocks screenshots and hides the window content in the recents list; enable
     * clears it. An attached activity is required.
     */
    protected void setBackgroundScreenshotEnabled(boolean enable) {
        if (enable) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void push(Fragment fragment) {
        AppLogger.logErrorWithTag(TAG, "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider");
    }

    public void pop() {
        AppLogger.logErrorWithTag(TAG, "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider");
    }

    public void clearStack() {
        AppLogger.logErrorWithTag(TAG, "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider");
    }

    public void switchTab(int index) {
        if (context instanceof FragmentNavigationProvider) {
            ((FragmentNavigationProvider) context).getFragmentNavigationController();
        }
        AppLogger.logErrorWithTag(TAG, "The FragmentNavigationController is null, please make sure that you use a FragmentNavigationProvider");
    }

    public int getSelectedTabIndex() {
        AppLogger.logErrorWithTag(TAG, "The FragmentNavigationController is null, please make sure that you use the FragmentNavigationProvider");
        return -1;
    }

    public String getName() {
        return getClass().getName();
    }

    /**
     * Unread count read by setBadgeCount; 0 hides the badge.
     */
    int unreadInboxCount;
    private final
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null || bundle.get("com.dalnevan.uae.GCM_EXTRA_GCM_NOTIFICATION") == null) {
                return;
            }

            Notification notification = bundle.getParcelable("com.dalnevan.uae.GCM_EXTRA_GCM_NOTIFICATION");
            if (notification == null) {
                return;
            }
            if (onHandleNotification(notification)) {
                abortBroadcast();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        registerPushReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        unregisterPushReceiver();
    }

    private void registerPushReceiver() {
        // Skipped without an activity, matching the same check in unregisterPushReceiver.
        if (getActivity() == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter("com.dalnevan.uae.GCM_NOTIFICATION_RECEIVED");
        // Among ordered-broadcast receivers, higher priorities run first, so priority 2 lets this
        // fragment see and abort a notification before lower-priority receivers.
        intentFilter.setPriority(2);

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(context, notificationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterPushReceiver() {
        if (getActivity() == null) {
            return;
        }

        getActivity().unregisterReceiver(notificationReceiver);
    }

    /**
     * False once the fragment is detached or being removed.
     */
    public boolean isAlive() {
        return !isDetached() && !isRemoving();
    }


    protected void startCardVerificationActivity(int requestCode) {
        startActivityForResult(new Intent(getActivity(), CardVerificationActivity.class), requestCode);
    }

    protected void cancelNewSIM() {
        // Nothing is sent unless the flow session holds both the account number and the number
        // details.
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        NumberDetails numberDetails = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
        if (numberDetails != null && accountNumber != null) {
            ApiClient2.createServiceV(getActivity()).releaseNumber(numberDetails.getMobileNumber().getNumber(), accountNumber).enqueue(new VirginCallback<Void>() {
                @Override
                public void onError(Call<Void> call, ResponseBody errorBody, VirginError virginError) {
                    // A callback can arrive after the activity is finishing or destroyed, so the
                    // dialog is skipped then.
                    if (!BasicFragment.this.isHolderActivityAlive()) {
                        return;
                    }

                    DialogFactory.errorDialogFor(BasicFragment.this.getActivity(), virginError);
                }

                @Override
                public void onSuccess(Call<Void> call, Void body, Response response) {
                    if (!BasicFragment.this.isHolderActivityAlive()) {
                        return;
                    }
                    // On success the activity finishes and the flow session is cleared; a progress
                    // dialog is shown while the release request runs.
                    if (BasicFragment.this.getActivity() != null)
                        BasicFragment.this.getActivity().finish();
                    VirginApp.clearFlow();
                }
            }.showDialogWithTitle(getActivity(), R.string._updating, R.string._please_wait));
        }
    }

    /**
     * Returns a unique id for fragment's help-center content
     */
    public String getHelpLinkSlug() {
        return null;
    }

    /**
     * Returns openFaq's result, or false when the host is not a VirginBaseActivity.
     */
    public boolean startHelpCenterCorrespondingContent(String unique_id) {
        if (getActivity() instanceof VirginBaseActivity) {
            return ((VirginBaseActivity) getActivity()).openFaq(unique_id);
        }
        return false;
    }

    /**
     * To show inbox menu item
     */
    public boolean showInboxMenu() {
        return false;
    }


    /**
     * In the default environment the prefix is "New_SIM_", and otherwise it is empty.
     */
    protected String getAnalyticsEventNamePrefix() {
        return FlowManager.isDefaultEnvironment() ? "New_SIM_" : "";
    }

    protected String getAnalyticsEventActionPrefix() {
        return FlowManager.isDefaultEnvironment() ? "New SIM - " : "";
    }

    /**
     * The count is capped at 99, so 150 shows "99", and 0 hides the badge. Visibility is changed
     * only when it differs.
     */
    public void setBadgeCount() {
        if (labelInboxUnreadCount != null) {
            if (unreadInboxCount == 0) {
                if (labelInboxUnreadCount.getVisibility() != View.GONE) {
                    labelInboxUnreadCount.setVisibility(View.GONE);
                }
            } else {
                labelInboxUnreadCount.setText(String.valueOf(Math.min(unreadInboxCount, 99)));
                if (labelInboxUnreadCount.getVisibility() != View.VISIBLE)
                    labelInboxUnreadCount.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isHolderActivityAlive() {
        // False when there is no activity or it is finishing or destroyed, which is when dialogs
        // and finish calls must be skipped.
        return (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed());
    }

    /**
     * Resolves the colour resource and does nothing when there is no activity or window.
     */
    public void setStatusBarColor(@ColorRes int color) {
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }

        getActivity().getWindow().setStatusBarColor(getResources().getColor(color));
    }

    /**
     * True when the flow's current_product has the BROADBAND category, or when chose_mb is true.
     * For example, a mobile product together with chose_mb true still yields true.
     */
    boolean isBroadband() {
        return (VirginApp.getFlowSession() != null &&
                VirginApp.getFlowSession().getParams() != null &&
                VirginApp.getFlowSession().getParams().containsKey("current_product") &&
                VirginApp.getFlowSession().getParams().get("current_product") != null &&
                ((Product) VirginApp.getFlowSession().getParams().get("current_product")).getProductCategory() == CustomerSegment.BROADBAND
        ) || (VirginApp.getFlowSession() != null &&
                VirginApp.getFlowSession().getParams() != null &&
                VirginApp.getFlowSession().getParams().containsKey("chose_mb") &&
                VirginApp.getFlowSession().getParams().get("chose_mb") != null &&
                (boolean) VirginApp.getFlowSession().getParams().get("chose_mb"));

    }
}
