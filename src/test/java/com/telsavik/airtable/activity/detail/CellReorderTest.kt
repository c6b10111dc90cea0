@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView
import com.telsavik.airtable.activity.drag
import com.telsavik.airtable.activity.find
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsCardRecyclerView
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RecordArea
import standin.StandIn

/** In a base's grid, the sheets of a row's link and attachment cells reorder the linked rows and the files by dragging, on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CellReorderTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun linkedRowsAreDraggedIntoANewOrder() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val owners = { cell("recTask0000000003", "fldTaskOwners0007").map { it["foreignRowId"] } }
        // The row "Set up landing page" links Bruno Keller, then Alice Moreau. Its cells follow the view's fields less the
        // primary one: its sixth (Owners) opens its sheet.
        val links = openSheet(base, "Set up landing page", 5).first { it is LinkedRecordsCardRecyclerView } as ViewGroup
        val alice = { (0 until links.childCount).map(links::getChildAt).firstOrNull { find(it, "Alice Moreau") != null } }
        assertTrue(idleUntil { alice() != null })

        // Alice's card, dragged above Bruno's, is moved there on the service (moveForeignRecord).
        drag(alice()!!, -1.1f)
        assertTrue(idleUntil { owners() == listOf("recPerson00000001", "recPerson00000002") })
        base.screenshot("links-reordered")
    }

    @Test
    fun attachmentsAreDraggedIntoANewOrder() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val files = { cell("recTask0000000004", "fldTaskFiles00010").map { it["id"] } }
        // "Prepare demo video" holds two files; its ninth cell (Files) opens the attachment cell's sheet.
        val list = openSheet(base, "Prepare demo video", 8).first { it is CellAttachmentRecyclerView } as ViewGroup
        assertTrue(idleUntil { list.childCount == 2 })

        // The first file, dragged onto the second, is moved there on the service (moveAttachment).
        drag(list.getChildAt(0), 0f, 1.1f)
        assertTrue(idleUntil { files() == listOf("attDemoTitleCard1", "attDemoStoryboard") })
        base.screenshot("attachments-reordered")
    }

    private fun cell(rowId: String, columnId: String) =
        (RecordArea.row(StandIn.store, rowId)!!["cellValuesByColumnId"] as Map<*, *>)[columnId] as List<Map<*, *>>

    /** Taps the grid cell at [position] of the row named [name] and answers the views of the sheet it opens. */
    private fun openSheet(base: FragmentActivity, name: String, position: Int): List<View> {
        var row = find(base.window.decorView, name)!!
        while (row !is GridTableRecordRow) row = row.parent as View
        val cells = row.recyclerView
        val cell = { (0 until cells.childCount).map(cells::getChildAt).firstOrNull { cells.getChildViewHolder(it).layoutPosition == position } }
        cells.scrollToPosition(position)
        assertTrue(idleUntil { cell() != null })
        cell()!!.performClick()
        val sheet = { base.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }
        assertTrue(idleUntil { sheet() != null })
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        return views(sheet()!!)
    }
}
