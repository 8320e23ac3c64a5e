/*
 * Connects SwapToSimFragment's view fields and handlers to the inflated layout, and a() undoes
 * that wiring. The constructor looks up each id under source and assigns the fragment fields.
 * Views that carry listeners are kept in this object's own fields so a() can detach those
 * listeners later. The ids used here, not the annotations on the fragment, decide which view each
 * fragment field holds. a() works once; a second call throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import d0.ClickListener;
import d0.ViewFinder;

public class SwapToSimFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by a(), which marks the bindings as cleared.
   */
  private SwapToSimFragment target;

  /**
   * The views below are kept only so a() can remove the listeners attached to them.
   */
  private View confirmButtonView;

  private View imInStoreButtonView;

  private View check1View;

  private View check2View;

  private View deactivateCheckView;

  private View continueButtonView;

  @UiThread
  public SwapToSimFragment_ViewBinding(final SwapToSimFragment target, View source) {
    this.target = target;

    // The three containers are bound as plain Views, since the fragment only toggles their
    // visibility.
    target.swapToSimContainer = ViewFinder.findRequiredView(source, R.id.container_swap_to_sim, "field 'swapToSimContainer'");
    target.simDeactivateContainer = ViewFinder.findRequiredView(source, R.id.container_deactivate_sim, "field 'simDeactivateContainer'");
    target.qrCodeContainer = ViewFinder.findRequiredView(source, R.id.container_qr_code, "field 'qrCodeContainer'");
    View view = ViewFinder.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = ViewFinder.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // A confirm click calls onConfirmClick with the clicked view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onConfirmClick(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_im_in_store, "field 'imInStoreButton' and method 'onSwapToSimClick'");
    target.imInStoreButton = ViewFinder.castView(view, R.id.btn_im_in_store, "field 'imInStoreButton'", Button.class);
    imInStoreButtonView = view;
    // An in-store click calls onSwapToSimClick, which starts the sensitive-transaction flow.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwapToSimClick();
      }
    });
    target.imgQRCode = ViewFinder.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQRCode'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.check_1, "field 'check1' and method 'onCheck1Changed'");
    target.check1 = ViewFinder.castView(view, R.id.check_1, "field 'check1'", CheckBox.class);
    check1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean p2) {
        target.onCheck1Changed();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.check_2, "field 'check2' and method 'onCheck2Changed'");
    target.check2 = ViewFinder.castView(view, R.id.check_2, "field 'check2'", CheckBox.class);
    check2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean p2) {
        target.onCheck2Changed();
      }
    });
    // The deactivate checkbox is not stored in a fragment field. Only its listener is attached,
    // and it passes the button on as a CheckBox.
    view = ViewFinder.findRequiredView(source, R.id.check_deactivate, "method 'onDeactivateChecked'");
    deactivateCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p1, boolean p2) {
        target.onDeactivateChecked(ViewFinder.castParam(p1, "onCheckedChanged", 0, "onDeactivateChecked", 0, CheckBox.class));
      }
    });
    // A continue click calls onContinueButtonClick, which checks the activation status.
    view = ViewFinder.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    continueButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueButtonClick();
      }
    });
  }

  /**
   * Takes the target and clears it first, so a repeat call hits the null check and throws. It then
   * nulls every fragment field the constructor set.
   */
  @Override
  @CallSuper
  public void a() {
    SwapToSimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swapToSimContainer = null;
    target.simDeactivateContainer = null;
    target.qrCodeContainer = null;
    target.confirmButton = null;
    target.imInStoreButton = null;
    target.imgQRCode = null;
    target.check1 = null;
    target.check2 = null;

    // Removing the listeners stops later events from these views from reaching the released
    // fragment.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    imInStoreButtonView.setOnClickListener(null);
    imInStoreButtonView = null;
    ((CompoundButton) check1View).setOnCheckedChangeListener(null);
    check1View = null;
    ((CompoundButton) check2View).setOnCheckedChangeListener(null);
    check2View = null;
    ((CompoundButton) deactivateCheckView).setOnCheckedChangeListener(null);
    deactivateCheckView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
