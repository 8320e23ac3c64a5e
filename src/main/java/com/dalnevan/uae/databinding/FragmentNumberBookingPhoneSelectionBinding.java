/*
 * Binds the views of the fragment_number_booking_phone_selection layout to typed fields, none of
 * them null. Both inflate overloads build the view tree from that layout and hand its root to
 * bind. bind looks up 37 child views by id in a fixed order and passes them, with the root, to the
 * private constructor. getRoot later returns that same root. If any lookup finds nothing, bind
 * throws instead of returning, so a binding it returns always has every field set; the object
 * holds view references and no other state.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

public final class FragmentNumberBookingPhoneSelectionBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It comes from the cast in bind, so the layout's root
   * element has to be a FrameLayout or bind fails with a ClassCastException before any binding
   * exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the id matching its name,
   * such as layoutTabs from R.id.layout_tabs. None can be null once a binding exists, so callers
   * use them without checks.
   */
  @NonNull
  public final TabLayout brandTabs;

  @NonNull
  public final Button btnZaamMoreInfo;

  @NonNull
  public final FlexboxLayout colorsPicker;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final VirginButton continueButton;

  @NonNull
  public final TextView deliveryDurationLabel;

  @NonNull
  public final TextView deviceNameLabel;

  @NonNull
  public final TextView devicePriceLabel;

  @NonNull
  public final TextView deviceSpecsLabel;

  @NonNull
  public final TextView discoverButton;

  @NonNull
  public final TextView faqsButton;

  @NonNull
  public final TabLayout layoutTabs;

  @NonNull
  public final TextView lblOr;

  @NonNull
  public final TextView lblZaamMonthlyPrice;

  @NonNull
  public final TextView lblZaamOnetimePayment;

  @NonNull
  public final TextView lblZaamOnetimePrice;

  @NonNull
  public final TextView lblZaamPayFull;

  @NonNull
  public final TextView lblZaamRentPhone;

  @NonNull
  public final TextView lblZaamSubscribe;

  @NonNull
  public final LinearLayout llNameAndPrice;

  @NonNull
  public final TextView modelNameLabel;

  @NonNull
  public final FlexboxLayout modelsPicker;

  @NonNull
  public final TextView monthlyPriceLabel;

  /**
   * The pager and its indicator are separate views found by separate ids. Nothing in this class
   * links them; any connection between the two is made elsewhere.
   */
  @NonNull
  public final ViewPager2 photosPager;

  @NonNull
  public final DotsIndicator photosPagerIndicator;

  @NonNull
  public final TextView planPriceLabel;

  /**
   * Both price sections are required children, so they are bound whether or not the screen shows
   * them.
   */
  @NonNull
  public final CardView priceRegularSection;

  @NonNull
  public final CardView priceZensionSection;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final VirginProgress progressView;

  @NonNull
  public final TextView selectedColorLb;

  @NonNull
  public final TextView specsButton;

  @NonNull
  public final FlexboxLayout storagePicker;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceValueLabel;

  @NonNull
  public final GreenSwitch vatToggle;

  @NonNull
  public final LinearLayout vatToggleContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 37
   * lookups succeed. It only stores the references it is given and does no lookups of its own.
   */
  private FragmentNumberBookingPhoneSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout brandTabs, @NonNull Button btnZaamMoreInfo,
      @NonNull FlexboxLayout colorsPicker, @NonNull NestedScrollView contentLayout,
      @NonNull VirginButton continueButton, @NonNull TextView deliveryDurationLabel,
      @NonNull TextView deviceNameLabel, @NonNull TextView devicePriceLabel,
      @NonNull TextView deviceSpecsLabel, @NonNull TextView discoverButton,
      @NonNull TextView faqsButton, @NonNull TabLayout layoutTabs, @NonNull TextView lblOr,
      @NonNull TextView lblZaamMonthlyPrice, @NonNull TextView lblZaamOnetimePayment,
      @NonNull TextView lblZaamOnetimePrice, @NonNull TextView lblZaamPayFull,
      @NonNull TextView lblZaamRentPhone, @NonNull TextView lblZaamSubscribe,
      @NonNull LinearLayout llNameAndPrice, @NonNull TextView modelNameLabel,
      @NonNull FlexboxLayout modelsPicker, @NonNull TextView monthlyPriceLabel,
      @NonNull ViewPager2 photosPager, @NonNull DotsIndicator photosPagerIndicator,
      @NonNull TextView planPriceLabel, @NonNull CardView priceRegularSection,
      @NonNull CardView priceZensionSection, @NonNull TextView productNameLabel,
      @NonNull VirginProgress progressView, @NonNull TextView selectedColorLb,
      @NonNull TextView specsButton, @NonNull FlexboxLayout storagePicker,
      @NonNull TextView totalPriceLabel, @NonNull TextView totalPriceValueLabel,
      @NonNull GreenSwitch vatToggle, @NonNull LinearLayout vatToggleContainer) {
    this.rootView = rootView;
    this.brandTabs = brandTabs;
    this.btnZaamMoreInfo = btnZaamMoreInfo;
    this.colorsPicker = colorsPicker;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.deliveryDurationLabel = deliveryDurationLabel;
    this.deviceNameLabel = deviceNameLabel;
    this.devicePriceLabel = devicePriceLabel;
    this.deviceSpecsLabel = deviceSpecsLabel;
    this.discoverButton = discoverButton;
    this.faqsButton = faqsButton;
    this.layoutTabs = layoutTabs;
    this.lblOr = lblOr;
    this.lblZaamMonthlyPrice = lblZaamMonthlyPrice;
    this.lblZaamOnetimePayment = lblZaamOnetimePayment;
    this.lblZaamOnetimePrice = lblZaamOnetimePrice;
    this.lblZaamPayFull = lblZaamPayFull;
    this.lblZaamRentPhone = lblZaamRentPhone;
    this.lblZaamSubscribe = lblZaamSubscribe;
    this.llNameAndPrice = llNameAndPrice;
    this.modelNameLabel = modelNameLabel;
    this.modelsPicker = modelsPicker;
    this.monthlyPriceLabel = monthlyPriceLabel;
    this.photosPager = photosPager;
    this.photosPagerIndicator = photosPagerIndicator;
    this.planPriceLabel = planPriceLabel;
    this.priceRegularSection = priceRegularSection;
    this.priceZensionSection = priceZensionSection;
    this.productNameLabel = productNameLabel;
    this.progressView = progressView;
    this.selectedColorLb = selectedColorLb;
    this.specsButton = specsButton;
    this.storagePicker = storagePicker;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceValueLabel = totalPriceValueLabel;
    this.vatToggle = vatToggle;
    this.vatToggleContainer = vatToggleContainer;
  }

  /**
   * Returns the root that bind was given. After inflate with attachToParent true, this is still
   * the inflated layout's root, not the parent it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build LayoutParams from the root's layout_
   * attributes. The returned root is not attached anywhere; the caller adds it to a container.
   */
  @NonNull
  public static FragmentNumberBookingPhoneSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * it.
   */
  @NonNull
  public static FragmentNumberBookingPhoneSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built from its layout_ attributes.
    // attachToRoot is false so the call returns the layout's own root rather than the parent;
    // attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_number_booking_phone_selection, parent, false);
    // addView puts the root last among the parent's children and uses the LayoutParams made above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's root even when it was attached, so lookups run inside this layout
    // only and never across the parent's other children.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, for example a layout included in
   * another screen, not only a root produced by inflate. The rootView itself must be a
   * FrameLayout.
   */
  @NonNull
  public static FragmentNumberBookingPhoneSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup leave with a single break. Control then skips the
    // return and falls through to the throw after the block.
    missingId: {
      // id is set before each lookup, so that when a break happens it still holds the id that
      // failed. For example, if R.id.lbl_or were absent, the twelve earlier lookups would succeed,
      // id would be set to R.id.lbl_or, and the thirteenth check would break out with it.
      id = R.id.brandTabs;
      // findChildViewById searches the children of rootView and below, and its generic return
      // takes the declared type of the variable. If a view with this id exists but is not a
      // TabLayout, the assignment throws a ClassCastException rather than taking the missing-view
      // path.
      TabLayout brandTabs = ViewBindings.findChildViewById(rootView, id);
      if (brandTabs == null) {
        break missingId;
      }

      id = R.id.btn_zaam_more_info;
      // The lookups run in this fixed order. When several ids are absent, the first in this
      // sequence is the only one reported.
      Button btnZaamMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnZaamMoreInfo == null) {
        break missingId;
      }

      id = R.id.colorsPicker;
      FlexboxLayout colorsPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorsPicker == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      VirginButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.deliveryDurationLabel;
      TextView deliveryDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDurationLabel == null) {
        break missingId;
      }

      id = R.id.deviceNameLabel;
      TextView deviceNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLabel == null) {
        break missingId;
      }

      id = R.id.devicePriceLabel;
      TextView devicePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (devicePriceLabel == null) {
        break missingId;
      }

      id = R.id.deviceSpecsLabel;
      TextView deviceSpecsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpecsLabel == null) {
        break missingId;
      }

      id = R.id.discoverButton;
      TextView discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.faqsButton;
      TextView faqsButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      TabLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.lbl_or;
      TextView lblOr = ViewBindings.findChildViewById(rootView, id);
      if (lblOr == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_monthly_price;
      TextView lblZaamMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_onetime_payment;
      TextView lblZaamOnetimePayment = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamOnetimePayment == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_onetime_price;
      TextView lblZaamOnetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamOnetimePrice == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_pay_full;
      TextView lblZaamPayFull = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamPayFull == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_rent_phone;
      TextView lblZaamRentPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamRentPhone == null) {
        break missingId;
      }

      id = R.id.lbl_zaam_subscribe;
      TextView lblZaamSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lblZaamSubscribe == null) {
        break missingId;
      }

      id = R.id.llNameAndPrice;
      LinearLayout llNameAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndPrice == null) {
        break missingId;
      }

      id = R.id.modelNameLabel;
      TextView modelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelNameLabel == null) {
        break missingId;
      }

      id = R.id.modelsPicker;
      FlexboxLayout modelsPicker = ViewBindings.findChildViewById(rootView, id);
      if (modelsPicker == null) {
        break missingId;
      }

      id = R.id.monthlyPriceLabel;
      TextView monthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceLabel == null) {
        break missingId;
      }

      id = R.id.photosPager;
      ViewPager2 photosPager = ViewBindings.findChildViewById(rootView, id);
      if (photosPager == null) {
        break missingId;
      }

      id = R.id.photosPagerIndicator;
      DotsIndicator photosPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photosPagerIndicator == null) {
        break missingId;
      }

      id = R.id.planPriceLabel;
      TextView planPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (planPriceLabel == null) {
        break missingId;
      }

      // Both CardView lookups use underscored ids while their fields use camel case. Any id
      // renamed in the layout must be renamed here too, or bind will report it as missing.
      id = R.id.price_regular_section;
      CardView priceRegularSection = ViewBindings.findChildViewById(rootView, id);
      if (priceRegularSection == null) {
        break missingId;
      }

      id = R.id.price_zension_section;
      CardView priceZensionSection = ViewBindings.findChildViewById(rootView, id);
      if (priceZensionSection == null) {
        break missingId;
      }

      id = R.id.productNameLabel;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      // progressView has to exist in the layout like every other child. Its visibility is not
      // touched here.
      id = R.id.progressView;
      VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selected_color_lb;
      TextView selectedColorLb = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorLb == null) {
        break missingId;
      }

      id = R.id.specsButton;
      TextView specsButton = ViewBindings.findChildViewById(rootView, id);
      if (specsButton == null) {
        break missingId;
      }

      id = R.id.storagePicker;
      FlexboxLayout storagePicker = ViewBindings.findChildViewById(rootView, id);
      if (storagePicker == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceValueLabel;
      TextView totalPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValueLabel == null) {
        break missingId;
      }

      id = R.id.vatToggle;
      GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
      if (vatToggle == null) {
        break missingId;
      }

      // This is the last of the 37 lookups. Reaching the return below means every earlier check
      // found its view.
      id = R.id.vatToggleContainer;
      LinearLayout vatToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vatToggleContainer == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a missing child is reported before a wrong root
      // type would be. The arguments are passed in the same order as the constructor's parameters;
      // reordering them would mix up fields of the same type without any compile error.
      return new FragmentNumberBookingPhoneSelectionBinding((FrameLayout) rootView, brandTabs,
          btnZaamMoreInfo, colorsPicker, contentLayout, continueButton, deliveryDurationLabel,
          deviceNameLabel, devicePriceLabel, deviceSpecsLabel, discoverButton, faqsButton,
          layoutTabs, lblOr, lblZaamMonthlyPrice, lblZaamOnetimePayment, lblZaamOnetimePrice,
          lblZaamPayFull, lblZaamRentPhone, lblZaamSubscribe, llNameAndPrice, modelNameLabel,
          modelsPicker, monthlyPriceLabel, photosPager, photosPagerIndicator, planPriceLabel,
          priceRegularSection, priceZensionSection, productNameLabel, progressView, selectedColorLb,
          specsButton, storagePicker, totalPriceLabel, totalPriceValueLabel, vatToggle,
          vatToggleContainer);
    }
    // Control only gets here through a break, and id still holds the lookup that failed.
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.dalnevan.uae:id/brandTabs".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name. Because this is a
    // NullPointerException, callers that catch exceptions by type see it as one, not as a
    // layout-specific error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
