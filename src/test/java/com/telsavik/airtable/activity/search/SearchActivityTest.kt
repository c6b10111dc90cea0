/*
 * Runs one end-to-end pass through a base's search screen under Robolectric, at a fixed phone size
 * with native graphics so the screenshots render. The test opens the base with openBase, opens
 * search from its button, submits a term through the field's editor action, and calls
 * followActivities after every step before reading what the screen shows. The steps depend on
 * their order: the result tap works on the list left by the first query, the recent-searches check
 * needs that term to have been submitted, and the last query reuses the same field. The @After
 * hook clears Firebase instances so the next test's Application can start Firebase again.
 */
package com.telsavik.airtable.activity.search

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.find
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/** A table's search finds its rows by name and opens one; the searched term is kept as a recent search until removed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchActivityTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun rowsAreFoundByNameAndTheRecentTermIsKeptAndCleared() {
        StandIn.start()
        // StandIn is started before the base opens, so the base's data is there when the screen
        // reads it.
        val base = openBase("appLaunch00000001")
        base.findViewById<View>(R.id.open_search_button).performClick()
        val search = followActivities(base, restMillis = 2000)
        val field = search.findViewById<EditText>(R.id.edit_text)
        field.setText("venue")
        // Setting the text alone is not treated as a search here; the term is submitted by firing
        // the keyboard's search action on the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        followActivities(search, restMillis = 2000)
        val texts = screenTexts(search.window.decorView)
        // Both halves are needed: a row holding the term must appear and a row without it must
        // not, so the list is really filtered. The full text list is the failure message.
        assertTrue(texts.toString(), "Book launch venue" in texts && "Design launch banner" !in texts)
        search.screenshot("search-results")

        // A tap on a result's primary cell opens its record.
        var row = find(search.window.decorView, "Book launch venue")!!
        // find returns the view that holds the text, so the loop climbs parents until it reaches
        // the grid row that owns it.
        while (row !is GridTableRecordRow) row = row.parent as View
        val now = SystemClock.uptimeMillis()
        // The row's x and y are relative to its parent, so this point is the centre of the primary
        // cell in the parent's coordinates, which is why both events go to the parent. For
        // example, a row at (0, 96) with a 200×48 primary cell gives (100, 120).
        val (x, y) = row.x + row.primaryFieldCell.width / 2 to row.y + row.primaryFieldCell.height / 2
        (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        (row.parent as View).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The activity started by the tap is the record screen; the one returned here is asserted
        // on below.
        val record = followActivities(search, restMillis = 2000)
        // The record is drawn in Compose, so its texts are polled for up to 10000 ms until the
        // description appears.
        assertTrue(record.composeTexts().toString(), idleUntil(10000) { "Room for 80 people, with a projector." in record.composeTexts() })
        // Finishing the record returns to the search screen for the next steps.
        record.finish()

        // With the field cleared, the term searched shows among the recent searches; its delete removes it.
        search.findViewById<View>(R.id.clear_button).performClick()
        followActivities(search, restMillis = 2000)
        // The recent term's parent is its list item, which holds that item's delete button.
        val recent = find(search.window.decorView, "venue")!!.parent as View
        search.screenshot("search-recent")
        recent.findViewById<View>(R.id.delete).performClick()
        followActivities(search, restMillis = 2000)
        // The term must be gone from every text on the screen, not only from its own item.
        assertFalse(screenTexts(search.window.decorView).toString(), "venue" in screenTexts(search.window.decorView))

        // A term that no row holds says so.
        field.setText("zzqx")
        // The same field is reused, so the recent list from the steps above is replaced by this
        // query's outcome.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        followActivities(search, restMillis = 2000)
        assertTrue(screenTexts(search.window.decorView).toString(), "No matching records" in screenTexts(search.window.decorView))
        search.screenshot("search-no-results")
    }
}
