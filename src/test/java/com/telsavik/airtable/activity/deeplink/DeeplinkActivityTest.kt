package com.telsavik.airtable.activity.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.homescreen.HomescreenActivity
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.interfaces.InterfaceActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import standin.LoginForm
import standin.StandIn

/** A link opened from outside the app lands on the screen it names, behind the screens below it. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {

    /** The next test's app starts signed out (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        runBlocking { ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.setValue(PreferenceKeys.IS_LOGGED_IN, false) }
        FirebaseApp.clearInstancesForTest()
    }

    /** Opens [link] and returns what it starts, the one on top first (Robolectric hands out the most recent start first). */
    private fun started(link: String): List<Intent> {
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        repeat(40) { if (!deeplink.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return generateSequence { shadowOf(deeplink).nextStartedActivity }.toList()
    }

    private fun open(link: String): Intent = started(link).first()

    @Test
    fun linksOpenTheirScreensAndWaitBehindLoginWhenSignedOut() {
        CookieManager.getInstance().removeAllCookies(null)
        StandIn.start()
        val base = "airtable://appLaunch00000001"
        // Signed out, the link is loaded behind the login page.
        val toLogin = started("$base/tblTasks000000001").first { it.hasExtra(LoginActivity.BUNDLE_CURRENT_URL) }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val loginPage = login.findViewById<ViewGroup>(R.id.signup_webview_wrapper).getChildAt(0) as WebView
        assertEquals("http://localhost:8080/appLaunch00000001/tblTasks000000001", shadowOf(loginPage).lastLoadedUrl)

        LoginForm.type("alice@example.com", "correct-horse")
        followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val table = open("$base/tblTasks000000001/viwTasksGrid00001")
        assertEquals(ApplicationActivity::class.java.name, table.component!!.className)
        assertEquals("viwTasksGrid00001", table.getStringExtra("extra_view_id"))
        assertEquals(RecordDetailV2Activity::class.java.name, open("$base/tblTasks000000001/recTask0000000001").component!!.className)
        assertEquals(InterfaceActivity::class.java.name, open("$base/pbdLaunch00000001").component!!.className)

        // A link that the app does not open shows the app's own message on home.
        val home = Robolectric.buildActivity(HomescreenActivity::class.java, open("airtable://account")).setup().get()
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(messages.toString(), "The link http://localhost:8080/account can't be opened in the app." in messages)
        home.finish()
    }
}
