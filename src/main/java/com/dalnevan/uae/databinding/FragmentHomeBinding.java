/*
 * Holds direct references to the home screen's child views: views for a notifications expander and
 * its scrolling container, an offline bar, and a RecyclerView list. Either inflate method creates
 * the layout and hands its root to bind. bind resolves the seven children in a fixed order and
 * throws, naming the first missing id, if any lookup fails. The offline bar is kept as a nested
 * binding rather than a plain view. All references are final and set once by the private
 * constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotificationsExpander;

  @NonNull
  public final TextView labelNotificationsExpander;

  @NonNull
  public final LinearLayout layoutNotificationsContainer;

  @NonNull
  public final RelativeLayout layoutNotificationsExpander;

  /**
   * A binding rather than a View, so the offline bar's inner views are reachable as fields of
   * layoutOfflineBar.
   */
  @NonNull
  public final ViewOfflineBarBinding layoutOfflineBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollNotifications;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNotificationsExpander, @NonNull TextView labelNotificationsExpander,
      @NonNull LinearLayout layoutNotificationsContainer,
      @NonNull RelativeLayout layoutNotificationsExpander,
      @NonNull ViewOfflineBarBinding layoutOfflineBar, @NonNull RecyclerView list,
      @NonNull ScrollView scrollNotifications) {
    this.rootView = rootView;
    this.imgNotificationsExpander = imgNotificationsExpander;
    this.labelNotificationsExpander = labelNotificationsExpander;
    this.layoutNotificationsContainer = layoutNotificationsContainer;
    this.layoutNotificationsExpander = layoutNotificationsExpander;
    this.layoutOfflineBar = layoutOfflineBar;
    this.list = list;
    this.scrollNotifications = scrollNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent, while parent still
    // supplies layout params; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_notifications_expander;
      ImageView imgNotificationsExpander = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationsExpander == null) {
        break missingId;
      }

      id = R.id.label_notifications_expander;
      TextView labelNotificationsExpander = ViewBindings.findChildViewById(rootView, id);
      if (labelNotificationsExpander == null) {
        break missingId;
      }

      id = R.id.layout_notifications_container;
      LinearLayout layoutNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.layout_notifications_expander;
      RelativeLayout layoutNotificationsExpander = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsExpander == null) {
        break missingId;
      }

      id = R.id.layout_offline_bar;
      // Looked up as a plain View because only its nested binding is stored; the next line wraps
      // it.
      View layoutOfflineBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineBar == null) {
        break missingId;
      }
      ViewOfflineBarBinding binding_layoutOfflineBar = ViewOfflineBarBinding.bind(layoutOfflineBar);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scroll_notifications;
      ScrollView scrollNotifications = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotifications == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded, so all constructor arguments are non-null
      // as the field annotations state.
      return new FragmentHomeBinding((RelativeLayout) rootView, imgNotificationsExpander,
          labelNotificationsExpander, layoutNotificationsContainer, layoutNotificationsExpander,
          binding_layoutOfflineBar, list, scrollNotifications);
    }
    // id holds the failing lookup; for instance a missing list reports the full resource name of
    // R.id.list, and views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
