package app.di2

import accountdata.AccountRepository
import android.content.Context
import api2.TalviRexApi
import api2.BalanceApi
import api.service.ConsentApi
import api2.PlansApi
import api2.SimDetailsApi
import app.account.data.AccountServiceImpl
import app.talvirex.GetCurrentBalanceUseCase
import app.talvirex.GetCurrentPlanInfoUseCase
import app.talvirex.GetSimDetailsUseCase
import app.talvirex.TerminateAccountUseCase
import app.consent.ConsentRepository
import app.datastore.DataStoreManager
import app.datastore.DataStoreManagerImp
import app.termination.TerminationUseCases
import consent.usecase.ConsentUseCases
import consent.usecase.FetchConsentUseCase
import consent.usecase.SubmitConsentUseCase
import consent.impl.ConsentRepositoryImpl

/**
 * Each provider builds a new instance on every call, so sharing one repository or manager across
 * consumers depends on how these are called.
 */
object RepositoryModule {

    fun provideConsentRepository(consentAPI: ConsentApi): ConsentRepository {
        return ConsentRepositoryImpl(consentAPI)
    }

    fun provideServiceRepository(
        simDetailsApi: SimDetailsApi,
        currentPlansApi: PlansApi,
        balanceApi: BalanceApi,
        activationApi: TalviRexApi,
    ): AccountRepository {
        return AccountServiceImpl(
            simDetailsApi,
            currentPlansApi,
            balanceApi,
            activationApi
        )
    }

    fun provideLineUseCases(
        repository: AccountRepository
    ): TerminationUseCases {
        // All four termination use cases wrap the same repository instance, so they see the same
        // API clients.
        return TerminationUseCases(
            fetchSimDetails = GetSimDetailsUseCase(repository),
            fetchCurrentPlanInfo = GetCurrentPlanInfoUseCase(repository),
            fetchCurrentBalance = GetCurrentBalanceUseCase(repository),
            terminateAccount = TerminateAccountUseCase(repository)
        )
    }

    /**
     * Fetch and submit share one repository, so both go through the same ConsentApi.
     */
    fun provideConsentUseCases(repository: ConsentRepository): ConsentUseCases {
        return ConsentUseCases(
            fetchConsentUseCase = FetchConsentUseCase(repository),
            submitConsentUseCase = SubmitConsentUseCase(repository),
        )
    }

    fun provideLocalStorage(context: Context): DataStoreManager = DataStoreManagerImp(context)
}
