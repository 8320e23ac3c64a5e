/*
 * Receives Firebase Cloud Messaging messages and token refreshes for the app. onMessageReceived
 * sends each message to the first branch that matches. SendBird Calls data is checked first.
 * Messages with a notification payload are turned into a Notification with a topic and posted
 * through showNotification. Data messages with a "sendbird" key go to ChannelManager for chat
 * pushes. onNewToken passes a refreshed token to SendBird Calls, or to a pending store when no
 * calls user is signed in, and then to ChannelManager, Adjust and the backend. The static counter
 * supplies notification ids for every post in the process.
 */
package com.dalnevan.uae.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.NoOpCallback;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.NotificationTopic;
import com.dalnevan.uae.model.enums.SignupFlowType;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.util.Logger2;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.util.FeatureFlags2;

import java.util.concurrent.atomic.AtomicInteger;

import chat.ChannelManager;

import push.PlanDetailsMapper;
import push.PushTokenStore;

import navigation.NavigationEvent;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Starts at 1 and is decremented on each post, so ids run 1, 0, -1, -2. A numeric topic id
     * replaces the value for the notify call, but not for the pending intent request code.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(1);

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // SendBird Calls gets the first chance; when it claims the data, no other branch runs,
        // even if the message also has a notification payload.
        if (SendBirdCall.handleFirebaseMessageData(remoteMessage.getData())) {
            // Library knows that this FCM Message was sent by SendBird and makes logs
            Log.i("SendBirdCall", "[MyFirebaseMessagingService] onMessageReceived() => " + remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null) {

            Notification notification = new Notification();

            NotificationTopic topic = new NotificationTopic();
            if(remoteMessage.getData().containsKey("id")){
                topic.setNotificationId(remoteMessage.getData().get("id"));
            }
            // An empty type is treated like a missing one and leaves the topic type unset.
            if(remoteMessage.getData().containsKey("type") && !remoteMessage.getData().get("type").isEmpty()){
                topic.setType(SignupFlowType.fromValue(remoteMessage.getData().get("type")));
            }
            if(remoteMessage.getData().containsKey("action")){
                topic.setAction(remoteMessage.getData().get("action"));
            }
            notification.setTopic(topic);
            showNotification(remoteMessage.getNotification().getBody(), notification);
        } else if (remoteMessage.getData().size() > 0 && remoteMessage.getData().containsKey("sendbird")) {
            forwardSendBirdMessage(remoteMessage);
        }
    }

    private void forwardSendBirdMessage(RemoteMessage remoteMessage) {

        // ChannelManager parses the chat push and hands the display fields back through this
        // callback.
        ChannelManager.instance.handleRemoteMessage(remoteMessage, (title, message, channelUrl, pushContext, navigationEvent) -> {
            showSendBirdNotification(title, message, channelUrl, pushContext, navigationEvent);
        });
    }

    private void showSendBirdNotification(String title, String message, String channelUrl, String pushContext, NavigationEvent navigationEvent) {
        // A non-null navigation event suppresses the system notification entirely.
        if (navigationEvent != null) {
            return;
        }
        // Shows the push notification for the SendBird message.
        ChannelManager.instance.showPushNotification(this, title, message, channelUrl, pushContext);
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        // Calls registration needs a signed-in calls user; without one, the token is kept through
        // PushTokenStore instead.
        if (SendBirdCall.getCurrentUser() != null) {
            PlanDetailsMapper.registerPushToken(getApplicationContext(), token, (SendBirdException e) -> {
                if (e != null) {
                    Log.i("MyFirebaseMsgService", "[] registerPushTokenForCurrentUser() => e: " + e.getMessage());
                }
            });
        } else {
            PushTokenStore.savePendingToken(getApplicationContext(), token);
        }
        // These three steps run whichever branch was taken above.
        ChannelManager.instance.registerPushToken(token);
        Adjust.setPushToken(token, getApplicationContext());
        uploadPushToken(token);

    }


    private void uploadPushToken(String token) {
        // Without a session id the backend upload is skipped; otherwise the response is handed to
        // NoOpCallback.
        if (UserSession.getSessionId() == null)
            return;
        ApiClient.getService(this).registerDeviceToken(token).enqueue(new NoOpCallback<>());
    }


    private void showNotification(String message, Notification notification) {
        if (notification == null)
            return;

        // A null intent from FeatureFlags2 means no notification is shown.
        Intent intent = FeatureFlags2.createNotificationIntent(MyFirebaseMessagingService.this, notification);
        if (intent == null)
            return;

        // The target class feeds addParentStack. It comes from the serialized extra first, then
        // from the intent's component. IntroActivity is used when both fail, including when there
        // is no component, because the resulting NullPointerException is caught.
        Class targetCls = null;
        if (intent.hasExtra("intent_destination_class_key")) {
            try {
                targetCls = (Class) intent.getSerializableExtra("intent_destination_class_key");
            } catch (Exception e) {
                targetCls = null;
            }
        }
        if (targetCls == null) {
            try {
                targetCls = Class.forName(intent.getComponent().getClassName());
            } catch (Exception e) {
                targetCls = IntroActivity.class;
            }
        }

        // The counter id is also the PendingIntent request code, so FLAG_CANCEL_CURRENT only
        // cancels a pending intent created with that same id.
        int notificationId = notificationIdCounter.getAndDecrement();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Parent activities declared for the target are placed under the intent, so pressing Back
        // from the opened screen walks that stack.
        stackBuilder.addParentStack(targetCls);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "vmuae_notifications_channel")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message));

        // Plan-related types get a Change action that reuses the same pending intent as tapping
        // the notification.
        if (notification.getTopic() != null && (notification.getTopic().getType() == SignupFlowType.PLANS
                || notification.getTopic().getType() == SignupFlowType.PLAN_MGT_AUTO_RENEW_NO_CREDIT)) {
            notificationBuilder.addAction(0, getString(R.string.btn_change), pendingIntent);
        }

        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.app_notification_icon_bg_color));

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String tag = null;

        if (notification.getTopic() != null) {
            // The tag is the type's string form, followed by ':' and the action when one is set; a
            // missing type gives the text "null".
            tag = notification.getTopic().getType() + (notification.getTopic().getAction() != null ? ":" + notification.getTopic().getAction() : "");
            try {
                // A numeric topic id such as "42" becomes the notify id, so a later push with the
                // same tag and id replaces this one; a non-numeric id keeps the counter value.
                notificationId = Integer.parseInt(notification.getTopic().getId());
            } catch (NumberFormatException e) {
                Logger2.debug("notificationId should be valid integer NOT " + notification.getTopic().getId());
            }
        }

        Log.i("FCMPushDefaultHandler", "NotificationTag: " + tag + ", NotificationId: " + notificationId);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder; re-creating an existing
            // channel does not reset settings the user has changed.
            NotificationChannel channel = new NotificationChannel("vmuae_notifications_channel",
                    "virgin",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }


        notificationManager.notify(tag, notificationId, notificationBuilder.build());
    }

}
