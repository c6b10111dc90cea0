/*
 * Robolectric tests that open one image attachment full screen and drive both ways of commenting
 * on it: the comments sheet behind the comment button, and an annotation placed by tapping the
 * image after choosing it in the options sheet. Each test starts from openBanner and moves forward
 * only through idleUntil polls. Every sheet lookup is therefore a lambda that runs again on each
 * poll, because the fragment is added some time after the click. The result is read back from the
 * service's comment list for the row through comments(), and Firebase is cleared after each test.
 */
@file:Suppress("UNCHECKED_CAST")

package com.telsavik.airtable.activity.detail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationBottomSheet
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsAdapter
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet
import com.telsavik.airtable.activity.detail.attachment.options.AttachmentOptionsBottomSheet
import com.telsavik.airtable.activity.find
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

/** An attachment opened full screen takes comments of its own, on the whole file (its comments sheet) or on a place of its image (an annotation), which the service keeps on that attachment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttachmentCommentsTest {

    /**
     * Each test gets a new Application that starts Firebase again, so the registered instances are
     * cleared to let that next start succeed.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aCommentOnAnAttachmentIsSentAndListed() {
        val screen = openBanner()
        screen.findViewById<View>(R.id.comment_wrapper).performClick()
        // The sheet is looked up by its tag on every call, because right after the click the
        // fragment is not added yet, and a single early read would stay null.
        val sheet = { screen.supportFragmentManager.findFragmentByTag(AttachmentCommentsBottomSheet.TAG) as DialogFragment? }
        // Once its comments are read, the sheet knows the row to comment on.
        assertTrue(idleUntil { (sheet()?.view?.findViewById<RecyclerView>(R.id.comments_list)?.adapter as AttachmentCommentsAdapter?)?.isLoading == false })
        sheet()!!.requireView().findViewById<EditText>(R.id.new_comment_edit_text).setText("Logo a bit larger?")
        // The submit tap only sends the comment, so the check below polls the service's store
        // rather than the field.
        sheet()!!.requireView().findViewById<View>(R.id.submit_button).performClick()

        // The comment is matched by its text, not by its position, so comments already stored for
        // the row don't change which one is checked.
        val stored = { comments().firstOrNull { it["text"] == "Logo a bit larger?" } }
        assertTrue(idleUntil { stored() != null })
        // The comment is stored at cell level, with cellLocation naming the attachment that was
        // opened, so it belongs to that one file and not only to the row.
        assertEquals("attLaunchBanner01", ((stored()!!["cellLevel"] as Map<*, *>)["cellLocation"] as Map<*, *>)["attachmentId"])
        // The sheet lists it.
        assertTrue(idleUntil { find(sheet()!!.requireView(), "Logo a bit larger?") != null })
        // The screenshot comes after the list shows the comment, so it records the listed state.
        screen.screenshot("attachment-commented")
    }

    @Test
    fun anAnnotationPlacedOnTheImageIsSentWithItsComment() {
        val screen = openBanner()
        // The image must be loaded before annotating, because the centre tap below counts on the
        // image being fitted in the middle of the view.
        assertTrue(idleUntil { screen.findViewById<PhotoView>(R.id.photo_view)?.drawable != null })
        screen.findViewById<View>(R.id.overflow).performClick()
        val options = { screen.supportFragmentManager.findFragmentByTag(AttachmentOptionsBottomSheet.TAG) as DialogFragment? }
        assertTrue(idleUntil { options()?.view != null })
        options()!!.requireView().findViewById<View>(R.id.add_annotation).performClick()

        // A tap on the middle of the image, fitted in the middle of the view, places the annotation; its sheet takes the first comment.
        val layer = screen.findViewById<View>(R.id.add_annotation_container)
        // A width above zero shows that layout has run; at width 0 the tap would land at x = 0 and
        // not in the middle.
        assertTrue(idleUntil { layer.isShown && layer.width > 0 })
        // DOWN and UP share one time and one position, so the pair reads as a tap with no
        // movement; a 720 px wide layer, for example, is tapped at x = 360.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) layer.dispatchTouchEvent(MotionEvent.obtain(now, now, action, layer.width / 2f, layer.height / 2f, 0))
        val sheet = { screen.supportFragmentManager.findFragmentByTag(AddAnnotationBottomSheet.TAG) as DialogFragment? }
        assertTrue(idleUntil { sheet()?.view != null })
        sheet()!!.requireView().findViewById<EditText>(R.id.new_comment_edit_text).setText("Move the date here")
        sheet()!!.requireView().findViewById<View>(R.id.done_button).performClick()

        // Safe casts all the way down (text, cellLevel, cellLocation, annotation) make the poll
        // return null until the comment arrives, instead of throwing.
        val anchor = { ((comments().firstOrNull { it["text"] == "Move the date here" }?.get("cellLevel") as Map<*, *>?)?.get("cellLocation") as Map<*, *>?)?.get("annotation") as Map<*, *>? }
        assertTrue(idleUntil { anchor() != null })
        // The centre tap is expected at half the width, 0.5, give or take 0.05 for pixel rounding.
        assertEquals(0.5, ((anchor()!!["anchorCoordinate"] as Map<*, *>)["normalizedX"] as Number).toDouble(), 0.05)
        // The page's push of the new comment ends the adding and marks the image at once: the annotation's label A.
        assertTrue(idleUntil { !layer.isShown && find(screen.findViewById(R.id.annotation_container), "A") != null })
        // The page's new count of the attachment's comments shows on the full screen.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.comment_count_label).text == "1" })
        screen.screenshot("attachment-annotated")
    }

    /**
     * The cast has no null check, so the store must already hold a comment list for this row
     * whenever this is called.
     */
    private fun comments() = StandIn.store.map("comments")["recTask0000000001"] as List<Map<*, *>>

    /** The launch banner of "Design launch banner", full screen as its record's Files field opens it. */
    private fun openBanner(): FullscreenAttachmentActivity {
        // The service is started first, because openBase and the full-screen screen both read from
        // it.
        StandIn.start()
        val base = openBase("appLaunch00000001")
        val key = IntentKey.FullscreenAttachment(
            ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), RowId("recTask0000000001"), ColumnId("fldTaskFiles00010"), AttachmentId("attLaunchBanner01"),
        )
        // setup() takes the activity through create, start and resume, so its views exist once
        // this returns.
        return Robolectric.buildActivity(FullscreenAttachmentActivity::class.java, FullscreenAttachmentActivity.getIntent(base, key)).setup().get()
    }
}
