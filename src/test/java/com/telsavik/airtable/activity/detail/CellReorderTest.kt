@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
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

/** In a base's grid, the sheet of a row's link cell reorders the linked rows by dragging, on the service. */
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
        val owners = { ((RecordArea.row(StandIn.store, "recTask0000000003")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskOwners0007"] as List<Map<*, *>>).map { it["foreignRowId"] } }
        // The row "Set up landing page" links Bruno Keller, then Alice Moreau. Its cells follow the view's fields less the
        // primary one: its sixth (Owners), scrolled to, opens its sheet.
        var row = find(base.window.decorView, "Set up landing page")!!
        while (row !is GridTableRecordRow) row = row.parent as View
        val cells = row.recyclerView
        val cell = { (0 until cells.childCount).map(cells::getChildAt).firstOrNull { cells.getChildViewHolder(it).layoutPosition == 5 } }
        cells.scrollToPosition(5)
        assertTrue(idleUntil { cell() != null })
        cell()!!.performClick()
        val sheet = { base.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }
        assertTrue(idleUntil { sheet() != null })
        fun lists(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
        val links = lists(sheet()!!).first { it is LinkedRecordsCardRecyclerView } as LinkedRecordsCardRecyclerView
        val alice = { (0 until links.childCount).map(links::getChildAt).firstOrNull { find(it, "Alice Moreau") != null } }
        assertTrue(idleUntil { alice() != null })

        // Alice's card, dragged above Bruno's, is moved there on the service (moveForeignRecord).
        drag(alice()!!, -1.1f)
        assertTrue(idleUntil { owners() == listOf("recPerson00000001", "recPerson00000002") })
        base.screenshot("links-reordered")
    }
}
