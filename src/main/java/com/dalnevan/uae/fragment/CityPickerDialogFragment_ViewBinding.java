/*
 * Binds CityPickerDialogFragment's list and title fields and routes debounced clicks on the close
 * button to onCloseButtonClick. unbind clears them and may run only once.
 */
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

public class CityPickerDialogFragment_ViewBinding implements Unbinder {
  private CityPickerDialogFragment target;

  private View closeButtonView;

  @UiThread
  public CityPickerDialogFragment_ViewBinding(final CityPickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // The list id is list_country_code_picker because this dialog inflates the same layout as the
    // country picker.
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.list_country_code_picker, "field 'cityListView'", ListView.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    // The close button has no field on the target, so its view is kept here only to detach the
    // listener in unbind.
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
    CityPickerDialogFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityListView = null;
    target.labelTitle = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
