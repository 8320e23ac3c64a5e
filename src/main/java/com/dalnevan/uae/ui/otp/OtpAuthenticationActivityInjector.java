/*
 * Declares the injection method that OtpActivityBase calls on the generated component.
 */
package com.dalnevan.uae.ui.otp;

public interface OtpAuthenticationActivityInjector {
  void inject(OtpAuthenticationActivity activity);
}
