/*
 * Signs in through the login form, lets the session loader run its chain of activities, then
 * builds the help screen on its own and checks its two rows. The clicks must come in this order,
 * because each one is read back from the queue of intents started by the help activity's shadow.
 * The first click is checked as a view intent for the help-center address, and the second for the
 * support address. Firebase instances are cleared after each test so the next test can set them up
 * again.
 */
package com.telsavik.airtable.activity

import android.content.Intent
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.LoginForm
import standin.StandIn

/** The help screen (signed in) lists the help center and contact support, and hands each address to the browser. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpActivityTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun eachEntryOpensItsPage() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        // The session must be loaded before HelpActivity is built, and restMillis gives the
        // started activities time to settle.
        followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val rows = help.findViewById<android.view.ViewGroup>(R.id.faq_row)
        help.screenshot("help")
        assertEquals(listOf("Help center", "Contact support"), screenTexts(rows))
        (rows.getChildAt(0) as TextView).performClick()
        // nextStartedActivity takes the oldest intent off the queue, so this is the first row's
        // intent; pairing action and data checks both in one assertion.
        assertEquals(Intent.ACTION_VIEW to HelpActivity.URI_HELP_CENTER, shadowOf(help).nextStartedActivity.let { it.action to it.data })
        (rows.getChildAt(1) as TextView).performClick()
        assertEquals(HelpActivity.URI_CONTACT_SUPPORT, shadowOf(help).nextStartedActivity.data)
    }
}
