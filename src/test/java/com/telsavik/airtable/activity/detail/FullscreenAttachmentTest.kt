/*
 * One Robolectric test that opens an attachment full screen and uses its options sheet twice:
 * first to rename the file through a dialog's text field, then to delete it through a confirm
 * dialog. After each step it polls the row's Files cell in the service's store. The option lambda
 * holds the shared steps: open the overflow, wait for the sheet, tap the given row, then wait for
 * a showing AlertDialog and return it.
 */
@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity
import com.telsavik.airtable.activity.detail.attachment.options.AttachmentOptionsBottomSheet
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.RecordArea
import standin.StandIn

/** An attachment opened full screen (as a record's attachment field opens it) shows its file, and is renamed, then removed, from its options, on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FullscreenAttachmentTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun anAttachmentIsRenamedThenRemovedFromItsOptions() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        val key = IntentKey.FullscreenAttachment(
            ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), RowId("recTask0000000001"), ColumnId("fldTaskFiles00010"), AttachmentId("attLaunchBanner01"),
        )
        val screen = Robolectric.buildActivity(FullscreenAttachmentActivity::class.java, FullscreenAttachmentActivity.getIntent(base, key)).setup().get()
        // The image is the service's file.
        assertTrue(idleUntil { screen.findViewById<ImageView>(R.id.photo_view)?.drawable != null })
        // The cell is read anew on each poll, so changes on the service show.
        val files = { (RecordArea.row(StandIn.store, "recTask0000000001")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskFiles00010"] as List<Map<*, *>> }
        // The wait relies on the newest dialog being the one this option opened, and it must be
        // showing before any of its buttons are used.
        val option = { id: Int ->
            screen.findViewById<View>(R.id.overflow).performClick()
            val sheet = { screen.supportFragmentManager.findFragmentByTag(AttachmentOptionsBottomSheet.TAG) as DialogFragment? }
            assertTrue(idleUntil { sheet()?.view != null })
            sheet()!!.requireView().findViewById<View>(id).performClick()
            assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing })
            ShadowDialog.getLatestDialog() as AlertDialog
        }

        val rename = option(R.id.edit_name)
        // The rename dialog's field takes the new name, and the positive button saves it.
        rename.findViewById<EditText>(R.id.edit_text)!!.setText("banner-final.png")
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // single() also requires that the rename leaves exactly one file, not a copy beside the
        // old one.
        assertTrue(idleUntil { files().single()["filename"] == "banner-final.png" })
        screen.screenshot("attachment-renamed")

        // The delete dialog has no field: its positive button confirms at once.
        option(R.id.delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cell must become an empty list, because a missing cell would fail the cast.
        assertTrue(idleUntil { files().isEmpty() })
        screen.screenshot("attachment-removed")
    }
}
