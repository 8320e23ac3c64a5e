/*
 * Wires the QR identification screen: five views go into the activity's fields, and the continue
 * and help buttons call the activity's handlers through debouncing listeners. Neither button is
 * stored in an activity field; only this object keeps them, so unbind can detach their listeners
 * after it clears the fields.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class QRIdentificationActivity_ViewBinding implements Unbinder {

  private QRIdentificationActivity target;

  private View continueView;

  private View helpView;

  @UiThread
  public QRIdentificationActivity_ViewBinding(final QRIdentificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewId.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.ViewId.img_qr_code, "field 'imgQRCode'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewId.titleLabel, "field 'titleLabel'", TextView.class);
    target.bodyLabel = Utils.findRequiredViewAsType(source, R.ViewId.bodyLabel, "field 'bodyLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_email, "field 'emailLabel'", TextView.class);
    (continueView = Utils.findRequiredView(source, R.ViewId.btn_continue, "method 'onContinueClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // Runs the activity's continue handler; the assignment in the enclosing expression keeps the
      // button for unbind.
      @Override
      public void doClick(View view) {
        target.onContinueClick(
        );
      }
    });
    (helpView = Utils.findRequiredView(source, R.ViewId.btn_help, "method 'onHelpClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // Same pattern for help: the button is kept in helpView so unbind can reach it.
      @Override
      public void doClick(View view) {
        target.onHelpClick(
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing twice.
    QRIdentificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgQRCode = null;
    target.titleLabel = null;
    target.bodyLabel = null;
    target.emailLabel = null;

    // Listeners are cleared because each one captures the activity; leaving them would keep it
    // reachable from the buttons.
    continueView.setOnClickListener(null);
    continueView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
