package com.dalnevan.uae.feature.devices.view.detail;

/**
 * Holds the class name of the detail navigation target.
 */
public final class DetailTargetHolder {

    /**
     * Holds the same value as DetailTargetHolderAlt.targetClassName.
     */
    public static String targetClassName =
            "com.dalnevan.uae.feature.devices.view.detail.a0";
}
