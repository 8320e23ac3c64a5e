/*
 * Binds a layout with a RelativeLayout root: two TextViews, a ListView and two plain Views, each
 * exposed as a public final field. inflate creates the tree and forwards it to bind. bind looks up
 * all five children in a fixed order and either builds the binding or throws for the first id that
 * is absent. It only collects references; filling the ListView and handling clicks are left to
 * whoever holds the binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDialogSocialAppsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView in this layout, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView header;

  @NonNull
  public final ListView list;

  /**
   * Bound as a plain View, so the lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewHeaderShadow;

  private FragmentDialogSocialAppsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView header, @NonNull ListView list,
      @NonNull View viewBottomShadow, @NonNull View viewHeaderShadow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.header = header;
    this.list = list;
    this.viewBottomShadow = viewBottomShadow;
    this.viewHeaderShadow = viewHeaderShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSocialAppsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSocialAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_social_apps_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSocialAppsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The R ids use the layout's snake_case names while the fields are camelCase, so the same
      // view is spelled differently in the two places.
      id = R.ViewIds.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      id = R.ViewIds.view_header_shadow;
      View viewHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderShadow == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentDialogSocialAppsListBinding((RelativeLayout) rootView, btnClose, header,
          list, viewBottomShadow, viewHeaderShadow);
    }
    // getResourceName turns the numeric id back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
