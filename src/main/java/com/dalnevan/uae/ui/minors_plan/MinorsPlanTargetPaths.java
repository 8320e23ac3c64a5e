package com.dalnevan.uae.ui.minors_plan;

public final class MinorsPlanTargetPaths {

    /**
     * The fully qualified name of the target class.
     */
    public static String targetClassName = "com.dalnevan.uae.ui.minors_plan.q";

}
