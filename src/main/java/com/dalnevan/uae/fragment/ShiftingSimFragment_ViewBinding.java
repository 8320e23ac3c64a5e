/*
 * Wires the checklist fragment's views and handlers. The constructor looks up each required view,
 * stores the typed ones in the fragment's fields and attaches click or checked-change listeners
 * that call the fragment's handlers. It keeps its own reference to every view that got a listener,
 * including two buttons the fragment never stores, so unbind can detach them. unbind clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class ShiftingSimFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a repeat call.
   */
  private ShiftingSimFragment target;

  private View continueButtonView;

  private View check1View;

  private View check2View;

  private View check3View;

  /**
   * Held only here because the fragment has no field for this button or the next one, yet unbind
   * needs them to remove their listeners.
   */
  private View moveToAnotherDeviceButtonView;

  private View transformToPhysicalSimButtonView;

  @UiThread
  public ShiftingSimFragment_ViewBinding(final ShiftingSimFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // looked up here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run Continue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.id.label_desc, "field 'descLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_1, "field 'check1' and method 'onCheck1Changed'");
    target.check1 = Utils.castView(view, R.id.check_1, "field 'check1'", CheckBox.class);
    check1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck1Changed();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'check2' and method 'onCheck2Changed'");
    target.check2 = Utils.castView(view, R.id.check_2, "field 'check2'", CheckBox.class);
    check2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck2Changed();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "field 'check3' and method 'onCheck3Changed'");
    target.check3 = Utils.castView(view, R.id.check_3, "field 'check3'", CheckBox.class);
    check3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheck3Changed();
      }
    });
    // These are looked up as plain View with no cast, since the fragment only changes their
    // visibility and background.
    target.shiftingToEsimContainer = Utils.findRequiredView(source, R.id.container_shifting_to_esim, "field 'shiftingToEsimContainer'");
    target.shiftingFromEsimContainer = Utils.findRequiredView(source, R.id.container_shifting_from_esim, "field 'shiftingFromEsimContainer'");
    target.moveToImage = Utils.findRequiredView(source, R.id.img_move_to, "field 'moveToImage'");
    view = Utils.findRequiredView(source, R.id.btn_move_esim_to_new_device, "method 'onMoveToAnotherDeviceClick'");
    moveToAnotherDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveToAnotherDeviceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transform_to_physical_sim, "method 'onTransformTpPhtsicalSimClick'");
    transformToPhysicalSimButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransformTpPhtsicalSimClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftingSimFragment target = this.target;
    // A repeat unbind lands here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind runs, these fragment fields are null, so code that touches them afterwards gets
    // null.
    target.continueButton = null;
    target.titleLabel = null;
    target.descLabel = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.shiftingToEsimContainer = null;
    target.shiftingFromEsimContainer = null;
    target.moveToImage = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    ((CompoundButton) check1View).setOnCheckedChangeListener(null);
    check1View = null;
    ((CompoundButton) check2View).setOnCheckedChangeListener(null);
    check2View = null;
    ((CompoundButton) check3View).setOnCheckedChangeListener(null);
    check3View = null;
    moveToAnotherDeviceButtonView.setOnClickListener(null);
    moveToAnotherDeviceButtonView = null;
    transformToPhysicalSimButtonView.setOnClickListener(null);
    transformToPhysicalSimButtonView = null;
  }
}
