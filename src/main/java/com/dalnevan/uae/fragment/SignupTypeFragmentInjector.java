/*
 * A static setter that assigns a UserPreferencesRepository to the fragment's dataStoreManager
 * field, replacing any value that field already held.
 */
package com.dalnevan.uae.fragment;

import app.preferences.UserPreferencesRepository;

public final class SignupTypeFragmentInjector {
   public static void setDataStoreManager(SignupTypeFragment fragment, UserPreferencesRepository dataStoreManager) {
      fragment.dataStoreManager = dataStoreManager;
   }
}
