/*
 * Binds a notification row's text label, icon, root and dismiss button onto its holder and sends
 * taps on the dismiss button to onDismissNotificationClick. The dismiss view is looked up once as
 * a plain View, then cast to ImageButton for the holder's field, while the uncast reference is
 * kept in dismissClickView so unbind can remove its listener.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class HomeAdapter$ViewHolderNotification_ViewBinding implements Unbinder {
    private HomeAdapter.ViewHolderNotification target;
    private View dismissClickView;

    @UiThread
    public HomeAdapter$ViewHolderNotification_ViewBinding(HomeAdapter.ViewHolderNotification target, View source) {
        this.target = target;
        target.notificationLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.label_notification_text, "field 'notificationLabel'", TextView.class);
        target.notificationIcon = ButterKnifeUtils.findRequiredViewAsType(source, R.ViewId.img_notification_icon, "field 'notificationIcon'", ImageView.class);
        target.rootView = ButterKnifeUtils.findRequiredView(source, R.ViewId.root, "field 'rootView'");
        View view = ButterKnifeUtils.findRequiredView(source, R.ViewId.btn_dismiss, "field 'dismissButton' and method 'onDismissNotificationClick'");
        // castView takes the same view found above, so the holder's field and the listener share
        // one object; the description string names the field for the cast.
        target.dismissButton = ButterKnifeUtils.castView(view, R.ViewId.btn_dismiss, "field 'dismissButton'", ImageButton.class);
        this.dismissClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissNotificationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.ViewHolderNotification target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.notificationLabel = null;
        target.notificationIcon = null;
        target.rootView = null;
        target.dismissButton = null;
        // Removing the listener drops the view's reference to the anonymous ClickListener, which
        // holds the holder through the captured target parameter.
        this.dismissClickView.setOnClickListener(null);
        this.dismissClickView = null;
    }
}
