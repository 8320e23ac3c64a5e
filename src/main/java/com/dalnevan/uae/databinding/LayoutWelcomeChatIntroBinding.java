/*
 * Wraps the inflated welcome chat intro layout and keeps direct references to its button, image
 * and two text views, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout resource and hand the result to bind. bind looks up each required child and
 * then either builds the binding through the private constructor or throws. The root is a
 * NestedScrollView, and the same object is stored both as root and as scrollView.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class LayoutWelcomeChatIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Button letsChatButton;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final TextView introText;

  /**
   * Only bind calls this, so every instance has had all four looked-up children checked for null
   * first.
   */
  private LayoutWelcomeChatIntroBinding(@NonNull NestedScrollView root,
      @NonNull Button letsChatButton, @NonNull ImageView introImage,
      @NonNull NestedScrollView scrollView, @NonNull TextView introTitle,
      @NonNull TextView introText) {
    this.root = root;
    this.letsChatButton = letsChatButton;
    this.introImage = introImage;
    this.scrollView = scrollView;
    this.introTitle = introTitle;
    this.introText = introText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWelcomeChatIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeChatIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent. Passing parent still lets the inflater build layout params for the root
    // before addView is called.
    View root = inflater.inflate(R.layout.layout_welcome_chat_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeChatIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the resource being
    // searched. The exception below therefore names the first missing view in this order.
    missingId: {
      id = R.ViewIds.btn_lets_chat;
      Button letsChatButton = ViewBindings.findChildViewById(rootView, id);
      if (letsChatButton == null) {
        break missingId;
      }

      id = R.ViewIds.imageView18;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.ViewIds.textView10;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.ViewIds.textView8;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      return new LayoutWelcomeChatIntroBinding((NestedScrollView) rootView, letsChatButton,
          introImage, scrollView, introTitle, introText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
