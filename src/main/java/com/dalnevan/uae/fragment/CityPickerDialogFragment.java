/*
 * Shows a fixed-size, centred list of all cities and reports the tapped one to an optional
 * listener before closing. onViewCreated loads the cities from CountryListType into the cities
 * list, builds a CityAdapter on it and installs the row click handler. setOnCountryPickerListener
 * must be called before a tap for the choice to be delivered. Both a tap and the close button
 * dismiss the dialog.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CityAdapter;
import com.dalnevan.uae.model.City;
import com.dalnevan.uae.util.CountryListType;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends BasicDialogFragment {

  public static final String TAG = "com.dalnevan.uae.fragment.CityPickerDialogFragment";
  @BindView(R.id.list_country_code_picker)
  protected ListView cityListView;
  @BindView(R.id.label_title)
  protected TextView labelTitle;
  protected ArrayList<City> cities;
  private CityAdapter adapter;
  /**
   * Held only in this field, not in arguments or saved state, so it is null again after the
   * fragment is recreated.
   */
  private CityPickedListener listener;

  public static CityPickerDialogFragment newInstance() {
    return new CityPickerDialogFragment();
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_dialog_country_picker;
  }

  @OnClick
  protected void onCloseButtonClick() {
    dismiss();
  }

  @Nullable
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
    int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
    dialog.getWindow().setLayout(width, height);
    dialog.getWindow().setGravity(Gravity.CENTER);
    return dialog;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    labelTitle.setText(R.string.title_select_area);

    // A fresh list on every view creation keeps entries from piling up when the view is rebuilt.
    cities = new ArrayList<>();
    List<City> list = CountryListType.getAllCities(getActivity());
    if (cities != null) {
      cities.addAll(list);
    }

    adapter = new CityAdapter(getActivity(), cities);
    cityListView.setAdapter(adapter);
    cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (listener != null) {
          City city = cities.get(index);
          if (city != null)
            listener.onCityPicked(city);
        }
        dismiss();
      }
    });
  }

  /**
   * Returns this so it can be chained, as in newInstance().setOnCountryPickerListener(listener).
   */
  public CityPickerDialogFragment setOnCountryPickerListener(CityPickedListener listener) {
    this.listener = listener;
    return this;
  }

  public interface CityPickedListener {
    void onCityPicked(City city);
  }

}
