/*
 * Contract a generated component implements to fill an OtpAuthenticationActivity's dependencies.
 */
package com.dalnevan.uae.ui.otp;

public interface OtpInjector {
    void inject(OtpAuthenticationActivity otpAuthenticationActivity);
}
