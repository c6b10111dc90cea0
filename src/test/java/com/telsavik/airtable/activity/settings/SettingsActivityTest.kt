/*
 * Tests the settings screen reached from a signed-in home. signedInHome clears web cookies, starts
 * StandIn, types the credentials and follows the launcher to home; every test begins with it. The
 * entry test clicks each entry and reads the intent it started. The override test sets an API
 * version in the debug screen and restarts the launcher to reach the upgrade screen. The colour
 * test drives a popup menu with the Choreographer paused. After each test the preference store,
 * which outlives one Application, is reset to signed out with no UI mode, and the process-wide
 * night mode is reset to light.
 */
package com.telsavik.airtable.activity.settings

import android.widget.Button
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.HelpActivity
import com.telsavik.airtable.activity.debug.DebugSettingsActivity
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.screenshot
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import com.telsavik.airtable.composeNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telsavik.airtable.activity.homescreen.idleUntil
import androidx.appcompat.app.AppCompatDelegate
import com.telsavik.airtable.common.ui.lib.androidcore.ui.ForceUpgradeActivity
import com.telsavik.airtable.followActivities
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LoginForm
import standin.StandIn

/** Settings, opened from home's profile button: each entry does what it names; the debug settings take effect. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /** The next test's app starts signed out in the light mode (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        // The store is reached through the current Application, whose repository survives into the
        // next test's app.
        val preferences = ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository
        runBlocking { preferences.setValue(PreferenceKeys.IS_LOGGED_IN, false); preferences.deleteValue(PreferenceKeys.UI_MODE) }
        // The default night mode is static in AppCompatDelegate, so a mode chosen in one test
        // would otherwise carry over into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FirebaseApp.clearInstancesForTest()
    }

    private fun signedInHome() = run {
        // Cookies are cleared first so no web session from an earlier test carries into this
        // sign-in.
        CookieManager.getInstance().removeAllCookies(null)
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
    }

    @Test
    fun eachEntryDoesWhatItNames() {
        val home = signedInHome()
        clickCompose(null) // the profile picture
        val settings = followActivities(home, restMillis = 1000)
        assertEquals(SettingsActivity::class.java, settings.javaClass)
        // Robolectric's nextStartedActivity removes the intent it returns, so each call after a
        // click reads the intent that click started.
        val started = { shadowOf(settings).nextStartedActivity.dataString }

        clickCompose("Help center")
        assertEquals(HelpActivity.URI_HELP_CENTER.toString(), started())
        clickCompose("Contact support")
        assertEquals(HelpActivity.URI_CONTACT_SUPPORT.toString(), started())
        clickCompose("Submit feedback")
        // The feedback link carries the user's e-mail address percent-encoded, with the @ written
        // as %40.
        assertTrue(started().contains("alice%40example.com"))
        clickCompose("Log out")
        assertEquals(LoginActivity::class.java, followActivities(settings, restMillis = 2000).javaClass)
        // Logging out must also end the session held in StandIn's store, leaving its sessions map
        // empty.
        assertTrue(StandIn.store.map("sessions").isEmpty())
    }

    @Test
    fun theApiVersionOverrideReachesTheOps() {
        val home = signedInHome()
        // The debug screen is built directly rather than reached through the UI.
        val debug = Robolectric.buildActivity(DebugSettingsActivity::class.java).setup().get()
        debug.findViewById<EditText>(R.id.edit_mock_version).setText("5.2.0")
        debug.findViewById<Button>(R.id.set_mock_version).performClick()
        // Done closes the debug screen with the version set.
        debug.findViewById<Button>(R.id.debug_done).performClick()

        // The service no longer serves 5.2.0: started again (home left), the app's next op brings the upgrade screen.
        home.finish()
        // A fresh launcher runs the app's first op under the overridden version, and what it lands
        // on must be the upgrade screen.
        val next = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 2000)
        assertEquals(ForceUpgradeActivity::class.java, next.javaClass)
    }

    /** The colour mode's menu is a popup that follows its anchor on every frame: frames come at their times. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aColourModeIsChosen() {
        val home = signedInHome()
        clickCompose(null) // the profile picture
        val settings = followActivities(home, restMillis = 1000)
        ShadowChoreographer.setPaused(true)
        clickCompose(null) // the colour mode row
        clickCompose("System default")
        // idleUntil polls until the chosen item has reached the process-wide night mode setting.
        assertTrue(idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM })
        // The colour mode row is opened again so the menu shows which item is now marked.
        clickCompose(null)
        // A node passes only if its text is the chosen item and its content description marks it
        // as selected.
        assertTrue(idleUntil { settings.composeNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "System default" } && "Selected" in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        settings.screenshot("settings-colour-mode")
    }
}
