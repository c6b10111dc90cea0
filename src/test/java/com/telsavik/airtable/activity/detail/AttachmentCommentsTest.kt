@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/** An attachment opened full screen takes a comment of its own: its comments sheet sends it, and the service keeps it on that attachment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttachmentCommentsTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aCommentOnAnAttachmentIsSentAndListed() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        val key = IntentKey.FullscreenAttachment(
            ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), RowId("recTask0000000001"), ColumnId("fldTaskFiles00010"), AttachmentId("attLaunchBanner01"),
        )
        val screen = Robolectric.buildActivity(FullscreenAttachmentActivity::class.java, FullscreenAttachmentActivity.getIntent(base, key)).setup().get()
        screen.findViewById<View>(R.id.comment_wrapper).performClick()
        val sheet = { screen.supportFragmentManager.findFragmentByTag(AttachmentCommentsBottomSheet.TAG) as DialogFragment? }
        assertTrue(idleUntil { sheet()?.view != null })
        sheet()!!.requireView().findViewById<EditText>(R.id.new_comment_edit_text).setText("Logo a bit larger?")
        sheet()!!.requireView().findViewById<View>(R.id.submit_button).performClick()

        val stored = { (StandIn.store.map("comments")["recTask0000000001"] as List<Map<*, *>>).firstOrNull { it["text"] == "Logo a bit larger?" } }
        assertTrue(idleUntil { stored() != null })
        assertEquals("attLaunchBanner01", ((stored()!!["cellLevel"] as Map<*, *>)["cellLocation"] as Map<*, *>)["attachmentId"])
        screen.screenshot("attachment-commented")
    }
}
