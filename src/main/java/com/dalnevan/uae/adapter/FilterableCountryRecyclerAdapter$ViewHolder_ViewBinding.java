/*
 * Looks up the flag image and the name-and-dial-code label of a country row by resource id and
 * stores them in a FilterableCountryRecyclerAdapter.ViewHolder, then clears both on unbind.
 * Construction fails if either view is missing or of another type, and a second unbind throws.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class FilterableCountryRecyclerAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private FilterableCountryRecyclerAdapter.ViewHolder target;
  
  @UiThread
  public FilterableCountryRecyclerAdapter$ViewHolder_ViewBinding(FilterableCountryRecyclerAdapter.ViewHolder target, View source)
  {
    this.target = target;
    
    target.flagIconImage = Utils.findRequiredViewAsType(source, R.ViewId.img_icon, "field 'flagIconImage'", ImageView.class);
    target.countryNameAndDialingCodeLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_name_and_dialog_code, "field 'countryNameAndDialingCodeLabel'", TextView.class);
  }
  
  @CallSuper
  @Override
  public void unbind()
  {
    FilterableCountryRecyclerAdapter.ViewHolder target = this.target;
    // The null target marks an already cleared binding, so unbind works only once.
    if(target == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding counts as released before the view fields are nulled.
    this.target = null;
    
    target.flagIconImage = null;
    target.countryNameAndDialingCodeLabel = null;
  }
}
