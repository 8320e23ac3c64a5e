package com.dalnevan.uae.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.util.CountryFlagResolver;
import com.dalnevan.uae.util.SpannableTextUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a list of countries, each with a flag and "name (dial code)", and narrows the list as the
 * user types through its Filter. setCountries stores the full list and shows all of it; filtering
 * always searches that full list and builds a new subset, and publishing swaps the displayed list
 * and redraws. Binding reads only the displayed list, so row positions refer to the filtered
 * subset, not to the full list. A row's flag is looked up from the country code on its first bind
 * and stored in the Country for later binds.
 */
public class FilterableCountryRecyclerAdapter
  extends RecyclerView.Adapter<FilterableCountryRecyclerAdapter.ViewHolder>
  implements Filterable
{
  /**
   * Complete list used as the source for every filter pass, so narrowing and widening the query
   * both start from all countries.
   */
  private ArrayList<Country> allCountries;
  /**
   * List the rows show; equal to allCountries when no filter is applied.
   */
  private ArrayList<Country> filteredCountries;
  
  @Override
  public void onBindViewHolder(ViewHolder holder, int position)
  {
    holder.bind(position, filteredCountries.get(position));
  }
  
  public void setCountries(ArrayList<Country> list)
  {
    allCountries = list;
    // Both fields point to the same list, so a fresh list is shown in full and any earlier filter
    // result is dropped.
    filteredCountries = allCountries;
    notifyDataSetChanged();
  }
  
  @Override
  public Filter getFilter()
  {
    // A new Filter is built on every call; it keeps no state, reading allCountries each time it
    // runs.
    return new Filter()
    {
      @Override
      protected FilterResults performFiltering(CharSequence constraint)
      {
        FilterResults filterResults = new FilterResults();
        
        // An empty or null query restores the full list.
        if(TextUtils.isEmpty(constraint))
        {
          // no filter is applied
          filterResults.values = allCountries;
          filterResults.count = allCountries.size();
        }
        else
        {
          // Add filtered countries
          ArrayList<Country> filtered = new ArrayList<>();
          // Lower-cased in English locale, and names and codes are lower-cased the same way, so
          // matching ignores case without locale-specific letter rules.
          String actual = constraint.toString().toLowerCase(Locale.ENGLISH);
          
          // check each country to see if it can be added to the list
          for(Country country : allCountries)
          {
            // A country matches if its name contains the query, or its dial code or short code
            // starts with it; the check with the first character dropped lets "44" match a dial
            // code written as "+44", just as "+44" matches the full code.
            if(country.getName() != null && country.getName().toLowerCase(Locale.ENGLISH).contains(actual) // filter by country name
              || country.getDialCode() != null && country.getDialCode().startsWith(actual) // filter by full dial code
              || country.getDialCode() != null && country.getDialCode().substring(1).startsWith(actual) // filter by dial code without its first character
              || country.getCode().toLowerCase(Locale.ENGLISH).startsWith(actual) // filter by short code
              )
            {
              filtered.add(country);
            }
          }
          
          filterResults.values = filtered;
          filterResults.count = filtered.size();
        }
        
        return filterResults;
      }
      
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results)
      {
        // Results always hold an ArrayList, either allCountries or the new subset, so the cast
        // holds; the row list is replaced as a whole and redrawn.
        filteredCountries = (ArrayList<Country>) results.values;
        notifyDataSetChanged();
      }
    };
  }
  
  @Override
  public int getItemCount()
  {
    return filteredCountries != null ? filteredCountries.size() : 0;
  }
  
  @NonNull
  @Override
  public FilterableCountryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.list_item_country_v2, parent, false);
    return new ViewHolder(view);
  }
  
  static class ViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.img_icon) protected ImageView flagIconImage;
    @BindView(R.id.label_name_and_dialog_code) protected TextView countryNameAndDialingCodeLabel;
    protected int position;
    protected Country country;
    
    public ViewHolder(View itemView)
    {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    
    public void bind(int position, Country country)
    {
      this.position = position;
      this.country = country;
      
      // A flag of -1 marks one not yet resolved; the resource found is written back to the
      // Country, so the lookup runs once per country object.
      if(country.getFlag() == -1)
      {
        // load flag icon by country code
        country.setFlag(CountryFlagResolver.INSTANCE.getFlagResource(itemView.getContext(), country.getCode()));
      }
      
      flagIconImage.setImageResource(country.getFlag());
      // Name and dial code are separated by two spaces, and the parenthesised dial code written
      // here is then found again and drawn in light gray.
      countryNameAndDialingCodeLabel.setText(String.format("%s  (%s)", country.getName(), country.getDialCode()));
      
      // style dial code text
      SpannableTextUtils.highlightText(countryNameAndDialingCodeLabel,
        String.format("(%s)", country.getDialCode()),
        R.color.VERY_LIGHT_GRAY);
    }
  }
}
