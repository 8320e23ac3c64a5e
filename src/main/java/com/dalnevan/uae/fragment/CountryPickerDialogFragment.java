/*
 * Shows a list of countries, titled for choosing a country or a nationality depending on an
 * argument, and sized to the screen minus margins. onViewCreated fills filteredCountriesList from
 * CountryUtils and gives that list to a CountryAdapter. search rewrites the same list in place and
 * notifies the adapter, so the adapter and search must share that one instance. A row tap or the
 * close button dismisses the dialog. getCurrencyCode is a static helper that maps a country code
 * to its currency.
 */
package com.dalnevan.uae.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CountryAdapter;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.CountryUtils;
import com.dalnevan.uae.util.LocaleUtils;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CountryPickerDialogFragment extends BasicDialogFragment {

  public static final String TAG = "com.dalnevan.uae.fragment.CountryPickerDialogFragment";
  private static final String ARG_NATIONALITY_MODE = "ARG_NATIONALITY_MODE";
  @BindView(R.id.list_country_code_picker)
  protected ListView countryListView;
  @BindView(R.id.label_title)
  protected TextView titleLabel;
  protected boolean nationalityMode;
  protected ArrayList<Country> filteredCountriesList;
  private CountryAdapter adapter;
  private CountryPickedListener listener;

  /**
   * Builds a Locale from the app language and the given region code. Currency.getInstance throws
   * for a region it cannot map to a currency, and any exception becomes null, so callers must
   * handle null. For example, "AE" yields AED.
   */
  public static Currency getCurrencyCode(String countryCode) {
    try {
      return Currency.getInstance(new Locale(LocaleUtils.getLanguageCode(), countryCode));
    } catch (Exception exception) {
      return null;
    }
  }

  public static CountryPickerDialogFragment newInstance(boolean showNationality) {
    CountryPickerDialogFragment fragment = new CountryPickerDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_NATIONALITY_MODE, showNationality);
    fragment.setArguments(args);
    return fragment;

  }

  @SuppressLint("DefaultLocale")
  private void search(String query) {
    // Depends on onViewCreated having created filteredCountriesList and adapter. If the country
    // source returns null, the current results stay unchanged.
    List<Country> list = CountryUtils.getAllCountries(getActivity());
    if (list == null) return;

    filteredCountriesList.clear();
    for (Country country : list) {
      // Name and nationality match if they contain the query, ignoring case; dial code and country
      // code match by prefix. With dial code "+971", the query "971" matches through the
      // substring(1) branch. An empty query matches every country.
      if (country.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))
              || country.getNationality().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))
              || country.getDialCode().startsWith(query)
              || country.getDialCode().substring(1).startsWith(query)
              || country.getCode().toLowerCase(Locale.ENGLISH).startsWith(query.toLowerCase(Locale.ENGLISH))) {
        filteredCountriesList.add(country);
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_dialog_country_picker;
  }

  public ListView getCountryListView() {
    return countryListView;
  }

  @Override
  protected int getTitleResId() {
    return super.getTitleResId();
  }

  @OnClick
  protected void onCloseButtonClick() {
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults to false when the argument is absent, giving the country title.
    nationalityMode = getArguments().getBoolean(ARG_NATIONALITY_MODE, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Size is recomputed on each resume, so it follows the current screen size. A null window
    // leaves the default layout.
    Window window = getDialog().getWindow();
    if (window == null) return;
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.CENTER;

    // Each dimension is the screen size minus its margin, both in pixels.
    float w = DimensionUtils.getScreenWidth(getActivity());
    float h = DimensionUtils.getScreenHeight(getActivity());
    float dialogHorizontalMargin = getResources().getDimension(R.dimen.view_horizontal_margin_double);
    float dialogVerticalMargin = getResources().getDimension(R.dimen.view_horizontal_margin_sdouble);
    // The cast truncates any fractional pixel; for example, a 1080 px wide screen with a 64 px
    // margin gives 1016 px.
    params.width = (int) (w - dialogHorizontalMargin);
    params.height = (int) (h - dialogVerticalMargin);
    window.setAttributes(params);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    titleLabel.setText(nationalityMode ? R.string.title_select_nationality : R.string.title_select_country);

    filteredCountriesList = new ArrayList<>();
    List<Country> list = CountryUtils.getAllCountries(getActivity());
    if (list != null) {
      filteredCountriesList.addAll(list);
    }
    // The adapter gets the mode flag and the very list object that search clears and refills.
    adapter = new CountryAdapter(getActivity(), filteredCountriesList, nationalityMode);
    countryListView.setAdapter(adapter);
    countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Any row tap closes the dialog.
        dismiss();
      }
    });
  }

  /**
   * Returns this fragment so the call can be chained.
   */
  public CountryPickerDialogFragment setOnCountryPickerListener(CountryPickedListener listener) {
    return this;
  }

  public interface CountryPickedListener {
  }

}
