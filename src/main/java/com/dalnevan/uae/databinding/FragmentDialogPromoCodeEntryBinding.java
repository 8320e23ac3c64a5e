/*
 * Wraps the promo-code entry dialog layout in an object with twenty public child references plus
 * its RelativeLayout root. inflate creates the tree from R.layout.fragment_dialog_promo_code_entry
 * and hands its root to bind. bind resolves nineteen views directly by id in declaration order and
 * treats viewFinderView differently: it finds that view, binds it through ViewViewfinderBinding,
 * and stores the resulting binding. A missing id at any step aborts with a NullPointerException
 * naming that id, and the constructor runs only after every step, so no partly filled instance
 * exists.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * Instances come only from bind; the fields are final and public, so callers read the views
 * directly but cannot replace them.
 */
public final class FragmentDialogPromoCodeEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelScanner;

  @NonNull
  public final RelativeLayout cameraNotAllowedContainer;

  @NonNull
  public final VirginButton cancelButton;

  @NonNull
  public final VirginButton cancelScanButton;

  @NonNull
  public final LinearLayout containerFooter;

  @NonNull
  public final VirginButton continueScanButton;

  @NonNull
  public final MaterialEditText editPromoCode;

  @NonNull
  public final TextView errorPromoLabel;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RecognizerRunnerView mRecognizerView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ProgressBar promoCheckProgress;

  @NonNull
  public final LinearLayout promoCodeContainer;

  @NonNull
  public final ImageView promoSuccessImg;

  @NonNull
  public final LinearLayout scanBackSideContainer;

  @NonNull
  public final RelativeLayout scannerContainer;

  @NonNull
  public final VirginButton submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the binding object built from the view found under R.ViewIds.viewFinderView, not that
   * view itself.
   */
  @NonNull
  public final ViewViewfinderBinding viewFinderView;

  /**
   * Takes its twenty child arguments in the same order bind looks them up; since many share a
   * type, such as the four custom buttons or the three RelativeLayout containers, swapping two
   * arguments would still compile and silently mix up fields.
   */
  private FragmentDialogPromoCodeEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelScanner, @NonNull RelativeLayout cameraNotAllowedContainer,
      @NonNull VirginButton cancelButton, @NonNull VirginButton cancelScanButton,
      @NonNull LinearLayout containerFooter, @NonNull VirginButton continueScanButton,
      @NonNull MaterialEditText editPromoCode, @NonNull TextView errorPromoLabel,
      @NonNull ImageView imgHeader, @NonNull RecognizerRunnerView mRecognizerView,
      @NonNull RelativeLayout mainContainer, @NonNull ProgressBar promoCheckProgress,
      @NonNull LinearLayout promoCodeContainer, @NonNull ImageView promoSuccessImg,
      @NonNull LinearLayout scanBackSideContainer, @NonNull RelativeLayout scannerContainer,
      @NonNull VirginButton submitButton, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ViewViewfinderBinding viewFinderView) {
    this.rootView = rootView;
    this.btnCancelScanner = btnCancelScanner;
    this.cameraNotAllowedContainer = cameraNotAllowedContainer;
    this.cancelButton = cancelButton;
    this.cancelScanButton = cancelScanButton;
    this.containerFooter = containerFooter;
    this.continueScanButton = continueScanButton;
    this.editPromoCode = editPromoCode;
    this.errorPromoLabel = errorPromoLabel;
    this.imgHeader = imgHeader;
    this.mRecognizerView = mRecognizerView;
    this.mainContainer = mainContainer;
    this.promoCheckProgress = promoCheckProgress;
    this.promoCodeContainer = promoCodeContainer;
    this.promoSuccessImg = promoSuccessImg;
    this.scanBackSideContainer = scanBackSideContainer;
    this.scannerContainer = scannerContainer;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.title = title;
    this.viewFinderView = viewFinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentDialogPromoCodeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPromoCodeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the return value is the root of this layout even
    // when parent is given.
    View root = inflater.inflate(R.layout.fragment_dialog_promo_code_entry, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPromoCodeEntryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every step records its id before searching, so on a break id names the view that failed;
    // across the twenty steps, only the earliest missing one in this order is ever reported, even
    // if several are absent.
    missingId: {
      id = R.ViewIds.btn_cancel_scanner;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      Button btnCancelScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScanner == null) {
        break missingId;
      }

      id = R.ViewIds.cameraNotAllowedContainer;
      RelativeLayout cameraNotAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraNotAllowedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cancelButton;
      VirginButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.ViewIds.cancelScanButton;
      VirginButton cancelScanButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelScanButton == null) {
        break missingId;
      }

      id = R.ViewIds.container_footer;
      LinearLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.ViewIds.continueScanButton;
      VirginButton continueScanButton = ViewBindings.findChildViewById(rootView, id);
      if (continueScanButton == null) {
        break missingId;
      }

      id = R.ViewIds.editPromoCode;
      MaterialEditText editPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (editPromoCode == null) {
        break missingId;
      }

      id = R.ViewIds.errorPromoLabel;
      TextView errorPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorPromoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.ViewIds.mRecognizerView;
      // The assignment casts the found view to RecognizerRunnerView, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      RecognizerRunnerView mRecognizerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecognizerView == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.promoCheckProgress;
      ProgressBar promoCheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (promoCheckProgress == null) {
        break missingId;
      }

      id = R.ViewIds.promoCodeContainer;
      LinearLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.promoSuccessImg;
      ImageView promoSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (promoSuccessImg == null) {
        break missingId;
      }

      id = R.ViewIds.scanBackSideContainer;
      LinearLayout scanBackSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanBackSideContainer == null) {
        break missingId;
      }

      id = R.ViewIds.scannerContainer;
      RelativeLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.submitButton;
      VirginButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.viewFinderView;
      // Looked up as a plain View because it is passed on to a nested bind rather than stored
      // directly.
      View viewFinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; the
      // binding it returns, not the view, goes to the constructor.
      ViewViewfinderBinding binding_viewFinderView = ViewViewfinderBinding.bind(viewFinderView);

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new FragmentDialogPromoCodeEntryBinding((RelativeLayout) rootView, btnCancelScanner,
          cameraNotAllowedContainer, cancelButton, cancelScanButton, containerFooter,
          continueScanButton, editPromoCode, errorPromoLabel, imgHeader, mRecognizerView,
          mainContainer, promoCheckProgress, promoCodeContainer, promoSuccessImg,
          scanBackSideContainer, scannerContainer, submitButton, subtitle, title,
          binding_viewFinderView);
    }
    // Resolves the id to "package:type/entry" form for the message, e.g.
    // "com.dalnevan.uae:id/mRecognizerView".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, e.g. "Missing required view with
    // ID: com.dalnevan.uae:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
