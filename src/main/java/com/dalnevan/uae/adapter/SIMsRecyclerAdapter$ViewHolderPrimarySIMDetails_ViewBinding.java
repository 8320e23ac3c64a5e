/*
 * Binds the views of a primary SIM row onto its holder, on top of the menu button that the
 * superclass constructor binds. Unlike the child binding, it sets no indicator columns. Its
 * saveNameButton field comes from the saveNameParentButton id. Unbind nulls the same fields it
 * set, then hands the menu button to the superclass.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

import binding.ViewFinder;

public class SIMsRecyclerAdapter$ViewHolderPrimarySIMDetails_ViewBinding extends SIMsRecyclerAdapter$ViewHolderBaseSIMDetails_ViewBinding {
  /**
   * The same object as the superclass target, typed as the primary holder so its extra fields can
   * be reached.
   */
  private SIMsRecyclerAdapter.ViewHolderPrimarySIMDetails target;

  @UiThread
  public SIMsRecyclerAdapter$ViewHolderPrimarySIMDetails_ViewBinding(
      SIMsRecyclerAdapter.ViewHolderPrimarySIMDetails target, View source) {
    super(target, source);

    this.target = target;

    target.nameLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_name, "field 'nameLabel'", TextView.class);
    target.numberLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_number, "field 'numberLabel'", TextView.class);
    target.separator = ViewFinder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.statusLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_status, "field 'statusLabel'", TextView.class);
    target.rootView = ViewFinder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.originalView = ViewFinder.findRequiredView(source, R.id.view_original, "field 'originalView'");
    target.renamingView = ViewFinder.findRequiredView(source, R.id.view_renaming, "field 'renamingView'");
    target.iconImg = ViewFinder.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.selectionIndicatorImg = ViewFinder.findRequiredViewAsType(source, R.id.selectionIndicatorImg, "field 'selectionIndicatorImg'", ImageView.class);
    target.cancelNameButton = ViewFinder.findRequiredViewAsType(source, R.id.cancelNameButton, "field 'cancelNameButton'", TextView.class);
    // The field name does not follow the id here, so renaming saveNameParentButton in the layout
    // must be matched on this line.
    target.saveNameButton = ViewFinder.findRequiredViewAsType(source, R.id.saveNameParentButton, "field 'saveNameButton'", TextView.class);
    target.simNameEdit = ViewFinder.findRequiredViewAsType(source, R.id.simNameEdit, "field 'simNameEdit'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    SIMsRecyclerAdapter.ViewHolderPrimarySIMDetails target = this.target;
    // Rejects a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.numberLabel = null;
    target.separator = null;
    target.statusLabel = null;
    target.rootView = null;
    target.originalView = null;
    target.renamingView = null;
    target.iconImg = null;
    target.selectionIndicatorImg = null;
    target.cancelNameButton = null;
    target.saveNameButton = null;
    target.simNameEdit = null;

    // The superclass unbind comes last, so the menu button listener is removed after the fields
    // above.
    super.unbind();
  }
}
