/*
 * Finds the delivery-cancel activity's views by id and stores them in its fields. It routes the
 * free-text field's editor actions and text changes to onOtherEditorAction and onOtherTextChanged,
 * and confirm clicks to onConfirmCancelClicked. unbind clears those fields and detaches each
 * listener it added.
 */
package com.dalnevan.uae.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class DeliveryCancelActivity_ViewBinding implements Unbinder {
  private DeliveryCancelActivity target;

  /**
   * Kept with the watcher below so unbind can detach both listeners from the same view.
   */
  private View otherReasonView;

  /**
   * Stored because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher otherReasonTextWatcher;

  private View cancelDeliveryView;

  @UiThread
  public DeliveryCancelActivity_ViewBinding(final DeliveryCancelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.rgReasons = Utils.findRequiredViewAsType(source, R.id.rg_reasons, "field 'rgReasons'", RadioGroup.class);
    // One lookup serves the field and both listeners, so a missing view fails with a message
    // naming all three.
    view = Utils.findRequiredView(source, R.id.et_other_reason, "field 'tvOther', method 'onOtherEditorAction', and method 'onOtherTextChanged'");
    target.tvOther = Utils.castView(view, R.id.et_other_reason, "field 'tvOther'", TextView.class);
    otherReasonView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's result is returned as is, so the field handles the keyboard's send action
        // itself and leaves other actions to the system.
        return target.onOtherEditorAction(actionId);
      }
    });
    otherReasonTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit is forwarded, including the empty text set when a non-other reason is
        // checked.
        target.onOtherTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(otherReasonTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_cancel_delivery, "field 'btnConfirm' and method 'onConfirmCancelClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_cancel_delivery, "field 'btnConfirm'", Button.class);
    cancelDeliveryView = view;
    // Debouncing drops clicks that come too quickly after another, so one burst of taps opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmCancelClicked();
      }
    });
    target.headerLabel = Utils.findRequiredView(source, R.id.label_header, "field 'headerLabel'");
  }

  @CallSuper
  @Override
  public void unbind() {
    DeliveryCancelActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rgReasons = null;
    target.tvOther = null;
    target.btnConfirm = null;
    target.headerLabel = null;

    ((TextView) otherReasonView).setOnEditorActionListener(null);
    ((TextView) otherReasonView).removeTextChangedListener(otherReasonTextWatcher);
    // The listeners are detached before the references are dropped, so the field no longer calls
    // back into the activity.
    otherReasonTextWatcher = null;
    otherReasonView = null;
    cancelDeliveryView.setOnClickListener(null);
    cancelDeliveryView = null;
  }
}
