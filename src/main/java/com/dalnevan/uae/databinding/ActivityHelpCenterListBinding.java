/*
 * Binds the activity_help_center_list layout, whose RelativeLayout root carries a header with a
 * topic image and title, a RecyclerView, a progress bar, a fragment container and a toolbar. Both
 * inflate overloads end in bind, which looks up seven children by id in turn and fails on the
 * first miss with a NullPointerException naming that resource. The rootContainer field is not
 * looked up at all: it is the root view itself, so the binding holds the root under two names.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityHelpCenterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView imgTopic;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. It is assigned from the root without a search, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ActivityHelpCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull ImageView imgTopic,
      @NonNull TextView labelTitle, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootContainer, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.imgTopic = imgTopic;
    this.labelTitle = labelTitle;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is a separate,
    // optional step. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_help_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.ViewIds.img_topic;
      ImageView imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootContainer takes the root itself, and this happens before the toolbar lookup. The cast
      // therefore runs even if the toolbar turns out to be missing, so a root of the wrong type
      // throws ClassCastException before any missing toolbar is reported.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; rootView and rootContainer
      // are passed as the same RelativeLayout.
      return new ActivityHelpCenterListBinding((RelativeLayout) rootView, containerFragment,
          imgTopic, labelTitle, layoutHeader, list, progressBar, rootContainer, toolbarActionbar);
    }
    // The message uses the id of the lookup that broke out, for example img_topic when only the
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
