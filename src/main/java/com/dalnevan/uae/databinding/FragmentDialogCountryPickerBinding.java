/*
 * Binds the country picker dialog layout, giving typed access to a toolbar row with a close icon
 * and title, and to the ListView of country codes. inflate creates the view tree under an optional
 * parent and passes it to bind. bind resolves the four children in order and either builds the
 * holder or throws, naming the first absent view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogCountryPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ListView listCountryCodePicker;

  @NonNull
  public final RelativeLayout toolbarActionbar;

  private FragmentDialogCountryPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView labelTitle,
      @NonNull ListView listCountryCodePicker, @NonNull RelativeLayout toolbarActionbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.labelTitle = labelTitle;
    this.listCountryCodePicker = listCountryCodePicker;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachment, when requested, is done with
    // addView, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_dialog_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_close, label_title, list_country_code_picker, then toolbar_actionbar,
    // and id always holds the one being checked, which is what the error below reports.
    missingId: {
      id = R.ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.list_country_code_picker;
      ListView listCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (listCountryCodePicker == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      RelativeLayout toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type throws
      // ClassCastException even after all four children were found.
      return new FragmentDialogCountryPickerBinding((RelativeLayout) rootView, btnClose, labelTitle,
          listCountryCodePicker, toolbarActionbar);
    }
    // Converts the failing id to its resource name so the exception text points at the layout
    // entry, for example toolbar_actionbar when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
