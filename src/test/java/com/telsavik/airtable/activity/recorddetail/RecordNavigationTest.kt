/*
 * Opens a base's grid, taps a row's primary cell to open its record, pages through the view's
 * rows, and then duplicates the record, checking the service's table and the screen. The tap is
 * sent as raw down and up events to the row's parent rather than as a click. Each page is
 * recognised by its position text and the record's name, and the duplicate is read back from
 * StandIn's store.
 */
package com.telsavik.airtable.activity.recorddetail

import com.google.firebase.FirebaseApp
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.telsavik.airtable.activity.find
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RecordArea
import standin.StandIn

/** A record opened from the grid pages to the next and previous rows of its view and is duplicated on the service,
 * which then shows the copy alone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecordNavigationTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun recordPagesThroughItsViewAndIsDuplicated() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        // A tap on the row's primary cell, as the grid's touch listener takes it.
        var row = find(base.window.decorView, "Write press release")!!
        // Climbs from the found text view to the GridTableRecordRow that holds it; text outside
        // any row ends in a cast failure once the walk passes the root view.
        while (row !is GridTableRecordRow) row = row.parent as View
        val now = SystemClock.uptimeMillis()
        // The point is the primary cell's centre in the parent's coordinates, that is, the row's
        // offset plus half the cell's width and height.
        val (x, y) = row.x + row.primaryFieldCell.width / 2 to row.y + row.primaryFieldCell.height / 2
        (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        val record = followActivities(base, restMillis = 3000)
        // The opened row is second of five, so one step forward shows the third row and two steps
        // back land on the first.
        assertTrue(record.composeTexts().toString(), "2 of 5" in record.composeTexts())
        clickCompose("Next record")
        followActivities(record, restMillis = 1000)
        assertTrue(record.composeTexts().toString(), "Set up landing page" in record.composeTexts())
        clickCompose("Previous record")
        clickCompose("Previous record")
        followActivities(record, restMillis = 1000)
        assertTrue(record.composeTexts().toString(), "1 of 5" in record.composeTexts())

        clickCompose("More options")
        clickCompose("Duplicate the record")
        followActivities(record, restMillis = 2000)
        val rows = RecordArea.rows(StandIn.store, "tblTasks000000001")
        // The table now holds the five rows plus the copy, which is appended last and carries the
        // first record's name.
        assertEquals(6, rows.size)
        assertEquals("Design launch banner", (rows.last()["cellValuesByColumnId"] as Map<*, *>)["fldTaskName000001"])
        record.screenshot("record-duplicated")
        // The copy replaces the pages as a single record.
        assertTrue(record.composeTexts().toString(), "Design launch banner" in record.composeTexts() && "Next record" !in record.composeTexts())
    }
}
