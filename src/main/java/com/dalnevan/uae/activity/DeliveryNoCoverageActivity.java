/*
 * Tells the user a chosen delivery point has no coverage, showing it on a fixed map with a marker
 * and offering another location or store pickup. readIntentExtras takes the location from the
 * intent and finishes when it is missing; onCreate then sets up the toolbar, asks for the map and,
 * if the store locator is enabled, fetches the customer's payment method. The store pickup button
 * stays hidden unless that request succeeds with a method other than payment on delivery. When the
 * map is ready it is centred on the location and later panned so the marker sits below the middle
 * of the screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.payment.PaymentMethodType;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.CustomerPaymentMethodResponse;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.BitmapUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.IconBoxView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryNoCoverageActivity extends BaseActivity implements OnMapReadyCallback {
	@BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

	@BindView(R.id.container_map) protected View mapContainer;
	@BindView(R.id.btn_store_pickup) protected IconBoxView storePickupButton;

	/**
	 * Null when the extra is missing; onMapReady then draws no marker and does not move the
	 * camera.
	 */
	protected LatLng mapLocation;

	private View markerView;
	private SupportMapFragment mapFragment;

	@OnClick
	public void onChooseDifferentLocationClicked() {
		// Finishing keeps this screen off the back stack, so Back from the chooser does not return
		// here.
		Intent intent = new Intent(this, DeliveryChooseLocationActivity.class);
		startActivity(intent);
		finish();
	}

	@OnClick
	public void onStorePickupClicked() {
		startActivity(new Intent(this, StoreLocatorActivity.class));
		finish();
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();

		// All three checks are needed: the extra may be absent, or present with a null value.
		if (getIntent() != null && getIntent().hasExtra("EXTRA_MAP_LOCATION") && getIntent().getParcelableExtra("EXTRA_MAP_LOCATION") != null) {
			// The address details screen sends the services adapter's LatLng; this map takes the play-services one.
			mapLocation = ((org.xms.g.maps.model.LatLng) getIntent().getParcelableExtra("EXTRA_MAP_LOCATION")).getGInstance();

		} else {
			Toast.makeText(this, "EXTRA_MAP_LOCATION is missing", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_delivery_no_coverage;
	}

	@Nullable
	@Override
	protected String getScreenName() {
		// Each environment reports its own screen name, and the alternate one splits further by
		// sign-up type.
		if (FlowManager.isDefaultEnvironment()) {
			return "15.2.2.a_Delivery_no_location_new_SIM";

		} else if (FlowManager.isAlternateEnvironment()) {
			return AnalyticsTracker.isStSignup() ? "ST_15.2.2_Delivery_no_location" : "OL_15.2.2_Delivery_no_location";

		} else {
			return "15.2.2_Delivery_no_location";
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupToolbarAndMap();
	}

	@Override
	public boolean showChatAction() {
		return true;
	}

	private void setupToolbarAndMap() {
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		}

		setStatusBarColorRes(R.color.VIRGIN_RED);

		// The map fragment comes from the layout; onMapReady is called once the map is available.
		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);

		// Hidden from the start, so the button appears only after a successful payment-method
		// response.
		storePickupButton.setVisibility(View.INVISIBLE);

		if (BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled()) {
			loadPaymentMethod();
		}
	}

	private VirginCallback<CustomerPaymentMethodResponse> paymentMethodCallback = new VirginCallback<CustomerPaymentMethodResponse>() {
		@Override
		public void onSuccess(Call<CustomerPaymentMethodResponse> call, CustomerPaymentMethodResponse body, Response response) {
			// The store locator flag is checked again, so the button shows only when that flag is
			// on and the payment method is not payment on delivery.
			storePickupButton.setVisibility(body.getType() != PaymentMethodType.PAYMENT_ON_DELIVERY && BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled() ? View.VISIBLE : View.INVISIBLE);
		}

		@Override
		public void onError(Call<CustomerPaymentMethodResponse> call, ResponseBody errorBody, VirginError virginError) {

		}
	};

	private void loadPaymentMethod() {

		// Stays null when there is no flow session and activation is not complete, and is then
		// sent as is.
		String number = null;

		if (VirginApp.getFlowSession() != null) {
			NumberDetails numberDetails = (NumberDetails)VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
			// In the default environment or an unassisted flow, the number comes from the
			// session's number details; otherwise it comes from the active number in NumberStore.
			number = FlowManager.isDefaultEnvironment() || !FlowManager.isAssisted() ?numberDetails.getMobileNumber().getNumber() : NumberStore.getActiveNumber().getMobileNumber().getNumber();

		} else if (FlowManager.isActivationComplete()) {
			number = NumberStore.getSimDetails().getMobileNumber().getNumber();
		}

		// The callback shows a loading dialog while the request runs.
		ApiClient2.createServiceX(this).getPaymentMethod(number).enqueue(paymentMethodCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
	}

	// Moves the camera so that latLng appears shifted by the given pixel offset at the given zoom.
	private void panMapToOffset(GoogleMap googleMap, LatLng latLng, int zoom, int offsetX, int offsetY) {
		// The old zoom is saved so the camera can return to it before the animation starts.
		float prevZoom = googleMap.getCameraPosition().zoom;

		// Zooming to the target level first means the pixel offset is measured at the zoom the
		// animation ends on.
		googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
		Point centerPoint = googleMap.getProjection().toScreenLocation(latLng);

		Point offsetPoint = new Point();
		offsetPoint.x = centerPoint.x + offsetX;
		offsetPoint.y = centerPoint.y + offsetY;

		LatLng offsetLatLng = googleMap.getProjection().fromScreenLocation(offsetPoint);

		// Going back to the old zoom lets the animation start from the view the user already sees.
		googleMap.moveCamera(CameraUpdateFactory.zoomTo(prevZoom));
		googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(offsetLatLng, zoom));
	}

	@Override
	public void onMapReady(final GoogleMap googleMap) {
		// Top padding equal to the status bar height keeps the map's centre and controls out from
		// under the bar.
		googleMap.setPadding(0, DimensionUtils.getStatusBarHeight(this), 0, 0);
		// All gestures are disabled, so the user cannot move the map.
		googleMap.getUiSettings().setAllGesturesEnabled(false);
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		// Clearing first stops a repeated callback from stacking a second marker.
		googleMap.clear();

		final GoogleMap finalGoogleMap = googleMap;

		if (mapLocation != null) {
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapLocation, 14));

			// The marker view is inflated once and reused; it is drawn into a bitmap to serve as
			// the marker icon.
			if (markerView == null) {
				markerView = getLayoutInflater().inflate(R.layout.view_map_marker_not_available, null);
				markerView.findViewById(R.id.label_title).setVisibility(View.GONE);
				((TextView) markerView.findViewById(R.id.label_description)).setTextSize(12);
				((TextView) markerView.findViewById(R.id.label_description)).setText(R.string.s15_4_2_Delivery_NoCoverage_Label_MapMarker_Body);
			}

			googleMap.addMarker(new MarkerOptions().position(mapLocation).draggable(false).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(markerView))));

			// Runs one second later and reads the container height then: with a 900 px container
			// the offset is -300, so the camera centres 300 px above the point and the marker
			// shows that far below the middle.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					DeliveryNoCoverageActivity.this.panMapToOffset(finalGoogleMap, mapLocation, 14, 0, -mapContainer.getHeight() / 3);
				}
			}, 1000);
		}
	}
}
