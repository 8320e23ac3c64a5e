/*
 * Binds the fragment_mb_router_disclamir layout, whose root is a LinearLayout, to sixteen typed
 * view fields, including an appcompat Toolbar and a ScrollView. Inflation and binding follow one
 * path: inflate builds the tree without attaching it, optionally adds it to a parent, then hands
 * it to bind. bind resolves each id in turn and stops at the first one it cannot find. It reports
 * that id by resource name in a NullPointerException; otherwise it passes every found view to the
 * private constructor.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * Immutable once built: every field is final and set exactly once by the private constructor,
 * which only bind calls.
 */
public final class FragmentMbRouterDisclamirBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; the constructor receives it from bind's cast of the
   * view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton addRouterButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ScrollView containerRoot;

  @NonNull
  public final VirginButton continueWithoutRouterButton;

  @NonNull
  public final TextView devicespecificationsLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ImageView imageView47;

  /**
   * A LinearLayout inside the tree, distinct from the root even though both share the type; it is
   * found by its own id, not by position.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final ImageView routerImage;

  @NonNull
  public final TextView routerPriceLabel;

  @NonNull
  public final TextView technologyLabel;

  @NonNull
  public final TextView titleBody;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleRouterLabel;

  /**
   * An androidx.appcompat Toolbar, so the layout must use that class rather than the platform
   * Toolbar or the assignment in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView vatPriceLabel;

  /**
   * Takes the root plus sixteen views in the same order bind supplies them; several parameters
   * share a type, so only that order keeps each field on its intended view.
   */
  private FragmentMbRouterDisclamirBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton addRouterButton, @NonNull ImageView backButton,
      @NonNull ScrollView containerRoot, @NonNull VirginButton continueWithoutRouterButton,
      @NonNull TextView devicespecificationsLabel, @NonNull TextView hintLabel,
      @NonNull ImageView imageView47, @NonNull LinearLayout linearLayout14,
      @NonNull ImageView routerImage, @NonNull TextView routerPriceLabel,
      @NonNull TextView technologyLabel, @NonNull TextView titleBody, @NonNull TextView titleLabel,
      @NonNull TextView titleRouterLabel, @NonNull Toolbar toolbarActionbar,
      @NonNull TextView vatPriceLabel) {
    this.rootView = rootView;
    this.addRouterButton = addRouterButton;
    this.backButton = backButton;
    this.containerRoot = containerRoot;
    this.continueWithoutRouterButton = continueWithoutRouterButton;
    this.devicespecificationsLabel = devicespecificationsLabel;
    this.hintLabel = hintLabel;
    this.imageView47 = imageView47;
    this.linearLayout14 = linearLayout14;
    this.routerImage = routerImage;
    this.routerPriceLabel = routerPriceLabel;
    this.technologyLabel = technologyLabel;
    this.titleBody = titleBody;
    this.titleLabel = titleLabel;
    this.titleRouterLabel = titleRouterLabel;
    this.toolbarActionbar = toolbarActionbar;
    this.vatPriceLabel = vatPriceLabel;
  }

  /**
   * Covariant override: callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving placement to the caller.
   */
  @NonNull
  public static FragmentMbRouterDisclamirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbRouterDisclamirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point; a parent is still passed so the root's layout params
    // are generated from it, and the root itself is returned for binding.
    View root = inflater.inflate(R.layout.fragment_mb_router_disclamir, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id or a root that is not a LinearLayout makes this throw; on success, the fields
   * hold the views present in the tree at this moment.
   */
  @NonNull
  public static FragmentMbRouterDisclamirBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the
    // resource-name lookup with id set to the failing entry.
    missingId: {
      id = R.ViewIds.addRouterButton;
      // Null here means no view with this id lies under rootView, which triggers the break below.
      VirginButton addRouterButton = ViewBindings.findChildViewById(rootView, id);
      if (addRouterButton == null) {
        break missingId;
      }

      id = R.ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_root;
      ScrollView containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithoutRouterButton;
      VirginButton continueWithoutRouterButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutRouterButton == null) {
        break missingId;
      }

      id = R.ViewIds.devicespecificationsLabel;
      TextView devicespecificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (devicespecificationsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.ViewIds.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.ViewIds.routerImage;
      ImageView routerImage = ViewBindings.findChildViewById(rootView, id);
      if (routerImage == null) {
        break missingId;
      }

      id = R.ViewIds.routerPriceLabel;
      TextView routerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (routerPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.technologyLabel;
      TextView technologyLabel = ViewBindings.findChildViewById(rootView, id);
      if (technologyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleBody;
      TextView titleBody = ViewBindings.findChildViewById(rootView, id);
      if (titleBody == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleRouterLabel;
      TextView titleRouterLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleRouterLabel == null) {
        break missingId;
      }

      // Example: with toolbar_actionbar absent, the fifteen lookups before it succeed, id becomes
      // R.ViewIds.toolbar_actionbar, break runs, and vatPriceLabel is never searched.
      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.ViewIds.vatPriceLabel;
      TextView vatPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatPriceLabel == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups are non-null; the cast to LinearLayout is the one
      // check made on the root itself.
      return new FragmentMbRouterDisclamirBinding((LinearLayout) rootView, addRouterButton,
          backButton, containerRoot, continueWithoutRouterButton, devicespecificationsLabel,
          hintLabel, imageView47, linearLayout14, routerImage, routerPriceLabel, technologyLabel,
          titleBody, titleLabel, titleRouterLabel, toolbarActionbar, vatPriceLabel);
    }
    // Converts the failing numeric id into its full resource name for the message; an id unknown
    // to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
