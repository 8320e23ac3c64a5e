package com.dalnevan.uae;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.DevicesPart;

/** My devices from the devices link: the shop's categories, the customer's devices in theirs, and one device's details. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest extends PaymentsHost {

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
}
