/*
 * Checks the two routes out of the launcher, SessionLoaderActivity. Signed out, it starts
 * LoginActivity and finishes; signed in, it loads the user's session through StandIn and lands on
 * HomescreenActivity with the session held in the app's repository. StandIn is started before each
 * test, and the signed-in test types the credentials with LoginForm before the launcher is built,
 * so the launcher finds them on start. Firebase instances are cleared after each test.
 */
package com.telsavik.airtable.activity.session

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.HomescreenActivity
import com.telsavik.airtable.activity.login.LoginActivity
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.followActivities
import com.google.firebase.FirebaseApp
import android.graphics.drawable.AnimatedVectorDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LoginForm
import standin.StandIn

/** The launcher, started on the app's own Application and Hilt graph against the service's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun startService() {
        StandIn.start()
    }

    /** Each test gets a new Application in the same class loader; the app starts Firebase in onCreate. */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun signedOutLaunchOpensLogin() {
        // setup() takes the launcher through create, start and resume, so its loading begins at
        // once.
        val activity = Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get()
        var next: Intent? = null
        // The next start may be posted only after some delay, so the loop idles the main looper,
        // looks for a started activity and sleeps in turns: at most 100 rounds of 50 ms, about
        // five seconds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        // If nothing was started, next is null and the compared class name is null, so the test
        // fails here.
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // One more idle lets any pending work run before the launcher is checked for finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun signedInStartLoadsTheSessionFromTheServiceAndOpensHome() {
        LoginForm.type("alice@example.com", "correct-horse")
        val launcher = Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get()
        // While loading, the launcher shows an animated spinner drawable.
        assertTrue(launcher.findViewById<ImageView>(R.id.loading_spinner).drawable is AnimatedVectorDrawable)

        // The launcher hands over to other activities; the last one followed must be home.
        val home = followActivities(launcher, restMillis = 3000)

        assertEquals(HomescreenActivity::class.java, home.javaClass)
        // The session is read back from the running Application's repository, not from the
        // service.
        val session = (home.application as AirtableApp).userSessionRepository.getCurrentUserSession()
        assertEquals("usrAlice000000001", session.originatingUserRecord.id)
        // The ids are compared as sets, so the order of the user's applications does not matter.
        assertEquals(setOf("appLaunch00000001", "appCrm00000000002", "appRoster00000003"), session.applicationIds.map { it.stringValue }.toSet())
    }
}
