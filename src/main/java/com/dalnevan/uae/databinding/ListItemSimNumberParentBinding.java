/*
 * Wraps one inflated list_item_sim_number_parent layout, whose root is a FrameLayout. It holds
 * typed references to fifteen descendant views, among them a CardView, a MaterialEditText and
 * separate table and relative layouts. Both inflate overloads create the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind looks up every child id in a
 * fixed order and stops at the first one missing, reporting it by resource name. Only bind calls
 * the private constructor, so every instance holds non-null references that never change.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

public final class ListItemSimNumberParentBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is a different view from the public rootView field.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelNameButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView labelSimName;

  @NonNull
  public final TextView labelSimNumber;

  @NonNull
  public final TextView labelSimStatus;

  @NonNull
  public final ImageButton menuButton;

  /**
   * A CardView found among the descendants, not the top-level view; code that needs the view to
   * add to a hierarchy must use getRoot.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Looked up under the saveNameParentButton id, not saveNameButton, so this layout's save button
   * has an id of its own.
   */
  @NonNull
  public final TextView saveNameParentButton;

  @NonNull
  public final ImageView selectionIndicatorImg;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialEditText simNameEdit;

  @NonNull
  public final ConstraintLayout viewForeground;

  @NonNull
  public final TableLayout viewOriginal;

  @NonNull
  public final RelativeLayout viewRenaming;

  /**
   * Private, so instances come only from bind, which has already confirmed every view was found.
   */
  private ListItemSimNumberParentBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView cancelNameButton, @NonNull LinearLayout container,
      @NonNull ImageView iconImg, @NonNull TextView labelSimName,
      @NonNull TextView labelSimNumber, @NonNull TextView labelSimStatus,
      @NonNull ImageButton menuButton, @NonNull CardView rootView,
      @NonNull TextView saveNameParentButton, @NonNull ImageView selectionIndicatorImg,
      @NonNull View separator, @NonNull MaterialEditText simNameEdit,
      @NonNull ConstraintLayout viewForeground, @NonNull TableLayout viewOriginal,
      @NonNull RelativeLayout viewRenaming) {
    this.rootLayout = rootLayout;
    this.cancelNameButton = cancelNameButton;
    this.container = container;
    this.iconImg = iconImg;
    this.labelSimName = labelSimName;
    this.labelSimNumber = labelSimNumber;
    this.labelSimStatus = labelSimStatus;
    this.menuButton = menuButton;
    this.rootView = rootView;
    this.saveNameParentButton = saveNameParentButton;
    this.selectionIndicatorImg = selectionIndicatorImg;
    this.separator = separator;
    this.simNameEdit = simNameEdit;
    this.viewForeground = viewForeground;
    this.viewOriginal = viewOriginal;
    this.viewRenaming = viewRenaming;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemSimNumberParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: no parent layout params are applied, and the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimNumberParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with true would return the parent instead of the new
    // root, which bind needs; the parent still provides layout params.
    View root = inflater.inflate(R.layout.list_item_sim_number_parent, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimNumberParentBinding bind(@NonNull View view) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception names the
      // earliest one, starting with cancelNameButton.
      id = R.ViewIds.cancelNameButton;
      TextView cancelNameButton = ViewBindings.findChildViewById(view, id);
      if (cancelNameButton == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(view, id);
      if (iconImg == null) {
        break missingId;
      }

      // Ids here use underscores while the fields are camelCase; each view is matched to its field
      // by its position in this method, not by name.
      id = R.ViewIds.label_sim_name;
      TextView labelSimName = ViewBindings.findChildViewById(view, id);
      if (labelSimName == null) {
        break missingId;
      }

      id = R.ViewIds.label_sim_number;
      TextView labelSimNumber = ViewBindings.findChildViewById(view, id);
      if (labelSimNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_sim_status;
      TextView labelSimStatus = ViewBindings.findChildViewById(view, id);
      if (labelSimStatus == null) {
        break missingId;
      }

      id = R.ViewIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(view, id);
      if (menuButton == null) {
        break missingId;
      }

      // Looked up as a descendant like the rest, so the rootView field never refers to the view
      // passed in as the root.
      id = R.ViewIds.rootView;
      CardView rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.ViewIds.saveNameParentButton;
      TextView saveNameParentButton = ViewBindings.findChildViewById(view, id);
      if (saveNameParentButton == null) {
        break missingId;
      }

      id = R.ViewIds.selectionIndicatorImg;
      ImageView selectionIndicatorImg = ViewBindings.findChildViewById(view, id);
      if (selectionIndicatorImg == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.simNameEdit;
      MaterialEditText simNameEdit = ViewBindings.findChildViewById(view, id);
      if (simNameEdit == null) {
        break missingId;
      }

      id = R.ViewIds.view_foreground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(view, id);
      if (viewForeground == null) {
        break missingId;
      }

      id = R.ViewIds.view_original;
      TableLayout viewOriginal = ViewBindings.findChildViewById(view, id);
      if (viewOriginal == null) {
        break missingId;
      }

      id = R.ViewIds.view_renaming;
      RelativeLayout viewRenaming = ViewBindings.findChildViewById(view, id);
      if (viewRenaming == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ListItemSimNumberParentBinding((FrameLayout) view, cancelNameButton, container,
          iconImg, labelSimName, labelSimNumber, labelSimStatus, menuButton, rootView,
          saveNameParentButton, selectionIndicatorImg, separator, simNameEdit, viewForeground,
          viewOriginal, viewRenaming);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
