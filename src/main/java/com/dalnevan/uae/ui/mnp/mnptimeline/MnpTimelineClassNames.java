/*
 * Exposes a qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline;

public final class MnpTimelineClassNames {
    public static String className = "com.dalnevan.uae.ui.mnp.mnptimeline.y";
}
