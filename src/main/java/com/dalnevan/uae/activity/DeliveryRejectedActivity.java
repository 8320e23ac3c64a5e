/*
 * Shown when a driver has cancelled the delivery, it offers to choose a delivery location again
 * or, when allowed, to pick up from a store. During onCreate the toolbar is set up and, if the
 * store locator is enabled, the customer's payment method is requested. The response decides
 * whether the initially hidden store pickup button is shown. Both actions start the next screen
 * and finish this one, so back does not return here.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.dalnevan.uae.util.NumberStore;

import app.payment.PaymentMethodType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryRejectedActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.btn_store_pickup)
    protected Button storePickupButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This screen name is tracked on every resume, separately from the name returned by
        // getScreenName.
        AnalyticsTracker.trackScreen(this, "Delivery_cancelled_by_driver");
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Hidden until the payment method arrives. A disabled store locator or a failed request
        // leaves it hidden but still taking space.
        storePickupButton.setVisibility(View.INVISIBLE);
        if (BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled()) {
            fetchPaymentMethod();
        }
    }

    private VirginCallback<CustomerPaymentMethodResponse> paymentMethodCallback = new VirginCallback<CustomerPaymentMethodResponse>() {

        @Override
        public void onSuccess(Call<CustomerPaymentMethodResponse> call, CustomerPaymentMethodResponse paymentMethodResponse, Response response) {
            // Shown only for payment types other than PAYMENT_ON_DELIVERY, and only while the
            // store locator flag is still on at response time.
            storePickupButton.setVisibility(paymentMethodResponse.getType() != PaymentMethodType.PAYMENT_ON_DELIVERY && BusinessConfigManager.getInstance().getConfig().isStoreLocatorEnabled() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onError(Call<CustomerPaymentMethodResponse> call, ResponseBody responseBody, VirginError virginError) {}
    };

    private void fetchPaymentMethod() {
        String msisdn;
        // With a flow session the number comes from EXTRA_NUMBER_DETAILS, or from the active
        // number in an assisted flow outside the default environment. Without a session it comes
        // from the SIM details after activation, and otherwise null is sent.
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
        call.enqueue(paymentMethodCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    @OnClick
    public void onTryAgainClicked() {
        Intent intent = new Intent(this, DeliveryChooseLocationActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onStorePickupClicked() {
        Intent intent = new Intent(this, StoreLocatorActivity.class);
        startActivity(intent);
        finish();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // The name varies by environment, and in the alternate environment isStSignup chooses
        // between the ST_ and OL_ forms.
        if (FlowManager.isDefaultEnvironment()) {
            return "10.6.2.a_driver_canc_new_SIM";
        } else if (FlowManager.isAlternateEnvironment()) {
            return AnalyticsTracker.isStSignup() ?
                    "ST_10.6.2_Delivery_driver_canc" :
                    "OL_10.6.2_Delivery_driver_canc";
        } else {
            return "10.6.2_Delivery_driver_canc";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_rejected;
    }
}
