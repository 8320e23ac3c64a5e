/*
 * Connects BookedNumberDetailsActivity to its layout with Butterknife. The constructor looks up
 * each view by id in `source`, stores it in a field on the activity, and attaches listeners that
 * forward clicks to the activity's handler methods. `unbind()` undoes this: it clears the
 * activity's view fields and detaches every listener it added. Because it throws on a second call,
 * it must run exactly once, after construction.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BookedNumberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are bound into; `unbind()` sets it to null and uses that null as its marker
   * that bindings are already cleared.
   */
  private BookedNumberDetailsActivity target;

  /**
   * Each of the private View fields below exists only so `unbind()` can still reach the view and
   * remove its listener after the activity's own fields have been nulled.
   */
  private View numberLabelView;

  private View copyNumberView;

  private View mnpStatusDetailsView;

  private View moveToEsimView;

  private View lostSimView;

  private View addNewSimView;

  @UiThread
  public BookedNumberDetailsActivity_ViewBinding(final BookedNumberDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent from `source` or the view is not of the
    // given class; the quoted string only names the binding in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.numberNameButton = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'numberNameButton'", TextView.class);
    // One view backs a field and two handlers, so the lookup description lists all three and the
    // view is cast separately on the next line.
    view = Utils.findRequiredView(source, R.id.label_number, "field 'numberLabel', method 'onMyNumberClick', and method 'onMyNumberLongClicked'");
    target.numberLabel = Utils.castView(view, R.id.label_number, "field 'numberLabel'", TextView.class);
    numberLabelView = view;
    // `DebouncingOnClickListener` ignores a click that follows another too closely, so a fast
    // double tap calls `onMyNumberClick()` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyNumberClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onMyNumberLongClicked();
        // Returning true consumes the long press, so releasing it does not also trigger the click
        // handler above.
        return true;
      }
    });
    target.tempNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_temp_number, "field 'tempNumberLabel'", TextView.class);
    target.tempNumberTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_temp_number_title, "field 'tempNumberTitleLabel'", TextView.class);
    target.pukCodeLabel = Utils.findRequiredViewAsType(source, R.id.label_puk_code, "field 'pukCodeLabel'", TextView.class);
    target.numberStatusLabel = Utils.findRequiredViewAsType(source, R.id.label_number_status, "field 'numberStatusLabel'", TextView.class);
    // Bound as a plain View with no cast, because the activity only needs it as a container.
    target.numberStatusBubbleLayout = Utils.findRequiredView(source, R.id.layout_number_status_bubble, "field 'numberStatusBubbleLayout'");
    // The lost-SIM, add-SIM and move-to-eSIM buttons follow the same pattern: look up, cast to
    // Button, remember the view, then attach a debounced click handler.
    view = Utils.findRequiredView(source, R.id.btn_lost_sim, "field 'lostSIMButton' and method 'onLostSIMClick'");
    target.lostSIMButton = Utils.castView(view, R.id.btn_lost_sim, "field 'lostSIMButton'", Button.class);
    lostSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLostSIMClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_new_sim, "field 'addNewSIMButton' and method 'onAddNewSIMClick'");
    target.addNewSIMButton = Utils.castView(view, R.id.btn_add_new_sim, "field 'addNewSIMButton'", Button.class);
    addNewSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewSIMClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move_to_esim, "field 'moveToeSIMButton' and method 'onMoveToEsimClicked'");
    target.moveToeSIMButton = Utils.castView(view, R.id.btn_move_to_esim, "field 'moveToeSIMButton'", Button.class);
    moveToEsimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoveToEsimClicked();
      }
    });
    // The bubble layout and its arrow are stored as plain Views, like the number status bubble.
    target.mnpStatusBubbleLayout = Utils.findRequiredView(source, R.id.layout_mnp_status_bubble, "field 'mnpStatusBubbleLayout'");
    target.mnpStatusBubbleArrow = Utils.findRequiredView(source, R.id.img_mnp_status_bubble_arrow, "field 'mnpStatusBubbleArrow'");
    target.mnpStatusLabel = Utils.findRequiredViewAsType(source, R.id.label_mnp_status, "field 'mnpStatusLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_mnp_status_details, "field 'mnpStatusDetailsLabel' and method 'onMNPStatusClick'");
    target.mnpStatusDetailsLabel = Utils.castView(view, R.id.label_mnp_status_details, "field 'mnpStatusDetailsLabel'", TextView.class);
    mnpStatusDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMNPStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'copyNumberButton' and method 'onCopyClick'");
    // Unlike the other clickable views, this one is cast to ImageView, so the activity's field
    // must have that type.
    target.copyNumberButton = Utils.castView(view, R.id.btn_copy, "field 'copyNumberButton'", ImageView.class);
    copyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookedNumberDetailsActivity target = this.target;
    // A second call lands here, because the first call already nulled `this.target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step fails, a repeat call still reports
    // that bindings are cleared.
    this.target = null;

    target.toolbar = null;
    target.numberNameButton = null;
    target.numberLabel = null;
    target.tempNumberLabel = null;
    target.tempNumberTitleLabel = null;
    target.pukCodeLabel = null;
    target.numberStatusLabel = null;
    target.numberStatusBubbleLayout = null;
    target.lostSIMButton = null;
    target.addNewSIMButton = null;
    target.moveToeSIMButton = null;
    target.mnpStatusBubbleLayout = null;
    target.mnpStatusBubbleArrow = null;
    target.mnpStatusLabel = null;
    target.mnpStatusDetailsLabel = null;
    target.copyNumberButton = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind. The long-click listener on this view needs its own reset.
    numberLabelView.setOnClickListener(null);
    numberLabelView.setOnLongClickListener(null);
    numberLabelView = null;
    lostSimView.setOnClickListener(null);
    lostSimView = null;
    addNewSimView.setOnClickListener(null);
    addNewSimView = null;
    moveToEsimView.setOnClickListener(null);
    moveToEsimView = null;
    mnpStatusDetailsView.setOnClickListener(null);
    mnpStatusDetailsView = null;
    copyNumberView.setOnClickListener(null);
    copyNumberView = null;
  }
}
