/*
 * Lets the user pick a roaming destination country, either by typing into a search field or by
 * tapping a recently searched country. readExtras reads the plan type, selection type and any
 * current plans from the intent, starts the country download and, when no plans came with the
 * intent, the current-plans download. The two callbacks store their results in allCountries and
 * currentPlans. onCreate sets the titles and calls setupViews, which wires both lists and a text
 * watcher that reruns filterCountries on each edit. The first focus change on the search field
 * animates the field into place and reveals the results list, and choosing a country records it in
 * the search history and opens RoamingTypeActivity, after a travel pass dialog when a preference
 * asks for one.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.animation.AnimatorListenerAdapter;
import invitation.ItemClickListener;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CountryRecyclerAdapter;
import com.dalnevan.uae.adapter.RoamingCountriesAdapter;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails;
import com.dalnevan.uae.fragment.TravelPassDialogFragment;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.BalanceType;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.RenewalUtils;
import com.dalnevan.uae.util.Prefs;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Passed as this to CountryRecyclerAdapter in setupViews, with onItemClick as its handler for taps
 * on search results.
 */
public class RoamingCountriesSearchActivity extends BaseActivity2  implements ItemClickListener<Country> {

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.edit_search_country) protected EditText searchEditText;
    @BindView(R.id.ic_search) protected View searchIcon;
    @BindView(R.id.ic_clear) protected View clearIcon;
    @BindView(R.id.list) protected RecyclerView countriesList;
    @BindView(R.id.container_search) protected View searchContainer;
    @BindView(R.id.label_where_are_you_travelling) protected TextView promptLabel;
    @BindView(R.id.img_bg) protected ImageView backgroundImage;
    @BindView(R.id.historyLayout) protected View historyLayout;
    @BindView(R.id.historyRecyclerView) protected RecyclerView historyRecyclerView;
    /**
     * Duration in milliseconds, used for the translation animator and for the whole AnimatorSet.
     */
    protected final int animationDuration = 350;
    /**
     * Server list minus the home country. It stays empty until countriesCallback succeeds, so a
     * search typed before then matches nothing.
     */
    protected ArrayList<Country> allCountries = new ArrayList<>();
    /**
     * Filled by filterCountries on each edit and given to countryAdapter in setupViews. It is
     * cleared and refilled, never reassigned.
     */
    protected ArrayList<Country> filteredCountries = new ArrayList<>();
    /**
     * Can become null in readExtras when the intent has no plans, and stays null if
     * fetchCurrentPlans finds no number.
     */
    protected ArrayList<PlanDetails> currentPlans = new ArrayList<>();
    protected PlanType planType;
    protected BalanceType selectionType;
    protected CountryRecyclerAdapter countryAdapter;
    protected RoamingCountriesAdapter historyAdapter;
    protected LinearLayoutManager layoutManager;
    /**
     * Set on the first focus change and never reset, so the expand animation runs once per
     * activity instance.
     */
    protected boolean searchExpanded = false;
    VirginCallback<ArrayList<Country>> countriesCallback;
    private final VirginCallback<CurrentRoamingPlanDetails> plansCallback;

    /**
     * Both callbacks are built here because plansCallback is final, and both need the enclosing
     * instance through RoamingCountriesSearchActivity.this.
     */
    public RoamingCountriesSearchActivity() {

        countriesCallback = new VirginCallback<ArrayList<Country>>() {

            @Override
            public void onError(Call<ArrayList<Country>> call, ResponseBody responseBody, VirginError virginResponse) {
                DialogUtils.showErrorDialog(RoamingCountriesSearchActivity.this, virginResponse);
            }

            @Override
            public void onSuccess(Call<ArrayList<Country>> call, ArrayList<Country> countries, Response response) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would throw.
                ListIterator<Country> iterator = countries.listIterator();
                while (iterator.hasNext()) {
                    // Drops every entry whose ISO3 code is "ARE" (the home country), ignoring case.
                    if (iterator.next().getCodeISO3().equalsIgnoreCase("ARE")) {
                        iterator.remove();
                    }
                }
                // Replaces the list reference as a whole, and the filter reads the new list on the
                // next text change.
                allCountries = countries;
            }
        };

        plansCallback = new VirginCallback<CurrentRoamingPlanDetails>() {

            @Override
            public void onError(Call<CurrentRoamingPlanDetails> call, ResponseBody responseBody, VirginError virginResponse) {
                // Skips the error dialog when the activity is no longer active.
                if (!RoamingCountriesSearchActivity.this.isActivityActive()) {
                    return;
                }
                DialogUtils.showErrorDialog(RoamingCountriesSearchActivity.this, virginResponse);
            }

            @Override
            public void onSuccess(Call<CurrentRoamingPlanDetails> call, CurrentRoamingPlanDetails currentRoamingPlans, Response response) {
                if (!RoamingCountriesSearchActivity.this.isActivityActive()) {
                    return;
                }
                // Replaces whatever plans readExtras found and also hands the full result to
                // RenewalUtils.
                currentPlans = currentRoamingPlans.getCurrentPlans();
                RenewalUtils.setRoamingPlans(currentRoamingPlans);
            }
        };
    }

    /**
     * Builds three tiers, each sorted by Country's own ordering: names that start with the query,
     * names with a word that starts with it, and names that merely contain it. For the query "ar",
     * Argentina is in tier one, Saudi Arabia in tier two (it contains " ar") and Qatar in tier
     * three. All comparisons are lower-cased with the English locale.
     */
    @SuppressLint("DefaultLocale")
    private void filterCountries(String query) {
        filteredCountries.clear();
        // For an empty query the list stays cleared, and the adapter is still notified so the
        // results view empties.
        if (!TextUtils.isEmpty(query)) {

            ArrayList<Country> startsWithList = new ArrayList<>();
            for (Country country : allCountries) {
                if (country.getName().toLowerCase(Locale.ENGLISH).startsWith(query.toLowerCase(Locale.ENGLISH))) {
                    startsWithList.add(country);
                }
            }
            Collections.sort(startsWithList);

            ArrayList<Country> startsWithSpaceList = new ArrayList<>();
            for (Country country : allCountries) {
                // The format only puts a space in front of the lowered query, so this matches the
                // start of any word after the first.
                if (country.getName().toLowerCase(Locale.ENGLISH).contains(String.format(" %s", query.toLowerCase(Locale.ENGLISH))) &&
                    !startsWithList.contains(country)) {
                    startsWithSpaceList.add(country);
                }
            }
            Collections.sort(startsWithSpaceList);

            ArrayList<Country> containsList = new ArrayList<>();
            for (Country country : allCountries) {
                // Excluding the earlier tiers keeps each country in exactly one tier, so none
                // appears twice in the result.
                if (country.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)) &&
                    !startsWithList.contains(country) && !startsWithSpaceList.contains(country)) {
                    containsList.add(country);
                }
            }
            Collections.sort(containsList);

            filteredCountries.addAll(startsWithList);
            filteredCountries.addAll(startsWithSpaceList);
            filteredCountries.addAll(containsList);

        }
        // Needs countryAdapter, so it must not run before setupViews.
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs from the travel pass dialog's listener. It records the history entry before opening the
     * next screen, as the no-dialog path does.
     */
    private void selectCountry(Country country, TravelPassDialogFragment travelPassDialogFragment) {
        CountryListType.addRoamingSearchHistory(country.getCodeISO3());
        RoamingCountriesSearchActivity.this.openRoamingType(country);
    }

    /**
     * Copies one animated value into both margins, so the left and right margins shrink together.
     * requestLayout is needed because changing the LayoutParams fields does not relayout the view
     * by itself.
     */
    private void applySearchMargin(RelativeLayout.LayoutParams searchLayoutParams, ValueAnimator valueAnimator) {

        searchLayoutParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
        searchLayoutParams.rightMargin = (Integer) valueAnimator.getAnimatedValue();
        searchContainer.requestLayout();
    }

    /**
     * Returns Unit.INSTANCE to fit the history adapter's callback type. The variant is
     * "data" only for DATA and "calls" for anything else, including null.
     */
    private Unit onHistoryCountryClick(Country country) {
        // Logs the history tap before taking the same selection path as a tapped search result.
        AnalyticsTracker.logEvent2("recently_searched_country",
            new AnalyticsParam("item_id", country.getCodeISO3()),
            new AnalyticsParam("item_name", "recently_searched_country"),
            new AnalyticsParam("item_text", country.getName()),
           new AnalyticsParam("item_variant", (selectionType == BalanceType.DATA) ? "data" : "calls"));
        onCountrySelected(country);
         return Unit.INSTANCE;
    }

    private void onCountrySelected(Country country) {
        // The preference defaults to true, so the dialog shows until something stores false under
        // this key.
        if (Prefs.getDefaultPrefs().getBoolean("PREF_ROAMING_TRAVEL_PASS_DIALOG:", true)) {
            new TravelPassDialogFragment.Builder()
                .withListener(DialogFragment -> selectCountry(country, DialogFragment)).build().bring(getSupportFragmentManager());
        } else {
            CountryListType.addRoamingSearchHistory(country.getCodeISO3());
            openRoamingType(country);
        }
    }

    private void openRoamingType(Country country) {
        Intent intent = new Intent(RoamingCountriesSearchActivity.this, RoamingTypeActivity.class);
        // The target screen gets the country, the current plans (possibly null) and, under
        // EXTRA_PLAN_TYPE, the BalanceType held in selectionType.
        intent.putExtra("EXTRA_COUNTRY", country);
        intent.putExtra("EXTRA_CURRENT_PLANS", currentPlans);
        intent.putExtra("EXTRA_PLAN_TYPE", selectionType);
        startActivity(intent);
    }

    private void showSearchIcon() {
        searchIcon.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so the two icons swap without
        // shifting the layout.
        clearIcon.setVisibility(View.INVISIBLE);
    }

    private void showClearIcon() {
        searchIcon.setVisibility(View.INVISIBLE);
        clearIcon.setVisibility(View.VISIBLE);
    }

    protected void fetchCurrentPlans() {
        String msisdn = NumberStore.getSimDetails().getMobileNumber2().getNumber();
        // Without a number nothing is requested and no loading dialog appears, so currentPlans
        // keeps its value from readExtras.
        if (msisdn != null) {
            plansCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
            ApiClient.getRoamingPlansService(this).getCurrentRoamingPlans(msisdn).enqueue(plansCallback);
        }
    }

    protected void fetchCountries() {
        countriesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        // Requests country names in the language of the device's default locale.
        ApiClient.getCountriesService(this).getCountries(Locale.getDefault().getLanguage()).enqueue(countriesCallback);
    }

    @Override
    public void onItemClick(int index, Country model) {
        // The index is ignored, and a search result goes through the same selection path as a
        // history entry.
        onCountrySelected(model);
    }

    protected void setupViews()  {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        countriesList.setLayoutManager(layoutManager);
        countriesList.setHasFixedSize(true);
        countryAdapter = new CountryRecyclerAdapter(this, false);
        countryAdapter.setCountries(filteredCountries);
        countriesList.setAdapter(countryAdapter);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyRecyclerView.setHasFixedSize(true);
        historyAdapter = new RoamingCountriesAdapter(model -> onHistoryCountryClick(model));

        ArrayList<String> recentlySelectedCountries = CountryListType.getRoamingSearchHistory();
        ArrayList<Country> recentlySelectedCountriesList = new ArrayList<>();
        // History holds ISO3 codes. Codes that getCountryByIso3 cannot resolve are skipped, and a
        // flag of -1 is filled in from the code before the country is shown.
        for (String item : recentlySelectedCountries) {
            Country country = CountryListType.getCountryByIso3(item);
            if (country != null) {
                if (country.getFlag() == -1) {
                    country.setFlag(CountryListType.getCountryFlagResIdByIso(this, country.getCodeISO3()));
                }
                recentlySelectedCountriesList.add(country);
            }
        }
        historyAdapter.setCountries(recentlySelectedCountriesList);
        historyRecyclerView.setAdapter(historyAdapter);

        // The history section shows only when at least one stored code resolved to a country.
        historyLayout.setVisibility(recentlySelectedCountriesList.size() > 0 ? View.VISIBLE : View.GONE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter uses trimmed text, but the icon choice uses the raw text. Typing "  "
                // therefore shows the clear icon over an empty result list.
                filterCountries(editable.toString().trim());
                if (TextUtils.isEmpty(editable)) {
                    showSearchIcon();
                } else {
                    showClearIcon();
                }
            }
        });

        // Any selectionType other than DATA, including null, gets the green background.
        if(selectionType == BalanceType.DATA) {
            backgroundImage.setImageResource(R.drawable.ic_blue_world);
        } else {
            backgroundImage.setImageResource(R.drawable.ic_green_world);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roaming_countries_search;
    }

    @OnClick(R.id.ic_clear)
    protected void onClearClick() {
        // Setting empty text fires afterTextChanged, which empties the results and brings back the
        // search icon.
        searchEditText.setText("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            // When a plan type is present it decides selectionType: DATA_ROAMING gives DATA, any
            // other type gives MINUTES, replacing the value read from EXTRA_SELECTION_TYPE.
            // Without a plan type, the intent's selectionType picks the title, and null gets the
            // voice title.
            if (planType != null) {
                if(planType == PlanType.DATA_ROAMING) {
                    selectionType = BalanceType.DATA;
                } else {
                    selectionType = BalanceType.MINUTES;
                }
                getSupportActionBar().setTitle(planType.getTitleResId());
                setTitle(planType.getTitleResId());
            } else {
                if(selectionType == BalanceType.DATA) {
                    getSupportActionBar().setTitle(R.string.label_plan_title_roaming_data);
                    setTitle(R.string.label_plan_title_roaming_data);
                } else {
                    getSupportActionBar().setTitle(R.string.label_plan_title_roaming_voice_out);
                    setTitle(R.string.label_plan_title_roaming_voice_out);
                }
            }
        }

        // Runs after selectionType is settled, because setupViews picks the background image from
        // it.
        setupViews();
    }

    @OnFocusChange(R.id.edit_search_country)
    protected void onFocusChangeOnSearchField() {
        // Move the search field up and reveal the countries list
        if (searchExpanded) {
            return;
        }
        searchExpanded = true;
        historyLayout.setVisibility(View.GONE);

        // Animate Y translation
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(searchContainer, "translationY", searchContainer.getTranslationY(), 0);
        translationYAnimator.setDuration(animationDuration);

        // Animate margins
        RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        ValueAnimator leftMarginAnimator = ValueAnimator.ofInt(searchLayoutParams.leftMargin, 0);
        // Only the left margin is animated, and applySearchMargin copies its value to the right
        // margin as well.
        leftMarginAnimator.addUpdateListener(valueAnimator -> applySearchMargin(searchLayoutParams, valueAnimator));

        // Start animation
        AnimatorSet set = new AnimatorSet();
        set.playTogether(leftMarginAnimator, translationYAnimator);
        set.setDuration(animationDuration);
        set.start();

        // The prompt disappears at once, but the list appears only when the animation ends.
        promptLabel.setVisibility(View.GONE);

        // When animation ends, make countries list visible
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.label_where_are_you_travelling);
                }
                setTitle(R.string.label_where_are_you_travelling);
                countriesList.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.helpSlugButton)
    protected void onHelpSlugClick() {
        openFaq("roaming");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("19.2_Roaming_country_list");
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        planType = (PlanType) getIntent().getSerializableExtra("EXTRA_PLAN_TYPE");
        selectionType = (BalanceType) getIntent().getSerializableExtra("EXTRA_SELECTION_TYPE");
        // The list is null when the extra is absent, and that null triggers the plan download
        // below.
        currentPlans = getIntent().getParcelableArrayListExtra("EXTRA_CURRENT_PLANS");
        // The countries are downloaded every time, while the plans are downloaded only when the
        // caller did not supply them.
        fetchCountries();
        if (currentPlans == null) {
            fetchCurrentPlans();
        }
    }
}
