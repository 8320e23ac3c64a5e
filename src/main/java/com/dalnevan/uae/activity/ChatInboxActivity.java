/*
 * Shows the chat inbox: on the first visit a welcome intro, and otherwise a two-page pager of open
 * and closed tickets, with a way to start a new chat. Before the pager is built, selectChatGroup
 * picks broadband or mobile chat. It writes the plan type to ChatConfig and the group key, bot key
 * and custom field value to user preferences, either directly or through a plan-choice dialog
 * whose callbacks do the same writes. setupPager installs a fresh adapter that hands out fragments
 * cached in this activity's fields. Every request to start a chat goes through startChat, which
 * may first ask for name and email.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.databinding.ActivityChatInboxBinding;
import com.dalnevan.uae.fragment.ClosedTicketFragment;
import com.dalnevan.uae.fragment.MBBDialogFragment;
import com.dalnevan.uae.fragment.NameAndEmailDialog;
import com.dalnevan.uae.fragment.OpenTicketFragment;
import com.dalnevan.uae.model.enums.PlanType2;
import com.dalnevan.uae.util.ChatConfig;
import com.dalnevan.uae.util.NetworkMonitor;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionUtils;

import lf.f_2;

/**
 * The activity registers itself on the open-ticket fragment and on the name and email dialog, so
 * the overrides below send ticket and dialog actions back to startChat or to a closed-list reload.
 */
public class ChatInboxActivity extends BaseActivity implements OpenTicketFragment.OnTicketClosedListener, OpenTicketFragment.OnTicketOpenedListener, NameAndEmailDialog.InteractionListener {
    // View Binding
    private ActivityChatInboxBinding binding;
    // Member variables.
    private OpenTicketFragment openTicketFragment; //Open tickets fragment
    /**
     * Both fragment fields stay null until the pager first asks for that page. They outlive each
     * adapter that setupPager creates, so a new adapter reuses the same fragment objects.
     */
    private ClosedTicketFragment closedTicketFragment;//Closed tickets fragment
    /**
     * Read from user preferences in onCreate before selectChatGroup runs; only when both are true
     * is the plan-choice dialog shown.
     */
    private boolean hasBroadbandPlan, hasMobilePlan;

    /**
     * Dialog callback for the broadband choice. It writes the same plan type and the same three
     * preference values as the broadband branches of selectChatGroup, and builds the pager only
     * after the choice is stored.
     */
    private void selectBroadband(MBBDialogFragment instance) {
        instance.dismiss();
        ChatConfig.setPlanType(PlanType2.BROADBAND);
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", "homefaqbot").apply();
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();
        setupPager();
    }

    /**
     * Mobile counterpart: the plan type, group key and bot key are set to null, and only the
     * custom field value gets text, matching the mobile branches of selectChatGroup.
     */
    private void selectMobilePlan(MBBDialogFragment instance) {
        instance.dismiss();
        ChatConfig.setPlanType(null);
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
        PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
        setupPager();
    }

    /**
     * Each call installs a new adapter over the cached fragments; page changes come from
     * selectTab, driven by the tab switch.
     */
    private void setupPager() {
        binding.viewPager.setAdapter(new InboxPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setEnabled(false);
    }

    /**
     * Select what chat group user needs to connect to.
     */
    private void selectChatGroup() {
        // Three-way choice. Example: with hasBroadbandPlan true, hasMobilePlan false and no plan
        // choice allowed, the last branch writes the broadband keys. With neither plan, the mobile
        // values are written.
        if (hasBroadbandPlan && hasMobilePlan) {
            // show dialog to select
            MBBDialogFragment.Builder builder = new MBBDialogFragment.Builder()
                    .setBroadbandListener(this::selectBroadband)
                    .setMobilePlanListener(this::selectMobilePlan);
            // The pager is not built in this branch; one of the dialog callbacks builds it after
            // the user picks.
            builder.build().bring(getSupportFragmentManager());
        } else {
            // A choice stored in the flow session params under chose_mb wins over the stored plan
            // flags, but only when SessionUtils allows choosing a plan.
            if (SessionUtils.canChoosePlan() && VirginApp.getFlowSession().getParams().get("chose_mb") != null) {
                // The value is cast to Boolean: true selects broadband, false selects mobile.
                if ((Boolean) VirginApp.getFlowSession().getParams().get("chose_mb")) {
                    ChatConfig.setPlanType(PlanType2.BROADBAND);
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", "homefaqbot").apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();

                } else {
                    ChatConfig.setPlanType(null);
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
                }
                setupPager();
            } else {
                if (hasBroadbandPlan) {
                    ChatConfig.setPlanType(PlanType2.BROADBAND);
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", "homefaqbot").apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();
                } else {
                    ChatConfig.setPlanType(null);
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
                    PreferenceStore.getUserPreferences().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
                }
                setupPager();
            }
        }
    }

    /**
     * Start chat
     */
    private void startChat() {
        // Either stored user details or the flag written below sends the user straight to
        // ChatActivity.
        if (SessionUtils.hasUserDetails() || PreferenceStore.getUserPreferences().getBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", false)) {
            Intent param = new Intent(this, ChatActivity.class);
            param.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(param);
        } else {
            //Show name and email dialog to capture email and name if user not provided it before.
            final NameAndEmailDialog dialog = NameAndEmailDialog.newInstance();
            // The activity itself receives the dialog's result through InteractionListener.
            dialog.setInteractionListener(this);
            dialog.show(getSupportFragmentManager(), NameAndEmailDialog.class.getSimpleName());
            // The flag is written when the dialog is shown, not when it is completed. While it
            // stays true, later calls skip the dialog even if it was dismissed.
            PreferenceStore.getUserPreferences().edit().putBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", true).apply();
        }
    }

    //region Activity Lifecycle
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Setup view binding
        binding = ActivityChatInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Skip if network not available
        if (!NetworkMonitor.isConnected(this)) {
            // show the offline warning, when network not available.
            startActivity(new Intent(this, OfflineWarningActivity.class));
            finish(); // finish current activity.
            // Returning right after finish stops the rest of setup from running while offline,
            // including the write that clears the intro flag.
            return;
        }
        setStatusBarColorRes(R.color.VIRGIN_RED);

        setSupportActionBar(binding.toolbar); // Use the toolbar as the action bar.
        // If first time opening conversation page, show welcome note.
        boolean welcomeVisible = PreferenceStore.getAppPreferences().getBoolean("pref_chat_intro_visible", true);
        // The intro flag defaults to true, so a first open shows the welcome layout and hides the
        // conversations.
        binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(welcomeVisible ? View.VISIBLE : View.GONE);
        binding.conversationsLayout.setVisibility(!welcomeVisible ? View.VISIBLE : View.GONE);
        // Check need to show back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(R.string.cd_back);
        }
        if (welcomeVisible) {
            setTitle(getString(R.string.s6_12_Inbox_WelcomeChat_navbar_title));
        } else {
            setTitle(getString(R.string.s6_12_a_Inbox_Conversations_Navigation_Title));
        }
        getSupportActionBar().setTitle(getTitle());//Set Text
        // Cleared on each online open, so later opens go straight to the conversations while the
        // preference stays false.
        PreferenceStore.getAppPreferences().edit().putBoolean("pref_chat_intro_visible", false).apply();


        // setup new chat
        binding.newChatButton.setOnClickListener(this::onNewChatClick);
        // Let's chat on the intro goes through showConversations; the new chat button goes through
        // onStartChatRequested to startChat.
        binding.getRoot().findViewById(R.id.btn_lets_chat).setOnClickListener(this::onLetsChatClick);
        binding.tabSwitch.setListener(this::selectTab);

        // The plan flags must be set before selectChatGroup runs, whether it is called just below
        // or later from showConversations.
        hasBroadbandPlan = PreferenceStore.getUserPreferences().getBoolean("PREF_USER_HAS_MOBILE_BROADBAND_PLAN", false);
        hasMobilePlan = PreferenceStore.getUserPreferences().getBoolean("PREF_USER_HAS_MOBILE_PLAN", false);
        //Get the current plan type, to decide groupkey and bot key.
        if (!welcomeVisible) {
            // With the intro shown, the pager is built without a plan decision; showConversations
            // makes that decision later and builds the pager again.
            selectChatGroup();
        } else {
            setupPager();
        }
    }

    /**
     * Show chat conversations
     */
    protected void showConversations() {
        setTitle(getString(R.string.s6_12_a_Inbox_Conversations_Navigation_Title));
        getSupportActionBar().setTitle(getTitle()); //Set text
        binding.conversationsLayout.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(View.GONE);
        // Runs the plan selection that onCreate skipped while the intro was showing; this may open
        // the plan-choice dialog instead of building the pager at once.
        selectChatGroup();
    }


    /**
     * Empty override: network changes after creation take no action here; only onCreate checks the
     * connection.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {}
    //endregion

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_inbox;
    }

    //region TicketList Interactions
    /**
     * Reloads the closed tickets tab.
     * @param channel The ticket.
     */
    @Override
    public void onTicketUpdated(f_2 channel) {
        // The closed-ticket fragment exists only after the pager has requested page 1; before that
        // there is nothing to reload.
        if (closedTicketFragment != null) {
            closedTicketFragment.loadClosedTickets(true);
        }
    }

    /**
     * Starts the chat.
     */
    @Override
    public void onCloseClick() {
        startChat();
    }

    /**
     * Starts the chat.
     */
    @Override
    public void onNewTicketClick() {
        // The ticket-list callbacks, the new chat button and onStartChatRequested all end in
        // startChat, so the name and email check applies to each.
        startChat();
    }
    //endregion

    private void onNewChatClick(View button) {
        onStartChatRequested();
    }

    private void onLetsChatClick(View button) {
        showConversations();
    }

    private void selectTab(boolean closed) {
        // Closed maps to page 1 and open to page 0, matching getItem.
        binding.viewPager.setCurrentItem(closed ? 1 : 0);
    }

    /**
     * starts chat
     */
    protected void onStartChatRequested() {
        startChat();
    }

    /**
     * An inner class, so getItem can fill and reuse the activity's fragment fields across adapter
     * instances.
     */
    class InboxPagerAdapter extends FragmentPagerAdapter {
        InboxPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            if (position == 0) {
                // Listeners are attached only when the open fragment is first created; a reused
                // fragment keeps the listeners set then.
                if (openTicketFragment == null) {
                    openTicketFragment = OpenTicketFragment.getInstance();
                    openTicketFragment.setOnTicketClosedListener(ChatInboxActivity.this);
                    openTicketFragment.setOnTicketOpenedListener(ChatInboxActivity.this);
                }
                return openTicketFragment;
            } else {
                // The closed fragment gets no listeners; onTicketUpdated refreshes it instead.
                if (closedTicketFragment == null) {
                    closedTicketFragment = ClosedTicketFragment.getInstance();
                }
                return closedTicketFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.tab_open);
            } else {
                return getString(R.string.tab_closed);
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages: any position other than 0 yields the closed tab, in both getItem
            // and getPageTitle.
            return 2;
        }
    }
}
