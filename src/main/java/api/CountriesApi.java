/*
 * Retrofit calls for country lists filtered by language or by a fixed attribute, and for one
 * country's rates; the interface is marked deprecated.
 */
package api;

import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.ObteRexResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @deprecated Use com.dalnevan.uae.data.net.api CountriesAPI instead.
 */
@Deprecated(since = "USE com.dalnevan.uae.data.net.api CountriesAPI")
public interface CountriesApi {

    @GET("countries")
    Call<ArrayList<Country>> getCountries(@Query("lang") String lang);

    @GET("countries/international_roaming_countries")
    Call<ArrayList<Country>> getInternationalRoamingCountries(@Query("lang") String lang);

    /**
     * The country code fills the path segment, so it must be non-null.
     */
    @GET("countries/{country_code}/rates")
    Call<ObteRexResponse> getObteRex(@Path("country_code") String countryCode);

    /**
     * The attribute filter is fixed in the URL and lang is appended after it, as in the two calls
     * below.
     */
    @GET("countries?attributes=InternationalPack")
    Call<ArrayList<Country>> getInternationalPackCountries(@Query("lang") String lang);

    @GET("countries?attributes=eGateCountry")
    Call<ArrayList<Country>> getEGateCountries(@Query("lang") String lang);

    @GET("countries?attributes=UnlimitedBooster")
    Call<ArrayList<Country>> getUnlimitedBoosterCountries(@Query("lang") String lang);

}
