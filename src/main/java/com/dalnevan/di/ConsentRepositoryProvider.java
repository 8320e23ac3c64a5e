/*
 * Produces the ConsentRepository from DomainModule.createConsentRepository; its only input is a
 * ConsentApi, the type that ConsentApiProvider returns.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import app.consent.ConsentRepository;

import api.service.ConsentApi;

public final class ConsentRepositoryProvider implements yt.d_2 {
  private final Provider<ConsentApi> consentApiProvider;

  public ConsentRepositoryProvider(Provider<ConsentApi> consentApiProvider) {
    this.consentApiProvider = consentApiProvider;
  }

  @Override
  public ConsentRepository get() {
    // The ConsentApi is resolved each time get() is called.
    return provideConsentRepository(consentApiProvider.get());
  }

  public static ConsentRepository provideConsentRepository(ConsentApi consentApi) {
    return yt.c_2.c(DomainModule.INSTANCE.createConsentRepository(consentApi));
  }
}
