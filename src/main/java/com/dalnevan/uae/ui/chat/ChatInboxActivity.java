/*
 * Runs the chat inbox screen. onCreate sends the user to an offline warning when there is no
 * network; otherwise it shows a one-time welcome intro or goes straight to routing. Routing writes
 * the chat group, bot and custom-field preferences for a home-internet or mobile plan, asking
 * first when both apply, and then builds a two-page pager (MessagesFragment and HLPFragment)
 * switched by ticketsSwitch. Each pager setup, and each resume while autoSelectPending holds,
 * queries the chat desk and then getHelpTickets, whose TicketsCallback sets the badge and may flip
 * pages.
 */
package com.dalnevan.uae.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sendbird.desk.android.Ticket;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.HLPFragment;
import com.dalnevan.uae.activity.OfflineWarningActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.databinding.ActivityChatInboxBinding;
import com.dalnevan.uae.fragment.MBBDialogFragment;
import com.dalnevan.uae.fragment.NameAndEmailDialog;
import com.dalnevan.uae.model.enums.FaqGroup;
import com.dalnevan.uae.ui.chat.messages.MessagesFragment;
import com.dalnevan.uae.util.FeatureFlags2;
import com.dalnevan.uae.util.NetworkUtils;
import com.dalnevan.uae.util.Prefs;
import com.dalnevan.uae.util.FaqGroupStore;
import com.dalnevan.uae.util.UserSession;

import java.util.List;

import exception.SendbirdException;

public class ChatInboxActivity extends ChatInboxBaseActivity implements NameAndEmailDialog.NameAndEmailListener {
    private ActivityChatInboxBinding binding;
    /**
     * Stays true until TicketsCallback receives a ticket list; while it is true, onResume repeats
     * the ticket check.
     */
    private boolean autoSelectPending = true;
    private boolean hasBroadband;
    private boolean hasMobilePlan;
    /**
     * True when the launching intent carried EXTRA_HLP_SELECTED, which makes setupViewPager jump
     * to page 1.
     */
    private boolean openedFromHlp;

    /**
     * These static accessors let TicketsCallback and the page listener reach private state.
     */
    static ActivityChatInboxBinding getBinding(final ChatInboxActivity activity) {
        return activity.binding;
    }

    static void setAutoSelectPending(final ChatInboxActivity activity, final boolean autoSelectPending) {
        activity.autoSelectPending = autoSelectPending;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_inbox;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityChatInboxBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Without a network the warning screen opens and this activity finishes. The return skips
        // all setup below, so the pager never gets an adapter.
        if (!NetworkUtils.isConnectedToNetworkType(this)) {
            this.startActivity(new Intent(this, OfflineWarningActivity.class));
            this.finish();
            return;
        }
        this.setStatusBarColorRes(R.color.VIRGIN_RED);
        this.setSupportActionBar(this.binding.toolbarActionbar);
        // Defaults to true, so the intro shows on the first visit; it is set false below, so later
        // visits skip it.
        final boolean introVisible = Prefs.getBoolean2("pref_chat_intro_visible", true);
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(introVisible ? 0 : 8);
        // The switch between the two pages is shown only to users logged in by email.
        this.binding.ticketsSwitch.setVisibility(UserSession.hasEmailLoggedIn() ? 0 : 8);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setHomeActionContentDescription(R.string.cd_back);
        }
        if (introVisible) {
            this.setTitle(this.getString(R.string.s6_12_Inbox_WelcomeChat_navbar_title));
        }
        else {
            this.setTitle(this.getString(R.string.s6_12_a_Inbox_Conversations_Navigation_Title));
        }
        this.getSupportActionBar().setTitle(this.getTitle());
        Prefs.putBoolean2("pref_chat_intro_visible", false);
        this.binding.getRoot().findViewById(R.id.btn_lets_chat).setOnClickListener(view -> this.onLetsChatClick(view));
        this.binding.ticketsSwitch.setOnCheckChangeListener(checked -> this.onTabToggled(checked));
        this.hasBroadband = Prefs.getDefaultPrefs().getBoolean("PREF_USER_HAS_MOBILE_BROADBAND_PLAN", false);
        this.hasMobilePlan = Prefs.getDefaultPrefs().getBoolean("PREF_USER_HAS_MOBILE_PLAN", false);
        this.openedFromHlp = this.getIntent().getBooleanExtra("EXTRA_HLP_SELECTED", false);
        // With the intro showing, the pager is built now and routing waits for the lets-chat
        // button. Otherwise routing runs at once and builds the pager itself, or builds it after
        // the plan dialog is answered.
        if (introVisible) {
            this.setupViewPager();
        }
        else {
            this.restoreChatRouting();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null adapter means setupViewPager has not run yet, for example while the plan dialog
        // is open, so no check is made then.
        if (this.autoSelectPending && this.binding.viewPager.getAdapter() != null) {
            this.checkHlpTickets();
        }
    }

    private void checkHlpTickets() {
        // The desk result becomes TicketsCallback's flag. It is true when the desk returned at
        // least one ticket, which stops the callback from switching pages.
        this.fetchHlpTickets(hasTickets -> this.requestHlpTickets(hasTickets));
    }
    
    // Asks the chat desk for open tickets, starting at offset 0.
    private void fetchHlpTickets(final HasTicketsListener hasTicketsListener) {
        Ticket.d0(0, (list, hasNext, error) -> notifyTicketsResult(hasTicketsListener, list, hasNext, error));
    }
    
    private void requestHlpTickets(final boolean b) {
        ApiClient2.createProfileApi(this).getHelpTickets().enqueue(new TicketsCallback(this, b));
    }
    
    private static void notifyTicketsResult(final HasTicketsListener hasTicketsListener, final List list, final boolean b, final SendbirdException error) {
        // hasNext and the error are ignored, so a null list and an empty list both report false.
        hasTicketsListener.onHasTickets(list != null && !list.isEmpty());
    }
    
    interface HasTicketsListener
    {
        void onHasTickets(final boolean hasTickets);
    }
    
    private void onLetsChatClick(final View view) {
        this.showInbox();
    }
    
    private void onTabToggled(final boolean b) {
        // Checked shows page 1 (HLPFragment); unchecked shows page 0 (MessagesFragment).
        this.binding.viewPager.setCurrentItem(b ? 1 : 0);
    }
    
    private void selectHlpTab() {
        this.binding.ticketsSwitch.setTabChecked(true);
        // Sets the switch before moving the pager, with animation, to page 1.
        this.binding.viewPager.setCurrentItem(1, true);
    }
    
    private void selectBroadbandPlan(final MBBDialogFragment mbbDialogFragment) {
        // Each plan choice dismisses the dialog first, then stores the routing preferences and
        // builds the pager. Broadband sets the group and bot keys; mobile clears both to null.
        mbbDialogFragment.dismiss();
        FaqGroupStore.saveFaqGroup(FaqGroup.BROADBAND);
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", "thinglogix-ce-bot").apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();
        this.setupViewPager();
    }
    
    private void selectMobilePlan(final MBBDialogFragment mbbDialogFragment) {
        mbbDialogFragment.dismiss();
        FaqGroupStore.saveFaqGroup(null);
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
        this.setupViewPager();
    }
    
    private void setupViewPager() {
        // Each call installs a fresh adapter and registers a page listener.
        this.binding.viewPager.setAdapter(new ChatPagerAdapter(this.getSupportFragmentManager()));
        this.binding.viewPager.setEnabled(false);
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int n) {
            }
            
            @Override
            public void onPageScrolled(final int n, final float n2, final int n3) {
            }
            
            @Override
            public void onPageSelected(final int n) {
                // Keeps the switch in step with page changes: page 1 checks it and page 0 unchecks
                // it.
                ChatInboxActivity.getBinding(ChatInboxActivity.this).ticketsSwitch.setChecked(n == 1);
            }
        });
        if (this.openedFromHlp) {
            // Switches to page 1 500 ms later, on a Handler bound to the calling thread's looper.
            new Handler().postDelayed(() -> this.selectHlpTab(), 500L);
        }
        this.checkHlpTickets();
    }
    
    private void restoreChatRouting() {
        // The branches are checked in order. Both plans ask the user. Otherwise, with multi-plan
        // on and a chose_mb flow value present, that value picks the plan. Otherwise broadband
        // alone picks home internet, and anything else falls back to mobile. Example: hasBroadband
        // true, hasMobilePlan false and no chose_mb value reaches the third branch and stores
        // home-internet.
        if (this.hasBroadband && this.hasMobilePlan) {
            new MBBDialogFragment.Builder().withHomeInternetClickListener(fragment -> this.selectBroadbandPlan(fragment)).withMobilePlanClickListener(fragment -> this.selectMobilePlan(fragment)).build().bring(this.getSupportFragmentManager());
        }
        else if (FeatureFlags2.isMultiPlan() && VirginApp.getFlowSession().getParams().get("chose_mb") != null) {
            // chose_mb must hold a Boolean; any other type throws ClassCastException.
            if ((Boolean) VirginApp.getFlowSession().getParams().get("chose_mb")) {
                FaqGroupStore.saveFaqGroup(FaqGroup.BROADBAND);
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", "thinglogix-ce-bot").apply();
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();
            }
            else {
                FaqGroupStore.saveFaqGroup(null);
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
                Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
            }
            this.setupViewPager();
        }
        else if (this.hasBroadband) {
            FaqGroupStore.saveFaqGroup(FaqGroup.BROADBAND);
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", "home-internet").apply();
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", "thinglogix-ce-bot").apply();
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Home Internet").apply();
            this.setupViewPager();
        }
        else {
            FaqGroupStore.saveFaqGroup(null);
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_GROUP_KEY", null).apply();
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_BOT_KEY", null).apply();
            Prefs.getDefaultPrefs().edit().putString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan").apply();
            this.setupViewPager();
        }
    }
    
    private void openNameAndEmailOrChat() {
        // Anonymous users, and users already prompted, go straight to ChatActivity; 268435456 is
        // FLAG_ACTIVITY_NEW_TASK.
        if (FeatureFlags2.isAnonymousUser() || Prefs.getDefaultPrefs().getBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", false)) {
            final Intent intent = new Intent(this, ChatActivity.class);
            intent.setFlags(268435456);
            this.startActivity(intent);
        }
        else {
            final NameAndEmailDialog dialog = NameAndEmailDialog.newInstance();
            dialog.setInteractionListener(this);
            dialog.show(this.getSupportFragmentManager(), NameAndEmailDialog.class.getSimpleName());
            // The prompted flag is stored as soon as the dialog is shown. So when either dialog
            // callback calls back into this method, the chat opens directly, and the dialog is
            // never shown again.
            Prefs.getDefaultPrefs().edit().putBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", true).apply();
        }
    }
    
    /**
     * Reached from the lets-chat button: switches to the conversations title, hides the intro for
     * good and starts plan routing.
     */
    protected void showInbox() {
        this.setTitle(this.getString(R.string.s6_12_a_Inbox_Conversations_Navigation_Title));
        this.getSupportActionBar().setTitle(this.getTitle());
        this.binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(8);
        Prefs.putBoolean2("pref_chat_intro_visible", false);
        this.restoreChatRouting();
    }
    
    @Override
    public void onCloseClick() {
        this.openNameAndEmailOrChat();
    }
    
    @Override
    public void onStartChatClick() {
        this.openNameAndEmailOrChat();
    }
    
    /**
     * Two fixed pages: position 0 holds MessagesFragment with the open tab title, and every other
     * position holds HLPFragment with the closed tab title.
     */
    class ChatPagerAdapter extends FragmentPagerAdapter
    {
        ChatPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        @NonNull
        public Fragment getItem(final int position) {
            if (position == 0) {
                return new MessagesFragment();
            }
            return new HLPFragment();
        }
        
        @Override
        public int getCount() {
            return 2;
        }
        
        @Override
        public CharSequence getPageTitle(final int position) {
            if (position == 0) {
                return ChatInboxActivity.this.getString(R.string.tab_open);
            }
            return ChatInboxActivity.this.getString(R.string.tab_closed);
        }
    }
}
