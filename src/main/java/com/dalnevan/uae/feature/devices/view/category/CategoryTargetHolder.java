package com.dalnevan.uae.feature.devices.view.category;

/**
 * Holds the class name of the category navigation target.
 */
public final class CategoryTargetHolder {

    /**
     * Holds the same value as CategoryTargetHolderAlt.targetClassName.
     */
    public static String targetClassName =
            "com.dalnevan.uae.feature.devices.view.category.w";
}
