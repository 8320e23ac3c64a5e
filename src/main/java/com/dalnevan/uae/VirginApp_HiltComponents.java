/*
 * Builds and connects the app's services, repositories, use cases and view models by hand.
 * SingletonC holds the application context, one DataStoreManagerImp and one
 * UserPreferencesRepository. Every other accessor on it builds a new Retrofit-backed service,
 * repository or Google Pay manager each time it is called. From the singleton, an
 * ActivityRetainedC is built per retained scope, and from that an ActivityC per activity, which
 * sets screen fields and supplies the view model factory. FragmentC sets fragment fields, and
 * ViewModelC maps view model classes to providers that build their use-case chains only when
 * asked. The lower components reach shared state only through the singleton they were given, so
 * the two stored objects and the context are the only instances this code keeps and reuses.
 */
package com.dalnevan.uae;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import api.AccountService;
import api.AccountSettingsService;
import api.ActionService;
import api.AddonsService;
import api.ConsentService;
import api.CountryService;
import api.GroupsService;
import api.LoyaltyService;
import api.MessagesService;
import api.NumbersService;
import api.PlansService;
import api.SimDetailsService;
import api.NavigationService;
import api.ProductService;
import api.ProfileApi;
import api2.TalviRexApi;
import api3.AccountApi;
import app.api.BusinessConfigApiClient;
import app.api.PaymentApiClient;
import app.api.SubscriptionApiClient;
import app.home.domain.BuildPaymentMethodUseCase;
import app.invoice.GetPaymentMethodsAndDetailsUseCase;
import app.payments.usecase.ReferenceLookupUseCase;
import app.recharge.RechargeBalanceUseCase;
import app.repository.PaymentsDataRepository;
import payment.preferences.PaymentCardViewModel;
import payment4.PaymentScreenViewModel;
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel;
import payment.history.PaymentHistoryChartMapper;
import app.invoice.PaymentInvoiceDownloader;
import app.api.PlansApi;
import app.api.SettingsApiClient;
import app.config2.GetIphonePromotionBannerUseCase;
import app.datastore.DataStoreManagerImp;
import app.api.CustomerDataApiClient;
import app.booster.domain.BoosterUseCase;
import app.domain.countries.GetAllCountriesUseCase;
import app.domain.countries.GetCountryRoamingRateListUseCase;
import app.domain.countries.GetInternationalPackCountriesUseCase;
import app.domain.countries.GetObteRexUseCase;
import app.filter.BuildWelteZaUseCase;
import app.home.domain.BuildGroupUiState;
import app.home.domain.BuildInboxUseCase;
import app.home.domain.BuildLoyaltyUseCase;
import app.home.domain.BuildNavigationUseCase;
import app.home.domain.BuildPlanDetailsUseCase;
import app.api.BroadbandService;
import app.api.PlansApiClient;
import app.home.domain.BuildHomeNotificationUseCase;
import app.home.domain.BuildMarketingCardUseCase;
import app.home.domain.BuildMobileBroadbandUseCase;
import app.home.domain.BuildWalletCardUseCase;
import app.homepage.HomeScreenViewModel;
import app.plandetails.PlanDetailsViewModel;
import app.repository.MobileBroadbandDataRepository;
import com.dalnevan.uae.domain.usecases.plans.GetLatestPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetPaymentBreakdownUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetPlanChangePaymentBreakdownUseCase;
import com.dalnevan.uae.domain.usecases.plans.PlanUpdateUseCase;
import com.dalnevan.uae.feature.devices.view.widget.GetMyDevicesWidgetUseCase;
import com.dalnevan.uae.util.AppConfig;
import devicesapi.DevicesService;
import devicesdata.DevicesRepositoryImpl;
import homecards.ServicesUseCase;
import notificationusecases.DismissNotificationUseCase;
import plans3.GetPlanUseCase;
import plans3.PaymentBreakdownUseCase;
import plans3.PlanChangeBreakdownUseCase;
import app.numbers.usecase.NumberDataUseCase;
import app.payment2.PaymentMethodsUseCase;
import app.di2.DispatcherModule;
import app.idupdate.document.IdDocumentSharingViewModel;
import app.preferences.UserPreferencesRepository;
import app.repository.BusinessConfigDataRepository;
import app.repository.CMSDataRepository;
import app.repository.MeDataRepository;
import app.repository.ConsentDataRepository;
import app.api.ConsentApiClient;
import app.security.SendOtpUseCase;
import app.security.ValidateOtpUseCase;
import consent.usecase.ConsentByCodeUseCase;
import consent.usecase.ConsentJsonUseCase;
import com.dalnevan.uae.ui.otp.OtpAuthenticationViewModel;
import com.dalnevan.uae.ui.profile.password.ChangePasswordActivity;
import com.dalnevan.uae.ui.profile.password.ChangePasswordActivityInjector;
import com.dalnevan.uae.ui.profile.password.ChangePasswordViewModel;
import usecase.ChangePasswordUseCase;
import usecase.VerifyPasswordUseCase;
import app.security.SecurityManagementFacade;
import app.talvirex.TerminateAccountImmediatelyUseCase;
import app.terminate.TerminateUseCase;
import app.usecase.GetAddSimFlowOrResumeUseCase;
import app.usecase.auth.GetLoginResponseUseCase;
import app.usecases.me.GetSimExtendedDetailsUseCase;
import app.usecase.NavigationFlowUseCase;
import app.usecase.auth.LogoutUseCase;
import app.usecase.config.GetBusinessConfigUseCase;
import chat.usecase.GetPreviousMessagesChatUseCase;
import chat.usecase.IsEmptyOpenedClosedTicketsUseCase;
import com.dalnevan.di.DomainModule;
import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.activity.BoosterPurchaseComponent;
import com.dalnevan.uae.activity.GroupsInfoActivity;
import com.dalnevan.uae.activity.GroupsInfoComponent;
import com.dalnevan.uae.activity.InternetCallsActivity;
import com.dalnevan.uae.activity.InternetCallsComponent;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.ManualPaymentFieldInjector;
import com.dalnevan.uae.activity.ManualPaymentInjector;
import com.dalnevan.uae.activity.RechargeNowActivity;
import com.dalnevan.uae.activity.RechargeNowComponent;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.ResumePlanInjector;
import com.dalnevan.uae.activity.RoamingCountryDetailsActivity;
import com.dalnevan.uae.activity.RoamingCountryDetailsInjector;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterMultiStepComponent;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.activity.RouterStepComponent;
import com.dalnevan.uae.activity.UpdatePlanConfirmationInjector;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.activity.VirginBaseActivityComponent;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.domain.usecase.ChangeEmailVerificationUseCase;
import com.dalnevan.uae.domain.usecases.products.GetProductsUseCase;
import com.dalnevan.uae.feature.devices.view.detail.DeviceDetailViewModel;
import com.dalnevan.uae.feature.idupdate.IdUpdateComponent;
import com.dalnevan.uae.feature.idupdate.UDSIDUpdateActivity;
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity;
import com.dalnevan.uae.feature_account_termination.presentation.TerminationComponent;
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel;
import com.dalnevan.uae.feature_account_termination.presentation.fragment.TerminationConfirmationFragment;
import com.dalnevan.uae.feature_account_termination.presentation.fragment.TerminationConfirmationFragmentInjector;
import app.di2.RepositoryModule;
import app.termination.TerminationFlowState;
import com.dalnevan.uae.ui.boosters.BoosterPurchaseInjector;
import com.dalnevan.uae.ui.boosters.BoosterPurchaseUdsActivity;
import com.dalnevan.uae.ui.chat.ChatActivity;
import com.dalnevan.uae.ui.chat.ChatActivityInjector;
import com.dalnevan.uae.ui.chat.ChatInboxActivity;
import com.dalnevan.uae.ui.chat.ChatInboxInjector;
import com.dalnevan.uae.ui.chat.ChatViewModel;
import com.dalnevan.uae.ui.chat.messages.MessagesViewModel;
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivity;
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivityInjector;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivityFieldInjector;
import com.dalnevan.uae.ui.home.UDSHomeActivityInjector;
import com.dalnevan.uae.ui.home.UDSHomeViewModel;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallInjector;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallServiceActivity;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaInjector;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersActivity;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersInjector;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersViewModel;
import app.sendbird.SendBirdEnabledViewModel;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.ui.intro.IntroInjector;
import com.dalnevan.uae.ui.intro.IntroViewModel;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportActivity;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportInjector;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportViewModel;
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity;
import com.dalnevan.uae.ui.mnp.mnptimeline.MnpTimelineActivityInjector;
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateActivity;
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateViewModel;
import com.dalnevan.uae.ui.mnp.terminate.MnpTerminateActivityInjector;
import com.dalnevan.uae.ui.moi.document.MoiDocumentActivityInjector;
import com.dalnevan.uae.ui.moi.document.MoiDocumentScannerActivity;
import com.dalnevan.uae.ui.moi.face.MoiFaceActivityInjector;
import com.dalnevan.uae.ui.moi.face.MoiFaceScannerActivity;
import com.dalnevan.uae.ui.number_management.NumberManagementInjector;
import com.dalnevan.uae.ui.number_management.NumberManagementViewModel;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.activity.UserProfileInjector;
import com.dalnevan.uae.ui.profile.myaccount.UdsProfileActivity;
import com.dalnevan.uae.ui.profile.myaccount.UdsProfileActivityInjector;
import com.dalnevan.uae.ui.profile.myaccount.UdsProfileViewModel;
import app.location.LocationProvider;
import app.uae.location.IsUaeUserUseCase;
import delivery.GetPendingDeliveryUseCase;
import idstatus.GetIdStatusUseCase;
import profile.status.ProfileStatusMapper;
import com.dalnevan.uae.ui.number_management.minor_sim.MinorIDScanResultViewModel;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlViewModel;
import app.sim.usecase.GetAccountDetailsUseCase;
import app.sim.usecase.GetSimDetailsResponseUseCase;
import app.usecases.me.GetReviewsUseCase;
import parentalcontrol.usecase.GetParentalControlUseCase;
import parentalcontrol.usecase.SetParentalControlUseCase;
import com.dalnevan.uae.ui.number_management.NumbersManagementActivity;
import com.dalnevan.uae.ui.number_management.minor_sim.MinorIDScanResultActivity;
import com.dalnevan.uae.ui.number_management.minor_sim.MinorIDScanResultActivityComponent;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlActivity;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlInjector;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivityInjector;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivity;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivityInjector;
import com.dalnevan.uae.ui.pauseplan.PausePlanViewModel;
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationViewModel;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.ui.payment.PaymentDetailsInjector;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivityInjector;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivityInjector;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsViewModel;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.ui.profile.vat.VatActivityInjector;
import com.dalnevan.uae.ui.profile.vat.VatViewModel;
import com.dalnevan.uae.ui.recharge.RechargeActivity;
import com.dalnevan.uae.ui.recharge.RechargeActivityInjector;
import com.dalnevan.uae.ui.recharge.RechargeActivitySetters;
import com.dalnevan.uae.ui.recharge.RechargeViewModel;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivity;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseInjector;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingInjector;
import com.dalnevan.uae.ui.sharing.data.DataSharingViewModel;
import com.dalnevan.uae.ui.country_rates.CountriesListViewModel;
import com.dalnevan.uae.ui.country_rates.ObteRexViewModel;
import com.dalnevan.uae.ui.home.roamingpage.RoamingScreenViewModel;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseViewModel;
import com.dalnevan.uae.domain.usecases.plans.GetCurrentPlansUseCase;
import app.invoice.GetPaymentMethodUseCase;
import com.dalnevan.uae.domain.usecases.plans.FetchPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetCurrentRoamingPlanUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetRoamingPlansUseCase;
import com.dalnevan.uae.ui.simcapping.SimsLimitActivity;
import com.dalnevan.uae.ui.simcapping.SimsLimitInjector;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyInjector;
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationActivity;
import com.dalnevan.uae.ui.updateplan.UpdatePlanInjector;
import com.dalnevan.uae.ui.esim.ESimManagementActivity;
import com.dalnevan.uae.ui.esim.ESimManagementActivityInjector;
import com.dalnevan.uae.ui.esim.MoveESimToAnotherDevicePrimingViewModel;
import com.dalnevan.uae.ui.esim.MoveToESimPrimingViewModel;
import usecase.SendOTPUseCase;
import dagger.hilt.android.ActivityRetainedLifecycle;
import googlepay.GooglePayManagerImp;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.fragment.app.Fragment;
import com.dalnevan.uae.fragment.NumberBookingDataStoreInjector;
import com.dalnevan.uae.activity.GroupsInfoInjector;
import com.dalnevan.uae.activity.UpdatePlanFieldInjector;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallInjections;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaInjections;
import com.dalnevan.uae.ui.recharge.RechargeActivitySetters;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivitySetters;
import com.dalnevan.uae.fragment.NumberBookingDeviceSelectionCallback;
import com.dalnevan.uae.fragment.NumberBookingDeviceSelectionCrossroadsFragment;
import com.dalnevan.uae.fragment.RechargeNowCallback;
import com.dalnevan.uae.fragment.RechargeNowFragment;
import com.dalnevan.uae.fragment.RechargeNowGooglePayInjector;
import com.dalnevan.uae.fragment.SignupTypeCallback;
import com.dalnevan.uae.fragment.SignupTypeFragment;
import com.dalnevan.uae.fragment.SignupTypeFragmentInjector;
import com.dalnevan.uae.ui.mb.checkout.MBCheckoutFragment;
import com.dalnevan.uae.ui.mb.checkout.MbCheckoutInjections;
import com.dalnevan.uae.ui.mb.checkout.MbCheckoutInjector;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberBookingConfirmationFragment;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberConfirmationFragmentComponent;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberConfirmationGooglePayInjector;
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionFragmentV3;
import com.dalnevan.uae.ui.number_booking.plan_selection.PlanSelectionFragmentComponent;
import com.dalnevan.uae.ui.number_booking.plan_selection.PlanSelectionFragmentInjector;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.InternalFactoryFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import data.repository.ChatCounterDataRepository;
import app.repository.BoosterDataRepository;
import data.repository.CountriesDataRepository;
import data.repository.GraphDataRepository;
import data.repository.GroupsDataRepository;
import data.repository.InboxDataRepository;
import data.repository.LoyaltyDataRepository;
import data.repository.MultiSimDataRepository;
import data.repository.NumberDataRepository;
import data.repository.PlansDataRepository;
import data.repository.ServicesDataRepository;
import data.repository.TerminationDataRepository;
import homedomain.BuildSimsUseCase;
import homedomain.BuildUnreadMessagesUseCase;
import multisim.usecase.GetAccountDetailsFlow;
import preferences.GetPreferencesUseCase;
import data.repository.ProductsDataRepository;
import data.repository.SecurityManagementDataRepository;
import jaldelin.JaldeLinViewModel;
import retrofit2.Retrofit;
import usecase.GetVatDetailsUseCase;
import usecase.SendContactDetailsUseCase;
import usecase.UpdateVatUseCase;
import usecases.GetInboxMessageDetailUseCase;
import usecases.GetInboxMessageUseCase;
import usecases.GetInboxUseCase;
import usecases.GetZendeVioUseCase;
import usecases.UpdateInboxMessageUseCase;
import usecases.UpdateUserMessageWithUrlUseCase;
import wr.GetPausePlanDetailsUseCase;
import wr.PausePlanUseCase;
import api.SimLimitService;
import api.TalviRexService;
import app.api.NumberService;
import app.api.ProductApiClient;
import app.numbers.usecase.GetMNPNumberUseCase;
import app.repository.AlleRaDataRepository;
import allera.NumberDetailsUseCase;
import com.dalnevan.uae.domain.usecases.plans.SavePlansUseCase;
import com.dalnevan.uae.domain.usecases.products.GetMbProductPlansUseCase;
import com.dalnevan.uae.ui.mb.plan_selection.MbViewModel;
import com.dalnevan.uae.ui.tourist_plans.TouristPlansListFragment;
import com.dalnevan.uae.ui.tourist_plans.TouristPlansListInjector;
import com.dalnevan.uae.ui.tourist_plans.TouristPlansListViewModel;
import com.dalnevan.uae.domain.usecases.plans.AssignNumberAndSaveTouristPlanUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetTouristPlansUseCase;
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPViewModel;
import com.dalnevan.uae.ui.mnp.resubmit.ResubmitMNPViewModel;
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionViewModel;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberBookingConfirmationViewModel;
import app.payments.PaymentsUseCase;
import app.payments.InstallmentDetailsUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetSavedPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.ValidateDealerUseCase;
import api.DeactivatedNumbersService;
import data.repository.GeneralDataRepository;
import data.repository.TalviRexDataRepository;
import flowinfo.GetFlowInfoUseCase;
import simlimit.CheckSimLimitUseCase;

/**
 * The app's dependency graph, written by hand where Hilt's annotation processor would generate it:
 * the application component hands out one retained component per activity, that one an activity
 * component per activity instance, which injects the screens and builds their view models.
 */
final class VirginApp_HiltComponents {
    /**
     * Only static members and nested classes are used from outside, so the private constructor
     * keeps the outer class from ever being instantiated.
     */
    private VirginApp_HiltComponents() { }

    /** Lives as long as the application. */
    static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        /**
         * The application Context every accessor and provider passes on. View model providers
         * capture it for use cases that need resources, location or file access, such as
         * ProfileStatusMapper, IsUaeUserUseCase and PaymentInvoiceDownloader.
         */
        final Context context;
        // DataStore allows one store per file in a process, so the stores are made once here.
        final DataStoreManagerImp dataStoreManager;
        /**
         * Built once, like the data store manager, and passed as this same instance to every
         * auth() repository, to the home and roaming use cases and view models, and to two
         * fragments. All of them therefore read and write one preferences object.
         */
        final UserPreferencesRepository userPreferences;

        /**
         * Runs once per create call. The two stored objects are built eagerly here, before any
         * activity asks for them, while everything else waits until its accessor is called.
         */
        SingletonC(Context context) {
            this.context = context;
            this.dataStoreManager = new DataStoreManagerImp(context);
            // The preferences repository comes from DomainModule's factory rather than a
            // constructor call. Whatever that factory returns is stored here and never rebuilt for
            // the life of this component.
            this.userPreferences = DomainModule.INSTANCE.createUserPreferencesRepository(context);
        }

        /**
         * The Retrofit is not stored in a field. Each accessor below calls this again for every
         * service it builds, while getHiltViewModelMap calls it once and shares the result among
         * all the providers it creates.
         */
        Retrofit retrofit() {
            return ApiClient2.getRetrofit(context);
        }

        /**
         * Each call builds a new repository over a new AccountSettingsService, but all of them
         * share the single userPreferences object and the context. Whatever these repositories
         * keep in preferences is therefore common to every copy.
         */
        SecurityManagementDataRepository auth() {
            return new SecurityManagementDataRepository(new AccountSettingsService(retrofit()), userPreferences, context,
                    DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /** The account ("me") calls as the customer-data repository sees them. */
        MeDataRepository customerData() {
            // Wired to app.api.AccountService, not the api.AccountService used by account(). It
            // backs the SIM details, wallet card, balance, ID status, reviews and payment-method
            // use cases, among others.
            return new MeDataRepository(new app.api.AccountService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /**
         * Each call wraps a new customerData() repository. The home, home screen, profile and
         * plan-details view models each call this and so get their own instance.
         */
        GetSimExtendedDetailsUseCase simExtendedDetails() {
            return new GetSimExtendedDetailsUseCase(customerData());
        }

        /** The account ("me") calls as the home's use cases see them. */
        data.repository.MeDataRepository account() {
            // Shares its simple name with customerData()'s type but is a different class in
            // data.repository, wired to api.AccountService. The home navigation, preferences,
            // notification, parental control and onboarding use cases all take this one.
            return new data.repository.MeDataRepository(new AccountService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /**
         * The only repository here built from two services, plans and consent, each created on its
         * own retrofit() result. Many plan use cases take it, including SavePlansUseCase,
         * GetRoamingPlansUseCase and the renewal info provider.
         */
        PlansDataRepository plans() {
            return new PlansDataRepository(new PlansService(retrofit()), new ConsentService(retrofit()),
                    DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /** The plan calls as the plan-details and roaming-rates use cases see them. */
        app.repository.PlansDataRepository planCalls() {
            // Used by PlanDetailsViewModel's three plan use cases, which share one instance, and
            // separately by the phone-selection and country roaming-rate use cases.
            return new app.repository.PlansDataRepository(new PlansApiClient(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /**
         * The accessors from here to catalogue() follow one pattern: a new service on a fresh
         * retrofit() result plus DispatcherModule's IO dispatcher, wrapped in a new repository.
         * Nothing is cached, so two use cases given the same accessor's output within one view
         * model still hold separate repositories.
         */
        ServicesDataRepository services() {
            return new ServicesDataRepository(new AddonsService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        CountriesDataRepository countries() {
            return new CountriesDataRepository(new CountryService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        MultiSimDataRepository multiSim() {
            return new MultiSimDataRepository(new SimDetailsService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        GroupsDataRepository groups() {
            return new GroupsDataRepository(new GroupsService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        LoyaltyDataRepository loyalty() {
            return new LoyaltyDataRepository(new LoyaltyService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        InboxDataRepository inbox() {
            return new InboxDataRepository(new MessagesService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        ProductsDataRepository products() {
            return new ProductsDataRepository(new ProductService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /**
         * Unlike the repositories, the dispatcher comes first here. Each call builds a new manager
         * with its own PaymentApiClient, separate from the one inside payments(), so each activity
         * or fragment injected with it gets a manager of its own.
         */
        GooglePayManagerImp googlePay() {
            return new GooglePayManagerImp(DispatcherModule.INSTANCE.provideIoDispatcher(), new PaymentApiClient(retrofit()));
        }

        /**
         * Built from a payment client and a subscription client, each on its own retrofit() call.
         * This repository feeds the booking, recharge, installment, invoice and payment-history
         * use cases.
         */
        PaymentsDataRepository payments() {
            return new PaymentsDataRepository(new PaymentApiClient(retrofit()), new SubscriptionApiClient(retrofit()),
                    DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        NumberDataRepository numbers() {
            return new NumberDataRepository(new NumbersService(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        /** The product catalogue (products and their plans) as the sign-up use cases see it. */
        app.repository.ProductsDataRepository catalogue() {
            // Only the mobile-broadband plan view model and the phone-selection use case take this
            // catalogue repository. All other product lookups go through products().
            return new app.repository.ProductsDataRepository(new ProductApiClient(retrofit()), DispatcherModule.INSTANCE.provideIoDispatcher());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new anonymous builder per request, so builders are never reused between retained
            // scopes.
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    // The holder is not stored, and the same builder is returned.
                    // ActivityRetainedC takes nothing but the singleton, so build() needs no other
                    // input.
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    // SingletonC.this is needed because plain this inside the anonymous class
                    // would refer to the builder.
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }
    }

    /** Survives configuration changes of one activity. */
    static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * The only link upward. ActivityC, FragmentC and ViewModelC all reach services through
         * this singleton reference, directly or through retained.singleton.
         */
        final SingletonC singleton;
        /**
         * One lifecycle object per retained component, created with it and handed out unchanged on
         * every getActivityRetainedLifecycle call.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call. It keeps the activity between activity() and build(), so two
            // activities never share builder state. If build() runs without activity() having been
            // called first, ActivityC receives null.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Passes this retained component rather than the singleton, so the activity
                    // component reaches shared state via retained.singleton.
                    return new ActivityC(ActivityRetainedC.this, activity);
                }
            };
        }
    }

    /**
     * One per activity instance: member injection and the view model factory. The injected screens' one
     * injected field is the Google Pay handler.
     */
    static final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            IntroInjector, VirginBaseActivityComponent, BoosterPurchaseComponent, GroupsInfoComponent,
            InternetCallsComponent, ManualPaymentInjector, RechargeNowComponent, ResumePlanInjector,
            RoamingCountryDetailsInjector, RouterMultiStepComponent, RouterStepComponent,
            UpdatePlanConfirmationInjector, IdUpdateComponent, TerminationComponent, BoosterPurchaseInjector,
            ChatActivityInjector, ChatInboxInjector, InstallmentsIDScanResultsActivityInjector,
            UDSHomeActivityInjector, OneCountryCallInjector, WelteZaInjector, InboxOffersInjector,
            MbTechnicalSupportInjector, MnpTimelineActivityInjector, MnpTerminateActivityInjector,
            MoiDocumentActivityInjector, MoiFaceActivityInjector, NumberManagementInjector,
            MinorIDScanResultActivityComponent, ParentalControlInjector, OtpAuthenticationActivityInjector,
            PausePlanActivityInjector, PaymentDetailsInjector, UDSPaymentHistoryDetailsActivityInjector,
            RequestChangeEmailVerificationSmsActivityInjector, VatActivityInjector, RechargeActivityInjector,
            UdsProfileActivityInjector, UserProfileInjector,
            RoamingPurchaseInjector, DataSharingInjector, SimsLimitInjector, UpdateFamilyInjector,
            UpdatePlanInjector, ChangePasswordActivityInjector, com.dalnevan.uae.activity.VasDetailsComponent, com.dalnevan.uae.activity.CreditSharingInjector,
            ESimManagementActivityInjector, com.dalnevan.uae.activity.DeliveryRequestConfirmationComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        // Used by every inject method to reach singleton accessors, and by the fragment and view
        // model builders to hand the singleton down.
        final ActivityRetainedC retained;
        // Kept for the ActivityComponent contract. None of the inject methods in this class read
        // it; each is given the activity as a parameter.
        final Activity activity;

        ActivityC(ActivityRetainedC retained, Activity activity) {
            this.retained = retained;
            this.activity = activity;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new fragment builder per call, with no state of its own.
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // The fragment is not stored. FragmentC receives only the singleton, so
                    // fragment injection has no view of the hosting activity or of this activity
                    // component.
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // FragmentC sits directly on the singleton, skipping this component. Every
                    // fragment in the activity therefore gets its own FragmentC with no state
                    // shared through the activity.
                    return new FragmentC(retained.singleton);
                }
            };
        }

        /** VirginBaseActivity has no injected fields. */
        @Override
        public void inject(VirginBaseActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Gives InternalFactoryFactories both halves: which view model classes are handled
            // here, and how to build the component that creates them.
            return InternalFactoryFactories.create(getViewModelKeys(), getViewModelComponentBuilder());
        }

        /** hiltViewModel() on a navigation entry asks for the keys and the builder directly. */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // A new map is built on every call, and each listed class is mapped to true. A class
            // listed twice in VIEW_MODELS would collapse into a single key.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            // Every class in VIEW_MODELS has a provider in exactly one of ViewModelC's two maps.
            // Adding a view model therefore needs an entry here and one in either
            // getHiltViewModelMap or getHiltViewModelAssistedMap.
            for (Class<?> key : ViewModelC.VIEW_MODELS) {
                keys.put(key, true);
            }
            return keys;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder per call. Each built ViewModelC is independent, with only the
            // singleton in common.
            return new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    // The handle is not stored. ViewModelC's constructor takes only the singleton,
                    // so none of the providers below receive a SavedStateHandle.
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    // The lifecycle is likewise not stored, and the same builder is returned so
                    // calls can be chained.
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Built from retained.singleton, not from this activity component, so view
                    // models never depend on the activity instance.
                    return new ViewModelC(retained.singleton);
                }
            };
        }

        @Override
        public void inject(IntroActivity activity) { }

        @Override
        public void inject(BoosterPurchaseActivity activity) {
            // Every googlePay() call builds a new GooglePayManagerImp. Each injected activity
            // instance, including one recreated after rotation, therefore holds its own manager,
            // and no manager is shared between screens.
            com.dalnevan.uae.activity.BoosterPurchaseInjector.inject(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(GroupsInfoActivity activity) {
            // The same field value, a fresh Google Pay manager, is set through a helper class
            // specific to this screen. Screens below differ only in which helper or setter they
            // use.
            GroupsInfoInjector.inject(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(InternetCallsActivity activity) {
            com.dalnevan.uae.activity.InternetCallsInjector.inject(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(ManualPaymentActivity activity) {
            // The manual payment screen's manager is set by a dedicated field injector, as with
            // the other screens in the activity package.
            ManualPaymentFieldInjector.injectManualPaymentField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(RechargeNowActivity activity) { }

        @Override
        public void inject(com.dalnevan.uae.activity.DeliveryRequestConfirmation activity) {
            // DeliveryRequestConfirmation appears here by its fully qualified name only; it is
            // given a fresh Google Pay manager like the payment screens.
            com.dalnevan.uae.activity.DeliveryRequestConfirmationInjector.injectConfirmationField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(ResumePlanActivity activity) {
            // The resume-plan screen gets its own manager through its field injector.
            com.dalnevan.uae.activity.ResumePlanFieldInjector.injectResumePlanField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(RoamingCountryDetailsActivity activity) {
            // The roaming country screen also receives a fresh manager through its own field
            // injector.
            com.dalnevan.uae.activity.RoamingCountryFieldInjector.injectRoamingCountryField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(RouterMultiStepActivity activity) { }

        @Override
        public void inject(RouterStepActivity activity) { }

        @Override
        public void inject(com.dalnevan.uae.activity.UpdatePlanConfirmationActivity activity) {
            // Fills com.dalnevan.uae.activity.UpdatePlanConfirmationActivity, which is a different
            // class from the ui.updateplan screen of the same simple name further down.
            UpdatePlanFieldInjector.injectUpdatePlanField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(UDSIDUpdateActivity activity) { }

        @Override
        public void inject(TerminationActivity activity) { }

        @Override
        public void injectBoosterPurchase(BoosterPurchaseUdsActivity activity) {
            // Set through the activity's own setter rather than a helper class, with a fresh
            // manager.
            activity.setGooglePayManager(retained.singleton.googlePay());
        }

        @Override
        public void injectChatActivity(ChatActivity activity) { }

        @Override
        public void injectChatInbox(ChatInboxActivity activity) { }

        @Override
        public void inject(InstallmentsIDScanResultsActivity activity) { }

        @Override
        public void inject(UDSHomeActivity activity) {
            // The home activity's manager is set through UDSHomeActivityFieldInjector. Its view
            // model comes from ViewModelC, not from this method.
            UDSHomeActivityFieldInjector.injectHomeField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(OneCountryCallServiceActivity activity) {
            // Set through the screen's injections helper, with a new manager on each call.
            OneCountryCallInjections.setGooglePayManager(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(WelteZaActivity activity) {
            // Same pattern as the one-country call screen: a helper sets a fresh manager.
            WelteZaInjections.setGooglePayManager(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(InboxOffersActivity activity) { }

        @Override
        public void inject(MbTechnicalSupportActivity activity) { }

        @Override
        public void inject(MNPTimelineActivity activity) { }

        @Override
        public void inject(MNPTerminateActivity activity) { }

        @Override
        public void inject(MoiDocumentScannerActivity activity) { }

        @Override
        public void inject(MoiFaceScannerActivity activity) { }

        @Override
        public void inject(NumbersManagementActivity activity) { }

        @Override
        public void inject(MinorIDScanResultActivity activity) { }

        @Override
        public void inject(ParentalControlActivity activity) { }

        @Override
        public void inject(OtpAuthenticationActivity activity) { }

        @Override
        public void inject(PausePlanActivity activity) { }

        @Override
        public void inject(PaymentDetailsActivity activity) {
            // The payment details screen takes the manager through its setter.
            activity.setGooglePayManager(retained.singleton.googlePay());
        }

        @Override
        public void inject(UDSPaymentHistoryDetailsActivity activity) { }

        @Override
        public void inject(RequestChangeEmailVerificationSmsActivity activity) { }

        @Override
        public void inject(VatActivity activity) { }

        @Override
        public void inject(UdsProfileActivity activity) { }

        @Override
        public void inject(UserProfileActivity2 activity) {
            // The only activity injection that receives a stored singleton object. It gets the
            // same DataStoreManagerImp every other holder sees, assigned directly to the
            // activity's field.
            activity.dataStoreManager = retained.singleton.dataStoreManager;
        }

        @Override
        public void inject(RechargeActivity activity) {
            // The value set here is a fresh Google Pay manager.
            RechargeActivitySetters.setHelper(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(RoamingPurchaseActivity activity) {
            // As with recharge, a fresh Google Pay manager is handed to the setter.
            RoamingPurchaseActivitySetters.setHelper(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(DataSharingActivity activity) { }

        @Override
        public void inject(SimsLimitActivity activity) { }

        @Override
        public void inject(UpdateFamilyAccountsActivity activity) { }

        @Override
        public void inject(UpdatePlanConfirmationActivity activity) {
            // This is the ui.updateplan class, filled through its own setter, unlike the
            // activity-package class of the same simple name, which uses UpdatePlanFieldInjector.
            activity.setGooglePayManager(retained.singleton.googlePay());
        }

        @Override
        public void inject(ChangePasswordActivity activity) { }

        @Override
        public void inject(com.dalnevan.uae.activity.VASDetailsActivity activity) {
            // The VAS details screen gets a fresh manager through its injector.
            com.dalnevan.uae.activity.VasDetailsInjector.inject(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(com.dalnevan.uae.activity.CreditSharingActivity activity) {
            // The credit sharing screen is filled through its field injector with a new manager.
            com.dalnevan.uae.activity.CreditSharingFieldInjector.injectCreditSharingField(activity, retained.singleton.googlePay());
        }

        @Override
        public void inject(ESimManagementActivity activity) { }
    }

    /**
     * One per fragment instance: fills the injected fields of the built @AndroidEntryPoint fragments, which
     * BaseBindingFragment hands it on attach (where Hilt's generated fragment bases call their injector).
     */
    static final class FragmentC implements FragmentComponent, GeneratedComponent, dagger.MembersInjector<Fragment>,
            SignupTypeCallback, NumberBookingDeviceSelectionCallback, RechargeNowCallback, MbCheckoutInjector,
            PlanSelectionFragmentComponent, NumberConfirmationFragmentComponent, TerminationConfirmationFragmentInjector,
            TouristPlansListInjector {
        /**
         * The only state a fragment component has. Each fragment's component is built anew from
         * here, so fragments share only the singleton's stored objects.
         */
        final SingletonC singleton;

        FragmentC(SingletonC singleton) {
            this.singleton = singleton;
        }

        /** Hands the fragment to the injector of its class; fragments with no injected field are left as they are. */
        @Override
        public void injectMembers(Fragment fragment) {
            // The first matching type wins and the rest are skipped. This order matters only if
            // one of these fragment classes extends another. TouristPlansListFragment, and any
            // other class, falls through with nothing set.
            if (fragment instanceof SignupTypeFragment) {
                attach((SignupTypeFragment) fragment);
            } else if (fragment instanceof NumberBookingDeviceSelectionCrossroadsFragment) {
                onDeviceSelected((NumberBookingDeviceSelectionCrossroadsFragment) fragment);
            } else if (fragment instanceof RechargeNowFragment) {
                onRechargeNowReady((RechargeNowFragment) fragment);
            } else if (fragment instanceof MBCheckoutFragment) {
                inject((MBCheckoutFragment) fragment);
            } else if (fragment instanceof NumberBookingPlanSelectionFragmentV3) {
                inject((NumberBookingPlanSelectionFragmentV3) fragment);
            } else if (fragment instanceof NumberBookingConfirmationFragment) {
                inject((NumberBookingConfirmationFragment) fragment);
            } else if (fragment instanceof TerminationConfirmationFragment) {
                inject((TerminationConfirmationFragment) fragment);
            }
        }

        @Override
        public void attach(SignupTypeFragment fragment) {
            // The fragment receives the shared UserPreferencesRepository, the same instance the
            // home and roaming chains use.
            SignupTypeFragmentInjector.setDataStoreManager(fragment, singleton.userPreferences);
        }

        @Override
        public void onDeviceSelected(NumberBookingDeviceSelectionCrossroadsFragment fragment) {
            // This fragment gets the shared DataStoreManagerImp itself, the same object
            // UserProfileActivity2 and the home screen receive.
            NumberBookingDataStoreInjector.injectDataStoreManager(fragment, singleton.dataStoreManager);
        }

        @Override
        public void onRechargeNowReady(RechargeNowFragment fragment) {
            // A new Google Pay manager per fragment injection, made independently of any
            // activity's manager.
            RechargeNowGooglePayInjector.injectGooglePayManager(fragment, singleton.googlePay());
        }

        @Override
        public void inject(MBCheckoutFragment fragment) {
            // The checkout fragment gets its own fresh manager through its injections helper.
            MbCheckoutInjections.setGooglePayManager(fragment, singleton.googlePay());
        }

        @Override
        public void inject(NumberBookingPlanSelectionFragmentV3 fragment) {
            // Receives the shared UserPreferencesRepository, like the sign-up type fragment.
            PlanSelectionFragmentInjector.injectDataStoreManager(fragment, singleton.userPreferences);
        }

        @Override
        public void inject(NumberBookingConfirmationFragment fragment) {
            // The confirmation fragment is given a new manager, separate from every other
            // screen's.
            NumberConfirmationGooglePayInjector.injectGooglePayManager(fragment, singleton.googlePay());
        }

        /** The confirmation screen starts from an empty flow state (not loading, no primary number). */
        @Override
        public void inject(TerminationConfirmationFragment fragment) {
            // A new state object per injection, so a recreated fragment cannot see an earlier
            // instance's values through this field.
            fragment.terminationFlowState = new TerminationFlowState();
        }

        /** The tourist plans screen has no injected field; its view model comes from ViewModelC. */
        @Override
        public void inject(TouristPlansListFragment fragment) { }
    }

    /** Builds the view models that take constructor arguments. */
    static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Keys for getViewModelKeys. DeviceDetailViewModel, IdDocumentSharingViewModel,
         * JaldeLinViewModel and NewDeviceViewModel are built through the assisted map; every other
         * entry has a provider in getHiltViewModelMap.
         */
        static final Class<?>[] VIEW_MODELS = {
                IntroViewModel.class, UDSHomeViewModel.class, HomeScreenViewModel.class, PlanDetailsViewModel.class, ChatViewModel.class, MessagesViewModel.class, MNPTerminateViewModel.class,
                MbTechnicalSupportViewModel.class, PausePlanViewModel.class, UpdatePlanConfirmationViewModel.class, RequestChangeEmailVerificationSmsViewModel.class,
                com.dalnevan.uae.ui.boosters.BoosterViewModel.class,
                VatViewModel.class, OtpAuthenticationViewModel.class, ChangePasswordViewModel.class, DeviceDetailViewModel.class, IdDocumentSharingViewModel.class, JaldeLinViewModel.class,
                NumberManagementViewModel.class,
                ParentalControlViewModel.class,
                MinorIDScanResultViewModel.class,
                UdsProfileViewModel.class,
                com.dalnevan.uae.ui.simcapping.SIMsCappingViewModel.class,
                DataSharingViewModel.class,
                RoamingScreenViewModel.class, ObteRexViewModel.class, CountriesListViewModel.class, RoamingPurchaseViewModel.class,
                NumberBookingPlanSelectionViewModel.class,
                com.dalnevan.uae.ui.number_booking.phone_selection.PhoneSelectionViewModel.class,
                NumberBookingConfirmationViewModel.class,
                com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanViewModel.class,
                MbViewModel.class,
                TouristPlansListViewModel.class,
                MNPViewModel.class,
                ResubmitMNPViewModel.class,
                InboxOffersViewModel.class, SendBirdEnabledViewModel.class,
                RechargeViewModel.class,
                PaymentCardViewModel.class,
                MoveToESimPrimingViewModel.class,
                MoveESimToAnotherDevicePrimingViewModel.class,
                PaymentScreenViewModel.class,
                PaymentHistoryDetailsViewModel.class,
                com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsViewModel.class, app.zalvetix.UpdateFamilyAccountsViewModel.class,
                com.dalnevan.uae.feature.devices.view.category.DevicesCategoriesViewModel.class,
                devices.selection.NewDeviceViewModel.class, app.payment3.DevicesPaymentCardViewModel.class,
                com.dalnevan.uae.activity.DeviceListViewModel.class,
                TalviRexViewModel.class, com.dalnevan.uae.ui.moi.MoiViewModel.class,
        };
        /**
         * The only link to shared state. Every provider and factory below reaches repositories and
         * the stored objects through it.
         */
        final SingletonC singleton;

        ViewModelC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // The context and one Retrofit are read once per map build and captured by every
            // provider below, so all view models made from one map share that Retrofit. The map
            // itself is rebuilt on every call.
            Context context = singleton.context;
            Retrofit retrofit = singleton.retrofit();
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Providers are lambdas, so nothing below runs until a provider's get() is called, and
            // each call builds a new view model with a new chain. IntroViewModel combines
            // repositories built here with the singleton's dataStoreManager for the promotion
            // banner and a facade over auth().
            map.put(IntroViewModel.class, () -> new IntroViewModel(
                    new GetBusinessConfigUseCase(new BusinessConfigDataRepository(
                            new BusinessConfigApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher(), context)),
                    new NavigationFlowUseCase(new GraphDataRepository(
                            new NavigationService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher(), context)),
                    new GetProductsUseCase(new ProductsDataRepository(
                            new ProductService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new GetIphonePromotionBannerUseCase(new CMSDataRepository(
                            new SettingsApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()),
                            singleton.dataStoreManager),
                    new SecurityManagementFacade(singleton.auth())));
            // The previous-messages and URL use cases get no repository from here. Only the facade
            // reaches the account settings calls, through auth().
            map.put(ChatViewModel.class, () -> new ChatViewModel(
                    new GetPreviousMessagesChatUseCase(DispatcherModule.INSTANCE.provideIoDispatcher()),
                    new UpdateUserMessageWithUrlUseCase(), new SecurityManagementFacade(singleton.auth())));
            map.put(SendBirdEnabledViewModel.class, () -> new SendBirdEnabledViewModel(new SecurityManagementFacade(singleton.auth())));
            // Each singleton.inbox() call builds its own repository, so the four inbox use cases
            // hold four separate InboxDataRepository instances rather than sharing one.
            map.put(InboxOffersViewModel.class, () -> new InboxOffersViewModel(new GetInboxUseCase(singleton.inbox()),
                    new GetZendeVioUseCase(singleton.account()), new GetInboxMessageDetailUseCase(singleton.inbox()),
                    new GetInboxMessageUseCase(singleton.inbox()), new UpdateInboxMessageUseCase(singleton.inbox())));
            map.put(MessagesViewModel.class, () -> new MessagesViewModel(
                    new IsEmptyOpenedClosedTicketsUseCase(DispatcherModule.INSTANCE.provideIoDispatcher())));
            // Retrofit proxies come straight from retrofit.create for this interface, unlike the
            // service wrappers elsewhere. The same is done for AccountApi, PlansApi, ProfileApi
            // and DeliveryApi below. Logout goes through auth().
            map.put(MNPTerminateViewModel.class, () -> new MNPTerminateViewModel(
                    new TerminateAccountImmediatelyUseCase(retrofit.create(TalviRexApi.class)),
                    new LogoutUseCase(singleton.auth())));
            // The contact-details use case works on a Retrofit proxy for AccountApi rather than on
            // a repository.
            map.put(MbTechnicalSupportViewModel.class, () -> new MbTechnicalSupportViewModel(
                    new SendContactDetailsUseCase(retrofit.create(AccountApi.class))));
            // The pause-details use case takes no argument. Only the pause action uses the
            // network, through a PlansApi proxy.
            map.put(PausePlanViewModel.class, () -> new PausePlanViewModel(
                    new GetPausePlanDetailsUseCase(), new PausePlanUseCase(retrofit.create(PlansApi.class))));
            // The pause screen's renewal consent sheet, shown once a resume date is chosen.
            map.put(UpdatePlanConfirmationViewModel.class, () -> {
                // One GetProductsUseCase is built and passed as both of the first two constructor
                // arguments, so both share a single products repository.
                GetProductsUseCase products = new GetProductsUseCase(new ProductsDataRepository(
                        new ProductService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()));
                // The renewal info provider reads from plans(), while the payment method use case
                // combines payments() with customerData().
                return new UpdatePlanConfirmationViewModel(products, products, new planupdate.RenewalInfoFlowProvider(singleton.plans()),
                        new BuildPaymentMethodUseCase(singleton.payments(), singleton.customerData()),
                        new planupdate.GetUpdatePlanConfirmationUiStateUseCase());
            });
            map.put(RequestChangeEmailVerificationSmsViewModel.class, () -> new RequestChangeEmailVerificationSmsViewModel(
                    new ChangeEmailVerificationUseCase(singleton.auth())));
            // GetVatDetailsUseCase takes only the context, while the VAT update goes through a
            // ProfileApi proxy.
            map.put(VatViewModel.class, () -> new VatViewModel(
                    new GetVatDetailsUseCase(context), new UpdateVatUseCase(retrofit.create(ProfileApi.class))));
            map.put(OtpAuthenticationViewModel.class, () -> {
                // One consent repository is shared by the consent-by-code and consent-JSON use
                // cases, while both OTP use cases use separate auth() repositories.
                ConsentDataRepository consent = new ConsentDataRepository(new ConsentApiClient(retrofit),
                        DispatcherModule.INSTANCE.provideIoDispatcher());
                return new OtpAuthenticationViewModel(new SendOtpUseCase(singleton.auth()),
                        new ValidateOtpUseCase(singleton.auth()), new ConsentByCodeUseCase(consent),
                        new ConsentJsonUseCase(consent));
            });
            // Both password use cases sit on auth(), but each has its own repository from a
            // separate call.
            map.put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(
                    new ChangePasswordUseCase(singleton.auth()), new VerifyPasswordUseCase(singleton.auth())));
            // The largest chain. Each account() and multiSim() call gives a separate repository,
            // while userPreferences is the same object whether passed directly or inside the
            // navigation and plan-details use cases. GraphDataRepository is built here in place,
            // as in IntroViewModel.
            map.put(UDSHomeViewModel.class, () -> new UDSHomeViewModel(
                    new GetPreferencesUseCase(singleton.account()),
                    new BuildNavigationUseCase(singleton.userPreferences, singleton.account(),
                            DispatcherModule.INSTANCE.provideIoDispatcher()),
                    new BuildSimsUseCase(singleton.multiSim()),
                    singleton.userPreferences,
                    new GetAddSimFlowOrResumeUseCase(new GraphDataRepository(new NavigationService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher(), context), singleton.numbers(),
                            singleton.products(), singleton.multiSim()),
                    new BuildGroupUiState(singleton.groups()),
                    new BuildLoyaltyUseCase(singleton.loyalty()),
                    singleton.simExtendedDetails(),
                    new BuildPlanDetailsUseCase(singleton.plans(), singleton.products(), singleton.services(),
                            singleton.countries(), singleton.userPreferences, context),
                    new PaymentMethodsUseCase(singleton.account()),
                    new NumberDataUseCase(singleton.numbers()),
                    new TerminateUseCase(new TerminationDataRepository(new ActionService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new GetLoginResponseUseCase(singleton.auth()),
                    new GetAccountDetailsFlow(singleton.multiSim()),
                    singleton.account(),
                    new BuildInboxUseCase(singleton.inbox()),
                    new BuildUnreadMessagesUseCase(new ChatCounterDataRepository()),
                    new LogoutUseCase(singleton.auth())));
            // The lambda given to GetMyDevicesWidgetUseCase reads AppConfig's
            // isShowDevicesNewBadge each time it is invoked, not when the view model is built. The
            // devices repository takes both DispatcherModule's IO dispatcher and
            // Dispatchers.getDefault().
            map.put(HomeScreenViewModel.class, () -> new HomeScreenViewModel(
                    new BuildHomeNotificationUseCase(singleton.account()),
                    new BuildMarketingCardUseCase(new CMSDataRepository(
                            new SettingsApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new BuildWalletCardUseCase(singleton.customerData()),
                    new BuildMobileBroadbandUseCase(new MobileBroadbandDataRepository(
                            new BroadbandService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher())),
                    // The business config has no switch for the home devices card, so it stays off.
                    new GetMyDevicesWidgetUseCase(new DevicesRepositoryImpl(new DevicesService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher(), kotlinx.coroutines.Dispatchers.getDefault()),
                            () -> new devices.model.BusinessConfig(
                                    AppConfig.getInstance().getConfig().isShowDevicesNewBadge(), false)),
                    new GetPlanChangePaymentBreakdownUseCase(singleton.plans()),
                    new GetPaymentBreakdownUseCase(singleton.plans()),
                    new GetLatestPlansUseCase(singleton.plans()),
                    new PlanUpdateUseCase(singleton.plans()),
                    new DismissNotificationUseCase(singleton.account()),
                    new ServicesUseCase(singleton.services(), singleton.countries(), singleton.userPreferences, context),
                    singleton.simExtendedDetails(),
                    singleton.dataStoreManager));
            // TerminationDataRepository is built in place in three providers: UDSHome, SIMsCapping
            // and UdsProfile. A change to its wiring must be made in each of them.
            map.put(com.dalnevan.uae.ui.simcapping.SIMsCappingViewModel.class, () -> new com.dalnevan.uae.ui.simcapping.SIMsCappingViewModel(
                    new app.usecases.me.GetSimCappingDetailsUseCase(singleton.customerData()),
                    new app.terminate.TerminateStatusUseCase(new TerminationDataRepository(new ActionService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher()))));
            // A new LocationProvider is made per view model, as in MoiViewModel. The SIM limit
            // check sits on a GeneralDataRepository built in place, the same way MNPViewModel
            // builds it.
            map.put(UdsProfileViewModel.class, () -> new UdsProfileViewModel(new ProfileStatusMapper(context),
                    new TerminateUseCase(new TerminationDataRepository(new ActionService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher())),
                    singleton.simExtendedDetails(), new GetLoginResponseUseCase(singleton.auth()),
                    new GetIdStatusUseCase(singleton.customerData()), new CheckSimLimitUseCase(new GeneralDataRepository(new SimLimitService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new IsUaeUserUseCase(context, new LocationProvider(context), singleton.auth()),
                    new GetPendingDeliveryUseCase(retrofit.create(app.api.DeliveryApi.class)), new LogoutUseCase(singleton.auth())));
            // Both use cases read multi-SIM data, each over its own MultiSimDataRepository.
            map.put(NumberManagementViewModel.class, () -> new NumberManagementViewModel(
                    new GetAccountDetailsUseCase(singleton.multiSim()), new GetSimDetailsResponseUseCase(singleton.multiSim())));
            // Reading and setting parental control use separate account() repositories.
            map.put(ParentalControlViewModel.class, () -> new ParentalControlViewModel(
                    new GetParentalControlUseCase(singleton.account()), new SetParentalControlUseCase(singleton.account())));
            // Six onboarding use cases each get a separate account() repository. The consent and
            // UAE-user checks are built inline, as in the OTP and profile providers.
            map.put(com.dalnevan.uae.ui.moi.MoiViewModel.class, () -> new com.dalnevan.uae.ui.moi.MoiViewModel(
                    new app.onboarding.FetchProfileUseCase(singleton.account()), new app.onboarding.OnBoardingUseCase(singleton.account()),
                    new app.onboarding.VerifyDetailsUseCase(singleton.account()), new app.onboarding.SubmitSignatureUseCase(singleton.account()),
                    new app.onboarding.ProfileUseCase(singleton.account()), new app.onboarding.VerifyCodeUseCase(singleton.account()),
                    new ConsentByCodeUseCase(new ConsentDataRepository(new ConsentApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new IsUaeUserUseCase(context, new LocationProvider(context), singleton.auth())));
            map.put(MinorIDScanResultViewModel.class, () -> {
                // One consent repository is shared by both consent use cases, matching the OTP
                // provider's wiring.
                ConsentDataRepository consent = new ConsentDataRepository(new ConsentApiClient(retrofit),
                        DispatcherModule.INSTANCE.provideIoDispatcher());
                return new MinorIDScanResultViewModel(new GetReviewsUseCase(singleton.customerData()),
                        new ConsentByCodeUseCase(consent), new ConsentJsonUseCase(consent));
            });
            // The booster list combines a data.repository.BoostersDataRepository built here with
            // products(). This chain is separate from the DataSharing view model's booster chain.
            map.put(com.dalnevan.uae.ui.boosters.BoosterViewModel.class, () -> new com.dalnevan.uae.ui.boosters.BoosterViewModel(
                    new app.booster.BoosterListUseCase(new data.repository.BoostersDataRepository(new api.BoosterService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher()), singleton.products())));
            map.put(PlanDetailsViewModel.class, () -> {
                // One repository shared by all three plan use cases, so they work on the same
                // PlansDataRepository instance.
                app.repository.PlansDataRepository plans = singleton.planCalls();
                return new PlanDetailsViewModel(new PaymentBreakdownUseCase(plans), new GetPlanUseCase(plans),
                        new PlanChangeBreakdownUseCase(plans), singleton.simExtendedDetails());
            });
            // BoosterUseCase here sits on app.repository.BoosterDataRepository with a
            // CustomerDataApiClient, not on the booster service used by BoosterViewModel.
            map.put(DataSharingViewModel.class, () -> new DataSharingViewModel(new BoosterUseCase(
                    new BoosterDataRepository(new CustomerDataApiClient(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()))));
            // Saving the selected plan goes through plans(), the same repository type
            // GetSavedPlansUseCase reads in the confirmation view model.
            map.put(NumberBookingPlanSelectionViewModel.class, () -> new NumberBookingPlanSelectionViewModel(
                    new SavePlansUseCase(singleton.plans())));
            // The phone-devices use case draws on three repositories: catalogue(), payments() and
            // planCalls().
            map.put(com.dalnevan.uae.ui.number_booking.phone_selection.PhoneSelectionViewModel.class, () -> new com.dalnevan.uae.ui.number_booking.phone_selection.PhoneSelectionViewModel(
                    new com.dalnevan.uae.domain.usecases.products.GetPhoneDevicesUseCase(singleton.catalogue(), singleton.payments(), singleton.planCalls()),
                    new SavePlansUseCase(singleton.plans())));
            // payments() is called four times here, so each payment use case has its own
            // repository. Dealer validation uses a CustomerDataRepository over
            // DeactivatedNumbersService.
            map.put(NumberBookingConfirmationViewModel.class, () -> new NumberBookingConfirmationViewModel(
                    new PaymentsUseCase(singleton.payments()), new InstallmentDetailsUseCase(singleton.payments()),
                    new GetSavedPlansUseCase(singleton.plans()),
                    new GetPaymentMethodsAndDetailsUseCase(singleton.payments(), singleton.customerData()),
                    new ValidateDealerUseCase(new data.repository.CustomerDataRepository(
                            new DeactivatedNumbersService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()))));
            // Registering an installment with the user's details runs through payments().
            map.put(com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanViewModel.class, () -> new com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanViewModel(
                    new usecase.RegisterInstallmentWithUserInfoUseCase(singleton.payments())));
            // The dispatcher is passed to the use case itself as well as inside catalogue().
            map.put(MbViewModel.class, () -> new MbViewModel(
                    new GetMbProductPlansUseCase(singleton.catalogue(), DispatcherModule.INSTANCE.provideIoDispatcher())));
            // The tourist plan list reads products(), while assigning a number writes through both
            // plans() and numbers().
            map.put(TouristPlansListViewModel.class, () -> new TouristPlansListViewModel(
                    new GetTouristPlansUseCase(singleton.products(), DispatcherModule.INSTANCE.provideIoDispatcher()),
                    new AssignNumberAndSaveTouristPlanUseCase(singleton.plans(), singleton.numbers())));
            // Combines numbers(), auth(), multiSim(), a SIM limit repository and a flow-info
            // repository on TalviRexService, all built separately.
            map.put(MNPViewModel.class, () -> new MNPViewModel(new GetMNPNumberUseCase(singleton.numbers()),
                    new LogoutUseCase(singleton.auth()),
                    new CheckSimLimitUseCase(new GeneralDataRepository(new SimLimitService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher())),
                    new multisim.usecase.GetSimDetailsUseCase(singleton.multiSim()),
                    new GetFlowInfoUseCase(new TalviRexDataRepository(new TalviRexService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher()))));
            // The only provider that uses AlleRaDataRepository, built on NumberService.
            map.put(ResubmitMNPViewModel.class, () -> new ResubmitMNPViewModel(new NumberDetailsUseCase(
                    new AlleRaDataRepository(new NumberService(retrofit), DispatcherModule.INSTANCE.provideIoDispatcher()))));
            // The WelteZa use case gets the shared dataStoreManager, and the view model also gets
            // the shared userPreferences. All other dependencies are new instances.
            map.put(RoamingScreenViewModel.class, () -> new RoamingScreenViewModel(
                    new GetCurrentRoamingPlanUseCase(singleton.plans()), new FetchPlansUseCase(singleton.plans()),
                    new com.dalnevan.uae.domain.usecases.plans.GetPlansUseCase(singleton.plans()),
                    new BuildWelteZaUseCase(singleton.services(), singleton.countries(), singleton.dataStoreManager, context),
                    singleton.userPreferences));
            // Reads from countries() only.
            map.put(ObteRexViewModel.class, () -> new ObteRexViewModel(new GetObteRexUseCase(singleton.countries())));
            // Three of these use cases, current roaming plan, roaming plans and fetch plans,
            // repeat RoamingScreenViewModel's use cases over new plans() repositories.
            map.put(RoamingPurchaseViewModel.class, () -> new RoamingPurchaseViewModel(
                    new GetCurrentPlansUseCase(singleton.plans()), new GetCurrentRoamingPlanUseCase(singleton.plans()),
                    new GetRoamingPlansUseCase(singleton.plans()), new GetAllCountriesUseCase(singleton.countries(), context),
                    new FetchPlansUseCase(singleton.plans()), new GetPaymentMethodUseCase(singleton.payments(), singleton.customerData())));
            // The roaming-rate list joins planCalls() with countries(). The other three use cases
            // read countries() or plans().
            map.put(CountriesListViewModel.class, () -> new CountriesListViewModel(
                    new GetCountryRoamingRateListUseCase(singleton.planCalls(), singleton.countries(), context),
                    new GetInternationalPackCountriesUseCase(singleton.countries(), context),
                    new GetAllCountriesUseCase(singleton.countries(), context), new GetRoamingPlansUseCase(singleton.plans())));
            // Recharge, PaymentCard and DevicesPaymentCard all take the payment-method,
            // reference-lookup and payment-details use cases. Recharge alone adds the balance
            // recharge use case.
            map.put(RechargeViewModel.class, () -> new RechargeViewModel(
                    new BuildPaymentMethodUseCase(singleton.payments(), singleton.customerData()),
                    new RechargeBalanceUseCase(singleton.payments()),
                    new GetPaymentMethodsAndDetailsUseCase(singleton.payments(), singleton.customerData()),
                    new ReferenceLookupUseCase(singleton.payments())));
            // The payment history use case gets its own BuildWalletCardUseCase, separate from any
            // home wallet card.
            map.put(PaymentScreenViewModel.class, () -> new PaymentScreenViewModel(
                    new BuildPaymentMethodUseCase(singleton.payments(), singleton.customerData()),
                    new app.invoice.BalanceDetailsUseCase(singleton.customerData()),
                    new app.home.domain.BuildPaymentHistoryUseCase(singleton.payments(), new BuildWalletCardUseCase(singleton.customerData())),
                    new app.recharge.NearbyStoresUseCase(singleton.customerData())));
            // The invoice downloader takes the context alongside payments().
            map.put(PaymentHistoryDetailsViewModel.class, () -> new PaymentHistoryDetailsViewModel(
                    new PaymentHistoryChartMapper(singleton.payments()),
                    new PaymentInvoiceDownloader(context, singleton.payments())));
            // Same three use cases as DevicesPaymentCardViewModel, in the same order.
            map.put(PaymentCardViewModel.class, () -> new PaymentCardViewModel(
                    new BuildPaymentMethodUseCase(singleton.payments(), singleton.customerData()),
                    new ReferenceLookupUseCase(singleton.payments()),
                    new GetPaymentMethodsAndDetailsUseCase(singleton.payments(), singleton.customerData())));
            // Both eSIM priming view models use usecase.SendOTPUseCase, a different class from
            // app.security.SendOtpUseCase used on the OTP screen.
            map.put(MoveToESimPrimingViewModel.class, () -> new MoveToESimPrimingViewModel(new SendOTPUseCase(singleton.auth())));
            map.put(MoveESimToAnotherDevicePrimingViewModel.class, () -> new MoveESimToAnotherDevicePrimingViewModel(new SendOTPUseCase(singleton.auth())));
            // Two view models named UpdateFamilyAccountsViewModel live in different packages. This
            // one reads a SIM details flow from multiSim().
            map.put(com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsViewModel.class, () -> new com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsViewModel(
                    new multisim.usecase.GetSimDetailsFlow(singleton.multiSim())));
            // The other UpdateFamilyAccountsViewModel gets its use case from RepositoryModule, fed
            // by multiSim() and customerData().
            map.put(app.zalvetix.UpdateFamilyAccountsViewModel.class, () -> new app.zalvetix.UpdateFamilyAccountsViewModel(
                    RepositoryModule.INSTANCE.provideUpdateZalveTixUseCase(singleton.multiSim(), singleton.customerData(),
                            DispatcherModule.INSTANCE.provideIoDispatcher())));
            // DevicesRepositoryImpl is built in place in four chains: home screen, categories,
            // device list and new device. Each takes both the IO and default dispatchers.
            map.put(com.dalnevan.uae.feature.devices.view.category.DevicesCategoriesViewModel.class, () -> new com.dalnevan.uae.feature.devices.view.category.DevicesCategoriesViewModel(
                    new com.dalnevan.uae.feature.devices.view.widget.GetDevicesWithCategoryUseCase(new DevicesRepositoryImpl(new DevicesService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher(), kotlinx.coroutines.Dispatchers.getDefault()))));
            // Wired the same way as PaymentCardViewModel.
            map.put(app.payment3.DevicesPaymentCardViewModel.class, () -> new app.payment3.DevicesPaymentCardViewModel(
                    new BuildPaymentMethodUseCase(singleton.payments(), singleton.customerData()),
                    new ReferenceLookupUseCase(singleton.payments()),
                    new GetPaymentMethodsAndDetailsUseCase(singleton.payments(), singleton.customerData())));
            // The current-devices use case takes Dispatchers.getDefault() itself, as well as
            // inside the repository.
            map.put(com.dalnevan.uae.activity.DeviceListViewModel.class, () -> new com.dalnevan.uae.activity.DeviceListViewModel(
                    new app.devices.CurrentDevicesUseCase(new DevicesRepositoryImpl(new DevicesService(retrofit),
                            DispatcherModule.INSTANCE.provideIoDispatcher(), kotlinx.coroutines.Dispatchers.getDefault()),
                            kotlinx.coroutines.Dispatchers.getDefault())));
            // Five Retrofit proxies are created here, for SimDetailsApi, PlansApi, BalanceApi,
            // TalviRexApi and ConsentApi. They pass through RepositoryModule's repository and
            // use-case factories rather than constructors.
            map.put(TalviRexViewModel.class, () -> new TalviRexViewModel(
                    RepositoryModule.INSTANCE.provideLineUseCases(RepositoryModule.INSTANCE.provideServiceRepository(
                            retrofit.create(api2.SimDetailsApi.class), retrofit.create(api2.PlansApi.class),
                            retrofit.create(api2.BalanceApi.class), retrofit.create(TalviRexApi.class))),
                    RepositoryModule.INSTANCE.provideConsentUseCases(RepositoryModule.INSTANCE.provideConsentRepository(
                            retrofit.create(api.service.ConsentApi.class)))));
            // The caller looks up a view model class here and calls get() on its provider. A class
            // missing from the map has no provider at all.
            return map;
        }

        /** Factories of the view models that take screen arguments, handed to the screen's creation callback. */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Values are factory interfaces, not providers. The caller invokes the factory with
            // the screen's arguments, so these view models are built with values that only the
            // screen has.
            Map<Class<?>, Object> map = new HashMap<>();
            // The constructor reference is cast to the factory type, so the constructor must take
            // exactly what the factory's method passes. DeviceDetailViewModel,
            // IdDocumentSharingViewModel and JaldeLinViewModel get nothing from the graph.
            map.put(DeviceDetailViewModel.class, (DeviceDetailViewModel.Factory) DeviceDetailViewModel::new);
            map.put(IdDocumentSharingViewModel.class, (IdDocumentSharingViewModel.ViewModelFactory) IdDocumentSharingViewModel::new);
            map.put(JaldeLinViewModel.class, (JaldeLinViewModel.Factory) JaldeLinViewModel::new);
            // The only assisted entry that draws on the graph. The category comes from the caller,
            // everything else is built when the factory is called, and Retrofit is fetched at that
            // point through singleton.retrofit() rather than captured in advance.
            map.put(devices.selection.NewDeviceViewModel.class, (devices.selection.NewDeviceViewModel.Factory) category ->
                    new devices.selection.NewDeviceViewModel(category, new app.devices.BuildNewDeviceUseCase(
                            new devices.plans.DevicePlansUseCase(singleton.products(), DispatcherModule.INSTANCE.provideIoDispatcher()),
                            new DevicesRepositoryImpl(new DevicesService(singleton.retrofit()),
                                    DispatcherModule.INSTANCE.provideIoDispatcher(), kotlinx.coroutines.Dispatchers.getDefault()),
                            kotlinx.coroutines.Dispatchers.getDefault()), new app.devices.DeviceGroupFilter()));
            return map;
        }
    }

    /**
     * Each call builds a separate SingletonC with its own DataStoreManagerImp and preferences
     * repository. A second call would create a second set of stores, which the one-store-per-file
     * rule noted on the field does not allow.
     */
    static SingletonC create(Context context) {
        return new SingletonC(context);
    }
}
