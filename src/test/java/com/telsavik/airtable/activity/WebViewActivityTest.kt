/*
 * Signs in through StandIn's login form, then follows SessionLoaderActivity through to home so the
 * deep link is opened by a signed-in user. The link goes to DeeplinkActivity, and the main looper
 * is advanced until that activity finishes. The test then checks two things: the last intent it
 * started targets WebViewActivity, and building that activity loads the link's path under the
 * service's origin. The @After step marks the user signed out and clears Firebase, so each test
 * starts from a fresh login.
 */
package com.telsavik.airtable.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.deeplink.DeeplinkActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import java.time.Duration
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

/** A link to a page of a base that the app has no screen for opens that page from the service in the in-app web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /** The next test's app starts signed out (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        // runBlocking holds the teardown until the preference write completes, so the next test
        // cannot start while the flag is still true.
        runBlocking { ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.setValue(PreferenceKeys.IS_LOGGED_IN, false) }
        // Each test gets a new Application that sets up Firebase again, so the instances from this
        // one are dropped first.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aBasePageWithoutScreenOpensInTheWebView() {
        // Starts with an empty cookie jar, so no cookie set by an earlier test in this process
        // reaches the pages loaded here.
        CookieManager.getInstance().removeAllCookies(null)
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("airtable://appLaunch00000001/api/docs"))
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
        // Advances the looper in 50 ms steps and stops stepping once the deep link activity is
        // finishing. At most 40 × 50 = 2000 ms of looper time are given to it.
        repeat(40) { if (!deeplink.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The page opens on top of home and the base (Robolectric hands out the most recent start first).
        val top = shadowOf(deeplink).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, top.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, top).setup().get()
        assertEquals("http://localhost:8080/appLaunch00000001/api/docs", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
