package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CountryPickerDialogFragment's list and title fields and routes debounced clicks on the
 * close button to onCloseButtonClick. unbind clears them and may run only once.
 */
public class CountryPickerDialogFragment_ViewBinding implements Unbinder {
  private CountryPickerDialogFragment target;

  private View closeButtonView;

  @UiThread
  public CountryPickerDialogFragment_ViewBinding(final CountryPickerDialogFragment target, View source) {
    this.target = target;

    View view;
    target.countryListView = Utils.findRequiredViewAsType(source, R.id.list_country_code_picker, "field 'countryListView'", ListView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    // The close button has no field on the target, so its view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryPickerDialogFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryListView = null;
    target.titleLabel = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
