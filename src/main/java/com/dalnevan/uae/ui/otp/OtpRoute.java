/*
 * Holds the OTP route string, the same value as OtpDeepLink.deepLink.
 */
package com.dalnevan.uae.ui.otp;

  public final class OtpRoute {
  public static String route = "com.dalnevan.uae.ui.otp.m";
}
