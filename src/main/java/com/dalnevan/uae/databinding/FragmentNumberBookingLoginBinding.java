/*
 * Inflates the number booking login layout under a ScrollView root and binds fourteen child views:
 * four FrameLayout stacks, three LinearLayouts, an EditText and six TextViews. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order, stops at the first absent one and
 * throws with its resource name, or else builds the holder through the private constructor. Only
 * bind calls that constructor, so every public field of an instance is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class FragmentNumberBookingLoginBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView only after every lookup succeeds, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four stack fields are typed as FrameLayout, not Button, so anything set on them must be
   * valid for a FrameLayout.
   */
  @NonNull
  public final FrameLayout emailStack;

  @NonNull
  public final FrameLayout facebookStack;

  @NonNull
  public final FrameLayout googleStack;

  @NonNull
  public final FrameLayout belmeTraStack;

  /**
   * Despite its name this is a TextView, bound from the id haveAnAccountButton.
   */
  @NonNull
  public final TextView haveAnAccountButton;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout stackContainer;

  /**
   * Bound from the id testEmail, so renaming that id in the layout also requires changing the
   * lookup in bind.
   */
  @NonNull
  public final EditText emailEditText;

  /**
   * Bound from the id textView30.
   */
  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout belmeTraBadge;

  @NonNull
  public final TextView underAgeLabel;

  private FragmentNumberBookingLoginBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout emailStack, @NonNull FrameLayout facebookStack,
      @NonNull FrameLayout googleStack, @NonNull FrameLayout belmeTraStack,
      @NonNull TextView haveAnAccountButton, @NonNull TextView numberLabel,
      @NonNull TextView termsLabel, @NonNull TextView titleLabel,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout stackContainer,
      @NonNull EditText emailEditText, @NonNull TextView extraLabel,
      @NonNull LinearLayout belmeTraBadge, @NonNull TextView underAgeLabel) {
    this.rootView = rootView;
    this.emailStack = emailStack;
    this.facebookStack = facebookStack;
    this.googleStack = googleStack;
    this.belmeTraStack = belmeTraStack;
    this.haveAnAccountButton = haveAnAccountButton;
    this.numberLabel = numberLabel;
    this.termsLabel = termsLabel;
    this.titleLabel = titleLabel;
    this.mainContainer = mainContainer;
    this.stackContainer = stackContainer;
    this.emailEditText = emailEditText;
    this.extraLabel = extraLabel;
    this.belmeTraBadge = belmeTraBadge;
    this.underAgeLabel = underAgeLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberBookingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberBookingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. attachToRoot is false, so the inflater returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_number_booking_login, parent, false);
    // When true, parent must be non-null, otherwise addView throws NullPointerException. The root
    // is attached before bind runs, so a later failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberBookingLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break reports the view that was not found. Example: if
    // the four stacks and haveAnAccountButton resolve but label_number does not, id is
    // label_number when the block is left and the throw names it; the later ids are never looked
    // up.
    missingId: {
      id = R.ViewIds.btn_stack_email;
      FrameLayout emailStack = ViewBindings.findChildViewById(rootView, id);
      if (emailStack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_stack_fb;
      FrameLayout facebookStack = ViewBindings.findChildViewById(rootView, id);
      if (facebookStack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_stack_google;
      FrameLayout googleStack = ViewBindings.findChildViewById(rootView, id);
      if (googleStack == null) {
        break missingId;
      }

      id = R.ViewIds.btn_stack_belmetra;
      FrameLayout belmeTraStack = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraStack == null) {
        break missingId;
      }

      id = R.ViewIds.haveAnAccountButton;
      TextView haveAnAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (haveAnAccountButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_number;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_terms;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.ViewIds.stackContainer;
      LinearLayout stackContainer = ViewBindings.findChildViewById(rootView, id);
      if (stackContainer == null) {
        break missingId;
      }

      id = R.ViewIds.testEmail;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.ViewIds.textView30;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.ViewIds.belmetraBadge;
      LinearLayout belmeTraBadge = ViewBindings.findChildViewById(rootView, id);
      if (belmeTraBadge == null) {
        break missingId;
      }

      id = R.ViewIds.underAgeLabel;
      TextView underAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (underAgeLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The arguments follow the
      // constructor's parameter order, which is also the lookup order.
      return new FragmentNumberBookingLoginBinding((ScrollView) rootView, emailStack, facebookStack,
          googleStack, belmeTraStack, haveAnAccountButton, numberLabel, termsLabel, titleLabel,
          mainContainer, stackContainer, emailEditText, extraLabel, belmeTraBadge, underAgeLabel);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
