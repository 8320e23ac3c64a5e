/*
 * Drives the family-group screens end to end: each test signs in an account of its own, seeds
 * GroupsPart through its helpers, walks activities and popups by clicking views, then checks both
 * the screens and the group JSON the backend holds. shown() searches the app's windows from the
 * top down, so a popup's button is found ahead of a view with the same id on the screen beneath.
 * row() lays out a tall list so that rows far down exist. openGroup seeds a two-member group and
 * opens its details from the groups list, and signOut clears the session after every test.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.GroupDetailsActivity;
import com.dalnevan.uae.activity.GroupsInfoActivity;
import com.dalnevan.uae.activity.GroupsInviteMemberSelectNumberActivity;
import com.dalnevan.uae.util.SessionManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GroupsPart;
import backend.StandInBackend;

/** Family groups: started with the groups service, then members invited, the group renamed, members removed and the group ended, then its ending cancelled; a member sees the ending. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * The owner's line: signIn gives it to every account made here, and openGroup starts the group
     * on it, so groups are kept apart by each test's email, not by number.
     */
    private static final String NUMBER = "971501260001";
    /**
     * openGroup appends this number as the group's second member, so an opened group starts with
     * two of its five places taken.
     */
    private static final String FRIEND = "971501260002";

    /**
     * Without clearing the session, the next test's signIn would start from this test's user.
     */
    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    /** Signs in an account of its own (the stand-in keeps its state for the whole run). */
    private static StandInBackend.Account signIn(String email) throws Exception {
        // Each call builds a new Account; its first number's MSISDN is then overwritten with
        // NUMBER before sign-in.
        StandInBackend.Account account = new StandInBackend.Account(email, "Secret123", "6001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", NUMBER);
        AppHost.signIn(account);
        return account;
    }

    /** The view with this id in the topmost of the app's windows that holds one (screen, dialog, popup). */
    private static View shown(int id) {
        // The search runs from the end of the list back to the start, taking the last window as
        // the topmost. For example, the vPositiveButton of a confirmation dialog is found before
        // any view below it.
        List<View> windows = AppHost.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        // Failing here names the id that was looked for, instead of handing a null to the caller's
        // performClick.
        throw new AssertionError("Nothing shown with id " + id);
    }

    /** The invitations the stand-in holds for the account's group. */
    private static JsonArray invitations(GroupsPart groups, StandInBackend.Account account) {
        // Reads the GroupId of the account's first group and asks GroupsPart for that group's
        // invitations. It throws if the account has no group.
        return groups.invitations(groups.groups(account.email).get(0).getAsJsonObject().get("GroupId").getAsInt());
    }

    /** The row at this position of the screen's list, the list laid out tall enough to hold it. */
    private static View row(Activity screen, int position) {
        // A RecyclerView only creates view holders for rows that fit its laid-out height. Without
        // this exact 1080 by 6000 measure and layout, findViewHolderForAdapterPosition returns
        // null for rows not yet bound, and .itemView throws.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the account's group (its line the owner, FRIEND a member) from the groups link's list. */
    private static Activity openGroup(StandInBackend.Account account) throws Exception {
        // start returns the new group's object; FRIEND is added to its Members array before any
        // screen opens, so the list and details load both members.
        AppHost.backend().part(GroupsPart.class).start(account.email, NUMBER).getAsJsonArray("Members")
                .add(GroupsPart.member(2, FRIEND, "Member", "Omar"));
        AppHost.view("https://www.dalnevan.ae/groups/groups");
        Activity list = AppHost.next();
        // The account's group is the row at position 1 of the groups list; clicking it opens
        // GroupDetailsActivity.
        row(list, 1).performClick();
        Activity details = AppHost.next();
        assertEquals(GroupDetailsActivity.class, details.getClass());
        return details;
    }

    @Test
    public void groupIsStartedWithTheFreeTrial() throws Exception {
        StandInBackend.Account account = signIn("maryam@example.ae");
        GroupsPart groups = AppHost.backend().part(GroupsPart.class);

        AppHost.view("https://www.dalnevan.ae/groups/groups");
        Activity info = AppHost.next();
        assertEquals(GroupsInfoActivity.class, info.getClass());
        // Starting a group takes three clicks: the info screen's try button, then an activate
        // button, then the positive button of a confirmation, each in whichever window is on top.
        info.findViewById(R.id.tryButton).performClick();
        AppHost.settle();
        shown(R.id.activateButton).performClick();
        AppHost.settle();
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        Activity details = AppHost.next();
        assertEquals(GroupDetailsActivity.class, details.getClass());
        // "1/5" is the owner alone out of five places.
        assertTrue(AppHost.visibleText(details).contains("1/5"));
        assertEquals(NUMBER, groups.groups(account.email).get(0).getAsJsonObject().getAsJsonArray("Members")
                .get(0).getAsJsonObject().get("MSISDN").getAsString());
    }

    @Test
    public void ownerInvitesANumberOnTheNetwork() throws Exception {
        StandInBackend.Account account = signIn("huda@example.ae");
        GroupsPart groups = AppHost.backend().part(GroupsPart.class);
        // The number is put on the invitable list before inviting; the off-network test adds
        // nothing, and its 501260009 is refused.
        groups.invitable.add("971501260003");
        Activity details = openGroup(account);

        // Row 3 of the details list carries the add-member button and the remaining-slots text.
        row(details, 3).findViewById(R.id.addMemberButton).performClick();
        Activity invite = AppHost.next();
        assertEquals(GroupsInviteMemberSelectNumberActivity.class, invite.getClass());
        assertEquals("Change", ((TextView) invite.findViewById(R.id.changeNumberButton)).getText().toString());
        ((EditText) invite.findViewById(R.id.mobileNumberEdit)).setText("501260003");
        invite.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        // The invite is only sent once this confirmation's positive button is clicked; after it,
        // the invite screen finishes.
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();

        assertTrue(invite.isFinishing());
        JsonObject invitation = invitations(groups, account).get(0).getAsJsonObject();
        assertEquals("971501260003", invitation.get("MSISDN").getAsString());
        // The group's members are shown, not the invitations' empty label.
        assertEquals(View.GONE, details.findViewById(R.id.noInvitesLabel).getVisibility());
    }

    @Test
    public void invitedNumberTakesAFreePlace() throws Exception {
        StandInBackend.Account account = signIn("layla@example.ae");
        AppHost.backend().part(GroupsPart.class).invitable.add("971501260006");
        Activity details = openGroup(account);

        row(details, 3).findViewById(R.id.addMemberButton).performClick();
        Activity invite = AppHost.next();
        ((EditText) invite.findViewById(R.id.mobileNumberEdit)).setText("501260006");
        invite.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        // Delivers the invite screen's result to the details screen, as the system would on
        // return, before the slot count is read.
        shadowOf(details).receiveResult(invite.getIntent(), shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        AppHost.settle();

        // Five places, two members and the pending invitation leave two places, not three.
        assertEquals(details.getString(R.string.s29_7_Groups_Details_Label_RemainingSlots, 2),
                ((TextView) row(details, 3).findViewById(R.id.remainingSlotsText)).getText().toString());
    }

    @Test
    public void numberOffTheNetworkIsNotInvited() throws Exception {
        StandInBackend.Account account = signIn("omar@example.ae");
        GroupsPart groups = AppHost.backend().part(GroupsPart.class);
        Activity details = openGroup(account);

        row(details, 3).findViewById(R.id.addMemberButton).performClick();
        Activity invite = AppHost.next();
        ((EditText) invite.findViewById(R.id.mobileNumberEdit)).setText("501260009");
        invite.findViewById(R.id.continueButton).performClick();
        AppHost.settle();

        assertEquals(invite.getString(R.string.s29_14_2_Groups_NotEligiblePopup_Label_Title),
                ((TextView) shown(R.id.titleLabel)).getText().toString());
        assertEquals(0, invitations(groups, account).size());
    }

    @Test
    public void ownerRenamesRemovesAMemberEndsTheGroupAndCancelsTheEnding() throws Exception {
        StandInBackend.Account account = signIn("salma@example.ae");
        GroupsPart groups = AppHost.backend().part(GroupsPart.class);
        Activity details = openGroup(account);
        JsonObject group = groups.groups(account.email).get(0).getAsJsonObject();

        // Clicking the name label opens its editor; saving changes the very group object read
        // above, which is why the same reference now holds "Family".
        details.findViewById(R.id.groupNameLabel).performClick();
        ((EditText) details.findViewById(R.id.groupNameEditText)).setText("Family");
        details.findViewById(R.id.saveGroupNameButton).performClick();
        AppHost.settle();
        assertEquals("Family", group.get("Name").getAsString());
        assertEquals("Family", ((TextView) details.findViewById(R.id.groupNameLabel)).getText().toString());

        // Row 4 is the member's row; its menu holds the remove choice.
        row(details, 4).findViewById(R.id.memberMenuButton).performClick();
        AppHost.settle();
        // The owner's menu for a member names its choices.
        assertEquals(details.getString(R.string.member_menu_remove), ((TextView) shown(R.id.removeGroupMemberButton)).getText().toString());
        shown(R.id.removeGroupMemberButton).performClick();
        AppHost.settle();
        // The first positive button confirms the removal, leaving one member; the second closes
        // the popup that follows, after which the screen reads 1/5.
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        assertEquals(1, group.getAsJsonArray("Members").size());
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        assertTrue(AppHost.visibleText(details).contains("1/5"));

        details.findViewById(R.id.groupMenuButton).performClick();
        AppHost.settle();
        assertEquals(details.getString(R.string.group_menu_terminate), ((TextView) shown(R.id.terminateGroupButton)).getText().toString());
        shown(R.id.terminateGroupButton).performClick();
        AppHost.settle();
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        // Ending the group sets StatusReasonId to "3", the value the member test seeds to show an
        // ending already scheduled.
        assertEquals("3", group.get("StatusReasonId").getAsString());
        shown(R.id.vPositiveButton).performClick();
        AppHost.settle();
        assertTrue(details.findViewById(R.id.groupOwnerTerminationAlertButton).isShown());

        // The banner's button cancels the ending: the group is active again and the banner, button and all, gone.
        details.findViewById(R.id.groupOwnerTerminationAlertButton).performClick();
        AppHost.settle();
        // Cancelling removes StatusReasonId from the group altogether rather than giving it
        // another value.
        assertTrue(group.get("StatusReasonId") == null);
        assertFalse(details.findViewById(R.id.groupOwnerTerminationAlertButton).isShown());
    }

    @Test
    public void memberIsToldOfTheEndingTheOwnerScheduled() throws Exception {
        // Started for another owner; the signed-in account is the member whose MSISDN matches the
        // added entry, so the screens show the member's view.
        JsonObject group = AppHost.backend().part(GroupsPart.class).start("karim@example.ae", "971501260004");
        group.getAsJsonArray("Members").add(GroupsPart.member(2, "971501260005", "Member", "Nadia"));
        group.addProperty("StatusReasonId", "3");
        StandInBackend.Account member = new StandInBackend.Account("nadia@example.ae", "Secret123", "6002");
        member.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501260005");
        AppHost.signIn(member);

        AppHost.view("https://www.dalnevan.ae/groups/groups");
        Activity list = AppHost.next();
        // The list row already shows the ending before the group is opened.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.terminationLabel).getVisibility());
        row(list, 1).performClick();
        Activity details = AppHost.next();
        // "2/5" counts the owner and the member.
        assertTrue(AppHost.visibleText(details).contains("2/5"));
        // The member's banner names the day the group ends; the owner's, with its Cancel termination, stays hidden.
        assertTrue(details.findViewById(R.id.groupMemberTerminationAlertLayout).isShown());
        // The expected date is the first ten characters of the group's RenewalDate, formatted into
        // the member banner's string.
        assertEquals(details.getString(R.string.s29_7_Groups_Details_AlertTerminationMember_Label_Text, group.get("RenewalDate").getAsString().substring(0, 10)),
                ((TextView) details.findViewById(R.id.groupMemberTerminationAlertTextLabel)).getText().toString());
        assertFalse(details.findViewById(R.id.groupOwnerTerminationAlertLayout).isShown());
    }
}
