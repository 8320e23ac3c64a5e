/*
 * Wraps the name-and-email dialog layout so callers get its close button, start-chat button and
 * two VirginEditView inputs as typed fields instead of repeated lookups. Both inflate overloads
 * lead into bind, which finds each child and checks that it is present. Because the constructor is
 * private, every instance comes through bind with all four fields set. The root view must be a
 * RelativeLayout, since bind casts it before construction.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginEditView;

public final class FragmentDialogNameAndEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnStartChat;

  @NonNull
  public final VirginEditView editEmail;

  @NonNull
  public final VirginEditView editName;

  private FragmentDialogNameAndEmailBinding(@NonNull RelativeLayout root,
      @NonNull ImageView btnClose, @NonNull Button btnStartChat,
      @NonNull VirginEditView editEmail, @NonNull VirginEditView editName) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnStartChat = btnStartChat;
    this.editEmail = editEmail;
    this.editName = editName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogNameAndEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNameAndEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false defers attaching,
    // so the single-argument call leaves the view tree unchanged.
    View root = inflater.inflate(R.layout.fragment_dialog_name_and_email, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNameAndEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_start_chat;
      Button btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.ViewIds.edit_email;
      VirginEditView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.ViewIds.edit_name;
      VirginEditView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      return new FragmentDialogNameAndEmailBinding((RelativeLayout) rootView, btnClose,
          btnStartChat, editEmail, editName);
    }
    // This line is reached only through a break, so id holds the first lookup that came back null.
    // For example, if btn_close is present but btn_start_chat is absent, the message names
    // btn_start_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
