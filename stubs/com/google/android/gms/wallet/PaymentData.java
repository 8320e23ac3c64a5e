// Stand-in for Google Pay's PaymentData: the payment sheet's answer as its JSON.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  private final String json;

  PaymentData(String json) {
    this.json = json;
  }

  public static PaymentData getFromIntent(Intent intent) {
    String json = intent.getStringExtra("com.google.android.gms.wallet.PaymentData");
    return json == null ? null : new PaymentData(json);
  }

  public String toJson() {
    return json;
  }
}
