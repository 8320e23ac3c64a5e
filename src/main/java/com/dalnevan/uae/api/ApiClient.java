/*
 * Builds Retrofit clients and hands out typed API interfaces. getRetrofit lazily builds one
 * Retrofit and caches it in a static field. createRetrofit builds that client with 30-second
 * connect and read timeouts, a chosen redirect policy, a network interceptor and a custom TLS
 * socket factory, and it registers the scalars converter ahead of Gson. getApiService is the only
 * method that uses that cached client. Every other accessor asks ApiClient2.getRetrofit for its
 * Retrofit and creates a proxy of one api/ interface, and many of them lead to the same interface.
 */
package com.dalnevan.uae.api;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import api.JwtApi;
import api.BillingApi;
import api.BoosterApi;
import api.BusinessConfigApi;
import api.CmsApi;
import api.ConsentApi;
import api.CountriesApi;
import api.CreditSharingApi;
import api.CustomerApi;
import api.DataSharingApi;
import api.DeliveryApi;
import api.DeviceApi;
import api.GroupApi;
import api.HelpCenterApi;
import api.InboxApi;
import api.LoyaltyApi;
import api.MobileBroadbandApi;
import api.MultiSimApi;
import api.NumberApi;
import api.PaymentApi;
import api.PlansApi;
import api.PortabilityApi;
import api.ProductsApi;
import api.ProfileApi;
import api.PromotionsApi;
import api.SecurityApi;
import api.SignupGraphApi;
import api.SimActivationApi;
import api.SurveyApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Shared by every caller once it is set; it stays null until a getRetrofit call gets a
     * non-null client back from createRetrofit.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit(final Context context) {
        // The first successful call's context builds the client, and later calls return that
        // client whatever context they pass; if createRetrofit returns null, the field stays null
        // and the next call tries again.
        if (retrofit == null) {
            // flex.base_url points the card tokenising at another gateway, as api.base_url does in ApiClient2.
            retrofit = createRetrofit(context, System.getProperty("flex.base_url", "https://api.cybersource.com/flex/v2/"),  true);
        }

        return retrofit;
    }

    /**
     * Creates a 'Retrofit' Instance with the passed in 'context','baseUrl'.
     */
    public static Retrofit createRetrofit(final Context context, final String baseUrl,  boolean urlRedirectPolicy) {

        // A null context or base URL gives null rather than an exception, so callers of
        // createRetrofit have to allow for a null Retrofit.
        if (context == null || baseUrl == null) {
            return null;
        }

        // Both timeouts are 30 seconds; followRedirects takes urlRedirectPolicy, which getRetrofit
        // passes as true.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .followRedirects(urlRedirectPolicy)
                .readTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HttpLoggingInterceptor(HttpLoggingInterceptor.Level.NONE));

        // If TlsSocketFactory cannot be built, the exception is only printed and the builder keeps
        // its default TLS settings, so a client is still returned.
        try {
            final TlsSocketFactory sf = new TlsSocketFactory();
            // The factory's own trust manager is passed with it, because OkHttp needs the trust
            // manager that matches the socket factory.
            builder.sslSocketFactory(sf, sf.getTrustManager());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        final OkHttpClient httpClient = builder.build();

        // Retrofit tries converter factories in the order they were added, so String and primitive
        // bodies go through scalars and every other type falls through to Gson.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();

        return retrofit;
    }

    /**
     * Uses the tokenising client cached by getRetrofit; with a null context getRetrofit returns
     * null, and the create call then throws NullPointerException.
     */
    public static JwtApi getApiService(Context context) {

        final Retrofit retro = getRetrofit(context);
        final JwtApi jwtApi = retro.create(JwtApi.class);

        return jwtApi;
    }

    // The service names the screens call; each gives the api/ interface that serves it, on the
    // main API client.

    public static MultiSimApi apiFor(Context context) {
        // Each call asks Retrofit for a new proxy of the interface, and nothing here caches it, so
        // a screen can keep the returned instance rather than calling again. MultiSimApi also
        // comes from getLostSimService, getMultiSimApi and getSimService.
        return ApiClient2.getRetrofit(context).create(MultiSimApi.class);
    }

    public static SecurityApi apiService(Context context) {
        // Eight accessors here return SecurityApi: apiService, createServiceD, eligibilityApi,
        // getAuthService, getPreferencesApi, getPreferencesService, login and preferenceService,
        // all built the same way.
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static HelpCenterApi articles(Context context) {
        // The only accessor for HelpCenterApi.
        return ApiClient2.getRetrofit(context).create(HelpCenterApi.class);
    }

    public static BillingApi balance(Context context) {
        // BillingApi is also returned by getBalanceApi, getBalanceService and
        // getPaymentHistoryService.
        return ApiClient2.getRetrofit(context).create(BillingApi.class);
    }

    public static ProfileApi biometricApi(Context context) {
        // ProfileApi is also returned by eidApiFor, getSignatureService and idUpdateService; all
        // four build it on ApiClient2's client.
        return ApiClient2.getRetrofit(context).create(ProfileApi.class);
    }

    public static BusinessConfigApi businessConfig(Context context) {
        return ApiClient2.getRetrofit(context).create(BusinessConfigApi.class);
    }

    public static PaymentApi checkout(Context context) {
        // Ten accessors in this class return PaymentApi, and each of them goes through
        // ApiClient2's client rather than getRetrofit's cached one.
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static ConsentApi consentService(Context context) {
        return ApiClient2.getRetrofit(context).create(ConsentApi.class);
    }

    public static CmsApi content(Context context) {
        return ApiClient2.getRetrofit(context).create(CmsApi.class);
    }

    public static SurveyApi create(Context context) {
        // Returns SurveyApi; it is the only accessor for that interface.
        return ApiClient2.getRetrofit(context).create(SurveyApi.class);
    }

    public static NumberApi createReservationService(Context context) {
        // Ten accessors return NumberApi, from createReservationService through numbersApi, each
        // creating its own proxy on every call.
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi createService(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static SecurityApi createServiceD(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static CreditSharingApi creditSharingService(Context context) {
        // CreditSharingApi is also returned by getContactValidationService, getSharingService,
        // sharingService and validationService.
        return ApiClient2.getRetrofit(context).create(CreditSharingApi.class);
    }

    public static DeviceApi device(Context context) {
        // The only accessor for DeviceApi.
        return ApiClient2.getRetrofit(context).create(DeviceApi.class);
    }

    public static ProfileApi eidApiFor(Context context) {
        return ApiClient2.getRetrofit(context).create(ProfileApi.class);
    }

    public static SecurityApi eligibilityApi(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static PaymentApi feesApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static PaymentApi feesService(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static SimActivationApi flow(Context context) {
        // SimActivationApi is also returned by getSimReplacementService.
        return ApiClient2.getRetrofit(context).create(SimActivationApi.class);
    }

    public static NumberApi forActivity(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static CustomerApi getApi(Context context) {
        // CustomerApi is also returned by getDealerCodeService.
        return ApiClient2.getRetrofit(context).create(CustomerApi.class);
    }

    public static SecurityApi getAuthService(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static BillingApi getBalanceApi(Context context) {
        return ApiClient2.getRetrofit(context).create(BillingApi.class);
    }

    public static BillingApi getBalanceService(Context context) {
        return ApiClient2.getRetrofit(context).create(BillingApi.class);
    }

    public static NumberApi getBookingApi(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static BoosterApi getBoostersService(Context context) {
        return ApiClient2.getRetrofit(context).create(BoosterApi.class);
    }

    public static ConsentApi getConsentApi(Context context) {
        // ConsentApi is also returned by consentService and getConsentService.
        return ApiClient2.getRetrofit(context).create(ConsentApi.class);
    }

    public static ConsentApi getConsentService(Context context) {
        return ApiClient2.getRetrofit(context).create(ConsentApi.class);
    }

    /** The documents a customer signs (me/save_document), as the new primary number's confirmation uploads its signature. */
    public static ProfileApi getSignatureService(Context context) {
        return ApiClient2.getRetrofit(context).create(ProfileApi.class);
    }

    public static CreditSharingApi getContactValidationService(Context context) {
        return ApiClient2.getRetrofit(context).create(CreditSharingApi.class);
    }

    public static CountriesApi getCountriesService(Context context) {
        // The only accessor for CountriesApi.
        return ApiClient2.getRetrofit(context).create(CountriesApi.class);
    }

    public static MobileBroadbandApi getCoverageService(Context context) {
        // Returns MobileBroadbandApi; no other accessor gives that interface.
        return ApiClient2.getRetrofit(context).create(MobileBroadbandApi.class);
    }

    public static PaymentApi getCyberSourceApi(Context context) {
        // Builds PaymentApi on ApiClient2's client; only getApiService uses the client that
        // getRetrofit caches.
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static DataSharingApi getDataSharingApi(Context context) {
        return ApiClient2.getRetrofit(context).create(DataSharingApi.class);
    }

    public static CustomerApi getDealerCodeService(Context context) {
        return ApiClient2.getRetrofit(context).create(CustomerApi.class);
    }

    public static DeliveryApi getDeliveryApi(Context context) {
        // DeliveryApi is also returned by getDeliveryService.
        return ApiClient2.getRetrofit(context).create(DeliveryApi.class);
    }

    public static DeliveryApi getDeliveryService(Context context) {
        return ApiClient2.getRetrofit(context).create(DeliveryApi.class);
    }

    public static PaymentApi getFeesApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static GroupApi getGroupsApi(Context context) {
        // GroupApi is also returned by getService and groupsService.
        return ApiClient2.getRetrofit(context).create(GroupApi.class);
    }

    public static InboxApi getInstance(Context context) {
        // Returns an InboxApi proxy rather than an instance of this class, and it keeps no single
        // shared object: each call creates a new proxy.
        return ApiClient2.getRetrofit(context).create(InboxApi.class);
    }

    public static MultiSimApi getLostSimService(Context context) {
        return ApiClient2.getRetrofit(context).create(MultiSimApi.class);
    }

    public static LoyaltyApi getLoyaltyApi(Context context) {
        // LoyaltyApi is also returned by service.
        return ApiClient2.getRetrofit(context).create(LoyaltyApi.class);
    }

    public static PortabilityApi getMnpService(Context context) {
        // PortabilityApi is also returned by mnpService.
        return ApiClient2.getRetrofit(context).create(PortabilityApi.class);
    }

    public static MultiSimApi getMultiSimApi(Context context) {
        return ApiClient2.getRetrofit(context).create(MultiSimApi.class);
    }

    public static SignupGraphApi getNavigationApi(Context context) {
        // SignupGraphApi is also returned by route.
        return ApiClient2.getRetrofit(context).create(SignupGraphApi.class);
    }

    public static NumberApi getNumberService(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi getNumbersApi(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi getNumbersService(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static PromotionsApi getOffersApi(Context context) {
        // PromotionsApi is also returned by getPromotionApi and getPromotionService.
        return ApiClient2.getRetrofit(context).create(PromotionsApi.class);
    }

    public static PaymentApi getPaymentApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static BillingApi getPaymentHistoryService(Context context) {
        return ApiClient2.getRetrofit(context).create(BillingApi.class);
    }

    public static PaymentApi getPaymentMethodsApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static PaymentApi getPaymentService(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static PlansApi getPlanService(Context context) {
        // PlansApi is also returned by getPlansApi, getRoamingPlansService and getVanityService.
        return ApiClient2.getRetrofit(context).create(PlansApi.class);
    }

    public static PlansApi getPlansApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PlansApi.class);
    }

    public static SecurityApi getPreferencesApi(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static SecurityApi getPreferencesService(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static ProductsApi getProductApi(Context context) {
        // ProductsApi is also returned by getProductService, getProductsService and
        // productService.
        return ApiClient2.getRetrofit(context).create(ProductsApi.class);
    }

    public static ProductsApi getProductService(Context context) {
        return ApiClient2.getRetrofit(context).create(ProductsApi.class);
    }

    public static ProductsApi getProductsService(Context context) {
        return ApiClient2.getRetrofit(context).create(ProductsApi.class);
    }

    public static PromotionsApi getPromotionApi(Context context) {
        return ApiClient2.getRetrofit(context).create(PromotionsApi.class);
    }

    public static PromotionsApi getPromotionService(Context context) {
        return ApiClient2.getRetrofit(context).create(PromotionsApi.class);
    }

    public static PlansApi getRoamingPlansService(Context context) {
        return ApiClient2.getRetrofit(context).create(PlansApi.class);
    }

    public static GroupApi getService(Context context) {
        return ApiClient2.getRetrofit(context).create(GroupApi.class);
    }

    public static CreditSharingApi getSharingService(Context context) {
        return ApiClient2.getRetrofit(context).create(CreditSharingApi.class);
    }

    public static SimActivationApi getSimReplacementService(Context context) {
        return ApiClient2.getRetrofit(context).create(SimActivationApi.class);
    }

    public static MultiSimApi getSimService(Context context) {
        return ApiClient2.getRetrofit(context).create(MultiSimApi.class);
    }

    public static NumberApi getUnfreezeService(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static PlansApi getVanityService(Context context) {
        return ApiClient2.getRetrofit(context).create(PlansApi.class);
    }

    public static GroupApi groupsService(Context context) {
        return ApiClient2.getRetrofit(context).create(GroupApi.class);
    }

    public static ProfileApi idUpdateService(Context context) {
        return ApiClient2.getRetrofit(context).create(ProfileApi.class);
    }

    public static SecurityApi login(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static PortabilityApi mnpService(Context context) {
        return ApiClient2.getRetrofit(context).create(PortabilityApi.class);
    }

    public static NumberApi numbers(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi numbersApi(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static PaymentApi paymentService(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static PaymentApi payments(Context context) {
        return ApiClient2.getRetrofit(context).create(PaymentApi.class);
    }

    public static SecurityApi preferenceService(Context context) {
        return ApiClient2.getRetrofit(context).create(SecurityApi.class);
    }

    public static ProductsApi productService(Context context) {
        return ApiClient2.getRetrofit(context).create(ProductsApi.class);
    }

    public static SignupGraphApi route(Context context) {
        return ApiClient2.getRetrofit(context).create(SignupGraphApi.class);
    }

    public static LoyaltyApi service(Context context) {
        return ApiClient2.getRetrofit(context).create(LoyaltyApi.class);
    }

    public static CreditSharingApi sharingService(Context context) {
        return ApiClient2.getRetrofit(context).create(CreditSharingApi.class);
    }

    public static CreditSharingApi validationService(Context context) {
        return ApiClient2.getRetrofit(context).create(CreditSharingApi.class);
    }
}
