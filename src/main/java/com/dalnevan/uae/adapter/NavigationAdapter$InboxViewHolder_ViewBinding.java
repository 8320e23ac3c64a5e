/*
 * Binds the inbox row holder's icon, title and count label to views found by id in the row, and
 * clears them on unbind. Once unbound, this binding cannot be unbound again.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

public class NavigationAdapter$InboxViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.InboxViewHolder target;

  @UiThread
  public NavigationAdapter$InboxViewHolder_ViewBinding(NavigationAdapter.InboxViewHolder target,
      View source) {
    this.target = target;
    target.navigationImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'navigationImage'", ImageView.class);
    target.navigationTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_navigation, "field 'navigationTitle'", TextView.class);
    // The count label is the only field beyond a plain row. The holder sets its text from the
    // adapter's inbox count on every bind.
    target.inboxCountLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_inbox_count, "field 'inboxCountLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.InboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.navigationImage = null;
    target.navigationTitle = null;
    target.inboxCountLabel = null;
  }
}
