/*
 * Opens a table's grid by deep link, opens the fields list, deletes the Notes field and then
 * undoes the deletion through the snackbar. After each step it checks both the service's stored
 * columns and the screen, and finally that the field appears exactly once.
 */
package com.telsavik.airtable.activity.metadata

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.click
import com.telsavik.airtable.activity.deeplink.DeeplinkActivity
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.followActivities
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
import org.robolectric.shadows.ShadowDialog
import standin.LoginForm
import standin.StandIn

/** Deleting a field is a substantial action: the fields list offers to undo it, and undo puts it back on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UndoTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * The service's column names for the table are read on each call; the casts fail if the record
     * has no list of column maps.
     */
    private fun columns() = (StandIn.store.records("tables").getValue("tblTasks000000001")["columns"] as List<*>).map { (it as Map<*, *>)["name"] }

    @Test
    fun aDeletedFieldComesBackWithUndo() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // The URI carries the base, table and view ids, and the explicit component sends it to the
        // deep-link activity.
        home.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("airtable://appLaunch00000001/tblTasks000000001/viwTasksGrid00001"), home, DeeplinkActivity::class.java))
        val base = followActivities(home, restMillis = 3000)
        // The fields list reads the view on screen: wait until the grid shows it.
        assertTrue(idleUntil { "Notes" in screenTexts(base.window.decorView) })
        EditTableColumnConfigActivity.start(base)
        val fields = followActivities(base, restMillis = 1500)
        assertTrue(idleUntil { "Notes" in screenTexts(fields.window.decorView) })

        click(fields, "Notes")
        val field = followActivities(fields, restMillis = 1500)
        // The delete button opens a confirmation dialog, and its positive button confirms.
        field.findViewById<View>(R.id.delete_column).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The store is checked first, so the snackbar is looked for only after the service has
        // dropped the field.
        assertTrue(idleUntil { "Notes" !in columns() })

        assertTrue(idleUntil { "Deleted field Notes" in screenTexts(fields.window.decorView) })
        fields.screenshot("undo")
        // The snackbar's action button is found by Material's own view id.
        fields.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        // The field must be back both on the service and in the list.
        assertTrue(idleUntil { "Notes" in columns() && "Notes" in screenTexts(fields.window.decorView) })
        // Once: the app's one page got the field back once.
        followActivities(fields, restMillis = 1000)
        // A second copy of the field would show up here as a count of 2.
        assertEquals(1, screenTexts(fields.window.decorView).count { it == "Notes" })
        fields.screenshot("undo-back")
    }
}
