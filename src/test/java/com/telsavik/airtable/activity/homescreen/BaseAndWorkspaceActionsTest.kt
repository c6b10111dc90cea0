/*
 * Robolectric tests of home's long-press sheets and of the workspace and base settings screens,
 * each checked against the service's store. signIn opens home normally, or through homeForSheets
 * when a second Compose sheet has to be tapped. Either way it fetches the screen's
 * HomescreenV2ViewModel, so sheets are opened with displayModalSheet and their actions run in
 * viewModelScope. sheet and baseAction wait until bottomSheetActionsStream holds the expected type
 * of actions before picking one. The @After ends the sheets' home, clears the signed-in flag and
 * clears Firebase.
 */
package com.telsavik.airtable.activity.homescreen

import android.app.Activity
import android.content.DialogInterface
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.ApplicationAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.WorkspaceAction
import com.telsavik.airtable.clickCompose
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.drawnUntil
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.tap
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetPrompt
import com.telsavik.airtable.activity.metadata.EditApplicationMetadataActivity
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity
import com.telsavik.airtable.activity.drag
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.activity.signedInHome
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.platform.ViewRootForTest
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.applicationslist.ApplicationsAdapter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.launch
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIn

/** Home as its own screen for a test of its second sheets, ended after the test: its sheets animate without end under the host, and no frame may stay pending for the next test. */
private var sheetsHome: ActivityController<HomescreenActivity>? = null

/** Signs in and opens home again as its own screen, with frames at their times (the second sheets are tapped once drawn). */
internal fun homeForSheets(): HomescreenActivity {
    // The service must be running before home is built, because home loads from it.
    StandIn.start()
    // The intent comes from signedInHome, so this screen opens as signed in. Its controller is
    // kept so endHomeForSheets can destroy it.
    sheetsHome = Robolectric.buildActivity(HomescreenActivity::class.java, signedInHome().intent).setup()
    // Home's first load gets 2000 ms before frames are paused.
    followActivities(sheetsHome!!.get(), restMillis = 2000)
    ShadowChoreographer.setPaused(true)
    return sheetsHome!!.get()
}

/** Ends the screen of [homeForSheets], if a test opened it. */
internal fun endHomeForSheets() {
    // With no screen open, the safe calls do nothing.
    sheetsHome?.pause()?.stop()?.destroy()
    sheetsHome = null
    // Idling runs what destroying the screen posted, before the next test.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Home's long-click sheets and the workspace settings against the service: favorite, move (into a new workspace), duplicate
 * (its second sheets tapped) and delete a base; rename a workspace (an empty name is refused) and delete one; a base's name, colour,
 * icon and description in its settings (which nothing in the app starts: opened here from the base).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BaseAndWorkspaceActionsTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        // The sheets' screen is ended before sign-out, so no pending frame outlives the test.
        endHomeForSheets()
        // deleteValue is suspending, so it is run blocking; without the flag, the next app starts
        // signed out.
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * home and viewModel are set by signIn, and reading them earlier throws.
     */
    private lateinit var home: Activity
    private lateinit var viewModel: HomescreenV2ViewModel

    private fun signIn(sheets: Boolean = false) {
        if (sheets) home = homeForSheets() else {
            StandIn.start()
            home = signedInHome()
        }
        // ViewModelProvider on the activity returns the same view model its screen uses, so what
        // the test drives is what the screen shows.
        viewModel = ViewModelProvider(home as ComponentActivity)[HomescreenV2ViewModel::class.java]
    }

    /** The sheet that [prompt] opens, once its actions are in. */
    private inline fun <reified T : HomescreenBottomSheetActions> sheet(prompt: HomescreenBottomSheetPrompt? = null): T {
        // With no prompt, this waits for a sheet already on its way, such as the second sheet
        // after a first sheet's action.
        prompt?.let { viewModel.displayModalSheet(it) }
        // T is reified, so the stream's value can be checked against the exact type of actions
        // expected.
        assertTrue(idleUntil { viewModel.bottomSheetActionsStream.value is T })
        return viewModel.bottomSheetActionsStream.value as T
    }

    /** Runs a base's sheet action of type [T], as its row does. */
    private inline fun <reified T : ApplicationAction> baseAction(applicationId: String) {
        // single() fails if the sheet offers none, or more than one, action of type T.
        val action = sheet<LongClickBottomSheetActions>(LongClickBottomSheetPrompt.ForApplication(ApplicationId(applicationId)))
            .typeSpecificActions.filterIsInstance<T>().single()
        // The action runs in the view model's scope, as the sheet's row would run it.
        viewModel.viewModelScope.launch { action.onAction() }
    }

    /** Taps [row] of the workspace choice, the second sheet that a first sheet's row opens, once drawn. */
    private fun pickWorkspace(row: String) {
        // The workspace choice is tapped only once it is drawn, since frames are paused.
        drawnUntil { "Select a workspace" in home.composeTexts() }
        clickCompose(row)
    }

    /**
     * The getter reads the store on every use, keyed by base id.
     */
    private val applications get() = StandIn.store.records("applications")

    @Test
    fun favoriteAndUnfavoriteABaseAndRenameItsWorkspace() {
        signIn()

        viewModel.displayModalSheet(LongClickBottomSheetPrompt.ForApplication(ApplicationId("appLaunch00000001")))
        assertTrue(idleUntil { viewModel.bottomSheetActionsStream.value is LongClickBottomSheetActions })
        // Favoriting is one of the sheet's generic actions and appears only while the base is not
        // a favorite.
        val addFavorite = (viewModel.bottomSheetActionsStream.value as LongClickBottomSheetActions).genericActions
            .filterIsInstance<LongClickBottomSheetAction.GenericAction.AddToFavorite>().single()
        viewModel.viewModelScope.launch { addFavorite.onAction() }
        // The favorites are kept in a list for the signed-in user's id.
        val favorites = { StandIn.store.map("favorites")["usrAlice000000001"] as List<*> }
        // On failure, the message shows the stored favorites.
        assertTrue(favorites().toString(), idleUntil { favorites().any { (it as Map<*, *>)["id"] == "appLaunch00000001" } })
        // The sheet opened again offers the reverse.
        viewModel.displayModalSheet(LongClickBottomSheetPrompt.ForApplication(ApplicationId("appLaunch00000001")))
        // This is a lambda because reopening the sheet replaces the stream's value.
        val removeFavorite = {
            (viewModel.bottomSheetActionsStream.value as? LongClickBottomSheetActions)?.genericActions
                ?.filterIsInstance<LongClickBottomSheetAction.GenericAction.RemoveFromFavorite>()?.singleOrNull()
        }
        assertTrue(idleUntil { removeFavorite() != null })
        viewModel.viewModelScope.launch { removeFavorite()!!.onAction() }
        assertTrue(favorites().toString(), idleUntil { favorites().none { (it as Map<*, *>)["id"] == "appLaunch00000001" } })

        val intent = EditWorkspaceMetadataActivity.getIntent(home, IntentKey.EditWorkspace(WorkspaceId("wspHome0000000001")))
        val settings = Robolectric.buildActivity(EditWorkspaceMetadataActivity::class.java, intent).setup().get()
        val name = settings.findViewById<EditText>(R.id.workspace_name_edit_text)
        // An empty name must bring up the error.
        name.setText("")
        assertTrue(idleUntil { settings.findViewById<View>(R.id.workspace_name_error).visibility == View.VISIBLE })
        name.setText("Launch team")
        val workspace = StandIn.store.records("workspaces").getValue("wspHome0000000001")
        // The rename reaches the service once the name is valid.
        assertTrue(idleUntil { workspace["name"] == "Launch team" })
        // A valid name hides the error again.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.workspace_name_error).visibility)
    }

    @Test
    fun moveABaseToANewWorkspaceFromItsSheet() {
        signIn(sheets = true)
        val workspaces = StandIn.store.records("workspaces")
        baseAction<ApplicationAction.MoveToWorkspace>("appCrm00000000002")
        pickWorkspace("Create new workspace")
        // Four workspaces means one was added to the three known. The base must now sit in a
        // workspace outside those three, which can only be the new one.
        drawnUntil { workspaces.size == 4 && applications.getValue("appCrm00000000002")["workspaceId"] in workspaces.keys - setOf("wspHome0000000001", "wspTeam0000000002", "wspBruno000000003") }
    }

    @Test
    fun duplicateABaseWithItsRecordsIntoAWorkspace() {
        signIn(sheets = true)
        baseAction<ApplicationAction.DuplicateApplication>("appLaunch00000001")
        // Duplicating first asks whether to copy the records; the workspace choice follows.
        drawnUntil { "Copy all records" in home.composeTexts() }
        clickCompose("Copy all records")
        pickWorkspace("Alice's workspace")
        // The copy is named after the base with " copy" added and lands in the chosen workspace.
        drawnUntil { applications.values.any { it["name"] == "Product launch copy" && it["workspaceId"] == "wspHome0000000001" } }
    }

    @Test
    fun deleteABaseFromItsSheet() {
        signIn()
        baseAction<ApplicationAction.DeleteApplication>("appLaunch00000001")
        // The confirmation names the base being deleted.
        assertTrue(idleUntil { home.composeTexts().contains("Delete the base Product launch?") })
        clickCompose("Yes")
        assertTrue(idleUntil { "appLaunch00000001" !in applications })
        home.tap("Browse")
        // Browse still lists the other base but no longer this one.
        assertTrue(idleUntil { screenTexts(home.window.decorView).let { "CRM" in it && "Product launch" !in it } })
        home.screenshot("base-actions")
    }

    /** A base dragged in Browse from one of the user's workspaces to another moves there on the service and in the list. */
    @Test
    fun aBaseDraggedInBrowseMovesToAnotherWorkspace() {
        signIn()
        val crm = applications.getValue("appCrm00000000002")
        baseAction<ApplicationAction.MoveToWorkspace>("appCrm00000000002")
        // The create action is run directly, not tapped, because frames are not paused in this
        // test.
        sheet<SelectWorkspaceBottomSheetActions>().createNewWorkspaceAction.onAction()
        // The base must first be in a workspace other than the starting one, so it can be dragged
        // back across.
        assertTrue(idleUntil { crm["workspaceId"] != "wspHome0000000001" })
        home.tap("Browse")
        val list = home.findViewById<RecyclerView>(R.id.applications_list)
        val adapter = list.adapter as ApplicationsAdapter
        // This waits until the list holds the moved base, so its row can be found.
        assertTrue(idleUntil { adapter.getIndexOfApplicationById("appCrm00000000002") >= 0 })
        // Long-pressed and dragged up just above Product launch, in Alice's workspace, as a finger does.
        val (row, target) = listOf("appCrm00000000002", "appLaunch00000001").map { list.findViewHolderForAdapterPosition(adapter.getIndexOfApplicationById(it))!!.itemView }
        // (target.top - row.top) / row.height is how many rows away the target is; a target 3 rows
        // up gives -3, and the extra -0.25 ends a quarter row above its top.
        drag(row, (target.top - row.top) / row.height.toFloat() - 0.25f)
        assertTrue(idleUntil { crm["workspaceId"] == "wspHome0000000001" })
        // The base must be listed after the starting workspace's header, so it shows inside that
        // workspace.
        assertTrue(idleUntil { adapter.getIndexOfApplicationById("appCrm00000000002") > adapter.getIndexOfWorkspaceById("wspHome0000000001") })
        home.screenshot("base-dragged")
    }

    @Test
    fun deleteAWorkspaceFromItsSettings() {
        signIn()
        val edit = sheet<LongClickBottomSheetActions>(LongClickBottomSheetPrompt.ForWorkspace(WorkspaceId("wspHome0000000001")))
            .typeSpecificActions.filterIsInstance<WorkspaceAction.EditWorkspace>().single()
        // The edit action starts the workspace settings screen.
        viewModel.viewModelScope.launch { edit.onAction() }
        // The screen the edit opened is returned and checked to be the settings.
        val settings = followActivities(home, restMillis = 1000)
        assertEquals(EditWorkspaceMetadataActivity::class.java, settings.javaClass)
        settings.findViewById<View>(R.id.delete_workspace).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting the workspace removes it from the store.
        assertTrue(idleUntil { "wspHome0000000001" !in StandIn.store.records("workspaces") })
        // The workspace's base goes with it, so this is checked without a further wait.
        assertTrue("appLaunch00000001" !in applications)
        // After the delete, settings leads back to home.
        val homeAgain = followActivities(settings, restMillis = 2000)
        clickCompose("Browse")
        assertTrue(idleUntil { screenTexts(homeAgain.window.decorView).contains("Team workspace") })
        // The deleted workspace is no longer listed once Browse is shown.
        assertTrue(!screenTexts(homeAgain.window.decorView).contains("Alice's workspace"))
        homeAgain.screenshot("workspace-deleted")
    }

    @Test
    fun renameRecolourAndDescribeABaseInItsSettings() {
        signIn()
        val base = openBase("appLaunch00000001", home)
        // Settings are started from the base screen, because nothing in the app starts them.
        EditApplicationMetadataActivity.start(base)
        val settings = followActivities(base, restMillis = 2000)
        assertEquals(EditApplicationMetadataActivity::class.java, settings.javaClass)
        // The base's map is read once and then polled for each change.
        val application = applications.getValue("appLaunch00000001")

        // Each edit once the one before is in (the screen re-renders the base's fields as each change comes back)
        settings.findViewById<EditText>(R.id.application_name_edit_text).setText("Autumn launch")
        // Each edit waits for the one before, because the screen redraws the base's fields when a
        // change comes back.
        assertTrue(idleUntil { application["name"] == "Autumn launch" })
        val description = settings.findViewById<EditText>(R.id.description_edit_text_view)
        description.requestFocus()
        description.setText("Tasks for the autumn launch")
        assertTrue(idleUntil { application["description"] == "Tasks for the autumn launch" })
        // The colour picker's first child holds a Compose view, whose semantics are reached
        // through ViewRootForTest.
        val colours = settings.findViewById<ViewGroup>(R.id.application_color_picker).getChildAt(0) as ViewGroup
        (colours.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }[3].action!!.invoke()
        // The fourth clickable colour (index 3) is tapped, and the stored colour must no longer be
        // "blue".
        assertTrue(idleUntil { application["color"] != "blue" })
        // The third icon (position 2) is tapped, and the stored icon must no longer be "rocket".
        settings.findViewById<RecyclerView>(R.id.application_icon_picker).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(idleUntil { application["icon"] != "rocket" })
        settings.screenshot("base-settings")

        settings.finish()
        base.finish()
        // Both screens are finished, so home is the current screen again.
        followActivities(base, restMillis = 1000)
        home.tap("Browse")
        // Browse shows the new name, which means the list took the change.
        assertTrue(idleUntil { "Autumn launch" in screenTexts(home.window.decorView) })
        home.screenshot("base-recoloured")
    }
}
