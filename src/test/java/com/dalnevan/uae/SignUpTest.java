package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.fragment.SignupTypeFragment;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Join us on the welcome screen runs the signup graph the operator serves, step by step. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @After
    public void leaveTheFlow() {
        SessionManager.clearUserSession();
        SessionManager.setNumberDetails(null);
        VirginApp.clearFlow();
    }

    /** Serves the graph under the id the app asks for, then taps Join us and opens the first step. */
    private static Activity joinUs(String graph) throws Exception {
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(), JsonParser.parseString(graph).getAsJsonObject());
        AppHost.launch();
        Activity welcome = AppHost.next();
        assertEquals(ConsiderationWelcomeActivity.class, welcome.getClass());
        welcome.findViewById(R.id.joinUsButton).performClick();
        AppHost.settle();
        return AppHost.next();
    }

    private static Fragment step(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    @Test
    public void joinUsPicksTheSignupTypeAndSetsThePassword() throws Exception {
        Activity step = joinUs("{\"root_id\": \"ui_signup_type\", \"ui\": ["
                + "{\"id\": \"ui_signup_type\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\", \"next_id\": \"ui_numberbooking\"},"
                + "{\"id\": \"ui_numberbooking\"}]}");
        assertEquals(SignupTypeFragment.class, step(step).getClass());
        // The step reads the language from its injected preferences: with no language the card's image goes.
        assertEquals(View.GONE, step.findViewById(R.id.iPhoneImageLayoutForMobilePlan).getVisibility());

        step.findViewById(R.id.signupTypeSIMLayout).performClick();
        AppHost.settle();
        step = AppHost.next();
        assertEquals(NumberBookingSetPasswordFragment.class, step(step).getClass());

        ((VirginPasswordEditText) step.findViewById(R.id.edit_password)).getEditText().setText("Secret123");
        step.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals("[Secret123]", AppHost.backend().state.signupPasswords.values().toString());
        // With the password saved the flow moves on.
        assertEquals(NumberBookingFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aNumberChosenOnTheBookingStepIsReserved() throws Exception {
        AppHost.backend().state.availableNumbers.put("971501234567", 1);
        AppHost.backend().state.availableNumbers.put("971507654321", 1);
        Activity step = joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": [{\"id\": \"ui_numberbooking\"}]}");

        RecyclerView numbers = step.findViewById(R.id.availableNumbersRecyclerView);
        numbers.layout(0, 0, 1080, 1920);
        numbers.findViewHolderForAdapterPosition(1).itemView.performClick();
        step.findViewById(R.id.btn_next).performClick();
        AppHost.settle();
        assertEquals("[971507654321]", AppHost.backend().state.reservedNumbers.keySet().toString());
    }
}
