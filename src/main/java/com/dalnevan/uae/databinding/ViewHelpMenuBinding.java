/*
 * Holds typed references to the views of the view_help_menu layout so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the inflate methods, which
 * create the layout, or from bind, which wraps a hierarchy that already exists; both paths end in
 * bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, reporting that id in a NullPointerException. The root view is exposed both through
 * getRoot and through the public rootLayout field, which hold the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Every field is final and set once by the private constructor, so bind is the only way to obtain
 * an instance.
 */
public final class ViewHelpMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root for both this and rootLayout, so the two always
   * refer to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout accessibilityButton;

  @NonNull
  public final ImageView accessibilityIcon;

  @NonNull
  public final TextView chatWithUsLabel;

  @NonNull
  public final ImageView closeButton;

  /**
   * bind casts the view found under R.id.constraintLayout13 to LinearLayout, so the layout must
   * declare a LinearLayout there or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout faqsButton;

  @NonNull
  public final ConstraintLayout feedBackButton;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final ImageView imageView34;

  /**
   * Not looked up by id: it is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView needHelpTitle;

  @NonNull
  public final ConstraintLayout sendMessageButton;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView unreadMessageCountLabel;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is null. Many parameters
   * share a type, so a swapped argument would still compile but bind the wrong view.
   */
  private ViewHelpMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout accessibilityButton, @NonNull ImageView accessibilityIcon,
      @NonNull TextView chatWithUsLabel, @NonNull ImageView closeButton,
      @NonNull LinearLayout constraintLayout13, @NonNull ConstraintLayout faqsButton,
      @NonNull ConstraintLayout feedBackButton, @NonNull ImageView feedbackIcon,
      @NonNull ImageView imageView34, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout menuItem,
      @NonNull ImageView messageIcon, @NonNull TextView needHelpTitle,
      @NonNull ConstraintLayout sendMessageButton, @NonNull TextView textView46,
      @NonNull TextView unreadMessageCountLabel) {
    this.rootView = rootView;
    this.accessibilityButton = accessibilityButton;
    this.accessibilityIcon = accessibilityIcon;
    this.chatWithUsLabel = chatWithUsLabel;
    this.closeButton = closeButton;
    this.constraintLayout13 = constraintLayout13;
    this.faqsButton = faqsButton;
    this.feedBackButton = feedBackButton;
    this.feedbackIcon = feedbackIcon;
    this.imageView34 = imageView34;
    this.rootLayout = rootLayout;
    this.menuItem = menuItem;
    this.messageIcon = messageIcon;
    this.needHelpTitle = needHelpTitle;
    this.sendMessageButton = sendMessageButton;
    this.textView46 = textView46;
    this.unreadMessageCountLabel = unreadMessageCountLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes become no layout params and the view
   * is attached nowhere until the caller adds getRoot to a view tree.
   */
  @NonNull
  public static ViewHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static ViewHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be turned into layout params for that
    // parent, while attachToRoot false makes inflate return the new root rather than parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.view_help_menu, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root as the returned layout root; addView appends
      // it as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set. The block's normal exit is the return, so the code after it runs only on failure.
    missingId: {
      id = R.id.accessibilityButton;
      // findChildViewById searches the views below rootView, not rootView itself. A view of
      // another type under this id makes the cast throw ClassCastException instead of yielding
      // null.
      ConstraintLayout accessibilityButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accessibilityButton == null) {
        break missingId;
      }

      id = R.id.accessibilityIcon;
      ImageView accessibilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = R.id.chatWithUsLabel;
      TextView chatWithUsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatWithUsLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      LinearLayout constraintLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.faqsButton;
      ConstraintLayout faqsButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      }

      id = R.id.feedBackButton;
      ConstraintLayout feedBackButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedBackButton == null) {
        break missingId;
      }

      id = R.id.feedbackIcon;
      ImageView feedbackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search never matches rootView; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.menuItem;
      LinearLayout menuItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.needHelpTitle;
      TextView needHelpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitle == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ConstraintLayout sendMessageButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.unreadMessageCountLabel;
      TextView unreadMessageCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountLabel == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once as the public field.
      return new ViewHelpMenuBinding(rootLayout, accessibilityButton,
          accessibilityIcon, chatWithUsLabel, closeButton, constraintLayout13, faqsButton,
          feedBackButton, feedbackIcon, imageView34, rootLayout, menuItem, messageIcon,
          needHelpTitle, sendMessageButton, textView46, unreadMessageCountLabel);
    }
    // Example: if no view with R.id.menuItem exists, every earlier lookup succeeded and id still
    // holds R.id.menuItem; getResourceName turns it into a name of the form package:id/menuItem
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
