/*
 * Binds the delivery details form's views to the activity's fields and forwards checkbox, button
 * and label events to its handlers. The constructor looks up each view by id, throwing if a
 * required one is missing, and keeps the three views that get listeners so unbind can detach them.
 * unbind can be called once: it nulls target and the activity's fields, then removes the
 * checked-change and click listeners.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleOverlayView;
import com.dalnevan.uae.view.DropdownListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryChooseLocationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later unbind sees null and throws.
   */
  private DeliveryChooseLocationDetailsActivity target;

  /**
   * Kept so unbind can clear the checked-change listener from the same checkbox.
   */
  private View jaldeRioCheckView;

  private View confirmView;

  private View emiratesLabelView;

  @UiThread
  public DeliveryChooseLocationDetailsActivity_ViewBinding(
      final DeliveryChooseLocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    // The checkbox is both stored as a field and wired to onChecked, so the view is looked up once
    // and reused.
    view = Utils.findRequiredView(source, R.id.check_emirates_id, "field 'haveJaldeRio' and method 'onChecked'");
    target.haveJaldeRio = Utils.castView(view, R.id.check_emirates_id, "field 'haveJaldeRio'", CheckBox.class);
    jaldeRioCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // CompoundButton calls this for checks made in code through setChecked as well as user taps,
      // so onChecked runs in both cases.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = Utils.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
    confirmView = view;
    // Debounced, so repeated taps before it re-enables itself call onConfirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.editPhoneContainer = Utils.findRequiredView(source, R.id.container_phone_edit, "field 'editPhoneContainer'");
    // Required lookup: the cast to DropdownListView fails with an error naming optionsList if the
    // layout uses another view type.
    target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", DropdownListView.class);
    target.editEmirate = Utils.findRequiredViewAsType(source, R.id.edit_emirate, "field 'editEmirate'", MaterialEditText.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", MaterialEditText.class);
    target.editStreet = Utils.findRequiredViewAsType(source, R.id.edit_street, "field 'editStreet'", MaterialEditText.class);
    target.editBuilding = Utils.findRequiredViewAsType(source, R.id.edit_building, "field 'editBuilding'", MaterialEditText.class);
    target.editFloor = Utils.findRequiredViewAsType(source, R.id.edit_floor, "field 'editFloor'", MaterialEditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", MaterialEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhone'", MaterialEditText.class);
    target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", MaterialEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MaterialEditText.class);
    target.tipsContainer = Utils.findRequiredView(source, R.id.container_tips, "field 'tipsContainer'");
    target.detailsContainer = Utils.findRequiredView(source, R.id.container_details, "field 'detailsContainer'");
    target.tipsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_searching, "field 'tipsRecycler'", RecyclerView.class);
    target.overlayCircleView = Utils.findRequiredViewAsType(source, R.id.view_circle_overlay, "field 'overlayCircleView'", CircleOverlayView.class);
    // The label has no field on the activity; it is bound only so a tap on it reaches
    // onHaveJaldeRioLabelClick.
    view = Utils.findRequiredView(source, R.id.label_emirates_id, "method 'onHaveJaldeRioLabelClick'");
    emiratesLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHaveJaldeRioLabelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryChooseLocationDetailsActivity target = this.target;
    // Prevents a double unbind from clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners, so no stale view references remain on the activity.
    target.toolbar = null;
    target.haveJaldeRio = null;
    target.confirmButton = null;
    target.editPhoneContainer = null;
    target.optionsList = null;
    target.editEmirate = null;
    target.editArea = null;
    target.editStreet = null;
    target.editBuilding = null;
    target.editFloor = null;
    target.editNumber = null;
    target.editPhone = null;
    target.editNotes = null;
    target.editName = null;
    target.tipsContainer = null;
    target.detailsContainer = null;
    target.tipsRecycler = null;
    target.overlayCircleView = null;

    ((CompoundButton) jaldeRioCheckView).setOnCheckedChangeListener(null);
    // The checkbox is cast back to CompoundButton because the stored reference is a plain View.
    jaldeRioCheckView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    emiratesLabelView.setOnClickListener(null);
    emiratesLabelView = null;
  }
}
