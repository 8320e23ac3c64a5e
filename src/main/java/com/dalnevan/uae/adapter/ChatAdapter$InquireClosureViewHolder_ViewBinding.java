/*
 * Resolves the five views of ChatAdapter.InquireClosureViewHolder from the item view and stores
 * them in the holder: the button group, the message and answer labels, and the yes and no buttons.
 * unbind() clears all five and refuses a second call. ButterKnife.bind in the holder finds this
 * class by name.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$InquireClosureViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.InquireClosureViewHolder target;

  @UiThread
  public ChatAdapter$InquireClosureViewHolder_ViewBinding(ChatAdapter.InquireClosureViewHolder target,
      View source) {
    this.target = target;

    // btnGroup is taken as a plain View with no type check. The other four lookups also throw if
    // the widget class differs from the one given.
    target.btnGroup = Utils.findRequiredView(source, R.id.container_btn, "field 'btnGroup'");
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.answerLabel = Utils.findRequiredViewAsType(source, R.id.answerLabel, "field 'answerLabel'", TextView.class);
    target.yesBtn = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'yesBtn'", Button.class);
    target.noBtn = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'noBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.InquireClosureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGroup = null;
    target.messageLabel = null;
    target.answerLabel = null;
    target.yesBtn = null;
    target.noBtn = null;
  }
}
