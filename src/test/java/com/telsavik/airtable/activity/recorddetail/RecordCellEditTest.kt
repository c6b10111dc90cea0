/*
 * Opens one task record in RecordDetailV2Activity after signing in, edits its cells through each
 * kind of editor, and checks the cell values that StandIn's store ends up with. Compose fields are
 * found through their semantics nodes by label and driven by invoking their SetText, OnClick and
 * ScrollBy actions, while view-based editors get real touches, key events or clicks. reveal
 * scrolls the record's lazy column until a label sits in view, node takes the last matching node,
 * and cells reads the row back from the store. Tests whose sheets keep animating pause the
 * Choreographer and wait with drawnUntil, and closeRecord tears the screen down afterwards.
 */
package com.telsavik.airtable.activity.recorddetail

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.barcode.BarcodeScannerActivity
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.common.ui.views.RichTextView
import com.telsavik.airtable.composeNodes
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.drawnUntil
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.richText.activity.EditRichTextActivity
import com.telsavik.airtable.screenshot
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
import org.robolectric.shadows.ShadowDialog
import standin.CameraStandIn
import standin.LoginForm
import standin.RecordArea
import standin.StandIn

/** Cells edited in a record's detail, by each kind of editor (in place, on their own screen, in a sheet or a picker), reach the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RecordCellEditTest {

    /**
     * This stays null until openRecord builds the screen, so a test that fails before that point
     * skips the pause, stop and destroy in closeRecord.
     */
    private var screen: ActivityController<RecordDetailV2Activity>? = null

    /** Ends the record screen, so that its sheets' animations leave no frame pending for the next test. */
    @After
    fun closeRecord() {
        screen?.pause()?.stop()?.destroy()
        // Running the main looper after destroy lets the callbacks queued by the teardown finish
        // before Firebase is cleared.
        shadowOf(Looper.getMainLooper()).idle()
        FirebaseApp.clearInstancesForTest()
    }

    private fun openRecord(): RecordDetailV2Activity {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // The base, table, view and row ids must match records in StandIn's store, and cells()
        // later reads the row back by the same row id.
        val key = IntentKey.RecordDetail(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), ViewId("viwTasksGrid00001"), RowId("recTask0000000001"))
        screen = Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(home, key)).setup()
        val activity = followActivities(screen!!.get(), restMillis = 3000)
        // The record shows once the page has loaded its table.
        repeat(30) { if (runCatching { activity.node("6.5") }.isFailure) followActivities(activity, 1000) }
        // The cast fails the test if following the screen's start ended on some other activity.
        return activity as RecordDetailV2Activity
    }

    @Test
    fun fieldsEditedInPlaceAndLongTextOnItsOwnScreenAreSaved() {
        val activity = openRecord()
        // Invoking the nodes' SetText and OnClick actions bypasses touch and keyboard and goes
        // straight to the fields' own handlers.
        activity.reveal("6.5").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("8.25"))
        activity.reveal("+33 1 42 68 53 00").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("+33 1 40 00 00 00"))
        activity.reveal("Not checked").config[SemanticsActions.OnClick].action!!.invoke()
        followActivities(activity, 1500)
        // The list comparison needs 8.25 back as a Double, so the number field must store a
        // decimal rather than the typed text, and the checkbox must store true after one click.
        assertEquals(listOf(8.25, "+33 1 40 00 00 00", true), listOf("fldTaskHours00003", "fldTaskPhone00009", "fldTaskDone000011").map { cells()[it] })

        // The text is a link-aware view that reads the touch itself.
        val notes = activity.reveal("Hero image for the landing page and the social posts.")
        // Touches go to the Compose host view at the centre of the node's window bounds, so the
        // link-aware text handles them as a real tap.
        val root = (notes.layoutInfo as LayoutNode).owner as View
        val time = SystemClock.uptimeMillis()
        // Both events share one down time, with the up event 50 ms later, so together they form a
        // single short tap rather than a long press.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, it, notes.boundsInWindow.center.x, notes.boundsInWindow.center.y, 0))
        }
        // The cast fails the test unless the tap opened the multi-line text editor.
        val editor = followActivities(activity, 2000) as EditMultiLineTextActivity
        editor.findViewById<EditText>(R.id.edit_multiline_text_synced_edit_text).setText("Hero image, final copy")
        followActivities(editor, 1500)
        editor.screenshot("long-text")
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(editor.isFinishing)
        // The cell is checked only after back has finished the editor, so the new text must be in
        // the store by then.
        assertEquals("Hero image, final copy", cells()["fldTaskNotes00002"])
    }

    @Test
    fun dateAndANewSelectChoiceArePickedAndSaved() {
        val activity = openRecord()
        // The sheet animates without end: frames come at their times, and the windows are drawn for its list to be placed.
        ShadowChoreographer.setPaused(true)
        // Clicking the current status choice opens its sheet, and searching for a name no choice
        // has makes the sheet offer Add option.
        activity.node("In progress").config[SemanticsActions.OnClick].action!!.invoke()
        followActivities(activity, 2000)
        activity.node("Search").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Blocked"))
        drawnUntil { "Add option" in activity.composeTexts() }
        activity.node("Add option").config[SemanticsActions.OnClick].action!!.invoke()
        // The due date's cell opens a DatePickerDialog, which is then fetched as the latest
        // dialog.
        activity.reveal("2025-03-03").config[SemanticsActions.OnClick].action!!.invoke()
        followActivities(activity, 1500)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 3, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The month passed to updateDate counts from zero, so 3 is April, which is why the stored
        // value is 2025-04-15.
        followActivities(activity, 1500)
        activity.screenshot("record-detail-date")
        // The new choice's id is known only from the table's schema, so the test finds the status
        // column's choices map and checks the name stored under the cell's id.
        val status = (StandIn.store.records("tables").getValue("tblTasks000000001")["columns"] as List<*>).map { it as Map<*, *> }.first { it["id"] == "fldTaskStatus0006" }
        val choices = (status["typeOptions"] as Map<*, *>)["choices"] as Map<*, *>
        assertEquals("Blocked", (choices[cells()["fldTaskStatus0006"]] as Map<*, *>)["name"])
        assertEquals("2025-04-15T09:00:00.000Z", cells()["fldTaskDue0000008"])
    }

    @Test
    fun aBarcodeScannedFromItsFieldLandsInTheCell() {
        val activity = openRecord()
        // Granting the camera permission up front leaves no permission request between the tap and
        // the scan.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Whatever is set in CameraStandIn.code is what the test expects in the cell afterwards,
        // as text with the type ean13.
        CameraStandIn.code = "9780201379624"
        activity.reveal("Scan or enter a barcode").config[SemanticsActions.OnClick].action!!.invoke()
        val scanner = followActivities(activity, 2000)
        // By the time the screen is followed, the scanner must already have finished itself after
        // reading the code.
        assertTrue(scanner is BarcodeScannerActivity && scanner.isFinishing)
        assertEquals(mapOf("text" to "9780201379624", "type" to "ean13"), cells()["fldTaskBarcode017"])
        followActivities(activity, 1000)
        activity.screenshot("barcode-scanned")
    }

    @Test
    fun multipleSelectChoicesAndCollaboratorsArePickedAndSaved() {
        val activity = openRecord()
        // The sheets animate without end: frames come at their times, and the windows are drawn for their lists to be placed.
        ShadowChoreographer.setPaused(true)
        // Clicking an existing tag opens the multiple select sheet, where one existing choice is
        // added and then a new Launch choice is created from the search.
        activity.reveal("Design").config[SemanticsActions.OnClick].action!!.invoke()
        drawnUntil { "Engineering" in activity.composeTexts() }
        clickCompose("Engineering")
        activity.node("Search").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Launch"))
        drawnUntil { "Add option" in activity.composeTexts() }
        activity.node("Add option").config[SemanticsActions.OnClick].action!!.invoke()
        drawnUntil { (cells()["fldTaskTags000005"] as List<*>).size == 4 }
        // The cell lists choice ids in the order it holds them, with the new Launch choice last,
        // and its id is read from the column's choices because the service assigned it.
        val tags = (StandIn.store.records("tables").getValue("tblTasks000000001")["columns"] as List<*>).map { it as Map<*, *> }.first { it["id"] == "fldTaskTags000005" }
        val launch = ((tags["typeOptions"] as Map<*, *>)["choices"] as Map<*, *>).values.map { it as Map<*, *> }.first { it["name"] == "Launch" }
        assertEquals(listOf("selTag00000000001", "selTag00000000002", "selTag00000000003", launch["id"]), cells()["fldTaskTags000005"])
        activity.screenshot("multiple-select")

        // pill matches clickable nodes whose only text is the given name, so a name shown both in
        // a field and in an open sheet gives more than one match.
        val pill = { name: String -> activity.composeNodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) == listOf(name) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Tapping the reviewers' field opens its sheet, where the user's name appears a second
        // time; the last match is the sheet's row, which adds the user after the existing
        // reviewer.
        activity.reveal("Bruno Keller").config[SemanticsActions.OnClick].action!!.invoke()
        drawnUntil { pill("Alice Moreau").size > 1 }
        pill("Alice Moreau").last().config[SemanticsActions.OnClick].action!!.invoke()
        drawnUntil { cells()["fldTaskReviewer19"] == listOf("usrBruno000000002", "usrAlice000000001") }
        activity.reveal("Assignee")
        // Once reveal has scrolled to the assignee field, the first pill with the user's name is
        // that field, and clicking it opens the assignee sheet.
        pill("Alice Moreau").first().config[SemanticsActions.OnClick].action!!.invoke()
        // The reviewers' sheet gives way to the assignee's (while it leaves, it may list the assignee's choices): Bruno's
        // row is tapped once the assignee's sheet is the one shown, alone.
        drawnUntil {
            // windowed(2) turns the shown texts into adjacent pairs, so each pair check passes
            // only when those two texts sit next to each other in that order.
            val shown = activity.composeTexts().windowed(2)
            listOf("Drag handle", "Assignee") in shown && listOf("Drag handle", "Reviewers") !in shown &&
                listOf("Bruno Keller", "Not selected") in shown && pill("Bruno Keller").size == 1
        }
        pill("Bruno Keller").single().config[SemanticsActions.OnClick].action!!.invoke()
        // The windowed(3) check also waits until the picked collaborator is shown under the
        // field's header, so the screenshot shows the saved assignee.
        drawnUntil { cells()["fldTaskAssignee18"] == "usrBruno000000002" && listOf("Assignee", "Assignee", "Bruno Keller") in activity.composeTexts().windowed(3) }
        activity.screenshot("collaborators-picked")
    }

    @Test
    fun aButtonOpensItsUrlAndRichTextTypedInItsEditorIsSaved() {
        val activity = openRecord()
        activity.reveal("Open brief").config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity gives the intent the button started, and comparing pairs checks both
        // the action and the URL in a single assert.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/briefs/1", browser.action to browser.dataString)

        // The rich text is a view of its own, which opens the editor: the page's, shown in the app's web view.
        activity.reveal("Brief")
        // views collects shown, non-empty views depth first and skips whole subtrees that are
        // hidden or zero-sized, so the click lands on the rich text view actually on screen.
        fun views(view: View): List<View> = if (!view.isShown || view.width == 0 || view.height == 0) emptyList()
            else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }).orEmpty()
        views(activity.window.decorView).first { it is RichTextView }.performClick()
        val editor = followActivities(activity, 2000) as EditRichTextActivity
        val page = editor.findViewById<ViewGroup>(R.id.container)
        // The editor's page is added to the container later, so the test waits for its first child
        // before sending keys to it.
        assertTrue(idleUntil { page.childCount > 0 })
        // The virtual keyboard map turns the string into key down and up events, which are sent to
        // the page so the text lands after the existing content.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(" and the press kit".toCharArray()).forEach { page.getChildAt(0).dispatchKeyEvent(it) }
        // The rich text cell is a list of inserts, and joining their insert strings gives the
        // plain text, which ends with a newline.
        val brief = { ((cells()["fldTaskBrief00020"] as Map<*, *>)["documentValue"] as List<*>).joinToString("") { (it as Map<*, *>)["insert"] as String } }
        assertTrue(idleUntil { brief().endsWith("Brand colours only and the press kit\n") })
        editor.screenshot("rich-text-editor")
        editor.findViewById<View>(R.id.done).performClick()
        followActivities(activity, 1500)
        // The page reported the cell, which the record shows (its new lines are laid out as the window is drawn; drawn, the
        // record's sheets animate without end: frames come at their times).
        ShadowChoreographer.setPaused(true)
        drawnUntil { views(activity.window.decorView).any { it is TextView && it.text.toString() == "Brand colours only and the press kit" } }
        activity.screenshot("rich-text-saved")
    }

    @Test
    fun computedFieldsShowTheirValuesAndTakeNoEdit() {
        val activity = openRecord()
        // A formula, a rollup, a lookup and the row's creator (a computation): shown, none editable.
        listOf("$520.00", "Designer", "alice@example.com", "Alice Moreau").forEach {
            // Each label must be found and must have no SetText action; the label doubles as the
            // failure message.
            assertEquals(it, null, activity.reveal(it).config.getOrNull(SemanticsActions.SetText))
        }
        // An async text shows its generated value (its field's edit level lets the user edit it).
        activity.reveal("A hero banner for the launch page and social posts, in brand colours.")
        activity.screenshot("computed-fields")
    }

    /**
     * Reads the row's cells by column id fresh from the store on each call, and the !! fails the
     * test if the row is gone.
     */
    private fun cells() = RecordArea.row(StandIn.store, "recTask0000000001")!!["cellValuesByColumnId"] as Map<*, *>

    /**
     * The label is checked against a node's text, editable text and content description, and the
     * last node composeNodes returns wins; it throws if none matches.
     */
    private fun Activity.node(label: String) = composeNodes().last { node ->
        label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Scrolls the record's fields from the top until the one showing [label] is in view. */
    private fun Activity.reveal(label: String): SemanticsNode {
        // The list is looked up again on each use, because a node found before a scroll may be
        // stale.
        val list = { composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("RecordDetailRowLazyColumn") == true } }
        // Scrolling by -10000 px first brings the list back to its top.
        list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, -10000f)
        repeat(12) {
            followActivities(this, 300)
            // A match counts only when its bounds lie between 200 and 1100 px from the root's top;
            // otherwise the list scrolls 400 px further, up to 12 times.
            runCatching { node(label) }.getOrNull()?.takeIf { it.boundsInRoot.top > 200 && it.boundsInRoot.bottom < 1100 }?.let { return it }
            list().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
        }
        // If twelve steps never bring it into that band, the final lookup returns the node anyway,
        // or throws if the label is absent.
        return node(label)
    }
}
