/*
 * Mutable static string holding a class name, equal to ChangeEmailVerificationLookupName's.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification;

public final class ChangeEmailVerificationClassName {
  public static String className = "com.dalnevan.uae.ui.profile.changeemail.verification.k";
}
