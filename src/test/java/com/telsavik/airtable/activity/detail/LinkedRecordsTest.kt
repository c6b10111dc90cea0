package com.telsavik.airtable.activity.detail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeNodes
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RecordArea
import standin.StandIn

/** A record's link field creates a row of the other table, named in its sheet's search, and links it, on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Suppress("UNCHECKED_CAST")
class LinkedRecordsTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aRowNamedInTheSearchIsCreatedAndLinked() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        val key = IntentKey.RecordDetail(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), ViewId("viwTasksGrid00001"), RowId("recTask0000000002"))
        val record = followActivities(Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(base, key)).setup().get(), restMillis = 3000)
        // The field list scrolls down to the link field's button.
        for (step in 1..40) {
            if ("Link the record" in record.composeTexts()) break
            val list = record.composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("RecordDetailRowLazyColumn") == true }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f)
            followActivities(record, restMillis = 300)
        }
        val owners = { (RecordArea.row(StandIn.store, "recTask0000000002")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskOwners0007"] as List<Map<*, *>> }
        val tasksOf = { person: String -> (RecordArea.row(StandIn.store, person)!!["cellValuesByColumnId"] as Map<*, *>)["fldPeopleTasks004"] as List<Map<*, *>>? }

        // The sheet asks the service for the other table's rows; a name typed in its search that matches none is created
        // there and linked, on both sides of the link.
        clickCompose("Link the record")
        followActivities(record, restMillis = 2000)
        val search = record.composeNodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Dana Lee"))
        followActivities(record, restMillis = 1500)
        clickCompose(record.composeTexts().firstOrNull { it.startsWith("Add ") && it != "Add empty record" } ?: error(record.composeTexts()))
        followActivities(record, restMillis = 1500)
        val dana = RecordArea.rows(StandIn.store, "tblPeople00000002").last()
        assertEquals("Dana Lee", (dana["cellValuesByColumnId"] as Map<*, *>)["fldPeopleName0001"])
        assertEquals(listOf("recPerson00000003", dana["id"]), owners().map { it["foreignRowId"] })
        assertTrue(tasksOf(dana["id"] as String)!!.any { it["foreignRowId"] == "recTask0000000002" })

        record.screenshot("linked-created")
    }
}
