/*
 * Holds a public, mutable static string naming a class in this package.
 */
package com.dalnevan.uae.feature.devices.view.detail;

public final class DetailTargetHolderAlt {

    public static String targetClassName =
            "com.dalnevan.uae.feature.devices.view.detail.a0";
}
