/*
 * Holds a public, mutable static string naming a class in this package.
 */
package com.dalnevan.uae.feature.devices.view.category;

public final class CategoryTargetHolderAlt {

    public static String targetClassName =
            "com.dalnevan.uae.feature.devices.view.category.w";

}
