/*
 * Gives typed access to the views of the chat screen layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads end in bind. bind searches for eleven required child
 * views by ID in a fixed order and throws on the first one missing; otherwise it builds the
 * binding around the inflated LinearLayout root. All fields are final and set once in the private
 * constructor, so a binding always points at the view tree it was built from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the bound tree itself rather than a looked-up child; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnChatSend;

  @NonNull
  public final ImageButton btnChatUpload;

  @NonNull
  public final EditText editChatMessage;

  @NonNull
  public final TextView labelChatCurrentEvent;

  @NonNull
  public final RelativeLayout layoutChat;

  @NonNull
  public final LinearLayout layoutChatBox;

  @NonNull
  public final LinearLayout layoutTypingStatus;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final Toolbar toolbarActionbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView btnChatSend,
      @NonNull ImageButton btnChatUpload, @NonNull EditText editChatMessage,
      @NonNull TextView labelChatCurrentEvent, @NonNull RelativeLayout layoutChat,
      @NonNull LinearLayout layoutChatBox, @NonNull LinearLayout layoutTypingStatus,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerChat, @NonNull Toolbar toolbarActionbar) {
    this.rootLayout = rootLayout;
    this.btnChatSend = btnChatSend;
    this.btnChatUpload = btnChatUpload;
    this.editChatMessage = editChatMessage;
    this.labelChatCurrentEvent = labelChatCurrentEvent;
    this.layoutChat = layoutChat;
    this.layoutChatBox = layoutChatBox;
    this.layoutTypingStatus = layoutTypingStatus;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.recyclerChat = recyclerChat;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // from that parent without attaching it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
    // because bind runs afterwards, a failed lookup leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves this block through break, skipping the constructor and reaching
    // the throw with id still holding the ID just searched. For example, if btn_chat_send is found
    // but btn_chat_upload is not, the message names btn_chat_upload and no later view is searched.
    missingId: {
      id = R.ViewIds.btn_chat_send;
      // A null result means no view with this ID exists. The generic result is cast on assignment,
      // so a view with this ID but another class throws ClassCastException instead.
      ImageView btnChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSend == null) {
        break missingId;
      }

      id = R.ViewIds.btn_chat_upload;
      ImageButton btnChatUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnChatUpload == null) {
        break missingId;
      }

      id = R.ViewIds.edit_chat_message;
      EditText editChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (editChatMessage == null) {
        break missingId;
      }

      id = R.ViewIds.label_chat_current_event;
      TextView labelChatCurrentEvent = ViewBindings.findChildViewById(rootView, id);
      if (labelChatCurrentEvent == null) {
        break missingId;
      }

      id = R.ViewIds.layout_chat;
      RelativeLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.ViewIds.layout_chat_box;
      LinearLayout layoutChatBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatBox == null) {
        break missingId;
      }

      id = R.ViewIds.layout_typing_status;
      LinearLayout layoutTypingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypingStatus == null) {
        break missingId;
      }

      id = R.ViewIds.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_chat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the layout's root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, btnChatSend, btnChatUpload,
          editChatMessage, labelChatCurrentEvent, layoutChat, layoutChatBox, layoutTypingStatus,
          mainLayout, progressBar, recyclerChat, toolbarActionbar);
    }
    // Turns the numeric ID back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
