/*
 * Checks the forced upgrade path. StandIn's root gets a minimum app version of 7.0.0; the user
 * signs in and the launcher is followed, and it must end on ForceUpgradeActivity. That screen's
 * upgrade button must start a store details intent for the app's own package. Web cookies are
 * cleared before sign-in, and @After resets the shared preference store to signed out, because it
 * outlives one Application, then clears Firebase.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.common.ui.lib.androidcore.R
import com.telsavik.airtable.followActivities
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LoginForm
import standin.StandIn

/** When the web client reports that this version must be upgraded, the upgrade screen shows and leads to the store listing. */
@RunWith(RobolectricTestRunner::class)
class ForceUpgradeActivityTest {

    /** The next test's app starts signed out (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        // Only the logged-in flag is reset here; the next test signs in again if it needs to.
        runBlocking { ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.setValue(PreferenceKeys.IS_LOGGED_IN, false) }
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * The launcher is built and set up fresh each time, and followActivities returns the activity
     * the chain reaches.
     */
    private fun start() = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 2500)

    @Test
    fun upgradeScreenShowsWhileTheServiceRequiresIt() {
        CookieManager.getInstance().removeAllCookies(null)
        // StandIn.start() returns the object whose root map gets the minimum version the service
        // reports, and it must be set before the launcher runs.
        StandIn.start().root["minimumAndroidAppVersion"] = "7.0.0"
        LoginForm.type("alice@example.com", "correct-horse")
        val upgrade = start()
        assertEquals(ForceUpgradeActivity::class.java, upgrade.javaClass)
        upgrade.findViewById<android.view.View>(R.id.upgrade_button).performClick()
        // The expected URI is built from the activity's own package name, so the check holds under
        // any application id.
        assertEquals("market://details?id=${upgrade.packageName}", shadowOf(upgrade).nextStartedActivity.dataString)

    }
}
