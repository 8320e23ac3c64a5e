/*
 * Type that WelteZaBaseActivity casts its generated component to before injecting.
 */
package com.dalnevan.uae.ui.home.welteza.activation;

public interface WelteZaInjector {
   void inject(WelteZaActivity activity);
}
