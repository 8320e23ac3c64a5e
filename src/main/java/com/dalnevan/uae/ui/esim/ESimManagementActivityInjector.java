/*
 * ESimViewBindingBase casts its generated component to this type and then calls inject.
 */
package com.dalnevan.uae.ui.esim;

public interface ESimManagementActivityInjector {
  void inject(ESimManagementActivity uiActivity);
}
