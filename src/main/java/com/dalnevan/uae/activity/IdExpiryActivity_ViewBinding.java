/*
 * Connects IdExpiryActivity's bound fields and click handlers to the views of its layout, and
 * releases them on unbind. Each view is looked up by id as a required view, so a layout missing
 * one of these ids fails at binding time, not later. The info label, main button and not-now
 * button get debounced click listeners that call onInfoLabelClick, onCloseClick and
 * onNotNowButtonClick.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdExpiryActivity_ViewBinding implements Unbinder {
  private IdExpiryActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View infoTitleView;

  private View actionButtonView;

  private View notNowButtonView;

  @UiThread
  public IdExpiryActivity_ViewBinding(IdExpiryActivity target, View source) {
    this.target = target;

    target.idExpiredLayout = Utils.findRequiredView(source, R.id.layout_id_expired, "field 'idExpiredLayout'");
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.statusLabel, "field 'statusLabel'", TextView.class);
    target.infoPopupTitle = Utils.findRequiredViewAsType(source, R.id.label_popup_info_title, "field 'infoPopupTitle'", TextView.class);
    View view;
    // The view is fetched once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.label_info, "field 'infoTitle' and method 'onInfoLabelClick'");
    target.infoTitle = Utils.castView(view, R.id.label_info, "field 'infoTitle'", TextView.class);
    infoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoLabelClick();
      }
    });
    // The update button's id is wired to onCloseClick, which starts either the delivery check or
    // the unfreeze.
    view = Utils.findRequiredView(source, R.id.btn_update_to_unfreeze, "field 'actionButton' and method 'onCloseClick'");
    target.actionButton = Utils.castView(view, R.id.btn_update_to_unfreeze, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "field 'notNowButton' and method 'onNotNowButtonClick'");
    target.notNowButton = Utils.castView(view, R.id.btn_not_now, "field 'notNowButton'", Button.class);
    notNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotNowButtonClick();
      }
    });
    target.infoLayout = Utils.findRequiredView(source, R.id.layout_info, "field 'infoLayout'");
  }

  @CallSuper
  @Override
  public void unbind() {
    IdExpiryActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idExpiredLayout = null;
    target.labelTitle = null;
    target.statusLabel = null;
    target.infoPopupTitle = null;
    target.infoTitle = null;
    target.actionButton = null;
    target.notNowButton = null;
    target.infoLayout = null;

    infoTitleView.setOnClickListener(null);
    infoTitleView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    notNowButtonView.setOnClickListener(null);
    notNowButtonView = null;
  }
}
