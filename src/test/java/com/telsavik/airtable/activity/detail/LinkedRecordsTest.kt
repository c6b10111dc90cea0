@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.homescreen.idleUntil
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
import com.telsavik.airtable.drawnUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.RecordArea
import standin.StandIn

private val owners = { (RecordArea.row(StandIn.store, "recTask0000000002")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskOwners0007"] as List<Map<*, *>> }
private val tasksOf = { person: String -> (RecordArea.row(StandIn.store, person)!!["cellValuesByColumnId"] as Map<*, *>)["fldPeopleTasks004"] as List<Map<*, *>>? }

private var recordScreen: ActivityController<RecordDetailV2Activity>? = null

/** Closes the record screen, so that its sheet's endless loading animations leave no frame pending for the next test (the host keeps Compose's frame clock). */
private fun closeRecord() {
    recordScreen?.pause()?.stop()?.destroy()
    recordScreen = null
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the task "Write press release" (linked to Chloe Martin) from its base (its store changed by [change] first) and scrolls its fields down to the link field. */
private fun openLinkField(change: () -> Unit = {}): Activity {
    StandIn.start()
    change()
    val base = openBase("appLaunch00000001")
    val key = IntentKey.RecordDetail(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), ViewId("viwTasksGrid00001"), RowId("recTask0000000002"))
    recordScreen = Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(base, key)).setup()
    val record = followActivities(recordScreen!!.get(), restMillis = 3000)
    val fields = { record.composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("RecordDetailRowLazyColumn") == true } }
    assertTrue(idleUntil { fields() != null })
    for (step in 1..40) {
        if ("Link the record" in record.composeTexts()) break
        fields()!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f)
        followActivities(record, restMillis = 300)
    }
    return record
}

/** The texts of [node] and of the nodes within it. */
private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

/** A record's link field links a row of the other table (created from a name typed in its sheet's search, or picked) and unlinks one, on both sides on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LinkedRecordsTest {

    @After
    fun clearFirebase() {
        closeRecord()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aRowNamedInTheSearchIsCreatedAndLinked() {
        val record = openLinkField()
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

    @Test
    fun aRowPickedInTheSheetIsLinkedAndACardUnlinked() {
        val record = openLinkField()
        // The sheet animates without end: frames come at their times, or the looper never rests.
        ShadowChoreographer.setPaused(true)
        clickCompose("Link the record")
        // A row's card, once loaded, is tapped (its name is one of the card's texts).
        val card = { record.composeNodes().firstOrNull { "Alice Moreau" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
            ?.let { name -> generateSequence(name) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } } }
        drawnUntil { card() != null }
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        drawnUntil { owners().map { it["foreignRowId"] } == listOf("recPerson00000003", "recPerson00000001") }
        assertTrue(tasksOf("recPerson00000001")!!.any { it["foreignRowId"] == "recTask0000000002" })

        clickCompose("Close sheet")
        clickCompose("Unlink")
        drawnUntil { owners().map { it["foreignRowId"] } == listOf("recPerson00000001") && "Chloe Martin" !in record.composeTexts() }
        assertTrue(tasksOf("recPerson00000003")!!.none { it["foreignRowId"] == "recTask0000000002" })
        record.screenshot("linked-picked-unlinked")
    }

    @Test
    fun aCardOfATableWithNoViewTheAppShowsTakesTheTablesFields() {
        // People's only view is a form, which the app does not show: Chloe Martin's card takes the table's fields in its own order.
        val record = openLinkField { (StandIn.store.records("tables")["tblPeople00000002"]!!["views"] as List<MutableMap<String, Any?>>).single()["type"] = "form" }
        val card = { record.composeNodes().firstOrNull { "Chloe Martin" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
            ?.let { name -> generateSequence(name) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } } }
        drawnUntil { card()?.let { "chloe@example.com" in texts(it) } == true }
        record.screenshot("linked-card-no-mobile-view")
    }
}
