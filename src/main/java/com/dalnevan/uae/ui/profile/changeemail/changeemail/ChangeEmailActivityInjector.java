/*
 * Declares the injection method ChangeEmailHiltActivity calls on its generated component.
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail;

public interface ChangeEmailActivityInjector {
  void inject(ChangeEmailActivity activity);
}
