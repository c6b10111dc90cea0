package com.telsavik.airtable.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.component.common.DropdownSpinnerItem
import com.telsavik.airtable.component.view.airtableviews.config.ViewConfigButton
import com.telsavik.airtable.model.lib.api.SummaryFunctionConfig
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.StandIn

/** The view's settings: a field hidden, a sort turned around and a filter condition added from their sheets reach the view on the service. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ViewSettingsTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun aFieldHiddenFromTheViewSettingsIsHiddenOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        // Notes, hidden on the service since the base was read: the view settings' "Hide fields" loads the view's data on opening, and the grid hides it.
        (gridView()["columnOrder"] as List<MutableMap<String, Any?>>).first { it["columnId"] == "fldTaskNotes00002" }["visibility"] = false
        assertTrue("Notes" in screenTexts(base.window.decorView))
        val sheet = openSheet(base, R.id.hide_fields, R.string.hide_fields_bottom_sheet_title)
        assertTrue(idleUntil { "Notes" !in screenTexts(base.window.decorView) })
        // It lists the view's fields; turning one off reaches the service.
        find(sheet, "Hours")!!.performClick()
        followActivities(base, restMillis = 1500)
        assertEquals(false, (gridView()["columnOrder"] as List<Map<String, Any?>>).first { it["columnId"] == "fldTaskHours00003" }["visibility"])
        assertTrue(idleUntil { "Hours" !in screenTexts(base.window.decorView) })
        base.screenshot("view-settings-hide-fields")
    }

    @Test
    fun theSortTurnedDescendingReordersTheViewOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        // The grid sorts by Due ascending; its sort sheet turns the order around, and the service sends the rows back sorted.
        openSheet(base, R.id.sort, R.string.view_config_sort_bottom_sheet_title).findViewById<Spinner>(R.id.spinner_sort_order).setSelection(1)
        assertTrue(idleUntil { gridView()["webVisibleRowIds"] == (5 downTo 1).map { "recTask000000000$it" } })
        assertTrue(idleUntil { screenTexts(base.window.decorView).let { it.indexOf("Book launch venue") in 0 until it.indexOf("Write press release") } })
        base.screenshot("view-settings-sort")
    }

    @Test
    fun aFirstSortOnAViewWithNoneOrdersTheViewOnTheService() {
        StandIn.start()
        val base = openBase("appCrm00000000002") as FragmentActivity
        // The Deals grid sorts nothing; its close dates show (a date cell in the service's full form).
        assertTrue(idleUntil { "2025-04-30" in screenTexts(base.window.decorView) })
        // The sheet's first sort, turned to Amount descending, orders the view on the service, and the Sort button shows it.
        val sheet = openSheet(base, R.id.sort, R.string.view_config_sort_bottom_sheet_title)
        tap(find(sheet, base.getString(R.string.create_new_sort_when_no_sorts))!!)
        followActivities(base, restMillis = 1000)
        sheet.findViewById<Spinner>(R.id.spinner_column).let { spinner -> spinner.setSelection((0 until spinner.count).first { (spinner.adapter.getItem(it) as Column).name == "Amount" }) }
        sheet.findViewById<Spinner>(R.id.spinner_sort_order).setSelection(1)
        val deals = { (StandIn.store.records("tables")["tblDeals000000003"]!!["views"] as List<Map<String, Any?>>).first()["webVisibleRowIds"] }
        assertTrue(idleUntil { deals() == listOf(3, 1, 2).map { "recDeal000000000$it" } })
        assertTrue(idleUntil { screenTexts(base.window.decorView).let { it.indexOf("$30000") in 0 until it.indexOf("$4500") } })
        assertTrue(base.findViewById<ViewConfigButton>(R.id.sort).isActive())
        base.screenshot("view-settings-first-sort")
    }

    @Test
    fun aConditionAddedInTheFilterSheetFiltersTheViewOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        // The filter sheet adds a condition on the primary field ("contains"); its value keeps the rows that contain it.
        val sheet = openSheet(base, R.id.filter, R.string.filter_fragment_title)
        tap(find(sheet, "Add condition")!!)
        followActivities(base, restMillis = 1500)
        editTexts(sheet).last().setText("launch")
        assertTrue(idleUntil { gridView()["webVisibleRowIds"] == listOf("recTask0000000001", "recTask0000000005") })
        assertTrue(idleUntil { screenTexts(base.window.decorView).let { "Book launch venue" in it && "Write press release" !in it } })
        // A third condition ("press"): joined with "or", the view keeps the rows that match any (the seed's "is not empty": all).
        tap(find(sheet, "Add condition")!!)
        followActivities(base, restMillis = 1500)
        var row: View = editTexts(sheet).last().apply { setText("press") }
        while (row.findViewById<View>(R.id.conjunction) == null) row = row.parent as View
        row.findViewById<Spinner>(R.id.conjunction).setSelection(1)
        assertTrue(idleUntil { gridView()["webVisibleRowIds"] == (1..5).map { "recTask000000000$it" } })
        assertTrue(idleUntil { "Write press release" in screenTexts(base.window.decorView) })
        // "Add condition group" adds an empty group; the group's sheet puts a condition in it (on the service).
        tap(find(sheet, "Add condition group")!!)
        val group = { ((gridView()["filterConfig"] as Map<*, *>)["filterSet"] as List<Map<String, Any?>>).last() }
        val empty = base.getString(R.string.filter_config_condition_group_empty)
        assertTrue(idleUntil { group()["type"] == "nested" && find(sheet, empty) != null })
        tap(find(sheet, empty)!!)
        followActivities(base, restMillis = 1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_condition).performClick()
        assertTrue(idleUntil { (group()["filterSet"] as List<*>).size == 1 })
        // The sheet opened again shows the group holding its condition (the group's children as the service gives them).
        val again = openSheet(base, R.id.filter, R.string.filter_fragment_title)
        again.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply { scrollToPosition(adapter!!.itemCount - 1) }
        assertTrue(idleUntil { find(again, base.getString(R.string.filter_config_condition_group_and)) != null && find(again, empty) == null })
        base.screenshot("view-settings-filter")
    }

    @Test
    fun aFirstConditionAddedToAViewWithNoFiltersIsNotifiedWithItsHeader() {
        StandIn.start()
        // The grid without its seed condition: its filter sheet holds only the actions, with no header above the conditions.
        ((gridView()["filterConfig"] as Map<*, *>)["filterSet"] as MutableList<*>).clear()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val sheet = openSheet(base, R.id.filter, R.string.filter_fragment_title)
        val adapter = sheet.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).adapter!!
        assertTrue(idleUntil { adapter.itemCount == 3 })
        // At each insertion or removal, the item count that the list's notifications add up to, next to the one the list holds.
        var notified = adapter.itemCount
        val counts = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { notified = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified += itemCount; counts += notified to adapter.itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { notified -= itemCount; counts += notified to adapter.itemCount }
        })
        // "Add condition" brings the condition and the header above it: the list is told of both.
        tap(find(sheet, "Add condition")!!)
        followActivities(base, restMillis = 1500)
        assertTrue(idleUntil { ((gridView()["filterConfig"] as Map<*, *>)["filterSet"] as List<*>).size == 1 })
        assertTrue(counts.isNotEmpty())
        assertEquals(counts.map { it.second }, counts.map { it.first })
        base.screenshot("view-settings-first-filter")
    }

    @Test
    fun aConditionsFieldAndOperatorChangedOrTheConditionRemovedInTheFilterSheetChangeTheViewOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val sheet = openSheet(base, R.id.filter, R.string.filter_fragment_title)
        val condition = { ((gridView()["filterConfig"] as Map<*, *>)["filterSet"] as List<Map<String, Any?>>).singleOrNull() }
        val shown = { ids: List<Int> -> idleUntil { gridView()["webVisibleRowIds"] == ids.map { "recTask000000000$it" } } }
        // The seed's condition (Name is not empty) turned to the Files field: the rows with files.
        pick(sheet.findViewById(R.id.column_name)) { (it as Column).name == "Files" }
        assertTrue(idleUntil { condition()?.get("columnId") == "fldTaskFiles00010" } && shown(listOf(1, 4)))
        // Its operator turned to "is empty": the rows without.
        pick(sheet.findViewById(R.id.operator)) { (it as FilterOperatorData).filterOperator == FilterOperator.IS_EMPTY }
        assertTrue(idleUntil { condition()?.get("operator") == "isEmpty" } && shown(listOf(2, 3, 5)))
        assertTrue(idleUntil { screenTexts(base.window.decorView).let { "Write press release" in it && "Design launch banner" !in it } })
        // The condition's sheet (its edit button) deletes it: every row again.
        sheet.findViewById<View>(R.id.edit).performClick()
        followActivities(base, restMillis = 1000)
        base.supportFragmentManager.findFragmentByTag(FilterEditConditionBottomSheet.TAG)!!.requireView().findViewById<View>(R.id.delete_condition).performClick()
        assertTrue(idleUntil { condition() == null } && shown((1..5).toList()))
        assertTrue(idleUntil { "Design launch banner" in screenTexts(base.window.decorView) })
        base.screenshot("view-settings-filter-changed")
    }

    @Test
    fun aConditionsDatePickerOpenWhenTheScreenIsRecreatedCloses() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        val sheet = openSheet(base, R.id.filter, R.string.filter_fragment_title)
        // The seed's condition turned to "Due is the exact date": its date opens a picker.
        val condition = { ((gridView()["filterConfig"] as Map<*, *>)["filterSet"] as List<Map<String, Any?>>).single() }
        pick(sheet.findViewById(R.id.column_name)) { (it as Column).name == "Due" }
        assertTrue(idleUntil { condition()["columnId"] == "fldTaskDue0000008" })
        pick(sheet.findViewById(R.id.operator)) { (it as FilterOperatorData).filterOperator == FilterOperator.EQUALS }
        assertTrue(idleUntil { condition()["operator"] == "=" })
        followActivities(base, restMillis = 1000)
        pick(sheet.findViewById(R.id.date_modifier)) { (it as DateModifier).comparisonValueType == DateComparisonValueType.DATE }
        followActivities(base, restMillis = 1000)
        sheet.findViewById<View>(R.id.date_field).performClick()
        followActivities(base, restMillis = 1000)
        assertTrue((ShadowDialog.getLatestDialog() as DatePickerDialog).isShowing)
        // The screen recreated, as on a rotation: the picker that comes back has no condition to set, and closes
        // (a date picked in one that stayed would end the app).
        val again = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(base), "controller").recreate().get()
        followActivities(again, restMillis = 1500)
        ShadowDialog.getShownDialogs().filter { it is DatePickerDialog && it.isShowing }.forEach { (it as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        followActivities(again, restMillis = 500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is DatePickerDialog && it.isShowing })
        again.screenshot("view-settings-recreated")
    }

    @Test
    fun aGroupAddedInTheGroupSheetGroupsTheViewOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        // The group sheet's first group takes the first field that can group (Name): the grid shows a group of each name.
        val sheet = openSheet(base, R.id.group, R.string.view_config_group_bottom_sheet_title)
        tap(find(sheet, "Add a group")!!)
        assertTrue(idleUntil { (gridView()["groupLevelsCollection"] as List<Map<String, Any?>>?)?.single()?.get("columnId") == "fldTaskName000001" })
        assertTrue(idleUntil { screenTexts(base.window.decorView).count { it == "Name" } >= 3 })
        base.screenshot("view-settings-group")
        // Its remove button ungroups the view again.
        sheet.findViewById<View>(R.id.remove).performClick()
        assertTrue(idleUntil { gridView()["groupLevelsCollection"] == emptyList<Any>() && "Count 1" !in screenTexts(base.window.decorView) })
    }

    @Test
    fun theGalleryCoverChosenInTheCustomizeCardsSheetShowsWhenTheSheetOpensAgain() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        openView(base, "Gallery")
        // The cards' cover (Files, cropped) is fitted; the page reports it back, so the sheet opened again shows it fitted.
        openSheet(base, R.id.customize_cards, R.string.customize_cards).findViewById<View>(R.id.gallery_cover_fit_option_fit).performClick()
        var sheet = openSheet(base, R.id.customize_cards, R.string.customize_cards)
        assertTrue(idleUntil { sheet.findViewById<RadioButton>(R.id.gallery_cover_fit_option_fit).isChecked })
        // With no cover, the sheet opened again has no cover to fit.
        tap(find(sheet, "No cover")!!)
        sheet = openSheet(base, R.id.customize_cards, R.string.customize_cards)
        assertTrue(idleUntil { sheet.findViewById<View>(R.id.gallery_cover_fit_option_fit) == null && find(sheet, "No cover") != null })
        base.screenshot("view-settings-gallery-cover")
    }

    @Test
    fun aSummaryPickedInAFieldsSheetIsComputedOnTheService() {
        StandIn.start()
        val base = openBase("appLaunch00000001") as FragmentActivity
        // A grid header opens its field's sheet; the summary picked there (Sum) is computed over the view's rows on the service and shown.
        click(base, "Hours")
        followActivities(base, restMillis = 1000)
        val sheet = base.supportFragmentManager.findFragmentByTag("Hours")!!.requireView()
        val spinner = sheet.findViewById<Spinner>(R.id.summary_type)
        spinner.setSelection((0 until spinner.count).first { (spinner.adapter.getItem(it) as DropdownSpinnerItem<*>).value == SummaryFunctionConfig.SUM })
        val summary = { (gridView()["columnSummaryByColumnIds"] as Map<*, *>?)?.get("fldTaskHours00003") as Map<*, *>? }
        assertTrue(idleUntil { summary()?.get("summaryFunction") == "sum" })
        val sum = (StandIn.store.records("tables")["tblTasks000000001"]!!["rows"] as List<Map<String, Any?>>).sumOf { ((it["cellValuesByColumnId"] as Map<*, *>)["fldTaskHours00003"] as Number).toDouble() }
        assertEquals(sum, (summary()!!["summaryValueJson"] as String).toDouble(), 0.0)
        assertTrue(idleUntil { "Sum: ${summary()!!["displaySummaryValue"]}" in screenTexts(sheet) })
        base.screenshot("view-settings-summary")
    }

    @Test
    fun theCalendarsDateFieldChosenInItsSheetIsSavedOnTheService() {
        StandIn.start()
        // A second date field (Kickoff) for the calendar to choose from.
        val tasks = StandIn.store.records("tables")["tblTasks000000001"]!!
        (tasks["columns"] as MutableList<Any?>) += linkedMapOf("id" to "fldTaskKickoff24", "name" to "Kickoff", "type" to "date", "typeOptions" to linkedMapOf("isDateTime" to false, "dateFormat" to "ISO"))
        val base = openBase("appLaunch00000001") as FragmentActivity
        openView(base, "Calendar")
        val sheet = openSheet(base, R.id.dates, R.string.calendar_choose_date_ranges_title)
        sheet.findViewById<Spinner>(R.id.date_column_spinner).setSelection(1)
        val calendar = (tasks["views"] as List<Map<String, Any?>>).first { it["type"] == "calendar" }
        assertTrue(idleUntil { (calendar["dateColumnRanges"] as List<Map<String, Any?>>).single()["startColumnId"] == "fldTaskKickoff24" })
        assertTrue(idleUntil { "Kickoff" in screenTexts(sheet) })
        base.screenshot("view-settings-calendar-dates")
    }

    @Test
    fun aCalendarDateRangeAddedAndRemovedInItsSheetIsSavedOnTheService() {
        StandIn.start()
        // Date ranges need a plan with them (the billing stand-in answers unpaid: the test gives Alice's workspace and the base one).
        val plan = linkedMapOf("id" to "bplPro00000000003", "grouping" to "pro", "premiumFeaturesSet" to linkedMapOf("calendarDateRange" to true))
        StandIn.store.records("workspaces")["wspHome0000000001"]!!["billingPlan"] = plan
        StandIn.store.records("applications")["appLaunch00000001"]!!["billingPlan"] = plan
        // The calendar places its rows by Kickoff, a date field with no dates yet.
        val tasks = StandIn.store.records("tables")["tblTasks000000001"]!!
        (tasks["columns"] as MutableList<Any?>) += linkedMapOf("id" to "fldTaskKickoff24", "name" to "Kickoff", "type" to "date", "typeOptions" to linkedMapOf("isDateTime" to false, "dateFormat" to "ISO"))
        val calendar = (tasks["views"] as List<MutableMap<String, Any?>>).first { it["type"] == "calendar" }
        (calendar["dateColumnRanges"] as List<MutableMap<String, Any?>>).single()["startColumnId"] = "fldTaskKickoff24"
        val base = openBase("appLaunch00000001") as FragmentActivity
        openView(base, "Calendar")
        val sheet = openSheet(base, R.id.dates, R.string.calendar_choose_date_ranges_title)
        val ranges = { (calendar["dateColumnRanges"] as List<Map<String, Any?>>).map { it["startColumnId"] } }
        // The sheet's add row adds a range on the first date field (Due): the page's view, grouped by both, places the tasks in their month.
        assertTrue("March 2025" !in screenTexts(base.window.decorView))
        tap(find(sheet, base.getString(R.string.calendar_add_date_range))!!)
        assertTrue(idleUntil { ranges() == listOf("fldTaskKickoff24", "fldTaskDue0000008") })
        assertTrue(idleUntil { "March 2025" in screenTexts(base.window.decorView) })
        // The Kickoff range's delete button removes it.
        sheet.findViewById<View>(R.id.delete_date_range).performClick()
        assertTrue(idleUntil { ranges() == listOf("fldTaskDue0000008") && "Kickoff" !in screenTexts(sheet) })
        base.screenshot("view-settings-calendar-ranges")
    }

    /** Selects the first item of [spinner] whose value passes [test]. */
    private fun pick(spinner: Spinner, test: (Any?) -> Boolean) =
        spinner.setSelection((0 until spinner.count).first { test((spinner.adapter.getItem(it) as DropdownSpinnerItem<*>).value) })

    private fun gridView() = (StandIn.store.records("tables")["tblTasks000000001"]!!["views"] as List<Map<String, Any?>>).first()

    /** Taps the view settings' button [button] (closing the sheet it opened before; the top bar's toggle shows the buttons); returns the sheet it opens, titled [title]. */
    private fun openSheet(base: FragmentActivity, button: Int, title: Int): View {
        sheets(base, title).forEach { (it as DialogFragment).dismiss() }
        if (!base.findViewById<View>(button).isShown) base.findViewById<View>(R.id.view_config_options_toggle_button).performClick()
        followActivities(base, restMillis = 300)
        base.findViewById<View>(button).apply { assertTrue(isShown && width > 0 && height > 0) }.performClick()
        followActivities(base, restMillis = 1000)
        return sheets(base, title).first().requireView()
    }

    private fun sheets(base: FragmentActivity, title: Int) =
        base.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filter { it.tag == base.getString(title) }

    /** Taps the row that holds [view]. */
    private fun tap(view: View): Boolean = if (view.isClickable) view.performClick() else tap(view.parent as View)

    private fun editTexts(view: View): List<EditText> = if (view is EditText) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { editTexts(group.getChildAt(it)) } }.orEmpty()
}
