package com.telsavik.airtable.activity

import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity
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
import standin.StandIn

/** The schema of the base on screen: a table renamed from the switcher. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SchemaTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    private fun tasks() = StandIn.store.records("tables")["tblTasks000000001"]!!

    @Test
    fun aTableIsRenamedButNotToAnEmptyName() {
        StandIn.start()
        val base = openBase("appLaunch00000001")

        // Tapping the switcher's tab of the table on screen opens the table's settings; an empty name is refused.
        val switcher = openSwitcher(base)
        switcher.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        val table = followActivities(switcher, restMillis = 1500)
        assertEquals(EditTableMetadataActivity::class.java, table.javaClass)
        val name = table.findViewById<EditText>(R.id.table_name_edit_text)
        name.setText("")
        assertTrue(table.findViewById<View>(R.id.table_name_error).isShown)
        assertEquals("Tasks", tasks()["name"])
        name.setText("Launch tasks")
        followActivities(table, restMillis = 1500)
        assertEquals("Launch tasks", tasks()["name"])
        table.screenshot("schema-table-renamed")
    }
}
