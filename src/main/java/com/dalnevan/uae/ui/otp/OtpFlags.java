/*
 * Feature switch for OTP whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.otp;

public final class OtpFlags {

    private OtpFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
