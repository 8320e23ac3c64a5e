/*
 * Shows the location passed by the caller on a map with a marker when no driver is available. The
 * user can go back, try again or choose store pickup, and each of these finishes the screen with a
 * result code for the caller. The location comes from the intent extras and feeds onMapReady,
 * which draws a custom marker and, after a delay, recentres the camera through
 * moveCameraWithOffset. When the store locator is enabled, onCreate also requests the customer's
 * payment method, and the response decides whether the hidden store pickup button appears.
 */
package com.dalnevan.uae.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.CustomerPaymentMethodResponse;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.IconBoxView;

import app.payment.PaymentMethodType;

import okhttp3.ResponseBody;

import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.SupportMapFragment;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryNoDriverAvailableActivity extends VirginBaseActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.btn_store_pickup)
    protected IconBoxView storePickupButton;
    @BindView(R.id.container_map)
    protected View mapContainer;

    /**
     * Stays null when EXTRA_MAP_LOCATION is missing, and onMapReady then draws no marker.
     */
    protected LatLng mapLocation;
    /**
     * Inflated on the first map callback and reused afterwards.
     */
    private View markerView;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Any failed check shows a toast and finishes the screen.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_MAP_LOCATION") && getIntent().getParcelableExtra("EXTRA_MAP_LOCATION") != null) {
            this.mapLocation = getIntent().getParcelableExtra("EXTRA_MAP_LOCATION");
        } else {
            Toast.makeText(this, "EXTRA_MAP_LOCATION is missing", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back and try again both return result 20001, while store pickup returns 20002.
        setResult(20001);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
        setStatusBarColorRes(R.color.VIRGIN_RED);

        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);

        // INVISIBLE keeps the button's space in the layout. The button stays hidden if the store
        // locator is off or the request fails.
        storePickupButton.setVisibility(View.INVISIBLE);
        if (BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled()) {
            fetchPaymentMethod();
        }
    }

    @Override
    public void onMapReady(ExtensionMap map) {
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // Clearing first removes a marker left by an earlier callback.
        map.clear();
        if (this.mapLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.mapLocation, 14));
            if (markerView == null) {
                markerView = getLayoutInflater().inflate(R.layout.view_map_marker_not_available, null);
                ((TextView)markerView.findViewById(R.id.label_title)).setText(R.string.s15_4_1_Delivery_NoDriver_Label_MapMarker_Title);
                ((TextView)markerView.findViewById(R.id.label_description)).setText(R.string.s15_4_1_Delivery_NoDriver_Label_MapMarker_Body);
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(this.mapLocation).draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(markerView)));
            map.addMarker(markerOptions);
            // The delay lets mapContainer be measured. For a 900 pixel container the offset is
            // -300, so the camera centres 300 pixels above the marker and the marker ends up 300
            // pixels below the centre.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // shift the camera so the marker sits above the bottom part of the map
                    moveCameraWithOffset(map, mapLocation, 14, 0, -mapContainer.getHeight()/3);
                }
            }, 1000);
        }
    }

    /**
     * Pixel offsets only map to coordinates at a given zoom. So this jumps to the target zoom,
     * converts location to a screen point, adds the offset and converts back. It then restores the
     * old zoom, so the animation starts from the visible view and ends on the offset point.
     */
    private void moveCameraWithOffset(ExtensionMap map, LatLng location, int zoom, int offsetX, int offsetY) {
        final float currentZoom = map.getCameraPosition().getZoom();
        map.moveCamera(CameraUpdateFactory.zoomTo((float)zoom));
        final Point markerPoint = map.getProjection().toScreenLocation(location);
        final Point targetPoint = new Point();
        targetPoint.x = markerPoint.x + offsetX;
        targetPoint.y = markerPoint.y + offsetY;
        final LatLng targetPosition = map.getProjection().fromScreenLocation(targetPoint);
        map.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(targetPosition, zoom));
    }

    private VirginCallback<CustomerPaymentMethodResponse> paymentMethodCallback = new VirginCallback<CustomerPaymentMethodResponse>() {

        @Override
        public void onSuccess(Call<CustomerPaymentMethodResponse> call, CustomerPaymentMethodResponse paymentMethodResponse, Response response) {
            // Any payment type but PAYMENT_ON_DELIVERY shows the button, provided the store
            // locator flag is still on when the response arrives.
            storePickupButton.setVisibility(paymentMethodResponse.getType() != PaymentMethodType.PAYMENT_ON_DELIVERY && BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onError(Call<CustomerPaymentMethodResponse> call, ResponseBody responseBody, VirginError virginError) {}
    };

    private void fetchPaymentMethod() {
        // With a flow session the number comes from EXTRA_NUMBER_DETAILS, or from the active
        // number in an assisted flow outside the default environment. Without a session it comes
        // from the SIM details once activation is complete, and otherwise null is sent.
        String msisdn;
        if (VirginApp.getFlowSession() != null) {
            NumberDetails numberDetails = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
            NumberDetails newNumber = numberDetails;
            if (!FlowManager.isDefaultEnvironment() && FlowManager.isAssisted()) {
                newNumber = NumberStore.getActiveNumber();
            }
            msisdn = newNumber.getMobileNumber().getNumber();
        } else {
            msisdn = FlowManager.isActivationComplete() ? NumberStore.getSimDetails().getMobileNumber().getNumber() : null;
        }

        Call<CustomerPaymentMethodResponse> call = ApiClient2.createServiceX(this)
                .getPaymentMethod(msisdn);
        // The response lands in paymentMethodCallback, which is enqueued through its
        // showDialogWithTitle with the loading and please-wait strings.
        call.enqueue(paymentMethodCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    @OnClick
    protected void onTryAgainClicked() {
        setResult(20001);
        finish();
    }

    @OnClick
    protected void onStorePickupClicked() {
        setResult(20002);
        finish();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // In the alternate environment isStSignup picks the ST_ or OL_ name.
        if (FlowManager.isDefaultEnvironment()) {
            return "15.2.1.a_Delivery_no_driver_new_SIM";
        } else if (FlowManager.isAlternateEnvironment()) {
            return AnalyticsTracker.isStSignup() ?
                    "ST_15.2.1_Delivery_no_driver" :
                    "OL_15.2.1_Delivery_no_driver";
        } else {
            return "15.2.1_Delivery_no_driver";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_no_driver_available;
    }
}
