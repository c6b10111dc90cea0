/*
 * Drives the app's schema screens under Robolectric against StandIn's store and checks each edit
 * by reading the store's table records back. Each test starts StandIn and opens the Launch base.
 * It then walks from the table switcher to a table's settings, its fields list and a field's
 * settings, tapping views and carrying on in the activity that followActivities returns. It then
 * waits with idleUntil until the store holds the expected name, order, type or option. Some checks
 * read the Tasks record anew through tasks() and column(); others keep one nested list or map and
 * poll it, so they pass only if the store changes that same object in place.
 */
package com.telsavik.airtable.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.metadata.EditSingleColumnActivity
import com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity
import com.telsavik.airtable.activity.metadata.datetime.view.TimeZoneListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** The schema of the base on screen: tables renamed and added from the switcher, fields added, renamed and retyped. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SchemaTest {

    /**
     * Runs after every test, so the next test's app starts with no FirebaseApp instance left from
     * this one.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Looks the record up anew on each call; once the table is deleted the !! throws, which is why
     * the deletion check tests key membership instead.
     */
    private fun tasks() = StandIn.store.records("tables")["tblTasks000000001"]!!

    @Test
    fun aTableIsRenamedButNotToAnEmptyNameDescribedAndDeleted() {
        StandIn.start()
        val base = openBase("appLaunch00000001")

        // Tapping the switcher's tab of the table on screen opens the table's settings; an empty name is refused.
        val switcher = openSwitcher(base)
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        // The rest of 1500 ms lets the tab's settings activity start before its class is asserted.
        val table = followActivities(switcher, restMillis = 1500)
        assertEquals(EditTableMetadataActivity::class.java, table.javaClass)
        val name = table.findViewById<EditText>(R.id.table_name_edit_text)
        name.setText("")
        // The error view must show as soon as the text is emptied.
        assertTrue(table.findViewById<View>(R.id.table_name_error).isShown)
        // The store still holds the old name, so the empty name never reached the service.
        assertEquals("Tasks", tasks()["name"])
        name.setText("Launch tasks")
        // The rename is asserted right after with no idleUntil, so the wait inside
        // followActivities has to be long enough for it to reach the store.
        followActivities(table, restMillis = 1500)
        assertEquals("Launch tasks", tasks()["name"])
        table.findViewById<EditText>(R.id.description).setText("Work before the launch")
        // The description is saved while the settings stay open, so the store is polled rather
        // than read once.
        assertTrue(idleUntil { tasks()["description"] == "Work before the launch" })
        table.screenshot("schema-table-renamed")

        // Delete table, once confirmed, deletes it from the service; the base shows the other table.
        table.findViewById<View>(R.id.delete_table).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both must hold: the record is gone and the settings activity is finishing.
        assertTrue(idleUntil { "tblTasks000000001" !in StandIn.store.records("tables") && table.isFinishing })
        returnFromSwitcher(base, switcher)
        assertTrue(idleUntil { "Bruno Keller" in screenTexts(base.window.decorView) })
        base.screenshot("schema-table-deleted")
    }

    @Test
    fun aFieldDraggedInTheFieldsListMovesInTheView() {
        StandIn.start()
        val base = openBase("appLaunch00000001")
        val switcher = openSwitcher(base)
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val table = followActivities(switcher, restMillis = 1500)
        table.findViewById<View>(R.id.edit_fields_button).performClick()
        val fields = followActivities(table, restMillis = 1500)

        // Hours, dragged below Tags, takes its place in the view on the service.
        var row = find(fields.window.decorView, "Hours")!!
        // Climbs from the label to the direct child of the RecyclerView, the row that drag then
        // moves.
        while (row.parent !is RecyclerView) row = row.parent as View
        drag(row, 2.5f)
        // The list is read once and then polled, so the check below passes only if the store
        // reorders this same list object.
        val order = (tasks()["views"] as List<Map<String, Any?>>)[0]["columnOrder"] as List<Map<String, Any?>>
        // Only the first six column ids are compared, so fields after Status may stand in any
        // order.
        assertTrue(idleUntil { order.take(6).map { it["columnId"] } == listOf("fldTaskName000001", "fldTaskNotes00002", "fldTaskPriority04", "fldTaskTags000005", "fldTaskHours00003", "fldTaskStatus0006") })
        // indexOf gives -1 for a missing text: if Hours is absent the range is empty and the check
        // fails; Tags must be found and come before Hours.
        assertTrue(screenTexts(fields.window.decorView).let { it.indexOf("Tags") in 0 until it.indexOf("Hours") })
        fields.screenshot("schema-field-moved")
    }

    @Test
    fun aTableIsAddedAndAFieldAddedRenamedAndRetyped() {
        StandIn.start()
        val base = openBase("appLaunch00000001")

        // The switcher's drawer adds a table, which the base then shows.
        val switcher = openSwitcher(base)
        switcher.findViewById<View>(R.id.add_table_cta).performClick()
        returnFromSwitcher(base, switcher)
        // Takes the last entry of the tables map as the new table, which holds only if the map
        // keeps insertion order.
        val added = StandIn.store.records("tables").values.last()
        assertEquals("Table 3", added["name"])
        assertTrue(idleUntil { "Table 3" in screenTexts(base.window.decorView) })

        // The new table's settings list its fields; a field added there is named and made a number.
        val settings = openSwitcher(base)
        // Selects the last tab, taken here to be the table just added.
        settings.findViewById<TabLayout>(R.id.tab_layout).let { it.getTabAt(it.tabCount - 1)!!.select() }
        val table = followActivities(settings, restMillis = 1500)
        table.findViewById<View>(R.id.edit_fields_button).performClick()
        val fields = followActivities(table, restMillis = 1500)
        fields.findViewById<View>(R.id.add_new_column_button).performClick()
        val field = followActivities(fields, restMillis = 1500)
        assertEquals(EditSingleColumnActivity::class.java, field.javaClass)
        field.findViewById<EditText>(R.id.column_name_edit_text).setText("Budget")
        field.findViewById<EditText>(R.id.description).setText("Money set aside")
        field.findViewById<View>(R.id.column_type_view).performClick()
        val types = followActivities(field, restMillis = 1000)
        click(types, "Number")
        // Robolectric does not hand a finished activity's result back by itself; this passes the
        // types screen's result code and intent to the field screen for its pending request.
        shadowOf(field).receiveResult(shadowOf(field).nextStartedActivityForResult.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        // Leaving the field's settings is what triggers the save the next check waits for.
        field.onBackPressed()
        val columns = added["columns"] as List<Map<String, Any?>>
        // A size of 2 means the new table started with one field and Budget is the second.
        assertTrue(idleUntil { columns.size == 2 && columns[1]["name"] == "Budget" && columns[1]["type"] == "number" && columns[1]["description"] == "Money set aside" })
        // The fields list, opened again, shows the field as it is now.
        table.findViewById<View>(R.id.edit_fields_button).performClick()
        val list = followActivities(table, restMillis = 1500)
        // The screen texts form the failure message, so a failed wait shows what the list held.
        assertTrue(screenTexts(list.window.decorView).toString(), idleUntil { "Budget" in screenTexts(list.window.decorView) })
        list.screenshot("schema-field-added")
    }

    @Test
    fun aFieldDuplicatedFromItsGridHeaderIsCopiedWithItsCells() {
        StandIn.start()
        // The cast is needed for supportFragmentManager, which finds the header's sheet by its tag
        // "Hours".
        val base = openBase("appLaunch00000001") as FragmentActivity
        // The Hours header's sheet duplicates the field with its cells (the dialog's switch is on); the grid shows the copy.
        click(base, "Hours")
        followActivities(base, restMillis = 1000)
        var option = find(base.supportFragmentManager.findFragmentByTag("Hours")!!.requireView(), "Duplicate field")!!
        // Climbs to the first clickable ancestor, since the label itself does not take the click.
        while (!option.isClickable) option = option.parent as View
        option.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val columns = tasks()["columns"] as List<Map<String, Any?>>
        // Hours sits at index 2, so its copy is expected at index 3; getOrNull keeps the poll from
        // throwing while the list is still shorter.
        assertTrue(idleUntil { columns.getOrNull(3)?.get("name") == "Hours copy" })
        // Compares the cells of every row with ==, so a row with neither cell set also counts as
        // copied.
        assertTrue((tasks()["rows"] as List<Map<String, Any?>>).all { (it["cellValuesByColumnId"] as Map<*, *>).let { cells -> cells[columns[3]["id"]] == cells["fldTaskHours00003"] } })
        assertTrue(idleUntil { "Hours copy" in screenTexts(base.window.decorView) })
        base.screenshot("schema-field-duplicated")
    }

    @Test
    fun aDateFieldTakesATimeZoneFromTheZoneList() {
        StandIn.start()
        val switcher = openSwitcher(openBase("appLaunch00000001"))
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val table = followActivities(switcher, restMillis = 1500)
        table.findViewById<View>(R.id.edit_fields_button).performClick()
        val fields = followActivities(table, restMillis = 1500)
        // Due, further down the fields list, opens its settings; its time zone row opens the zone list.
        tap(fields.findViewById(R.id.columns_list), "Due", 8)
        val field = followActivities(fields, restMillis = 1500)
        field.findViewById<View>(R.id.field_level_time_zone_id_textview).performClick()
        val zones = followActivities(field, restMillis = 1500)
        assertEquals(SelectTimeZoneActivity::class.java, zones.javaClass)
        // The adapter's list also holds items other than zone rows, so the tap position is the
        // zone's index among all items.
        val zoneList = (zones.findViewById<RecyclerView>(R.id.time_zone_list_recyclerview).adapter as ListAdapter<*, *>).currentList
        tap(zones.findViewById(R.id.time_zone_list_recyclerview), "Europe/Oslo", zoneList.indexOfFirst { (it as? TimeZoneListItem.TimeZoneRowItem)?.id == "Europe/Oslo" })
        shadowOf(field).receiveResult(shadowOf(field).nextStartedActivityForResult.intent, shadowOf(zones).resultCode, shadowOf(zones).resultIntent)
        // The row shows the zone id first, possibly followed by more text, hence startsWith.
        assertTrue(idleUntil { field.findViewById<TextView>(R.id.field_level_time_zone_id_textview).text.startsWith("Europe/Oslo") })
        followActivities(field, restMillis = 500)
        field.screenshot("schema-field-time-zone")
        // The zone taken is saved with the field's other options on leaving.
        field.onBackPressed()
        // This map is polled below, so the check passes only if the store updates it in place.
        val due = (tasks()["columns"] as List<Map<String, Any?>>).first { it["name"] == "Due" }
        assertTrue(idleUntil { (due["typeOptions"] as Map<*, *>)["timeZone"] == "Europe/Oslo" })
    }

    @Test
    fun aFieldRenamedAndRenamedBackKeepsItsName() {
        StandIn.start()
        val field = openField(openFields(), "Hours", 2)
        val name = field.findViewById<EditText>(R.id.column_name_edit_text)
        name.setText("Effort")
        // Each edit is saved while the screen stays open; the second wait fails if the save of
        // Effort lands after the one of Hours.
        assertTrue(idleUntil { column("fldTaskHours00003")["name"] == "Effort" })
        name.setText("Hours")
        assertTrue(idleUntil { column("fldTaskHours00003")["name"] == "Hours" })
        field.screenshot("schema-field-renamed-back")
    }

    @Test
    fun aNumberFieldsPrecisionStopsAtNoDecimals() {
        StandIn.start()
        // Hours, with one decimal, is taken down to none and saved on leaving its settings.
        val fields = openFields()
        var field = openField(fields, "Hours", 2)
        // Checks the button is shown with a size before clicking, since performClick also works on
        // a hidden view.
        field.findViewById<View>(R.id.minus_button).apply { assertTrue(isShown && width > 0 && height > 0) }.performClick()
        field.onBackPressed()
        // Read as Number, so the check holds whether the store keeps the precision as an integer
        // or a floating value.
        assertTrue(idleUntil { ((column("fldTaskHours00003")["typeOptions"] as Map<*, *>)["precision"] as Number).toInt() == 0 })
        // Opened again, its minus button leaves it at none.
        field = openField(fields, "Hours", 2)
        field.findViewById<View>(R.id.minus_button).apply { assertTrue(isShown && width > 0 && height > 0) }.performClick()
        // The sample number in the message still has no decimal point after the second minus.
        assertTrue(field.findViewById<TextView>(R.id.precision_message_textview).text.let { "34" in it && "34." !in it })
        field.screenshot("schema-field-precision")
    }

    @Test
    fun aDurationFieldLeftAsItIsKeepsItsFormat() {
        // Hours shown as a duration to the second.
        val hours = StandIn.start().records("tables").getValue("tblTasks000000001").let { (it["columns"] as List<MutableMap<String, Any?>>).first { c -> c["id"] == "fldTaskHours00003" } }
        hours["displayType"] = "duration"
        hours["typeOptions"] = mutableMapOf("format" to "duration", "durationFormat" to "h:mm:ss")
        // Its settings opened and left without a change: what is saved keeps the format.
        val field = openField(openFields(), "Hours", 2)
        // Keeps the object itself, not a copy of its entries.
        val before = hours["typeOptions"]
        field.onBackPressed()
        // Identity, not equality: the wait ends only when a save has replaced typeOptions with a
        // new map, even if its content is equal.
        assertTrue(idleUntil { column("fldTaskHours00003")["typeOptions"] !== before })
        assertEquals("h:mm:ss", (column("fldTaskHours00003")["typeOptions"] as Map<*, *>)["durationFormat"])
        field.screenshot("schema-field-duration")
    }

    /**
     * Re-reads the Tasks record; first throws if no column has this id.
     */
    private fun column(id: String) = (tasks()["columns"] as List<Map<String, Any?>>).first { it["id"] == id }

    /** The fields list of the Tasks table, opened from its settings. */
    private fun openFields(): Activity {
        // The same path the tests above take by hand: the switcher's first tab, the table's
        // settings, then its fields button.
        val switcher = openSwitcher(openBase("appLaunch00000001"))
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val table = followActivities(switcher, restMillis = 1500)
        table.findViewById<View>(R.id.edit_fields_button).performClick()
        return followActivities(table, restMillis = 1500)
    }

    /** Opens the settings of the field [name], at [position] of [fields]' list. */
    private fun openField(fields: Activity, name: String, position: Int): Activity {
        tap(fields.findViewById(R.id.columns_list), name, position)
        return followActivities(fields, restMillis = 1500)
    }

    /** Scrolls [list] to [position] and taps the row showing [text], once shown with a size. */
    private fun tap(list: RecyclerView, text: String, position: Int) {
        // Scrolls first, so the row at this position gets bound and laid out.
        list.scrollToPosition(position)
        // Waits until the text's view has a nonzero width and height, not merely until it exists.
        assertTrue(idleUntil { find(list, text)?.let { it.width > 0 && it.height > 0 } == true })
        var row = find(list, text)!!
        // Climbs from the text to the first clickable ancestor, the row that opens the field.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }
}
