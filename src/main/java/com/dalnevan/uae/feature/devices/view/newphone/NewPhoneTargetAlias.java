/*
 * Exposes a class name in this package as a reassignable static string.
 */
package com.dalnevan.uae.feature.devices.view.newphone;

public final class NewPhoneTargetAlias {
    public static String name = "com.dalnevan.uae.feature.devices.view.newphone.s";
}
