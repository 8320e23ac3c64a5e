/*
 * Type that IntroBaseActivity casts the generated component to before injecting.
 */
package com.dalnevan.uae.ui.intro;

public interface IntroInjector {
   void inject(IntroActivity activity);
}
