package com.telsavik.airtable.activity.homescreen

import android.app.Activity
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.addapplication.CategoryActivity
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity
import com.telsavik.airtable.activity.addapplication.TemplateGalleryActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.drawnUntil
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.activity.signedInHome
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import standin.StandIn

/** Home's create button makes an empty base in the workspace chosen in its second sheet, which opens on its empty table; a gallery template's base, after its preview, lands on home and opens on the template's table. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateBaseTest {

    /** The new base's screen, ended after its test before home (frames run at their times while it is open). */
    private var newBase: Activity? = null

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        // The test holds only the Activity, so the Robolectric controller that drives it is read
        // from the shadow's private `controller` field; pause, stop and destroy then run in
        // lifecycle order. If a test fails before a base opened, `newBase` is null and this step
        // is skipped.
        newBase?.let { ReflectionHelpers.getField<ActivityController<*>>(shadowOf(it), "controller").pause().stop().destroy() }
        endHomeForSheets()
        // `runBlocking` waits until the preference is deleted, so the sign-out is complete before
        // the next test's app reads it.
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * This is a lambda, not a value, so each call reads the store as it is now. It keeps the bases
     * in the workspace whose id the gallery test also passes to the gallery, and yields null for a
     * record without a name.
     */
    private val names = { StandIn.store.records("applications").values.filter { it["workspaceId"] == "wspHome0000000001" }.map { it["name"] } }

    private fun RecyclerView.item(position: Int): RecyclerView.ViewHolder {
        // `idleUntil` returns false on timeout, so the assertion fails there rather than at the
        // `!!` below; the lookup is repeated because `idleUntil` returns only a Boolean.
        assertTrue(idleUntil { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!
    }

    /** The activity that [activity] started, run as the system would. */
    private inline fun <reified T : Activity> started(activity: Activity): T {
        // The peek leaves the intent queued; `nextStartedActivity` below takes it off the queue,
        // so a later call on the same activity sees the following intent.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // `setup()` runs the activity through create, start and resume; `reified` lets the
        // activity class come from the call site.
        return Robolectric.buildActivity(T::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test
    fun emptyBaseFromHomeInTheChosenWorkspace() {
        val home = homeForSheets()
        home.tap("Create a base")
        drawnUntil { "New base" in home.composeTexts() }
        clickCompose("New base")
        drawnUntil { "Select a workspace" in home.composeTexts() }
        clickCompose("Alice's workspace")
        drawnUntil { names().size == 3 }
        // The app opens the new base: its one empty table, read from the service.
        newBase = followActivities(home, restMillis = 3000)
        // `newBase` is a mutable property, so it cannot be smart-cast; the `!!` below is needed
        // even after this check.
        assertTrue(newBase is ApplicationActivity)
        assertTrue(idleUntil { "Table 1" in screenTexts(newBase!!.window.decorView) })
        newBase!!.screenshot("create-base-new")
    }

    @Test
    fun baseFromAGalleryTemplateLandsOnHome() {
        StandIn.start()
        val home = signedInHome()
        // This workspace id is the one that `names` filters on, so the template's base is counted
        // there.
        TemplateGalleryActivity.start(home, "wspHome0000000001")
        val gallery = started<TemplateGalleryActivity>(home)
        gallery.findViewById<RecyclerView>(R.id.categories_list).item(1).itemView.performClick()
        val category = started<CategoryActivity>(gallery)
        category.findViewById<RecyclerView>(R.id.template_list).item(0).itemView.performClick()
        val preview = started<PreviewApplicationActivity>(category)
        // This check does not poll, because the banner is expected once `setup()` returns; the
        // records load later, which is why the next check waits.
        assertTrue(screenTexts(preview.window.decorView).contains("You're previewing Content calendar"))
        // The preview shows the template's table and its records.
        assertTrue(idleUntil { screenTexts(preview.window.decorView).containsAll(listOf("Posts", "2025-04-02")) })
        preview.screenshot("create-base-preview")
        preview.findViewById<View>(R.id.add_template_button_wrapper).performClick()
        @Suppress("DEPRECATION")
        val picker = { preview.fragmentManager.findFragmentByTag("workspace_picker") }
        assertTrue(idleUntil { picker()?.view != null })
        val list = picker()!!.view!!.findViewById<ListView>(R.id.list_view)
        // A ListView has children only after layout, so `getChildAt(0)` would be null before this
        // wait.
        assertTrue(idleUntil { list.childCount > 0 })
        // This picks the first workspace listed. If that row were not the one `names` filters on,
        // the next wait would time out.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertTrue(idleUntil { "Content calendar" in names() })

        val homeAgain = followActivities(preview, restMillis = 2000)
        clickCompose("Browse")
        assertTrue(idleUntil { screenTexts(homeAgain.window.decorView).contains("Content calendar") })
        homeAgain.screenshot("create-base-home")
        // The new base opens on its copy of the template's table, with its records.
        newBase = openBase(StandIn.store.records("applications").values.first { it["name"] == "Content calendar" }["id"] as String, homeAgain)
        // These are the same texts as in the preview, so the copy carried over the template's
        // records and not just its table.
        assertTrue(idleUntil { screenTexts(newBase!!.window.decorView).containsAll(listOf("Posts", "2025-04-02")) })
        newBase!!.screenshot("create-base-template-opened")
    }
}
