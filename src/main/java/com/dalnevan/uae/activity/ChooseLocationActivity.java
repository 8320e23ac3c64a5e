package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnevan.uae.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * Picks a place on a map: the user moves the map and confirms, and the map centre goes back to the
 * caller as the LatLng extra "extra_location_lat_lng" (the coverage-issue report reads it).
 */
public class ChooseLocationActivity extends AppCompatActivity {
    private MapView mapView;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        root.addView(mapView);
        Button confirmButton = new Button(this);
        confirmButton.setText(R.string.btn_confirm);
        root.addView(confirmButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap -> map = googleMap);
        // Nothing is returned before the map is ready.
        confirmButton.setOnClickListener(v -> {
            if (map == null) return;
            setResult(RESULT_OK, new Intent().putExtra("extra_location_lat_lng", map.getCameraPosition().target));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
