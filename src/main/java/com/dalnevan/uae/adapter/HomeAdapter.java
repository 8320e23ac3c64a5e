/*
 * Feeds the home screen list: a RecyclerView adapter that turns a list of HomeFragment.HomeEntry
 * objects into cards for balance, plans, notifications, add-ons, loyalty, marketing and group
 * widgets. The notifications entry is special. That one entry in items expands into one row per
 * visible notification, plus an expand/collapse footer when there are more than three.
 * getItemCount, getItemAt, getItemViewType and onBindViewHolder therefore all convert between
 * adapter positions and items indexes with the same arithmetic. getItemViewType picks a view type
 * from the entry class and, for plan entries, from global session, number and feature-toggle
 * state; onCreateViewHolder builds the matching holder and onBindViewHolder dispatches on the
 * holder class. Holders report user actions through the single HomeInteractionListener given to
 * the constructor, and items stays null until setItems receives a non-null list.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewHomeAddonBinding;
import com.dalnevan.uae.databinding.ViewMarketingCardBinding;
import com.dalnevan.uae.fragment.HomeFragment;
import com.dalnevan.uae.model.AddOn;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.LoyaltyHintDetails;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;
import com.dalnevan.uae.model.MarketingCards.MarketingCard;
import com.dalnevan.uae.model.NotificationDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.VoipAddOnCollection;
import com.dalnevan.uae.model.enums.AccountStatus;
import com.dalnevan.uae.model.enums.AddOnStatus;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.SubscriptionTier;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.FeatureFlag;
import com.dalnevan.uae.model.enums.VanityLevel;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.TextViewUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.view.AnghamiHomeWidgetView;
import com.dalnevan.uae.view.NetflixView;
import com.dalnevan.uae.view.UserAppleWatchHomeView;
import com.dalnevan.uae.view.UserPacksPausedHomeView;
import com.dalnevan.uae.view.UserPacksRegularHomeView;
import com.dalnevan.uae.view.UserPacksRestrictedHomeView;
import com.dalnevan.uae.view.UserPacksStarterHomeView;
import com.dalnevan.uae.view.UserPacksVVIPHomeView;
import com.dalnevan.uae.view.VoipView;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;
import com.dalnevan.uae.view.widget.LoyaltyHintView;
import com.dalnevan.uae.view.widget.UserBalanceHomeView;

import imageloader.ImageLoadCallback;

import lang.Unit;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Date;

import homewidgets.HeaderView;
import homewidgets.SectionView;
import homewidgets.PlanUpdateView;
import homewidgets.GroupsView;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched as case labels in onCreateViewHolder's
     * switch; only their distinctness matters, and each is a final int initialised with a literal,
     * which makes it a constant expression the switch accepts.
     */
    protected final int TYPE_NOTIFICATION = 0;
    protected final int TYPE_NOTIFICATION_FOOTER = 1;
    protected final int TYPE_BALANCE = 2;
    protected final int TYPE_PACKS = 3;
    protected final int TYPE_LOYALTY_HINT = 4;
    protected final int TYPE_PACKS_WITH_NEXT_RENEW = 6;
    protected final int TYPE_PACKS_PAUSED = 8;
    protected final int TYPE_PACKS_WITH_NEXT_RENEW_PAUSED = 9;
    protected final int TYPE_PACKS_VIP = 10;
    protected final int TYPE_PACKS_RESTRICTED = 12;
    protected final int TYPE_NETFLIX = 13;
    protected final int TYPE_VOIP = 14;
    protected final int TYPE_APPLE_WATCH = 15;
    protected final int TYPE_MARKETING_CARD = 16;
    protected final int TYPE_PACKS_FOR_STARTER = 18;
    protected final int TYPE_ANGHAMI = 19;
    protected final int TYPE_LOYALTY_CARD = 20;
    protected final int TYPE_QUICK_TIPS = 21;
    protected final int TYPE_ADDON = 22;
    protected final int TYPE_PLAN_UPDATE = 23;
    protected final int TYPE_HEADER = 24;
    protected final int TYPE_SECTION = 25;
    protected final int TYPE_GROUPS = 26;
    protected final int MAX_COLLAPSED_NOTIFICATIONS = 3;

    /**
     * Entries in display order, held by reference rather than copied, so removeItem changes the
     * caller's list; null until the first non-null setItems call, and getItemCount answers 0 while
     * it is null.
     */
    protected ArrayList<HomeFragment.HomeEntry> items;

    /**
     * Receiver of user actions; holders pass it into child views at each bind and click handlers
     * read it at click time.
     */
    protected HomeInteractionListener listener;

    /**
     * Callbacks the hosting screen implements. No handler in this adapter changes the adapter's
     * own data in response, so any resulting change, such as expanding notifications or dropping a
     * dismissed card, has to come back through setItems or removeItem.
     */
    public interface HomeInteractionListener {

        // plans
        void onUpdatePlan();

        void onCancelPlanUpdate();

        void onUpgradePlan();

        void onReactivatePlan();

        void onCancelScheduledTermination();

        void onEnableAutoPayment();

        void onDisableAutoPayment();

        void onCancelPlanPause();

        // general
        void onPaymentRetryClicked();

        void onPlanClicked(PlanType planType);

        void onUpdateMyIdClicked();

        // notifications
        void onClickNotification(NotificationDetails notificationDetails);

        void onDismissNotification(NotificationDetails notificationDetails);

        /**
         * Receives the wanted new state, which the footer computes as the negation of the entry's
         * current isExpanded value.
         */
        void onExpandNotifications(boolean expand);

        // apple watch and netflix
        void onDismissAppleWatchClicked();

        void onHowToDoItAppleWatchClicked();

        void onAppleWatchCancelSubscriptionClick(AddOn addOn);

        void onAppleWatchPaymentRetryClick(AddOn addOn);

        void onDismissNetflixWidget(AddOn addOn);

        void onNetflixMoreInfoClicked();

        void onNetflixUpgradePlanClicked();

        void onNetflixManageClicked(AddOn addOn);

        void onNetflixAddServiceClicked(AddOn addOn);

        void onNetflixSubscribeToServiceClicked(AddOn addOn);

        void onRetryFailedNetflixPayment();

        // Voip
        void onDismissVoipWidget(AddOn addOn);

        void onVoipAddServiceClicked(VoipAddOnCollection addOnCollection);

        void onRetryFailedVoipPayment();

        void onInternationalRatesClick();

        // marketing card
        void onMarketingCardActionClick();
        void onDismissMarketingCard();

        // anghami
        void onAnghamiUpsellFooterClicked();

        void onAnghamiDismissClicked();

        void onLoyaltyWidgetClick();

        void onQuickTipsClick();

        void onDismissQuickTips();

        void onAddonsClick();

        void onBoostPlan(PlanDetails planDetails);

        // groups
        void onGetGroup();

        void onManageGroups();

        void onManageOwnerGroup();
    }

    /**
     * Only stores the listener; no rows appear until setItems supplies a list.
     */
    public HomeAdapter(HomeInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Counts rows, not entries: the notifications entry is replaced by its visible rows. With more
     * than three notifications those are the first three, or all of them when expanded, plus one
     * footer row; with one to three there is no footer. Example: 5 entries whose notifications
     * entry holds 7 collapsed notifications give (3 + 1) + (5 - 1) = 8 rows, or (7 + 1) + 4 = 12
     * when expanded.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            ArrayList<NotificationDetails> notifications = null;
            HomeFragment.NotificationsEntry notificationsEntry = null;
            // Only the first NotificationsEntry found is expanded into rows; the loop stops there.
            for (HomeFragment.HomeEntry item : items) {
                if (item instanceof HomeFragment.NotificationsEntry) {
                    notificationsEntry = (HomeFragment.NotificationsEntry) item;
                    notifications = notificationsEntry.getNotifications();
                    break;
                }
            }

            // A present but empty notification list counts the same as no notifications entry, one
            // row per entry.
            if (notifications != null && notifications.size() > 0) {
                int notificationsCount;
                if (notifications.size() > 3) {
                    // don't show all notifications, allow expand/collapse
                    // only first 3 notifications or all of them if list is expanded
                    notificationsCount = (notificationsEntry.isExpanded() ? notifications.size() : 3) + 1;
                } else {
                    notificationsCount = notifications.size();
                }
                // Subtracting one removes the notifications entry itself, since the rows just
                // counted stand in for it.
                return notificationsCount + (items.size() - 1);
            } else {
                return items.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Maps a row to a view type by the class of the entry getItemAt returns, so it depends on the
     * same position arithmetic. Plan entries fan out into seven layouts decided by live global
     * state from SessionManager, NumberUtils and FeatureToggles rather than by the entry alone, so
     * the same entry can get a different layout after notifyDataSetChanged.
     */
    @Override
    public int getItemViewType(int position) {
        HomeFragment.HomeEntry item = getItemAt(position);
        if (item instanceof HomeFragment.BalanceEntry) {
            return TYPE_BALANCE;
        } else if (item instanceof HomeFragment.LoyaltyHintEntry) {
            return TYPE_LOYALTY_HINT;
        } else if (item instanceof HomeFragment.PlansEntry) {
            CurrentPlansInfo currentPlans = ((HomeFragment.PlansEntry) item).getCurrentPlansInfo();
            // Priority matters: a DEACTIVATION id status wins over everything, then the VIP check,
            // so a VIP number whose account is in deactivation still gets the restricted card.
            if (SessionManager.getUser().getIdStatus() != null && SessionManager.getUser().getIdStatus() == AccountStatus.DEACTIVATION) {
                return TYPE_PACKS_RESTRICTED;
            } else if (NumberUtils.isVip()) {
                return TYPE_PACKS_VIP;
            } else if (currentPlans != null && !SessionManager.isTerminationPending()) {
                // Checks run in order: pause pending, plan already paused, PAYG product, then a
                // next renewal that differs from the current plan or that carries rewards while
                // the product is unknown or has a commitment of at most 1. Example: loaded plans,
                // nothing paused, a non-PAYG product with commitment 12, rewards and an unchanged
                // next plan fall through to TYPE_PACKS, because the rewards case needs commitment
                // at most 1.
                if (SessionManager.isPausePending()) {
                    return TYPE_PACKS_WITH_NEXT_RENEW_PAUSED;
                } else if (currentPlans.isPlanPaused()) {
                    return TYPE_PACKS_PAUSED;
                }else if (FeatureToggles.getCurrentProduct() != null
                        && FeatureToggles.getCurrentProduct().getProductCategory() == ProductCategory.PAYG) {
                    return TYPE_PACKS_FOR_STARTER;
                } else if (!currentPlans.isNextRenewalPlanSameAsCurrent() ||
                        (currentPlans.hasRewardsForNextRenewal() && (FeatureToggles.getCurrentProduct() == null || FeatureToggles.getCurrentProduct().getCommitmentDuration() <= 1))) {
                    return TYPE_PACKS_WITH_NEXT_RENEW;
                }
            } else if (FeatureToggles.getCurrentProduct() != null
                    && FeatureToggles.getCurrentProduct().getProductCategory() == ProductCategory.PAYG) {
                return TYPE_PACKS_FOR_STARTER;
            }
            // Default for plan entries when no case above returned, including a loaded plan with
            // the same next renewal and no qualifying rewards.
            return TYPE_PACKS;
        } else if (item instanceof HomeFragment.NotificationsEntry) {
            // this mean items contain at least one notifications entry
            int index = position + items.indexOf(item); // pass the actual position in recycler view (including expanded notifications)
            HomeFragment.NotificationsEntry notificationsEntry = (HomeFragment.NotificationsEntry) item;
            if (notificationsEntry.getNotifications().size() > 3) {
                int notificationsCount = notificationsEntry.isExpanded() ? notificationsEntry.getNotifications().size() : 3;
                // The row is the footer once index reaches the visible notification count; the + 1
                // - 1 leaves that count unchanged. Example with the notifications entry at items
                // index 0 and 5 collapsed notifications: positions 0 to 2 give TYPE_NOTIFICATION
                // and position 3 gives TYPE_NOTIFICATION_FOOTER. With three or fewer notifications
                // no row is a footer.
                if (index >= (notificationsCount + 1 - 1)) {
                    return TYPE_NOTIFICATION_FOOTER;
                }
            }
            return TYPE_NOTIFICATION;
        } else if (item instanceof HomeFragment.NetflixEntry) {
            return TYPE_NETFLIX;
        } else if (item instanceof HomeFragment.VoipEntry) {
            return TYPE_VOIP;
        } else if (item instanceof HomeFragment.AnghamiEntry) {
            return TYPE_ANGHAMI;
        } else if (item instanceof HomeFragment.AppleWatchEntry) {
            return TYPE_APPLE_WATCH;
        } else if (item instanceof HomeFragment.MarketingCardEntry) {
            return TYPE_MARKETING_CARD;
        } else if (item instanceof HomeFragment.LoyaltyCardEntry) {
            return TYPE_LOYALTY_CARD;
        } else if (item instanceof HomeFragment.QuickTipsEntry) {
            return TYPE_QUICK_TIPS;
        } else if (item instanceof HomeFragment.AddonsEntry) {
            return TYPE_ADDON;
        } else if (item instanceof HomeFragment.BroadbandPlansEntry){
            return TYPE_PLAN_UPDATE;
        } else if (item instanceof HomeFragment.MobileBroadbandEntry) {
            return TYPE_HEADER;
        } else if (item instanceof HomeFragment.BroadbandDetailsEntry) {
            return TYPE_SECTION;
        } else if (item instanceof HomeFragment.GroupsWidgetEntry) {
            return TYPE_GROUPS;
        }
        // Any entry class not matched above falls back to the plain notification type.
        return TYPE_NOTIFICATION;
    }

    /**
     * Translates an adapter position into the entry behind it. Without a NotificationsEntry,
     * positions map one to one onto items. Otherwise every position below the visible row count,
     * footer included, returns the notifications entry itself, and a later position p maps to
     * items index p - count + 1. Example: 5 collapsed notifications give count 4, so positions 0
     * to 3 return the notifications entry, position 4 returns items.get(1) and position 5 returns
     * items.get(2). Callers work out for themselves which notification or footer a row is.
     */
    protected HomeFragment.HomeEntry getItemAt(int index) {
        // find notifications list
        HomeFragment.NotificationsEntry notificationsItem = null;
        HomeFragment.HomeEntry amongItems = null;
        for (HomeFragment.HomeEntry item : items) {
            if (item instanceof HomeFragment.NotificationsEntry) {
                notificationsItem = (HomeFragment.NotificationsEntry) item;
                amongItems = notificationsItem;
                break;
            }
        }

        if (amongItems == null) {
            // no notifications section
            amongItems = items.get(index);
        } else {
            int notificationsCount;
            if (notificationsItem.getNotifications().size() > 3) {
                // don't show all notifications, allow expand/collapse
                // only first 3 notifications or all of them if list is expanded
                notificationsCount = (notificationsItem.isExpanded() ? notificationsItem.getNotifications().size() : 3) + 1;
            } else {
                notificationsCount = notificationsItem.getNotifications().size();
            }
            if (index >= notificationsCount) {
                // non-notification item
                int amongItemsIndex = index - notificationsCount + 1;
                amongItems = items.get(amongItemsIndex);
            }
        }

        return amongItems;
    }

    /**
     * Returns the first NotificationsEntry, or null when there is none; notification rows and the
     * footer row both read from this same entry.
     */
    protected HomeFragment.NotificationsEntry getNotificationFooterItem() {
        for (HomeFragment.HomeEntry item : items) {
            if (item instanceof HomeFragment.NotificationsEntry) {
                return (HomeFragment.NotificationsEntry) item;
            }
        }
        return null;
    }

    /**
     * The same number is used as the items index and as the adapter position passed to
     * notifyItemRemoved, so callers must pass a value that is valid as both.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the list is stored by reference
     * and everything is redrawn, which also reruns getItemViewType, so plan layouts pick up
     * changed session or toggle state.
     */
    public void setItems(ArrayList<HomeFragment.HomeEntry> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type; each cast relies on
     * getItemViewType and onCreateViewHolder having paired that holder with the matching entry
     * class for the same position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeFragment.HomeEntry itemAt = getItemAt(position);
        if (holder instanceof ViewHolderBalanceWidget) {
            HomeFragment.BalanceEntry balance = ((HomeFragment.BalanceEntry) itemAt);
            ((ViewHolderBalanceWidget) holder).bind(balance);
        } else if (holder instanceof ViewHolderLoyaltyHintWidget) {
            HomeFragment.LoyaltyHintEntry loyaltyHintEntry = (HomeFragment.LoyaltyHintEntry) itemAt;
            ((ViewHolderLoyaltyHintWidget) holder).bind(loyaltyHintEntry.getLoyaltyHintDetails());
        } else if (holder instanceof ViewHolderNotification) {
            HomeFragment.NotificationsEntry notificationsEntry = getNotificationFooterItem();
            // The notification is picked by position minus the entry's index in items. Example:
            // with the notifications entry at items index 0, position 2 shows notification 2;
            // collapsed rows stop at position 2, so the index stays within the first three.
            NotificationDetails notificationDetails = notificationsEntry.getNotifications().get(position - items.indexOf(notificationsEntry));
            ((ViewHolderNotification) holder).bind(notificationDetails, notificationsEntry);
        } else if (holder instanceof ViewHolderNotificationFooter) {
            // The footer binds to the whole entry so it can reflect the current expanded state.
            HomeFragment.NotificationsEntry notificationsEntry = getNotificationFooterItem();
            ((ViewHolderNotificationFooter) holder).bind(notificationsEntry);
        } else if (holder instanceof ViewHolderPacksWidget) {
            ((ViewHolderPacksWidget) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksWidgetForStarter) {
            ((ViewHolderPacksWidgetForStarter) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksPausedWidget) {
            ((ViewHolderPacksPausedWidget) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksWidgetWithNextRenew) {
            ((ViewHolderPacksWidgetWithNextRenew) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksWidgetWithNextRenewPaused) {
            ((ViewHolderPacksWidgetWithNextRenewPaused) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksWidgetVIP) {
            ((ViewHolderPacksWidgetVIP) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderPacksWidgetRestricted) {
            ((ViewHolderPacksWidgetRestricted) holder).bind((HomeFragment.PlansEntry) itemAt);
        } else if (holder instanceof ViewHolderNetflixWidget) {
            ((ViewHolderNetflixWidget) holder).bind((HomeFragment.NetflixEntry) itemAt);
        } else if (holder instanceof ViewHolderVoipWidget) {
            ((ViewHolderVoipWidget) holder).bind((HomeFragment.VoipEntry) itemAt);
        } else if (holder instanceof ViewHolderAppleWatchWidget) {
            ((ViewHolderAppleWatchWidget) holder).bind((HomeFragment.AppleWatchEntry) itemAt);
        } else if (holder instanceof ViewHolderMarketingCardWidget) {
            ((ViewHolderMarketingCardWidget) holder).bind((HomeFragment.MarketingCardEntry) itemAt);
        } else if (holder instanceof ViewHolderLoyaltyCardWidget) {
            ((ViewHolderLoyaltyCardWidget) holder).bind((HomeFragment.LoyaltyCardEntry) itemAt);
        } else if (holder instanceof ViewHolderAnghamiCardWidget) {
            ((ViewHolderAnghamiCardWidget) holder).bind((HomeFragment.AnghamiEntry) itemAt);
        } else if (holder instanceof ViewHolderQuickTips) {
            ((ViewHolderQuickTips) holder).bind((HomeFragment.QuickTipsEntry) itemAt);
        } else if (holder instanceof ViewHolderAddonsWidget) {
            ((ViewHolderAddonsWidget) holder).bind((HomeFragment.AddonsEntry) itemAt);
        } else if (holder instanceof ViewHolderHeaderWidget) {
            ((ViewHolderHeaderWidget) holder).bind((HomeFragment.MobileBroadbandEntry) itemAt);
        } else if (holder instanceof ViewHolderPlanUpdateWidget) {
            ((ViewHolderPlanUpdateWidget) holder).bind((HomeFragment.BroadbandPlansEntry) itemAt);
        } else if (holder instanceof ViewHolderSectionWidget) {
            ((ViewHolderSectionWidget) holder).bind((HomeFragment.BroadbandDetailsEntry) itemAt);
        } else if (holder instanceof GroupsViewHolder) {
            ((GroupsViewHolder) holder).bind((HomeFragment.GroupsWidgetEntry) itemAt);
        }
    }

    /**
     * Builds one holder per view type. Most layouts are inflated against parent with attachToRoot
     * false, so their root gets layout params from the parent. Holders whose view is created in
     * code set their own params in their constructor, and the marketing card binding is inflated
     * without a parent, so its bind sets params itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Used by the two view-binding cases; the other cases create an inflater of their own from
        // the same context.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BALANCE:
                viewHolder = new ViewHolderBalanceWidget(new UserBalanceHomeView(parent.getContext()));
                break;

            case TYPE_LOYALTY_HINT:
                viewHolder = new ViewHolderLoyaltyHintWidget(new LoyaltyHintView(parent.getContext()));
                break;

            case TYPE_NOTIFICATION:
                viewHolder = new ViewHolderNotification(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.list_item_notification, parent, false));
                break;

            case TYPE_NOTIFICATION_FOOTER:
                viewHolder = new ViewHolderNotificationFooter(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.list_item_notification_footer, parent, false));
                break;

            case TYPE_PACKS:
                viewHolder = new ViewHolderPacksWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs, parent, false));
                break;

            case TYPE_PACKS_PAUSED:
                viewHolder = new ViewHolderPacksPausedWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_paused, parent, false));
                break;

            case TYPE_PACKS_WITH_NEXT_RENEW:
                viewHolder = new ViewHolderPacksWidgetWithNextRenew(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_with_next_renew, parent, false));
                break;

            case TYPE_PACKS_WITH_NEXT_RENEW_PAUSED:
                viewHolder = new ViewHolderPacksWidgetWithNextRenewPaused(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_with_next_renew_paused, parent, false));
                break;

            case TYPE_PACKS_VIP:
                viewHolder = new ViewHolderPacksWidgetVIP(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_vip, parent, false));
                break;

            case TYPE_PACKS_RESTRICTED:
                viewHolder = new ViewHolderPacksWidgetRestricted(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_restricted, parent, false));
                break;
            case TYPE_PACKS_FOR_STARTER:
                viewHolder = new ViewHolderPacksWidgetForStarter(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.viewholder_home_user_packs_for_starter, parent, false));
                break;
            case TYPE_NETFLIX:
                viewHolder = new ViewHolderNetflixWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_home_netflix, parent, false));
                break;

            case TYPE_VOIP:
                viewHolder = new ViewHolderVoipWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_home_voip, parent, false));
                break;

            case TYPE_ANGHAMI:
                viewHolder = new ViewHolderAnghamiCardWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_home_anghami, parent, false));
                break;

            case TYPE_APPLE_WATCH:
                viewHolder = new ViewHolderAppleWatchWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_apple_watch, parent, false));
                break;

            case TYPE_MARKETING_CARD:
                // Inflated without a parent, so the root has no parent layout params until
                // ViewHolderMarketingCardWidget.bind assigns them.
                viewHolder = new ViewHolderMarketingCardWidget(ViewMarketingCardBinding.inflate(layoutInflater));
                break;

            case TYPE_LOYALTY_CARD:
                viewHolder = new ViewHolderLoyaltyCardWidget(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_home_loyalty_card, parent, false));
                break;

            case TYPE_QUICK_TIPS:
                viewHolder = new ViewHolderQuickTips(LayoutInflater.from(parent.getContext()).inflate(com.dalnevan.uae.R.layout.view_home_quick_tips, parent, false));
                break;

            case TYPE_ADDON:
                // Passing parent with false gives the root the parent's layout params without
                // attaching it, which RecyclerView requires.
                viewHolder = new ViewHolderAddonsWidget(ViewHomeAddonBinding.inflateWithParent(layoutInflater, parent, false));
                break;

            case TYPE_PLAN_UPDATE:
                viewHolder = new ViewHolderPlanUpdateWidget(new PlanUpdateView(parent.getContext()));
                break;

            case TYPE_HEADER:
                viewHolder = new ViewHolderHeaderWidget(new HeaderView(parent.getContext()));
                break;

            case TYPE_SECTION:
                viewHolder = new ViewHolderSectionWidget(new SectionView(parent.getContext()));
                break;

            case TYPE_GROUPS:
                viewHolder = new GroupsViewHolder(new GroupsView(parent.getContext()));
                break;
        }
        return viewHolder;
    }

    /**
     * Row for one notification; it keeps the bound notification so the row click and the dismiss
     * button report the same object to the listener.
     */
    public class ViewHolderNotification extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(com.dalnevan.uae.R.id.imgItemIcon)
        protected ImageView notificationIcon;

        @BindView(com.dalnevan.uae.R.id.lblItemTitle)
        protected TextView notificationLabel;

        @BindView(com.dalnevan.uae.R.id.btnDismiss)
        protected ImageButton dismissButton;

        @BindView(com.dalnevan.uae.R.id.rootView)
        protected View rootView;

        protected NotificationDetails notification;

        public ViewHolderNotification(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields and wires the @OnClick dismiss handler, while
            // the whole row gets the plain click listener.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(NotificationDetails notification, HomeFragment.NotificationsEntry notificationsEntry) {
            this.notification = notification;
            notificationLabel.setText(notification.getText());
            notificationIcon.setImageResource(notification.getNotificationType().getIconResId());
            // Position and count come from the full notification list, not from the visible rows,
            // and they decide which rounded background piece is used.
            int count = notificationsEntry.getNotifications().size();
            int index = notificationsEntry.getNotifications().indexOf(notification);

            // A lone notification gets the full card and the first gets the top piece. The last
            // gets the bottom piece only when there are at most three, because with more the
            // footer row sits below it; all others get the middle piece. Example: 5 expanded
            // notifications, index 4 gets the middle piece and the footer closes the card.
            if (count == 1) {
                rootView.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_home_card);
            } else if (index == 0) {
                rootView.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_home_card_top);
            } else if (index == count - 1 && count <= 3) {
                rootView.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_home_card_bottom);
            } else {
                rootView.setBackgroundResource(com.dalnevan.uae.R.drawable.bg_home_card_middle);
            }

            // INVISIBLE rather than GONE keeps the button's space, so the text width is the same
            // whether or not the notification can be dismissed.
            dismissButton.setVisibility(notification.getNotificationType().isDismissable() ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Uses the notification from the latest bind, since the holder is reused for other rows.
         */
        @Override
        public void onClick(View v) {
            if (listener == null)
                return;
            listener.onClickNotification(notification);
        }

        /**
         * Reports the dismissal only; taking the row away is left to the listener.
         */
        @OnClick({com.dalnevan.uae.R.id.btnDismiss})
        public void onDismissNotificationClick() {
            if (notification != null && listener != null) {
                listener.onDismissNotification(notification);
            }
        }

        public NotificationDetails getNotification() {
            return notification;
        }

    }

    /**
     * Wraps a UserBalanceHomeView created in code; bind forwards the balance together with whether
     * loading it failed.
     */
    class ViewHolderBalanceWidget extends RecyclerView.ViewHolder {
        protected HomeFragment.BalanceEntry balanceData;

        UserBalanceHomeView balanceView;

        public ViewHolderBalanceWidget(UserBalanceHomeView balanceView) {
            super(balanceView);
            this.balanceView = balanceView;
        }

        public void bind(HomeFragment.BalanceEntry balanceData) {
            this.balanceData = balanceData;

            balanceView.bindBalance(balanceData.getBalance(), balanceData.isFailed());
        }
    }

    /**
     * Wraps a LoyaltyHintView created in code and hands it the entry's hint details on each bind.
     */
    class ViewHolderLoyaltyHintWidget extends RecyclerView.ViewHolder {
        protected LoyaltyHintDetails loyaltyHintData;

        LoyaltyHintView loyaltyHintView;

        public ViewHolderLoyaltyHintWidget(LoyaltyHintView loyaltyHintView) {
            super(loyaltyHintView);
            this.loyaltyHintView = loyaltyHintView;
        }

        public void bind(LoyaltyHintDetails loyaltyHintData) {
            this.loyaltyHintData = loyaltyHintData;

            loyaltyHintView.bindDetails(loyaltyHintData);
        }
    }

    /**
     * Footer row under the notification rows; it shows the collapse icon while expanded and the
     * expand icon otherwise.
     */
    class ViewHolderNotificationFooter extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected HomeFragment.NotificationsEntry footerData;
        @BindView(com.dalnevan.uae.R.id.imgExpand)
        protected ImageView imgExpand;

        public ViewHolderNotificationFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(HomeFragment.NotificationsEntry footerData) {
            this.footerData = footerData;

            imgExpand.setImageResource(footerData.isExpanded() ? R.drawable.ic_collapse_up : R.drawable.ic_expand_down);
        }

        @Override
        public void onClick(View v) {
            if (listener == null)
                return;
            // The adapter does not flip the flag itself; it only passes the wanted state, so the
            // icon changes after the listener updates the entry and the list is rebound.
            listener.onExpandNotifications(!footerData.isExpanded());
        }
    }

    class ViewHolderPacksBaseWidget extends RecyclerView.ViewHolder {

        @BindView(com.dalnevan.uae.R.id.updatePlanButton)
        protected Button updatePlanButton;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.autoRenewControlLayout)
        protected View autoRenewControlLayout;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.autoRenewControlButton)
        protected Button autoRenewControlButton;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.autoRenewControlBodyLabel)
        protected TextView autoRenewControlBodyLabel;

        @BindView(com.dalnevan.uae.R.id.layoutPaymentFailed)
        protected View lastRenewalFailedWarningView;


        @BindView(com.dalnevan.uae.R.id.paymentFailedLabel)
        protected TextView paymentFailedLabel;

        @BindView(com.dalnevan.uae.R.id.paymentFailedActionLabel)
        protected Button paymentFailedActionLabel;

        @BindView(com.dalnevan.uae.R.id.layoutRenewalPending)
        protected View renewalPendingWarningView;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.cancelPlanUpdateLayout)
        protected View cancelPlanUpdateLayout;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.layoutTerminationWarning)
        protected View terminationWarningView;

        @Nullable
        @BindView(com.dalnevan.uae.R.id.lblTerminationPending)
        protected TextView terminationWarningLabel;

        @BindView(com.dalnevan.uae.R.id.renewalDateLabel)
        protected TextView nextRenewalDateLabel;

        @BindView(com.dalnevan.uae.R.id.paymentDateLabel)
        protected TextView nextPaymentDateLabel;

        /**
         * Latest bound entry; the click handlers read plans from it at click time.
         */
        protected HomeFragment.PlansEntry packsData;

        public ViewHolderPacksBaseWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs a fixed sequence in which later steps override visibility set by earlier ones:
         * renewal state, button text, pause, termination, feature flags, cancel update, then
         * auto-renewal. Subclasses call it first and then fill their own views, so a change here
         * reaches every card that extends this class.
         */
        protected void bind(HomeFragment.PlansEntry packsData) {

            this.packsData = packsData;

            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();
            // Without plans or without renewal info, every warning and date label is hidden.
            if (currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null) {
                // A failed last renewal shows the failure warning with the default retry text,
                // which the steps below may refine.
                if (currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailed()) {
                    renewalPendingWarningView.setVisibility(View.GONE);
                    lastRenewalFailedWarningView.setVisibility(View.VISIBLE);
                    paymentFailedActionLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry);

                    // A payment still pending swaps the failure warning for the pending one, and
                    // the failure texts below are skipped.
                    if (currentPlansInfo.getNextRenewalInfo().isLastRenewalPaymentPending()) {
                        lastRenewalFailedWarningView.setVisibility(View.GONE);
                        renewalPendingWarningView.setVisibility(View.VISIBLE);
                    } else {
                        // Text order: a paused plan, then a user under the recurring payment age,
                        // then failure due to a non-recurring card, then payment done but plan not
                        // added, which also blanks the action text, else the generic text. Only
                        // the underage, non-recurring and plan-not-added cases change the action
                        // text; the others keep the retry text.
                        if (currentPlansInfo.isPlanPaused()) {
                            paymentFailedLabel.setText(R.string.label_warning_payment_failed_paused);
                        } else if (SessionManager.getUser() != null && SessionManager.getUser().isUnderRecurringPaymentAge()) {
                            paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_Underage);
                            paymentFailedActionLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_RetryUnderage);
                        } else if (currentPlansInfo.getNextRenewalInfo().isLastRenewalFailedDueNonRecurring()) {
                            paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_NonRecurringCC);
                            paymentFailedActionLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry_NonRecurringCC);
                        } else if (currentPlansInfo.getNextRenewalInfo().isPaymentDoneButPlanNotAdded()) {
                            paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_RenewalPending);
                            paymentFailedActionLabel.setText("");
                        } else {
                            paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text);
                        }
                    }

                    // Both date labels are hidden whenever the last renewal failed, pending or
                    // not.
                    nextRenewalDateLabel.setVisibility(View.GONE);
                    nextPaymentDateLabel.setVisibility(View.GONE);

                } else if (currentPlansInfo.getNextRenewalDate() != null) {
                    // Default date text: renews and upgrades when renewal months remain and the
                    // next plan differs, else renews with auto payment. The two product checks
                    // below may replace it.
                    nextRenewalDateLabel.setText(itemView.getContext().getString(currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0 && !currentPlansInfo.isNextRenewalPlanSameAsCurrent() ? R.string.label_renews_and_upgrades : R.string.label_renews_auto_payment, FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())));
                    nextRenewalDateLabel.setVisibility(View.VISIBLE);

                    // A TOURISTS product with a next payment date switches to an expiry text and
                    // shows the payment label, which receives no new text in this branch.
                    if (FeatureToggles.getCurrentProduct() != null
                            && FeatureToggles.getCurrentProduct().getProductCategory() == ProductCategory.TOURISTS
                            && currentPlansInfo.getNextPaymentDate() != null) {
                        nextRenewalDateLabel.setText(itemView.getContext().getString(R.string.label_expires_in_date, FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())));
                        nextPaymentDateLabel.setVisibility(View.VISIBLE);
                    } else if (FeatureToggles.getCurrentProduct() != null
                            && FeatureToggles.getCurrentProduct().getCommitmentDuration() > 1
                            && currentPlansInfo.getNextPaymentDate() != null) {
                        nextRenewalDateLabel.setText(itemView.getContext().getString(R.string.label_renews, FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())));
                        nextPaymentDateLabel.setText(itemView.getContext().getString(R.string.label_next_plan_payment, FormatUtils.formatDate(currentPlansInfo.getNextPaymentDate())));
                        nextPaymentDateLabel.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the payment label's space, so the card height stays the
                        // same.
                        nextPaymentDateLabel.setVisibility(View.INVISIBLE);
                    }

                    lastRenewalFailedWarningView.setVisibility(View.GONE);
                    renewalPendingWarningView.setVisibility(View.GONE);
                } else {
                    lastRenewalFailedWarningView.setVisibility(View.GONE);
                    renewalPendingWarningView.setVisibility(View.GONE);
                    nextRenewalDateLabel.setVisibility(View.GONE);
                    nextPaymentDateLabel.setVisibility(View.GONE);
                }
            } else {
                lastRenewalFailedWarningView.setVisibility(View.GONE);
                renewalPendingWarningView.setVisibility(View.GONE);
                nextRenewalDateLabel.setVisibility(View.GONE);
                nextPaymentDateLabel.setVisibility(View.GONE);
            }

            updatePlanButton.setVisibility(View.VISIBLE);

            // getCurrentNumber() is used without a null check; null number details skip only the
            // button text below, which then keeps the text from the layout or an earlier bind.
            NumberDetails currentNumber = NumberUtils.getCurrentNumber().getNumberDetails();

            if (currentNumber != null) {
                // SILVER vanity on a SILVER tier with an unchanged next plan gets the downgrade
                // text. Otherwise a commitment above 1 with remaining renewal months gets the
                // upgrade text, the same condition onUpdatePlanClicked uses to call onUpgradePlan;
                // TOURISTS get the upgrade-your-plan text and everyone else the update text.
                if (currentNumber.getVanityLevel() == VanityLevel.SILVER && AddOnDateProvider.getCurrentTier() == SubscriptionTier.SILVER &&
                        currentPlansInfo != null && currentPlansInfo.isNextRenewalPlanSameAsCurrent()) {
                    updatePlanButton.setText(updatePlanButton.getContext().getString(R.string.btn_downgrade_next_month_plan));
                } else {
                    Product currentProduct = FeatureToggles.getCurrentProduct();
                    if (currentProduct != null && currentProduct.getCommitmentDuration() > 1
                            && currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0) {
                        updatePlanButton.setText(updatePlanButton.getContext().getString((R.string.btn_upgrade_next_month_plan)));
                    } else if (currentProduct != null && FeatureToggles.getCurrentProduct().getProductCategory() == ProductCategory.TOURISTS) {
                        updatePlanButton.setText(updatePlanButton.getContext().getString(R.string.btn_upgrade_your_plan));
                    } else {
                        updatePlanButton.setText(updatePlanButton.getContext().getString(R.string.btn_update_next_month_plan));
                    }
                }
            }
            // A pending pause hides the button and both date labels; the next step may show the
            // renewal label again with the pause dates.
            if (SessionManager.isPausePending()) {
                updatePlanButton.setVisibility(View.GONE);
                nextRenewalDateLabel.setVisibility(View.GONE);
                nextPaymentDateLabel.setVisibility(View.GONE);
            }

            // Needs both a pending pause and a termination date. With an auto-resume date the
            // from-to text is used, else the from-only text when a start date exists; with
            // neither, the label is made visible with its earlier text.
            if (SessionManager.isPausePending() && SessionManager.getTerminationDate() != null) {
                if (currentPlansInfo != null && currentPlansInfo.getAutoResumePlanDate() != null) {
                    nextRenewalDateLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.message_plan_will_be_paused_from_to_with_formatting), FormatUtils.formatDate(currentPlansInfo.getPlanPauseStartDate()), FormatUtils.formatDate(currentPlansInfo.getAutoResumePlanDate())));
                } else if (currentPlansInfo != null && currentPlansInfo.getPlanPauseStartDate() != null) {
                    nextRenewalDateLabel.setText(itemView.getContext().getString(R.string.message_plan_will_be_paused_from, FormatUtils.formatDate(currentPlansInfo.getPlanPauseStartDate())));
                }
                nextRenewalDateLabel.setVisibility(View.VISIBLE);
                nextPaymentDateLabel.setVisibility(View.INVISIBLE);
            }

            // Reset first because a recycled holder may still show the warning from an earlier
            // bind.
            if (terminationWarningView != null) {
                terminationWarningView.setVisibility(View.GONE);
            }
            // A pending termination with a date and loaded plans hides the button, both warnings
            // and both dates, and shows the termination warning when this layout has one.
            if (SessionManager.isTerminationPending() && SessionManager.getTerminationDate() != null && currentPlansInfo != null) {
                updatePlanButton.setVisibility(View.GONE);
                lastRenewalFailedWarningView.setVisibility(View.GONE);
                renewalPendingWarningView.setVisibility(View.GONE);
                nextRenewalDateLabel.setVisibility(View.GONE);
                nextPaymentDateLabel.setVisibility(View.GONE);

                if (terminationWarningView != null && terminationWarningLabel != null) {
                    terminationWarningView.setVisibility(View.VISIBLE);
                    Date terminationDate = SessionManager.getTerminationDate();
                    if (terminationDate != null) {
                        terminationWarningLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Text), FormatUtils.formatDate(terminationDate)));
                    }
                }
            }

            // Runs after the pause and termination steps, so at this point the flag alone sets the
            // button's visibility: enabled hides it, disabled shows it.
            if (FeatureToggles.isEnabled(FeatureFlag.CHANGE_PLAN)) {
                updatePlanButton.setVisibility(View.GONE);
            } else {
                updatePlanButton.setVisibility(View.VISIBLE);
            }

            // With this flag the retry action is hidden and the failure warning stops taking
            // clicks.
            if (FeatureToggles.isEnabled(FeatureFlag.MANUAL_RETRY)) {
                paymentFailedActionLabel.setVisibility(View.GONE);
                lastRenewalFailedWarningView.setClickable(false);
            }

            // When the config offers cancelling a plan update and plans are loaded, a next plan
            // that differs from the current one shows the cancel section in place of the update
            // button.
            if (ConfigManager.getInstance().getConfig().shouldShowCancelPlanUpdateOption()) {
                if (cancelPlanUpdateLayout != null && currentPlansInfo != null) {
                    cancelPlanUpdateLayout.setVisibility(View.GONE);
                    if (!currentPlansInfo.isNextRenewalPlanSameAsCurrent()) {
                        cancelPlanUpdateLayout.setVisibility(View.VISIBLE);
                        updatePlanButton.setVisibility(View.GONE);
                    }
                }
            }

            // True only when next renewal info exists and has auto payment enabled;
            // onAutoRenewalButtonClicked computes the same value again at click time.
            boolean hasNextInvoice = currentPlansInfo != null
                    && currentPlansInfo.getNextRenewalInfo() != null
                    && currentPlansInfo.getNextRenewalInfo().isAutoPaymentEnabled();

            // The consent control shows whenever plans are loaded and AUTO_RENEWAL_CONSENT is not
            // enabled. Its body text reads the next renewal package price and its total price
            // without null checks, so both must be present in that case.
            boolean autoRenewalOff = (currentPlansInfo != null && !FeatureToggles.isEnabled(FeatureFlag.AUTO_RENEWAL_CONSENT));
            if (autoRenewalOff) {
                // Auto payment on gives the disable button text, off gives the enable text; both
                // bodies carry the next payment date and the formatted total price.
                if (hasNextInvoice) {
                    if (autoRenewControlButton != null) {
                        autoRenewControlButton.setText(itemView.getContext().getString(R.string.s10_7_Home_PlanCard_PplanUpdateConsent_Button_Disable));
                    }
                    if (autoRenewControlBodyLabel != null) {
                        autoRenewControlBodyLabel.setText(itemView.getContext().getString(R.string.s10_7_Home_PlanCard_PplanUpdateConsent_Label_BodyEnabled, FormatUtils.formatDate(currentPlansInfo.getNextPaymentDate()), currentPlansInfo.getNextRenewalPackagePrice().getTotalPrice().getTotalPriceFormatted()));
                    }
                } else {
                    if (autoRenewControlButton != null) {
                        autoRenewControlButton.setText(itemView.getContext().getString(R.string.s10_7_Home_PlanCard_PplanUpdateConsent_Button_Enable));
                    }
                    if (autoRenewControlBodyLabel != null) {
                        autoRenewControlBodyLabel.setText(itemView.getContext().getString(R.string.s10_7_Home_PlanCard_PplanUpdateConsent_Label_BodyDisabled, FormatUtils.formatDate(currentPlansInfo.getNextPaymentDate()), currentPlansInfo.getNextRenewalPackagePrice().getTotalPrice().getTotalPriceFormatted()));
                    }
                }
                if (autoRenewControlLayout != null) {
                    autoRenewControlLayout.setVisibility(View.VISIBLE);
                }
                // While the consent control shows, the renewal label keeps its space but is hidden
                // and the payment label is removed.
                nextRenewalDateLabel.setVisibility(View.INVISIBLE);
                nextPaymentDateLabel.setVisibility(View.GONE);
            } else {
                if (autoRenewControlLayout != null) {
                    autoRenewControlLayout.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(com.dalnevan.uae.R.id.autoRenewControlButton)
        @Optional
        protected void onAutoRenewalButtonClicked() {
            if (listener != null) {
                CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();
                boolean hasNextInvoice = currentPlansInfo != null
                        && currentPlansInfo.getNextRenewalInfo() != null
                        && currentPlansInfo.getNextRenewalInfo().isAutoPaymentEnabled();
                if (hasNextInvoice) {
                    listener.onDisableAutoPayment();
                } else {
                    listener.onEnableAutoPayment();
                }
            }
        }

        @OnClick(com.dalnevan.uae.R.id.btnCancelPlanUpdate)
        @Optional
        protected void onCancelPlanUpdateClicked() {
            if (listener != null) {
                listener.onCancelPlanUpdate();
            }
        }

        @OnClick(com.dalnevan.uae.R.id.btnCancelTermination)
        @Optional
        protected void onCancelTermination() {
            if (listener != null) {
                listener.onCancelScheduledTermination();
            }
        }

        /**
         * Shared by the warning container and its action button. A pending payment makes both
         * clicks do nothing, matching the pending warning that bind shows in that case.
         */
        @OnClick({com.dalnevan.uae.R.id.layoutPaymentFailed, com.dalnevan.uae.R.id.paymentFailedActionLabel})
        protected void onLastPaymentFailedClicked() {
            if (packsData.getCurrentPlansInfo() != null && packsData.getCurrentPlansInfo().getNextRenewalInfo() != null && packsData.getCurrentPlansInfo().getNextRenewalInfo().isLastRenewalPaymentPending()) {
                return;
            }
            if (listener != null) {
                listener.onPaymentRetryClicked();
            }
        }

        /**
         * Same condition as the upgrade button text in bind: a product with commitment above 1 and
         * remaining renewal months calls onUpgradePlan, anything else onUpdatePlan.
         */
        @OnClick(com.dalnevan.uae.R.id.updatePlanButton)
        protected void onUpdatePlanClicked() {
            if (listener != null) {
                Product currentProduct = FeatureToggles.getCurrentProduct();
                CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();
                if (currentProduct != null && currentProduct.getCommitmentDuration() > 1
                        && currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0) {
                    listener.onUpgradePlan();
                } else {
                    listener.onUpdatePlan();
                }
            }
        }

    }

    /**
     * Default plan card; adds a title and a regular packs view to the shared base.
     */
    class ViewHolderPacksWidget extends ViewHolderPacksBaseWidget {

        @BindView(com.dalnevan.uae.R.id.lblPacksTitle)
        protected TextView titleLabel;

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksRegularHomeView packsView;

        public ViewHolderPacksWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(HomeFragment.PlansEntry packsData) {
            super.bind(packsData);

            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            // TOURISTS products get a start-aligned, mixed-case your-plan title; others a centred
            // monthly-plan title.
            if (FeatureToggles.getCurrentProduct() != null && FeatureToggles.getCurrentProduct().getProductCategory() == ProductCategory.TOURISTS) {
                titleLabel.setGravity(Gravity.START);
                titleLabel.setAllCaps(false);
                titleLabel.setText(R.string.label_your_plan);
            } else {
                titleLabel.setGravity(Gravity.CENTER_HORIZONTAL);
                titleLabel.setText(R.string.label_monthly_plan);
            }
            packsView.setOnHomeAdapterInteractionListener(listener);
            // Three states: failed shows the empty packs with the title; no plans yet shows
            // loading and hides the title while keeping its space; otherwise the plans are drawn.
            if (packsData.isFailed()) {
                packsView.setPlansEmpty();
                titleLabel.setVisibility(View.VISIBLE);
            } else if (currentPlansInfo == null) {
                packsView.setPlansLoading();
                titleLabel.setVisibility(View.INVISIBLE);
            } else {
                packsView.setPlans(currentPlansInfo, false);
                titleLabel.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Card for PAYG products. It does not extend the base card, so it has no renewal, payment or
     * auto-renewal sections, only the update button and a termination warning.
     */
    class ViewHolderPacksWidgetForStarter extends RecyclerView.ViewHolder {
        protected HomeFragment.PlansEntry packsData;

        @BindView(com.dalnevan.uae.R.id.lblPacksTitle)
        protected TextView titleLabel;

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksStarterHomeView packsView;

        @BindView(com.dalnevan.uae.R.id.updatePlanButton)
        protected Button updatePlanButton;

        @BindView(com.dalnevan.uae.R.id.layoutTerminationWarning)
        protected View terminationWarningView;

        @BindView(com.dalnevan.uae.R.id.lblTerminationPending)
        protected TextView terminationWarningLabel;

        public ViewHolderPacksWidgetForStarter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HomeFragment.PlansEntry packsData) {
            this.packsData = packsData;
            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            // Reset first; the warning and button change again below only for loaded plans.
            if (terminationWarningView != null) {
                terminationWarningView.setVisibility(View.GONE);
            }
            updatePlanButton.setVisibility(View.VISIBLE);

            packsView.setOnHomeAdapterInteractionListener(listener);
            // Failed and loading states reset or clear the packs; the title is hidden with its
            // space kept while loading.
            if (packsData.isFailed()) {
                packsView.resetPacks();
                titleLabel.setVisibility(View.VISIBLE);
            } else if (currentPlansInfo == null) {
                packsView.clearPacks();
                titleLabel.setVisibility(View.INVISIBLE);
            } else {
                packsView.setPlansInfo(currentPlansInfo);
                titleLabel.setVisibility(View.VISIBLE);
                // The termination warning appears only once plans are loaded.
                if (SessionManager.isTerminationPending() && SessionManager.getTerminationDate() != null) {
                    updatePlanButton.setVisibility(View.GONE);
                    if (terminationWarningView != null && terminationWarningLabel != null) {
                        terminationWarningView.setVisibility(View.VISIBLE);
                        Date terminationDate = SessionManager.getTerminationDate();
                        if (terminationDate != null) {
                            terminationWarningLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Text), FormatUtils.formatDate(terminationDate)));
                        }
                    }
                }
            }
        }

        @OnClick(com.dalnevan.uae.R.id.btnCancelTermination)
        protected void onCancelTermination() {
            if (listener != null) {
                listener.onCancelScheduledTermination();
            }
        }

        /**
         * Always onUpdatePlan; this card has no upgrade path.
         */
        @OnClick(com.dalnevan.uae.R.id.updatePlanButton)
        protected void onUpdatePlanClicked() {
            if (listener != null) {
                listener.onUpdatePlan();
            }
        }
    }

    /**
     * Card for a plan that is already paused. getItemViewType picks this type only when plans info
     * is non-null, so bind reads it without a check.
     */
    class ViewHolderPacksPausedWidget extends RecyclerView.ViewHolder {
        protected HomeFragment.PlansEntry planData;

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksPausedHomeView packsView;

        @BindView(com.dalnevan.uae.R.id.lblPausedNote)
        protected TextView pausedNoteLabel;

        public ViewHolderPacksPausedWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HomeFragment.PlansEntry planData) {
            this.planData = planData;

            CurrentPlansInfo plansInfo = planData.getCurrentPlansInfo();
            packsView.setOnHomeAdapterInteractionListener(listener);
            packsView.bindPlans(plansInfo, false);
            // Without an auto-resume date the open-ended text with only the start date is used;
            // otherwise the bounded text with start and resume dates.
            if (plansInfo.getAutoResumePlanDate() == null) {
                pausedNoteLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_Unbounded), FormatUtils.formatDate(plansInfo.getPlanPauseStartDate())));
            } else {
                pausedNoteLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_Bounded), FormatUtils.formatDate(plansInfo.getPlanPauseStartDate()), FormatUtils.formatDate(plansInfo.getAutoResumePlanDate())));
            }
        }

        /**
         * The resume button reports onReactivatePlan.
         */
        @OnClick(com.dalnevan.uae.R.id.btnCancelPause)
        protected void onResumePlanClick() {
            if (listener != null) {
                listener.onReactivatePlan();
            }
        }

        /**
         * Both the alert and the info button open the pausing-plan deep link directly instead of
         * going through the listener.
         */
        @OnClick({com.dalnevan.uae.R.id.layoutPauseAlert, com.dalnevan.uae.R.id.btnInfoMore})
        protected void onPauseAlertClick() {
            DeepLinkUtil.openDeepLink(itemView.getContext(), "pausing-plan");
        }

    }

    /**
     * Plan card with two tabs: tab 0 shows the current plans and tab 1 the next renewal plans, on
     * two regular packs views bound with false and true.
     */
    class ViewHolderPacksWidgetWithNextRenew extends ViewHolderPacksBaseWidget {

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksRegularHomeView packsView;

        @BindView(com.dalnevan.uae.R.id.nextRenewalPacksView)
        protected UserPacksRegularHomeView nextRenewalPacksView;

        @BindView(com.dalnevan.uae.R.id.tabsLayout)
        protected TabLayout tabsLayout;

        @BindView(com.dalnevan.uae.R.id.lblPromotionBadge)
        protected TextView promotionBadge;

        /**
         * Kept so the next bind can remove it before adding a new one.
         */
        private TabLayout.OnTabSelectedListener tabSelectedListener;

        public ViewHolderPacksWidgetWithNextRenew(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(HomeFragment.PlansEntry packsData) {
            super.bind(packsData);

            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            packsView.setOnHomeAdapterInteractionListener(listener);
            packsView.setPlans(currentPlansInfo, false);
            nextRenewalPacksView.setOnHomeAdapterInteractionListener(listener);
            nextRenewalPacksView.setPlans(currentPlansInfo, true);
            // The holder is recycled, so the previous bind's listener is removed first; otherwise
            // each bind would add another listener and a tab change would run all of them.
            if (tabSelectedListener != null) {
                tabsLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            // The listener reads packsData through the holder rather than the bind argument, so it
            // always uses the latest bound entry.
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int pos = tab.getPosition();
                    if (pos == 0) {
                        packsView.setVisibility(View.VISIBLE);
                        nextRenewalPacksView.setVisibility(View.GONE);
                        // The promotion badge is dimmed to 0.75 on the current tab and full on the
                        // next renewal tab.
                        promotionBadge.setAlpha(0.75f);
                    } else {
                        packsView.setVisibility(View.GONE);
                        nextRenewalPacksView.setVisibility(View.VISIBLE);
                        promotionBadge.setAlpha(1f);
                    }
                    Product currentProduct = FeatureToggles.getCurrentProduct();
                    CurrentPlansInfo currentPlansInfo = ViewHolderPacksWidgetWithNextRenew.this.packsData.getCurrentPlansInfo();
                    // Tab 0 shows renews-and-upgrades when months remain and the next plan
                    // differs, otherwise renews for commitments above 1 or
                    // renews-with-auto-payment for others; tab 1 shows the starts text. Example:
                    // commitment 12, 3 months remaining, next plan different: tab 0 gives
                    // label_renews_and_upgrades and tab 1 label_starts.
                    if (currentPlansInfo != null && currentPlansInfo.getNextRenewalDate() != null) {
                        if (currentProduct != null && currentProduct.getCommitmentDuration() > 1 && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0) {
                            nextRenewalDateLabel.setText(itemView.getContext().getString(pos == 0 ? (currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0 && !currentPlansInfo.isNextRenewalPlanSameAsCurrent() ? R.string.label_renews_and_upgrades : R.string.label_renews) : R.string.label_starts, FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())));
                        } else {
                            nextRenewalDateLabel.setText(itemView.getContext().getString(pos == 0 ? (currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0 && !currentPlansInfo.isNextRenewalPlanSameAsCurrent() ? R.string.label_renews_and_upgrades : R.string.label_renews_auto_payment) : R.string.label_starts, FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())));
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabsLayout.addOnTabSelectedListener(tabSelectedListener);

            // The badge shows only when the next renewal carries rewards, and the second tab's
            // content description follows it; getTabAt(1) requires the layout to define at least
            // two tabs.
            promotionBadge.setVisibility(currentPlansInfo != null && currentPlansInfo.hasRewardsForNextRenewal() ? View.VISIBLE : View.GONE);
            if (promotionBadge.getVisibility() == View.VISIBLE) {
                tabsLayout.getTabAt(1).setContentDescription(R.string.cd_next_month_with_promotion);
            } else {
                tabsLayout.getTabAt(1).setContentDescription(R.string.cd_next_month);
            }
        }
    }

    /**
     * Plan card while a pause is pending: tab 0 shows the current plans, tab 1 the paused next
     * period with a pause alert. getItemViewType picks it only with non-null plans info, so
     * currentPlansInfo is used without a check.
     */
    class ViewHolderPacksWidgetWithNextRenewPaused extends ViewHolderPacksBaseWidget {

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksRegularHomeView packsView;

        @BindView(com.dalnevan.uae.R.id.nextRenewalPacksView)
        protected UserPacksPausedHomeView nextRenewalPacksView;

        @BindView(com.dalnevan.uae.R.id.tabsLayout)
        protected TabLayout tabsLayout;

        @BindView(com.dalnevan.uae.R.id.lblPausedNote)
        protected TextView pauseNoteLabel;

        @BindView(com.dalnevan.uae.R.id.lblPauseStatus)
        protected TextView pauseIndicatorLabel;

        @BindView(com.dalnevan.uae.R.id.layoutPauseAlert)
        protected View pauseAlertCard;

        @BindView(com.dalnevan.uae.R.id.layoutBody)
        protected View bodyLayout;

        /**
         * Kept so the next bind can remove it before adding a new one.
         */
        private TabLayout.OnTabSelectedListener tabSelectedListener;

        public ViewHolderPacksWidgetWithNextRenewPaused(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(HomeFragment.PlansEntry packsData) {
            super.bind(packsData);
            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            packsView.setOnHomeAdapterInteractionListener(listener);
            packsView.setPlans(currentPlansInfo, false);
            nextRenewalPacksView.setOnHomeAdapterInteractionListener(listener);
            nextRenewalPacksView.bindPlans(currentPlansInfo, true);
            // Same bounded or open-ended choice as the paused card, using the pending-pause texts.
            if (currentPlansInfo.getAutoResumePlanDate() == null) {
                pauseNoteLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_UnboundedPending), FormatUtils.formatDate(currentPlansInfo.getPlanPauseStartDate())));
            } else {
                pauseNoteLabel.setText(TextViewUtils.formatText(itemView.getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_BoundedPending), FormatUtils.formatDate(currentPlansInfo.getPlanPauseStartDate()), FormatUtils.formatDate(currentPlansInfo.getAutoResumePlanDate())));
            }
            // The previous bind's listener is removed for the same recycling reason as in the
            // non-paused tab card.
            if (tabSelectedListener != null) {
                tabsLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int pos = tab.getPosition();
                    if (pos == 0) {
                        packsView.setVisibility(View.VISIBLE);
                        nextRenewalPacksView.setVisibility(View.GONE);
                        pauseAlertCard.setVisibility(View.GONE);
                        pauseIndicatorLabel.setAlpha(0.75f);
                    } else {
                        packsView.setVisibility(View.GONE);
                        nextRenewalPacksView.setVisibility(View.VISIBLE);
                        pauseAlertCard.setVisibility(View.VISIBLE);
                        pauseIndicatorLabel.setAlpha(1);
                    }
                    // On the next period tab the renewal date is hidden while the pause is
                    // pending; on the current tab it is made visible, replacing the GONE the base
                    // bind set for a pending pause.
                    nextRenewalDateLabel.setVisibility(pos == 1 && SessionManager.isPausePending() ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            tabsLayout.addOnTabSelectedListener(tabSelectedListener);
        }

        /**
         * This card's cancel button reports onCancelPlanPause, unlike the onReactivatePlan of the
         * already-paused card.
         */
        @OnClick(com.dalnevan.uae.R.id.btnCancelPauseNextRenewal)
        protected void onResumePlanClick() {
            if (listener != null) {
                listener.onCancelPlanPause();
            }
        }

        @OnClick({com.dalnevan.uae.R.id.layoutPauseAlert, com.dalnevan.uae.R.id.btnInfoMore})
        protected void onPauseAlertClick() {
            DeepLinkUtil.openDeepLink(itemView.getContext(), "pausing-plan");
        }
    }

    /**
     * Plan card for numbers where NumberUtils.isVip() holds; adds a vanity-level title, a colour
     * indicator and a VIP packs view on top of the base card.
     */
    class ViewHolderPacksWidgetVIP extends ViewHolderPacksBaseWidget {
        @BindView(com.dalnevan.uae.R.id.lblPackTitle)
        protected TextView titleLabel;

        @BindView(com.dalnevan.uae.R.id.viewVIPIndicator)
        protected View indicatorView;

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksVVIPHomeView packsView;

        public ViewHolderPacksWidgetVIP(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(HomeFragment.PlansEntry packsData) {
            super.bind(packsData);

            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            // Repeats the base card's hiding for this flag; when the flag is off, the base result
            // stands.
            if (FeatureToggles.isEnabled(FeatureFlag.CHANGE_PLAN)) {
                updatePlanButton.setVisibility(View.GONE);
            }

            NumberDetails currentNumber = NumberUtils.getCurrentNumber().getNumberDetails();

            // The vanity level supplies the title text and the colour used for both the indicator
            // and the title.
            if (currentNumber != null) {
                indicatorView.setBackgroundResource(currentNumber.getVanityLevel().getColorResId());
                titleLabel.setText(currentNumber.getVanityLevel().getName());
                titleLabel.setTextColor(ContextCompat.getColor(itemView.getContext(),currentNumber.getVanityLevel().getColorResId()));
            }
            packsView.setOnHomeAdapterInteractionListener(listener);
            // Failed resets the packs, missing plans clear them, and loaded plans are drawn.
            if (packsData.isFailed()) {
                packsView.resetPacks();
            } else if (currentPlansInfo == null) {
                packsView.clearPacks();
            } else {
                packsView.setPlansInfo(currentPlansInfo, false);
            }

            // Set after super.bind, so it always replaces whichever failure text the base chose.
            paymentFailedLabel.setText(R.string.label_error_payment_failed_vvip);
        }
    }

    /**
     * Card for an account whose id status is DEACTIVATION. It does not extend the base card and
     * has only plans, an alert and a button that reports onUpdateMyIdClicked.
     */
    class ViewHolderPacksWidgetRestricted extends RecyclerView.ViewHolder {

        @BindView(com.dalnevan.uae.R.id.layoutAlert)
        protected View alertLayout;

        @BindView(com.dalnevan.uae.R.id.packsView)
        protected UserPacksRestrictedHomeView packsView;

        @BindView(com.dalnevan.uae.R.id.lblPacksTitle)
        protected TextView titleLabel;

        public ViewHolderPacksWidgetRestricted(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HomeFragment.PlansEntry packsData) {
            CurrentPlansInfo currentPlansInfo = packsData.getCurrentPlansInfo();

            packsView.setOnHomeAdapterInteractionListener(listener);
            // The alert appears only with loaded plans; failed and loading states hide it, and
            // loading also hides the title while keeping its space.
            if (packsData.isFailed()) {
                packsView.resetPlans();
                alertLayout.setVisibility(View.GONE);
                titleLabel.setVisibility(View.VISIBLE);
            } else if (currentPlansInfo == null) {
                packsView.hidePlans();
                alertLayout.setVisibility(View.GONE);
                titleLabel.setVisibility(View.INVISIBLE);
            } else {
                packsView.bindPlans(currentPlansInfo);
                alertLayout.setVisibility(View.VISIBLE);
                titleLabel.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(com.dalnevan.uae.R.id.btnUpdateMyId)
        protected void onResumePlanClick() {
            if (listener != null) {
                listener.onUpdateMyIdClicked();
            }
        }
    }

    /**
     * Hands the entry's add-on and the listener to a custom view that draws the widget and handles
     * its clicks.
     */
    class ViewHolderNetflixWidget extends RecyclerView.ViewHolder {
        @BindView(com.dalnevan.uae.R.id.netflixView)
        protected NetflixView netflixView;

        public ViewHolderNetflixWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(HomeFragment.NetflixEntry entry) {
            netflixView.setOnHomeAdapterInteractionListener(listener);
            netflixView.bind(entry.getAddOn());
        }
    }

    /**
     * Hands the add-on collection and the listener to a custom view that draws the widget and
     * handles its clicks.
     */
    class ViewHolderVoipWidget extends RecyclerView.ViewHolder {

        @BindView(com.dalnevan.uae.R.id.voipView)
        protected VoipView voipView;

        public ViewHolderVoipWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(HomeFragment.VoipEntry entry) {
            voipView.setOnHomeAdapterInteractionListener(listener);
            voipView.bindCollection(entry.getAddOnCollection());
        }
    }

    /**
     * Lists subscriptions as child views added in code inside rootView, with an empty-state view
     * for failed loads.
     */
    class ViewHolderAppleWatchWidget extends RecyclerView.ViewHolder {

        @BindView(com.dalnevan.uae.R.id.rootView)
        protected LinearLayout rootView;

        @BindView(com.dalnevan.uae.R.id.noWatchView)
        protected View noWatchView;

        @BindView(com.dalnevan.uae.R.id.btnDismiss)
        protected View dismissButton;

        public ViewHolderAppleWatchWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(HomeFragment.AppleWatchEntry entry) {
            // Children are cleared first because the holder is recycled and every bind adds new
            // child views.
            rootView.removeAllViews();
            // A failed entry shows the empty-state view instead of the list. In both states the
            // dismiss button turns INVISIBLE, keeping its space, once the entry is dismissed.
            if (entry.isFailed()) {
                noWatchView.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(entry.isDismissed() ? View.INVISIBLE : View.VISIBLE);
                rootView.setVisibility(View.GONE);
            } else {
                noWatchView.setVisibility(View.GONE);
                rootView.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(entry.isDismissed() ? View.INVISIBLE : View.VISIBLE);
                // Only ACTIVE and FAILED subscriptions get a view, but each is given its index in,
                // and the size of, the full list, skipped ones included. Example: statuses ACTIVE,
                // other, FAILED give two views with indexes 0 and 2 of 3.
                for (AddOn watch : entry.getSubscriptions()) {
                    if (watch.getStatus() == AddOnStatus.ACTIVE || watch.getStatus() == AddOnStatus.FAILED) {
                        UserAppleWatchHomeView userAppleWatchHomeView = new UserAppleWatchHomeView(rootView.getContext());
                        userAppleWatchHomeView.bind(watch, entry.getSubscriptions().indexOf(watch), entry.getSubscriptions().size());
                        userAppleWatchHomeView.setOnHomeAdapterInteractionListener(listener);
                        rootView.addView(userAppleWatchHomeView);
                    }
                }
            }
        }

        @OnClick(com.dalnevan.uae.R.id.btnDismiss)
        protected void onDismissClicked() {
            if (listener != null) {
                listener.onDismissAppleWatchClicked();
            }
        }

        /**
         * The empty-state description acts as a link reported through the listener's how-to
         * callback.
         */
        @OnClick(com.dalnevan.uae.R.id.viewNoWatchDesc)
        protected void onHowToDoItClicked() {
            if (listener != null) {
                listener.onHowToDoItAppleWatchClicked();
            }
        }
    }

    /**
     * Card built from view binding; it shows remote marketing content only after its featured
     * image loads and logs analytics on dismiss and action clicks.
     */
    class ViewHolderMarketingCardWidget extends RecyclerView.ViewHolder {

        private final ViewMarketingCardBinding binding;


        public ViewHolderMarketingCardWidget(ViewMarketingCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
        /**
         * Notifies the listener and then logs the dismissal; with no listener neither happens.
         */
        void onDismiss(MarketingCard card){
            if (listener != null) {
                listener.onDismissMarketingCard();
                trackMarketingEvent(card,true);
            }
        }
        /**
         * Notifies the listener and then logs the click; with no listener neither happens.
         */
        void onActionClicked(MarketingCard card){
            if (listener != null) {
                listener.onMarketingCardActionClick();
                trackMarketingEvent(card,false);
            }
        }

        /**
         * Reads the per-user, per-card dismissal preference, here defaulting to true, and logs
         * position top when it is true and bottom otherwise. The label is the action button text
         * for clicks and closed for dismissals.
         */
        private void trackMarketingEvent(MarketingCard card, boolean isDismissed) {
            boolean isDismissedPreviously = IntPreferences.getBoolean(itemView.getContext(), itemView.getContext().getString(R.string.settings_user_dismissed_marketing_card)
                    + SessionManager.getUser().getUserId() + card.getId(), true);
            AnalyticsTracker.logEvent2("marketing_card", new AnalyticsParam("promo_name", "Summer Sale"),
                    new AnalyticsParam("position", isDismissedPreviously ? "top" : "bottom"),
                    new AnalyticsParam("action",isDismissed?"closed":"clicked"),
                    new AnalyticsParam("label", !isDismissed ? binding.btnAction.getText().toString() : "closed"),
                    new AnalyticsParam("item_title", card.getTitle()),
                    new AnalyticsParam("item_text",card.getBody())
            );
        }

        void bind(HomeFragment.MarketingCardEntry entry) {
            // Without a card the views are left exactly as the previous bind set them.
            if (entry.getMarketingCard()==null) return;
            MarketingCard card = entry.getMarketingCard();
            // Hidden until the featured image loads: the success callback shows the card and an
            // error hides it, while an empty image string means no load starts and the card stays
            // hidden.
            binding.getRoot().setVisibility(View.GONE);
            // Key is the settings string plus the user id plus the card id, so dismissal is
            // remembered per user and per card; false when never stored.
            boolean isDismissed = IntPreferences.getBoolean(itemView.getContext(), itemView.getContext().getString(R.string.settings_user_dismissed_marketing_card)
                    + SessionManager.getUser().getUserId() + card.getId(),false);

            if (!card.getFeaturedImage().isEmpty()) {
                // The Picasso chain loads the image into imgMarketingPlanFamily and reports
                // through ImageLoadCallback.
                Picasso.h().k(card.getFeaturedImage()).k().h(binding.imgMarketingPlanFamily, new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        binding.getRoot().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.getRoot().setVisibility(View.GONE);
                    }
                });
            }

            // The binding root was inflated without a parent, so its params are set here: full
            // width, wrapped height and 8 dp start and end margins converted to pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = (int) DimensionUtils.dpToPx(8, binding.getRoot().getContext());
            layoutParams.setMarginEnd(margin);
            layoutParams.setMarginStart(margin);
            binding.getRoot().setLayoutParams(layoutParams);

            // Color.parseColor throws IllegalArgumentException on an unparseable code, so the
            // card's colour fields must hold valid colour strings.
            binding.footer.setBackgroundColor(Color.parseColor(card.getBackgroundColorHexCode()));
            binding.labelTitle.setText(card.getTitle());
            binding.labelTitle.setTextColor(Color.parseColor(card.getFontColorHexCode()));
            binding.labelBody.setText(card.getBody());
            binding.labelBody.setTextColor(Color.parseColor(card.getFontColorHexCode()));
            // The dismiss button shows only while the card has not been dismissed before.
            binding.btnDismiss.setVisibility(!isDismissed? View.VISIBLE:View.GONE);
            // The lambdas capture this bind's card, so clicks report and log the card currently
            // shown.
            binding.btnDismiss.setOnClickListener(v -> onDismiss(card));
            binding.btnAction.setText(card.getCtaCopy());
            binding.btnAction.setOnClickListener(v -> onActionClicked(card));
            binding.btnAction.setAnalyticsId(card.getFirebaseId());

        }

    }

    /**
     * Card with a points gauge and texts for the loyalty profile; shimmer placeholders stand in
     * while data loads.
     */
    class ViewHolderLoyaltyCardWidget extends RecyclerView.ViewHolder {
        @BindView(com.dalnevan.uae.R.id.loadingView)
        protected ShimmerLayout loadingView;
        @BindView(com.dalnevan.uae.R.id.loadingViewGauge)
        protected ShimmerLayout loadingViewGauge;
        @BindView(com.dalnevan.uae.R.id.lblTitle)
        protected TextView title;
        @BindView(com.dalnevan.uae.R.id.lblDesc)
        protected TextView descLabel;
        @BindView(com.dalnevan.uae.R.id.pointsGauge)
        protected LoyaltyPointsGauge pointGauge;
        @BindView(com.dalnevan.uae.R.id.imgLock)
        protected ImageView lockImage;
        @BindView(com.dalnevan.uae.R.id.imgArrowOpen)
        protected ImageView openArrowImage;
        @BindView(com.dalnevan.uae.R.id.labelsLayout)
        protected View labelsLayout;

        public ViewHolderLoyaltyCardWidget(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Notifies the listener, then logs analytics with the title and description currently on
         * screen.
         */
        @OnClick(com.dalnevan.uae.R.id.rootView)
        public void onRootViewClick() {
            if (listener != null) {
                listener.onLoyaltyWidgetClick();
                AnalyticsTracker.logEvent2("loyalty_card", new AnalyticsParam("promo_name", "Loyalty Card"),
                        new AnalyticsParam("action", "clicked"),
                        new AnalyticsParam("item_title", title.getText().toString()),
                        new AnalyticsParam("item_text", descLabel.getText().toString())
                );
            }
        }
        /**
         * Shows both shimmer placeholders; hideLoading below is its counterpart and hides them.
         */
        private void showLoading() {
            loadingView.n();
            loadingView.setVisibility(View.VISIBLE);
            loadingViewGauge.setVisibility(View.VISIBLE);
            loadingViewGauge.n();
        }
        private void hideLoading() {
            loadingView.o();
            loadingView.setVisibility(View.GONE);
            loadingViewGauge.setVisibility(View.GONE);
            loadingViewGauge.o();
        }

        /**
         * Three states: isExpanded on the entry shows loading; a missing profile or tiers, or a
         * profile locked for an UNKNOWN reason, shows the error texts; anything else draws the
         * gauge and texts.
         */
        public void bind(HomeFragment.LoyaltyCardEntry entry) {
            LoyaltyProfile loyaltyProfile = entry.getLoyaltyProfile2();
            LoyaltyTiers loyaltyTiers = entry.getLoyaltyTiers2();
            if (entry.isExpanded()) {
                // The gauge gets -2 with an empty total text while loading and -1 in the error
                // state; these values go to the gauge as they stand.
                pointGauge.setCurrentPoint(-2);
                pointGauge.setTotalPointText("");
                showLoading();
            }else if (entry.getLoyaltyProfile2() == null || entry.getLoyaltyTiers2() == null || (loyaltyProfile.getData().getLocked() && loyaltyProfile.getData().getLockedStateReason() == LoyaltyProfile.Data.LockStateReason.UNKNOWN)) {
                hideLoading();
                title.setText(R.string.s10_8_11_Home_LoyaltyCard_Error_Label_Title);
                descLabel.setText(R.string.s10_8_11_Home_LoyaltyCard_Error_Label_Desc);
                lockImage.setVisibility(View.GONE);
                openArrowImage.setVisibility(View.GONE);
                pointGauge.setCurrentPoint(-1);

            } else {
                // Visibility and layout params are reset in case an earlier bind changed them.
                itemView.setVisibility(View.VISIBLE);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                hideLoading();
                loadingViewGauge.setVisibility(View.GONE);
                loadingViewGauge.o();
                labelsLayout.setVisibility(View.VISIBLE);

                LoyaltyProfile.Data profileData = loyaltyProfile.getData();
                // The tier is looked up by the profile's current tier id and used without a null
                // check, so that id must exist among the tiers.
                LoyaltyTiers.Tier currentTier = loyaltyTiers.currentTier(profileData.getCurrentTierId());
                pointGauge.setProfile(loyaltyProfile);
                pointGauge.setTiers(loyaltyTiers);
                pointGauge.setTotalPointText(itemView.getContext().getString(R.string.label_points));
                // Progress inside the tier is 1 at the highest tier, otherwise (points - min) /
                // (max - min), with 1f forcing float division. Example: min 1000, max 3000 and
                // 1500 points give 500 / 2000 = 0.25.
                pointGauge.setTierProgress(
                        currentTier.getOrder(),
                        currentTier.isHighestTier() ? 1 :
                                (1f * (loyaltyProfile.getData().getCurrentPoints() - currentTier.getMinPoints())) / (currentTier.getMaxPoints() - currentTier.getMinPoints()),
                        currentTier.isHighestTier(),
                        loyaltyProfile.getData().getCurrentPoints()
                );
                String maxCashbackAmount = FormatUtils.formatAmount(profileData.getEstimatedCashback());
                // Eligible and unlocked: a full-opacity gauge, a title with the tier's cashback
                // percentage (0 when the gauge has no tier) and a description with the cashback
                // estimate and renewal date.
                if (profileData.getEligible() && !profileData.getLocked()) {
                    pointGauge.setAlpha(1);
                    title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Active_Label_Title, pointGauge.getCurrentTier() != null ? pointGauge.getCurrentTier().getCashbackPercentage() : 0));
                    String renewalDate = "";
                    // The description shows only when there is a current subscription with a next
                    // payment date; otherwise it is INVISIBLE and its text carries an empty date.
                    if (AddOnDateProvider.getCurrentSubscription() != null && AddOnDateProvider.getCurrentSubscription().getNextPaymentDate() !=null){
                        renewalDate= FormatUtils.formatDate(AddOnDateProvider.getCurrentSubscription().getNextRenewalDate());
                        descLabel.setVisibility(View.VISIBLE);
                    }else{
                        descLabel.setVisibility(View.INVISIBLE);
                    }
                    descLabel.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Active_Label_Desc, maxCashbackAmount, renewalDate));
                    lockImage.setVisibility(View.GONE);
                } else {
                    // Locked or ineligible: a half-opacity gauge, no description, and a title
                    // chosen by the lock reason.
                    pointGauge.setAlpha(0.5f);
                    descLabel.setVisibility(View.GONE);
                    // An ineligible profile gets the NOT_ELIGIBLE reason written into the profile
                    // data itself, so the switch below takes that case and later readers of the
                    // same object see it too.
                    if (!loyaltyProfile.getData().getEligible()) {
                        profileData.lockedStateReason = LoyaltyProfile.Data.LockStateReason.NOT_ELIGIBLE;
                        lockImage.setVisibility(View.VISIBLE);
                    }
                    // PAYG, PAUSED, SUSPENDED and NOT_ELIGIBLE reset the gauge to 0, and
                    // GRACE_PERIOD keeps the points and names the cashback amount. PAYG's title
                    // depends on the home-screen loyalty config flag, and PAUSED also shows the
                    // lock.
                    switch (profileData.getLockedStateReason()) {
                        case PAYG:
                            pointGauge.setCurrentPoint(0);
                            if (ConfigManager.getInstance().getConfig().isLoyaltyEnableInHomeScreen()) {
                                title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_PAYG_Label_Monthly));
                            } else {
                                title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_PAYG_Lable_Title));
                            }
                            break;
                        case PAUSED:
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_Paused_Lable_Title));
                            lockImage.setVisibility(View.VISIBLE);
                            break;
                        case SUSPENDED:
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_Suspended_Lable_Title));
                            break;
                        case GRACE_PERIOD:
                            title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_GracePeriod_Lable_Title, maxCashbackAmount));
                            break;
                        case NOT_ELIGIBLE:
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_NotEligible_Lable_Title));
                            break;
                        default:
                            title.setText(itemView.getContext().getString(R.string.s10_8_11_Home_LoyaltyCard_Lock_NotEligible_Lable_Title));
                            break;

                    }

                }
            }
        }
    }

    /**
     * Hands the entry's add-on, plan info and the listener to the widget view, which handles its
     * own clicks.
     */
    class ViewHolderAnghamiCardWidget extends RecyclerView.ViewHolder {
        @BindView(com.dalnevan.uae.R.id.anghamiHomeWidgetView)
        protected AnghamiHomeWidgetView anghamiHomeWidgetView;

        public ViewHolderAnghamiCardWidget(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(HomeFragment.AnghamiEntry entry) {
            anghamiHomeWidgetView.setOnHomeAdapterInteractionListener(listener);
            anghamiHomeWidgetView.bind(entry.getAddOn(), entry.getCurrentPlansInfo());
            anghamiHomeWidgetView.setAddonId(entry.getMaxSubscriptions());
        }
    }

    /**
     * Card whose whole root reports onQuickTipsClick; its dismiss button is removed (GONE) once
     * the entry is dismissed.
     */
    class ViewHolderQuickTips extends RecyclerView.ViewHolder {
        @BindView(com.dalnevan.uae.R.id.dismissButton)
        protected View dismissButton;

        public ViewHolderQuickTips(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(com.dalnevan.uae.R.id.dismissButton)
        protected void onDismissClicked() {
            if (listener != null) {
                listener.onDismissQuickTips();
            }
        }

        @OnClick(com.dalnevan.uae.R.id.rootView)
        protected void onRootViewClick() {
            if (listener != null) {
                listener.onQuickTipsClick();
            }
        }


        void bind(HomeFragment.QuickTipsEntry entry) {
            dismissButton.setVisibility(entry.isDismissed() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Summary card for add-on subscriptions; the action button's click is wired once in the
     * constructor because it does not depend on bound data.
     */
    class ViewHolderAddonsWidget extends RecyclerView.ViewHolder {
        private ViewHomeAddonBinding binding;

        public ViewHolderAddonsWidget(@NonNull ViewHomeAddonBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
            binding.actionButton.setOnClickListener(this::onExploreClick);
        }

        void bind(HomeFragment.AddonsEntry entry) {
            Context context = binding.rootLayout.getContext();
            // With available add-ons, any failed subscription switches the card to the failure
            // layout; otherwise it uses the all-active layout.
            if (entry.getAddonsSummary2().getHasAvailableAddons()) {
                if (entry.getAddonsSummary2().getFailedSubscriptionCount() > 0) {
                    // The subtitle gets the success and total counts, for example 2 and 3 when one
                    // of three failed, and it is hidden when either count is 0.
                    binding.subtitleLabel.setText(context.getString(R.string.s10_8_15_Home_AddonCard_Label_Subtitle,
                            entry.getAddonsSummary2().getSuccessSubscriptionCount(),
                            entry.getAddonsSummary2().getSubscriptionCount()));

                    binding.layoutPaymentFailedAlert.setVisibility(View.VISIBLE);
                    binding.btnPaymentFailedRetry.setOnClickListener(this::onManageClick);
                    // INVISIBLE keeps the action button's space while the retry button in the
                    // alert takes over; that button also reports onAddonsClick.
                    binding.actionButton.setVisibility(View.INVISIBLE);
                    if (entry.getAddonsSummary2().getSubscriptionCount() == 0 ||
                            entry.getAddonsSummary2().getSuccessSubscriptionCount() == 0) {
                        binding.subtitleLabel.setVisibility(View.GONE);
                    } else {
                        binding.subtitleLabel.setVisibility(View.VISIBLE);
                    }
                    // The description's end constraint is rebuilt on every bind because a recycled
                    // holder may come from the other layout: it ends at the alert's end here and
                    // at the action button's start in the all-active case.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.constraintLayout);
                    constraintSet.connect(binding.descLabel.getId(), ConstraintSet.END,
                            binding.layoutPaymentFailedAlert.getId(), ConstraintSet.END);
                    constraintSet.applyTo(binding.constraintLayout);
                } else {
                    binding.subtitleLabel.setText(context.getString(R.string.s10_8_15_Home_AddonCard_AllActive_Label_Subtitle,
                            entry.getAddonsSummary2().getSubscriptionCount()));
                    binding.subtitleLabel.setVisibility(View.VISIBLE);

                    binding.layoutPaymentFailedAlert.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.constraintLayout);
                    constraintSet.connect(binding.descLabel.getId(), ConstraintSet.END,
                            binding.actionButton.getId(), ConstraintSet.START);
                    constraintSet.applyTo(binding.constraintLayout);
                }
                // Explore when no subscription succeeded and Manage otherwise; with failures
                // present this text sits on an INVISIBLE button.
                binding.actionButton.setText(context.getString(entry.getAddonsSummary2().getSuccessSubscriptionCount() == 0 ?
                        R.string.s10_8_15_Home_AddonCard_Button_Explore :
                        R.string.s10_8_15_Home_AddonCard_Button_Manage));

            } else {
                // With no add-ons available only these two views are set: the subtitle is hidden
                // with its space kept and the button says Explore.
                binding.subtitleLabel.setVisibility(View.INVISIBLE);
                binding.actionButton.setText(context.getString(R.string.s10_8_15_Home_AddonCard_Button_Explore));
            }

        }

        /**
         * Explore and manage clicks both report onAddonsClick.
         */
        private void onExploreClick(View view) {
            listener.onAddonsClick();
        }
        private void onManageClick(View view) {
            listener.onAddonsClick();
        }


    }
    /**
     * The view is created in code, so the constructor gives it RecyclerView layout params itself:
     * full width and wrapped height.
     */
    class ViewHolderPlanUpdateWidget extends RecyclerView.ViewHolder {

        protected HomeFragment.BroadbandPlansEntry planUpdateData;

        PlanUpdateView planUpdateView;

        public ViewHolderPlanUpdateWidget(PlanUpdateView planUpdateView) {
            super(planUpdateView);
            this.planUpdateView = planUpdateView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(HomeFragment.BroadbandPlansEntry planUpdateData) {
            this.planUpdateData = planUpdateData;
            planUpdateView.setOnHomeAdapterInteractionListener(listener);

            // The cancel option shows only when the config allows it, plans are loaded and the
            // next plan differs, the same rule the base plan card uses.
            boolean showCancelPlanUpdateOption = ConfigManager.getInstance().getConfig().shouldShowCancelPlanUpdateOption() &&
                    planUpdateData.getCurrentPlansInfo() != null &&
                    !planUpdateData.getCurrentPlansInfo().isNextRenewalPlanSameAsCurrent();


            planUpdateView.bindPlanUpdate(planUpdateData.getCurrentPlansInfo(), planUpdateData.isFailed(), showCancelPlanUpdateOption);
        }
    }
    /**
     * Header view created in code with its own full-width params; bind passes the details and the
     * failure flag.
     */
    class ViewHolderHeaderWidget extends RecyclerView.ViewHolder {

        protected HomeFragment.MobileBroadbandEntry headerData;

        HeaderView headerView;

        public ViewHolderHeaderWidget(HeaderView headerView) {
            super(headerView);
            this.headerView = headerView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(HomeFragment.MobileBroadbandEntry headerData) {
            this.headerData = headerData;
            headerView.bindHeader(headerData.getMobileBroadbandDetails2(), headerData.isFailed());
        }
    }
    /**
     * Section view created in code with its own full-width params; bind passes the details and the
     * failure flag.
     */
    class ViewHolderSectionWidget extends RecyclerView.ViewHolder {

        protected HomeFragment.BroadbandDetailsEntry sectionData;

        SectionView sectionView;

        public ViewHolderSectionWidget(SectionView sectionView) {
            super(sectionView);
            this.sectionView = sectionView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(HomeFragment.BroadbandDetailsEntry sectionData) {
            this.sectionData = sectionData;

            sectionView.bindSection(sectionData.getMobileBroadbandDetails3(), sectionData.isFailed());
        }
    }

    /**
     * Wires the three group actions to the view and passes the counts, limits, owner status,
     * scheduled termination and failure flag to it.
     */
    class GroupsViewHolder extends RecyclerView.ViewHolder {

        GroupsView groupsView;

        protected HomeFragment.GroupsWidgetEntry groupData;

        public GroupsViewHolder(GroupsView groupsView) {
            super(groupsView);
            this.groupsView = groupsView;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(HomeFragment.GroupsWidgetEntry groupsWidgetEntry) {
            this.groupData = groupsWidgetEntry;
            // Callbacks are set on every bind and route to the adapter's listener through
            // HomeAdapter.this.
            groupsView.setOnGetGroup(this::onGetGroupClicked);
            groupsView.setOnManageGroups(this::onManageGroupsClicked);
            groupsView.setOnManageOwnerGroup(this::onManageOwnerGroupClicked);
            groupsView.bindGroups(groupsWidgetEntry.isFree(), groupsWidgetEntry.getOwnerStatusReason(),
                    groupsWidgetEntry.hasScheduledTermination(), groupsWidgetEntry.getOwnerGroupCount(),
                    groupsWidgetEntry.getOwnerGroupLimit(), groupsWidgetEntry.getMemberGroupCount(),
                    groupsWidgetEntry.getMemberGroupLimit(),groupsWidgetEntry.isFailed());
        }

        /**
         * Returns Unit.INSTANCE because the GroupsView setters take functions returning Unit; the
         * other two handlers follow the same pattern.
         */
        private Unit onGetGroupClicked() {
            if (HomeAdapter.this.listener != null) {
                HomeAdapter.this.listener.onGetGroup();
            }
            return Unit.INSTANCE;
        }

        private Unit onManageGroupsClicked() {
            if (HomeAdapter.this.listener != null) {
                HomeAdapter.this.listener.onManageGroups();
            }
            return Unit.INSTANCE;
        }

        private Unit onManageOwnerGroupClicked() {
            if (HomeAdapter.this.listener != null) {
                HomeAdapter.this.listener.onManageOwnerGroup();
            }
            return Unit.INSTANCE;
        }
    }
}
