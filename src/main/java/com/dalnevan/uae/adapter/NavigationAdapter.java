/*
 * Drives the navigation sidebar list. The constructor filters every NavigationItem by audience,
 * login state, whether the profile has a photo and several feature switches, and that set of rows
 * stays until removeItem drops one. getItemViewType maps each item to a row kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the
 * position and item to the holder. Each holder then reads shared adapter state (profile, loyalty
 * data, inbox count) while drawing. The setters store new state and redraw, except setInboxCount,
 * which needs a following refresh. Taps on ordinary rows go to the listener and then mark the item
 * as selected.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.AccountStatus2;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.FeatureFlags;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.AccountStatusHolder;
import com.dalnevan.uae.view.gauge.LoyaltyPointsGauge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ui.UiEvent;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor's switch adds items for ALL, LOGGED_IN, the two picture cases and NOT_LOGIN.
     * NONE has no case, so an item with audience NONE never becomes a row.
     */
    public enum Audience {
        NONE,
        ALL,
        NOT_LOGIN,
        LOGGED_IN,
        LOGGED_IN_WITH_NO_PICTURE,
        LOGGED_IN_WITH_PICTURE
    }

    /**
     * Declaration order is the sidebar order, because the constructor walks values() in order.
     * Items built with the audience-only constructor (spacer, brand, profile image, loyalty,
     * marketing card) get zero icon and title resources, and none of their holders reads those
     * fields.
     */
    public enum NavigationItem {
        STATUS_SPACER(Audience.ALL),
        BRAND(Audience.LOGGED_IN_WITH_NO_PICTURE),
        PROFILE_IMAGE(Audience.LOGGED_IN_WITH_PICTURE),
        LOYALTY(Audience.LOGGED_IN),
        SIDEBAR_MARKETING_CARD(Audience.ALL),
        Add_SIM(Audience.LOGGED_IN, R.drawable.ic_sidebar_add_sim, R.string.s5_2_Sidebar_Nav_Label_AddSim),
        HOME_INTERNET(Audience.LOGGED_IN, R.drawable.ic_sidebar_home_internet, R.string.s5_2_Sidebar_Nav_Label_HomeInternet),
        SUBSCRIPTIONS(Audience.LOGGED_IN, R.drawable.ic_sidebar_subscriptions, R.string.s5_2_Sidebar_Nav_Label_Subscriptions),
        /**
         * This visible flag is computed from the business config once, when the enum class is
         * first loaded. The adapter constructor never overwrites it for INBOX, so a later config
         * change does not affect it.
         */
        INBOX(Audience.LOGGED_IN, R.drawable.ic_sidebar_inbox, R.string.s5_2_Sidebar_Nav_Label_Inbox, BusinessConfigManager.getInstance().getConfig().isShowInbox()),
        /**
         * The two-argument constructor makes the item visible to everyone, with Audience.ALL.
         */
        SUPPORT_PAGE(R.drawable.ic_sidebar_support, R.string.s5_2_Sidebar_Nav_Label_Help),
        SHARE_OR_REQUEST(R.drawable.ic_sidebar_data_sharing, R.string.s5_2_Sidebar_Nav_Label_Share),
        /**
         * DATA_SHARE and CREDIT_REQUEST never become rows, because they have audience NONE and
         * start hidden. The data-share row sends them to the listener as the targets of its two
         * sub-items.
         */
        DATA_SHARE(Audience.NONE, R.drawable.ic_sidebar_data_sharing, R.string.s5_2_Sidebar_Nav_Label_ShareData, false),
        CREDIT_REQUEST(Audience.NONE, R.drawable.ic_sidebar_data_sharing, R.string.s5_2_Sidebar_Nav_Label_ShareCredit, false),
        /**
         * This initial value is taken at enum load. The adapter constructor evaluates the same
         * restriction again, so a later restriction change takes effect on the next adapter
         * creation.
         */
        PROMOTION_X(Audience.ALL, R.drawable.ic_sidebar_promotion_x, R.string.s5_2_Sidebar_Nav_Label_Referral, !FeatureFlags.isRestricted(ServiceRequestType.SHARE_MGM)),
        REDEEM_REWARD(R.drawable.ic_sidebar_reward, R.string.s5_2_Sidebar_Nav_Label_RedeemReward),
        RESEARCH_LAB(Audience.ALL, R.drawable.ic_sidebar_research_lab, R.string.s5_2_Sidebar_Nav_Label_ResearchLab),
        ECO(Audience.ALL, R.drawable.ic_sidebar_eco, R.string.s5_2_Sidebar_Nav_Label_Eco),
        FEEDBACK(R.drawable.ic_sidebar_feedback, R.string.s5_2_Sidebar_Nav_Label_Feedback),
        ACCESSIBILITY(Audience.ALL, R.drawable.ic_navigation_accessibility, R.string.s5_2_Sidebar_Nav_Label_Accessibility),
        SETTINGS_PAGE(Audience.ALL, R.drawable.ic_sidebar_settings, R.string.s5_2_Sidebar_Nav_Label_Settings);

        final Audience audience;
        final int iconRes;
        final int titleRes;
        /**
         * Mutable, and shared by every adapter instance, since enum constants exist once per class
         * loader. The constructor rewrites it for four items before filtering.
         */
        boolean visible;

        NavigationItem(Audience audience) {
            this.audience = audience;
            this.iconRes = 0;
            this.titleRes = 0;
            this.visible = true;
        }

        NavigationItem(int iconRes, int titleRes) {
            this.audience = Audience.ALL;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = true;
        }

        NavigationItem(Audience audience, int iconRes, int titleRes) {
            this.audience = audience;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = true;
        }

        NavigationItem(Audience audience, int iconRes, int titleRes, boolean visible) {
            this.audience = audience;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.visible = visible;
        }

        /**
         * Returns 0 for items built with the audience-only constructor.
         */
        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Receives the row position and item. The data-share sub-items pass position 0 and an item
     * that is not in the list. Every call in this adapter passes true for clicked.
     */
    public interface OnNavigationClickListener {
        void onNavigationClick(int position, NavigationItem item, boolean clicked);
    }

    /**
     * Only the distinctness of these values matters. Research lab, eco and accessibility have
     * their own types but no case in onCreateViewHolder, so they use the default layout while
     * RecyclerView still pools them separately by type.
     */
    private final int TYPE_DEFAULT = 100;
    private final int TYPE_STATUS_SPACER = 200;
    private final int TYPE_BRAND = 300;
    private final int TYPE_PROFILE_IMAGE = 400;

    private final int TYPE_INBOX = 900;
    private final int TYPE_MARKETING = 1000;

    private final int TYPE_DATA_SHARE = 1100;

    private final int TYPE_LOYALTY = 1200;
    private final int TYPE_RESEARCH_LAB = 1300;
    private final int TYPE_ECO = 1400;
    private final int TYPE_ACCESSIBILITY = 1500;

    /**
     * Tracks holders that have been created and not yet recycled: onCreateViewHolder adds each one
     * and onViewRecycled removes it.
     */
    private final HashSet<RecyclerView.ViewHolder> viewHolders = new HashSet<>();

    /**
     * Filled once in the constructor; afterwards only removeItem changes it.
     */
    private List<NavigationItem> items;

    /**
     * Read by the inbox row each time it binds. setInboxCount writes it without requesting a
     * redraw.
     */
    private int inboxCount;

    /**
     * Taken from the session when the adapter is created. When logged in, the constructor reads
     * its photo to choose between the brand and profile-image rows, so it must be non-null then.
     * setUserProfile later changes the name shown, but it does not repeat that choice.
     */
    private UserProfile userProfile = SessionManager.getUserProfile();
    private OnNavigationClickListener listener;
    private LoyaltyProfile loyaltyProfile;
    private LoyaltyTiers loyaltyTiers;
    private NavigationItem selectedItem;
    private boolean loaded = false;
    private BusinessConfigManager appConfigManager = BusinessConfigManager.getInstance();


    /**
     * Filtering depends on session, profile and config state at this moment only. A login or
     * logout after construction needs a new adapter for the rows to change.
     */
    public NavigationAdapter(Context context, OnNavigationClickListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
        for (NavigationItem item : NavigationItem.values()) {
            // These four flags are recomputed from feature restrictions and business config on
            // every construction, overwriting the enum's earlier values.
            if (item.equals(NavigationItem.PROMOTION_X)) {
                item.visible = !FeatureFlags.isRestricted(ServiceRequestType.SHARE_MGM);
            }
            if (item.equals(NavigationItem.LOYALTY)) {
                // Loyalty appears here only when it is enabled and not already shown on the home
                // screen; for example, enabled true and home-screen true gives false.
                item.visible = BusinessConfigManager.getInstance().getConfig().isLoyaltyEnable() && !BusinessConfigManager.getInstance().getConfig().isLoyaltyEnableInHomeScreen();
            }
            if (item.equals(NavigationItem.RESEARCH_LAB)) {
                item.visible = BusinessConfigManager.getInstance().getConfig().isResearchLabEnabled();
            }
            if (item.equals(NavigationItem.REDEEM_REWARD)) {
                item.visible = BusinessConfigManager.getInstance().getConfig().shouldShowRedeemRewardFeature();
            }
            // Worked case: a logged-in user with an empty photo gets BRAND and skips
            // PROFILE_IMAGE, and a user with a photo gets the reverse. So exactly one header row
            // appears when logged in, and none when logged out.
            switch (item.audience) {
                case ALL:
                    if (item.visible) {
                        items.add(item);
                    }
                    break;
                case LOGGED_IN:
                    if(SessionManager.isLoggedIn() && item.visible) {
                        items.add(item);
                    }
                    break;
                case LOGGED_IN_WITH_PICTURE:
                    // TextUtils.isEmpty treats both null and an empty string as no photo.
                    if (SessionManager.isLoggedIn() && !TextUtils.isEmpty(userProfile.getPhoto()) && item.visible) {
                        items.add(item);
                    }
                    break;
                case LOGGED_IN_WITH_NO_PICTURE:
                    if (SessionManager.isLoggedIn() && TextUtils.isEmpty(userProfile.getPhoto()) && item.visible) {
                        items.add(item);
                    }
                    break;
                case NOT_LOGIN:
                    if(!SessionManager.isLoggedIn() && item.visible) {
                        items.add(item);
                    }
                    break;
            }
        }
    }

    /**
     * Items without a case, such as HOME_INTERNET or SETTINGS_PAGE, share TYPE_DEFAULT. The
     * constructor always assigns items, so the null guard does not change the result here.
     */
    @Override
    public int getItemViewType(int position) {

        if (items != null) {
            switch (items.get(position)) {
                case STATUS_SPACER:
                    return TYPE_STATUS_SPACER;
                case BRAND:
                    return TYPE_BRAND;
                case PROFILE_IMAGE:
                    return TYPE_PROFILE_IMAGE;
                case SIDEBAR_MARKETING_CARD:
                    return TYPE_MARKETING;
                // SHARE_OR_REQUEST gets the expandable data-share row. Its two sub-items are not
                // list entries of their own.
                case SHARE_OR_REQUEST:
                    return TYPE_DATA_SHARE;
                case INBOX:
                    return TYPE_INBOX;
                case LOYALTY:
                    return TYPE_LOYALTY;
                case RESEARCH_LAB:
                    return TYPE_RESEARCH_LAB;
                case ECO:
                    return TYPE_ECO;
                case ACCESSIBILITY:
                    return TYPE_ACCESSIBILITY;
                default://Do nothing

            }
        }
        return TYPE_DEFAULT;
    }



    /**
     * Every holder this adapter creates extends BaseViewHolder, so the check passes for all of
     * them. Each holder's bind override does the drawing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(position, items.get(position));
        }
    }

    /**
     * View types without a case, including research lab, eco and accessibility, inflate the
     * default icon-and-title layout.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_STATUS_SPACER:
                // Inflating with attachToRoot false returns the row itself, carrying the parent's
                // layout params, and leaves attaching it to RecyclerView.
                viewHolder = new StatusSpacerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_status_spacer, parent, false));
                break;
            case TYPE_BRAND:
                viewHolder = new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_brand, parent, false));
                break;
            case TYPE_PROFILE_IMAGE:
                viewHolder = new ProfileImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_profile_image, parent, false));
                break;
            case TYPE_MARKETING:
                viewHolder = new MarketingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_marketing, parent, false));
                break;

            case TYPE_INBOX:
                viewHolder = new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_inbox, parent, false));
                break;
            case TYPE_DATA_SHARE:
                viewHolder = new DataShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_data_share, parent, false));
                break;
            case TYPE_LOYALTY:
                viewHolder = new LoyaltyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_loyalty, parent, false));
                break;
            default:
                viewHolder = new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_default, parent, false));
                break;
        }
        // Recorded here so the set holds live holders until onViewRecycled takes them out.
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        viewHolders.remove(holder);
    }

    /**
     * Removes the position holding the item. Each enum value appears at most once in items, so at
     * most one entry is removed.
     */
    public void removeItem(NavigationItem item){
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).equals(item)){
                items.remove(i);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Compares references, so passing the same object after changing it does not redraw; pass a
     * new instance or call refresh. The header row chosen in the constructor stays, even if the
     * new profile gains or loses a photo.
     */
    public void setUserProfile(UserProfile userProfile) {
        if (this.userProfile != userProfile) {
            this.userProfile = userProfile;
            notifyDataSetChanged();
        }
    }

    /**
     * The loyalty row needs both the profile and the tiers to be non-null. Until the second one
     * arrives, the row is collapsed to zero size.
     */
    public void setLoyaltyProfile(LoyaltyProfile loyaltyProfile) {
        this.loyaltyProfile = loyaltyProfile;
        notifyDataSetChanged();
    }

    public void setLoyaltyTiers(LoyaltyTiers loyaltyTiers) {
        this.loyaltyTiers = loyaltyTiers;
        notifyDataSetChanged();
    }

    /**
     * BaseViewHolder's tap listener calls this after the listener has run. The marketing and
     * data-share taps do not call it.
     */
    public void setSelectedItem(NavigationItem item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does not redraw. Call refresh, or another setter that redraws, for the inbox row to show the
     * new count.
     */
    public void setInboxCount(int count) {
        inboxCount = count;
    }

    /**
     * Redraws every row, whatever event is passed.
     */
    public void refresh(UiEvent event) {
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind picks the binding class for the runtime subclass, so subclass view fields
     * are set during this constructor. Such fields must therefore have no initializers, because
     * those run after super() returns and would overwrite the views. A row-wide tap listener is
     * also installed here. Since item is null until the first bind, taps before that are ignored.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        int position;
        NavigationItem item;

        BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && getAdapter().listener != null) {
                        // The listener receives the position stored at the last bind.
                        // setSelectedItem then triggers a full redraw.
                        listener.onNavigationClick(position, item, true);
                        getAdapter().setSelectedItem(item);
                    }
                }
            });
        }

        /**
         * Overrides must call this, so that taps report the row's current position and item.
         */
        public void bind(int position, NavigationItem item) {
            this.position = position;
            this.item = item;
        }

        /**
         * Gives holders the enclosing adapter instance, which every inner (non-static) class
         * already references implicitly.
         */
        final NavigationAdapter getAdapter() {
            return NavigationAdapter.this;
        }
    }

    /**
     * Has no bound views. Its layout supplies the spacing, and taps still reach the listener with
     * STATUS_SPACER.
     */
    class StatusSpacerViewHolder extends BaseViewHolder {

        StatusSpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BrandViewHolder extends BaseViewHolder {

        @BindView(R.id.titleLabel)
        TextView titleLabel;

        @BindView(R.id.myAccountLabel)
        TextView myAccountLabel;

        @BindView(R.id.accountStatusLabel)
        TextView accountStatusLabel;

        @BindView(R.id.idUpdateStatusLabel)
        TextView idUpdateStatusLabel;

        /**
         * Read once, when the holder is created, from the session profile rather than the
         * adapter's userProfile. Later profile updates therefore do not change the status an
         * existing holder shows.
         */
        AccountStatus2 idStatus = SessionManager.getUserProfile().getIdStatus();

        /**
         * Kept across binds. bind overwrites it only when AccountStatusHolder has a current
         * status, so a reused holder can keep an earlier value.
         */
        IDUpdateStatusDetails.IDUpdateStatus idUpdateStatus = null;

        BrandViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Active leaves the label's drawable as it is. ALMOST_THERE gets the blue warning and
         * every other status the standard warning, both placed at the end side of the text. For
         * example, Active with an unverified email keeps the warning icon set in bind.
         */
        private void updateWarningIcon(AccountStatus2 status) {
            if(status == AccountStatus2.Active){
                return;
            }
            if(status == AccountStatus2.ALMOST_THERE){
                myAccountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_profile_warning_blue,0);
            }else {
                myAccountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_profile_warning,0);
            }
        }

        @Override
        public void bind(int position, NavigationItem item) {
            Context context = itemView.getContext();
            // Marks the name label as sensitive for UXCam, so its text is masked in recorded
            // sessions.
            UXCam.occludeSensitiveView(titleLabel);
            super.bind(position, item);
            // When logged out, the name label keeps whatever the layout or an earlier bind left on
            // it.
            if(SessionManager.isLoggedIn()){
                String fullName = userProfile.getFullName();
                if(!TextUtils.isEmpty(fullName)) {
                    titleLabel.setText(fullName);
                    titleLabel.setVisibility(View.VISIBLE);
                }
                else {
                    titleLabel.setVisibility(View.GONE);
                }
            }
            // The status branches that follow run only when both idStatus and this update status
            // are non-null. Otherwise every label keeps its layout default or its state from an
            // earlier bind.
            if (AccountStatusHolder.getCurrent() != null && AccountStatusHolder.getCurrent().getStatus() != null) {
                idUpdateStatus = AccountStatusHolder.getCurrent().getStatus();
            }

            // set account and idUpdate status
            if (idStatus != null && idUpdateStatus != null) {
                // valid account
                if (idStatus == AccountStatus2.Active) {
                    if (idUpdateStatus != null) {
                        // show reject label
                        if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.REJECTED) {
                            // Only REJECTED and UNDER_REVIEW change the ID pill here; each tints
                            // the pill's background with a color filter. Any other update status
                            // leaves the pill as it was.
                            idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDRejected));
                            idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_rejected_red), PorterDuff.Mode.SRC_ATOP);
                            idUpdateStatusLabel.setVisibility(View.VISIBLE);

                            // show under review label

                        } else if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                            idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDUnderReview));
                            idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.VIRGIN_BLUE), PorterDuff.Mode.SRC_ATOP);
                            idUpdateStatusLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // show lost SIM label
                    if (userProfile.isLostSim()) {
                        // A lost SIM takes precedence: the ID pill is hidden, even if it was set
                        // just above.
                        accountStatusLabel.setText(context.getString(R.string.s5_2_Sidebar_Profile_ProfileState_Label_LostSIM));
                        accountStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_frozen), PorterDuff.Mode.SRC_ATOP);
                        accountStatusLabel.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
                        accountStatusLabel.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
                        accountStatusLabel.setVisibility(View.VISIBLE);
                        idUpdateStatusLabel.setVisibility(View.GONE);
                    }
                    // Email verify label
                    else {
                        // Checked only when the SIM is not lost. For example, Active with a
                        // verified email and no lost SIM hides the account pill and keeps the ID
                        // pill as set above.
                        if(!userProfile.isEmailVerify()) {
                            accountStatusLabel.setText(context.getString(R.string.s5_2_Sidebar_Profile_ProfileState_Label_EmailUnverified));
                            accountStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_grace_period_yellow), PorterDuff.Mode.SRC_ATOP);
                            accountStatusLabel.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
                            accountStatusLabel.setVisibility(View.VISIBLE);
                            idUpdateStatusLabel.setVisibility(View.GONE);
                            // This icon stays, because updateWarningIcon returns early for Active.
                            myAccountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_profile_warning,0);
                        } else {
                            accountStatusLabel.setVisibility(View.GONE);
                        }
                    }

                } else if (idStatus == AccountStatus2.ALMOST_THERE) {
                    // ALMOST_THERE shows both pills, and the ID pill reads under review here
                    // whatever idUpdateStatus is.
                    accountStatusLabel.setText(context.getString(R.string.s2_1_Profile_AccountStatus_AlmostThere));
                    accountStatusLabel.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
                    accountStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_frozen), PorterDuff.Mode.SRC_ATOP);

                    accountStatusLabel.setVisibility(View.VISIBLE);

                    idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDUnderReview));
                    idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.VIRGIN_BLUE), PorterDuff.Mode.SRC_ATOP);
                    idUpdateStatusLabel.setVisibility(View.VISIBLE);

                } else if (idStatus == AccountStatus2.INACTIVE) {
                    accountStatusLabel.setText(context.getString(R.string.s2_1_Profile_AccountStatus_Inactive));
                    accountStatusLabel.setTextColor(ContextCompat.getColor(context, R.color.WHITE));
                    accountStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_frozen), PorterDuff.Mode.SRC_ATOP);
                    accountStatusLabel.setVisibility(View.VISIBLE);
                    // idUpdateStatusLabel
                    if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                        idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDUnderReview));
                        idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.VIRGIN_BLUE), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDRejected));
                        idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_rejected_red), PorterDuff.Mode.SRC_ATOP);
                    }
                    idUpdateStatusLabel.setVisibility(View.VISIBLE);
                } else {
                    // Other statuses take their title, background color and text color resources
                    // from the enum value itself, and showIdStatus then fills the ID pill.
                    accountStatusLabel.setText(context.getString(idStatus.getTitle()));
                    accountStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, idStatus.getColor()), PorterDuff.Mode.SRC_ATOP);
                    accountStatusLabel.setTextColor(ContextCompat.getColor(context, idStatus.getTitleColor()));
                    accountStatusLabel.setVisibility(View.VISIBLE);
                    showIdStatus(context);
                }
                updateWarningIcon(idStatus);
            }
        }

        /**
         * Shows the expired text for every update status other than under review and rejected. It
         * is called only after bind's null check, so idUpdateStatus is non-null here.
         */
        void showIdStatus(Context context) {
            if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDUnderReview));
                idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.VIRGIN_BLUE), PorterDuff.Mode.SRC_ATOP);
                idUpdateStatusLabel.setVisibility(View.VISIBLE);
            } else if (idUpdateStatus == IDUpdateStatusDetails.IDUpdateStatus.REJECTED) {
                idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDRejected));
                idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_rejected_red), PorterDuff.Mode.SRC_ATOP);
                idUpdateStatusLabel.setVisibility(View.VISIBLE);
            } else {
                idUpdateStatusLabel.setText(context.getText(R.string.s5_2_Sidebar_Profile_IDState_Label_IDExpired));
                idUpdateStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_profile_rejected_red), PorterDuff.Mode.SRC_ATOP);
                idUpdateStatusLabel.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows only the user's name. No image is set by this holder.
     */
    class ProfileImageViewHolder extends BaseViewHolder {

        @BindView(R.id.titleLabel)
        TextView titleLabel;

        ProfileImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            UXCam.occludeSensitiveView(titleLabel);
            if(SessionManager.isLoggedIn()){
                String fullName = userProfile.getFullName();
                if(!TextUtils.isEmpty(fullName)) {
                    titleLabel.setText(fullName);
                    titleLabel.setVisibility(View.VISIBLE);
                }
                else {
                    titleLabel.setVisibility(View.GONE);
                }
            }
        }
    }

    class MarketingViewHolder extends BaseViewHolder{

        @BindView(R.id.rootView)
        protected View rootView;

        @BindView(R.id.marketingCardImage)
        protected ImageView marketingCardImage;

        MarketingViewHolder(View sidebarMarketingView){
            super(sidebarMarketingView);
        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            // The card shows only when a sidebar image URL is stored; a null value hides the root
            // view and skips the rest of bind.
            String imageUrl = PreferenceStore.getInstance().getString("PREF_SIDEBAR_IMAGE", null);
            PreferenceStore.getInstance().getString("PREF_SIDEBAR_URL", null);
            if(imageUrl == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
        }

        /**
         * Reached through the debouncing listener on rootView. Unlike the base row listener, it
         * does not update the selected item.
         */
        @OnClick
        protected void onClick(){
            if (item != null && NavigationAdapter.this.listener != null) {
                listener.onNavigationClick(position, item, true);
            }
        }
    }

    class InboxViewHolder extends BaseViewHolder {

        @BindView(R.id.img_navigation)
        ImageView navigationImage;
        @BindView(R.id.label_navigation)
        TextView navigationTitle;
        @BindView(R.id.label_inbox_count)
        TextView inboxCountLabel;

        InboxViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            navigationImage.setImageResource(item.iconRes);
            navigationTitle.setText(item.titleRes);
            inboxCountLabel.setText(String.valueOf(inboxCount));
            // INVISIBLE rather than GONE keeps the label's space, so the title does not move. For
            // example, a count of 0 hides the label and a count of 3 shows "3".
            inboxCountLabel.setVisibility(inboxCount == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Serves every item without a dedicated view type, including research lab, eco and
     * accessibility. All of those items declare real icon and title resources, which this holder
     * needs.
     */
    class DefaultViewHolder extends BaseViewHolder {

        @BindView(R.id.img_navigation)
        ImageView navigationImage;
        @BindView(R.id.label_navigation)
        TextView navigationTitle;

        DefaultViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            navigationImage.setImageResource(item.iconRes);
            navigationTitle.setText(item.titleRes);
        }
    }

    class LoyaltyViewHolder extends BaseViewHolder {

        @BindView(R.id.label_loyalty_title)
        protected TextView title;

        @BindView(R.id.label_loyalty_desc)
        protected TextView descLabel;

        @BindView(R.id.img_lock)
        protected ImageView lockImage;

        @BindView(R.id.loayltPointsGauge)
        protected LoyaltyPointsGauge pointGauge;

        LoyaltyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            // The row shows only when all of these hold: both data sets exist, the user is
            // eligible, loyalty is enabled, the lock reason is not DISABLED, and the profile is
            // unlocked or locked for a known reason. For example, locked with UNKNOWN hides the
            // row, while locked with PAUSED shows it.
            if (loyaltyProfile != null && loyaltyTiers != null && loyaltyProfile.getData().getEligible()
                    && BusinessConfigManager.getInstance().getConfig().isLoyaltyEnable()
                    && (!loyaltyProfile.getData().getLocked() || (loyaltyProfile.getData().getLockedStateReason() != LoyaltyProfile.Data.LockStateReason.UNKNOWN))
                    && loyaltyProfile.getData().getLockedStateReason() != LoyaltyProfile.Data.LockStateReason.DISABLED) {
                itemView.setVisibility(View.VISIBLE);
                // Holders are reused, so full-width params must be restored after an earlier bind
                // collapsed this row to zero size.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

                LoyaltyProfile.Data data = loyaltyProfile.getData();
                LoyaltyTiers.Tier currentTier = null;
                // Linear search for the tier whose id equals the profile's current tier id. The
                // tier list must contain that id, because currentTier is used without a check
                // below.
                for (LoyaltyTiers.Tier tier : loyaltyTiers.getData()) {
                    if (tier.getId() == loyaltyProfile.getData().getCurrentTierId()) {
                        currentTier = tier;
                        break;
                    }
                }

                pointGauge.setProfile(loyaltyProfile);
                pointGauge.setTiers(loyaltyTiers);
                // The second argument is the progress within the tier as a fraction, or 1 for the
                // top tier. For example, min 1000, max 2000 and current 1500 give (1500 - 1000) /
                // 1000 = 0.5. The 1.0f factor makes the division floating point when the point
                // values are integers.
                pointGauge.updateGauge(
                        currentTier.getOrder(),
                        currentTier.isHighestTier() ? 1 : (loyaltyProfile.getData().getCurrentPoints() - currentTier.getMinPoints()) * 1.0f / (currentTier.getMaxPoints() - currentTier.getMinPoints()),
                        currentTier.isHighestTier(),
                        loyaltyProfile.getData().getCurrentPoints()
                );

                String estimateCashback = FormatUtils.formatAmount(data.getEstimatedCashback());
                // Eligibility is already required by the outer check, so this branch is taken
                // exactly when the profile is locked.
                if (!data.getEligible() || data.getLocked()) {
                    pointGauge.setAlpha(0.5f);
                    descLabel.setVisibility(View.GONE);
                    lockImage.setVisibility(View.VISIBLE);
                    switch (data.getLockedStateReason()) {
                        case SUSPENDED:
                            // SUSPENDED, PAUSED and PAYG reset the gauge's shown points to 0.
                            // GRACE_PERIOD keeps the points and puts the estimated cashback in the
                            // title.
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_lock_suspended_title));
                            break;
                        case PAUSED:
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_lock_pause_title));
                            break;
                        case PAYG:
                            pointGauge.setCurrentPoint(0);
                            title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_lock_payg_title));
                            break;
                        case GRACE_PERIOD:
                            title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_lock_title, estimateCashback));
                            break;
                        // Covers any other lock reason. DISABLED never reaches here, and neither
                        // does UNKNOWN, because the outer check excludes a locked profile with
                        // that reason.
                        default:
                            title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_not_eligible_title));
                            break;
                    }
                } else {
                    pointGauge.setAlpha(1);
                    // The cashback percentage comes from the gauge's current tier, or is 0 when
                    // the gauge reports none.
                    title.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_active_title, pointGauge.getCurrentTier() != null ? pointGauge.getCurrentTier().getCashbackPercentage() : 0));
                    descLabel.setText(itemView.getContext().getString(R.string.label_loyalty_side_bar_active_desc, estimateCashback));
                    descLabel.setVisibility(View.VISIBLE);
                    lockImage.setVisibility(View.GONE);
                }
            } else {
                // Zero-size params collapse the row, so no gap is left in the list.
                itemView.setVisibility(View.GONE);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }

    class DataShareViewHolder extends BaseViewHolder {

        @BindView(R.id.img_navigation)
        ImageView navigationImage;
        @BindView(R.id.label_navigation)
        TextView navigationTitle;

        @BindView(R.id.list_item_share_or_request)
        View shareOrRequestContainer;

        @BindView(R.id.container_data_or_credit)
        View dataOrCreditContainer;

        @BindView(R.id.list_item_data)
        View dataItem;

        @BindView(R.id.list_item_credit)
        View creditItem;

        @BindView(R.id.img_arrow)
        ImageView arrowImage;

        DataShareViewHolder(View itemView) {
            super(itemView);
            // Removes the row-wide listener that BaseViewHolder installed. Taps then reach only
            // the share header and the two sub-items, and this row never updates the selected
            // item.
            itemView.setOnClickListener(null);
        }

        @Override
        public void bind(int position, NavigationItem item) {
            super.bind(position, item);
            // When data sharing is disabled in config, the row is hidden with the same zero-size
            // collapse used by the loyalty row.
            if(appConfigManager.getConfig().isDataSharingEnabled()) {
                itemView.setVisibility(View.VISIBLE);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                navigationImage.setImageResource(item.iconRes);
                navigationTitle.setText(item.titleRes);
                // set on click listener
                shareOrRequestContainer.setOnClickListener(DataShareViewHolder.this::onShareClick);
                dataItem.setOnClickListener(DataShareViewHolder.this::onDataClick);
                creditItem.setOnClickListener(DataShareViewHolder.this::onCreditClick);
            }else{
                itemView.setVisibility(View.GONE);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
            }
        }

        /**
         * Tapping the header only expands or collapses the sub-items.
         */
        private void onShareClick(View shareItem) {
            toggleDataOrCredit();
        }

        private void onDataClick(View dataItem) {
            // Sends position 0 and an item that is not in the list, so listeners must act on the
            // item rather than the position. The toggle afterwards closes the panel that was
            // opened to reach this item.
            listener.onNavigationClick(0, NavigationItem.DATA_SHARE, true);
            toggleDataOrCredit();
        }

        private void onCreditClick(View creditItem) {
            listener.onNavigationClick(0, NavigationItem.CREDIT_REQUEST, true);
            toggleDataOrCredit();
        }

        /**
         * The container's visibility is the only state kept. GONE opens it and turns the arrow to
         * 270 degrees; any other visibility closes it and turns the arrow to 90. bind does not
         * reset it, so a reused holder keeps its earlier expansion.
         */
        private void toggleDataOrCredit(){
            if (dataOrCreditContainer.getVisibility() == View.GONE) {
                dataOrCreditContainer.setVisibility(View.VISIBLE);
                arrowImage.setRotation(270);
            } else {
                dataOrCreditContainer.setVisibility(View.GONE);
                arrowImage.setRotation(90);
            }
        }

    }
}
