/*
 * Lets the user choose a delivery point on a map. The base class sets the layout through
 * getLayoutResId. onCreate then adds a map fragment and, at the same time, asks for the device's
 * last location; whichever of the two arrives later moves the camera to that place. After that,
 * every camera move goes through selectLocation, which keeps location and the continue button's
 * enabled state in step. Continue passes location and the operation type the screen started with
 * to the address type screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.view.CircleOverlayView;

import org.xms.g.location.LocationServices;
import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.LatLng;

/**
 * A screen where user picks the delivery location on a map: it opens at the device's location, the
 * map centre under the pin is the place chosen, and continue hands it on to the address type choice
 * as "EXTRA_MAP_LOCATION" together with the operation type it was started with.
 */
public class DeliveryChooseLocationActivity extends BaseActivity2 implements OnMapReadyCallback {
    /**
     * Camera zoom used both for the first centring in onMapReady and for centring on the device
     * location.
     */
    private static final float ZOOM = 16f;
    /**
     * Has the same name as the base class's protected toolbar, so it hides that field;
     * setSupportActionBar in onCreate uses this one.
     */
    protected Toolbar toolbar;
    protected View rootContainer;
    protected View mapContainer;
    protected MaterialAutoCompleteTextView deliveryLocationAutocompleteView;
    protected View clearIcon;
    protected View myLocationIcon;
    protected LinearLayout bottomSheetView;
    protected View hintOverlay;
    protected View alreadyHaveSimOverlayContainer;
    protected TextView hintMessageLabel;
    protected TextView titleDeliveryNow;
    protected TextView point1DeliveryLabel;
    protected TextView point2DeliveryLabel;
    protected RecyclerView tipsAnimationRecycler;
    protected RecyclerView autoCompleteRecycler;
    protected Button continueButton;
    protected TextView yourAddressLabel;
    protected View searchContainer;
    protected View tipsContainer;
    protected CircleOverlayView overlayCircleView;
    protected TextView deliveryDetailsTitleLabel;
    protected TextView deliveryInstructionLabel;
    /**
     * Read from EXTRA_OPERATION_TYPE in onCreate and passed on unchanged; it is null when the
     * extra is absent.
     */
    protected SimChangeReason operationType;
    /**
     * The current choice; it stays null, and continue stays disabled, until the device location
     * arrives or the camera first moves.
     */
    protected LatLng location;
    private ExtensionMap map;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_choose_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base class sets the layout and binds the views here before
        // the fields below are used.
        super.onCreate(savedInstanceState);
        operationType = (SimChangeReason) getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Only selectLocation enables it again, and only with a non-null place.
        continueButton.setEnabled(false);
        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        // The map arrives later through onMapReady; the device location below is requested without
        // waiting for it.
        mapFragment.getMapAsync(this);
        onMapMyLocationClicked();
    }

    /**
     * The user moves the map under the pin, so the camera's target is the place chosen.
     */
    @Override
    public void onMapReady(ExtensionMap googleMap) {
        map = googleMap;
        // The device location may have arrived before the map did; in that case the camera starts
        // there rather than at the map's default.
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM));
        }
        // Each camera move replaces the choice with the new centre, so the pin always marks the
        // value that continue sends.
        map.setOnCameraMoveListener(() -> selectLocation(this, map.getCameraPosition().getTarget()));
    }

    /**
     * Static, so it takes the screen as a parameter; a null place disables continue.
     */
    static void selectLocation(DeliveryChooseLocationActivity activity, LatLng latLng) {
        activity.location = latLng;
        activity.continueButton.setEnabled(latLng != null);
    }

    /**
     * Centres the map on the device's last known location; without one the choice stays as it is.
     */
    protected void onMapMyLocationClicked() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, (Location deviceLocation) -> {
            // When there is no last known location, both the choice and the camera stay as they
            // were.
            if (deviceLocation != null) {
                selectLocation(this, new LatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude()));
                // Before the map is ready only the choice is stored; onMapReady later moves the
                // camera to it.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, ZOOM));
                }
            }
        });
    }

    protected void onContinueClick(View view) {
        // Covers a continue with no choice made; the dialog's OK only dismisses the dialog.
        if (location == null) {
            DialogUtils.showConfirmationDialog(this, getString(R.string.label_error), getString(R.string.message_choose_location),
                    getString(R.string.btn_ok), DialogFragment::dismiss);
            return;
        }
        Intent intent = new Intent(this, DeliveryChooseLocationTypeActivity.class);
        intent.putExtra("EXTRA_MAP_LOCATION", location);
        intent.putExtra("EXTRA_OPERATION_TYPE", operationType);
        startActivity(intent);
    }

    protected void onSearchFocusChanged(boolean hasFocus) {
    }

    protected void onTextChange(CharSequence text) {
        // The clear icon is visible only while the field holds text; it is hidden for null or
        // empty text.
        clearIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected boolean onSearchFieldClick() {
        return false;
    }

    protected void onClearClick() {
        deliveryLocationAutocompleteView.setText("");
    }

    protected void onIGotItOverlayClicked() {
        hintOverlay.setVisibility(View.GONE);
    }

    protected boolean onHiddenLogoutButtonTouch(View view, MotionEvent event) {
        return false;
    }

}
