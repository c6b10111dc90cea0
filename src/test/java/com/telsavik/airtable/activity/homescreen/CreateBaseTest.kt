package com.telsavik.airtable.activity.homescreen

import android.app.Activity
import android.view.View
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.addapplication.CategoryActivity
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity
import com.telsavik.airtable.activity.addapplication.TemplateGalleryActivity
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeTexts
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.LoginForm
import standin.StandIn

/** Home's create button makes an empty base in the chosen workspace; a gallery template's base, after its preview, lands on home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateBaseTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    private fun RecyclerView.item(position: Int): RecyclerView.ViewHolder {
        assertTrue(idleUntil { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!
    }

    /** The activity that [activity] started, run as the system would. */
    private inline fun <reified T : Activity> started(activity: Activity): T {
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(T::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    @Test
    fun emptyBaseFromHomeAndBaseFromAGalleryTemplate() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val names = { StandIn.store.records("applications").values.filter { it["workspaceId"] == "wspHome0000000001" }.map { it["name"] } }

        home.tap("Create a base")
        assertTrue(idleUntil { home.composeTexts().contains("New base") })
        home.tap("New base")
        assertTrue(idleUntil { home.composeTexts().contains("Alice's workspace") })
        // The sheet keeps its first tap's guard while its content changes, so the workspace is chosen through its action.
        val viewModel = ViewModelProvider(home as ComponentActivity)[HomescreenV2ViewModel::class.java]
        assertTrue(idleUntil { viewModel.bottomSheetActionsStream.value is SelectWorkspaceBottomSheetActions })
        (viewModel.bottomSheetActionsStream.value as SelectWorkspaceBottomSheetActions).selectWorkspaceActions
            .single { it.workspaceName == "Alice's workspace" }.onAction()
        assertTrue(idleUntil { names().size == 3 })
        val base = followActivities(home, restMillis = 2000)
        base.screenshot("create-base-empty")

        TemplateGalleryActivity.start(home, "wspHome0000000001")
        val gallery = started<TemplateGalleryActivity>(home)
        gallery.findViewById<RecyclerView>(R.id.categories_list).item(1).itemView.performClick()
        val category = started<CategoryActivity>(gallery)
        category.findViewById<RecyclerView>(R.id.template_list).item(0).itemView.performClick()
        val preview = started<PreviewApplicationActivity>(category)
        assertTrue(screenTexts(preview.window.decorView).contains("You're previewing Content calendar"))
        preview.screenshot("create-base-preview")
        preview.findViewById<View>(R.id.add_template_button_wrapper).performClick()
        @Suppress("DEPRECATION")
        val picker = { preview.fragmentManager.findFragmentByTag("workspace_picker") }
        assertTrue(idleUntil { picker()?.view != null })
        val list = picker()!!.view!!.findViewById<ListView>(R.id.list_view)
        assertTrue(idleUntil { list.childCount > 0 })
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertTrue(idleUntil { "Content calendar" in names() })

        val homeAgain = followActivities(preview, restMillis = 2000)
        clickCompose("Browse")
        assertTrue(idleUntil { screenTexts(homeAgain.window.decorView).contains("Content calendar") })
        homeAgain.screenshot("create-base-home")
    }
}
