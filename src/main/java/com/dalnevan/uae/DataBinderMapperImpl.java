/*
 * Maps Android layout resource ids and view tags to data binding classes for the app's screens,
 * dialogs and list items. A view reaches getDataBinder with a layout id. INTERNAL_LAYOUT_ID_LOOKUP
 * turns that id into a small local constant, the switch picks the matching case, and the view's
 * tag must equal the expected "layout/..._0" string before that case builds its binding class.
 * getLayoutId runs the reverse path, from tag to layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a numeric binding id into its property name through InnerBrLookup. All
 * tables are static, are filled once in static initializers and are only read afterwards.
 */
package com.dalnevan.uae;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevan.uae.databinding.ActivityInternetCallsBindingImpl;
import com.dalnevan.uae.databinding.ListItemLoyaltyRewardsBindingImpl;
import com.dalnevan.uae.databinding.ListItemLoyaltyEntertainmentBindingImpl;
import com.dalnevan.uae.databinding.EcoSlideFragmentBindingImpl;
import com.dalnevan.uae.databinding.DatePickerDialogFragmentBindingImpl;
import com.dalnevan.uae.databinding.GroupAddInviteDetailsActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupAddInviteReadyActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupDetailsActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationAcceptedItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationExpiredItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationActiveItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationsAcceptedHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationsActiveHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationsExpiredHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.GroupInvitationsMemberAddItemBindingImpl;
import com.dalnevan.uae.databinding.GroupMembersMemberAddItemBindingImpl;
import com.dalnevan.uae.databinding.GroupMembersMemberItemBindingImpl;
import com.dalnevan.uae.databinding.GroupMembersMembersHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.GroupMembersOwnerHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.GroupRenameDialogFragmentBindingImpl;
import com.dalnevan.uae.databinding.GroupTabViewBindingImpl;
import com.dalnevan.uae.databinding.GroupsInfoActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupsInviteMemberSelectNumberActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupsListActivityBindingImpl;
import com.dalnevan.uae.databinding.GroupsNotEligibleDialogFragmentBindingImpl;
import com.dalnevan.uae.databinding.GroupsTrialInfoDialogFragmentBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimCappingConfirmationBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimCappingNumberChildBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimCappingNumberDuBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimCappingNumberParentBindingImpl;
import com.dalnevan.uae.databinding.ListItemSpamSmsBindingImpl;
import com.dalnevan.uae.databinding.ListItemSpamSmsSavingBindingImpl;
import com.dalnevan.uae.databinding.MBDeviceSpecificationItemBindingImpl;
import com.dalnevan.uae.databinding.MBPlanUpdateActivityBindingImpl;
import com.dalnevan.uae.databinding.MemberGroupItemBindingImpl;
import com.dalnevan.uae.databinding.MemberGroupsHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.MoveToESimConfirmationFragmentBindingImpl;
import com.dalnevan.uae.databinding.ESimManagementActivityBindingImpl;
import com.dalnevan.uae.databinding.DeactivateESimFragmentBindingImpl;
import com.dalnevan.uae.databinding.IdentificationFragmentBindingImpl;
import com.dalnevan.uae.databinding.ManageESimPrimingFragmentBindingImpl;
import com.dalnevan.uae.databinding.MoveESimToAnotherDevicePrimingFragmentBindingImpl;
import com.dalnevan.uae.databinding.MoveESimToPhysicalPrimingFragmentBindingImpl;
import com.dalnevan.uae.databinding.MoveToESimPrimingFragmentBindingImpl;
import com.dalnevan.uae.databinding.MoveToESimReadyFragmentBindingImpl;
import com.dalnevan.uae.databinding.NumbersManagementActivityBindingImpl;
import com.dalnevan.uae.databinding.OwnerGroupHeaderItemBindingImpl;
import com.dalnevan.uae.databinding.OwnerGroupItemBindingImpl;
import com.dalnevan.uae.databinding.StarterPlanSelectionActivityBindingImpl;
import com.dalnevan.uae.databinding.ListItemAddonBindingImpl;
import com.dalnevan.uae.databinding.VASDetailsActivityBindingImpl;
import com.dalnevan.uae.databinding.VASSubscriptionConfirmationActivityBindingImpl;
import com.dalnevan.uae.databinding.VASUnsubscriptionConfirmationActivityBindingImpl;
import com.dalnevan.uae.databinding.VASSetupInstructionsDialogFragmentBindingImpl;
import com.dalnevan.uae.databinding.VASSetupInstructionListItemBindingImpl;
import com.dalnevan.uae.databinding.VASUsefulInfoItemBindingImpl;
import com.dalnevan.uae.databinding.PromoCodeConfirmationActivityBindingImpl;
import com.dalnevan.uae.databinding.ExpandableFAQItemBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimNumberAddBindingImpl;
import com.dalnevan.uae.databinding.ListItemSimNumberChildBindingImpl;
import com.dalnevan.uae.databinding.OwnerGroupCreateItemBindingImpl;
import com.dalnevan.uae.databinding.SIMDetailsViewBindingImpl;
import com.dalnevan.uae.databinding.VIPProductItemBindingImpl;
import com.dalnevan.uae.databinding.ViewDeactivatedSimDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so that callers of that API can ask this one object for bindings of the
 * layouts listed here. Layouts not listed yield null or 0, and collectDependencies names one
 * further mapper. Adding a layout takes four matching edits: a constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local layout constants are only switch keys. They must be distinct, which the switch
     * enforces at compile time. They must also be greater than zero, because SparseIntArray.get
     * returns 0 for a missing key and getDataBinder treats 0 as not found. The numbers need not be
     * contiguous or follow declaration order: this one is 2, while LAYOUT_ACTIVITYESIMMANAGEMENT
     * below is 1.
     */
    private static final int LAYOUT_ACTIVITYGROUPADDINVITEDETAILS = 2;

    /**
     * Like every constant here, this one is used in exactly two places: its put in
     * INTERNAL_LAYOUT_ID_LOOKUP and its case label in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYGROUPADDINVITEREADY = 3;

    private static final int LAYOUT_ACTIVITYGROUPDETAILS = 4;

    private static final int LAYOUT_ACTIVITYGROUPSINFO = 5;

    private static final int LAYOUT_ACTIVITYGROUPSINVITEMEMBERSELECTNUMBER = 6;

    private static final int LAYOUT_ACTIVITYGROUPSLIST = 7;

    private static final int LAYOUT_ACTIVITYINTERNETCALLS = 8;

    private static final int LAYOUT_ACTIVITYMBPLANUPDATE = 9;

    private static final int LAYOUT_ACTIVITYNUMBERSMANAGEMENT = 10;

    /**
     * The value jumps from 10 to 14 here. Gaps carry no meaning in this class, because only the
     * sign and equality with a case label are ever tested.
     */
    private static final int LAYOUT_ACTIVITYSTARTERPLANSELECTION = 14;

    private static final int LAYOUT_DIALOGGROUPSNONELIGIBLE = 18;

    private static final int LAYOUT_DIALOGGROUPSTRIALINFO = 19;

    private static final int LAYOUT_FRAGMENTDIALOGDATEPICKER = 21;

    private static final int LAYOUT_FRAGMENTGROUPRENAME = 25;

    private static final int LAYOUT_FRAGMENTMOVETOESIMCONFIRMATION = 30;

    /**
     * Value 1 is the smallest constant, and it is still above the 0 that SparseIntArray returns
     * for unknown ids, so activity_esim_management is not mistaken for an unmapped layout. Using 0
     * for any constant would make its layout return null from getDataBinder without any error.
     */
    private static final int LAYOUT_ACTIVITYESIMMANAGEMENT = 1;

    private static final int LAYOUT_FRAGMENTDEACTIVATEESIM = 20;

    private static final int LAYOUT_FRAGMENTIDENTIFICATION = 26;

    private static final int LAYOUT_FRAGMENTMANAGEESIMPRIMING = 27;

    private static final int LAYOUT_FRAGMENTMOVEESIMTOANOTHERDEVICEPRIMING = 28;

    private static final int LAYOUT_FRAGMENTMOVEESIMTOPHYSICALPRIMING = 29;

    private static final int LAYOUT_FRAGMENTMOVETOESIMPRIMING = 31;

    private static final int LAYOUT_FRAGMENTMOVETOESIMREADY = 32;

    /**
     * Accepted, active and expired invitation items are numbered 36, 37 and 38 here, while the
     * lookup and the switch list them as accepted, expired, active. The order of declarations,
     * puts and cases has no effect on any result.
     */
    private static final int LAYOUT_LISTITEMGROUPINVITATIONACCEPTED = 36;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONACTIVE = 37;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONEXPIRED = 38;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONSACCEPTEDHEADER = 39;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONSACTIVEHEADER = 40;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONSEXPIREDHEADER = 41;

    private static final int LAYOUT_LISTITEMGROUPINVITATIONSMEMBERADD = 42;

    private static final int LAYOUT_LISTITEMGROUPMEMBERSMEMBER = 43;

    private static final int LAYOUT_LISTITEMGROUPMEMBERSMEMBERADD = 44;

    private static final int LAYOUT_LISTITEMGROUPMEMBERSMEMBERSHEADER = 45;

    private static final int LAYOUT_LISTITEMGROUPMEMBERSOWNERHEADER = 46;

    /**
     * The values jump from 46 to 49 because 47 and 48 belong to the loyalty constants declared
     * further down. Declaration position and numeric value are independent.
     */
    private static final int LAYOUT_LISTITEMMBDEVICESPECIFICATION = 49;

    private static final int LAYOUT_LISTITEMMYGROUPSMEMBER = 51;

    private static final int LAYOUT_LISTITEMMYGROUPSMEMBERSHEADER = 52;

    private static final int LAYOUT_LISTITEMMYGROUPSOWNER = 53;

    private static final int LAYOUT_LISTITEMMYGROUPSOWNERHEADER = 54;

    private static final int LAYOUT_LISTITEMSIMCAPPINGCONFIRMATION = 57;

    private static final int LAYOUT_LISTITEMSIMCAPPINGNUMBERCHILD = 58;

    private static final int LAYOUT_LISTITEMSIMCAPPINGNUMBERDU = 59;

    private static final int LAYOUT_LISTITEMSIMCAPPINGNUMBERPARENT = 60;

    private static final int LAYOUT_LISTITEMSPAMSMS = 63;

    private static final int LAYOUT_LISTITEMSPAMSMSSAVING = 64;

    private static final int LAYOUT_FRAGMENTECOSLIDE = 23;

    private static final int LAYOUT_LISTITEMLOYALTYENTERTAINMENT = 47;

    private static final int LAYOUT_LISTITEMLOYALTYREWARDS = 48;

    private static final int LAYOUT_VIEWTABGROUPDETAILS = 71;

    private static final int LAYOUT_LISTITEMADDON = 33;

    /**
     * The three VAS activity constants take 15, 16 and 17, which fill the values left open between
     * 14 and 18 by the earlier declarations.
     */
    private static final int LAYOUT_ACTIVITYVASDETAILS = 15;

    private static final int LAYOUT_ACTIVITYVASSUBSCRIPTIONCONFIRMATION = 16;

    private static final int LAYOUT_ACTIVITYVASUNSUBSCRIPTIONCONFIRMATION = 17;

    private static final int LAYOUT_FRAGMENTDIALOGVASSETUPINSTRUCTIONS = 22;

    private static final int LAYOUT_LISTITEMVASSETUPINSTRUCTION = 66;

    private static final int LAYOUT_LISTITEMVASUSEFULINFO = 67;

    /**
     * The value 11 fills the slot between LAYOUT_ACTIVITYNUMBERSMANAGEMENT at 10 and the gap
     * before 14. Any new constant must avoid every value already taken, or the switch will not
     * compile.
     */
    private static final int LAYOUT_ACTIVITYPROMOCODECONFIRMATION = 11;

    /**
     * From 72 to 78 the values run without gaps for the last seven layouts, and 78 is the highest
     * value in the class.
     */
    private static final int LAYOUT_LISTITEMFAQ = 72;

    private static final int LAYOUT_LISTITEMSIMNUMBERADD = 73;

    private static final int LAYOUT_LISTITEMSIMNUMBERCHILD = 74;

    private static final int LAYOUT_LISTITEMMYGROUPSCREATEGROUP = 75;

    private static final int LAYOUT_VIEWSIMDETAILS = 76;

    private static final int LAYOUT_LISTITEMVIPPRODUCT = 77;

    private static final int LAYOUT_VIEWDEACTIVATEDSIMDETAILS = 78;

    /**
     * Translates an R.layout resource id into one of the local constants above. It holds 64
     * entries, and the constructor argument 71 only sizes the initial storage; it sets no limit.
     * Lookups for ids that were never put here return 0, which getDataBinder reads as a layout
     * this mapper does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

    static {
        // Each put pairs a resource id with its local constant. Without its put, a layout's case
        // in getDataBinder could not be reached, because the lookup would return 0 before the
        // switch. A put with the wrong constant would send the view to another case, whose tag
        // test would then throw IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_eco_slide, LAYOUT_FRAGMENTECOSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_loyalty_entertainment, LAYOUT_LISTITEMLOYALTYENTERTAINMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_loyalty_rewards, LAYOUT_LISTITEMLOYALTYREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_group_add_invite_details, LAYOUT_ACTIVITYGROUPADDINVITEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_group_add_invite_ready, LAYOUT_ACTIVITYGROUPADDINVITEREADY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_group_details, LAYOUT_ACTIVITYGROUPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_groups_info, LAYOUT_ACTIVITYGROUPSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_groups_invite_member_select_number, LAYOUT_ACTIVITYGROUPSINVITEMEMBERSELECTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_groups_list, LAYOUT_ACTIVITYGROUPSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_internet_calls, LAYOUT_ACTIVITYINTERNETCALLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_mb_plan_update, LAYOUT_ACTIVITYMBPLANUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_numbers_management, LAYOUT_ACTIVITYNUMBERSMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_starter_plan_selection, LAYOUT_ACTIVITYSTARTERPLANSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.dialog_groups_non_eligible, LAYOUT_DIALOGGROUPSNONELIGIBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.dialog_groups_trial_info, LAYOUT_DIALOGGROUPSTRIALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_dialog_date_picker, LAYOUT_FRAGMENTDIALOGDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_group_rename, LAYOUT_FRAGMENTGROUPRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_move_to_esim_confirmation, LAYOUT_FRAGMENTMOVETOESIMCONFIRMATION);
        // This put maps to 1. Puts need not follow numeric order, because SparseIntArray keeps its
        // keys sorted internally whatever order they arrive in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_esim_management, LAYOUT_ACTIVITYESIMMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_deactivate_esim, LAYOUT_FRAGMENTDEACTIVATEESIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_identification, LAYOUT_FRAGMENTIDENTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_manage_esim_priming, LAYOUT_FRAGMENTMANAGEESIMPRIMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_move_esim_to_another_device_priming, LAYOUT_FRAGMENTMOVEESIMTOANOTHERDEVICEPRIMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_move_esim_to_physical_priming, LAYOUT_FRAGMENTMOVEESIMTOPHYSICALPRIMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_move_to_esim_priming, LAYOUT_FRAGMENTMOVETOESIMPRIMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_move_to_esim_ready, LAYOUT_FRAGMENTMOVETOESIMREADY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitation_accepted, LAYOUT_LISTITEMGROUPINVITATIONACCEPTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitation_expired, LAYOUT_LISTITEMGROUPINVITATIONEXPIRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitation_active, LAYOUT_LISTITEMGROUPINVITATIONACTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitations_accepted_header, LAYOUT_LISTITEMGROUPINVITATIONSACCEPTEDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitations_active_header, LAYOUT_LISTITEMGROUPINVITATIONSACTIVEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitations_expired_header, LAYOUT_LISTITEMGROUPINVITATIONSEXPIREDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_invitations_member_add, LAYOUT_LISTITEMGROUPINVITATIONSMEMBERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_members_member, LAYOUT_LISTITEMGROUPMEMBERSMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_members_member_add, LAYOUT_LISTITEMGROUPMEMBERSMEMBERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_members_members_header, LAYOUT_LISTITEMGROUPMEMBERSMEMBERSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_group_members_owner_header, LAYOUT_LISTITEMGROUPMEMBERSOWNERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_mb_device_specification, LAYOUT_LISTITEMMBDEVICESPECIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_my_groups_member, LAYOUT_LISTITEMMYGROUPSMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_my_groups_members_header, LAYOUT_LISTITEMMYGROUPSMEMBERSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_my_groups_owner, LAYOUT_LISTITEMMYGROUPSOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_my_groups_owner_header, LAYOUT_LISTITEMMYGROUPSOWNERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_capping_confirmation, LAYOUT_LISTITEMSIMCAPPINGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_capping_number_child, LAYOUT_LISTITEMSIMCAPPINGNUMBERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_capping_number_du, LAYOUT_LISTITEMSIMCAPPINGNUMBERDU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_capping_number_parent, LAYOUT_LISTITEMSIMCAPPINGNUMBERPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_spam_sms, LAYOUT_LISTITEMSPAMSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_spam_sms_saving, LAYOUT_LISTITEMSPAMSMSSAVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.view_tab_group_details, LAYOUT_VIEWTABGROUPDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_addon, LAYOUT_LISTITEMADDON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_vas_details, LAYOUT_ACTIVITYVASDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_vas_subscription_confirmation, LAYOUT_ACTIVITYVASSUBSCRIPTIONCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_vas_unsubscription_confirmation, LAYOUT_ACTIVITYVASUNSUBSCRIPTIONCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.fragment_dialog_vas_setup_instructions, LAYOUT_FRAGMENTDIALOGVASSETUPINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_vas_setup_instruction, LAYOUT_LISTITEMVASSETUPINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_vas_useful_info, LAYOUT_LISTITEMVASUSEFULINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.activity_promo_code_confirmation, LAYOUT_ACTIVITYPROMOCODECONFIRMATION);
        // Worked example: R.layout.list_item_faq maps to 72. getDataBinder therefore takes the
        // LAYOUT_LISTITEMFAQ case and builds ExpandableFAQItemBindingImpl when the tag is
        // "layout/list_item_faq_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_faq, LAYOUT_LISTITEMFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_number_add, LAYOUT_LISTITEMSIMNUMBERADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_sim_number_child, LAYOUT_LISTITEMSIMNUMBERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_my_groups_create_group, LAYOUT_LISTITEMMYGROUPSCREATEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.view_sim_details, LAYOUT_VIEWSIMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.list_item_vip_product, LAYOUT_LISTITEMVIPPRODUCT);
        // This is the last of the 64 puts. The static block runs once, during class
        // initialization, before any getDataBinder call on this class can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalnevan.uae.R.layout.view_deactivated_sim_details, LAYOUT_VIEWDEACTIVATEDSIMDETAILS);
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. The resource id becomes a
     * local constant, then the tag is checked for null, then the matching case compares the tag.
     * The method returns a new binding object on a match and returns null when layoutId is not in
     * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the tag is absent or
     * different, so a known layout never falls back to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids come back as 0 from SparseIntArray.get, which is what the guard on the next
        // line relies on. Negative results cannot occur, because every stored constant is
        // positive.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The tag is read only for known layouts. Views from other layouts reach the final return
        // null without their tag being inspected, even when that tag is null.
        if(localizedLayoutId > 0) {
            // The tag is an arbitrary Object. The cases call String.equals on the literal, so a
            // tag that is not a String fails the comparison instead of throwing
            // ClassCastException.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag is treated as an error, not as
                // unmapped. The RuntimeException does not name the layout.
                throw new RuntimeException("view must have a tag");
            }
            // Every constant stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case
            // ends in either return or throw. Nothing falls through from one case to the next, and
            // no known layout leaves the switch.
            switch(localizedLayoutId) {
                // Each case repeats one pattern. The expected tag is "layout/" plus the layout
                // name plus "_0". A match constructs the binding from the component and view
                // passed in, and anything else throws IllegalArgumentException naming the layout
                // and echoing the received tag. These tag strings must stay identical to the keys
                // in InnerLayoutIdLookup, or getLayoutId and getDataBinder will disagree about the
                // same view.
                case  LAYOUT_LISTITEMLOYALTYREWARDS: {
                    if ("layout/list_item_loyalty_rewards_0".equals(tag)) {
                        return new ListItemLoyaltyRewardsBindingImpl(component, view);
                    }
                    // The throw ends the case, so no break follows. The message repeats the layout
                    // name and the received tag, which is the quickest clue when a view is bound
                    // through the wrong layout id.
                    throw new IllegalArgumentException("The tag for list_item_loyalty_rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMLOYALTYENTERTAINMENT: {
                    if ("layout/list_item_loyalty_entertainment_0".equals(tag)) {
                        return new ListItemLoyaltyEntertainmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_loyalty_entertainment is invalid. Received: " + tag);
                }
                // The binding class EcoSlideFragmentBindingImpl orders the name parts differently
                // from fragment_eco_slide. The switch, not the naming, is the only link between
                // the two.
                case  LAYOUT_FRAGMENTECOSLIDE: {
                    if ("layout/fragment_eco_slide_0".equals(tag)) {
                        return new EcoSlideFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_eco_slide is invalid. Received: " + tag);
                }
                // The group invite flow has two activity layouts, details at 2 and ready at 3.
                // Each is checked against its own tag, so the two screens cannot share a binding
                // class.
                case  LAYOUT_ACTIVITYGROUPADDINVITEDETAILS: {
                    if ("layout/activity_group_add_invite_details_0".equals(tag)) {
                        return new GroupAddInviteDetailsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_add_invite_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPADDINVITEREADY: {
                    if ("layout/activity_group_add_invite_ready_0".equals(tag)) {
                        return new GroupAddInviteReadyActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_add_invite_ready is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPDETAILS: {
                    if ("layout/activity_group_details_0".equals(tag)) {
                        return new GroupDetailsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPSINFO: {
                    if ("layout/activity_groups_info_0".equals(tag)) {
                        return new GroupsInfoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_groups_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPSINVITEMEMBERSELECTNUMBER: {
                    if ("layout/activity_groups_invite_member_select_number_0".equals(tag)) {
                        return new GroupsInviteMemberSelectNumberActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_groups_invite_member_select_number is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPSLIST: {
                    if ("layout/activity_groups_list_0".equals(tag)) {
                        return new GroupsListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_groups_list is invalid. Received: " + tag);
                }
                // Here the class name ActivityInternetCallsBindingImpl does follow the layout name
                // activity_internet_calls. It is the only binding class in this switch that starts
                // with Activity.
                case  LAYOUT_ACTIVITYINTERNETCALLS: {
                    if ("layout/activity_internet_calls_0".equals(tag)) {
                        return new ActivityInternetCallsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_internet_calls is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMBPLANUPDATE: {
                    if ("layout/activity_mb_plan_update_0".equals(tag)) {
                        return new MBPlanUpdateActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mb_plan_update is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNUMBERSMANAGEMENT: {
                    if ("layout/activity_numbers_management_0".equals(tag)) {
                        return new NumbersManagementActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_numbers_management is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTARTERPLANSELECTION: {
                    if ("layout/activity_starter_plan_selection_0".equals(tag)) {
                        return new StarterPlanSelectionActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_starter_plan_selection is invalid. Received: " + tag);
                }
                // The dialog_groups_non_eligible layout binds to
                // GroupsNotEligibleDialogFragmentBindingImpl. The constant name, the layout name
                // and the class name each word the idea differently, so search by the layout name
                // when tracing a screen.
                case  LAYOUT_DIALOGGROUPSNONELIGIBLE: {
                    if ("layout/dialog_groups_non_eligible_0".equals(tag)) {
                        return new GroupsNotEligibleDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_groups_non_eligible is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGROUPSTRIALINFO: {
                    if ("layout/dialog_groups_trial_info_0".equals(tag)) {
                        return new GroupsTrialInfoDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_groups_trial_info is invalid. Received: " + tag);
                }
                // DatePickerDialogFragmentBindingImpl serves fragment_dialog_date_picker. The tag
                // literal keeps the layout's own word order, not the class's.
                case  LAYOUT_FRAGMENTDIALOGDATEPICKER: {
                    if ("layout/fragment_dialog_date_picker_0".equals(tag)) {
                        return new DatePickerDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_date_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGROUPRENAME: {
                    if ("layout/fragment_group_rename_0".equals(tag)) {
                        return new GroupRenameDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_rename is invalid. Received: " + tag);
                }
                // This case is reached for the constant with value 1. Case order in this switch
                // does not follow numeric order, and under Java switch rules the order does not
                // affect which case runs.
                case  LAYOUT_ACTIVITYESIMMANAGEMENT: {
                    if ("layout/activity_esim_management_0".equals(tag)) {
                        return new ESimManagementActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_esim_management is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDEACTIVATEESIM: {
                    if ("layout/fragment_deactivate_esim_0".equals(tag)) {
                        return new DeactivateESimFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deactivate_esim is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIDENTIFICATION: {
                    if ("layout/fragment_identification_0".equals(tag)) {
                        return new IdentificationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_identification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGEESIMPRIMING: {
                    if ("layout/fragment_manage_esim_priming_0".equals(tag)) {
                        return new ManageESimPrimingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_esim_priming is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVEESIMTOANOTHERDEVICEPRIMING: {
                    if ("layout/fragment_move_esim_to_another_device_priming_0".equals(tag)) {
                        return new MoveESimToAnotherDevicePrimingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_move_esim_to_another_device_priming is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVEESIMTOPHYSICALPRIMING: {
                    if ("layout/fragment_move_esim_to_physical_priming_0".equals(tag)) {
                        return new MoveESimToPhysicalPrimingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_move_esim_to_physical_priming is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVETOESIMPRIMING: {
                    if ("layout/fragment_move_to_esim_priming_0".equals(tag)) {
                        return new MoveToESimPrimingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_move_to_esim_priming is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVETOESIMREADY: {
                    if ("layout/fragment_move_to_esim_ready_0".equals(tag)) {
                        return new MoveToESimReadyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_move_to_esim_ready is invalid. Received: " + tag);
                }
                // This case comes after the priming and ready cases, although its lookup put comes
                // before them. Its position in the switch changes nothing.
                case  LAYOUT_FRAGMENTMOVETOESIMCONFIRMATION: {
                    if ("layout/fragment_move_to_esim_confirmation_0".equals(tag)) {
                        return new MoveToESimConfirmationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_move_to_esim_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONACCEPTED: {
                    if ("layout/list_item_group_invitation_accepted_0".equals(tag)) {
                        return new GroupInvitationAcceptedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitation_accepted is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONEXPIRED: {
                    if ("layout/list_item_group_invitation_expired_0".equals(tag)) {
                        return new GroupInvitationExpiredItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitation_expired is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONACTIVE: {
                    if ("layout/list_item_group_invitation_active_0".equals(tag)) {
                        return new GroupInvitationActiveItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitation_active is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONSACCEPTEDHEADER: {
                    if ("layout/list_item_group_invitations_accepted_header_0".equals(tag)) {
                        return new GroupInvitationsAcceptedHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitations_accepted_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONSACTIVEHEADER: {
                    if ("layout/list_item_group_invitations_active_header_0".equals(tag)) {
                        return new GroupInvitationsActiveHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitations_active_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONSEXPIREDHEADER: {
                    if ("layout/list_item_group_invitations_expired_header_0".equals(tag)) {
                        return new GroupInvitationsExpiredHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitations_expired_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPINVITATIONSMEMBERADD: {
                    if ("layout/list_item_group_invitations_member_add_0".equals(tag)) {
                        return new GroupInvitationsMemberAddItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_invitations_member_add is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPMEMBERSMEMBER: {
                    if ("layout/list_item_group_members_member_0".equals(tag)) {
                        return new GroupMembersMemberItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_members_member is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPMEMBERSMEMBERADD: {
                    if ("layout/list_item_group_members_member_add_0".equals(tag)) {
                        return new GroupMembersMemberAddItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_members_member_add is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPMEMBERSMEMBERSHEADER: {
                    if ("layout/list_item_group_members_members_header_0".equals(tag)) {
                        return new GroupMembersMembersHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_members_members_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGROUPMEMBERSOWNERHEADER: {
                    if ("layout/list_item_group_members_owner_header_0".equals(tag)) {
                        return new GroupMembersOwnerHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_group_members_owner_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMBDEVICESPECIFICATION: {
                    if ("layout/list_item_mb_device_specification_0".equals(tag)) {
                        return new MBDeviceSpecificationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_mb_device_specification is invalid. Received: " + tag);
                }
                // The my_groups layouts bind to MemberGroupItemBindingImpl,
                // MemberGroupsHeaderItemBindingImpl, OwnerGroupItemBindingImpl and
                // OwnerGroupHeaderItemBindingImpl. The create-group item further down binds to
                // OwnerGroupCreateItemBindingImpl.
                case  LAYOUT_LISTITEMMYGROUPSMEMBER: {
                    if ("layout/list_item_my_groups_member_0".equals(tag)) {
                        return new MemberGroupItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_groups_member is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYGROUPSMEMBERSHEADER: {
                    if ("layout/list_item_my_groups_members_header_0".equals(tag)) {
                        return new MemberGroupsHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_groups_members_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYGROUPSOWNER: {
                    if ("layout/list_item_my_groups_owner_0".equals(tag)) {
                        return new OwnerGroupItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_groups_owner is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYGROUPSOWNERHEADER: {
                    if ("layout/list_item_my_groups_owner_header_0".equals(tag)) {
                        return new OwnerGroupHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_groups_owner_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMCAPPINGCONFIRMATION: {
                    if ("layout/list_item_sim_capping_confirmation_0".equals(tag)) {
                        return new ListItemSimCappingConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_capping_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMCAPPINGNUMBERCHILD: {
                    if ("layout/list_item_sim_capping_number_child_0".equals(tag)) {
                        return new ListItemSimCappingNumberChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_capping_number_child is invalid. Received: " + tag);
                }
                // The layout name list_item_sim_capping_number_du is used as it stands, both in
                // the tag and in the error message.
                case  LAYOUT_LISTITEMSIMCAPPINGNUMBERDU: {
                    if ("layout/list_item_sim_capping_number_du_0".equals(tag)) {
                        return new ListItemSimCappingNumberDuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_capping_number_du is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMCAPPINGNUMBERPARENT: {
                    if ("layout/list_item_sim_capping_number_parent_0".equals(tag)) {
                        return new ListItemSimCappingNumberParentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_capping_number_parent is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSPAMSMS: {
                    if ("layout/list_item_spam_sms_0".equals(tag)) {
                        return new ListItemSpamSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_spam_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSPAMSMSSAVING: {
                    if ("layout/list_item_spam_sms_saving_0".equals(tag)) {
                        return new ListItemSpamSmsSavingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_spam_sms_saving is invalid. Received: " + tag);
                }
                // view_tab_group_details binds through GroupTabViewBindingImpl, another case where
                // the class name does not follow the layout name.
                case  LAYOUT_VIEWTABGROUPDETAILS: {
                    if ("layout/view_tab_group_details_0".equals(tag)) {
                        return new GroupTabViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tab_group_details is invalid. Received: " + tag);
                }
                // list_item_addon, value 33, creates ListItemAddonBindingImpl, whose name follows
                // the layout name word for word.
                case  LAYOUT_LISTITEMADDON: {
                    if ("layout/list_item_addon_0".equals(tag)) {
                        return new ListItemAddonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_addon is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVASDETAILS: {
                    if ("layout/activity_vas_details_0".equals(tag)) {
                        return new VASDetailsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vas_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVASSUBSCRIPTIONCONFIRMATION: {
                    if ("layout/activity_vas_subscription_confirmation_0".equals(tag)) {
                        return new VASSubscriptionConfirmationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vas_subscription_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVASUNSUBSCRIPTIONCONFIRMATION: {
                    if ("layout/activity_vas_unsubscription_confirmation_0".equals(tag)) {
                        return new VASUnsubscriptionConfirmationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vas_unsubscription_confirmation is invalid. Received: " + tag);
                }
                // The tag and the message use fragment_dialog_vas_setup_instructions, while the
                // class is VASSetupInstructionsDialogFragmentBindingImpl.
                case  LAYOUT_FRAGMENTDIALOGVASSETUPINSTRUCTIONS: {
                    if ("layout/fragment_dialog_vas_setup_instructions_0".equals(tag)) {
                        return new VASSetupInstructionsDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_vas_setup_instructions is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMVASSETUPINSTRUCTION: {
                    if ("layout/list_item_vas_setup_instruction_0".equals(tag)) {
                        return new VASSetupInstructionListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_vas_setup_instruction is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMVASUSEFULINFO: {
                    if ("layout/list_item_vas_useful_info_0".equals(tag)) {
                        return new VASUsefulInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_vas_useful_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROMOCODECONFIRMATION: {
                    if ("layout/activity_promo_code_confirmation_0".equals(tag)) {
                        return new PromoCodeConfirmationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_promo_code_confirmation is invalid. Received: " + tag);
                }
                // Suppose a view inflated from list_item_faq carries the tag
                // "layout/list_item_sim_number_add_0". The lookup still selects this case from the
                // layout id, and the mismatch throws here instead of building a
                // ListItemSimNumberAddBindingImpl. The layout id picks the case; the tag is only
                // checked.
                case  LAYOUT_LISTITEMFAQ: {
                    if ("layout/list_item_faq_0".equals(tag)) {
                        return new ExpandableFAQItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMNUMBERADD: {
                    if ("layout/list_item_sim_number_add_0".equals(tag)) {
                        return new ListItemSimNumberAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_number_add is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSIMNUMBERCHILD: {
                    if ("layout/list_item_sim_number_child_0".equals(tag)) {
                        return new ListItemSimNumberChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sim_number_child is invalid. Received: " + tag);
                }
                // list_item_my_groups_create_group is handled by OwnerGroupCreateItemBindingImpl,
                // the only group class here with Create in its name.
                case  LAYOUT_LISTITEMMYGROUPSCREATEGROUP: {
                    if ("layout/list_item_my_groups_create_group_0".equals(tag)) {
                        return new OwnerGroupCreateItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_groups_create_group is invalid. Received: " + tag);
                }
                // SIMDetailsViewBindingImpl serves view_sim_details, and
                // ViewDeactivatedSimDetailsBindingImpl below serves view_deactivated_sim_details.
                // Each has its own tag, so neither can be bound to the other's view.
                case  LAYOUT_VIEWSIMDETAILS: {
                    if ("layout/view_sim_details_0".equals(tag)) {
                        return new SIMDetailsViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sim_details is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMVIPPRODUCT: {
                    if ("layout/list_item_vip_product_0".equals(tag)) {
                        return new VIPProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_vip_product is invalid. Received: " + tag);
                }
                // This is the last case. After the switch ends, only unmapped ids reach the return
                // null below.
                case  LAYOUT_VIEWDEACTIVATEDSIMDETAILS: {
                    if ("layout/view_deactivated_sim_details_0".equals(tag)) {
                        return new ViewDeactivatedSimDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_deactivated_sim_details is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle layoutId. For mapped layouts the
        // switch has already returned or thrown.
        return null;
    }

    /**
     * This variant takes an array of root views instead of one view, and only views[0] supplies
     * the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] from
        // throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // The translation is the same as in the single-view method: unmapped ids give 0 and skip
        // straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A mapped layout whose first view has no tag throws here, the same rule as for
                // single views.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        // Every array that passes the checks above ends here, because the switch holds no case
        // labels.
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout id; for example,
     * "layout/list_item_vip_product_0" gives R.layout.list_item_vip_product. Null and unknown tags
     * both give 0, the same not-found value the layout table uses. The match is exact, so a tag
     * with another suffix or different letter case returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here for null also avoids touching InnerLayoutIdLookup, so its table is built
        // only when a real tag is looked up.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
        // 64-entry map is therefore built on demand, not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map holds Integer objects. Testing for null before unboxing prevents a
        // NullPointerException for unknown tags.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name registered for a numeric binding id; for example, 6 gives "item"
     * and 0 gives "_all". Ids outside 0 to 11 return null, because SparseArray.get yields null for
     * missing keys, and negative or large ids throw no exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with the layout table, InnerBrLookup is initialized on its first use, here.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers to consult, which here is a single mapper from
     * androidx.databinding.library.baseAdapters. Each call creates a new list, sized for exactly
     * one element, and a new mapper instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The name is fully qualified because its simple name, DataBinderMapperImpl, is the same
        // as this class's name, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the id-to-name table, used only by convertBrIdToString. As a nested static
     * class it is initialized separately from the outer class, on first access to sKeys.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 12 matches the twelve ids put below, 0 through 11.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is "_all", and the remaining eleven names, ids 1 to 11, are in alphabetical
            // order.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "cashback");
            sKeys.put(3, "fragment");
            sKeys.put(4, "instructionPosition");
            sKeys.put(5, "isConfirmationScreen");
            sKeys.put(6, "item");
            sKeys.put(7, "listener");
            sKeys.put(8, "maxSelectionReached");
            sKeys.put(9, "mobileNumber");
            sKeys.put(10, "offer");
            // This is the last entry, id 11. No higher id is registered, so
            // convertBrIdToString(12) returns null.
            sKeys.put(11, "savingInProgress");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId. It is keyed by String, not by int,
     * so it uses a HashMap instead of a SparseIntArray, and it is initialized only on first use.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Maps each tag string to a boxed layout id and holds 64 entries. The 71 is only an
         * initial size hint, not a limit.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

        static {
            // Each key is the exact tag string that the matching case in getDataBinder compares
            // against, so the two tables describe the same 64 layouts. The order of puts has no
            // effect on lookups.
            sKeys.put("layout/list_item_loyalty_rewards_0", com.dalnevan.uae.R.layout.list_item_loyalty_rewards);
            sKeys.put("layout/list_item_loyalty_entertainment_0", com.dalnevan.uae.R.layout.list_item_loyalty_entertainment);
            sKeys.put("layout/fragment_eco_slide_0", com.dalnevan.uae.R.layout.fragment_eco_slide);
            sKeys.put("layout/activity_group_add_invite_details_0", com.dalnevan.uae.R.layout.activity_group_add_invite_details);
            sKeys.put("layout/activity_group_add_invite_ready_0", com.dalnevan.uae.R.layout.activity_group_add_invite_ready);
            sKeys.put("layout/activity_group_details_0", com.dalnevan.uae.R.layout.activity_group_details);
            sKeys.put("layout/activity_groups_info_0", com.dalnevan.uae.R.layout.activity_groups_info);
            sKeys.put("layout/activity_groups_invite_member_select_number_0", com.dalnevan.uae.R.layout.activity_groups_invite_member_select_number);
            sKeys.put("layout/activity_groups_list_0", com.dalnevan.uae.R.layout.activity_groups_list);
            sKeys.put("layout/activity_internet_calls_0", com.dalnevan.uae.R.layout.activity_internet_calls);
            sKeys.put("layout/activity_mb_plan_update_0", com.dalnevan.uae.R.layout.activity_mb_plan_update);
            sKeys.put("layout/activity_numbers_management_0", com.dalnevan.uae.R.layout.activity_numbers_management);
            sKeys.put("layout/activity_starter_plan_selection_0", com.dalnevan.uae.R.layout.activity_starter_plan_selection);
            sKeys.put("layout/dialog_groups_non_eligible_0", com.dalnevan.uae.R.layout.dialog_groups_non_eligible);
            sKeys.put("layout/dialog_groups_trial_info_0", com.dalnevan.uae.R.layout.dialog_groups_trial_info);
            sKeys.put("layout/fragment_dialog_date_picker_0", com.dalnevan.uae.R.layout.fragment_dialog_date_picker);
            sKeys.put("layout/fragment_group_rename_0", com.dalnevan.uae.R.layout.fragment_group_rename);
            sKeys.put("layout/fragment_move_to_esim_confirmation_0", com.dalnevan.uae.R.layout.fragment_move_to_esim_confirmation);
            sKeys.put("layout/activity_esim_management_0", com.dalnevan.uae.R.layout.activity_esim_management);
            sKeys.put("layout/fragment_deactivate_esim_0", com.dalnevan.uae.R.layout.fragment_deactivate_esim);
            sKeys.put("layout/fragment_identification_0", com.dalnevan.uae.R.layout.fragment_identification);
            sKeys.put("layout/fragment_manage_esim_priming_0", com.dalnevan.uae.R.layout.fragment_manage_esim_priming);
            sKeys.put("layout/fragment_move_esim_to_another_device_priming_0", com.dalnevan.uae.R.layout.fragment_move_esim_to_another_device_priming);
            sKeys.put("layout/fragment_move_esim_to_physical_priming_0", com.dalnevan.uae.R.layout.fragment_move_esim_to_physical_priming);
            sKeys.put("layout/fragment_move_to_esim_priming_0", com.dalnevan.uae.R.layout.fragment_move_to_esim_priming);
            sKeys.put("layout/fragment_move_to_esim_ready_0", com.dalnevan.uae.R.layout.fragment_move_to_esim_ready);
            sKeys.put("layout/list_item_group_invitation_accepted_0", com.dalnevan.uae.R.layout.list_item_group_invitation_accepted);
            sKeys.put("layout/list_item_group_invitation_expired_0", com.dalnevan.uae.R.layout.list_item_group_invitation_expired);
            sKeys.put("layout/list_item_group_invitation_active_0", com.dalnevan.uae.R.layout.list_item_group_invitation_active);
            sKeys.put("layout/list_item_group_invitations_accepted_header_0", com.dalnevan.uae.R.layout.list_item_group_invitations_accepted_header);
            sKeys.put("layout/list_item_group_invitations_active_header_0", com.dalnevan.uae.R.layout.list_item_group_invitations_active_header);
            sKeys.put("layout/list_item_group_invitations_expired_header_0", com.dalnevan.uae.R.layout.list_item_group_invitations_expired_header);
            sKeys.put("layout/list_item_group_invitations_member_add_0", com.dalnevan.uae.R.layout.list_item_group_invitations_member_add);
            sKeys.put("layout/list_item_group_members_member_0", com.dalnevan.uae.R.layout.list_item_group_members_member);
            sKeys.put("layout/list_item_group_members_member_add_0", com.dalnevan.uae.R.layout.list_item_group_members_member_add);
            sKeys.put("layout/list_item_group_members_members_header_0", com.dalnevan.uae.R.layout.list_item_group_members_members_header);
            sKeys.put("layout/list_item_group_members_owner_header_0", com.dalnevan.uae.R.layout.list_item_group_members_owner_header);
            sKeys.put("layout/list_item_mb_device_specification_0", com.dalnevan.uae.R.layout.list_item_mb_device_specification);
            sKeys.put("layout/list_item_my_groups_member_0", com.dalnevan.uae.R.layout.list_item_my_groups_member);
            sKeys.put("layout/list_item_my_groups_members_header_0", com.dalnevan.uae.R.layout.list_item_my_groups_members_header);
            sKeys.put("layout/list_item_my_groups_owner_0", com.dalnevan.uae.R.layout.list_item_my_groups_owner);
            sKeys.put("layout/list_item_my_groups_owner_header_0", com.dalnevan.uae.R.layout.list_item_my_groups_owner_header);
            sKeys.put("layout/list_item_sim_capping_confirmation_0", com.dalnevan.uae.R.layout.list_item_sim_capping_confirmation);
            sKeys.put("layout/list_item_sim_capping_number_child_0", com.dalnevan.uae.R.layout.list_item_sim_capping_number_child);
            sKeys.put("layout/list_item_sim_capping_number_du_0", com.dalnevan.uae.R.layout.list_item_sim_capping_number_du);
            sKeys.put("layout/list_item_sim_capping_number_parent_0", com.dalnevan.uae.R.layout.list_item_sim_capping_number_parent);
            sKeys.put("layout/list_item_spam_sms_0", com.dalnevan.uae.R.layout.list_item_spam_sms);
            sKeys.put("layout/list_item_spam_sms_saving_0", com.dalnevan.uae.R.layout.list_item_spam_sms_saving);
            sKeys.put("layout/view_tab_group_details_0", com.dalnevan.uae.R.layout.view_tab_group_details);
            sKeys.put("layout/list_item_addon_0", com.dalnevan.uae.R.layout.list_item_addon);
            sKeys.put("layout/activity_vas_details_0", com.dalnevan.uae.R.layout.activity_vas_details);
            sKeys.put("layout/activity_vas_subscription_confirmation_0", com.dalnevan.uae.R.layout.activity_vas_subscription_confirmation);
            sKeys.put("layout/activity_vas_unsubscription_confirmation_0", com.dalnevan.uae.R.layout.activity_vas_unsubscription_confirmation);
            sKeys.put("layout/fragment_dialog_vas_setup_instructions_0", com.dalnevan.uae.R.layout.fragment_dialog_vas_setup_instructions);
            sKeys.put("layout/list_item_vas_setup_instruction_0", com.dalnevan.uae.R.layout.list_item_vas_setup_instruction);
            sKeys.put("layout/list_item_vas_useful_info_0", com.dalnevan.uae.R.layout.list_item_vas_useful_info);
            sKeys.put("layout/activity_promo_code_confirmation_0", com.dalnevan.uae.R.layout.activity_promo_code_confirmation);
            // Worked example: getLayoutId("layout/list_item_faq_0") returns
            // R.layout.list_item_faq. Passing that id back to getDataBinder with a view carrying
            // the same tag yields ExpandableFAQItemBindingImpl, so the two lookups round-trip.
            sKeys.put("layout/list_item_faq_0", com.dalnevan.uae.R.layout.list_item_faq);
            sKeys.put("layout/list_item_sim_number_add_0", com.dalnevan.uae.R.layout.list_item_sim_number_add);
            sKeys.put("layout/list_item_sim_number_child_0", com.dalnevan.uae.R.layout.list_item_sim_number_child);
            sKeys.put("layout/list_item_my_groups_create_group_0", com.dalnevan.uae.R.layout.list_item_my_groups_create_group);
            sKeys.put("layout/view_sim_details_0", com.dalnevan.uae.R.layout.view_sim_details);
            sKeys.put("layout/list_item_vip_product_0", com.dalnevan.uae.R.layout.list_item_vip_product);
            // This is the last entry. Any tag not listed, including one for a layout handled only
            // by a dependency mapper, makes getLayoutId return 0.
            sKeys.put("layout/view_deactivated_sim_details_0", com.dalnevan.uae.R.layout.view_deactivated_sim_details);
        }
    }
}
