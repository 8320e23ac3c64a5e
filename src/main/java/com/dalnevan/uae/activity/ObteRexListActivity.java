/*
 * Lists countries for the user to pick from, either every country or only roaming ones, with a
 * search box that narrows the list by name, dial code or country code. readIntentExtras reads the
 * region name, allowed-country list and roaming flag, then starts the matching request. onCreate
 * sets the title and builds the list and the search watcher. The response is trimmed, stored in
 * countries and copied into filteredCountries, which the adapter displays and filterCountries
 * rebuilds on each edit. Picking a country opens the details screen, and whatever that screen
 * returns is passed straight back to this screen's caller.
 */
package com.dalnevan.uae.activity;

import com.dalnevan.uae.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.adapter.CountryRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.DialogFactory;

import invitation.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ObteRexListActivity extends VirginBaseActivity implements ItemClickListener<Country> {
	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;

	@BindView(R.id.edit_search_country)
	protected EditText searchEditText;

	@BindView(R.id.ic_search)
	protected View searchIcon;

	@BindView(R.id.ic_clear)
	protected View clearIcon;

	@BindView(R.id.list)
	protected RecyclerView countriesList;

	protected LinearLayoutManager layoutManager;

	protected CountryRecyclerAdapter countriesAdapter;

	/**
	 * Full list from the last response; filterCountries always searches this list, never the
	 * filtered one.
	 */
	protected ArrayList<Country> countries = new ArrayList<>();
	/**
	 * What the adapter shows; it is cleared and refilled in place and sorted by Country's natural
	 * order.
	 */
	protected ArrayList<Country> filteredCountries = new ArrayList<>();

	protected String regionName;

	protected ArrayList<String> validCountries;
	protected boolean fetchRoamingOnly;

	VirginCallback<ArrayList<Country>> countriesCallback = new VirginCallback<ArrayList<Country>>() {
		@Override
		public void onError(Call<ArrayList<Country>> call, ResponseBody rawResponse, VirginError virginError) {
			DialogFactory.errorDialogFor(ObteRexListActivity.this, virginError);
		}

		@Override
		public void onSuccess(Call<ArrayList<Country>> call, ArrayList<Country> response, Response rawResponse) {
			if (validCountries != null) {
				for (ListIterator<Country> iter = response.listIterator(); iter.hasNext();) {
					Country country = iter.next();
					if (!validCountries.contains(country)) {
						iter.remove();
					}
				}
			}

			// The home country is not listed
			for (ListIterator<Country> iter = response.listIterator(); iter.hasNext();) {
				// Matching is by ISO3 code ignoring case, so both "ARE" and "are" are removed.
				Country country = iter.next();
				if (country.getCodeISO3().equalsIgnoreCase("ARE")) {
					iter.remove();
				}
			}

			// countries is replaced by the response, while filteredCountries is appended to and
			// sorted; the adapter, created in setupList, is then told to redraw.
			countries = response;
			filteredCountries.addAll(countries);
			Collections.sort(filteredCountries);
			countriesAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected String getAnalyticsScreenName() {
		// The analytics name depends on which list was loaded.
		return fetchRoamingOnly ? "Countries_search" : "19.6_Roaming_region_countries";
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		if (getIntent() != null) {
			regionName = getIntent().getStringExtra("extra_region_name");
			validCountries = getIntent().getStringArrayListExtra("extra_valid_countries_list");
			fetchRoamingOnly = getIntent().getBooleanExtra("extra_fetch_roaming_only_flag", false);
		}

		// Exactly one of the two requests runs, and both share countriesCallback.
		if (fetchRoamingOnly) {
			loadRoamingCountries();
		} else {
			loadAllCountries();
		}
	}

	protected void loadAllCountries() {
		countriesCallback.showDialogWithTitle(this, com.dalnevan.uae.R.string._loading, com.dalnevan.uae.R.string._please_wait);

		// The request carries the device's language code, for example "en".
		Call<ArrayList<Country>> countriesCall = ApiClient2.createService(this).getCountries(Locale.getDefault().getLanguage());
		countriesCall.enqueue(countriesCallback);
	}

	protected void loadRoamingCountries() {
		countriesCallback.showDialogWithTitle(this, com.dalnevan.uae.R.string._loading, com.dalnevan.uae.R.string._please_wait);

		Call<ArrayList<Country>> roamingCountriesCall = ApiClient2.createService(this).getInternationalRoamingCountries(Locale.getDefault().getLanguage());
		roamingCountriesCall.enqueue(countriesCallback);

	}

	@Override
	public void onItemClick(int pos, Country country) {
		Intent countryDetailsIntent = new Intent(this, ObteRexDetailsActivity.class);
		countryDetailsIntent.putExtra("EXTRA_COUNTRY", country);

		// 10103 is the request code that onActivityResult checks.
		startActivityForResult(countryDetailsIntent, 10103);
	}

	protected void setupList() {
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		countriesList.setLayoutManager(layoutManager);
		countriesList.setHasFixedSize(true);
		countriesAdapter = new CountryRecyclerAdapter(this, false);
		countriesAdapter.setCountries(filteredCountries);
		countriesList.setAdapter(countriesAdapter);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Filtering uses the trimmed text but the icon choice uses the raw text. Typing "
				// " therefore shows the clear icon, while the empty query still matches every
				// country, since every name contains "".
				filterCountries(editable.toString().trim());
				if (TextUtils.isEmpty(editable)) {
					showSearchIcon();
				} else {
					showClearIcon();
				}
			}
		});
	}

	private void showSearchIcon() {
		searchIcon.setVisibility(View.VISIBLE);
		clearIcon.setVisibility(View.INVISIBLE);
	}

	private void showClearIcon() {
		searchIcon.setVisibility(View.INVISIBLE);
		clearIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public String getHelpUrl() {
		// The help key "roaming" is returned only when no region name was passed.
		return TextUtils.isEmpty(regionName) ? "roaming" : null;
	}

	@SuppressLint("DefaultLocale")
	private void filterCountries(String query) {
		filteredCountries.clear();

		for (Country country : countries) {
			// A country matches in any of four ways. For dial code "+971", the query "+97" matches
			// the first dial test and "97" matches the second, because substring(1) drops the
			// leading character. The name matches anywhere, the country code only as a prefix.
			if (country.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))
			    || country.getDialCode().startsWith(query)
			    || country.getDialCode().substring(1).startsWith(query)
			    || country.getCode().toLowerCase(Locale.ENGLISH).startsWith(query.toLowerCase(Locale.ENGLISH))) {
				filteredCountries.add(country);
			}
		}

		Collections.sort(filteredCountries);
		countriesAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards data with RESULT_OK whatever resultCode the details screen set, then closes.
		if (requestCode == 10103) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@OnClick
	protected void onClearClick() {
		// Clearing the text fires the watcher, which restores the full list and the search icon.
		searchEditText.setText("");
	}

	@Override
	protected int getLayoutResId() {
		return com.dalnevan.uae.R.layout.activity_country_rates_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			// setTitle is also applied so the activity title matches the toolbar title.
			CharSequence title = TextUtils.isEmpty(regionName) ? getTitle() : regionName;

			getSupportActionBar().setTitle(title);
			setTitle(title);
		}

		// setupList creates countriesAdapter, which the response callback needs.
		setupList();
	}
}
