/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package com.dalnevan.uae.ui.boosters;

public final class BoosterInjectorClassName {
    public static String keyClassName = "com.dalnevan.uae.ui.boosters.p0";
}
