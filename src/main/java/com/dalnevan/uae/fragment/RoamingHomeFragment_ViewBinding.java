/*
 * Connects a fragment's layout views to its fields and sends clicks on a FAQ label and two buttons
 * to the fragment's handlers. The constructor resolves each required view by id and stores most of
 * them on the target. The two buttons are kept only in this binding: the fragment receives their
 * clicks but gets no reference to them. Every view with a click handler is also held here, so
 * unbind can clear its listener after nulling the target's fields. Construct once and call unbind
 * at most once.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoamingHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  private RoamingHomeFragment target;

  private View faqLinkView;

  private View getDataButtonView;

  private View getMinutesButtonView;

  @UiThread
  public RoamingHomeFragment_ViewBinding(final RoamingHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, throwing IllegalStateException if the id
    // is absent or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.ViewId.list, "field 'list'", RecyclerView.class);
    target.roamingCardContainer = Utils.findRequiredView(source, R.ViewId.roamingCardContainer, "field 'roamingCardContainer'");
    target.noRoamingAvailableContainer = Utils.findRequiredView(source, R.ViewId.noRoamingAvailableContainer, "field 'noRoamingAvailableContainer'");
    target.rootView = Utils.findRequiredViewAsType(source, R.ViewId.rootView, "field 'rootView'", ConstraintLayout.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.ViewId.titleLabel, "field 'titleLabel'", TextView.class);
    target.descLabel = Utils.findRequiredViewAsType(source, R.ViewId.descLabel, "field 'descLabel'", TextView.class);
    target.faqsHeaderLabel = Utils.findRequiredViewAsType(source, R.ViewId.faqsHeaderLabel, "field 'faqsHeaderLabel'", TextView.class);
    target.globeImageView = Utils.findRequiredViewAsType(source, R.ViewId.globeImageView, "field 'globeImageView'", ImageView.class);
    target.roamingImageView = Utils.findRequiredViewAsType(source, R.ViewId.roamingImageView, "field 'roamingImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.ViewId.faqLinkLabel, "field 'faqLinkLabel' and method 'onFAQLinkClick'");
    // This view is both a field and a click source, so it is found once and then cast for the
    // field.
    target.faqLinkLabel = Utils.castView(view, R.ViewId.faqLinkLabel, "field 'faqLinkLabel'", TextView.class);
    faqLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFAQLinkClick();
      }
    });
    // Only the click handler is bound here; the fragment gets no field for this button.
    view = Utils.findRequiredView(source, R.ViewId.getDataButton, "method 'onGetDataButtonClicked'");
    getDataButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGetDataButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.getMinutesButton, "method 'onGetMinutesButtonClicked'");
    getMinutesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGetMinutesButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingHomeFragment target = this.target;
    // Fails fast on a repeated unbind rather than calling setOnClickListener on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.roamingCardContainer = null;
    target.noRoamingAvailableContainer = null;
    target.rootView = null;
    target.titleLabel = null;
    target.descLabel = null;
    target.faqsHeaderLabel = null;
    target.globeImageView = null;
    target.roamingImageView = null;
    target.faqLinkLabel = null;

    // Listeners are detached so that a click on a detached view cannot reach the fragment after
    // its fields have been cleared.
    faqLinkView.setOnClickListener(null);
    faqLinkView = null;
    getDataButtonView.setOnClickListener(null);
    getDataButtonView = null;
    getMinutesButtonView.setOnClickListener(null);
    getMinutesButtonView = null;
  }
}
