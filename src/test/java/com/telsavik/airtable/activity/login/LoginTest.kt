package com.telsavik.airtable.activity.login

import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.followActivities
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LoginForm
import standin.StandIn

/** Sign-in runs on the service's login page (the stand-in's), which reports the result to the app. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun startService() {
        StandIn.start()
    }

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun rightPasswordSignsInAndLoadsTheSession() {
        LoginForm.type("alice@example.com", "correct-horse")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The session loader's intent is only read, never run, so the checks below see login's own
        // effects alone.
        assertEquals(SessionLoaderActivity::class.java.name, nextStarted(activity)?.component?.className)
        val prefs = (activity.application as AirtableApp).userSharedPreferencesRepository
        assertEquals(true, runBlocking { prefs.getPreference(PreferenceKeys.IS_LOGGED_IN, false) })
        // Exactly one session exists, and it belongs to Alice's user id.
        assertEquals(listOf("usrAlice000000001"), StandIn.store.map("sessions").values.toList())
        assertTrue(CookieManager.getInstance().getCookie(activity.getString(R.string.server_url)).contains(StandIn.SESSION_COOKIE))
    }

    @Test
    fun wrongPasswordIsRefused() {
        LoginForm.type("alice@example.com", "wrong")
        // After the refusal, the flow rests and ends on the same login screen.
        val activity = followActivities(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), restMillis = 2000)

        assertEquals(LoginActivity::class.java, activity.javaClass)
        assertEquals(activity.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast())
        val prefs = (activity.application as AirtableApp).userSharedPreferencesRepository
        assertEquals(false, runBlocking { prefs.getPreference(PreferenceKeys.IS_LOGGED_IN, false) })
        // No session was created on the service.
        assertTrue(StandIn.store.map("sessions").isEmpty())
    }

    /**
     * This polls about 60 times with 50 ms sleeps and returns null if nothing was started, which
     * makes the caller's assertEquals fail. Taking the intent removes it from the shadow's queue.
     */
    private fun nextStarted(activity: LoginActivity): Intent? {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
