package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalnevan.uae.activity.StoreLocatorActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.SimPart;

/** The store locator: the operator's stores, listed and searched, on the sign-up step and from the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @After
    public void leave() {
        SessionManager.clearUserSession();
        VirginApp.clearFlow();
    }

    private static JsonObject store(String name, String city, double lat, double lng) throws Exception {
        JsonObject store = new JsonObject();
        store.addProperty("name", name);
        store.addProperty("city", city);
        store.addProperty("address_1", name + " Mall");
        store.addProperty("phone", "+97145000000");
        store.addProperty("address_2", city);
        store.addProperty("lat", lat);
        store.addProperty("lng", lng);
        AppHost.backend().part(SimPart.class).stores.add(store);
        return store;
    }

    @Test
    public void findAStoreFromTheRechargeScreenListsItsStoresNearestFirst() throws Exception {
        store("Deira", "Dubai", 25.27, 55.33).addProperty("store_type", "recharge");
        store("Karama", "Dubai", 25.24, 55.30).addProperty("store_type", "recharge");
        store("Al Wahda", "Abu Dhabi", 24.47, 54.37).addProperty("store_type", "id_update");
        AppHost.locateDevice(25.24, 55.30);
        // A signed-in customer: home → Add credit → the voucher box's Find a store.
        new PaymentsHost() { }.signIn();
        PaymentsHost.rechargeFromHome();
        ComposeUi.tap("Find a store");
        Activity locator = AppHost.next();
        assertEquals(StoreLocatorActivity.class, locator.getClass());
        // The home paused the frames: the list is laid out as time passes.
        AppHost.settleFrames();
        ((TabLayout) locator.findViewById(R.id.layout_tabs)).getTabAt(1).select();
        AppHost.settleFramesUntil(() -> AppHost.visibleText(locator).contains("Karama"));
        // The recharge stores only, the nearest first: Karama at the top, Deira at the end of the list.
        List<String> top = AppHost.visibleText(locator);
        assertTrue(top.toString(), top.contains("Karama") && !top.subList(0, top.indexOf("Karama")).contains("Deira"));
        locator.findViewById(R.id.recycler).scrollBy(0, 10000);
        AppHost.settleFramesUntil(() -> AppHost.visibleText(locator).contains("Deira"));
        List<String> texts = AppHost.visibleText(locator);
        assertTrue(texts.toString(), texts.contains("Deira"));
        assertFalse(texts.toString(), texts.contains("Al Wahda"));
    }

    @Test
    public void storeStepListsTheOperatorsStoresAndSearchesThem() throws Exception {
        store("Yas Island", "Abu Dhabi", 24.49, 54.60);
        store("Dubai Marina", "Dubai", 25.08, 55.14);
        AppHost.locateDevice(25.08, 55.14);
        Activity step = SignUpTest.joinUs("{\"root_id\": \"ui_store_locator\", \"ui\": [{\"id\": \"ui_store_locator\"}]}");
        // The list tab.
        ((TabLayout) step.findViewById(R.id.layout_tabs)).getTabAt(1).select();
        AppHost.settle();
        List<String> texts = AppHost.visibleText(step);
        // The nearest store is at the top of the list.
        assertTrue(texts.toString(), texts.contains("Dubai Marina"));

        ((EditText) step.findViewById(R.id.edit_search_stores)).setText("abu dhabi");
        AppHost.settle();
        texts = AppHost.visibleText(step);
        assertTrue(texts.toString(), texts.contains("Yas Island"));
        assertFalse(texts.toString(), texts.contains("Dubai Marina"));
    }
}
