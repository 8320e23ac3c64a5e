/*
 * Exposes a class name in this package as a reassignable static string.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

public final class TerminationTargetAlias {
    public static String name = "com.dalnevan.uae.feature_account_termination.presentation.a";
}
