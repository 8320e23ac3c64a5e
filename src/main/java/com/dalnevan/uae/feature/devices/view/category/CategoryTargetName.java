/*
 * Stores a class name from this package in a static field that callers can reassign.
 */
package com.dalnevan.uae.feature.devices.view.category;

public final class CategoryTargetName {
    public static String name = "com.dalnevan.uae.feature.devices.view.category.y";
}
