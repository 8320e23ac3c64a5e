/*
 * Lets the user confirm cancelling a number booking. It needs a booking code from the launching
 * intent and requests the delivery-cancellation fee. Once a positive fee arrives, the fee appears
 * in the confirm button and a fee label. Confirming sends the cancel request: success returns
 * result code 78881 and finishes, while failure shows an error dialog built from the returned
 * error.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.FeesDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CancelNumberBookingActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.btn_confirm)
    protected Button btnConfirm;
    @BindView(R.id.label_cancellation_fee)
    protected TextView tvFee;
    @BindView(R.id.title_cancellation_fee)
    protected TextView tvFeeTitle;

    /**
     * Taken from the intent extra; the screen finishes when it is missing.
     */
    protected String bookingCode;

    /**
     * Null until the fee request succeeds.
     */
    protected Price fee;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancel_number_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this, "Cancel_booking_during_delivery");
    }

    @OnClick
    public void onConfirmCancelClicked() {
        cancelBooking(bookingCode);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        //get booking code
        if (getIntent() != null)
            bookingCode = getIntent().getStringExtra("intent_booking_code_key");
        // Without a code no cancellation can be sent, so the missing case is logged under a fixed
        // tag and the screen closes.
        if (bookingCode == null) {
            AppLogger.logMessageWithTag("Activity_mandatory_info", "CancelNumberBookingActivity started without Booking code!");
            finish();

        }

        //get fees details
        fetchCancellationFees();

    }

    public void fetchCancellationFees() {
        // The callback is given the loading title and message resources; on success it stores the
        // price and refreshes the fee views.
        ApiClient2.createFeesService(this).getFeesDetails(FeesDetails.DeliveryRequestType.DELIVERY_CANCELLATION.getValue())
                .enqueue(feesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    private void cancelBooking(String bookingCode) {
        ApiClient2.createBookingService(this).cancelBooking(bookingCode)
                .enqueue(cancelCallback.showDialogWithTitle(this, R.string._cancelling, R.string._please_wait));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // If fee is still null here nothing changes; feesCallback calls showFee again once the
        // price arrives.
        showFee();
    }

    private void showFee() {
        // Only a positive total is shown; a zero fee leaves the labels as the layout defines them.
        // The price text comes from the price object's own toString through String.valueOf.
        if (fee != null && fee.getTotalPrice() > 0) {
            btnConfirm.setText(getString(R.string.btn_confirm_fees, String.valueOf(fee)));
            tvFee.setText(getString(R.string.label_price, String.valueOf(fee)));
            tvFeeTitle.setVisibility(View.VISIBLE);
            tvFee.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Field initializers run at construction, so both callbacks exist before any lifecycle method
     * enqueues a request.
     */
    private VirginCallback<Void> cancelCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void body, Response response) {
            // The caller receives this custom code, not RESULT_OK.
            setResult(78881);
            finish();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(CancelNumberBookingActivity.this, error);
        }
    };

    private VirginCallback<FeesDetails> feesCallback = new VirginCallback<FeesDetails>() {

        @Override
        public void onSuccess(Call<FeesDetails> call, FeesDetails body, Response response) {
            fee = body.getPrice();
            showFee();

        }

        @Override
        public void onError(Call<FeesDetails> call, ResponseBody errorBody, VirginError error) {
        }
    };
}
