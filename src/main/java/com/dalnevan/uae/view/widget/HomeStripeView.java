/*
 * Shows one home notification as a stripe: an HTML-formatted description, an icon and background
 * colour chosen by the notification's type, and a row of buttons built from the notification's
 * button entries. The constructor inflates and binds the layout. bindNotification then fills the
 * views and creates the buttons. Each button's click is routed to the listener given to
 * setInteractionListener. That listener is read when a button is clicked, not when it is created,
 * so it may be set before or after binding.
 */
package com.dalnevan.uae.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.HomeNotification;
import com.dalnevan.uae.model.HomeNotificationButton;
import com.dalnevan.uae.model.enums.NotificationAction;
import com.dalnevan.uae.model.enums.NotificationTarget;
import com.dalnevan.uae.util.SessionManager;

import listener.NotificationInteractionListener;

import java.util.Collections;

/**
 * View displaying a home notification (stripe) with buttons.
 */

public class HomeStripeView extends RelativeLayout {
    @BindView(R.id.layout_icon)
    protected View iconLayout;
    @BindView(R.id.img_icon)
    protected ImageView iconImage;
    @BindView(R.id.label_description)
    protected TextView descriptionLabel;
    @BindView(R.id.container_buttons)
    protected LinearLayout buttonsContainer;
    /**
     * Receives button clicks; while it is null, clicks do nothing.
     */
    protected NotificationInteractionListener interactionListener;
    /**
     * Last value passed to bindNotification, including null.
     */
    protected HomeNotification notification;

    public HomeStripeView(Context context) {
        super(context);

        initView();
    }

    protected void initView() {
        // Inflate layout and bind views
        RelativeLayout.inflate(getContext(), R.layout.view_home_stripe, this);
        ButterKnife.bind(this);
    }

    /**
     * A null notification is stored but leaves every view as it was.
     */
    public void bindNotification(HomeNotification notification) {
        this.notification = notification;

        if (notification != null) {
            // Set description text
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above, the legacy mode gives the same parsing as the one-argument
                // fromHtml used on older versions.
                descriptionLabel.setText(Html.fromHtml(notification.getText(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                descriptionLabel.setText(Html.fromHtml(notification.getText()));
            }

            // The notification type supplies two resources: a colour for the icon background and
            // the icon image itself.
            iconLayout.setBackgroundResource(notification.getNotificationType().getColorResId());
            iconImage.setImageResource(notification.getNotificationType().getIconResId());

            // Sorts the notification's own button list in place by the buttons' natural order, so
            // the buttons reach the container in that order; the list must therefore be mutable.
            Collections.sort(notification.getButtons());

            // DISMISS buttons use the secondary layout and every other action uses the primary
            // one. Each button is inflated against buttonsContainer without attaching it, so its
            // XML layout params resolve for a LinearLayout, and it is attached by addView at the
            // end of this loop body.
            for (final HomeNotificationButton homeButton : notification.getButtons()) {
                // Skip the ID update buttons when ID updates are not enabled
                if((homeButton.getTarget() == NotificationTarget.UPDATE_ID ||
                        homeButton.getTarget() == NotificationTarget.UPDATE_ID_FOR_MNP_REJECTION) &&
                        !SessionManager.isIdUpdateEnabled())
                    continue;

                // Inflate button layout
                Button button = (Button) LayoutInflater.from(getContext()).inflate(homeButton
                        .getAction() == NotificationAction.DISMISS ? R.layout
                        .view_home_stripe_button_secondary : R.layout
                        .view_home_stripe_button_primary, buttonsContainer, false);

                button.setText(homeButton.getText());

                // The anonymous listener captures this iteration's homeButton and the method's
                // notification parameter, not the field, so each button keeps the notification it
                // was built for.
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interactionListener == null) {
                            return;
                        }

                        // Only SHOW and DISMISS lead to a callback; any other action, or a SHOW
                        // target not listed below, does nothing.
                        switch (homeButton.getAction()) {
                            case SHOW:
                                switch (homeButton.getTarget()) {

                                    // Both ID targets share one callback; the boolean tells the
                                    // listener whether the MNP rejection target was the one
                                    // clicked.
                                    case UPDATE_ID_FOR_MNP_REJECTION:
                                    case UPDATE_ID:
                                        // User wants to update ID details
                                        interactionListener.onUpdateIDNotificationClicked(homeButton.getTarget() == NotificationTarget.UPDATE_ID_FOR_MNP_REJECTION);
                                        break;
                                    case UPDATE_PLAN:
                                        // User wants to update plan
                                        interactionListener.onUpdatePlanNotificationClicked();
                                        break;
                                    case VERIFY_ID:
                                        interactionListener.onVerifyIDNotificationClicked();
                                        break;
                                    case UPDATE_APP:
                                        interactionListener.onAppUpdateClicked();
                                        break;
                                    case MNP_TIMELINE:
                                        interactionListener.onMNPTimelineNotificationClicked();
                                        break;
                                    case BIOMETRY_ID_UPDATE:
                                        interactionListener.onBiometryIDUpdateClicked();
                                        break;
                                }
                                break;

                            case DISMISS:
                                // Reports the notification this button was created for, even if
                                // the stripe has since been bound to another one.
                                interactionListener.onDismissNotification(notification);
                                break;
                        }
                    }
                });

                buttonsContainer.addView(button);
            }
        }
    }

    /**
     * Takes effect for existing buttons too, since each click looks up the current listener.
     */
    public void setInteractionListener(NotificationInteractionListener listener) {
        this.interactionListener = listener;
    }
}
