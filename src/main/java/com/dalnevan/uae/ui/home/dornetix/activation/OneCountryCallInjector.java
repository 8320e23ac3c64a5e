/*
 * Type that OneCountryCallBaseActivity casts its generated component to before injecting.
 */
package com.dalnevan.uae.ui.home.dornetix.activation;

public interface OneCountryCallInjector {
   void inject(OneCountryCallServiceActivity activity);
}
