/*
 * Mutable static string with the same class name as ChangeEmailClassName.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail;

public final class ChangeEmailLookupName {
  public static String className = "com.dalnevan.uae.ui.profile.changeemail.changeemail.o";
}
