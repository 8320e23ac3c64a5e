package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.DevicesPart;
import backend.PlansPart;

/**
 * My devices from the devices link: the shop's categories, the customer's devices in theirs, one device's details,
 * and a new phone bought from a category.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest extends PaymentsHost {

    /** Each test starts with an empty shop and no devices: the stand-in backend lives as long as the JVM. */
    @Before
    public void emptyShop() throws Exception {
        DevicesPart devices = AppHost.backend().part(DevicesPart.class);
        for (JsonArray list : new JsonArray[] {devices.categories, devices.devices(EMAIL)}) {
            while (list.size() > 0) {
                list.remove(0);
            }
        }
    }

    @Test
    public void theDevicesLinkListsTheCategoriesWithTheCustomersDeviceAndOpensIt() throws Exception {
        DevicesPart devices = AppHost.backend().part(DevicesPart.class);
        devices.addCategory("Smart Phones", "Phones", "Get a new phone", "Apple");
        devices.addCategory("Tablet", "Tablets", "Get a new tablet", "Samsung");
        devices.addDevice(EMAIL, "Smart Phones", "Phone X 128GB", 6, "Active").addProperty("iMEI", "356789012345678");
        link("devices");
        AppHost.settleFrames();
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("My devices"));
        // The phone is listed under its category (numbered within it); the tablets, which the customer has none of, offer one.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Phones 1"));
        assertTrue(ComposeUi.shows("Get a new tablet"));
        ComposeUi.tap("Phone X 128GB");
        AppHost.settleFrames();
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("356789012345678"));
    }

    @Test
    public void aPhoneChosenFromItsCategoryIsPaidFromTheWalletAndJoinsTheCustomersDevices() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(112, 12, 0, "Commitment");
        plans.line(EMAIL).has(112);
        DevicesPart devices = AppHost.backend().part(DevicesPart.class);
        devices.addCategory("Smart Phones", "Phones", "Get a new phone", "Apple");
        devices.sell(701, "Smart Phones", "Apple", "Phone Y", "Black", "256GB", 30);
        // A plan of the same brand and category whose details name no product is left out of the phones.
        devices.sell(702, "Smart Phones", "Apple", "Phone Z", "White", "128GB", 20);
        plans.plans.get(702).getAsJsonObject("ExtraDetails").remove("Name");
        Activity home = link("devices");
        AppHost.settleFrames();
        ComposeUi.tap("Get a new phone");
        AppHost.settleFrames();
        // The phones of the category, sold with the customer's product.
        ComposeUi.tap("Phone Y");
        AppHost.settleFrames();
        // The user scrolls down to the terms and ticks their box (below the total); Pay is on once they are accepted,
        // and the wallet (the customer's default method) pays AED 30 of 40.
        ComposeUi.scrollDown();
        AppHost.settleFrames();
        ComposeUi.tapBoxBelow("Total");
        ComposeUi.tap(home.getString(R.string.btn_pay));
        ComposeUi.tap(home.getString(R.string.Generic_Payment_Confirmation_Popup_Yes));
        AppHost.settleFrames();
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows(home.getString(R.string.s6_10_9_Devices_PurchaseSuccess_Label_Title)));
        assertEquals(10, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals("Phone Y", devices.devices(EMAIL).get(0).getAsJsonObject().get("deviceName").getAsString());
    }
}
