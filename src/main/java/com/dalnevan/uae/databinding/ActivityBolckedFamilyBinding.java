/*
 * Binds the activity_bolcked_family layout, whose root is a NestedScrollView, to typed fields: a
 * help text, an info image, a popup title, three info texts, a frame layout, a logout button and a
 * RecyclerView list. inflate builds the tree and calls bind. bind searches the nine ids in a fixed
 * order and throws with the first missing id's name. Several fields have names that differ from
 * their layout ids, and bind alone holds the pairing, so renaming either side means updating that
 * lookup.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityBolckedFamilyBinding implements ViewBinding {
  /**
   * This field is named like bind's parameter. bind is static, so inside it the name always means
   * the parameter, never this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView helpInfoButton;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView popupInfoTitle;

  @NonNull
  public final FrameLayout addAnotherWatchLayout;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RecyclerView numbersList;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final TextView secondInfoText;

  @NonNull
  public final TextView thirdInfoText;

  private ActivityBolckedFamilyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView helpInfoButton, @NonNull ImageView infoImage,
      @NonNull TextView popupInfoTitle, @NonNull FrameLayout addAnotherWatchLayout,
      @NonNull Button logoutButton, @NonNull RecyclerView numbersList,
      @NonNull TextView firstInfoText, @NonNull TextView secondInfoText,
      @NonNull TextView thirdInfoText) {
    this.rootView = rootView;
    this.helpInfoButton = helpInfoButton;
    this.infoImage = infoImage;
    this.popupInfoTitle = popupInfoTitle;
    this.addAnotherWatchLayout = addAnotherWatchLayout;
    this.logoutButton = logoutButton;
    this.numbersList = numbersList;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBolckedFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBolckedFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bolcked_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBolckedFamilyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each of the nine lookups breaks out on its first null. Only a complete set reaches the
    // return inside the block.
    missingId: {
      id = R.ViewIds.helpInfoButton;
      TextView helpInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoButton == null) {
        break missingId;
      }

      // The view is looked up by imageView11 but stored as infoImage. On failure the error reports
      // the layout id, not the field name.
      id = R.ViewIds.imageView11;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_popup_info_title;
      TextView popupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupInfoTitle == null) {
        break missingId;
      }

      // The id layout_info_add_another_watch becomes the addAnotherWatchLayout field.
      id = R.ViewIds.layout_info_add_another_watch;
      FrameLayout addAnotherWatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherWatchLayout == null) {
        break missingId;
      }

      id = R.ViewIds.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.ViewIds.numbersList;
      RecyclerView numbersList = ViewBindings.findChildViewById(rootView, id);
      if (numbersList == null) {
        break missingId;
      }

      // textView20, textView24 and textView25 map in that order to firstInfoText, secondInfoText
      // and thirdInfoText. Swapping ids here swaps which text each field reaches.
      id = R.ViewIds.textView20;
      TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.textView24;
      TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoText == null) {
        break missingId;
      }

      id = R.ViewIds.textView25;
      TextView thirdInfoText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView. It is reached
      // only after all nine views are found.
      return new ActivityBolckedFamilyBinding((NestedScrollView) rootView, helpInfoButton,
          infoImage, popupInfoTitle, addAnotherWatchLayout, logoutButton, numbersList,
          firstInfoText, secondInfoText, thirdInfoText);
    }
    // If only numbersList were missing, id would hold its id here, and the message would give that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
