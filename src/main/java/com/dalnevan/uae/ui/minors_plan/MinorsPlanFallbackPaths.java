package com.dalnevan.uae.ui.minors_plan;

public final class MinorsPlanFallbackPaths {

    /**
     * The fully qualified name of the fallback class.
     */
    public static String fallbackClassName = "com.dalnevan.uae.ui.minors_plan.q";
}
