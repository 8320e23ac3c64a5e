/*
 * Holds the same class name string as MbPlanSelectionRoutes, in its own reassignable static field.
 */
package com.dalnevan.uae.ui.mb.plan_selection;

public final class MbPlanSelectionTargets {
   public static String className = "com.dalnevan.uae.ui.mb.plan_selection.y";
}
