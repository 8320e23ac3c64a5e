package com.dalnevan.uae.model;

import org.xms.g.maps.model.LatLng;

/**
 * One place suggested by the site search while the user types an address: its id, name, address
 * and position.
 */
public class SitePredictionItem {
    private final String siteId;
    private final String name;
    private final String address;
    private final LatLng latLng;

    public SitePredictionItem(String siteId, String name, String address, LatLng latLng) {
        this.siteId = siteId;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
