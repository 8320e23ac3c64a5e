/*
 * Builds map marker info windows from a marker's title and snippet for the ExtensionMap
 * abstraction over Google, Huawei and a third map engine. getInfoWindow returns null, and
 * getInfoContents supplies the inner view, or null when the title is empty.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.huawei.hms.maps.HuaweiMap;
import com.dalnevan.uae.R;

import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.model.Marker;

public class MapInfoWindowAdapter implements ExtensionMap.InfoWindowAdapter {

    private Context context;
    private View infoView;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Reset on each call so an empty title returns null instead of the view built for an
        // earlier marker.
        infoView = null;
        if (!TextUtils.isEmpty(marker.getTitle())) {
            infoView = LayoutInflater.from(context).inflate(R.layout.view_map_window, null);
            TextView txtTitle = infoView.findViewById(R.id.label_title);
            txtTitle.setText(marker.getTitle());
            TextView txtVicinity = infoView.findViewById(R.id.label_snippet);
            txtVicinity.setText(marker.getSnippet());
        }
        return infoView;
    }

    @Override
    public GoogleMap.InfoWindowAdapter getGInstanceInfoWindowAdapter() {
        // The three getters pass this adapter to ExtensionMap.InfoWindowAdapter's a, b and c
        // helpers, one for each engine.
        return ExtensionMap.InfoWindowAdapter.a(this);
    }

    @Override
    public HuaweiMap.InfoWindowAdapter getHInstanceInfoWindowAdapter() {
        return ExtensionMap.InfoWindowAdapter.b(this);
    }

    @Override
    public Object getZInstanceInfoWindowAdapter() {
        return ExtensionMap.InfoWindowAdapter.c(this);
    }
}
