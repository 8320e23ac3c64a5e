/*
 * Connects AnghamiHomeWidgetView's annotated fields and tap handlers to the views under a source
 * view, and undoes that in unbind. The constructor fills each target field from a d_2 call given
 * source, the view's resource id and text naming the field. For the four footer labels, the manage
 * button and the dismiss button, it also keeps the returned view in its own field and attaches a
 * handler that forwards the tap to the target's method. unbind needs those kept views to detach
 * the handlers, so it must follow the constructor and run only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import h.d_2;

public class AnghamiHomeWidgetView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private AnghamiHomeWidgetView target;

  /**
   * These six fields keep the views that have handlers attached. unbind can then detach the
   * handlers even after the target's own fields are cleared.
   */
  private View upsellFooterLabelView;

  private View availableFooterLabelView;

  private View failedPaymentFooterLabelView;

  private View failedPlanPaymentFooterLabelView;

  private View manageButtonView;

  private View dismissButtonView;

  @UiThread
  public AnghamiHomeWidgetView_ViewBinding(final AnghamiHomeWidgetView target, View source) {
    this.target = target;

    View view;
    // Plain fields take one call each. rootView and the layouts use a call without a class
    // argument, while the labels use one that names TextView.
    target.rootView = d_2.e(source, R.ViewId.root_view, "field 'rootView'");
    target.titleLabel = d_2.f(source, R.ViewId.priceLabel, "field 'titleLabel'", TextView.class);
    target.renewalDetailsLabel = d_2.f(source, R.ViewId.renewalDetailsLabel, "field 'renewalDetailsLabel'", TextView.class);
    target.upselLayout = d_2.e(source, R.ViewId.upsellLayout, "field 'upselLayout'");
    // Views that take a tap need two steps. First the view is obtained with text naming both the
    // field and the method, then the typed field is filled from that same view. The view is kept
    // for unbind.
    view = d_2.e(source, R.ViewId.upsellFooterLabel, "field 'upsellFooterLabel' and method 'onMoreDetailsClicked'");
    target.upsellFooterLabel = d_2.c(view, R.ViewId.upsellFooterLabel, "field 'upsellFooterLabel'", TextView.class);
    upsellFooterLabelView = view;
    // The anonymous handler given to setOnClickListener overrides d, and forwards every tap on
    // this label to onMoreDetailsClicked. The other three footer labels repeat this, so all four
    // share that method.
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.onMoreDetailsClicked();
      }
    });
    target.availableLayout = d_2.e(source, R.ViewId.availableLayout, "field 'availableLayout'");
    view = d_2.e(source, R.ViewId.availableFooterLabel, "field 'availableFooterLabel' and method 'onMoreDetailsClicked'");
    target.availableFooterLabel = d_2.c(view, R.ViewId.availableFooterLabel, "field 'availableFooterLabel'", TextView.class);
    availableFooterLabelView = view;
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.onMoreDetailsClicked();
      }
    });
    target.failedPaymentLayout = d_2.e(source, R.ViewId.failedPaymentLayout, "field 'failedPaymentLayout'");
    view = d_2.e(source, R.ViewId.failedPaymentFooterLabel, "field 'failedPaymentFooterLabel' and method 'onMoreDetailsClicked'");
    target.failedPaymentFooterLabel = d_2.c(view, R.ViewId.failedPaymentFooterLabel, "field 'failedPaymentFooterLabel'", TextView.class);
    failedPaymentFooterLabelView = view;
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.onMoreDetailsClicked();
      }
    });
    target.failedPlanPaymentLayout = d_2.e(source, R.ViewId.failedPlanPaymentLayout, "field 'failedPlanPaymentLayout'");
    view = d_2.e(source, R.ViewId.failedPlanPaymentFooterLabel, "field 'failedPlanPaymentFooterLabel' and method 'onMoreDetailsClicked'");
    target.failedPlanPaymentFooterLabel = d_2.c(view, R.ViewId.failedPlanPaymentFooterLabel, "field 'failedPlanPaymentFooterLabel'", TextView.class);
    failedPlanPaymentFooterLabelView = view;
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.onMoreDetailsClicked();
      }
    });
    // The manage button's handler calls oManageClicked, and the button field is typed as Button.
    view = d_2.e(source, R.ViewId.btn_manage, "field 'manageButton' and method 'oManageClicked'");
    target.manageButton = d_2.c(view, R.ViewId.btn_manage, "field 'manageButton'", Button.class);
    manageButtonView = view;
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.oManageClicked();
      }
    });
    // The dismiss button is typed as ImageView, and its handler calls onDismissButtonClick.
    view = d_2.e(source, R.ViewId.btn_dismiss, "field 'dismissButton' and method 'onDismissButtonClick'");
    target.dismissButton = d_2.c(view, R.ViewId.btn_dismiss, "field 'dismissButton'", ImageView.class);
    dismissButtonView = view;
    view.setOnClickListener(new h.b() {
      @Override
      public void d(View clicked) {
        target.onDismissButtonClick();
      }
    });
  }

  /**
   * Callers must be on the UI thread, and any override must call this method, as the annotations
   * require.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnghamiHomeWidgetView target = this.target;
    // Calling it a second time throws instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen bound fields are nulled, so the widget holds no references to its views after
    // unbinding.
    target.rootView = null;
    target.titleLabel = null;
    target.renewalDetailsLabel = null;
    target.upselLayout = null;
    target.upsellFooterLabel = null;
    target.availableLayout = null;
    target.availableFooterLabel = null;
    target.failedPaymentLayout = null;
    target.failedPaymentFooterLabel = null;
    target.failedPlanPaymentLayout = null;
    target.failedPlanPaymentFooterLabel = null;
    target.manageButton = null;
    target.dismissButton = null;

    // Each handler is removed before its kept view is dropped, so later taps no longer reach the
    // target.
    upsellFooterLabelView.setOnClickListener(null);
    upsellFooterLabelView = null;
    availableFooterLabelView.setOnClickListener(null);
    availableFooterLabelView = null;
    failedPaymentFooterLabelView.setOnClickListener(null);
    failedPaymentFooterLabelView = null;
    failedPlanPaymentFooterLabelView.setOnClickListener(null);
    failedPlanPaymentFooterLabelView = null;
    manageButtonView.setOnClickListener(null);
    manageButtonView = null;
    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
  }
}
