// Stand-in for Google Pay's PaymentsClient: Google Pay is not available here, so every payment sheet request fails (nothing is paid).
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
  PaymentsClient() {}

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return Tasks.forException(new IllegalStateException("Google Pay is not available"));
  }
}
