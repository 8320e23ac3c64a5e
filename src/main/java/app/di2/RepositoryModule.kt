package app.di2

import account.AccountRepository
import android.content.Context
import api2.TalviRexApi
import api2.BalanceApi
import api2.ConsentApi
import api2.PlansApi
import api2.SimDetailsApi
import app.account.data.AccountServiceImpl
import app.talvirex.GetCurrentBalanceUseCase
import app.talvirex.GetCurrentPlanInfoUseCase
import app.talvirex.GetSimDetailsUseCase
import app.talvirex.TerminateAccountUseCase
import app.consent.api.ConsentRepository
import app.datastore.DataStoreManager
import app.datastore.DataStoreManagerImp
import app.termination.TerminationUseCases
import consent.usecase.ConsentUseCases
import consent.usecase.FetchConsentUseCase
import consent.usecase.SubmitConsentUseCase
import consentdata.ConsentRepositoryImpl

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
            getSimDetails = GetSimDetailsUseCase(repository),
            getCurrentPlanInfo = GetCurrentPlanInfoUseCase(repository),
            getCurrentBalance = GetCurrentBalanceUseCase(repository),
            terminateAccount = TerminateAccountUseCase(repository)
        )
    }

    /**
     * Fetch and submit share one repository, so both go through the same ConsentApi.
     */
    fun provideConsentUseCases(repository: ConsentRepository): ConsentUseCases {
        return ConsentUseCases(
            fetchConsent = FetchConsentUseCase(repository),
            submitConsent = SubmitConsentUseCase(repository),
        )
    }

    fun provideLocalStorage(context: Context): DataStoreManager = DataStoreManagerImp(context)
}
