// Stand-in for Google Pay's PaymentsClient: Google Pay is not available here, so every payment sheet request fails (nothing is paid) unless a test names the card the customer pays with.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class PaymentsClient {
  /** The name on the card the customer picks in the payment sheet; null: Google Pay is not available. Only a test sets one. */
  public static String payer;

  PaymentsClient() {}

  /** The sheet pays the request's total with the payer's card: its billing name and the gateway's token for the card. */
  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    if (payer == null) {
      return Tasks.forException(new IllegalStateException("Google Pay is not available"));
    }
    try {
      JSONObject total = new JSONObject(request.toJson()).getJSONObject("transactionInfo");
      JSONObject token = new JSONObject().put("protocolVersion", "ECv2").put("signedMessage", UUID.randomUUID() + ":" + total.getString("totalPrice"));
      JSONObject method = new JSONObject()
          .put("type", "CARD")
          .put("info", new JSONObject().put("billingAddress", new JSONObject().put("name", payer)))
          .put("tokenizationData", new JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString()));
      return Tasks.forResult(new PaymentData(new JSONObject().put("apiVersion", 2).put("paymentMethodData", method).toString()));
    } catch (JSONException e) {
      return Tasks.forException(e);
    }
  }
}
