/*
 * Exposes a fully qualified class name string through a public, non-final static field.
 */
package com.dalnevan.uae.ui.mb.plan_selection;

public final class MbPlanSelectionRoutes {
   public static String className = "com.dalnevan.uae.ui.mb.plan_selection.y";
}
