/*
 * Runs the app's navigation drawer: it fills a RecyclerView of menu entries through
 * NavigationAdapter and turns most entry clicks into an activity launch, a dialog, a preferences
 * lookup or an EventBus post, then logs a "main_menu" analytics event. The host must call setUp
 * with the drawer container's id and its DrawerLayout before openDrawer, closeDrawer or a
 * configuration change touches the toggle, and tearDown detaches the drawer listener again. While
 * resumed, the fragment listens on the default EventBus for profile, loyalty, UI, inbox and
 * content events and pushes their data into the adapter. Opening the drawer posts an inbox
 * refresh, which fetches the message count and shows it both in the list and as the toggle's
 * badge.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.AddonsActivity;
import com.dalnevan.uae.activity.CreditSharingActivity;
import com.dalnevan.uae.activity.DataSharingActivity;
import com.dalnevan.uae.activity.HelpCenterFeedbackActivity;
import com.dalnevan.uae.activity.HelpCenterListActivity;
import com.dalnevan.uae.activity.InboxActivity;
import com.dalnevan.uae.activity.LoyaltyActivity;
import com.dalnevan.uae.activity.PromoCodeEntryActivity;
import com.dalnevan.uae.activity.PromotionXActivity;
import com.dalnevan.uae.activity.ResearchLabHomeActivity;
import com.dalnevan.uae.activity.ResearchLabInvitationActivity;
import com.dalnevan.uae.activity.SettingsActivity;
import com.dalnevan.uae.activity.SustainabilityActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.adapter.NavigationAdapter;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;
import com.dalnevan.uae.model.Preference;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.TotalMessage;
import com.dalnevan.uae.model.TotalMessagesResponse;
import com.dalnevan.uae.model.enums.MessageStatus;
import com.dalnevan.uae.util.AppInfo;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.DrawerToggle;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.joda.time.Years;

import ui.UserProfileEvent;
import ui.LoyaltyEvent;
import ui.DrawerStateEvent;
import ui.ContentRefreshEvent;
import ui.InboxRefreshEvent;
import ui.SidebarCardEvent;
import ui.UiEvent;

public class NavigationDrawerFragment extends BasicFragment implements NavigationAdapter.OnNavigationClickListener {
    /**
     * Holds the intent chosen by the current click. It is reset to null at the start of
     * onNavigationClick, so only the cases that set it launch an activity; the accessibility
     * dialog's button overwrites it later, when tapped.
     */
    private Intent intent;

    /**
     * Drawer child found by id in setUp; every open, close and isDrawerOpen call targets this
     * view.
     */
    private View fragmentContainerView;
    private DrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    @BindView(R.id.recycler)
    protected RecyclerView navigationList;
    @BindView(R.id.label_version)
    protected TextView versionLabel;

    /**
     * Created in onViewCreated, then updated by the event handlers and the inbox count callback.
     */
    protected NavigationAdapter navigationAdapter;
    /**
     * Cached from the last LoyaltyEvent and passed as extras when the loyalty entry is tapped;
     * null until such an event arrives.
     */
    private LoyaltyProfile loyaltyProfile;
    private LoyaltyTiers loyaltyTiers;
    /**
     * Sums the counts of all returned status entries, e.g. entries of 3 and 2 give 5, and shows
     * that number in the list and on the toggle badge. On failure nothing changes, so the previous
     * count stays visible.
     */
    ApiCallback<TotalMessagesResponse> totalMessagesCountCallback = new ApiCallback<TotalMessagesResponse>() {
        @Override
        public void onSuccess(iq.b<TotalMessagesResponse> call, TotalMessagesResponse response, iq.t_2 apiResponse) {
            int inboxCount = 0;
            for (TotalMessage countItem : response.getStatusCount()) {
                inboxCount += countItem.getCount();
            }

            navigationAdapter.setInboxCount(inboxCount);
            drawerToggle.setBadgeCount(inboxCount);
        }

        @Override
        public void onFailure(iq.b<TotalMessagesResponse> call, so.e0_2 failure, @NonNull VirginError error) {
        }
    };

    /**
     * Decides which research lab screen to open once preferences load. A research lab opt-in
     * preference set to true opens the home screen and one set to false opens the invitation; with
     * no such preference, nothing opens. Both paths first return if the host activity is no longer
     * alive, so no dialog or activity is started for a finished host.
     */
    ApiCallback<Preferences> getUserPreferencesCallback = new ApiCallback<Preferences>() {
        @Override
        public void onFailure(iq.b<Preferences> call, so.e0_2 failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive())
                return;
            DialogUtils.showErrorDialog(NavigationDrawerFragment.this.getActivity(), error);
        }

        @Override
        public void onSuccess(iq.b<Preferences> call, Preferences preferences, iq.t_2 apiResponse) {
            if (!isHolderActivityAlive())
                return;
            // for each preference of this user
            if (preferences != null && !preferences.getPreferences().isEmpty()) {
                for (Preference preference : preferences.getPreferences()) {
                    if (preference.isResearchLabOptInPreference()) {
                        if (preference.getBooleanValue())
                            startActivity(new Intent(getActivity(), ResearchLabHomeActivity.class));
                        else
                            startActivity(new Intent(getActivity(), ResearchLabInvitationActivity.class));
                    }
                }
            }
        }
    };

    /**
     * Returns without a request when there is no current account; otherwise asks for that
     * account's preferences by mobile number behind a loading dialog, and the callback above
     * finishes the navigation.
     */
    protected void getUserPreferences() {
        if (NumberUtils.getCurrentAccount() == null) {
            return;
        }
        ApiClient.preferencesService(getActivity())
                .getUserPreferences(NumberUtils.getCurrentAccount().getMobileNumber().getNumber())
                .d(getUserPreferencesCallback.withLoadingDialog(getActivity(), R.string._loading, R.string._please_wait));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls,
        // and the toggle could not handle the home button.
        setHasOptionsMenu(true);
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the toggle's indicator in step with the new configuration; this needs setUp to
        // have created the toggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (drawerLayout != null) {
            isDrawerOpen();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Subscribe
    public void onEvent(UserProfileEvent event) {
        if (event != null && event.getUserProfile() != null) {
            navigationAdapter.setUserProfile(event.getUserProfile());
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    public void onNavigationClick(int position, NavigationAdapter.NavigationItem referralType, boolean closeDrawer) {
        intent = null;
        String itemId = "share_data_or_credit";
        String itemText = "";
        switch (referralType) {
            case PROFILE_IMAGE:
            case BRAND:
                intent = new Intent(getActivity(), UserProfileActivity2.class);
                itemId = "profile";
                break;
            case REDEEM_REWARD:
                intent = new Intent(getActivity(), PromoCodeEntryActivity.class);
                itemId = "";
                break;
            // Only shows the dialog; intent stays null here, so nothing launches below. Tapping
            // the button opens the system accessibility settings in a new task, and the close
            // button just dismisses.
            case ACCESSIBILITY:
            {
                DialogUtils.showConfirmationDialog(context,
                        getString(R.string.s10_27_1_Accessibility_InfoPopup_Label_Title),
                        getString(R.string.s10_27_1_Accessibility_InfoPopup_Label_Body),
                        R.drawable.ic_accessibility,
                        getString(R.string.s10_27_1_Accessibility_InfoPopup_Button_TakeMeThere),
                        (dialog -> {
                            intent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }),
                        getString(R.string.s10_27_1_Accessibility_InfoPopup_Button_Close),
                        DialogFragment::dismiss);

                itemId = "accessibility";
            }
            break;
            case RESEARCH_LAB:
                // The screen opens asynchronously from getUserPreferencesCallback, not through the
                // intent below.
                getUserPreferences();
                itemId = "research_lab";
                break;
            case ECO:
                intent = new Intent(getActivity(), SustainabilityActivity.class);
                itemId = "sustainability";
                break;
            case LOYALTY:
                intent = new Intent(getActivity(), LoyaltyActivity.class);
                intent.putExtra(LoyaltyActivity.EXTRA_LOYALTY_PROFILE, loyaltyProfile);
                intent.putExtra(LoyaltyActivity.EXTRA_LOYALTY_TIERS, loyaltyTiers);
                itemId = "loyalty";
                break;
            // HOME_INTERNET and SIDEBAR_MARKETING_CARD both post a card event with homeInternet
            // true and Add_SIM posts false; what follows is left to the event's subscribers.
            case HOME_INTERNET:
                SidebarCardEvent sidebarWifiCard = new SidebarCardEvent();
                sidebarWifiCard.setHomeInternet(true);
                EventBus.getDefault().post(sidebarWifiCard);
                itemId = "home_internet";
                break;
            case Add_SIM:
                SidebarCardEvent sidebarSimCard = new SidebarCardEvent();
                sidebarSimCard.setHomeInternet(false);
                EventBus.getDefault().post(sidebarSimCard);
                itemId = "add_sim";
                break;
            case CREDIT_REQUEST:
                intent = new Intent(getActivity(), CreditSharingActivity.class);
                break;
            case DATA_SHARE:
                intent = new Intent(getActivity(), DataSharingActivity.class);
                break;
            case SIDEBAR_MARKETING_CARD:
                SidebarCardEvent sidebarCard = new SidebarCardEvent();
                sidebarCard.setHomeInternet(true);
                EventBus.getDefault().post(sidebarCard);
                itemId = "marketing_card";
                break;
            case INBOX:
                intent = new Intent(getActivity(), InboxActivity.class);
                itemId = "inbox";
                break;
            case PROMOTION_X:
                intent = new Intent(getActivity(), PromotionXActivity.class);
                itemId = "friend_referral";
                break;
            case SETTINGS_PAGE:
                intent = new Intent(getActivity(), SettingsActivity.class);
                itemId = "settings";
                break;
            case FEEDBACK:
                intent = new Intent(getActivity(), HelpCenterFeedbackActivity.class);
                itemId = "feedback";
                break;
            case SUPPORT_PAGE:
                intent = new Intent(getActivity(), HelpCenterListActivity.class);
                // If a HelpCenterListActivity is already in the task, the activities above it are
                // cleared instead of another copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                itemId = "help_center";
                break;
            case SUBSCRIPTIONS:
                intent = new Intent(getActivity(), AddonsActivity.class);
                itemId = "subscriptions";
                break;
            default:
                itemId = "";
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
        // The drawer is closed only when the caller asks for it, after any launch has been
        // started.
        if (closeDrawer) {
            closeDrawer();
        }
        // Logged for every click, whatever the case did. The item text comes from the entry's
        // title resource when it is non-zero, else from the empty itemText.
        AnalyticsTracker.logEvent2("main_menu",
                new AnalyticsParam("item_id", itemId),
                new AnalyticsParam("item_text", referralType.getTitleRes() != 0 ? getString(referralType.getTitleRes()) : itemText));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the item; true means it consumed it, e.g. the home
        // button opening or closing the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume, so events posted while the fragment is paused are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        versionLabel.setText(AppInfo.getVersionName(view.getContext()));
        navigationAdapter = new NavigationAdapter(getActivity(), this);
        navigationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        navigationList.setItemAnimator(new DefaultItemAnimator());
        navigationList.setAdapter(navigationAdapter);
        // Drops the PROMOTION_X entry when the remote config has MGM switched off.
        if (!ConfigManager.getInstance().getConfig().isMGMEnabled()) {
            navigationAdapter.removeItem(NavigationAdapter.NavigationItem.PROMOTION_X);
        }
    }

    public void openDrawer() {
        // Refreshes the adapter item at position 1 before opening, then posts an inbox refresh
        // that this fragment's own handler answers by fetching the count, as long as it is
        // registered.
        navigationAdapter.notifyItemChanged(1);
        drawerLayout.openDrawer(fragmentContainerView);
        EventBus.getDefault().post(new InboxRefreshEvent());
    }

    /**
     * Age is the number of whole years from the birth date to today, so a person one month short
     * of 18 counts as 17 and gets the under-age dialog. Otherwise login starts with a "chose_mb"
     * flag in its event map.
     */
    protected void openMBB() {
        Years age = Years.yearsBetween(new LocalDate(SessionManager.getCurrentPerson().getBirthDate()), new LocalDate());
        if (age.getYears() < 18) {
            UnderAgeDialogFragment.newInstance().show(getChildFragmentManager(), UnderAgeDialogFragment.TAG);
        } else {
            HashMap<String, Object> loginEvent = new HashMap<>();
            loginEvent.put("chose_mb", true);
            VirginApp.getInstance().startLogin(getActivity(), loginEvent);
        }
    }

    /**
     * Looks the container up in the activity, so the activity's view must already exist. The
     * toggle subclass posts a DrawerStateEvent on each open and close.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        drawerToggle = new DrawerToggle(getActivity(), this.drawerLayout, R.string.navigation_open,
                R.string.navigation_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The listener can fire after the fragment is detached; it then skips posting and
                // tracking.
                if (!NavigationDrawerFragment.this.isAdded()) return;

                EventBus.getDefault().post(new DrawerStateEvent(false));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) return;

                // The sidebar screen view is tracked only for logged-in users.
                if (SessionManager.isLoggedIn()) {
                    AnalyticsTracker.trackScreenView(NavigationDrawerFragment.this.getActivity(),
                            "Sidebar_logged_in");
                }

                EventBus.getDefault().post(new DrawerStateEvent(true));
            }
        };

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        this.drawerLayout.addDrawerListener(drawerToggle);
    }

    public void tearDown() {
        // Returns without action if setUp never ran.
        if (drawerLayout == null) return;
        drawerLayout.removeDrawerListener(drawerToggle);
    }

    @Subscribe
    public void onEvent(LoyaltyEvent event) {
        // Adapter and cached fields get the same profile and tiers, so the drawer's display and
        // the loyalty screen's extras agree; the full rebind then redraws every row.
        navigationAdapter.setLoyaltyProfile(event.getLoyaltyProfile());
        navigationAdapter.setLoyaltyTiers(event.getLoyaltyTiers());
        this.loyaltyProfile = event.getLoyaltyProfile();
        this.loyaltyTiers = event.getLoyaltyTiers();
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread because it changes the adapter; the other handlers here set no
     * thread mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UiEvent event) {
        navigationAdapter.applyUiEvent(event);
        navigationAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(InboxRefreshEvent event) {
        getInboxCount();
    }

    @Subscribe
    public void onEvent(ContentRefreshEvent event) {
        navigationAdapter.notifyDataSetChanged();
    }

    private void getInboxCount() {
        // The filter is the SEEN and UNSEEN values joined by a comma, so the total covers read and
        // unread messages alike.
        String messageStatus = MessageStatus.SEEN.getValue() + "," + MessageStatus.UNSEEN.getValue();
        ApiClient.inboxService(getActivity())
                .getTotalMessages(messageStatus, "Rewards")
                .d(totalMessagesCountCallback);
    }

    public void closeDrawer() {
        // Needs setUp to have set drawerLayout and the container view.
        drawerLayout.closeDrawer(fragmentContainerView);
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return this.drawerToggle;
    }

    public boolean isDrawerOpen() {
        // Answers false before setUp instead of failing.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }
}
