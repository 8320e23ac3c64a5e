/*
 * Builds one process-wide Retrofit instance on first use and hands out Retrofit service proxies
 * for the interfaces in the api package, all bound to that instance. getRetrofit creates it
 * through createRetrofit. That method assembles an OkHttpClient with certificate pins, 80-second
 * connect and read timeouts, a form-encoding Content-Type default, the common app headers from
 * HeadersInterceptor and a custom TLS socket factory, then picks a JSON or string converter.
 * Because the instance is cached, the Context and base URL seen when it is built fix the
 * configuration for the rest of the process. Every factory method shares the same connection pool
 * and interceptors, and many factory methods differ only in name and return the same interface.
 */
package com.dalnevan.uae.api;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import api.AddonsApi;
import api.BillingApi;
import api.BoosterApi;
import api.BusinessConfigApi;
import api.CmsApi;
import api.ConsentApi;
import api.CountriesApi;
import api.CreditSharingApi;
import api.CustomerApi;
import api.CyberSourceApi;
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
import api.UsageApi;
import api.WebIdApi;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

public class ApiClient2 {

    /**
     * Cached instance used by getRetrofit. It stays null until a call with a non-null Context
     * succeeds, so after a call with a null Context the next call tries to build it again.
     */
    private static Retrofit retrofit;

    /**
     * Add "Content-Type: application/x-www-form-urlencoded" header for endpoints if not defined
     */
    public static final Interceptor contentTypeInterceptor = new Interceptor() {
        // OkHttp runs application interceptors in the order they were added, so this one sees each
        // request before HeadersInterceptor does. A request without a body, such as a GET, passes
        // through unchanged.
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            RequestBody body = request.body();
            if (body != null) {
                String contentType = request.header("Content-Type");
                // Only the request's headers are checked, not the content type carried by the body
                // object, so a Content-Type header already set on the call is left as it is.
                if (contentType == null) {

                    // The header is known to be absent here, so addHeader yields exactly one
                    // Content-Type value.
                    Request newRequest = request.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .build();

                    return chain.proceed(newRequest);
                }
            }
            return chain.proceed(request);
        }
    };

    /**
     * Like every factory method in this class, this calls getRetrofit and then Retrofit.create,
     * which returns a new proxy for the interface on each call. The proxies share the cached
     * client, so the Context only matters on the call that builds it. If that call passes a null
     * Context, getRetrofit returns null and create throws NullPointerException.
     */
    public static PromotionsApi createPromotionsApi(Context context) {
        return getRetrofit(context).create(PromotionsApi.class);
    }

    public static SignupGraphApi createSignupGraphApi(Context context) {
        return getRetrofit(context).create(SignupGraphApi.class);
    }

    public static MultiSimApi createMultiSimApi(Context context) {
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static SecurityApi createSecurityApi(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static DataSharingApi createDataSharingApi(Context context) {
        return getRetrofit(context).create(DataSharingApi.class);
    }

    public static SurveyApi createSurveyApi(Context context) {
        return getRetrofit(context).create(SurveyApi.class);
    }

    public static UsageApi createUsageApi(Context context) {
        return getRetrofit(context).create(UsageApi.class);
    }

    public static WebIdApi createWebIdApi(Context context) {
        return getRetrofit(context).create(WebIdApi.class);
    }

    public static SimActivationApi createSimActivationApi(Context context) {
        return getRetrofit(context).create(SimActivationApi.class);
    }

    /**
     * Get Retrofit object for all api calls
     */
    public static Retrofit getRetrofit(Context context) {
        // The api.base_url system property is read only when the instance is built, so setting it
        // after the first successful call has no effect for the rest of the process.
        if (retrofit == null) {
            // Uses the JSON converter, adds the common headers and follows redirects. The setting
            // api.base_url points the app at another gateway, such as the stand-in of a local run.
            retrofit = createRetrofit(context, System.getProperty("api.base_url", "https://wsc.dalnevan.ae/"), true, true, true);
        }
        // Returns null when createRetrofit returned null, which happens when context was null;
        // callers that chain create on the result then fail.
        return retrofit;
    }

    /**
     * Create new Retrofit object
     *
     * @param context            context used for the headers interceptor
     * @param baseUrl            base url of the api
     * @param JsonConverter      use the Gson converter instead of the string converter
     * @param headersInterceptor add the common request headers
     * @param followRedirect     follow redirects
     * @return the Retrofit object, or null if context or baseUrl is null
     */
    public static Retrofit createRetrofit(Context context, String baseUrl, boolean JsonConverter, boolean headersInterceptor, boolean followRedirect) {
        // Context feeds HeadersInterceptor and Retrofit needs a base URL, so a null for either
        // returns null here instead of throwing; callers must handle that result.
        if (context == null || baseUrl == null) {
            return null;
        }

        // Pins apply only to connections whose host is wsc.dalnevan.ae or checkout.payfort.com.
        // For those hosts, the handshake fails with SSLPeerUnverifiedException unless a
        // certificate in the chain has a public key whose SHA-256 hash is one of that host's
        // listed values, and a single match is enough. Other hosts, including one given through
        // api.base_url, are not pinned. The logging interceptor is a network interceptor at level
        // NONE, so it passes every request through without logging.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .certificatePinner(new CertificatePinner.Builder()
                        .add("wsc.dalnevan.ae",
                                "sha256/+/HNPzjiHBFNY7+ew5yZUB0IwnJ65RyjEnr+kSW7+MQ=",
                                "sha256/+/vBqVJUfNFkR8SzNg0a/GlLl9n3S7UrcEpQ6gV29w8o=",
                                "sha256//vBqVJUfNFkR8SzNg0a/GlLl9n3S7UrcEpQ6gV29w8o=",
                                "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
                        .add("checkout.payfort.com",
                                "sha256/dR6LDcy1s8zyFsAHhAoTjB3q1sGf2spHjOgEsLZhCoA=",
                                "sha256/3ndsL4+gkpQmUNr66xMhDaJq5A1UBbmbvAjnLAWa+1A=",
                                "sha256/etZOUD4rzcTMps9uOSVsLQaGMaHwNp7FDh7FhsaDRdY=",
                                "sha256/ur1w642tbvImFyHA3GUaRiV5LjVwRRcgHmY0kCwWqVs=")
                        .build())
                .connectTimeout(80, TimeUnit.SECONDS)
                .followRedirects(followRedirect)
                .readTimeout(80, TimeUnit.SECONDS)
                .addInterceptor(contentTypeInterceptor)
                .addNetworkInterceptor(new HttpLoggingInterceptor(HttpLoggingInterceptor.Level.NONE));

        // The application context is passed so the long-lived client does not keep an Activity or
        // other short-lived Context alive; HeadersInterceptor reads version and device details
        // from it.
        if (headersInterceptor) {
            client.addInterceptor(new HeadersInterceptor(context.getApplicationContext()));
        }


        // If the TLS socket factory cannot be built, the exception is only printed and the client
        // keeps OkHttp's default socket factory and trust manager. The pins above apply in either
        // case.
        try {
            TlsSocketFactory factory = new TlsSocketFactory();
            client.sslSocketFactory(factory, factory.getTrustManager());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        OkHttpClient httpClient = client.build();

        // Retrofit throws IllegalArgumentException when the base URL does not end in '/', so a
        // value given through api.base_url must end with one, as the default does.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl);

        // With JsonConverter true, response bodies are turned into model objects by the Gson-based
        // factory; with false they come back as plain strings. getRetrofit always asks for JSON.
        if (JsonConverter) {
            builder.addConverterFactory(VirginGsonConverterFactory.createConverterFactory());
        } else {
            builder.addConverterFactory(StringConverterFactory.createConverterFactory());
        }

        return builder.build();
    }


    public static AddonsApi createAddonsApi(Context context) {
        return getRetrofit(context).create(AddonsApi.class);
    }

    public static BillingApi createBillingApi(Context context) {
        return getRetrofit(context).create(BillingApi.class);
    }

    public static BoosterApi createBoosterApi(Context context) {
        return getRetrofit(context).create(BoosterApi.class);
    }

    /**
     * createBusinessConfigApi, createCreditSharingApi, createDataSharingApi, createInboxApi,
     * createMobileBroadbandApi, createSurveyApi and createUsageApi are the only methods that
     * return their interfaces. Every other interface also has alias methods further down.
     */
    public static BusinessConfigApi createBusinessConfigApi(Context context) {
        return getRetrofit(context).create(BusinessConfigApi.class);
    }

    public static CmsApi createCmsApi(Context context) {
        return getRetrofit(context).create(CmsApi.class);
    }

    public static ConsentApi createConsentApi(Context context) {
        return getRetrofit(context).create(ConsentApi.class);
    }

    public static CountriesApi createCountriesApi(Context context) {
        return getRetrofit(context).create(CountriesApi.class);
    }

    public static CreditSharingApi createCreditSharingApi(Context context) {
        return getRetrofit(context).create(CreditSharingApi.class);
    }

    public static CustomerApi createCustomerApi(Context context) {
        return getRetrofit(context).create(CustomerApi.class);
    }

    public static CyberSourceApi createCyberSourceApi(Context context) {
        return getRetrofit(context).create(CyberSourceApi.class);
    }

    public static DeliveryApi createDeliveryApi(Context context) {
        return getRetrofit(context).create(DeliveryApi.class);
    }

    public static DeviceApi createDeviceApi(Context context) {
        return getRetrofit(context).create(DeviceApi.class);
    }

    public static ProfileApi createProfileApi(Context context) {
        return getRetrofit(context).create(ProfileApi.class);
    }

    public static GroupApi createGroupApi(Context context) {
        return getRetrofit(context).create(GroupApi.class);
    }

    public static HelpCenterApi createHelpCenterApi(Context context) {
        return getRetrofit(context).create(HelpCenterApi.class);
    }

    public static InboxApi createInboxApi(Context context) {
        return getRetrofit(context).create(InboxApi.class);
    }

    public static LoyaltyApi createLoyaltyApi(Context context) {
        return getRetrofit(context).create(LoyaltyApi.class);
    }

    public static MobileBroadbandApi createMobileBroadbandApi(Context context) {
        return getRetrofit(context).create(MobileBroadbandApi.class);
    }

    public static NumberApi createNumberApi(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static PortabilityApi createPortabilityApi(Context context) {
        return getRetrofit(context).create(PortabilityApi.class);
    }

    public static PaymentApi createPaymentApi(Context context) {
        return getRetrofit(context).create(PaymentApi.class);
    }

    public static PlansApi createPlansApi(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static ProductsApi createProductsApi(Context context) {
        return getRetrofit(context).create(ProductsApi.class);
    }

    // The service names the screens call; each gives the api/ interface that serves it, on the
    // main API client.

    public static SecurityApi createAccountService(Context context) {
        // createAccountService, createAuthService, createBelmeTraService, createProfileService,
        // createServiceD, getAccountService, getCardService, getPreferencesApi and getSecurityApi
        // all return SecurityApi, as createSecurityApi does. An endpoint added to SecurityApi is
        // therefore reachable through every one of these names.
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static SecurityApi createAuthService(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static BillingApi createBalanceService(Context context) {
        return getRetrofit(context).create(BillingApi.class);
    }

    public static SecurityApi createBelmeTraService(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static NumberApi createBookingService(Context context) {
        // createBookingService and createFreezeService return NumberApi, as do createNumberApi,
        // createNumberService, createNumbersService, createServiceV, getNumberApi,
        // getNumbersService and numbersService.
        return getRetrofit(context).create(NumberApi.class);
    }

    public static PaymentApi createCreditCardService(Context context) {
        return getRetrofit(context).create(PaymentApi.class);
    }

    public static CyberSourceApi createCyberSourceService(Context context) {
        return getRetrofit(context).create(CyberSourceApi.class);
    }

    public static DeliveryApi createDeliveryService(Context context) {
        return getRetrofit(context).create(DeliveryApi.class);
    }

    public static DeviceApi createDeviceService(Context context) {
        return getRetrofit(context).create(DeviceApi.class);
    }

    public static PaymentApi createFeesService(Context context) {
        return getRetrofit(context).create(PaymentApi.class);
    }

    public static SimActivationApi createFlowService(Context context) {
        // createFlowService returns SimActivationApi, the same interface as createSimActivationApi
        // and createServiceAa.
        return getRetrofit(context).create(SimActivationApi.class);
    }

    public static NumberApi createFreezeService(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static LoyaltyApi createLoyaltyService(Context context) {
        return getRetrofit(context).create(LoyaltyApi.class);
    }

    public static NumberApi createNumberService(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi createNumbersService(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static BillingApi createPaymentService(Context context) {
        // createPaymentService returns BillingApi, as do createBalanceService, createServiceE and
        // getBalanceApi. PaymentApi comes from createPaymentApi, createCreditCardService,
        // createFeesService, createRechargeService and createServiceX.
        return getRetrofit(context).create(BillingApi.class);
    }

    public static PlansApi createPlansService(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static ProductsApi createProductService(Context context) {
        return getRetrofit(context).create(ProductsApi.class);
    }

    public static SecurityApi createProfileService(Context context) {
        // createProfileService returns SecurityApi, not ProfileApi. ProfileApi comes from
        // createProfileApi, createServiceP, createVatService and getIdentityApi.
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static PaymentApi createRechargeService(Context context) {
        return getRetrofit(context).create(PaymentApi.class);
    }

    public static PlansApi createSavedPlansService(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static CountriesApi createService(Context context) {
        // The generically named createService returns CountriesApi, while getService returns
        // PlansApi, so the two cannot stand in for each other.
        return getRetrofit(context).create(CountriesApi.class);
    }

    public static PromotionsApi createServiceA(Context context) {
        return getRetrofit(context).create(PromotionsApi.class);
    }

    public static SimActivationApi createServiceAa(Context context) {
        return getRetrofit(context).create(SimActivationApi.class);
    }

    public static MultiSimApi createServiceC(Context context) {
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static SecurityApi createServiceD(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static BillingApi createServiceE(Context context) {
        return getRetrofit(context).create(BillingApi.class);
    }

    public static BoosterApi createServiceF2(Context context) {
        return getRetrofit(context).create(BoosterApi.class);
    }

    public static WebIdApi createServiceH(Context context) {
        return getRetrofit(context).create(WebIdApi.class);
    }

    public static CmsApi createServiceH2(Context context) {
        return getRetrofit(context).create(CmsApi.class);
    }

    public static CyberSourceApi createServiceM(Context context) {
        return getRetrofit(context).create(CyberSourceApi.class);
    }

    public static DeliveryApi createServiceN(Context context) {
        return getRetrofit(context).create(DeliveryApi.class);
    }

    public static ProfileApi createServiceP(Context context) {
        return getRetrofit(context).create(ProfileApi.class);
    }

    public static GroupApi createServiceQ(Context context) {
        return getRetrofit(context).create(GroupApi.class);
    }

    public static HelpCenterApi createServiceR(Context context) {
        return getRetrofit(context).create(HelpCenterApi.class);
    }

    public static NumberApi createServiceV(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static PortabilityApi createServiceW(Context context) {
        return getRetrofit(context).create(PortabilityApi.class);
    }

    public static PaymentApi createServiceX(Context context) {
        return getRetrofit(context).create(PaymentApi.class);
    }

    public static PlansApi createServiceY(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static PlansApi createServiceZ(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static MultiSimApi createSimService(Context context) {
        // createSimService, simService, createServiceC, getAccountsService and getMultiSimApi all
        // return MultiSimApi, as createMultiSimApi does.
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static CustomerApi createTerminatedAccountService(Context context) {
        return getRetrofit(context).create(CustomerApi.class);
    }

    public static GroupApi createTerminationService(Context context) {
        // createTerminationService and terminationService return GroupApi, while
        // createTerminatedAccountService and getChatService return CustomerApi.
        return getRetrofit(context).create(GroupApi.class);
    }

    public static ProfileApi createVatService(Context context) {
        return getRetrofit(context).create(ProfileApi.class);
    }

    public static SecurityApi getAccountService(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static MultiSimApi getAccountsService(Context context) {
        // getAccountsService returns MultiSimApi, whereas getAccountService, without the final s,
        // returns SecurityApi.
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static AddonsApi getAddOnsApi(Context context) {
        return getRetrofit(context).create(AddonsApi.class);
    }

    public static BillingApi getBalanceApi(Context context) {
        return getRetrofit(context).create(BillingApi.class);
    }

    public static SecurityApi getCardService(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static CustomerApi getChatService(Context context) {
        return getRetrofit(context).create(CustomerApi.class);
    }

    public static ConsentApi getConsentApi(Context context) {
        return getRetrofit(context).create(ConsentApi.class);
    }

    public static CyberSourceApi getFlexKeyService(Context context) {
        // getFlexKeyService returns CyberSourceApi, the same interface as createCyberSourceApi,
        // createCyberSourceService and createServiceM.
        return getRetrofit(context).create(CyberSourceApi.class);
    }

    public static GroupApi getGroupsApi(Context context) {
        return getRetrofit(context).create(GroupApi.class);
    }

    public static ProfileApi getIdentityApi(Context context) {
        return getRetrofit(context).create(ProfileApi.class);
    }

    public static MultiSimApi getMultiSimApi(Context context) {
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static SignupGraphApi getNavigationApi(Context context) {
        return getRetrofit(context).create(SignupGraphApi.class);
    }

    public static NumberApi getNumberApi(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static NumberApi getNumbersService(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static PlansApi getPlanApi(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static SecurityApi getPreferencesApi(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static SecurityApi getSecurityApi(Context context) {
        return getRetrofit(context).create(SecurityApi.class);
    }

    public static PlansApi getService(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static CmsApi getVoipApi(Context context) {
        // getVoipApi returns CmsApi, the same interface as createCmsApi and createServiceH2.
        return getRetrofit(context).create(CmsApi.class);
    }

    public static SignupGraphApi navigationService(Context context) {
        // getNavigationApi and navigationService return SignupGraphApi, as createSignupGraphApi
        // does.
        return getRetrofit(context).create(SignupGraphApi.class);
    }

    public static NumberApi numbersService(Context context) {
        return getRetrofit(context).create(NumberApi.class);
    }

    public static PlansApi plansApi(Context context) {
        return getRetrofit(context).create(PlansApi.class);
    }

    public static PlansApi plansService(Context context) {
        // createPlansApi, createPlansService, createSavedPlansService, createServiceY,
        // createServiceZ, getPlanApi, getService, plansApi and plansService all return PlansApi.
        return getRetrofit(context).create(PlansApi.class);
    }

    public static ProductsApi productService(Context context) {
        return getRetrofit(context).create(ProductsApi.class);
    }

    public static ProductsApi productsApi(Context context) {
        return getRetrofit(context).create(ProductsApi.class);
    }

    public static MultiSimApi simService(Context context) {
        return getRetrofit(context).create(MultiSimApi.class);
    }

    public static GroupApi terminationService(Context context) {
        return getRetrofit(context).create(GroupApi.class);
    }
}
