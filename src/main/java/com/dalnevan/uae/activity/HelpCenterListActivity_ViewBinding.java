/*
 * Connects HelpCenterListActivity's eight view fields to the views with matching ids in source.
 * Each lookup fails with the quoted field name if its view is missing or has the wrong type.
 * unbind nulls the stored target first and then every field it set, so the activity no longer
 * refers to the layout. A second unbind throws because target is already null. No click listeners
 * are attached here; the activity handles taps through the adapter's listeners.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class HelpCenterListActivity_ViewBinding implements Unbinder {

  private HelpCenterListActivity target;

  @UiThread
  public HelpCenterListActivity_ViewBinding(HelpCenterListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredView(source, R.id.layout_header, "field 'headerLayout'");
    target.topicImage = Utils.findRequiredViewAsType(source, R.id.img_topic, "field 'topicImage'", ImageView.class);
    target.topicTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'topicTitleLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    // This is the same container_fragment that the activity adds the coverage fragment to.
    target.fragmentContainer = Utils.findRequiredView(source, R.id.container_fragment, "field 'fragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.headerLayout = null;
    target.topicImage = null;
    target.topicTitleLabel = null;
    target.progressBar = null;
    target.rootView = null;
    target.fragmentContainer = null;
  }
}
