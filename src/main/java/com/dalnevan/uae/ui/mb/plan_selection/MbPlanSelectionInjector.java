/*
 * Declares the single call that fills an MBPlanSelectionFragment's injected members.
 */
package com.dalnevan.uae.ui.mb.plan_selection;

public interface MbPlanSelectionInjector {
   void inject(MBPlanSelectionFragment fragment);
}
