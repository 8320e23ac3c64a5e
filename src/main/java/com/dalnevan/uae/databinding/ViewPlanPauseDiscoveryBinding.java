/*
 * Binds the view_plan_pause_discovery layout: inflate creates the view tree and bind resolves its
 * children into typed fields. The bg_ellipse_dark child is wrapped in its own nested
 * BgEllipseDarkBinding instead of being stored as a plain view. The container field is the root
 * FrameLayout itself rather than a searched child. Any absent required view stops binding with a
 * NullPointerException that names its ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewPlanPauseDiscoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BgEllipseDarkBinding bgEllipseDark;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final TextView messageHint;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleHint;

  private ViewPlanPauseDiscoveryBinding(@NonNull FrameLayout rootView,
      @NonNull BgEllipseDarkBinding bgEllipseDark, @NonNull ImageView btnPause,
      @NonNull TextView messageHint, @NonNull FrameLayout container, @NonNull TextView titleHint) {
    this.rootView = rootView;
    this.bgEllipseDark = bgEllipseDark;
    this.btnPause = btnPause;
    this.messageHint = messageHint;
    this.container = container;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanPauseDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanPauseDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root rather than the parent, and parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_plan_pause_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanPauseDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_ellipse_dark;
      View bgEllipseDark = ViewBindings.findChildViewById(rootView, id);
      if (bgEllipseDark == null) {
        break missingId;
      }
      // The found view is handed to BgEllipseDarkBinding.bind, so callers reach that included
      // layout's children through bgEllipseDark rather than through direct fields here.
      BgEllipseDarkBinding binding_bgEllipseDark = BgEllipseDarkBinding.bind(bgEllipseDark);

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.message_hint;
      TextView messageHint = ViewBindings.findChildViewById(rootView, id);
      if (messageHint == null) {
        break missingId;
      }

      // No lookup or null check is needed because container is the root cast, so container and
      // getRoot() are the same object. A root that is not a FrameLayout throws ClassCastException
      // here, before title_hint is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_hint;
      TextView titleHint = ViewBindings.findChildViewById(rootView, id);
      if (titleHint == null) {
        break missingId;
      }

      return new ViewPlanPauseDiscoveryBinding((FrameLayout) rootView, binding_bgEllipseDark,
          btnPause, messageHint, container, titleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
