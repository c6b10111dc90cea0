/*
 * Signs Alice in, runs the logout activity with an intent built from home, and follows the app to
 * the login screen. It then checks that the service's session and the logged-in preference are
 * both gone.
 */
package com.telsavik.airtable.activity.logout

import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.LoginForm
import standin.StandIn

/** Logging out ends the session on the service, clears the user-session preferences and returns to login. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // The session is checked before logout, so the empty store after it shows that logout
        // removed it.
        assertEquals(listOf("usrAlice000000001"), StandIn.store.map("sessions").values.toList())

        // The intent asks for the web client's logout as well; the activity is then built directly
        // from that intent rather than started from home.
        val intent = LogoutActivity.getIntent(home, IntentKey.Logout(needToLogoutOfWebviewClient = true))
        val login = followActivities(Robolectric.buildActivity(LogoutActivity::class.java, intent).setup().get(), restMillis = 2000)

        assertEquals(LoginActivity::class.java, login.javaClass)
        assertTrue(StandIn.store.map("sessions").isEmpty())
        val prefs = (login.application as AirtableApp).userSharedPreferencesRepository
        // Reading with a default of false passes only if the stored value is false or absent.
        assertEquals(false, runBlocking { prefs.getPreference(PreferenceKeys.IS_LOGGED_IN, false) })
    }
}
