/*
 * Drives the notifications screen and the push listener, then checks what StandIn's store and the
 * shown views hold afterwards. The first test signs in through the session loader, opens the list
 * from the home activity, clicks one row and then the mark-all button, and polls the store with
 * waitFor until each change arrives. The second builds the messaging service directly, feeds it a
 * message whose data comes from the store, and reads the single posted notification through
 * Robolectric's shadow. Each test starts StandIn afresh, and Firebase instances are cleared after
 * it.
 */
package com.telsavik.airtable.activity.notifications

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ViewNotificationsActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.sync.gcm.FirebaseMessageListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.InterfaceArea
import standin.LoginForm
import standin.StandIn

/** The notifications list against the service: fetched and marked seen, one opened and read, all marked read; a push shows. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * Clearing the FirebaseApp instances after every test lets the next test start with none
     * registered.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun notificationsAreListedOpenedAndMarkedRead() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        ViewNotificationsActivity.start(home)
        val screen = followActivities(home, restMillis = 2000)
        val list = screen.findViewById<RecyclerView>(R.id.notifications_recyclerview)
        // The later waitFor reads isRead from these same maps, so it relies on the store changing
        // them in place rather than replacing them.
        val alices = StandIn.store.records("notifications").values.filter { it["userId"] == "usrAlice000000001" }

        // Only the signed-in user's notifications are listed, and merely opening the list has
        // already marked every one of them seen in the store.
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_view).text
        assertTrue(first.startsWith("Bruno Keller shared the base Team roster with you "))
        assertEquals(listOf(true, true, true), alices.map { it["isSeen"] })

        // Clicking the first row marks only that notification read, so a second notification of
        // the same user still has isRead false.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { StandIn.store.records("notifications").getValue("ntfAliceShare00001")["isRead"] == true }
        assertEquals(false, StandIn.store.records("notifications").getValue("ntfAliceMention002")["isRead"])

        // Mark all as read reaches only the signed-in user's notifications; another user's
        // notification in the store stays unread.
        screen.findViewById<TextView>(R.id.mark_all_as_read_button).performClick()
        waitFor { alices.all { it["isRead"] == true } }
        assertEquals(false, StandIn.store.records("notifications").getValue("ntfBrunoShare00004")["isRead"])
    }

    @Test
    fun aPushMessageShowsItsNotification() {
        val store = StandIn.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Without this grant nothing may be posted, and single() below throws if there is not
        // exactly one notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseMessageListenerService::class.java).create().get()

        // The message carries only data built from the stored notification, so the shown text is
        // whatever the service builds from that data.
        service.onMessageReceived(RemoteMessage.Builder("standin@fcm").setData(InterfaceArea.pushMessageData(store, "ntfAliceMention002")).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bruno Keller mentioned you in a comment in Product launch", shadowOf(shown).contentText)
    }

    /**
     * Polls up to 100 times with 30 ms sleeps, so about 3 seconds in all plus the looper work, and
     * runs pending main-thread tasks before each check.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition reads the store under its lock, so it never sees a map that another
            // thread is halfway through changing.
            if (synchronized(StandIn.store) { condition() }) return
            Thread.sleep(30)
        }
        throw AssertionError("the service's store did not change")
    }
}
