/*
 * Generated binder for OtherPaymentOption. It looks up label_body in the source hierarchy, with a
 * description that names both the bodyLabel field and the onLabelBodyClick method.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class OtherPaymentOption_ViewBinding implements Unbinder {
  @UiThread
  public OtherPaymentOption_ViewBinding(final OtherPaymentOption target, View source) {
    View view;
    TextView field;
    // findRequiredView throws if label_body is missing, and that description appears in its
    // message.
    view = Utils.findRequiredView(source, R.id.label_body, "field 'bodyLabel' and method 'onLabelBodyClick'");
    field = Utils.c(view, R.id.label_body, "field 'bodyLabel'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
