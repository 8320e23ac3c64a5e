/*
 * Declares the injection method ChangeEmailVerificationHiltActivity calls on its generated
 * component.
 */
package com.dalnevan.uae.ui.profile.changeemail.verification;

public interface RequestChangeEmailVerificationSmsActivityInjector {
  void inject(RequestChangeEmailVerificationSmsActivity activity);
}
