/*
 * Fills the six view fields of an inbox row holder from its layout and clears them on unbind. The
 * constructor looks up every view by id and fails at once if one is missing. Unbind nulls the
 * target first, so it may run only once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class InboxAdapter$InboxViewHolder_ViewBinding implements Unbinder {
    private InboxAdapter.InboxViewHolder target;

    @UiThread
    public InboxAdapter$InboxViewHolder_ViewBinding(InboxAdapter.InboxViewHolder target, View source) {
        this.target = target;

        target.promotionImage = Utils.findRequiredViewAsType(source, R.id.image_promotion, "field 'promotionImage'", ImageView.class);
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
        target.dateLabel = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'dateLabel'", TextView.class);
        target.newBadgeLabel = Utils.findRequiredViewAsType(source, R.id.label_new_badge, "field 'newBadgeLabel'", TextView.class);
        // The two containers are looked up as plain View with no type cast, so any view type with
        // these ids is accepted.
        target.backgroundContainer = Utils.findRequiredView(source, R.id.container_background, "field 'backgroundContainer'");
        target.foregroundContainer = Utils.findRequiredView(source, R.id.container_foreground, "field 'foregroundContainer'");
    }

    @Override
    @CallSuper public void unbind() {
        InboxAdapter.InboxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second call throws at the check above.
        this.target = null;

        target.promotionImage = null;
        target.titleLabel = null;
        target.dateLabel = null;
        target.newBadgeLabel = null;
        target.backgroundContainer = null;
        target.foregroundContainer = null;
    }
}
