/*
 * Lets the user pick a roaming destination, either from a list of recently searched countries or
 * by typing into a search field that filters a country list loaded from the server. onFirstLaunch
 * reads the plan type, defaulting to DATA_ROAMING, and starts the country request; its success
 * callback stores the list in allCountries. setupViews wires both lists, the text watcher and the
 * tinted background, and reads planType, so planType must be set before it runs. Each text change
 * makes search clear and refill filteredCountries, the list handed to the results adapter, and
 * then notify that adapter. Picking a country from either list records its ISO3 code in history
 * and opens the detail screen with the country and plan type.
 */
package com.dalnevan.uae.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CountryRecyclerAdapter;
import com.dalnevan.uae.adapter.RoamingCountriesAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.BasicFragment;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.CountryUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.ImageUtils;

import common.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import invitation.SimpleAnimatorListener;
import invitation.ItemClickListener;

import retrofit2.Call;
import retrofit2.Response;

public class RoamingCountriesSearchFragment extends BasicFragment implements ItemClickListener<Country> {

    /**
     * Key for the PlanType in the arguments bundle, also reused as the Intent extra key when
     * opening the detail screen.
     */
    public static final String EXTRA_PLAN_TYPE = "EXTRA_PLAN_TYPE";

    @BindView(R.id.container_search)
    protected View searchContainer;

    @BindView(R.id.label_where_are_you_travelling)
    protected TextView promptLabel;

    @BindView(R.id.edit_search_country)
    protected EditText searchEditText;

    @BindView(R.id.ic_search)
    protected View searchIcon;

    @BindView(R.id.ic_clear)
    protected View clearIcon;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.list)
    protected RecyclerView countriesList;

    @BindView(R.id.img_bg)
    protected ImageView backgroundImage;
    @BindView(R.id.historyLayout)
    protected View historyLayout;
    @BindView(R.id.historyRecyclerView)
    protected RecyclerView historyRecyclerView;

    /**
     * Adapter for recently searched countries, filled once in setupViews from the stored ISO3
     * codes.
     */
    protected RoamingCountriesAdapter historyAdapter;

    /**
     * Duration in milliseconds applied to both parts of the focus animation.
     */
    protected final int DURATION_ANIMATION = 350;
    /**
     * Countries returned by the server minus the one with ISO3 code "ARE"; it is replaced as a
     * whole on success, so until the response arrives every search finds nothing.
     */
    protected ArrayList<Country> allCountries = new ArrayList<>();
    /**
     * Current search results, kept as one list object that search clears and refills in place.
     */
    protected ArrayList<Country> filteredCountries = new ArrayList<>();
    protected CountryRecyclerAdapter adapter;
    /**
     * Set on the first focus change so the move-to-top animation plays at most once per fragment
     * instance.
     */
    protected boolean searchAnimated = false;
    protected PlanType planType;
    protected LinearLayoutManager linearLayoutManager;

    /**
     * Stores the plan type in the arguments bundle, where onFirstLaunch reads it back.
     */
    public static RoamingCountriesSearchFragment newInstance(PlanType planType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PLAN_TYPE, planType);
        RoamingCountriesSearchFragment fragment = new RoamingCountriesSearchFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.activity_roaming_countries_search;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        if (getArguments() != null) {
            planType = (PlanType) getArguments().getSerializable(EXTRA_PLAN_TYPE);
        }
        // Covers both a missing bundle and a missing extra, so later code can call planType
        // methods without a null check.
        if (planType == null) planType = PlanType.DATA_ROAMING;


        // The loading dialog and the handling of the result both live in
        // getListOfCountriesCallback.
        getInternationalCountries();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    /**
     * Bound to every focus change on the search field, whether it gains or loses focus; the flag
     * below lets only the first call animate.
     */
    @OnFocusChange
    protected void onFocusChangeOnSearchField() {

        if (searchAnimated) return;
        searchAnimated = true;

        // History is hidden for good once searching starts; nothing in this class shows it again.
        historyLayout.setVisibility(View.GONE);

        // Move the search field to the top and stretch it to full width, then reveal the results list
        final ObjectAnimator translationYAnimation = ObjectAnimator.ofFloat(searchContainer, "translationY", searchContainer.getTranslationY(), 0);
        translationYAnimation.setDuration(DURATION_ANIMATION);

        // The cast requires the container to sit in a RelativeLayout; this same params object is
        // changed on every animation frame.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        // Animates from the current left margin down to zero and writes each value to both
        // margins, so the right margin follows the left one whatever it started at.
        ValueAnimator marginAnimation = ValueAnimator.ofInt(layoutParams.leftMargin, 0);
        marginAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                layoutParams.leftMargin = (Integer) animation.getAnimatedValue();
                layoutParams.rightMargin = (Integer) animation.getAnimatedValue();
                // Changing margin fields in place does not re-measure the view by itself, so a
                // layout pass is requested on every frame.
                searchContainer.requestLayout();
            }
        });

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(marginAnimation, translationYAnimation);
        // AnimatorSet.setDuration applies to both child animators, overriding their own durations.
        animatorSet.setDuration(DURATION_ANIMATION);
        animatorSet.start();

        promptLabel.setVisibility(View.GONE);

        // The listener is added after start, but the end event only comes after 350 ms of frames,
        // so it is still delivered.
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The results list stays hidden until the field has reached its final place.
                countriesList.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick
    protected void onClearClick() {
        // Clearing the text runs the text watcher, which empties the results and switches back to
        // the search icon.
        searchEditText.setText("");
    }

    protected void setupViews() {
        linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        countriesList.setLayoutManager(linearLayoutManager);
        countriesList.setHasFixedSize(true);
        // The fragment itself is the click listener, so taps on results land in onItemClick.
        adapter = new CountryRecyclerAdapter(this, true);
        adapter.setCountries(filteredCountries);
        countriesList.setAdapter(adapter);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        historyRecyclerView.setHasFixedSize(true);
        historyAdapter = new RoamingCountriesAdapter(country -> {

            // item_variant is "data" for DATA_ROAMING and "calls" for every other plan type.
            AnalyticsTracker.logEvent2("recently_searched_country",
                    new AnalyticsParam("item_id", country.getCodeISO3()),
                    new AnalyticsParam("item_name", "recently_searched_country"),
                    new AnalyticsParam("item_text", country.getName()),
                    new AnalyticsParam("item_variant", planType == PlanType.DATA_ROAMING ? "data" : "calls")
            );

            // Records the tapped entry in history again before navigating, the same as a tap on a
            // search result.
            CountryUtils.addRoamingSearchHistory(country.getCodeISO3());
            navigateToCountryDetailsActivity((country));
            return Unit.INSTANCE;
        });
        // Builds the history list in stored order; codes that no longer resolve to a Country are
        // skipped.
        ArrayList<String> history = CountryUtils.getRoamingSearchHistory();
        ArrayList<Country> historyCountries = new ArrayList<>();
        for (String item : history) {
            Country country = CountryUtils.getCountryByIso3(item);
            if (country != null) {
                // When the flag is -1, a resource id is looked up by ISO code and stored on the
                // country before it is shown.
                if (country.getFlag() == -1) {
                    country.setFlag(CountryUtils.getCountryFlagResIdByIso(requireActivity(), country.getCodeISO3()));
                }
                historyCountries.add(country);
            }
        }
        historyAdapter.setCountries(historyCountries);
        historyRecyclerView.setAdapter(historyAdapter);
        // The history section is shown only when at least one stored code resolved to a country.
        historyLayout.setVisibility(historyCountries.size() > 0 ? View.VISIBLE : View.GONE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search uses the trimmed text but the icon switch tests the untrimmed text:
                // typing "  " gives no results yet still shows the clear icon.
                search(s.toString().trim());
                if (TextUtils.isEmpty(s)) {
                    hideSearchMode();
                } else {
                    showSearchMode();
                }
            }
        });

        // The tint list stays on the ImageView, so it also colors the faded bitmap set next; that
        // cast requires the layout's drawable to be a BitmapDrawable.
        ImageViewCompat.setImageTintList(this.backgroundImage, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), planType.getColorResId())));
        backgroundImage.setImageBitmap(ImageUtils.applyFadeMask(((BitmapDrawable) backgroundImage.getDrawable()).getBitmap()));
    }

    // Results are ordered: names starting with the text, then names with a word starting with it, then any other match
    @SuppressLint("DefaultLocale")
    private void search(String searchText) {
        // Clearing first means an empty or blank query leaves no results rather than the full
        // list.
        filteredCountries.clear();
        if (!TextUtils.isEmpty(searchText)) {
            ArrayList<Country> first = new ArrayList<Country>();
            for (Country aCountry : allCountries) {
                // Both sides are lowercased with the English locale, so matching ignores case in
                // the same way on every device.
                if (aCountry.getName().toLowerCase(Locale.ENGLISH).startsWith(searchText.toLowerCase(Locale.ENGLISH)))
                    first.add(aCountry);
            }
            // Each group is sorted by Country's natural order on its own, and the groups are then
            // joined in order, so a name-start match always comes before a word-start match.
            Collections.sort(first);

            ArrayList<Country> second = new ArrayList<Country>();
            for (Country aCountry : allCountries) {
                // A word start is found by looking for a space followed by the text; for "ara",
                // "Saudi Arabia" matches here through " ara" while not starting with it.
                if (!first.contains(aCountry) && aCountry.getName().toLowerCase(Locale.ENGLISH).contains(String.format(" %s", searchText.toLowerCase(Locale.ENGLISH))))
                    second.add(aCountry);
            }
            Collections.sort(second);

            ArrayList<Country> third = new ArrayList<Country>();
            for (Country aCountry : allCountries) {
                // Anything left that contains the text anywhere, for example "ara" inside
                // "Nicaragua", goes to the last group.
                if (aCountry.getName().toLowerCase(Locale.ENGLISH).contains(searchText.toLowerCase(Locale.ENGLISH))) {
                    // The two contains checks keep each country in exactly one group.
                    if (!first.contains(aCountry) && !second.contains(aCountry)) {
                        third.add(aCountry);
                    }
                }
            }
            Collections.sort(third);

            filteredCountries.addAll(first);
            filteredCountries.addAll(second);
            filteredCountries.addAll(third);
        }

        // Called even for an empty query so the cleared list is shown.
        adapter.notifyDataSetChanged();
    }

    private void showSearchMode() {
        searchIcon.setVisibility(View.INVISIBLE);
        clearIcon.setVisibility(View.VISIBLE);
    }

    private void hideSearchMode() {
        searchIcon.setVisibility(View.VISIBLE);
        clearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(int pos, Country country) {
        CountryUtils.addRoamingSearchHistory(country.getCodeISO3());
        navigateToCountryDetailsActivity(country);
    }

    private void navigateToCountryDetailsActivity(Country country) {
        Intent intent = new Intent(requireActivity(), RoamingCountryDetailsActivity.class);
        intent.putExtra("EXTRA_COUNTRY", country);
        intent.putExtra(EXTRA_PLAN_TYPE, planType);
        startActivity(intent);
    }

    protected void getInternationalCountries() {
        // The same callback object shows the loading dialog and then receives the response of the
        // request queued below.
        getListOfCountriesCallback.showDialogWithTitle(requireActivity(), R.string._loading, R.string._please_wait);
        // Country data is requested in the device's current language code.
        ApiClient2.createServiceJ(requireActivity()).getCountries(Locale.getDefault().getLanguage()).enqueue(getListOfCountriesCallback);
    }

    VirginCallback<ArrayList<Country>> getListOfCountriesCallback = new VirginCallback<ArrayList<Country>>() {

        @Override
        public void onSuccess(Call<ArrayList<Country>> call, ArrayList<Country> result, Response response) {
            // The home country is not a roaming destination
            for (ListIterator<Country> iter = result.listIterator(); iter.hasNext(); ) {
                Country element = iter.next();
                // Removal goes through the iterator so the list can change while it is being
                // walked; the code match ignores case.
                if (element.getCodeISO3().equalsIgnoreCase("ARE"))
                    iter.remove();
            }
            // Results already on screen are not filtered again until the search text changes.
            allCountries = result;
        }

        @Override
        public void onError(Call<ArrayList<Country>> call, ResponseBody errorBody, VirginError error) {
            // On failure allCountries keeps its previous contents, which are empty unless an
            // earlier load succeeded.
            DialogFactory.errorDialogFor(requireActivity(), error);
        }

    };

}
