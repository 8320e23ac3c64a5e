/*
 * Builds the group feature's popups. Each function resolves localized titles, bodies and button
 * labels from the given Context, passes them with new click listeners to a DialogFactory builder,
 * and returns that builder's nullable AppDialog unchanged. Some functions log an AnalyticsTracker
 * event before asking for the dialog, and a few also log one when the confirming button is
 * pressed. Every listener calls dismiss() first, then does one of three things: runs the caller's
 * optional callback, opens a help-center page, or nothing. No state is kept between calls; each
 * call's listeners capture only that call's context and callback.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.util.FormatUtils as DateFormatter

import android.content.Context
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.AppDialog.ClickListener
import com.dalnevan.uae.model.AnalyticsParam
import java.util.Date

/**
 * As a Kotlin object with no properties, it carries no state of its own. The result of a call
 * depends only on its arguments and on what DialogFactory, AnalyticsTracker and HelpNavigator do
 * with them.
 */
object GroupPopups {

    @JvmStatic
    fun showContactsPermissionDeniedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // This is a two-button dialog with the large contacts icon. Only the Settings-labelled
        // button leads to callback, so the caller decides what that button does. Cancel just
        // closes the dialog. No analytics event is logged here, unlike the priming popup below
        // that shares the icon.
        return DialogFactory.showDialogWithButtons(
            context,
            context.getString(R.string.s29_11_1_Groups_ContactsPermissionDeniedPopup_Label_Title),
            context.getString(R.string.s29_11_1_Groups_ContactsPermissionDeniedPopup_Label_Body),
            R.drawable.ic_contacts_large,
            context.getString(R.string.s29_11_1_Groups_ContactsPermissionDeniedPopup_Button_Settings),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    // Dismiss runs before the callback in every listener in this object. The
                    // callback therefore acts after this dialog has been asked to close, not while
                    // it is still shown.
                    dialog.dismiss()
                    // The safe call means a null callback turns the button into a plain close.
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_11_1_Groups_ContactsPermissionDeniedPopup_Button_Cancel),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    // The cancel path never calls callback, so a caller cannot tell a cancel apart
                    // from the dialog simply staying open through this function.
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showFindFriendsPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // The event is logged before DialogFactory is called. It is recorded even if the builder
        // returns null and no dialog appears.
        AnalyticsTracker.logEvent2("Groups_FindFriends_Viewed")
        // This dialog reuses the contacts icon from the denied popup but takes the priming-popup
        // strings. The Continue button is the one that reaches callback.
        return DialogFactory.showDialogWithButtons(
            context,
            context.getString(R.string.s29_11_Groups_ContactsPermissionPrimingPopup_Label_Title),
            context.getString(R.string.s29_11_Groups_ContactsPermissionPrimingPopup_Label_Body),
            R.drawable.ic_contacts_large,
            context.getString(R.string.s29_11_Groups_ContactsPermissionPrimingPopup_Button_Continue),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_11_Groups_ContactsPermissionPrimingPopup_Button_Cancel),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showLeaveGroupPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // The Viewed event comes before the dialog request, so analytics can compare it with the
        // Confirmed event logged inside the Continue listener. A Close produces no event of its
        // own.
        AnalyticsTracker.logEvent2("Group_LeaveGroup_Popup_Viewed")
        // showDialogWithCancel takes the confirming label and listener first, then the dismissing
        // label and listener. Swapping the two pairs would attach the leave action to the wrong
        // button.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_GroupLeaveConfirmationPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_GroupLeaveConfirmationPopup_Label_Body),
            context.getString(R.string.s29_16_Groups_GroupLeaveConfirmationPopup_Button_Continue),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // The event's "value" parameter is the Continue label text, read from
                    // resources at click time. The logged value therefore follows the device
                    // language rather than being a fixed key.
                    AnalyticsTracker.logEvent2("Group_LeaveGroup_Popup_Confirmed", AnalyticsParam("value", context.getString(R.string.s29_16_Groups_GroupLeaveConfirmationPopup_Button_Continue)))

                    // The caller's leave action runs last, after the dialog is dismissed and the
                    // event is logged.
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_GroupLeaveConfirmationPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    // Close only dismisses. A user who backs out leaves just the Viewed event.
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showMemberAddedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {

        // This is the single-button form: the Close label is the only button, and it runs
        // callback. The trailing true is passed unchanged, and it is the same in every
        // showDialogWithCallback call in this object.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberAddedPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberAddedPopup_Label_Body),
            context.getString(R.string.s29_16_Groups_V2VMemberAddedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )
    }

    @JvmStatic
    fun showMemberAddingConfirmationPopup(context: Context, msisdn: String, memberName: String, adddedMemberCount: Int, callback: (() -> Unit)?): AppDialog? {

        // getString with format arguments fills the body's placeholders with msisdn, memberName
        // and adddedMemberCount, in that order. The resource must expect two strings and then an
        // integer. For example, a body of "%1$s %2$s: %3$d" with "A", "B" and 2 gives "A B: 2". A
        // %d placeholder given a String throws when formatting.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberAddingConfirmationPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingConfirmationPopup_Label_Body, msisdn, memberName, adddedMemberCount),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingConfirmationPopup_Button_Confirm),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // Confirm is the only button that reports back. The add operation itself is
                    // left to the callback.
                    callback?.invoke()
                }
            },

            context.getString(R.string.s29_16_Groups_V2VMemberAddingConfirmationPopup_Button_Cancel),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showMemberRemovalConfirmationPopup(context: Context, msisdn: String, memberName: String, removedMemberCount: Int, callback: (() -> Unit)?): AppDialog? {

        // This has the same shape and argument order as the adding confirmation above, with
        // removedMemberCount as the third format value. Only Confirm reaches callback.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberRemovalConfirmationPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberRemovalConfirmationPopup_Label_Body, msisdn, memberName, removedMemberCount),
            context.getString(R.string.s29_16_Groups_V2VMemberRemovalConfirmationPopup_Button_Confirm),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_V2VMemberRemovalConfirmationPopup_Button_Cancel),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showMemberAddingMemberSuspensionCheckPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {
        // In this dialog the first slot holds Close, and Close carries callback. The second slot
        // holds Help, which never calls it. A caller can rely on the callback meaning only "closed
        // via Close".
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberAddingMemberSuspensionCheckPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingMemberSuspensionCheckPopup_Label_Body),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingMemberSuspensionCheckPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                   // The default null for callback lets Kotlin callers omit it, in which case
                   // Close only dismisses.
                   callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_V2VMemberAddingMemberSuspensionCheckPopup_Button_Help),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // The slug is passed verbatim to HelpNavigator with the dialog's context. The
                    // same slug appears in the group-suspension and limit popups, so changing the
                    // target article means editing each call.
                    HelpNavigator.openHelpCenterSlug(context, "how-does-group-free-calling-work")
                }
            }

        )
    }

    @JvmStatic
    fun showMemberAddingGroupSuspensionCheckPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {
        // This mirrors the member-suspension popup but uses the group-suspension strings. Close
        // runs callback, and Help opens the same help slug.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberAddingGroupSuspensionCheckPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingGroupSuspensionCheckPopup_Label_Body),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingGroupSuspensionCheckPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                   callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_V2VMemberAddingGroupSuspensionCheckPopup_Button_Help),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    HelpNavigator.openHelpCenterSlug(context, "how-does-group-free-calling-work")
                }
            }

        )
                              }

    @JvmStatic
    fun showMemberAddingLimitCheckPopup(context: Context, date: Date?, callback: (() -> Unit)?=null): AppDialog? {
        // The layout is the same as the suspension checks: Close runs callback and Help opens the
        // help page. It differs in putting a formatted date into the body.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberAddingLimitCheckPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingLimitCheckPopup_Label_Body, DateFormatter.formatDateDotted(date)),
            context.getString(R.string.s29_16_Groups_V2VMemberAddingLimitCheckPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_V2VMemberAddingLimitCheckPopup_Button_Help),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    HelpNavigator.openHelpCenterSlug(context, "how-does-group-free-calling-work")
                }
            }

        )
    }

    @JvmStatic
    fun showMemberRemovedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {

        // This is a single-button, non-animated variant. It is separate from
        // showMemberRemovedAnimatedPopup below, which uses different string resources and a Lottie
        // animation.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_16_Groups_V2VMemberRemovedPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_V2VMemberRemovedPopup_Label_Body),
            context.getString(R.string.s29_16_Groups_V2VMemberRemovedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }

    @JvmStatic
    fun showGroupCreatedPopup(context: Context, dueDate: Date?, callback: (() -> Unit)?): AppDialog? {
        // The Created event is logged before the animated dialog is requested, so it is counted
        // even when the builder returns null.
        AnalyticsTracker.logEvent2("Groups_Created_Viewed")

        // showLottieDialog takes an animation name in place of an icon resource. Every
        // showLottieDialog call in this object passes the same name, so changing it here alone
        // makes this popup differ from the others.
        return DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s29_4_Groups_GroupCreatePopup_Label_Title),
            context.getString(R.string.s29_4_Groups_GroupCreatePopup_Label_Body, DateFormatter.formatDateDotted(dueDate)),
            "update_plan_starter_sim_animation",
            context.getString(R.string.s29_4_Groups_GroupCreatePopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }

        )
    }


    @JvmStatic
    fun showGroupLeftPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // This is an animated, single-button result popup with no analytics. Close dismisses and
        // then runs the optional callback.
        return DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s29_16_Groups_GroupLeftPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_GroupLeftPopup_Label_Body),
            "update_plan_starter_sim_animation",
            context.getString(R.string.s29_16_Groups_GroupLeftPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }

        )
    }

    @JvmStatic
    fun showMemberRemovedAnimatedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // This is the animated counterpart to showMemberRemovedPopup. It draws on the
        // MemberRemovedPopup strings rather than the V2V ones and logs no event.
        return DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s29_16_Groups_MemberRemovedPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_MemberRemovedPopup_Label_Body),
            "update_plan_starter_sim_animation",
            context.getString(R.string.s29_16_Groups_MemberRemovedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }

        )
    }

    @JvmStatic
    fun showMemberAddedAnimatedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // This logs a Viewed event, unlike the removed variant above. That makes add and remove
        // outcomes asymmetric in analytics.
        AnalyticsTracker.logEvent2("Groups_MemberAdded_Viewed")

        return DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s29_9_2_Groups_MemberAddedPopup_Label_Title),
            context.getString(R.string.s29_9_2_Groups_MemberAddedPopup_Label_Body),
            "update_plan_starter_sim_animation",
            context.getString(R.string.s29_9_2_Groups_MemberAddedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }

        )

    }
    @JvmStatic
    fun showNotEligiblePopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {
        // The Viewed event is logged before the dialog. Close runs callback, and the FAQ button
        // opens a different help slug from the suspension popups.
        AnalyticsTracker.logEvent2("Groups_NotEligible_Viewed")

        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_14_2_Groups_NotEligiblePopup_Label_Title),
            context.getString(R.string.s29_14_2_Groups_NotEligiblePopup_Label_Body),
            context.getString(R.string.s29_14_2_Groups_NotEligiblePopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_14_2_Groups_NotEligiblePopup_Button_FAQ),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // This slug is distinct from the one used in the suspension and limit checks.
                    // The FAQ button dismisses and then navigates, without calling callback.
                    HelpNavigator.openHelpCenterSlug(context, "who-can-i-add-or-invite-to-my-group")
                }
            }

        )
    }

    @JvmStatic
    fun showLimitReachedPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {

        // This is a single-button informational popup with an optional callback. It logs no event,
        // unlike showExistingInvitationPopup and showExistingMemberPopup below.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_4_Groups_LimitReachedPopup_Label_Title),
            context.getString(R.string.s29_14_4_Groups_LimitReachedPopup_Label_Body),
            context.getString(R.string.s29_14_4_Groups_LimitReachedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showInvitationLimitReachedPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {

        // This has the same single-button shape as the limit popup above, but takes the
        // invitation-limit strings.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_5_Groups_InvitationLimitReachedPopup_Label_Title),
            context.getString(R.string.s29_14_5_Groups_InvitationLimitReachedPopup_Label_Body),
            context.getString(R.string.s29_14_5_Groups_InvitationLimitReachedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }

    @JvmStatic
    fun showExistingInvitationPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {
        // The event is logged before showDialogWithCallback is called, so the view is counted
        // whatever the builder returns.
        AnalyticsTracker.logEvent2("Groups_ExistingInvitation_Viewed")
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_2_Groups_ExistingInvitationPopup_Label_Title),
            context.getString(R.string.s29_14_2_Groups_ExistingInvitationPopup_Label_Body),
            context.getString(R.string.s29_14_2_Groups_ExistingInvitationPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showExistingMemberPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {
        // The event name is passed exactly as written. Any analytics query for this popup must
        // match that string.
        AnalyticsTracker.logEvent2("Groups_ExistingMember")

        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_3_Groups_ExistingMemberPopup_Label_Title),
            context.getString(R.string.s29_14_3_Groups_ExistingMemberPopup_Label_Body),
            context.getString(R.string.s29_14_3_Groups_ExistingMemberPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showMemberFullPopup(context: Context, callback: (() -> Unit)?= null): AppDialog? {

        // This is another single-button popup. Close dismisses and then runs the callback if one
        // is given.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_6_Groups_MemberFullPopup_Label_Title),
            context.getString(R.string.s29_14_6_Groups_MemberFullPopup_Label_Body),
            context.getString(R.string.s29_14_6_Groups_MemberFullPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }

    @JvmStatic
    fun showGroupInvitationLimitReachedPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {

        // The title and body come from the GroupInvitationLimitReached keys, while the Close label
        // comes from the key spelled GroupsInvitationLimitReached. Renaming either resource means
        // updating this call.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_14_5_Groups_GroupInvitationLimitReachedPopup_Label_Title),
            context.getString(R.string.s29_14_5_Groups_GroupInvitationLimitReachedPopup_Label_Body),
            context.getString(R.string.s29_14_5_Groups_GroupsInvitationLimitReachedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showGroupBoosterSuspendedMemberPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {

        // The member and owner booster-suspended popups share the same title and Close label
        // resources. Only the body resource differs, so editing the shared strings changes both.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedPopup_Label_Title),
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedMemberPopup_Label_Body),
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedMemberPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showGroupBoosterSuspendedOwnerPopup(context: Context, callback: (() -> Unit)?=null): AppDialog? {

        // This is the owner variant. It reuses the member variant's Close label, and the callback
        // runs only from that single button.
        return DialogFactory.showDialogWithCallback(
            context,
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedPopup_Label_Title),
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedOwnerPopup_Label_Body),
            context.getString(R.string.s29_7_Groups_GroupBoosterSuspendedMemberPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }, true

        )

    }
    @JvmStatic
    fun showRemoveMemberPopup(context: Context, callback: (() -> Unit)?): AppDialog? {
        // The Viewed event precedes the dialog, and a Confirmed event follows inside the Continue
        // listener. This pairing mirrors the leave-group popup.
        AnalyticsTracker.logEvent2("Group_RemoveMember_Popup_Viewed")

        // The confirming pair comes first, as in showLeaveGroupPopup. Only Continue logs and
        // reaches callback, and Close merely dismisses.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_16_Groups_MemberKickConfirmationPopup_Label_Title),
            context.getString(R.string.s29_16_Groups_MemberKickConfirmationPopup_Label_Body),

            context.getString(R.string.s29_16_Groups_MemberKickConfirmationPopup_Button_Continue),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // Like the leave flow, this event's "value" is the localized Continue label,
                    // read at click time. Its text therefore varies with the device language.
                    AnalyticsTracker.logEvent2("Group_RemoveMember_Popup_Confirmed",AnalyticsParam("value",context.getString(R.string.s29_16_Groups_MemberKickConfirmationPopup_Button_Continue)) )
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_16_Groups_MemberKickConfirmationPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                }
            }

        )
    }

    @JvmStatic
    fun showGroupTerminationConfirmationPopup(context: Context, dueDate: Date?, callback: (() -> Unit)?): AppDialog? {


        // Nothing is logged when this popup is shown. The only event is
        // Groups_Termination_Confirmed, which carries no parameters, unlike the leave and remove
        // confirmations.
        return DialogFactory.showDialogWithCancel(
            context,
            context.getString(R.string.s29_17_a_Groups_GroupTerminationConfirmationPopup_Label_Title),
            context.getString(R.string.s29_17_a_Groups_GroupTerminationconfirmationPopup_Label_Body, DateFormatter.formatDateDotted(dueDate)),
            context.getString(R.string.s29_17_a_Groups_GroupTerminationConfirmationPopup_Button_Continue),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // The event is logged after dismiss and before callback, so it is recorded
                    // even if the callback throws.
                    AnalyticsTracker.logEvent2("Groups_Termination_Confirmed")
                    callback?.invoke()
                }
            },
            context.getString(R.string.s29_17_a_Groups_GroupTerminationConfirmationPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                }
            }

        )
    }
    @JvmStatic
    fun showGroupTerminatedPopup(context: Context, callback: (() -> Unit)?): AppDialog? {

        // This is the final animated popup after termination. It logs nothing, and Close dismisses
        // before the optional callback runs.
        return DialogFactory.showLottieDialog(
            context,
            context.getString(R.string.s29_17_b_Groups_GroupTerminatedPopup_Label_Title),
            context.getString(R.string.s29_17_b_Groups_GroupTerminatedPopup_Label_Body),
            "update_plan_starter_sim_animation",
            context.getString(R.string.s29_17_b_Groups_GroupTerminatedPopup_Button_Close),
            object : ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    callback?.invoke()
                }
            }

        )
    }
}
