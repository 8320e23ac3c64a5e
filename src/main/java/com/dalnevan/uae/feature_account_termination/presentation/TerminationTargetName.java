/*
 * Stores a class name from this package in a static field that callers can reassign.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

public final class TerminationTargetName {
    public static String name = "com.dalnevan.uae.feature_account_termination.presentation.a";
}
