/*
 * UpdatePlanActivityBase casts its component to this in order to inject the confirmation activity.
 */
package com.dalnevan.uae.ui.updateplan;

public interface UpdatePlanInjector {
    void inject(UpdatePlanConfirmationActivity mainActivity);
}
