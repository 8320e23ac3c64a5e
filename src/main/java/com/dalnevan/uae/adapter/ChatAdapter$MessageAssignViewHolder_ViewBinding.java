/*
 * Binds the single message label of ChatAdapter.MessageAssignViewHolder to the TextView with id
 * label_message in the item view. unbind() clears it once, and a second call throws.
 * ButterKnife.bind in the holder finds this class by name.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$MessageAssignViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MessageAssignViewHolder target;

  @UiThread
  public ChatAdapter$MessageAssignViewHolder_ViewBinding(ChatAdapter.MessageAssignViewHolder target,
      View source) {
    this.target = target;

    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.MessageAssignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLabel = null;
  }
}
