/*
 * Holds the same class name string as BoosterInjectorClassName, in a mutable static field.
 */
package com.dalnevan.uae.ui.boosters;

public final class BoosterInjectorClassNameRef {
    public static String keyClassName = "com.dalnevan.uae.ui.boosters.p0";
}
