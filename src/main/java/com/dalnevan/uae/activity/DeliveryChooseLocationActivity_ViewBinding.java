/*
 * Binds the delivery location screen's views to the activity's fields and routes their events to
 * the activity's handler methods. The constructor looks up each view in source by resource id,
 * casts it where the field has a narrower type, and attaches focus, text, touch or click listeners
 * that call the matching method on target. Views that receive listeners are also kept in this
 * binder's own fields, so that unbind can later detach exactly those listeners. unbind may run
 * only once: it clears the activity's fields, then removes every listener it added.
 */
package com.dalnevan.uae.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CircleOverlayView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryChooseLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw instead of running twice.
   */
  private DeliveryChooseLocationActivity target;

  /**
   * The location field carries three listeners, so this reference lets unbind remove the focus,
   * text and touch listeners from the same view.
   */
  private View locationView;

  /**
   * Held because removeTextChangedListener needs the exact watcher instance that was added; a new
   * watcher would not match.
   */
  private TextWatcher locationTextWatcher;

  private View clearIconView;

  private View myLocationView;

  private View continueView;

  private View gotItView;

  private View hiddenLogoutView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DeliveryChooseLocationActivity_ViewBinding(
      final DeliveryChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing from source; the quoted text
    // names the field or method for that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.rootContainer = Utils.findRequiredView(source, R.id.container_root, "field 'rootContainer'");
    target.mapContainer = Utils.findRequiredView(source, R.id.container_map, "field 'mapContainer'");
    // One view feeds a field and three handlers, so it is looked up once and reused for the cast
    // and for each listener below.
    view = Utils.findRequiredView(source, R.id.edit_delivery_location, "field 'deliveryLocationAutocompleteView', method 'onSearchFocusChanged', method 'onTextChange', and method 'onSearchFieldClick'");
    target.deliveryLocationAutocompleteView = Utils.castView(view, R.id.edit_delivery_location, "field 'deliveryLocationAutocompleteView'", MaterialAutoCompleteTextView.class);
    locationView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSearchFocusChanged(hasFocus);
      }
    });
    // Only onTextChanged is forwarded, passing the field's current text; the before and after
    // callbacks are intentionally empty.
    locationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(locationTextWatcher);
    // The handler's boolean is returned as-is: true consumes the touch, so the field's own touch
    // handling does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onSearchFieldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_clear, "field 'clearIcon' and method 'onClearClick'");
    target.clearIcon = view;
    clearIconView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself, so a
    // quick double tap calls onClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_location, "field 'myLocationIcon' and method 'onMapMyLocationClicked'");
    target.myLocationIcon = view;
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMapMyLocationClicked();
      }
    });
    target.bottomSheetView = Utils.findRequiredViewAsType(source, R.id.view_bottom_sheet, "field 'bottomSheetView'", LinearLayout.class);
    target.hintOverlay = Utils.findRequiredView(source, R.id.container_delivery_hint_overlay, "field 'hintOverlay'");
    target.alreadyHaveSimOverlayContainer = Utils.findRequiredView(source, R.id.deliver_now_container, "field 'alreadyHaveSimOverlayContainer'");
    target.hintMessageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'hintMessageLabel'", TextView.class);
    target.titleDeliveryNow = Utils.findRequiredViewAsType(source, R.id.label_deliver_now_title, "field 'titleDeliveryNow'", TextView.class);
    target.point1DeliveryLabel = Utils.findRequiredViewAsType(source, R.id.label_deliver_now_point1, "field 'point1DeliveryLabel'", TextView.class);
    target.point2DeliveryLabel = Utils.findRequiredViewAsType(source, R.id.label_deliver_now_point2, "field 'point2DeliveryLabel'", TextView.class);
    target.tipsAnimationRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_searching, "field 'tipsAnimationRecycler'", RecyclerView.class);
    target.autoCompleteRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_auto_complete, "field 'autoCompleteRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other click handlers, onContinueClick receives the clicked view.
        target.onContinueClick(v);
      }
    });
    target.yourAddressLabel = Utils.findRequiredViewAsType(source, R.id.label_your_address, "field 'yourAddressLabel'", TextView.class);
    target.searchContainer = Utils.findRequiredView(source, R.id.container_search, "field 'searchContainer'");
    target.tipsContainer = Utils.findRequiredView(source, R.id.container_tips, "field 'tipsContainer'");
    target.overlayCircleView = Utils.findRequiredViewAsType(source, R.id.view_circle_overlay, "field 'overlayCircleView'", CircleOverlayView.class);
    target.deliveryDetailsTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_delivery_details, "field 'deliveryDetailsTitleLabel'", TextView.class);
    target.deliveryInstructionLabel = Utils.findRequiredViewAsType(source, R.id.label_delivery_instruction, "field 'deliveryInstructionLabel'", TextView.class);
    // The got-it button has no field on the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onIGotItOverlayClicked'");
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIGotItOverlayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onHiddenLogoutButtonTouch'");
    hiddenLogoutView = view;
    // Bound as a touch listener rather than a click, so the activity sees every MotionEvent and
    // decides through its return value whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onHiddenLogoutButtonTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryChooseLocationActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.toolbar = null;
    target.rootContainer = null;
    target.mapContainer = null;
    target.deliveryLocationAutocompleteView = null;
    target.clearIcon = null;
    target.myLocationIcon = null;
    target.bottomSheetView = null;
    target.hintOverlay = null;
    target.alreadyHaveSimOverlayContainer = null;
    target.hintMessageLabel = null;
    target.titleDeliveryNow = null;
    target.point1DeliveryLabel = null;
    target.point2DeliveryLabel = null;
    target.tipsAnimationRecycler = null;
    target.autoCompleteRecycler = null;
    target.continueButton = null;
    target.yourAddressLabel = null;
    target.searchContainer = null;
    target.tipsContainer = null;
    target.overlayCircleView = null;
    target.deliveryDetailsTitleLabel = null;
    target.deliveryInstructionLabel = null;

    // Listeners are detached only after the fields are nulled; the views are reached through this
    // binder's own references.
    locationView.setOnFocusChangeListener(null);
    ((TextView) locationView).removeTextChangedListener(locationTextWatcher);
    // Dropped after removal so the binder no longer holds the watcher that captured the activity.
    locationTextWatcher = null;
    locationView.setOnTouchListener(null);
    locationView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
    hiddenLogoutView.setOnTouchListener(null);
    hiddenLogoutView = null;
  }
}
