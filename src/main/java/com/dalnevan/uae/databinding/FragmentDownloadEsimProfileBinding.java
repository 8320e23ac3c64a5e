/*
 * Binds the layout fragment_download_esim_profile to typed fields: a RelativeLayout root, two
 * buttons, two RelativeLayout containers, an image and a title label. Both inflate methods end in
 * bind. bind looks up the six children by id in order and builds the binding only if all are
 * present; otherwise it throws with the missing view's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentDownloadEsimProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can hand back the concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDownloadProfile;

  @NonNull
  public final RelativeLayout containerDownloadProfile;

  @NonNull
  public final RelativeLayout containerEsimCongratulation;

  @NonNull
  public final ImageView imgCongrat;

  @NonNull
  public final TextView labelTitle;

  /**
   * Only bind calls this constructor, passing views in the same order as these parameters.
   */
  private FragmentDownloadEsimProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDownloadProfile,
      @NonNull RelativeLayout containerDownloadProfile,
      @NonNull RelativeLayout containerEsimCongratulation, @NonNull ImageView imgCongrat,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDownloadProfile = btnDownloadProfile;
    this.containerDownloadProfile = containerDownloadProfile;
    this.containerEsimCongratulation = containerEsimCongratulation;
    this.imgCongrat = imgCongrat;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadEsimProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it. The inflater always gets false, so attaching happens only through that addView.
   */
  @NonNull
  public static FragmentDownloadEsimProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_esim_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadEsimProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id still set to the id that failed.
    // For example, a missing img_congrat leaves id equal to R.ViewIds.img_congrat, after both
    // buttons and both containers were found.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btn_download_profile;
      Button btnDownloadProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadProfile == null) {
        break missingId;
      }

      id = R.ViewIds.container_download_profile;
      RelativeLayout containerDownloadProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadProfile == null) {
        break missingId;
      }

      id = R.ViewIds.container_esim_congratulation;
      RelativeLayout containerEsimCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (containerEsimCongratulation == null) {
        break missingId;
      }

      id = R.ViewIds.img_congrat;
      ImageView imgCongrat = ViewBindings.findChildViewById(rootView, id);
      if (imgCongrat == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Both containers are RelativeLayout, the same type as the root, so swapping
      // containerDownloadProfile and containerEsimCongratulation in this call would compile
      // without complaint.
      return new FragmentDownloadEsimProfileBinding((RelativeLayout) rootView, btnContinue,
          btnDownloadProfile, containerDownloadProfile, containerEsimCongratulation, imgCongrat,
          labelTitle);
    }
    // The failing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
