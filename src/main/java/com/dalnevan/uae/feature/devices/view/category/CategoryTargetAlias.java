/*
 * Exposes a class name in this package as a reassignable static string.
 */
package com.dalnevan.uae.feature.devices.view.category;

public final class CategoryTargetAlias {
    public static String name = "com.dalnevan.uae.feature.devices.view.category.y";
}
