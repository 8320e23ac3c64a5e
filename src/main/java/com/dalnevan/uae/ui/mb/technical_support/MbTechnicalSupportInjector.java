/*
 * Type that MbTechnicalSupportBaseActivity casts the generated component to before injecting.
 */
package com.dalnevan.uae.ui.mb.technical_support;

public interface MbTechnicalSupportInjector {
   void inject(MbTechnicalSupportActivity activity);
}
