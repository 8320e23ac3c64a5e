package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.ui.tourist_plans.TouristPlansListFragment;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.PlansPart;
import backend.SignUpPart;

/** Join us, the tourist card: the operator's tourist plans are listed, and the one chosen is saved on a number given with it. */
@RunWith(RobolectricTestRunner.class)
public class TouristPlanTest {

    @After
    public void leaveTheFlow() {
        SessionManager.setNumberDetails(null);
        NumberStore.setTemporaryNumber(null);
        VirginApp.clearFlow();
    }

    @Test
    public void aTouristPlanChosenIsSavedOnTheNumberTheOperatorAssigns() throws Exception {
        // Without this flag the tourist card is not shown, and the visibility check below would
        // fail.
        AppHost.backend().state.businessConfig.addProperty("show_tourist_plans_cta", true);
        AppHost.backend().state.availableNumbers.put("971508887777", 1);
        // Two tourist products on sale beside a commitment, each with a data, a local and an international plan.
        SignUpTest.sellPlans();
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(70, 1, 0, "Tourists");
        plans.sellProduct(71, 1, 0, "Tourists");
        // The decision sends the flow to the tourist plans when chose_tourist_plan is set, or else
        // to number booking; the tourist plans step then leads to set password, which is checked
        // last.
        Activity step = SignUpTest.joinUs("{\"root_id\": \"ui_signup_type\","
                + " \"decisions\": [{\"id\": \"is_tourist\", \"check_flag\": \"chose_tourist_plan\", \"truthy\": \"ui_tourist_plans\", \"falsy\": \"ui_numberbooking\"}],"
                + " \"ui\": [{\"id\": \"ui_signup_type\", \"next_id\": \"is_tourist\"},"
                + "{\"id\": \"ui_tourist_plans\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_numberbooking\"}, {\"id\": \"ui_set_password\"}]}");
        View touristCard = step.findViewById(R.id.signupTypeTouristLayout);
        assertEquals(View.VISIBLE, touristCard.getVisibility());
        AppHost.tap(touristCard);
        AppHost.settle();

        step = AppHost.next();
        assertEquals(TouristPlansListFragment.class, SignUpTest.step(step).getClass());
        RecyclerView list = step.findViewById(R.id.rcvTouristPlans);
        // Gives the list a size so it lays out and binds rows; without it, the view holder looked
        // up below would be null.
        list.layout(0, 0, 1080, 1920);
        // The two tourist products, the commitment left out.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second product, code 71, which the saved plans must carry.
        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selectButton));
        AppHost.settle();

        // The operator gave the guest its free number and saved the second product's plans on it.
        assertEquals("[971508887777]", AppHost.backend().state.reservedNumbers.keySet().toString());
        JsonObject saved = AppHost.backend().part(SignUpPart.class).savedPlans.get("971508887777");
        assertEquals(71, saved.get("ProductCode").getAsInt());
        List<Integer> ids = new ArrayList<>();
        for (JsonElement plan : saved.getAsJsonArray("Plans")) ids.add(plan.getAsJsonObject().get("ID").getAsInt());
        assertEquals("[1, 2, 3]", ids.toString());
        assertEquals("971508887777", SessionManager.getNumberDetails().getMobileNumber().getNumber());
        assertEquals(NumberBookingSetPasswordFragment.class, SignUpTest.step(AppHost.next()).getClass());
    }
}
