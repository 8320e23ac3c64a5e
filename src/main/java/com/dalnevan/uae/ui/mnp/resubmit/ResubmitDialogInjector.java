/*
 * Declares the hook a component uses to inject a ResubmitMNPBottomDialog's dependencies.
 */
package com.dalnevan.uae.ui.mnp.resubmit;

public interface ResubmitDialogInjector {
    void inject(ResubmitMNPBottomDialog target);
}
