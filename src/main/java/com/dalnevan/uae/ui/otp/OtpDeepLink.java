/*
 * Holds the OTP deep-link string, the same value as OtpRoute.route.
 */
package com.dalnevan.uae.ui.otp;

  public final class OtpDeepLink {
  public static String deepLink = "com.dalnevan.uae.ui.otp.m";
}
