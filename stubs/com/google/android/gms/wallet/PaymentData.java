// Stand-in for Google Pay's PaymentData: no payment sheet runs here, so no result intent carries any.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  private final String json;

  private PaymentData(String json) {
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
