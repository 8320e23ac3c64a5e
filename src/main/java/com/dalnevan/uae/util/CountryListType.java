package com.dalnevan.uae.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.City;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.CountryCodeMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryListType {
    private static List<Country> countries;

    private static List<City> cities;

    public static void addRoamingSearchHistory(String isoName) {
        ArrayList<String> strings = getRoamingSearchHistory();
        strings.remove(isoName);
        strings.add(0, isoName);
        int l = strings.size();
        if (l > 3) {
            strings.subList(3, l).clear();
        }
        saveRoamingSearchHistory(strings);
    }

    @NonNull
    public static List<City> getAllCities(Context context) {
        if (cities == null) {
            try {
                City[] mainCitiesObject = AssetJsonLoader.loadJsonAsset(context, "cache/uae_cities.json", City[].class);
                cities = Arrays.asList(mainCitiesObject);
                return cities;
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("CountryUtils Exception while creating allCountriesList variables: ", e);
            }
        }
        if (cities == null || cities.isEmpty()) {
            cities = new ArrayList<>(1);
            City dubaiCity = new City();
            dubaiCity.setName("Dubai");
            cities.add(dubaiCity);
        }
        return cities;
    }

    @NonNull
    public static List<Country> getAllCountries(Context context) {
        if (countries == null) {
            try {
                Country[] mainCountriesObject = AssetJsonLoader.loadJsonAsset(context, "cache/countries.json", Country[].class);
                countries = Arrays.asList(mainCountriesObject);
                Collections.sort(countries);
                return countries;
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("CountryUtils Exception while creating allCountriesList variables: ", e);
            }
        }
        if (countries == null || countries.isEmpty()) {
            countries = new ArrayList<>(1);
            Country uaeCountry = new Country();
            uaeCountry.setName("United Arab Emirates");
            uaeCountry.setCode("");
            uaeCountry.setCodeISO3("ARE");
            uaeCountry.setDialCode("+971");
            uaeCountry.setNationality("Emirati");
            countries.add(uaeCountry);
        }
        return countries;
    }

    @Nullable
    public static Country getCountryByIso3(String iso3) {
        List<Country> countries = getAllCountries(VirginApp.getInstance().getApplicationContext());
        if (countries == null) {
            return null;
        }
        Country country = null;
        for (Country c : countries) {
            if (c.getCodeISO3().equalsIgnoreCase(iso3)) {
                country = c;
                break;
            }
        }
        return country;
    }

    @Nullable
    public static List<CountryCodeMapping> getCountryCodeMappings(Context context) {
        try {
            CountryCodeMapping[] mainCountriesObject = AssetJsonLoader.loadJsonAsset(context, "cache/countries_mapping.json", CountryCodeMapping[].class);
            return Arrays.asList(mainCountriesObject);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("CountryUtils Exception while creating allCountryCodeMappings variables:", e);
        }
        return null;
    }

    public static int getCountryFlagResIdByName(Context context, String countryName) {
        try {
            String flagId = "country_" + countryName.toLowerCase(Locale.ENGLISH);
            int resId = context.getResources().getIdentifier(flagId, "drawable", context.getPackageName());
            return resId != 0 ? resId : R.drawable.country_nan;
        } catch (Exception ignored) {
            return R.drawable.country_nan;
        }
    }

    public static int getCountryFlagResIdByIso(Context context, String iso) {
        try {
            Country country = getCountryByIso3(iso);
            if (country != null) {
                String flagId = "country_" + country.getCode().toLowerCase(Locale.ENGLISH);
                int resId = context.getResources().getIdentifier(flagId, "drawable", context.getPackageName());
                if (resId != 0) {
                    return resId;
                }
            }
        } catch (Exception ignored) {
        }
        return R.drawable.country_nan;
    }

    public static String getIso3FromMrzCode(String mrzCode) {
        List<CountryCodeMapping> mappings = getCountryCodeMappings(VirginApp.getInstance().getApplicationContext());
        if (mappings != null) {
            for (CountryCodeMapping m : mappings) {
                if (m.getMRZCode().equalsIgnoreCase(mrzCode)) {
                    mrzCode = m.getCodeISO3();
                    break;
                }
            }
        }
        return mrzCode;
    }

    public static ArrayList<String> getRoamingSearchHistory() {
        ArrayList<String> history = new ArrayList<>();
        String json = PrefsHelper.getDefaultPrefs().getString("PREF_ROAMING_SEARCH_HISTORY:" + NumberStore.getSimDetails().getMobileNumber().getNumber(), null);
        if (null != json) {
            try {
                Gson gson = new Gson();
                String[] strings = gson.fromJson(json, String[].class);
                history = new ArrayList<String>(Arrays.asList(strings));
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Getting roaming countries search historyfrom stored json caused an exception", e);
            }
        }
        return history;
    }

    private static void saveRoamingSearchHistory(ArrayList<String> searchedItem) {
        if (searchedItem != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(searchedItem);
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_ROAMING_SEARCH_HISTORY:" + NumberStore.getSimDetails().getMobileNumber().getNumber(), json).apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Setting roaming countries search history caused an exception", e);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_ROAMING_SEARCH_HISTORY:" + NumberStore.getSimDetails().getMobileNumber().getNumber(), null).apply();
        }
    }
}
