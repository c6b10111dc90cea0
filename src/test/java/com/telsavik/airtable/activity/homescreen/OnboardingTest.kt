package com.telsavik.airtable.activity.homescreen

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingActivity
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.followActivities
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.LoginForm
import standin.StandIn

/**
 * A user's first login opens the template onboarding (the service reports a first login once); its last step clones
 * the template into the user's private workspace, names it and publishes its interface.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        // `runBlocking` makes the sign-out complete before the next test's app starts.
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun firstLoginOnboardingCreatesTheBase() {
        // The steps' spinners animate without end under the host: animations off, as on a test device.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StandIn.start()
        LoginForm.type("bruno@example.com", "battery-staple")

        val onboarding = followActivities(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), restMillis = 3000)

        assertEquals(InterfaceTemplateOnboardingActivity::class.java, onboarding.javaClass)
        // The flag is already false once onboarding opens: the service cleared it when it reported
        // the first login.
        assertEquals(false, StandIn.store.records("users").getValue("usrBruno000000002")["isFirstLogin"])

        // Three Next taps and one Finish take the onboarding through its four steps.
        repeat(3) { clickCompose("Next") }
        clickCompose("Finish")
        val workspace = StandIn.store.records("workspaces").getValue("wspBruno000000003")
        // The lambda re-reads the store on each poll. It yields the first base in the workspace's
        // order, or null while the list is empty or the id has no record.
        val base = { (workspace["visibleApplicationOrder"] as List<*>).firstOrNull()?.let { StandIn.store.records("applications")[it] } }
        // Left as offered, the base gets the onboarding's sample name.
        assertTrue(idleUntil(10000) { base()?.get("name") == "Sample app" && StandIn.store.records("pageBundles").values.any { it["applicationId"] == base()!!["id"] && it["firstPagePublishedTime"] != null } })
        // This follows the app to whatever it opens after onboarding, which is then recorded as a
        // screenshot.
        val next = followActivities(onboarding, restMillis = 2000)
        next.screenshot("onboarding-done")
    }
}
