/*
 * Confirms a driver request for ID verification. It encodes the user's email as a QR code and also
 * shows the email as text. In onCreate it loads the pending deliveries for the active number and
 * keeps the cancellation fee and booking id of the ID_VERIFICATION entry. It then requests
 * tracking for that booking, and the reply decides whether the cancel button is shown. A progress
 * view covers the root view until the tracking call returns or either call fails. Cancelling needs
 * a confirmation, then goes to the cancel screen, first through the card-expiry screen if a fee is
 * due and the card has expired.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.DeliveryInformation;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.model.enums.ActivationRequestType;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.view.VirginProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.nav.AppNavigator;

import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.common.BitMatrix;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RequestDriverForIdVerificationConfirmationActivity extends BaseActivity2 {

  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;

  @BindView(R.id.rootView)
  protected View rootView;

  @BindView(R.id.progressView)
  protected VirginProgress progressView;

  @BindView(R.id.qr_code_image)
  protected ImageView qrCodeImage;

  @BindView(R.id.label_body)
  protected TextView bodyLabel;

  @BindView(R.id.btn_cancel_request)
  protected Button cancelRequestButton;

  @BindView(R.id.label_email)
  protected TextView emailLabel;

  /**
   * Set from the matching delivery and passed on to the cancel flow; it stays null if no
   * ID_VERIFICATION delivery was found.
   */
  protected Price cancellationFee;

  protected String bookingId;

  private final VirginCallback<ArrayList<DeliveryInformation>> deliveryListCallback =
      new VirginCallback<ArrayList<DeliveryInformation>>() {
    @Override
    public void onSuccess(final Call<ArrayList<DeliveryInformation>> call, final ArrayList<DeliveryInformation> response,
        final Response raw) {
      if (response != null) {
        // When several ID_VERIFICATION entries exist, the last one in the list decides the fee and
        // the booking id.
        for (DeliveryInformation deliveryInformation : response) {
          if (deliveryInformation.getOperationType() == ActivationRequestType.ID_VERIFICATION) {
            cancellationFee = deliveryInformation.getCancellationFee();
            bookingId = deliveryInformation.getDeliveryBookingId();
          }
        }
      }
      // Tracking is fetched even when nothing matched, with bookingId still at its earlier value,
      // which is null on the first load.
      fetchTracking(bookingId);
    }

    @Override
    public void onError(Call<ArrayList<DeliveryInformation>> call, final ResponseBody response, @NonNull final VirginError error) {
      // The response can arrive after the user has left, so the UI is touched only while the
      // activity is alive.
      if (!isFinishing() && !isDestroyed()) {
        progressView.hideProgress();
        DialogUtils.showErrorDialog(RequestDriverForIdVerificationConfirmationActivity.this, error);
      }
    }
  };

  private final VirginCallback<DeliveryTracking> trackingCallback = new VirginCallback<DeliveryTracking>() {
    @Override
    public void onSuccess(Call<DeliveryTracking> call, final DeliveryTracking response, final Response raw) {
      if (!isDestroyed() && !isFinishing()) {
        // The cancel button's visibility comes from the tracking reply.
        cancelRequestButton.setVisibility(response.isCancelable() ? View.VISIBLE : View.GONE);
        progressView.hideProgressWithMain(true);
      }
    }

    @Override
    public void onError(Call<DeliveryTracking> call, final ResponseBody response, @NonNull final VirginError error) {
      if (!isDestroyed() && !isFinishing()) {
        progressView.hideProgress();
        DialogUtils.showErrorDialog(RequestDriverForIdVerificationConfirmationActivity.this, error);
      }
    }
  };

  @Override
  public String getScreenName() {
    return "driver-request";
  }

  @Nullable
  @Override
  protected String getTrackingName() {
    return "18.4_Delivery_confirmation_delivery_request";
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_request_driver_for_id_verification_confirmation;
  }

  @OnClick(R.id.btn_cancel_request)
  protected void onCancelDriverRequestClick() {
    // Only the yes button has an action; no passes null, so declining just closes the dialog.
    DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.activity_delivery_cancel),
            getString(R.string.message_delivery_cancel),
            getString(R.string.btn_yes),
            dialog -> RequestDriverForIdVerificationConfirmationActivity.this.onCancelConfirmed(dialog),
            getString(R.string.btn_no),
            null
    );
  }

  @OnClick(R.id.btn_close)
  protected void onCloseClick() {
    AppNavigator.INSTANCE.openHome(this, true);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(getTitle());
    }
    // The QR code is built on the device from the profile, before the network loads start, so it
    // does not wait for them.
    showQrCode();
    loadDeliveryInfo();
    // mask PI info
    UXCam.occludeSensitiveView(emailLabel);
  }

  private void loadDeliveryInfo() {
    // The root view is registered with the progress view before showProgress, so the progress view
    // knows which content it covers.
    progressView.setMainView(rootView);
    progressView.showProgress();
    final String mobileNumber = NumberStore.getActiveNumber().getMobileNumber().getNumber();
    ApiClient.getDeliveryService(this).getPendingDeliveries(mobileNumber).enqueue(deliveryListCallback);
  }

  private void onCancelConfirmed(final AppDialog appDialog) {
    startCancelFlow();
  }

  private void fetchTracking(final String activeBookingId) {
    // The tracking lookup is made by booking id alone; the first argument is null.
    ApiClient.getDeliveryService(this).getDeliveryTracking(null, activeBookingId).enqueue(trackingCallback);
  }

  protected void showQrCode() {
    bodyLabel.setText(R.string.label_request_driver_for_id_verification_confirmation_v2_body);
    final UserProfile up = UserSession.getUserProfile();
    // With no profile, neither the QR code nor the email label is set.
    if (up != null) {
      try {
        final QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hintMap = new HashMap<>();
        // A margin of zero removes the blank border that the QR writer would otherwise add around
        // the code.
        hintMap.put(EncodeHintType.MARGIN, 0);
        final BitMatrix bitMatrix = qrCodeWriter.encode(up.getEmail(), BarcodeFormat.QR_CODE, 500, 500, hintMap);
        final Bitmap bitmap = toBitmap(bitMatrix);
        qrCodeImage.setImageBitmap(bitmap);
      } catch (final Exception ex) {
        // A failed encode only shows an error dialog; the email text below is still set.
        DialogUtils.showConfirmationDialog(this, getString(R.string.label_error), getString(R.string.error_generating_qr_code));
      }

      emailLabel.setText(up.getEmail());
    }
  }

  /**
   * Fills the pixels row by row, at index y*width+x: in a 500-pixel-wide matrix, cell (3, 2) lands
   * at 2*500+3 = 1003. Set cells become opaque black and the rest become transparent, so the
   * background behind the image shows through.
   */
  protected Bitmap toBitmap(final BitMatrix matrix) {
    final int width = matrix.getWidth();
    final int height = matrix.getHeight();
    final int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      final int offset = y * width;
      for (int x = 0; x < width; x++) {
        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
      }
    }
    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }

  protected void startCancelFlow() {
    final Intent intent;
    // The card-expiry screen comes first only when a fee exists, is above zero and the stored card
    // has expired; a fee of 0, or none at all, goes straight to DeliveryCancelActivity. The expiry
    // screen is given the cancel screen's class as its destination.
    if (cancellationFee != null && cancellationFee.getTotalPrice() > 0f && CreditCardStore.isCreditCardExpired()) {
      intent = new Intent(this, CreditCardExpiryActivity.class);
      intent.putExtra("IS_BLOCK_ACTION_MODE", true);
      intent.putExtra("intent_destination_class_key", DeliveryCancelActivity.class);
    } else {
      intent = new Intent(this, DeliveryCancelActivity.class);
    }
    // Both paths carry the ID-verification flag and the fee, which may be null. This screen is not
    // finished, so it remains on the back stack.
    intent.putExtra("EXTRA_ID_VERIFICATION_MODE", true);
    intent.putExtra("intent_sim_cancellation_fee_key", cancellationFee);
    startActivity(intent);
  }
}
