package com.dalnevan.uae;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import allera.NumberDetailsUseCase;
import api.AccountSettingsService;
import api.ConsentService;
import api.MessagesService;
import api.NavigationService;
import api.PlansService;
import api.ProductService;
import api.ProfileApi;
import api.SimDetailsService;
import api3.AccountApi;
import app.api.BusinessConfigApiClient;
import app.api.CountryApiClient;
import app.api.CustomerDataApiClient;
import app.api.NumberService;
import app.api.PaymentApiClient;
import app.api.PlansApiClient;
import app.api.ProductApiClient;
import app.api.SettingsApiClient;
import app.api.SimService;
import app.api.SubscriptionApiClient;
import app.booster.domain.BoosterUseCase;
import app.config2.GetIphonePromotionBannerUseCase;
import app.datastore.DataStoreManagerImp;
import app.di2.DispatcherModule;
import app.di2.RepositoryModule;
import app.domain.countries.GetAllCountriesUseCase;
import app.domain.countries.GetCountryRoamingRateListUseCase;
import app.domain.countries.GetInternationalPackCountriesUseCase;
import app.domain.countries.GetObteRexUseCase;
import app.home.domain.BuildPaymentMethodUseCase;
import app.invoice.GetPaymentMethodUseCase;
import app.invoice.GetPaymentMethodsAndDetailsUseCase;
import app.invoice.PaymentInvoiceDownloader;
import app.payment3.DevicesPaymentCardViewModel;
import app.payments.usecase.OrderActionUseCase;
import app.payments.usecase.PaymentResultUseCase;
import app.payments.usecase.ReferenceLookupUseCase;
import app.payments.usecase.SaveCardUseCase;
import app.payments.usecase.TokenizeCardUseCase;
import app.preferences.UserPreferencesRepository;
import app.recharge.RechargeBalanceUseCase;
import app.repository.AlleRaDataRepository;
import app.repository.BoosterDataRepository;
import app.repository.BusinessConfigDataRepository;
import app.repository.CMSDataRepository;
import app.repository.PaymentsDataRepository;
import app.security.SecurityManagementFacade;
import app.sim.usecase.GetAccountDetailsUseCase;
import app.sim.usecase.GetSimDetailsResponseUseCase;
import app.talvirex.TerminateAccountImmediatelyUseCase;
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
import com.dalnevan.uae.activity.InternetCallsInjector;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.ManualPaymentFieldInjector;
import com.dalnevan.uae.activity.ManualPaymentInjector;
import com.dalnevan.uae.activity.RechargeNowActivity;
import com.dalnevan.uae.activity.RechargeNowComponent;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.ResumePlanFieldInjector;
import com.dalnevan.uae.activity.ResumePlanInjector;
import com.dalnevan.uae.activity.RoamingCountryDetailsActivity;
import com.dalnevan.uae.activity.RoamingCountryDetailsInjector;
import com.dalnevan.uae.activity.RoamingCountryFieldInjector;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterMultiStepComponent;
import com.dalnevan.uae.activity.UpdatePlanConfirmationActivity;
import com.dalnevan.uae.activity.UpdatePlanConfirmationInjector;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.activity.VirginBaseActivityComponent;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.domain.usecase.ChangeEmailVerificationUseCase;
import com.dalnevan.uae.domain.usecases.plans.FetchPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetCurrentPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetCurrentRoamingPlanUseCase;
import com.dalnevan.uae.domain.usecases.plans.GetRoamingPlansUseCase;
import com.dalnevan.uae.domain.usecases.plans.SavePlansUseCase;
import com.dalnevan.uae.domain.usecases.products.GetMbProductPlansUseCase;
import com.dalnevan.uae.domain.usecases.products.GetPhoneDevicesUseCase;
import com.dalnevan.uae.domain.usecases.products.GetProductsAndPlansMinorsUseCase;
import com.dalnevan.uae.domain.usecases.products.GetProductsUseCase;
import com.dalnevan.uae.feature.idupdate.IdUpdateComponent;
import com.dalnevan.uae.feature.idupdate.UDSIDUpdateActivity;
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel;
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity;
import com.dalnevan.uae.feature_account_termination.presentation.TerminationComponent;
import com.dalnevan.uae.ui.boosters.BoosterPurchaseInjector;
import com.dalnevan.uae.ui.boosters.BoosterPurchaseUdsActivity;
import com.dalnevan.uae.ui.chat.ChatActivity;
import com.dalnevan.uae.ui.chat.ChatActivityInjector;
import com.dalnevan.uae.ui.chat.ChatInboxActivity;
import com.dalnevan.uae.ui.chat.ChatInboxInjector;
import com.dalnevan.uae.ui.chat.ChatViewModel;
import com.dalnevan.uae.ui.chat.messages.MessagesViewModel;
import com.dalnevan.uae.ui.country_rates.CountriesListViewModel;
import com.dalnevan.uae.ui.country_rates.ObteRexViewModel;
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivity;
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanResultsActivityInjector;
import com.dalnevan.uae.ui.devicesubscription.scan.InstallmentsIDScanViewModel;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivityInjector;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallInjector;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallServiceActivity;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaInjector;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersActivity;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersInjector;
import com.dalnevan.uae.ui.inboxoffers.InboxOffersViewModel;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.ui.intro.IntroInjector;
import com.dalnevan.uae.ui.intro.IntroViewModel;
import com.dalnevan.uae.ui.mb.plan_selection.MbViewModel;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportActivity;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportInjector;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportViewModel;
import com.dalnevan.uae.ui.minors_plan.MinorsPlansViewModel;
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity;
import com.dalnevan.uae.ui.mnp.mnptimeline.MnpTimelineActivityInjector;
import com.dalnevan.uae.ui.mnp.resubmit.ResubmitMNPViewModel;
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateActivity;
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateViewModel;
import com.dalnevan.uae.ui.mnp.terminate.MnpTerminateActivityInjector;
import com.dalnevan.uae.ui.moi.document.MoiDocumentActivityInjector;
import com.dalnevan.uae.ui.moi.document.MoiDocumentScannerActivity;
import com.dalnevan.uae.ui.moi.face.MoiFaceActivityInjector;
import com.dalnevan.uae.ui.moi.face.MoiFaceScannerActivity;
import com.dalnevan.uae.ui.number_booking.phone_selection.PhoneSelectionViewModel;
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionViewModel;
import com.dalnevan.uae.ui.number_management.NumberManagementInjector;
import com.dalnevan.uae.ui.number_management.NumberManagementViewModel;
import com.dalnevan.uae.ui.number_management.NumbersManagementActivity;
import com.dalnevan.uae.ui.number_management.minor_sim.MinorIDScanResultActivity;
import com.dalnevan.uae.ui.number_management.minor_sim.MinorIDScanResultActivityComponent;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlActivity;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlInjector;
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlViewModel;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivityInjector;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivity;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivityInjector;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.ui.payment.PaymentDetailsInjector;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivityInjector;
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsViewModel;
import com.dalnevan.uae.ui.paymentmethods.PaymentMethodsViewModel;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivityInjector;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsViewModel;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.ui.profile.vat.VatActivityInjector;
import com.dalnevan.uae.ui.profile.vat.VatViewModel;
import com.dalnevan.uae.ui.recharge.RechargeActivity;
import com.dalnevan.uae.ui.recharge.RechargeActivityInjector;
import com.dalnevan.uae.ui.recharge.RechargeViewModel;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseActivity;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseInjector;
import com.dalnevan.uae.ui.roaming_purchase.RoamingPurchaseViewModel;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingInjector;
import com.dalnevan.uae.ui.sharing.data.DataSharingViewModel;
import com.dalnevan.uae.ui.simcapping.SimsLimitActivity;
import com.dalnevan.uae.ui.simcapping.SimsLimitInjector;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsActivity;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyAccountsViewModel;
import com.dalnevan.uae.ui.updatefamily.UpdateFamilyInjector;
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationViewModel;
import com.dalnevan.uae.ui.updateplan.UpdatePlanInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.InternalFactoryFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import data.repository.GraphDataRepository;
import data.repository.InboxDataRepository;
import data.repository.MultiSimDataRepository;
import data.repository.PlansDataRepository;
import data.repository.ProductsDataRepository;
import data.repository.SecurityManagementDataRepository;
import googlepay.GooglePayManagerImp;
import googlepay.PlanActionHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import multisim.usecase.GetSimDetailsFlow;
import parentalcontrol.usecase.GetParentalControlUseCase;
import parentalcontrol.usecase.SetParentalControlUseCase;
import payment.history.PaymentHistoryChartMapper;
import payment.preferences.PaymentCardViewModel;
import planupdate.GetUpdatePlanConfirmationUiStateUseCase;
import planupdate.RenewalInfoFlowProvider;
import retrofit2.Retrofit;
import usecase.GetVatDetailsUseCase;
import usecase.RegisterInstallmentWithUserInfoUseCase;
import usecase.SendContactDetailsUseCase;
import usecase.UpdateVatUseCase;
import usecases.GetInboxMessageDetailUseCase;
import usecases.GetInboxMessageUseCase;
import usecases.GetInboxUseCase;
import usecases.GetZendeVioUseCase;
import usecases.UpdateInboxMessageUseCase;
import usecases.UpdateUserMessageWithUrlUseCase;

/**
 * The app's dependency graph, written by hand where Hilt's annotation processor would generate it:
 * the application component hands out one retained component per activity, that one an activity
 * component per activity instance, which injects the screens and builds their view models.
 */
final class VirginApp_HiltComponents {
    private VirginApp_HiltComponents() { }

    /** Lives as long as the application. */
    static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        final Context context;
        // DataStore allows one instance per file, so these two are made once per application.
        private DataStoreManagerImp dataStore;
        private UserPreferencesRepository preferences;

        SingletonC(Context context) {
            this.context = context;
        }

        Retrofit retrofit() {
            return ApiClient2.getRetrofit(context);
        }

        CoroutineDispatcher io() {
            return DispatcherModule.INSTANCE.provideIoDispatcher();
        }

        synchronized DataStoreManagerImp dataStore() {
            if (dataStore == null) {
                dataStore = new DataStoreManagerImp(context);
            }
            return dataStore;
        }

        synchronized UserPreferencesRepository preferences() {
            if (preferences == null) {
                preferences = DomainModule.INSTANCE.createUserPreferencesRepository(context);
            }
            return preferences;
        }

        // Repositories behind the app.remote interfaces.
        SecurityManagementDataRepository auth() {
            return new SecurityManagementDataRepository(new AccountSettingsService(retrofit()), preferences(), context, io());
        }

        data.repository.MeDataRepository account() {
            return new data.repository.MeDataRepository(new api.AccountService(retrofit()), io());
        }

        ProductsDataRepository products() {
            return new ProductsDataRepository(new ProductService(retrofit()), io());
        }

        PlansDataRepository plans() {
            return new PlansDataRepository(new PlansService(retrofit()), new ConsentService(retrofit()), io());
        }

        MultiSimDataRepository multiSim() {
            return new MultiSimDataRepository(new SimDetailsService(retrofit()), io());
        }

        InboxDataRepository inbox() {
            return new InboxDataRepository(new MessagesService(retrofit()), io());
        }

        // Repositories behind the app.domain interfaces.
        PaymentsDataRepository payments() {
            return new PaymentsDataRepository(new PaymentApiClient(retrofit()), new SubscriptionApiClient(retrofit()), io());
        }

        app.repository.MeDataRepository customer() {
            return new app.repository.MeDataRepository(new app.api.AccountService(retrofit()), io());
        }

        app.repository.ProductsDataRepository domainProducts() {
            return new app.repository.ProductsDataRepository(new ProductApiClient(retrofit()), io());
        }

        app.repository.PlansDataRepository domainPlans() {
            return new app.repository.PlansDataRepository(new PlansApiClient(retrofit()), io());
        }

        app.repository.CountriesDataRepository countries() {
            return new app.repository.CountriesDataRepository(new CountryApiClient(retrofit()), io());
        }

        app.repository.MultiSimDataRepository domainMultiSim() {
            return new app.repository.MultiSimDataRepository(new SimService(retrofit()), io());
        }

        // Use cases several view models take.
        SecurityManagementFacade securityFacade() {
            return new SecurityManagementFacade(auth());
        }

        BuildPaymentMethodUseCase buildPaymentMethod() {
            return new BuildPaymentMethodUseCase(payments(), customer());
        }

        GetPaymentMethodsAndDetailsUseCase paymentMethodsAndDetails() {
            return new GetPaymentMethodsAndDetailsUseCase(payments(), customer());
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }
    }

    /** Survives configuration changes of one activity. */
    static final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SingletonC singleton;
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
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this, activity);
                }
            };
        }
    }

    /**
     * One per activity instance: member injection and the view model factory. The screens' injected
     * fields all take the Google Pay handler, one per activity.
     */
    static final class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint, VirginBaseActivityComponent, IntroInjector,
            BoosterPurchaseComponent, GroupsInfoComponent, InternetCallsComponent, ManualPaymentInjector,
            RechargeNowComponent, ResumePlanInjector, RoamingCountryDetailsInjector, RouterMultiStepComponent,
            UpdatePlanConfirmationInjector, IdUpdateComponent, TerminationComponent, BoosterPurchaseInjector,
            ChatActivityInjector, ChatInboxInjector, InstallmentsIDScanResultsActivityInjector,
            UDSHomeActivityInjector, OneCountryCallInjector, WelteZaInjector, InboxOffersInjector,
            MbTechnicalSupportInjector, MnpTimelineActivityInjector, MnpTerminateActivityInjector,
            MoiDocumentActivityInjector, MoiFaceActivityInjector, NumberManagementInjector,
            MinorIDScanResultActivityComponent, ParentalControlInjector, OtpAuthenticationActivityInjector,
            PausePlanActivityInjector, PaymentDetailsInjector, UDSPaymentHistoryDetailsActivityInjector,
            RequestChangeEmailVerificationSmsActivityInjector, VatActivityInjector, RechargeActivityInjector,
            RoamingPurchaseInjector, DataSharingInjector, SimsLimitInjector, UpdateFamilyInjector,
            UpdatePlanInjector {
        final ActivityRetainedC retained;
        final Activity activity;
        private PlanActionHandler googlePay;

        ActivityC(ActivityRetainedC retained, Activity activity) {
            this.retained = retained;
            this.activity = activity;
        }

        private PlanActionHandler googlePay() {
            if (googlePay == null) {
                SingletonC singleton = retained.singleton;
                googlePay = new GooglePayManagerImp(singleton.io(), new PaymentApiClient(singleton.retrofit()));
            }
            return googlePay;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> key : ViewModelC.VIEW_MODELS) {
                keys.put(key, true);
            }
            return InternalFactoryFactories.create(keys, new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelC(retained.singleton);
                }
            });
        }

        @Override public void inject(VirginBaseActivity activity) { }
        @Override public void inject(IntroActivity activity) { }
        @Override public void inject(BoosterPurchaseActivity activity) { activity.setPaymentController(googlePay()); }
        @Override public void inject(GroupsInfoActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(InternetCallsActivity activity) { InternetCallsInjector.inject(activity, googlePay()); }
        @Override public void inject(ManualPaymentActivity activity) { ManualPaymentFieldInjector.injectManualPaymentField(activity, googlePay()); }
        @Override public void inject(RechargeNowActivity activity) { }
        @Override public void inject(ResumePlanActivity activity) { ResumePlanFieldInjector.injectResumePlanField(activity, googlePay()); }
        @Override public void inject(RoamingCountryDetailsActivity activity) { RoamingCountryFieldInjector.injectRoamingCountryField(activity, googlePay()); }
        @Override public void inject(RouterMultiStepActivity activity) { }
        @Override public void inject(UpdatePlanConfirmationActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(UDSIDUpdateActivity activity) { }
        @Override public void inject(TerminationActivity activity) { }
        @Override public void injectBoosterPurchase(BoosterPurchaseUdsActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void injectChatActivity(ChatActivity activity) { }
        @Override public void injectChatInbox(ChatInboxActivity activity) { }
        @Override public void inject(InstallmentsIDScanResultsActivity activity) { }
        @Override public void inject(UDSHomeActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(OneCountryCallServiceActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(WelteZaActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(InboxOffersActivity activity) { }
        @Override public void inject(MbTechnicalSupportActivity activity) { }
        @Override public void inject(MNPTimelineActivity activity) { }
        @Override public void inject(MNPTerminateActivity activity) { }
        @Override public void inject(MoiDocumentScannerActivity activity) { }
        @Override public void inject(MoiFaceScannerActivity activity) { }
        @Override public void inject(NumbersManagementActivity activity) { }
        @Override public void inject(MinorIDScanResultActivity activity) { }
        @Override public void inject(ParentalControlActivity activity) { }
        @Override public void inject(OtpAuthenticationActivity activity) { }
        @Override public void inject(PausePlanActivity activity) { }
        @Override public void inject(PaymentDetailsActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(UDSPaymentHistoryDetailsActivity activity) { }
        @Override public void inject(RequestChangeEmailVerificationSmsActivity activity) { }
        @Override public void inject(VatActivity activity) { }
        @Override public void inject(RechargeActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(RoamingPurchaseActivity activity) { activity.setGooglePayManager(googlePay()); }
        @Override public void inject(DataSharingActivity activity) { }
        @Override public void inject(SimsLimitActivity activity) { }
        @Override public void inject(UpdateFamilyAccountsActivity activity) { }
        @Override public void inject(com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationActivity activity) { activity.setGooglePayManager(googlePay()); }
    }

    /** Builds the view models that take constructor arguments. */
    static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        static final Class<?>[] VIEW_MODELS = {
                IntroViewModel.class, ChatViewModel.class, CountriesListViewModel.class, DataSharingViewModel.class,
                DevicesPaymentCardViewModel.class, InboxOffersViewModel.class, InstallmentsIDScanViewModel.class,
                MNPTerminateViewModel.class, MbTechnicalSupportViewModel.class, MbViewModel.class,
                MessagesViewModel.class, MinorsPlansViewModel.class, NumberBookingPlanSelectionViewModel.class,
                NumberManagementViewModel.class, ObteRexViewModel.class, ParentalControlViewModel.class,
                PaymentCardViewModel.class, PaymentHistoryDetailsViewModel.class, PaymentMethodsViewModel.class,
                PhoneSelectionViewModel.class, RechargeViewModel.class, RequestChangeEmailVerificationSmsViewModel.class,
                ResubmitMNPViewModel.class, RoamingPurchaseViewModel.class, TalviRexViewModel.class,
                UpdateFamilyAccountsViewModel.class, UpdatePlanConfirmationViewModel.class, VatViewModel.class};
        final SingletonC singleton;

        ViewModelC(SingletonC singleton) {
            this.singleton = singleton;
        }

        /** Retrofit API interfaces are made on ApiClient2's Retrofit, as NetworkModule's providers do. */
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            SingletonC s = singleton;
            Context context = s.context;
            Retrofit retrofit = s.retrofit();
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            map.put(IntroViewModel.class, () -> new IntroViewModel(
                    new GetBusinessConfigUseCase(new BusinessConfigDataRepository(new BusinessConfigApiClient(retrofit), s.io(), context)),
                    new NavigationFlowUseCase(new GraphDataRepository(new NavigationService(retrofit), s.io(), context)),
                    new GetProductsUseCase(s.products()),
                    new GetIphonePromotionBannerUseCase(new CMSDataRepository(new SettingsApiClient(retrofit), s.io()), s.dataStore()),
                    s.securityFacade()));
            map.put(ChatViewModel.class, () -> new ChatViewModel(
                    new GetPreviousMessagesChatUseCase(s.io()), new UpdateUserMessageWithUrlUseCase(), s.securityFacade()));
            map.put(CountriesListViewModel.class, () -> new CountriesListViewModel(
                    new GetCountryRoamingRateListUseCase(s.domainPlans(), s.countries(), context),
                    new GetInternationalPackCountriesUseCase(s.countries(), context),
                    new GetAllCountriesUseCase(s.countries(), context),
                    new GetRoamingPlansUseCase(s.plans())));
            map.put(DataSharingViewModel.class, () -> new DataSharingViewModel(
                    new BoosterUseCase(new BoosterDataRepository(new CustomerDataApiClient(retrofit), s.io()))));
            map.put(DevicesPaymentCardViewModel.class, () -> new DevicesPaymentCardViewModel(
                    s.buildPaymentMethod(), new ReferenceLookupUseCase(s.payments()), s.paymentMethodsAndDetails()));
            map.put(InboxOffersViewModel.class, () -> new InboxOffersViewModel(
                    new GetInboxUseCase(s.inbox()), new GetZendeVioUseCase(s.account()),
                    new GetInboxMessageDetailUseCase(s.inbox()), new GetInboxMessageUseCase(s.inbox()),
                    new UpdateInboxMessageUseCase(s.inbox())));
            map.put(InstallmentsIDScanViewModel.class, () -> new InstallmentsIDScanViewModel(
                    new RegisterInstallmentWithUserInfoUseCase(s.payments())));
            map.put(MNPTerminateViewModel.class, () -> new MNPTerminateViewModel(
                    new TerminateAccountImmediatelyUseCase(retrofit.create(api2.TalviRexApi.class)),
                    new LogoutUseCase(s.auth())));
            map.put(MbTechnicalSupportViewModel.class, () -> new MbTechnicalSupportViewModel(
                    new SendContactDetailsUseCase(retrofit.create(AccountApi.class))));
            map.put(MbViewModel.class, () -> new MbViewModel(new GetMbProductPlansUseCase(s.domainProducts(), s.io())));
            map.put(MessagesViewModel.class, () -> new MessagesViewModel(new IsEmptyOpenedClosedTicketsUseCase(s.io())));
            map.put(MinorsPlansViewModel.class, () -> new MinorsPlansViewModel(
                    new GetProductsAndPlansMinorsUseCase(s.domainProducts(), s.domainPlans()), new SavePlansUseCase(s.plans())));
            map.put(NumberBookingPlanSelectionViewModel.class, () -> new NumberBookingPlanSelectionViewModel(
                    new SavePlansUseCase(s.plans())));
            map.put(NumberManagementViewModel.class, () -> new NumberManagementViewModel(
                    new GetAccountDetailsUseCase(s.domainMultiSim()), new GetSimDetailsResponseUseCase(s.domainMultiSim())));
            map.put(ObteRexViewModel.class, () -> new ObteRexViewModel(new GetObteRexUseCase(s.countries())));
            map.put(ParentalControlViewModel.class, () -> new ParentalControlViewModel(
                    new GetParentalControlUseCase(s.account()), new SetParentalControlUseCase(s.account())));
            map.put(PaymentCardViewModel.class, () -> new PaymentCardViewModel(
                    s.buildPaymentMethod(), new ReferenceLookupUseCase(s.payments()), s.paymentMethodsAndDetails()));
            map.put(PaymentHistoryDetailsViewModel.class, () -> new PaymentHistoryDetailsViewModel(
                    new PaymentHistoryChartMapper(s.payments()), new PaymentInvoiceDownloader(context, s.payments())));
            map.put(PaymentMethodsViewModel.class, () -> new PaymentMethodsViewModel(
                    s.buildPaymentMethod(), new ReferenceLookupUseCase(s.payments()), new OrderActionUseCase(s.payments()),
                    new TokenizeCardUseCase(s.payments()), new PaymentResultUseCase(s.payments()), new SaveCardUseCase(s.payments())));
            map.put(PhoneSelectionViewModel.class, () -> new PhoneSelectionViewModel(
                    new GetPhoneDevicesUseCase(s.domainProducts(), s.payments(), s.domainPlans()), new SavePlansUseCase(s.plans())));
            map.put(RechargeViewModel.class, () -> new RechargeViewModel(
                    s.buildPaymentMethod(), new RechargeBalanceUseCase(s.payments()), s.paymentMethodsAndDetails(),
                    new ReferenceLookupUseCase(s.payments())));
            map.put(RequestChangeEmailVerificationSmsViewModel.class, () -> new RequestChangeEmailVerificationSmsViewModel(
                    new ChangeEmailVerificationUseCase(s.auth())));
            map.put(ResubmitMNPViewModel.class, () -> new ResubmitMNPViewModel(
                    new NumberDetailsUseCase(new AlleRaDataRepository(new NumberService(retrofit), s.io()))));
            map.put(RoamingPurchaseViewModel.class, () -> new RoamingPurchaseViewModel(
                    new GetCurrentPlansUseCase(s.plans()), new GetCurrentRoamingPlanUseCase(s.plans()),
                    new GetRoamingPlansUseCase(s.plans()), new GetAllCountriesUseCase(s.countries(), context),
                    new FetchPlansUseCase(s.plans()), new GetPaymentMethodUseCase(s.payments(), s.customer())));
            map.put(TalviRexViewModel.class, () -> new TalviRexViewModel(
                    RepositoryModule.INSTANCE.provideLineUseCases(RepositoryModule.INSTANCE.provideServiceRepository(
                            retrofit.create(api2.SimDetailsApi.class), retrofit.create(api2.PlansApi.class),
                            retrofit.create(api2.BalanceApi.class), retrofit.create(api2.TalviRexApi.class))),
                    RepositoryModule.INSTANCE.provideConsentUseCases(RepositoryModule.INSTANCE.provideConsentRepository(
                            retrofit.create(api.service.ConsentApi.class)))));
            map.put(UpdateFamilyAccountsViewModel.class, () -> new UpdateFamilyAccountsViewModel(new GetSimDetailsFlow(s.multiSim())));
            map.put(UpdatePlanConfirmationViewModel.class, () -> new UpdatePlanConfirmationViewModel(
                    new GetProductsUseCase(s.products()), new GetProductsUseCase(s.products()), new RenewalInfoFlowProvider(s.plans()),
                    s.buildPaymentMethod(), new GetUpdatePlanConfirmationUiStateUseCase()));
            map.put(VatViewModel.class, () -> new VatViewModel(
                    new GetVatDetailsUseCase(), new UpdateVatUseCase(retrofit.create(ProfileApi.class))));
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return new HashMap<>();
        }
    }

    static SingletonC create(Context context) {
        return new SingletonC(context);
    }
}
