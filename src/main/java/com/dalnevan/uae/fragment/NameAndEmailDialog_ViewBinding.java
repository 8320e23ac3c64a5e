/*
 * Pulls the dialog's two edit fields and start-chat button out of the inflated layout into
 * NameAndEmailDialog. It also routes clicks on the start-chat and close views to the dialog's
 * handlers. The constructor does every lookup and listener hookup at once. unbind reverses this:
 * it nulls the dialog's fields and detaches both listeners, and may run only once per binding.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginEditView;

public class NameAndEmailDialog_ViewBinding implements Unbinder {
  private NameAndEmailDialog target;

  private View viewStartChat;

  private View viewClose;

  @UiThread
  public NameAndEmailDialog_ViewBinding(final NameAndEmailDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws, with this description in the message, if the layout lacks the id or the
    // view is of another type.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", VirginEditView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEdit'", VirginEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_chat, "field 'startChatButton' and method 'onStartChatButtonClick'");
    target.startChatButton = Utils.castView(view, R.id.btn_start_chat, "field 'startChatButton'", Button.class);
    // Kept only so unbind can remove the listener; the close view below has no field on the dialog
    // at all.
    viewStartChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onStartChatButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  @CallSuper                                                                        
  public void unbind() {
    NameAndEmailDialog target = this.target;
    if (target == null) {
      // Reached on a second unbind, because the first call nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nameEdit = null;
    target.emailEdit = null;
    target.startChatButton = null;

    viewStartChat.setOnClickListener(null);
    viewStartChat = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
