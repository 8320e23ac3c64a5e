package com.dalnevan.di;

import javax.inject.Provider;

import termination.TalviRexService;
import app.state.UseCase;

/**
 * Builds a UseCase on top of the TalviRexService; the field named repositoryProvider
 * supplies that service.
 */
public final class UseCaseProvider implements yt.d_2 {
  private final Provider<TalviRexService> repositoryProvider;

  public UseCaseProvider(Provider<TalviRexService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UseCase get() {
    return provideUseCase(repositoryProvider.get());
  }

  public static UseCase provideUseCase(TalviRexService repository) {
    return yt.c_2.c(DomainModule.INSTANCE.createUseCase(repository));
  }
}
