/*
 * Holds typed references to the views of the view_apple_watch layout, whose root is a CardView.
 * inflate builds the layout unattached, adds it to the parent if asked, then calls bind, which
 * looks up six child views by id in a fixed order. At the first lookup that returns null, bind
 * stops and throws a NullPointerException naming that resource, so it returns no partly filled
 * binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewAppleWatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final TextView btnHowToDoIt;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout viewNoWatch;

  @NonNull
  public final LinearLayout viewRoot;

  private ViewAppleWatchBinding(@NonNull CardView rootView, @NonNull ImageView btnDismiss,
      @NonNull TextView btnHowToDoIt, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull ConstraintLayout viewNoWatch, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnHowToDoIt = btnHowToDoIt;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewNoWatch = viewNoWatch;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ViewAppleWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppleWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the inflated root and not the parent; when asked, the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.view_apple_watch, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppleWatchBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the throw that follows the block.
    missingId: {
      id = R.ViewId.btn_dismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.ViewId.btn_how_to_do_it;
      TextView btnHowToDoIt = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToDoIt == null) {
        break missingId;
      }

      id = R.ViewId.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.ViewId.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.ViewId.view_no_watch;
      ConstraintLayout viewNoWatch = ViewBindings.findChildViewById(rootView, id);
      if (viewNoWatch == null) {
        break missingId;
      }

      id = R.ViewId.view_root;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ViewAppleWatchBinding((CardView) rootView, btnDismiss, btnHowToDoIt, textView5,
          textView6, viewNoWatch, viewRoot);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
