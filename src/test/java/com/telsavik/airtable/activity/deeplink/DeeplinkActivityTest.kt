package com.telsavik.airtable.activity.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.activity.signedInHome
import com.telsavik.airtable.interfaces.shows
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.activity.homescreen.screenTexts
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telsavik.airtable.interfaces.InterfaceActivity
import java.time.Duration
import java.util.concurrent.CountDownLatch
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeeplinkActivityTest {

    /** The next test's app starts signed out (the app's preference store outlives one Application). */
    @After
    fun signOutAndClearFirebase() {
        // runBlocking holds the teardown until the preference write completes, so the next test
        // begins signed out.
        runBlocking { ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.setValue(PreferenceKeys.IS_LOGGED_IN, false) }
        // The next test's Application sets up Firebase again, so this test's instances are
        // cleared.
        FirebaseApp.clearInstancesForTest()
    }

    /** Opens [link] and returns what it starts, the one on top first (Robolectric hands out the most recent start first). */
    private fun started(link: String): List<Intent> {
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Gives the activity up to 40 steps of 50 ms, or 2000 ms of looper time, and stops
        // stepping once it is finishing.
        repeat(40) { if (!deeplink.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The sequence ends at the first null, so the list holds every start that was recorded,
        // most recent first.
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
        // The login page loads the link's path under the service's origin, so the user lands there
        // after signing in.
        assertEquals("http://localhost:8080/appLaunch00000001/tblTasks000000001", shadowOf(loginPage).lastLoadedUrl)

        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // A link to an interface page starts InterfaceActivity on top.
        assertEquals(InterfaceActivity::class.java.name, open("$base/pbdLaunch00000001").component!!.className)

        // A link that the app does not open shows the app's own message on the home that is open.
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("airtable://account"), home, DeeplinkActivity::class.java))
        // followActivities returning home itself means the link started no screen, so the message
        // is shown on home.
        assertEquals(home, followActivities(home, restMillis = 2000))
        val messages = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(messages.toString(), "The link http://localhost:8080/account can't be opened in the app." in messages)

        // A workspace's link shows Browse (the pager's second page) on the home that is open on its Home page.
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("airtable://wspTeam0000000002"), home, DeeplinkActivity::class.java))
        assertEquals(1, followActivities(home, restMillis = 2000).findViewById<ViewPager2>(R.id.homescreen_viewpager).currentItem)
        home.screenshot("deeplink-workspace")
    }

    @Test
    fun aBaseATablesViewAndARecordLandOnTheirData() {
        CookieManager.getInstance().removeAllCookies(null)
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // Each call opens the base link plus a suffix from home. It returns the screen reached and
        // the texts visible in its window. An empty suffix opens the base itself.
        val land = { link: String ->
            home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("airtable://appLaunch00000001$link"), home, DeeplinkActivity::class.java))
            followActivities(home, restMillis = 3000).let { it to screenTexts(it.window.decorView) }
        }
        // The base opens at the table last used (Tasks), a record link on the record, a view link at its own table and view.
        val (base, tasks) = land("")
        assertTrue(tasks.toString(), base is ApplicationActivity && "Design launch banner" in tasks)
        val (record, fields) = land("/tblTasks000000001/recTask0000000002")
        assertTrue(fields.toString(), record is RecordDetailV2Activity && "Write press release" in fields && "One page, quotes from the founders." in fields)
        record.screenshot("deeplink-record")
        val (view, people) = land("/tblPeople00000002/viwPeopleGrid0001")
        assertTrue(people.toString(), view is ApplicationActivity && "Bruno Keller" in people && "All people" in people)

        // Another base made active drops what the one before left at once, not later on a free worker: the table set for it right after stays.
        val session = (view as ApplicationActivity).mobileSessionManager
        val workers = Runtime.getRuntime().availableProcessors()
        val (workersBusy, allBusy) = CountDownLatch(1) to CountDownLatch(workers)
        // Each coroutine marks itself started, then blocks its thread until released. Because
        // allBusy counts down once per processor, it reaches zero only when one blocked coroutine
        // is running per processor.
        repeat(workers) { CoroutineScope(Dispatchers.Default).launch { allBusy.countDown(); workersBusy.await() } }
        allBusy.await()
        // Both calls run while the workers are blocked. Clearing left for a free worker would run
        // only after the table had been set, and would erase it.
        session.setActiveApplication("appRoster00000003")
        session.setActiveTableId("tblMembers0000004")
        workersBusy.countDown()
        // Gives the released workers time to run anything queued before the table is read.
        Thread.sleep(200)
        assertEquals(TableId("tblMembers0000004"), view.tableRepository.getActiveTableId(ApplicationId("appRoster00000003")))
    }

    @Test
    fun anInterfacePageLinkOpensThePage() {
        // An animator scale of 0 makes animations end at once, so the interface's pages settle
        // within the test's looper time.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StandIn.start()
        val home = signedInHome()
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("airtable://appLaunch00000001/pagLaunchHome0001"), home, DeeplinkActivity::class.java))
        // The interface opens on the page the link names, with its elements (the overview's text).
        val page = followActivities(home, restMillis = 2000)
        // The page's elements must be shown, not only the activity started, so the link opened the
        // named page with its content.
        assertTrue(page is InterfaceActivity && shows(page, "Spring launch"))
        page.screenshot("deeplink-page")
    }
}
