/*
 * Implemented by the generated component that ContactUsViewBindingBase casts to and calls.
 */
package com.dalnevan.uae.ui.contactus;

public interface ContactUsActivityInjector {
  void inject(ContactUsActivity uiActivity);
}
