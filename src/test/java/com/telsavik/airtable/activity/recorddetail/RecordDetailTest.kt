/*
 * Signs in, opens the first task record in RecordDetailV2Activity, and checks both what it shows
 * and what a tap writes back. openRecord follows the session loader to the home activity, builds
 * the record screen from an IntentKey, and casts whatever activity it settles on, so a wrong
 * landing fails there. The rating test reads the row from StandIn's store after giving the tap
 * time to reach it.
 */
package com.telsavik.airtable.activity.recorddetail

import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.tap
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
import standin.RecordArea
import standin.StandIn

/** A record's detail: its fields from the service's table, and a cell edited there reaches the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecordDetailTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    private fun openRecord(): RecordDetailV2Activity {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val key = IntentKey.RecordDetail(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), ViewId("viwTasksGrid00001"), RowId("recTask0000000001"))
        return followActivities(Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(home, key)).setup().get(), restMillis = 3000) as RecordDetailV2Activity
    }

    @Test
    fun recordDetailShowsTheFields() {
        val activity = openRecord()
        activity.screenshot("record-detail")
        val texts = activity.composeTexts()
        // containsAll checks only that each text is present, not their order or count, so the
        // fields may appear anywhere among the composed texts.
        assertTrue(texts.containsAll(listOf("Design launch banner", "Hero image for the landing page and the social posts.", "6.5", "Design", "Marketing", "In progress")))
    }

    @Test
    fun ratingTappedInRecordDetailIsSavedOnTheService() {
        val activity = openRecord()
        // The content description names the third of five stars, so tapping it should set the
        // priority to 3.
        activity.tap("Rating 3 of 5")
        followActivities(activity, 1500)
        val cells = RecordArea.row(StandIn.store, "recTask0000000001")!!["cellValuesByColumnId"] as Map<*, *>
        // Comparing through Number.toLong accepts whichever numeric type the store holds, though a
        // fractional value would be cut off.
        assertEquals(3L, (cells["fldTaskPriority04"] as Number).toLong())
    }
}
