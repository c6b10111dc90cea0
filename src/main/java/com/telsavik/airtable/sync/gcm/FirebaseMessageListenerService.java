/*
 * Turns incoming push data messages into system notifications that open a session for the
 * message's url, and records new push tokens both locally and on the server. onMessageReceived
 * reads three keys from the data payload and drops the message if the body or url is empty. It
 * then builds a notification whose tap intent comes from the app navigator, creates the channel on
 * API 26 and later, and posts only when notifications are enabled and POST_NOTIFICATIONS is
 * granted. onNewToken saves the token on the app instance first, then starts the server
 * registration and reports any failure to Sentry.
 */
package com.telsavik.airtable.sync.gcm;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.navigation.core.IntentKey;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.sentry.Sentry;

import java.util.Map;

public class FirebaseMessageListenerService extends FirebaseMessagingService {

    /**
     * The builder and the channel creation share this id, so a notification always targets the
     * channel created just before it is posted.
     */
    private final static String CHANNEL_ID = "airtable_android";

    private final static String TAG = "FirebaseMessageListenerService";

    @Override public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Missing keys fall back to an empty string, so the emptiness checks below stand in for
        // null checks on absent keys.
        String messageBody = data.getOrDefault("message_body", "");
        String url = data.getOrDefault("url", "");
        String notificationId = data.getOrDefault("notification_id", "");

        // A body and a url are both required; notification_id is optional and is not checked here.
        if(messageBody.isEmpty() || url.isEmpty()) {
            return;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Tapping the notification opens the session loader for the pushed url, with both boolean
        // flags set to false.
        PendingIntent pendingIntent = ContextExtKt.getAppEntryPoint(this)
                .navigator()
                .createPendingIntent(
                        this,
                        new IntentKey.SessionLoader(false, false, url)
                );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(messageBody)
                .setSmallIcon(R.drawable.ic_airtable_mark_old)
                .setContentIntent(pendingIntent);

        // Notification channels exist only from API 26, and this step runs on every message before
        // posting. Older devices ignore the channel id passed to the builder.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            // Create the NotificationChannel
            CharSequence name = getString(R.string.app_name);
            int priority = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    name,
                    priority
            );

            notificationManager.createNotificationChannel(channel);
        }

        // If notifications are disabled or the permission is missing, the message is dropped
        // silently and nothing is queued for later.
        if (notificationManager.areNotificationsEnabled() &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
            // The int id is the hashCode of notification_id, so a later message with the same id
            // string replaces the earlier notification instead of adding a new one. Different
            // strings can also collide onto one id.
            notificationManager.notify(notificationId.hashCode(), builder.build());
        }
    }

    /**
     * The token is stored locally before registration starts, so the local copy is updated even if
     * the server call fails. Registration runs through a Completable subscribed on the main
     * thread. Success is ignored, errors are sent to Sentry, and there is no retry.
     */
    @Override public void onNewToken(String token) {
        super.onNewToken(token);

        //store token locally
        AirtableApp.Companion.getInstance().putGcmToken(token);

        //register with server
        Completable.fromRunnable(
                        () -> ModelSyncApi.registerForPushNotifications(
                                token,      //token
                                getResources().getString(R.string.push_platform) //platform
                        ))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            //do nothing on success
                        }, e -> Sentry.captureException(e)
                );
    }
}
