/*
 * Robolectric tests that sign in, open a base from the home screen and drive the base screen, its
 * view switcher and the screens these start. Each test checks both what the screen shows and what
 * the service's store then records. Before each test the service is started. The test then seeds
 * or reads the store's records maps and moves through the shared helpers at the bottom of the
 * file: signedInHome, openBase, openSwitcher, returnFromSwitcher and openView. followActivities
 * and idleUntil let the looper run until the app rests. screenTexts reads view text and
 * composeTexts reads Compose text. The switcher's result is handed back to the base by hand.
 */
package com.telsavik.airtable.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeFragment
import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeViewModel
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragEventState
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStack
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.RecordArea
import standin.LoginForm
import standin.StandIn
import java.time.Duration

/** Opening a base from home: its tables and views come from the service; the table switcher loads another table. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BaseScreenTest {

    /**
     * The service must be running before sign-in, because every test signs in and loads a base
     * through it.
     */
    @Before
    fun startService() {
        StandIn.start()
    }

    /**
     * Firebase instances are cleared after each test, so the next test's app start can initialize
     * Firebase again.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun openingABaseShowsItsFirstTableAndTheSwitcherOpensAnother() {
        // openBase signs in first by default, then returns the activity the app rests on after the
        // base is opened.
        val base = openBase("appLaunch00000001")
        assertEquals(ApplicationActivity::class.java, base.javaClass)
        // The first argument is the failure message, so a missing row reports every text that was
        // on screen.
        assertTrue(screenTexts(base.window.decorView).toString(), "Design launch banner" in screenTexts(base.window.decorView))
        base.screenshot("base-open")

        // The switcher's second tab loads the People table; leaving the switcher shows it.
        val switcher = openSwitcher(base)
        // Tab index 1 is the switcher's second table, and selecting it starts loading that table.
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        followActivities(switcher, restMillis = 1500)
        (switcher as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        returnFromSwitcher(base, switcher)
        // The store now records the second table as the one last used for the base.
        assertEquals("tblPeople00000002", StandIn.store.records("applications")["appLaunch00000001"]!!["lastTableIdUsed"])
        assertTrue(screenTexts(base.window.decorView).toString(), "Bruno Keller" in screenTexts(base.window.decorView))
        base.screenshot("base-people")
    }

    @Test
    fun aViewPickedInTheSwitcherShowsItsRows() {
        val base = openBase("appLaunch00000001")
        // The gallery's rows were not read with the base: the view set active on the page brings them.
        val switcher = openSwitcher(base)
        // click climbs from the "Gallery" text to its first clickable ancestor, as a tap on the
        // row would land there.
        click(switcher, "Gallery")
        followActivities(switcher, restMillis = 500)
        returnFromSwitcher(base, switcher)
        // The card counts only if one of its ancestors is a GalleryView, so the same task name in
        // another view's list does not satisfy the check. generateSequence stops at the first
        // parent that is not a View.
        assertTrue(idleUntil { find(base.window.decorView, "Write press release")?.let { card -> generateSequence(card) { it.parent as? View }.any { it is GalleryView } } == true })
        base.screenshot("base-gallery")
    }

    @Test
    fun theCalendarOpensOnTheMonthOfItsTasksAndADayListsTheTasksDueThen() {
        val base = openBase("appLaunch00000001")
        // The tasks are due in March 2025: the calendar opens there, their days marked; its arrows page to the next month and back.
        openView(base, "Calendar")
        // The calendar must open on the month its tasks fall in, not on the current month.
        assertTrue(screenTexts(base.window.decorView).toString(), idleUntil { "March 2025" in screenTexts(base.window.decorView) })
        // Each arrow pages by exactly one month: right goes from March to April, and left comes
        // back.
        base.findViewById<View>(R.id.calendar_right).performClick()
        assertTrue(idleUntil { "April 2025" in screenTexts(base.window.decorView) })
        base.findViewById<View>(R.id.calendar_left).performClick()
        assertTrue(idleUntil { "March 2025" in screenTexts(base.window.decorView) })
        base.screenshot("base-calendar")
        // A marked day (the 3rd, on the month's page) opens its sheet, which lists the task due then.
        val month = base.findViewById<ViewGroup>(R.id.calendar_view).children.first { it.left == 0 }
        // find returns the day number's text view, and the click goes to its nearest clickable
        // ancestor, the day cell.
        generateSequence(find(month, "3")) { it.parent as? View }.first { it.isClickable }.performClick()
        followActivities(base, restMillis = 1000)
        // The day sheet is a fragment, not an activity, so its view is taken from the fragment
        // manager.
        val sheet = (base as FragmentActivity).supportFragmentManager.fragments.first { it is CalendarDateBottomSheetFragment }.requireView()
        assertTrue(screenTexts(sheet).toString(), idleUntil { "Design launch banner" in screenTexts(sheet) })
        base.screenshot("base-calendar-day")
        // The task tapped there opens its record, with the store's row.
        generateSequence(find(sheet, "Design launch banner")) { it.parent as? View }.first { it.isClickable }.performClick()
        // followActivities returns the activity the app rests on, which here is the record screen
        // the tap opened.
        val record = followActivities(base, restMillis = 2000)
        // The expected name is read from the store's row, so the check follows the data the
        // service holds.
        val name = (RecordArea.row(StandIn.store, "recTask0000000001")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskName000001"]
        // The record screen is drawn with Compose, so its text is read with composeTexts.
        assertTrue(record.composeTexts().toString(), idleUntil { name in record.composeTexts() })
        record.screenshot("base-calendar-record")
        // The record screen is finished so the base is in front again for the List page.
        record.finish()
        // The List page (the pager scrolls to it as it is drawn: the host draws no window) lists the store's tasks by their days.
        base.findViewById<View>(R.id.schedule_button).performClick()
        val list = base.findViewById<View>(R.id.schedule_recycler_view)
        // The pager that holds the list sits three parents above it in this layout.
        val calendar = list.parent.parent.parent as View
        // Each idle step draws the pager so its scroll can move on. The List page is in place once
        // the list's left edge sits at x 0 in the window.
        assertTrue(idleUntil { calendar.draw(Canvas(Bitmap.createBitmap(calendar.width, calendar.height, Bitmap.Config.ARGB_8888))); IntArray(2).also { list.getLocationInWindow(it) }[0] == 0 })
        // These are all task names in the table, so containsAll needs every one of them on screen.
        val tasks = RecordArea.rows(StandIn.store, "tblTasks000000001").map { (it["cellValuesByColumnId"] as Map<*, *>)["fldTaskName000001"] }
        assertTrue(screenTexts(base.window.decorView).toString(), idleUntil { screenTexts(base.window.decorView).containsAll(tasks) })
        base.screenshot("base-calendar-list")
    }

    @Test
    fun rowsAreAddedInTheGridAndAKanbanStackAndDeletedFromTheirRecord() {
        val base = openBase("appLaunch00000001")
        // The row list is taken from the store before the add, and the assertions below read it
        // for its size and last entry.
        val rows = StandIn.store.records("tables")["tblTasks000000001"]!!["rows"] as List<Map<String, Any?>>
        base.findViewById<View>(R.id.add_record_button).performClick()
        followActivities(base, restMillis = 1500)
        // The grid's add button adds exactly one row to the table in the store.
        assertEquals(6, rows.size)

        // The kanban stacks the new, unnamed row as uncategorized; a row added in the Todo stack is a Todo.
        openView(base, "By status")
        var todo = find(base.window.decorView, "Write press release")!!
        while (todo !is KanbanStack) todo = todo.parent as View
        todo.findViewById<View>(R.id.add_new_record_button).performClick()
        followActivities(base, restMillis = 1500)
        // A row added from a stack is given that stack's status option.
        assertEquals("selStatus00000001", (rows.last()["cellValuesByColumnId"] as Map<*, *>)["fldTaskStatus0006"])
        assertTrue(screenTexts(base.window.decorView).toString(), "3 records" in screenTexts(base.window.decorView))
        base.screenshot("base-kanban")

        // A card opens its record, whose menu deletes it from the service and the stack.
        var card = find(todo, "Unnamed record")!!
        // Taps need the card itself, so the climb stops at its RecordItemCard.
        while (card !is RecordItemCard) card = card.parent as View
        // A down and an up at the same point, 50 ms apart, form a tap through the card's own touch
        // handling.
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val record = followActivities(base, restMillis = 2000)
        // The record screen's menu is Compose and may open in its own window, which clickCompose
        // searches as well.
        clickCompose("More options")
        clickCompose("Delete the record")
        followActivities(record, restMillis = 1500)
        assertEquals(null, (rows.last()["cellValuesByColumnId"] as Map<*, *>)["fldTaskStatus0006"])
        assertTrue(screenTexts(base.window.decorView).toString(), "2 records" in screenTexts(base.window.decorView))
        base.screenshot("base-kanban-deleted")
    }

    @Test
    fun aKanbanCardDraggedOntoAnotherStackTakesItsValue() {
        val base = openBase("appLaunch00000001")
        openView(base, "By status")
        // Both lambdas climb from a shown text to the enclosing stack or card, and !! throws if
        // the text is not on screen.
        val stackOf = { name: String -> var view = find(base.window.decorView, name)!!; while (view !is KanbanStack) view = view.parent as View; view }
        val card = { name: String -> var view = find(base.window.decorView, name)!!; while (view !is RecordItemCard) view = view.parent as View; view }
        // Swiped to the Todo stack, a long press starts its card's drag.
        (stackOf("Uncategorized").parent as RecyclerView).scrollToPosition(1)
        val now = SystemClock.uptimeMillis()
        card("Write press release").dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Holding the press for a second of looper time passes the long-press timeout, which
        // starts the card's drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The system reports the drag at the window's right edge (the kanban scrolls on to its last stack, Done), then at
        // the top of Done's cards (a stack laid out after the drag began gets the drag, not its cards; over a full stack
        // the code moves the card only at its top or bottom edge), where it is dropped.
        val state = KanbanDragEventState("recTask0000000002", "selStatus00000001", 0, false)
        val root = base.window.decorView
        // Each event is dispatched from the decor view, which passes it down the tree with the
        // same local state, as the system would.
        val drag = { action: Int, x: Float, y: Float -> root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(state).build()) }
        drag(DragEvent.ACTION_DRAG_STARTED, 0f, 0f)
        val todo = stackOf("Todo")
        drag(DragEvent.ACTION_DRAG_LOCATION, root.width * 0.9f, IntArray(2).also { todo.getLocationInWindow(it) }[1] + todo.height / 2f)
        // Idling lets that scroll finish before the cards of the Done stack are measured.
        shadowOf(Looper.getMainLooper()).idle()
        val cards = card("Book launch venue").parent as View
        // These are the window coordinates of the Done stack's card list, found through one of its
        // cards.
        val (x, y) = IntArray(2).also { cards.getLocationInWindow(it) }
        // The point 8 px below the list's top is its top edge, where a full stack accepts the
        // card. Location, drop and end all go there, in the order the system sends them.
        for (action in listOf(DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED)) drag(action, x + cards.width / 2f, y + 8f)
        val cells = RecordArea.row(StandIn.store, "recTask0000000002")!!["cellValuesByColumnId"] as Map<*, *>
        // The store records the Done option on the record once the drop is handled.
        assertTrue(idleUntil { cells["fldTaskStatus0006"] == "selStatus00000003" })
        // Done's stack shows it.
        assertTrue(idleUntil { find(root, "Write press release")?.let { screenTexts(stackOf("Write press release").findViewById(R.id.kanban_stack_group_key)) } == listOf("Done") })
        base.screenshot("base-kanban-dragged")
    }

    @Test
    fun aRowDraggedInTheGridKeepsItsPlaceWhenTheBaseIsOpenedAgain() {
        // The People grid sorts nothing, so its rows can be dragged: a long press on Alice's row and a drag below Chloe's.
        StandIn.store.records("applications")["appLaunch00000001"]!!["lastTableIdUsed"] = "tblPeople00000002"
        // The same home screen is used for both openings, so the base is opened twice in one
        // signed-in session.
        val home = signedInHome()
        val base = openBase("appLaunch00000001", home)
        var row = find(base.window.decorView, "Alice Moreau")!!
        // The climb stops at the direct child of GridTableBody, because drag takes that row view's
        // parent as the list.
        while (row.parent !is GridTableBody) row = row.parent as View
        // From the first row's middle at 0.5 row heights, 2.5 rows down lands at 3.0 row heights,
        // the bottom edge of the third row. The row is therefore placed after the third row.
        drag(row, 2.5f)
        val people = (StandIn.store.records("tables")["tblPeople00000002"]!!["views"] as List<Map<String, Any?>>).first()
        // webVisibleRowIds is the view's stored row order, and the dragged first row is now last.
        assertTrue(idleUntil { people["webVisibleRowIds"] == listOf("recPerson00000002", "recPerson00000003", "recPerson00000001") })

        // Opened again, the base reads the rows in their new order.
        base.finish()
        val again = openBase("appLaunch00000001", home)
        // indexOf gives -1 for a name that is missing, so the range check passes only if the third
        // person is shown and comes before the first.
        assertTrue(screenTexts(again.window.decorView).toString(), screenTexts(again.window.decorView).let { it.indexOf("Chloe Martin") in 0 until it.indexOf("Alice Moreau") })
        again.screenshot("base-row-moved")
    }

    @Test
    fun aViewIsCreatedFromTheSwitcherAndARepeatedNameIsRefused() {
        val base = openBase("appLaunch00000001")
        val switcher = openSwitcher(base) as FragmentActivity
        switcher.findViewById<View>(R.id.create_cta_container).performClick()
        followActivities(switcher, restMillis = 500)
        switcher.supportFragmentManager.findFragmentByTag("ViewSwitcherCreateNewPromptBottomSheet")!!.requireView()
            .findViewById<View>(R.id.create_view_cta).performClick()
        followActivities(switcher, restMillis = 500)
        val sheet = switcher.supportFragmentManager.findFragmentByTag("CreateViewBottomSheet")!!.requireView()
        val name = sheet.findViewById<EditText>(R.id.new_view_name)
        name.setText("All tasks")
        sheet.findViewById<View>(R.id.done_button).performClick()
        // The name of an existing view is refused, and the sheet shows its error message.
        assertTrue(sheet.findViewById<View>(R.id.error_message).isShown)

        // Kanban, picked before the app goes to the background and comes back, is the type created.
        sheet.findViewById<View>(R.id.create_kanban_view).performClick()
        // The switcher's ActivityController is read from its shadow. It then moves that same
        // activity through pause, stop, start and resume, as leaving the app and coming back
        // would.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(switcher), "controller").pause().stop().start().resume()
        followActivities(switcher, restMillis = 500)
        name.setText("Launch review")
        sheet.findViewById<View>(R.id.done_button).performClick()
        followActivities(switcher, restMillis = 1500)
        val views = StandIn.store.records("tables")["tblTasks000000001"]!!["views"] as List<Map<String, Any?>>
        // The new view is added at the end of the table's list of views.
        assertEquals(listOf("All tasks", "Gallery", "By status", "Calendar", "Launch review"), views.map { it["name"] })
        // The kanban type chosen before the lifecycle round trip is still the type that gets
        // created.
        assertEquals("kanban", views.last()["type"])
        assertTrue(screenTexts(switcher.window.decorView).toString(), "Launch review" in screenTexts(switcher.window.decorView))
        switcher.screenshot("base-view-created")
    }

    @Test
    fun aViewIsRenamedDescribedDuplicatedAndDeletedFromItsOptions() {
        val base = openBase("appLaunch00000001")
        val switcher = openSwitcher(base)
        val views = StandIn.store.records("tables")["tblTasks000000001"]!!["views"] as List<Map<String, Any?>>

        // A view's options rename and describe it as it is typed, and duplicate it.
        var options = openViewOptions(switcher, "Gallery")
        val name = options.findViewById<EditText>(R.id.view_name_edit_text)
        // The field is focused before typing, as a person's tap would focus it.
        name.requestFocus()
        name.setText("Moodboard")
        // views[1] is the Gallery view, second in the table's list, and the name is saved while it
        // is typed.
        assertTrue(idleUntil { views[1]["name"] == "Moodboard" })
        options.findViewById<EditText>(R.id.description).apply { requestFocus(); setText("Cards for the launch") }
        assertTrue(idleUntil { views[1]["description"] == "Cards for the launch" })
        options.findViewById<View>(R.id.duplicate_view).performClick()
        // The duplicate is placed right after its source with " copy" added to the name, and the
        // options screen finishes.
        assertTrue(idleUntil { options.isFinishing && views.map { it["name"] } == listOf("All tasks", "Moodboard", "Moodboard copy", "By status", "Calendar") })
        assertTrue(idleUntil { "Moodboard copy" in screenTexts(switcher.window.decorView) })

        // The copy's options delete it, once confirmed.
        options = openViewOptions(switcher, "Moodboard copy")
        // Delete first asks for confirmation, and the dialog's positive button confirms.
        options.findViewById<View>(R.id.delete_view).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { views.map { it["name"] } == listOf("All tasks", "Moodboard", "By status", "Calendar") })
        assertTrue(idleUntil { "Moodboard copy" !in screenTexts(switcher.window.decorView) && "Moodboard" in screenTexts(switcher.window.decorView) })
        switcher.screenshot("base-views-edited")
    }

    @Test
    fun viewSectionsAreCreatedRenamedAndDeletedAViewMovedIntoOneAndAViewPinnedAndUnpinned() {
        // Sections need a plan with them (the billing stand-in answers unpaid: the test gives the Team workspace and its
        // base one), and the workspace's owner (Bruno) may create them.
        val plan = linkedMapOf("id" to "bplTeam0000000002", "grouping" to "team", "premiumFeaturesSet" to linkedMapOf("viewSections" to true))
        StandIn.store.records("workspaces")["wspTeam0000000002"]!!["billingPlan"] = plan
        StandIn.store.records("applications")["appRoster00000003"]!!["billingPlan"] = plan
        // The workspace owner's first-login flag is cleared before signing in as that user.
        StandIn.store.records("users")["usrBruno000000002"]!!["isFirstLogin"] = false
        val base = openBase("appRoster00000003", signedInHome("bruno@example.com", "battery-staple"))
        val switcher = openSwitcher(base) as FragmentActivity
        // This is a lambda, so each call reads the table's sections from the store again.
        val sections = { StandIn.store.records("tables")["tblMembers0000004"]!!["viewSections"] as List<Map<String, Any?>> }
        switcher.findViewById<View>(R.id.create_cta_container).performClick()
        followActivities(switcher, restMillis = 500)
        switcher.supportFragmentManager.findFragmentByTag("ViewSwitcherCreateNewPromptBottomSheet")!!.requireView()
            .findViewById<View>(R.id.create_section_cta).apply { assertTrue(isShown) }.performClick()
        followActivities(switcher, restMillis = 500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.view_section_name)!!.setText("Onboarding")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { sections().map { it["name"] } == listOf("Onboarding") && find(switcher.window.decorView, "Onboarding") != null })

        // The view dragged up under the section's header moves into it (as the list's touch helper reports a drag).
        val list = switcher.findViewById<RecyclerView>(R.id.views_list_recycler_view)
        val adapter = list.adapter as ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter
        // Adapter position 2 is the view and position 1 the new section's header. Calling move and
        // then drop stands in for the touch helper's drag callbacks.
        adapter.onItemMove(2, 1)
        adapter.onItemDrop(2, 1, list.findViewHolderForAdapterPosition(1)!!)
        // The section's viewOrder now holds the moved view's id.
        assertTrue(idleUntil { sections().single()["viewOrder"] == listOf("viwMembersGrid001") })

        // The section's options rename it, then delete it once confirmed.
        sectionSheet(switcher, "Onboarding").apply { assertEquals(listOf("Section settings", "Name", "Delete", "Done"), (listOf(findViewById<Toolbar>(R.id.toolbar).title) + listOf(R.id.name_header, R.id.delete_button, R.id.done_button).map { findViewById<TextView>(it).text }).map { it.toString() }); findViewById<EditText>(R.id.view_section_name).setText("First week"); findViewById<View>(R.id.done_button).performClick() }
        assertTrue(idleUntil { sections().single()["name"] == "First week" && find(switcher.window.decorView, "First week") != null })
        sectionSheet(switcher, "First week").findViewById<View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { sections().isEmpty() && find(switcher.window.decorView, "First week") == null })

        // The view's options pin it for Bruno (the switcher lists it in his pinned section too), and unpin it again.
        val options = openViewOptions(switcher, "All members")
        options.findViewById<View>(R.id.pin_view).performClick()
        // Pinning creates a section marked with the owner's user id that lists the view.
        assertTrue(idleUntil { sections().singleOrNull()?.let { it["pinnedForUserId"] == "usrBruno000000002" && it["viewOrder"] == listOf("viwMembersGrid001") } == true })
        // Once the view is pinned, its options offer to unpin it.
        assertTrue(idleUntil { find(options.window.decorView, options.getString(R.string.unpin_view)) != null })
        options.finish()
        followActivities(switcher, restMillis = 1000)
        // A pinned view is listed twice: once in the pinned section and once in its own place.
        assertTrue(idleUntil { screenTexts(switcher.window.decorView).count { it == "All members" } == 2 })
        val again = openViewOptions(switcher, "All members")
        // Here click taps inside the options activity, not the switcher.
        click(again, again.getString(R.string.unpin_view))
        // Unpinning empties the pinned section's viewOrder but keeps the section itself.
        assertTrue(idleUntil { sections().single()["viewOrder"] == emptyList<Any?>() && find(again.window.decorView, again.getString(R.string.pin_view)) != null })
        again.finish()
        followActivities(switcher, restMillis = 1000)
        // Back in the switcher, the view is listed only once again.
        assertTrue(idleUntil { screenTexts(switcher.window.decorView).count { it == "All members" } == 1 })
        switcher.screenshot("base-view-sections")
    }

    @Test
    fun anotherUsersPersonalViewIsListedOnceTheSwitcherShowsPersonalViews() {
        // The Gallery is Bruno's personal view: Alice's switcher hides it until her preference shows them.
        val views = StandIn.store.records("tables")["tblTasks000000001"]!!["views"] as List<MutableMap<String, Any?>>
        // The Gallery view is made personal to a user other than the one who signs in.
        views[1]["personalForUserId"] = "usrBruno000000002"
        val switcher = openSwitcher(openBase("appLaunch00000001")) as FragmentActivity
        // "All tasks" shows that the list has loaded, so the missing Gallery row means it is
        // hidden and not just not yet drawn.
        assertTrue(idleUntil { find(switcher.window.decorView, "All tasks") != null && find(switcher.window.decorView, "Gallery") == null })
        switcher.findViewById<View>(R.id.views_list_filter_settings_button).performClick()
        followActivities(switcher, restMillis = 500)
        switcher.supportFragmentManager.findFragmentByTag("ViewSwitcherTogglePersonalViewsBottomSheet")!!.requireView()
            .findViewById<View>(R.id.toggle_personal_views_cta).performClick()
        // The toggle is saved as a preference in the signed-in user's userPrefs in the store.
        assertTrue(idleUntil { (StandIn.store.records("users")["usrAlice000000001"]!!["userPrefs"] as Map<*, *>?)?.get("showPersonalViewsByOtherUsers") == true })
        assertTrue(idleUntil { find(switcher.window.decorView, "Gallery") != null })
        switcher.screenshot("base-personal-views")
    }

    /** Taps the options of the switcher's section header [name]; returns its sheet. */
    private fun sectionSheet(switcher: FragmentActivity, name: String): View {
        var header = find(switcher.window.decorView, name)!!
        // The climb stops at the first ancestor that holds an overflow icon, so the icon belongs
        // to this header and not to a row below it.
        while (header.findViewById<View>(R.id.overflow_imageview) == null) header = header.parent as View
        // shown fails before the tap if the icon is hidden or has no size.
        shown(header.findViewById(R.id.overflow_imageview)).performClick()
        followActivities(switcher, restMillis = 1000)
        // The sheet is looked up by its fragment tag once the tap has opened it.
        return switcher.supportFragmentManager.findFragmentByTag("EditViewSectionBottomSheet")!!.requireView()
    }

    /** [view], once a person could see it: shown, with a size. */
    private fun shown(view: View): View = view.also { assertTrue("${it.id} not shown with a size", it.isShown && it.width > 0 && it.height > 0) }

    /** Taps the options of the switcher's row for the view [name]; returns the view's settings screen. */
    private fun openViewOptions(switcher: Activity, name: String): Activity {
        var row = find(switcher.window.decorView, name)!!
        // As in sectionSheet, the climb finds the overflow icon of this row and not another row's.
        while (row.findViewById<View>(R.id.overflow_imageview) == null) row = row.parent as View
        shown(row.findViewById(R.id.overflow_imageview)).performClick()
        // The options open as a separate activity, which followActivities returns.
        return followActivities(switcher, restMillis = 1500)
    }
}

/** Shows the view named [name] of the table on screen, as the switcher's list does once the switcher has loaded the table. */
fun openView(base: Activity, name: String) {
    // openView leaves the switcher for the view's table and then hands the switcher's result back
    // to the base.
    val switcher = openSwitcher(base)
    val tabs = switcher.findViewById<TabLayout>(R.id.tab_layout)
    val tab = tabs.selectedTabPosition
    // Switching to another tab and back makes the switcher load the table again, so its views are
    // listed. With tab 0 selected it goes 0 to 1 to 0, and with any other tab it goes through 0
    // and back.
    tabs.getTabAt(if (tab == 0) 1 else 0)!!.select()
    followActivities(switcher, restMillis = 1500)
    tabs.getTabAt(tab)!!.select()
    followActivities(switcher, restMillis = 1500)
    // click throws, listing the screen's texts, if no view by that name is shown.
    click(switcher, name)
    followActivities(switcher, restMillis = 500)
    returnFromSwitcher(base, switcher)
}

/** Taps the bottom bar's view switcher; returns the switcher once it rests. */
fun openSwitcher(base: Activity): Activity {
    // The button must be shown with a size, as a person could not tap it otherwise.
    base.findViewById<View>(R.id.open_view_switcher_button).apply { assertTrue(isShown && width > 0 && height > 0) }.performClick()
    return followActivities(base, restMillis = 2000)
}

/** Hands the switcher's result back to the base screen, as the system does when it finishes. */
fun returnFromSwitcher(base: Activity, switcher: Activity) {
    // nextStartedActivityForResult takes the switcher's start request off the base's queue, so
    // each call consumes one start. Its intent pairs the result with that request.
    val request = shadowOf(base).nextStartedActivityForResult
    // The result code and data are whatever the switcher set before it finished.
    shadowOf(base).receiveResult(request.intent, shadowOf(switcher).resultCode, shadowOf(switcher).resultIntent)
    followActivities(base, restMillis = 2000)
}


/** Signs in (as Alice unless given) and rests on home. */
fun signedInHome(email: String = "alice@example.com", password: String = "correct-horse"): Activity {
    // The credentials are typed before the session loader starts, because sign-in reads them as it
    // runs.
    LoginForm.type(email, password)
    // setup creates, starts and resumes the loader, and 3 seconds of rest let sign-in and the move
    // to home finish.
    return followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
}

/** Taps the base as [home]'s list does (signed in as Alice unless given); returns the activity the app rests on. */
fun openBase(applicationId: String, home: Activity = signedInHome()): Activity {
    // The home fragment may be nested one level inside another fragment, so the child fragments
    // are searched as well.
    val fragment = (home as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is HomescreenHomeFragment }
    // ViewModelProvider on the fragment returns the fragment's own ViewModel, so this call does
    // what a tap on the base's row does.
    ViewModelProvider(fragment)[HomescreenHomeViewModel::class.java].onApplicationClicked(applicationId)
    return followActivities(home, restMillis = 3000)
}

/** Long-presses [row] of its list and drags it down by [rows] rows and right by [columns] columns, as a finger does. */
fun drag(row: View, rows: Float, columns: Float = 0f) {
    // The events go to the list, so its drag handling sees them; the row's top is already in the
    // list's coordinates.
    val list = row.parent as View
    // y is the row's vertical middle, and every event is sent 20 px in from the list's left edge.
    val y = row.top + row.height / 2f
    val now = SystemClock.uptimeMillis()
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20f, y, 0))
    // Holding the down event for a second passes the long-press timeout that starts the drag.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    // The first move hands the touch to the drag (the list takes it from the row); the second drags it there.
    for ((action, by, across) in listOf(Triple(MotionEvent.ACTION_MOVE, 0.1f, 0f), Triple(MotionEvent.ACTION_MOVE, rows, columns), Triple(MotionEvent.ACTION_UP, rows, columns))) {
        // The event keeps the down time of the press, so all four events form one gesture; across
        // times the row width moves it right by whole columns.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, 20f + across * row.width, y + by * row.height, 0))
        // Each step gets 100 ms of looper time so the drag handling processes it before the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

/** Taps the row that shows [text], as a finger does. */
fun click(activity: Activity, text: String) {
    // The error lists the screen's texts, which shows what was there when the row was missing.
    var view = find(activity.window.decorView, text) ?: error("no $text in ${screenTexts(activity.window.decorView)}")
    // A text view that is clickable itself is tapped as it is; otherwise the nearest clickable
    // ancestor is.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** The text view under [view] that reads [text], shown with a size. */
fun find(view: View, text: String): View? = if (view is TextView && view.isShown && view.width > 0 && view.height > 0 && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
