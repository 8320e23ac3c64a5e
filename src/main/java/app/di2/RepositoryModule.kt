/*
 * Wires repositories and use cases on top of the network APIs. The account repository is built
 * from four APIs and is then shared by all four termination use cases, while the two consent use
 * cases share one consent repository. The ID update use case receives its repositories as
 * anonymous adapters. These adapters turn flows from the SIM-list and customer-data sources into
 * single suspend results.
 */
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
import app.domain.CustomerDataApi
import app.idupdate.SimExtendedDetailsUseCase
import app.idupdate.UpdateZalveTixUseCase
import app.result.toResult
import app.termination.TerminationUseCases
import consent.usecase.ConsentUseCases
import consent.usecase.FetchConsentUseCase
import consent.usecase.SubmitConsentUseCase
import consent.impl.ConsentRepositoryImpl
import com.dalnevan.uae.feature.idupdate.data.dto.SIMDetailsResponse
import data.repository.MultiSimDataRepository
import domain.MeRepository
import domain.MultiSimRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import sim.SimDetailsRequest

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
        // One repository instance backs all four use cases, so they all see whatever state it
        // keeps.
        return TerminationUseCases(
            fetchSimDetails = GetSimDetailsUseCase(repository),
            fetchCurrentPlanInfo = GetCurrentPlanInfoUseCase(repository),
            fetchCurrentBalance = GetCurrentBalanceUseCase(repository),
            terminateAccount = TerminateAccountUseCase(repository)
        )
    }

    fun provideConsentUseCases(repository: ConsentRepository): ConsentUseCases {
        return ConsentUseCases(
            fetchConsentUseCase = FetchConsentUseCase(repository),
            submitConsentUseCase = SubmitConsentUseCase(repository),
        )
    }

    /**
     * The ID update's family accounts, from the account's SIM list (multisim) and each SIM's
     * extended details; a failed call gives Result.Error.
     */
    fun provideUpdateZalveTixUseCase(
        multiSim: MultiSimDataRepository,
        customerData: CustomerDataApi,
        dispatcher: CoroutineDispatcher,
    ) = UpdateZalveTixUseCase(SimExtendedDetailsUseCase(object : MultiSimRepository {
        // Each emitted SIM list is reshaped into a SIMDetailsResponse. first() then suspends only
        // until the first emission and cancels the flow, so later emissions are never seen.
        override suspend fun getMultiSim() = multiSim.getSimDetailsList().map {
            SIMDetailsResponse(it.maximumSIMCount, it.remainingSIMCount, it.isMobileBroadbandEnabled, it.getSIMDetailsList())
        }.toResult(false).first()
    }, object : MeRepository {
        // it!! throws NullPointerException inside the map step when the source emits null. The
        // same dispatcher is handed to both SimExtendedDetailsUseCase and UpdateZalveTixUseCase.
        override suspend fun fetchIdStatusUpdate() = customerData.fetchIdUpdateStatus().map { it!! }.toResult(false).first()

        override suspend fun fetchExtendedSimDetails(request: SimDetailsRequest) =
            customerData.fetchSimDetails(request.number, request.account, request.account, false).map { it!! }.toResult(false).first()
    }, dispatcher), dispatcher)

    /**
     * Each call builds a new DataStoreManagerImp over the given context.
     */
    fun provideLocalStorage(context: Context): DataStoreManager = DataStoreManagerImp(context)
}
