/*
 * Connects the password field's layout to its VirginPasswordEditText. The constructor looks up the
 * edit box, the icon, three condition labels and their container in the source view, stores them
 * in the target's fields, and routes icon taps to onIconClicked. unbind reverses this and may be
 * called only once.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public class VirginPasswordEditText_ViewBinding implements Unbinder {
  private VirginPasswordEditText target;

  private View iconView;

  @UiThread
  public VirginPasswordEditText_ViewBinding(VirginPasswordEditText target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing from source, so
    // a layout without these ids fails at construction rather than later.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", MaterialEditText.class
    );
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onIconClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    // Kept so unbind can still detach the listener after target.icon has been nulled.
    iconView = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap reaches onIconClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIconClicked();
      }
    });
    target.minimumCharLabel = Utils.findRequiredViewAsType(source, R.id.minimumCharLabel, "field 'minimumCharLabel'", TextView.class);
    target.upperCaseLabel = Utils.findRequiredViewAsType(source, R.id.upperCaseLabel, "field 'upperCaseLabel'", TextView.class);
    target.numberLabel = Utils.findRequiredViewAsType(source, R.id.numberLabel, "field 'numberLabel'", TextView.class);
    target.passwordConditionContainer = Utils.findRequiredViewAsType(source, R.id.passwordConditionContainer, "field 'passwordConditionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginPasswordEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.edit = null;
    target.icon = null;
    target.minimumCharLabel = null;
    target.upperCaseLabel = null;
    target.numberLabel = null;
    target.passwordConditionContainer = null;

    iconView.setOnClickListener(null);
    iconView = null;
  }
}
