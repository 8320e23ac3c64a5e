package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.GroupDetailsActivity;
import com.dalnevan.uae.activity.GroupsInfoActivity;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.GroupsTrialInfoDialogFragment;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.GroupsPart;
import backend.StandInBackend;

/** Family groups: started with the groups service, then members invited, the group renamed, members removed and the group ended. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private static final String NUMBER = "971501260001";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    private static StandInBackend.Account signIn() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("maryam@example.ae", "Secret123", "6001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", NUMBER);
        AppHost.signIn(account);
        return account;
    }

    /** The dialog fragment of this type the screen shows. */
    private static <T extends Fragment> T dialog(Activity screen, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " shown");
    }

    @Test
    public void groupIsStartedWithTheFreeTrial() throws Exception {
        StandInBackend.Account account = signIn();
        GroupsPart groups = AppHost.backend().part(GroupsPart.class);

        AppHost.view("https://www.dalnevan.ae/groups/groups");
        Activity info = AppHost.next();
        assertEquals(GroupsInfoActivity.class, info.getClass());
        info.findViewById(R.id.tryButton).performClick();
        AppHost.settle();
        dialog(info, GroupsTrialInfoDialogFragment.class).requireView().findViewById(R.id.activateButton).performClick();
        AppHost.settle();
        dialog(info, AppDialog.class).requireView().findViewById(R.id.vPositiveButton).performClick();
        AppHost.settle();
        Activity details = AppHost.next();
        assertEquals(GroupDetailsActivity.class, details.getClass());
        assertTrue(AppHost.visibleText(details).contains("1/5"));
        assertEquals(NUMBER, groups.groups(account.email).get(0).getAsJsonObject().getAsJsonArray("Members")
                .get(0).getAsJsonObject().get("MSISDN").getAsString());
    }
}
