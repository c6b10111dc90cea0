package com.telsavik.airtable.activity.logout

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Logging out clears the user-session preferences and returns to the login screen. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun logoutClearsSessionAndOpensLogin() {
        val app = ApplicationProvider.getApplicationContext<AirtableApp>()
        val prefs = app.userSharedPreferencesRepository
        runBlocking { prefs.set(PreferenceKeys.IS_LOGGED_IN, true) }

        val intent = LogoutActivity.getIntent(app, IntentKey.Logout(needToLogoutOfWebviewClient = false))
        val activity = Robolectric.buildActivity(LogoutActivity::class.java, intent).setup().get()
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(20)
        }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals(false, runBlocking { prefs.getPreference(PreferenceKeys.IS_LOGGED_IN, false) })
    }
}
