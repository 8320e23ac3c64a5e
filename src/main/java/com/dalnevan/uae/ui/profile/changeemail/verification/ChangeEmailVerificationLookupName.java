/*
 * Mutable static string with the same class name as ChangeEmailVerificationClassName.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification;

public final class ChangeEmailVerificationLookupName {
  public static String className = "com.dalnevan.uae.ui.profile.changeemail.verification.k";
}
