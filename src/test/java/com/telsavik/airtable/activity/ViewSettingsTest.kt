package com.telsavik.airtable.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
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

/** The view's settings: a field hidden from the view's hide-fields sheet is hidden in the view on the service. */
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
        // The view settings' "Hide fields" lists the view's fields; turning one off reaches the service.
        base.findViewById<View>(R.id.hide_fields).performClick()
        followActivities(base, restMillis = 1000)
        val sheet = base.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .first { it.tag == base.getString(R.string.hide_fields_bottom_sheet_title) }.requireView()
        find(sheet, "Hours")!!.performClick()
        followActivities(base, restMillis = 1500)
        val grid = (StandIn.store.records("tables")["tblTasks000000001"]!!["views"] as List<Map<String, Any?>>).first()
        assertEquals(false, (grid["columnOrder"] as List<Map<String, Any?>>).first { it["columnId"] == "fldTaskHours00003" }["visibility"])
        assertTrue(idleUntil { "Hours" !in screenTexts(base.window.decorView) })
        base.screenshot("view-settings-hide-fields")
    }
}
