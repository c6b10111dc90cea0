package com.telsavik.airtable.activity.notifications

import android.Manifest
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.telsavik.airtable.sync.gcm.FirebaseMessageListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.InterfaceArea
import standin.StandIn

/** A push message of one of the service's notifications, delivered to the app, shows that notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aPushMessageShowsItsNotification() {
        val store = StandIn.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseMessageListenerService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("standin@fcm").setData(InterfaceArea.pushMessageData(store, "ntfAliceMention002")).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bruno Keller mentioned you in a comment in Product launch", shadowOf(shown).contentText)
    }
}
