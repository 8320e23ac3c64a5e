/*
 * Fills the thumbnail, readRecipeImg, time label and progress bar fields of
 * ChatAdapter.ImageMeViewHolder with the views that carry the matching ids in the item view, and
 * nulls them again in unbind(). The holder's ButterKnife.bind call reaches this constructor
 * through the class name, and unbind() may run only once per instance.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class ChatAdapter$ImageMeViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ImageMeViewHolder target;

  @UiThread
  public ChatAdapter$ImageMeViewHolder_ViewBinding(ChatAdapter.ImageMeViewHolder target,
      View source) {
    this.target = target;

    target.thumbnailImg = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'thumbnailImg'", PorterShapeImageView.class);
    // readRecipeImg accepts any ImageView, while thumbnailImg needs a PorterShapeImageView. A
    // mismatch throws here, while the holder is being built.
    target.readRecipeImg = Utils.findRequiredViewAsType(source, R.id.img_read_recipe, "field 'readRecipeImg'", ImageView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'timeLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ImageMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImg = null;
    target.readRecipeImg = null;
    target.timeLabel = null;
    target.progressBar = null;
  }
}
