/*
 * Binds the views of a child SIM row onto its holder: the labels, separator, root, original and
 * renaming views, both indicator columns, the icon and selection images, the rename buttons and
 * the name edit field. The superclass constructor runs first, so the menu button is already bound
 * and clickable before these fields are set. Unbind clears these fields, then calls the superclass
 * unbind to detach the menu button.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;

import binding.ViewFinder;

public class SIMsRecyclerAdapter$ViewHolderChildSIMDetails_ViewBinding extends SIMsRecyclerAdapter$ViewHolderBaseSIMDetails_ViewBinding {
  /**
   * The same holder as the superclass target, typed as the child holder so the child-only fields
   * can be reached. Each class clears its own copy on unbind.
   */
  private SIMsRecyclerAdapter.ViewHolderChildSIMDetails target;

  @UiThread
  public SIMsRecyclerAdapter$ViewHolderChildSIMDetails_ViewBinding(
      SIMsRecyclerAdapter.ViewHolderChildSIMDetails target, View source) {
    super(target, source);

    this.target = target;

    // Most field names match their ids, but nameLabel, numberLabel and statusLabel read the
    // label_sim_* ids.
    target.nameLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_name, "field 'nameLabel'", TextView.class);
    target.numberLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_number, "field 'numberLabel'", TextView.class);
    target.separator = ViewFinder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.statusLabel = ViewFinder.findRequiredViewAsType(source, R.id.label_sim_status, "field 'statusLabel'", TextView.class);
    target.rootView = ViewFinder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.originalView = ViewFinder.findRequiredView(source, R.id.view_original, "field 'originalView'");
    target.renamingView = ViewFinder.findRequiredView(source, R.id.view_renaming, "field 'renamingView'");
    target.indicatorColumn = ViewFinder.findRequiredViewAsType(source, R.id.indicatorColumn, "field 'indicatorColumn'", LinearLayout.class);
    target.indicatorColumnFull = ViewFinder.findRequiredViewAsType(source, R.id.indicatorColumnFull, "field 'indicatorColumnFull'", LinearLayout.class);
    target.iconImg = ViewFinder.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.selectionIndicatorImg = ViewFinder.findRequiredViewAsType(source, R.id.selectionIndicatorImg, "field 'selectionIndicatorImg'", ImageView.class);
    target.cancelNameButton = ViewFinder.findRequiredViewAsType(source, R.id.cancelNameButton, "field 'cancelNameButton'", TextView.class);
    target.saveNameButton = ViewFinder.findRequiredViewAsType(source, R.id.saveNameButton, "field 'saveNameButton'", TextView.class);
    target.simNameEdit = ViewFinder.findRequiredViewAsType(source, R.id.simNameEdit, "field 'simNameEdit'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    SIMsRecyclerAdapter.ViewHolderChildSIMDetails target = this.target;
    // Rejects a second unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.numberLabel = null;
    target.separator = null;
    target.statusLabel = null;
    target.rootView = null;
    target.originalView = null;
    target.renamingView = null;
    target.indicatorColumn = null;
    target.indicatorColumnFull = null;
    target.iconImg = null;
    target.selectionIndicatorImg = null;
    target.cancelNameButton = null;
    target.saveNameButton = null;
    target.simNameEdit = null;

    // Runs last, so the menu button and its listener are released after this class's fields.
    super.unbind();
  }
}
