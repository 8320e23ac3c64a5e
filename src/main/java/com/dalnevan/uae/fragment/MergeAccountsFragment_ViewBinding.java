/*
 * Connects MergeAccountsFragment to its inflated layout. The constructor looks up each required
 * view and assigns it to the fragment's fields. It also attaches listeners that forward
 * merge-button clicks to onMergeClick and every checkbox change to onCheckboxesChanged. It keeps
 * its own references to the five views that carry listeners so that unbind can detach them. unbind
 * nulls the fragment's view fields and listeners; it may run once per binding, and a second call
 * throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MergeAccountsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MergeAccountsFragment target;

  /**
   * Kept apart from target.mergeButton because unbind nulls the fragment fields first and still
   * needs this view to remove its listener.
   */
  private View mergeButtonView;

  private View checkBox1View;

  private View checkBox2View;

  private View checkBox3View;

  private View checkBox4View;

  @UiThread
  public MergeAccountsFragment_ViewBinding(final MergeAccountsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up as soon as the views are bound.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.label_email, "field 'emailLabel'", TextView.class);
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
    target.accountsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'accountsList'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_merge, "field 'mergeButton' and method 'onMergeClick'");
    target.mergeButton = Utils.castView(view, R.id.btn_merge, "field 'mergeButton'", Button.class);
    mergeButtonView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach onMergeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMergeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merge_accounts_1, "method 'onCheckboxesChanged'");
    checkBox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The checked state passed in is ignored; the fragment rereads all four boxes itself.
        target.onCheckboxesChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merge_accounts_2, "method 'onCheckboxesChanged'");
    checkBox2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckboxesChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merge_accounts_3, "method 'onCheckboxesChanged'");
    checkBox3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckboxesChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_merge_accounts_4, "method 'onCheckboxesChanged'");
    checkBox4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckboxesChanged();
      }
    });
    // The same four views are looked up again to fill the list. listFilteringNull drops null
    // entries, although the required lookups above have already thrown for any missing view.
    target.mergeAccountsCheckboxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb_merge_accounts_1, "field 'mergeAccountsCheckboxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_merge_accounts_2, "field 'mergeAccountsCheckboxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_merge_accounts_3, "field 'mergeAccountsCheckboxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb_merge_accounts_4, "field 'mergeAccountsCheckboxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeAccountsFragment target = this.target;
    // Guards against a second unbind, which would otherwise find every stored view already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.emailLabel = null;
    target.numberLabel = null;
    target.accountsList = null;
    target.mergeButton = null;
    target.mergeAccountsCheckboxes = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the fragment after unbinding.
    mergeButtonView.setOnClickListener(null);
    mergeButtonView = null;
    ((CompoundButton) checkBox1View).setOnCheckedChangeListener(null);
    checkBox1View = null;
    ((CompoundButton) checkBox2View).setOnCheckedChangeListener(null);
    checkBox2View = null;
    ((CompoundButton) checkBox3View).setOnCheckedChangeListener(null);
    checkBox3View = null;
    ((CompoundButton) checkBox4View).setOnCheckedChangeListener(null);
    checkBox4View = null;
  }
}
