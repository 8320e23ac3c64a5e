/*
 * Builds the Mapper through DomainModule.createMapper from a ConsentRepository, the type that
 * ConsentRepositoryProvider returns.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import app.consent.ConsentRepository;
import mapper.Mapper;

public final class MapperProvider implements yt.d_2 {
  private final Provider<ConsentRepository> consentRepositoryProvider;

  public MapperProvider(Provider<ConsentRepository> consentRepositoryProvider) {
    this.consentRepositoryProvider = consentRepositoryProvider;
  }

  @Override
  public Mapper get() {
    // The repository is fetched from its provider on each get() call.
    return provideMapper(consentRepositoryProvider.get());
  }

  public static Mapper provideMapper(ConsentRepository consentRepository) {
    return yt.c_2.c(DomainModule.INSTANCE.createMapper(consentRepository));
  }
}
