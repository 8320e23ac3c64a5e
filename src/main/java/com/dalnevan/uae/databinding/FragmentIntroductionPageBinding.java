/*
 * Binds the views of the fragment_introduction_page layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up seven required descendants in a fixed order and builds the instance through
 * the private constructor. A missing view ends binding with a NullPointerException that names the
 * resource, so a returned binding never holds a null field. The root must be a RelativeLayout,
 * because bind casts it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;
import com.dalnevan.uae.view.TabsView;

public final class FragmentIntroductionPageBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it with its concrete
   * RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout plansLayout;

  @NonNull
  public final FrameLayout plansProgress;

  @NonNull
  public final StatusBarSpacer statusSpacer;

  @NonNull
  public final TabsView productTabs;

  @NonNull
  public final TextView title;

  private FragmentIntroductionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button linkButton, @NonNull ImageView image, @NonNull LinearLayout plansLayout,
      @NonNull FrameLayout plansProgress, @NonNull StatusBarSpacer statusSpacer,
      @NonNull TabsView productTabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.image = image;
    this.plansLayout = plansLayout;
    this.plansProgress = plansProgress;
    this.statusSpacer = statusSpacer;
    this.productTabs = productTabs;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params and nothing is attached, so
    // the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // optional add below decides attachment. A true attachToParent needs a non-null parent, or the
    // addView call fails.
    View root = inflater.inflate(R.layout.fragment_introduction_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break reports the view that failed. For
    // example, if btn_link is found but img is absent, the exception names the img resource and
    // the later views are never searched.
    missingId: {
      id = R.ViewIds.btn_link;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.layout_plans;
      LinearLayout plansLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansLayout == null) {
        break missingId;
      }

      id = R.ViewIds.progress_plans;
      FrameLayout plansProgress = ViewBindings.findChildViewById(rootView, id);
      if (plansProgress == null) {
        break missingId;
      }

      id = R.ViewIds.status_spacer;
      StatusBarSpacer statusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusSpacer == null) {
        break missingId;
      }

      id = R.ViewIds.tabs_products;
      TabsView productTabs = ViewBindings.findChildViewById(rootView, id);
      if (productTabs == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new FragmentIntroductionPageBinding((RelativeLayout) rootView, linkButton, image,
          plansLayout, plansProgress, statusSpacer, productTabs, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
