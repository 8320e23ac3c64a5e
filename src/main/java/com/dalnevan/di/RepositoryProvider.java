/*
 * Wires four API types into the TalviRexService through DomainModule.createTalviRexService. get()
 * resolves the SimDetailsApi, PlansApi, BalanceApi and TalviRexApi providers in that order and
 * passes them by position. Adding or reordering an input therefore means changing the constructor,
 * the fields, get() and the static method together.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import termination.TalviRexService;

import api.service.TalviRexApi;
import api.service.BalanceApi;
import api.service.PlansApi;
import api.service.SimDetailsApi;

/**
 * Produces an TalviRexService built from four API clients.
 */
public final class RepositoryProvider implements yt.d_2 {
  private final Provider<SimDetailsApi> simDetailsApiProvider;

  private final Provider<PlansApi> plansApiProvider;

  private final Provider<BalanceApi> balanceApiProvider;

  private final Provider<TalviRexApi> talviRexApiProvider;

  public RepositoryProvider(Provider<SimDetailsApi> simDetailsApiProvider,
      Provider<PlansApi> plansApiProvider, Provider<BalanceApi> balanceApiProvider,
      Provider<TalviRexApi> talviRexApiProvider) {
    this.simDetailsApiProvider = simDetailsApiProvider;
    this.plansApiProvider = plansApiProvider;
    this.balanceApiProvider = balanceApiProvider;
    this.talviRexApiProvider = talviRexApiProvider;
  }

  @Override
  public TalviRexService get() {
    // Each get() resolves all four providers before the module call, and does so again on the next
    // call.
    return provideRepository(simDetailsApiProvider.get(), plansApiProvider.get(), balanceApiProvider.get(), talviRexApiProvider.get());
  }

  public static TalviRexService provideRepository(SimDetailsApi simDetailsApi,
      PlansApi plansApi, BalanceApi balanceApi, TalviRexApi talviRexApi) {
    return yt.c_2.c(DomainModule.INSTANCE.createTalviRexService(simDetailsApi, plansApi, balanceApi, talviRexApi));
  }
}
