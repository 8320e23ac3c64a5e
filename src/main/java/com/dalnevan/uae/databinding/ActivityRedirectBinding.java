/*
 * Inflates activity_redirect and holds its progress bar, its toolbar and a nested binding for the
 * included welcome chat intro view. bind looks up each child by id in order. It wraps the intro
 * view in LayoutWelcomeChatIntroBinding before the constructor runs. A missing child ends the
 * lookup and raises a NullPointerException naming its resource.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityRedirectBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout for the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The intro's own views are reached through this nested binding rather than as direct fields of
   * this class.
   */
  @NonNull
  public final LayoutWelcomeChatIntroBinding welcomeChatIntro;

  private ActivityRedirectBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar, @NonNull LayoutWelcomeChatIntroBinding welcomeChatIntro) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.welcomeChatIntro = welcomeChatIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.welcome_chat_intro;
      // Kept as a plain View because only the nested binding needs it.
      View welcomeChatIntro = ViewBindings.findChildViewById(rootView, id);
      if (welcomeChatIntro == null) {
        break missingId;
      }
      // This runs only after the null check, so an absent intro is reported by this method under
      // welcome_chat_intro's id.
      LayoutWelcomeChatIntroBinding binding_welcomeChatIntro = LayoutWelcomeChatIntroBinding.bind(welcomeChatIntro);

      return new ActivityRedirectBinding((FrameLayout) rootView, progress, toolbar,
          binding_welcomeChatIntro);
    }
    // The resource name of whichever id was last assigned, meaning the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
