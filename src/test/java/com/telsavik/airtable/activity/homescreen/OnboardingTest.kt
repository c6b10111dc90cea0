package com.telsavik.airtable.activity.homescreen

import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingActivity
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.LoginForm
import standin.StandIn

/** A user's first login opens the template onboarding; the service reports a first login once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun firstLoginOpensTheTemplateOnboarding() {
        StandIn.start()
        LoginForm.type("bruno@example.com", "battery-staple")

        val onboarding = followActivities(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), restMillis = 3000)

        assertEquals(InterfaceTemplateOnboardingActivity::class.java, onboarding.javaClass)
        assertEquals(false, StandIn.store.records("users").getValue("usrBruno000000002")["isFirstLogin"])
    }
}
