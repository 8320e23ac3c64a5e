package com.dalnevan.uae.fragment;

import app.datastore.DataStoreManager;

public final class SignupTypeFragmentInjector {
   /**
    * Assigns the field directly, so that field must stay non-private and non-final.
    */
   public static void setDataStoreManager(SignupTypeFragment fragment, DataStoreManager dataStoreManager) {
      fragment.dataStoreManager = dataStoreManager;
   }
}
