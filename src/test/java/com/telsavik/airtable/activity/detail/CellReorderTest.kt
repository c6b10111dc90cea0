/*
 * Robolectric tests on a base's grid. Each finds a row by the text of its primary cell, taps a
 * cell by its position, acts in the sheet that opens or in the cell itself, then polls the
 * service's store for the change. tapCell climbs from the row's text up to its GridTableRecordRow
 * and scrolls the row's inner cell list to the position. openSheet adds a wait for the single
 * DialogFragment and returns its visible views from views(), and each test picks its widget from
 * those by type. Positions count the view's fields without the primary one.
 */
@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView
import com.telsavik.airtable.activity.drag
import com.telsavik.airtable.activity.find
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.component.view.CheckboxDetailView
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

/** In a base's grid, a row's cells are edited in place or in the sheets they open, and the sheets of its link and attachment cells reorder the linked rows and the files by dragging, on the service. */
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
        // The linked ids are read from the store each time, in stored order, so the lambda shows a
        // reorder as soon as it lands.
        val owners = { cell("recTask0000000003", "fldTaskOwners0007").map { it["foreignRowId"] } }
        // The row "Set up landing page" links Bruno Keller, then Alice Moreau. Its cells follow the view's fields less the
        // primary one: its sixth (Owners) opens its sheet.
        val links = openSheet(base, "Set up landing page", 5).first { it is LinkedRecordsCardRecyclerView } as ViewGroup
        // The card is searched for on every poll, because the list may bind its children anew.
        val alice = { (0 until links.childCount).map(links::getChildAt).firstOrNull { find(it, "Alice Moreau") != null } }
        assertTrue(idleUntil { alice() != null })

        // Alice's card, dragged above Bruno's, is moved there on the service (moveForeignRecord).
        drag(alice()!!, -1.1f)
        // After the drag, recPerson00000001 must come before recPerson00000002, the reverse of the
        // order at the start.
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
        // This waits until both cards are bound, so getChildAt(0) is the first file.
        assertTrue(idleUntil { list.childCount == 2 })

        // The first file, dragged onto the second, is moved there on the service (moveAttachment).
        drag(list.getChildAt(0), 0f, 1.1f)
        // The two ids have swapped places on the service.
        assertTrue(idleUntil { files() == listOf("attDemoTitleCard1", "attDemoStoryboard") })
        base.screenshot("attachments-reordered")
    }

    @Test
    fun aNumberIsEditedInItsSheetAndACheckboxToggledInPlace() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val cells = { RecordArea.row(StandIn.store, "recTask0000000003")!!["cellValuesByColumnId"] as Map<*, *> }
        // The Hours cell (the second) of "Set up landing page" opens the cell's sheet, whose field saves the number as typed.
        (openSheet(base, "Set up landing page", 1).first { it is EditText } as EditText).setText("12.5")
        // The poll compares with ==, so the store must hold the Double 12.5; an Int or a string
        // would never match.
        assertTrue(idleUntil { cells()["fldTaskHours00003"] == 12.5 })
        // single() fails unless exactly one sheet is open. It is dismissed so that the grid cell
        // shows the new value.
        base.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dismiss()
        // Searching from the decor view finds the value in the grid cell, now that the sheet is
        // gone.
        assertTrue(idleUntil { find(base.window.decorView, "12.5") != null })
        // The task is not done: a tap on its Done cell (the tenth) checks it (setPrimitiveCellValue), in the grid too.
        val done = tapCell(base, "Set up landing page", 9)
        // This checks both the store and the grid. done() finds the cell again, and its single
        // visible CheckboxDetailView must be checked.
        assertTrue(idleUntil { cells()["fldTaskDone000011"] == true && done()?.let(::views)?.filterIsInstance<CheckboxDetailView>()?.single()?.isChecked == true })
        base.screenshot("grid-cells-edited")
    }

    /**
     * The row and cell must exist: a missing row throws at !!, and a missing cell fails the cast.
     */
    private fun cell(rowId: String, columnId: String) =
        (RecordArea.row(StandIn.store, rowId)!!["cellValuesByColumnId"] as Map<*, *>)[columnId] as List<Map<*, *>>

    /** Taps the grid cell at [position] of the row named [name] and answers how to find that cell (in the row on screen: a changed row may be bound anew). */
    private fun tapCell(base: FragmentActivity, name: String, position: Int): () -> View? {
        // Climbs the parents from the text up to its GridTableRecordRow. The result is null if the
        // text is not shown or is not inside a grid row.
        val cells = {
            var row = find(base.window.decorView, name)
            while (row != null && row !is GridTableRecordRow) row = row.parent as? View
            (row as GridTableRecordRow?)?.recyclerView
        }
        // Scrolling comes first, and the child is then matched by layoutPosition, because once
        // scrolled a child's index no longer equals its position.
        val cell = { cells()?.let { list -> list.scrollToPosition(position); (0 until list.childCount).map(list::getChildAt).firstOrNull { list.getChildViewHolder(it).layoutPosition == position } } }
        // The poll lets the scroll lay out before the cell is clicked.
        assertTrue(idleUntil { cell() != null })
        cell()!!.performClick()
        return cell
    }

    /** Taps the grid cell at [position] of the row named [name] and answers the views of the sheet it opens. */
    private fun openSheet(base: FragmentActivity, name: String, position: Int): List<View> {
        tapCell(base, name, position)
        // singleOrNull is null when no sheet, or more than one, is open, so the wait lasts until
        // exactly one sheet has a view.
        val sheet = { base.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }
        assertTrue(idleUntil { sheet() != null })
        return views(sheet()!!)
    }

    /** The views under [view] that show with a size. */
    private fun views(view: View): List<View> = if (!view.isShown || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
