/*
 * Checks that changes made to a base from other sessions show up on the app's open screens. Each
 * test starts StandIn and opens a record or grid as Alice. A helper then signs in a second session
 * over plain HTTP and posts a change, and idleUntil polls until the screen text shows it.
 * renameBruno and signIn drive the second session, and post performs each request. Firebase
 * instances are cleared after each test, because every test gets a new Application that starts
 * Firebase again.
 */
package com.telsavik.airtable.realtime

import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.LoginForm
import standin.RealtimeSocket
import standin.StandIn

/** A cell that another collaborator changes on the service reaches the record or grid that is open on screen; a table deleted elsewhere leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RealtimeTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aCellChangedByAnotherCollaboratorShowsInTheOpenRecord() {
        // The credentials are typed before SessionLoaderActivity starts. The activity
        // followActivities ends on serves as the context for the record intent.
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val key = IntentKey.RecordDetail(ApplicationId("appRoster00000003"), TableId("tblMembers0000004"), ViewId("viwMembersGrid001"), RowId("recMember00000002"))
        val record = followActivities(Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(home, key)).setup().get(), restMillis = 3000)
        // Waiting for the original name first means the later check sees a change, not just the
        // first load.
        assertTrue(idleUntil { record.composeTexts().contains("Bruno Keller") })

        renameBruno()
        assertTrue(idleUntil { record.composeTexts().contains("Bruno Keller-Roy") })
        record.screenshot("realtime")
    }

    @Test
    fun withTheRealtimeClientOnTheChangeReachesTheOpenGridOverTheSocket() {
        @Suppress("UNCHECKED_CAST")
        (StandIn.start().root["enabledFeatureNames"] as MutableList<Any?>) += "androidRealtimeClient"
        val grid = openBase("appRoster00000003")
        assertTrue(idleUntil { "Bruno Keller" in screenTexts(grid.window.decorView) })
        renameBruno()
        // With the feature on, the service pushes the change to the app's socket, not to its page.
        assertTrue(idleUntil(10000) { "Bruno Keller-Roy" in screenTexts(grid.window.decorView) })
        grid.screenshot("realtime-socket")
    }

    @Test
    fun anOpenBaseTakesTheChangeOverItsOwnSocket() {
        // This setting on StandIn's root must be made before the base opens.
        StandIn.start().root["servesBaseSockets"] = true
        val grid = openBase("appRoster00000003")
        // The base's single-application client subscribes it on the session's socket server.
        assertTrue(idleUntil { RealtimeSocket.subscribed("usrAlice000000001", "appRoster00000003") })
        renameBruno()
        assertTrue(idleUntil { "Bruno Keller-Roy" in screenTexts(grid.window.decorView) })
        grid.screenshot("realtime-base-socket")
    }

    @Test
    fun aTableDeletedFromAnotherClientLeavesTheOpenBaseForItsOtherTable() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        // Alice, signed in on another client too, deletes the Tasks table that the app shows: the app says so and shows People.
        assertEquals(200, post("/v0.3/table/tblTasks000000001/destroy", "", signIn("alice%40example.com", "correct-horse")).responseCode)
        assertTrue(idleUntil { "Bruno Keller" in screenTexts(base.window.decorView) })
        // The toast names the deleted table.
        assertEquals("Tasks was deleted", ShadowToast.getTextOfLatestToast())
        base.screenshot("realtime-table-deleted")
    }

    /** Bruno, the base's owner, renames himself from his own client. */
    private fun renameBruno() {
        // The email is already percent-encoded because signIn puts it straight into a form body.
        val session = signIn("bruno%40example.com", "battery-staple")
        // The cell change travels as URL-encoded JSON in the query string; the request body stays
        // empty.
        val params = URLEncoder.encode("""{"columnId":"fldMemberName0001","cellValue":"Bruno Keller-Roy"}""", "UTF-8")
        assertEquals(200, post("/v0.3/row/recMember00000002/updatePrimitiveCell?stringifiedObjectParams=$params", "", session).responseCode)
    }

    /** A new session of the user, as another client signs in. */
    private fun signIn(email: String, password: String): String = post("/login", "email=$email&password=$password", null)
        .headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten().first { it.startsWith("${StandIn.SESSION_COOKIE}=") }.substringBefore(';')

    /**
     * Reading responseCode inside apply sends the request and waits for the reply before
     * returning. The stream is closed after the body is written.
     */
    private fun post(path: String, body: String, cookie: String?): HttpURLConnection =
        (URI("http://localhost:${StandIn.PORT}$path").toURL().openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            cookie?.let { setRequestProperty("Cookie", it) }
            outputStream.use { it.write(body.toByteArray()) }
            responseCode
        }
}
