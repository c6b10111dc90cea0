package com.telsavik.airtable.activity.homescreen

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
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.launch
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.LoginForm
import standin.StandIn

/** A base's long-click sheet favorites it on the service; the workspace settings rename a workspace and refuse an empty name. */
@RunWith(RobolectricTestRunner::class)
class BaseAndWorkspaceActionsTest {

    /** The next test's app starts signed out; each test gets a new Application, which starts Firebase in onCreate. */
    @After
    fun signOutAndClearFirebase() {
        runBlocking { AirtableApp.instance.userSharedPreferencesRepository.deleteValue(PreferenceKeys.IS_LOGGED_IN) }
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun favoriteABaseAndRenameItsWorkspace() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val viewModel = ViewModelProvider(home as ComponentActivity)[HomescreenV2ViewModel::class.java]

        viewModel.displayModalSheet(LongClickBottomSheetPrompt.ForApplication(ApplicationId("appLaunch00000001")))
        assertTrue(idleUntil { viewModel.bottomSheetActionsStream.value is LongClickBottomSheetActions })
        val addFavorite = (viewModel.bottomSheetActionsStream.value as LongClickBottomSheetActions).genericActions
            .filterIsInstance<LongClickBottomSheetAction.GenericAction.AddToFavorite>().single()
        viewModel.viewModelScope.launch { addFavorite.onAction() }
        val favorites = { StandIn.store.map("favorites")["usrAlice000000001"] as List<*> }
        assertTrue(favorites().toString(), idleUntil { favorites().any { (it as Map<*, *>)["id"] == "appLaunch00000001" } })

        val intent = EditWorkspaceMetadataActivity.getIntent(home, IntentKey.EditWorkspace(WorkspaceId("wspHome0000000001")))
        val settings = Robolectric.buildActivity(EditWorkspaceMetadataActivity::class.java, intent).setup().get()
        val name = settings.findViewById<EditText>(R.id.workspace_name_edit_text)
        name.setText("")
        assertTrue(idleUntil { settings.findViewById<View>(R.id.workspace_name_error).visibility == View.VISIBLE })
        name.setText("Launch team")
        val workspace = StandIn.store.records("workspaces").getValue("wspHome0000000001")
        assertTrue(idleUntil { workspace["name"] == "Launch team" })
        assertEquals(View.GONE, settings.findViewById<View>(R.id.workspace_name_error).visibility)
    }
}
