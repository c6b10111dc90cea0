/*
 * Drives the collaborator screens of a base and of a workspace, and checks the results against the
 * records in StandIn.store rather than only against the screens. Each step taps a view or calls a
 * menu handler, then uses followActivities to reach the screen that was started. waitFor retries a
 * condition through idleUntil, and the helpers read emails from a list and tap rows in the
 * permission picker. Store reads always happen inside waitFor, which holds the store's lock while
 * the condition runs.
 */
package com.telsavik.airtable.activity.collab

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.homescreen.screenTexts
import com.telsavik.airtable.activity.metadata.EditApplicationMetadataActivity
import com.telsavik.airtable.activity.openBase
import com.telsavik.airtable.activity.signedInHome
import com.telsavik.airtable.startActivity
import kotlinx.coroutines.launch
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.navigation.core.IntentKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import standin.LoginForm
import standin.StandIn

/**
 * Collaborators against the service: a base's listed, one invited by e-mail (editor limit checked), its level changed,
 * removed; a workspace's listed and one invited from home's sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollaboratorsTest {

    /**
     * The next test's Application sets up Firebase again, so this test's instances are cleared
     * after it.
     */
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun baseCollaboratorIsInvitedChangedAndRemoved() {
        StandIn.start()
        LoginForm.type("alice@example.com", "correct-horse")
        // The returned home activity is used only as the context for building the manage screen's
        // intent.
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        // This is the store record itself, read again at every later check, so the checks see
        // writes made after this line.
        val crm = StandIn.store.records("applications").getValue("appCrm00000000002")
        val key = IntentKey.ManageApplicationCollaborators(ApplicationId("appCrm00000000002"), WorkspaceId("wspHome0000000001"))
        val controller = Robolectric.buildActivity(ManageApplicationCollaboratorsActivity::class.java, ManageApplicationCollaboratorsActivity.getIntent(home, key)).setup()
        val manage = controller.get()
        val list = manage.findViewById<ViewGroup>(R.id.collaborators_list)
        // The base starts with no collaborators (after the invite the store holds Bruno alone), so
        // this waits for the screen to finish loading and hide the empty list.
        waitFor { list.visibility == View.GONE }

        manage.findViewById<View>(R.id.add_new_collaborator).performClick()
        val add = followActivities(manage, restMillis = 1000) as AddNewCollaboratorActivity
        // No editor has been invited yet, so the editor limit warning starts hidden.
        assertEquals(View.GONE, add.findViewById<View>(R.id.editor_limit_warning).visibility)
        val email = add.findViewById<TextView>(R.id.collaborator_picker_text_view)
        email.text = "bruno"
        // "bruno" is not an email address, so sending is refused with a dialog instead of a
        // request to the service.
        add.sendInvites(RoboMenuItem(R.id.send_invites))
        assertEquals(add.getString(R.string.invalid_email_error_message), dialogMessage())
        email.text = "bruno@example.com"
        pick(add.findViewById(R.id.permission_level_picker_layout), PermissionLevel.EDIT)
        add.sendInvites(RoboMenuItem(R.id.send_invites))
        waitFor { add.isFinishing }
        assertEquals(listOf(mapOf("type" to "individual", "userId" to "usrBruno000000002", "permissionLevel" to "edit")), crm["collaborators"])

        manage.findViewById<View>(R.id.add_new_collaborator).performClick()
        val again = followActivities(manage, restMillis = 1000)
        // With Bruno now an editor, a second add screen shows the editor limit warning before
        // anything is typed.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.editor_limit_warning).visibility)

        // The list is not updated while the screen stays resumed, so pausing and resuming it
        // brings the invited collaborator in.
        controller.pause().resume()
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val edit = followActivities(manage, restMillis = 1000)
        waitFor { edit.findViewById<TextView>(R.id.email).text == "bruno@example.com" }
        pick(edit.findViewById(R.id.permission_level_picker_layout), PermissionLevel.COMMENT)
        // Picking a level on the edit screen writes it to the service right away, with no separate
        // save step, so the store alone shows the change.
        waitFor { (crm["collaborators"] as List<*>).single().let { (it as Map<*, *>)["permissionLevel"] } == "comment" }

        edit.findViewById<View>(R.id.remove_collaborator).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both conditions are required: the store entry is gone, and the edit screen has closed
        // itself after the removal.
        waitFor { (crm["collaborators"] as List<*>).isEmpty() && edit.isFinishing }
        // The same pause and resume as before reloads the list, so the removed row drops out.
        controller.pause().resume()
        waitFor { list.childCount == 0 }
        manage.screenshot("collaborators")
    }

    @Test
    fun workspaceCollaboratorIsInvitedChangedAndRemovedFromHomesSheet() {
        StandIn.start()
        val home = signedInHome()
        // The provider is scoped to home, so it returns the view model the home screen already
        // uses, and the sheet shown through it is home's own.
        val viewModel = ViewModelProvider(home as ComponentActivity)[HomescreenV2ViewModel::class.java]
        viewModel.displayModalSheet(LongClickBottomSheetPrompt.ForWorkspace(WorkspaceId("wspHome0000000001")))
        // The sheet's actions are computed after the prompt is shown, so this waits until the
        // stream holds them before reading.
        waitFor { viewModel.bottomSheetActionsStream.value is LongClickBottomSheetActions }
        val share = (viewModel.bottomSheetActionsStream.value as LongClickBottomSheetActions).genericActions
            .filterIsInstance<LongClickBottomSheetAction.GenericAction.Share>().single()
        // onAction is a suspend function, so it is run in the view model's scope. followActivities
        // then picks up the screen it started.
        viewModel.viewModelScope.launch { share.onAction() }
        val manage = followActivities(home, restMillis = 1000) as ManageWorkspaceCollaboratorsActivity
        // Only the signed-in user belongs to the workspace at first.
        waitFor { collaboratorEmails(manage) == listOf("alice@example.com") }

        manage.findViewById<View>(R.id.add_new_collaborator).performClick()
        val add = followActivities(manage, restMillis = 1000) as AddNewCollaboratorActivity
        add.findViewById<TextView>(R.id.collaborator_picker_text_view).text = "bruno@example.com"
        pick(add.findViewById(R.id.permission_level_picker_layout), PermissionLevel.EDIT)
        add.sendInvites(RoboMenuItem(R.id.send_invites))
        waitFor { add.isFinishing }
        assertEquals("edit", (StandIn.store.records("workspaces").getValue("wspHome0000000001")["collaborators"] as List<*>)
            .map { it as Map<*, *> }.single { it["userId"] == "usrBruno000000002" }["permissionLevel"])
        // A new copy of the manage screen, built from the same intent, loads the list again with
        // Bruno included.
        val again = startActivity(manage.javaClass, manage.intent)
        waitFor { collaboratorEmails(again).size == 2 }

        // Bruno's row: his level changed, then his access removed.
        val workspace = { StandIn.store.records("workspaces").getValue("wspHome0000000001")["collaborators"] as List<*> }
        val list = again.findViewById<ViewGroup>(R.id.collaborators_list)
        (0 until list.childCount).map { list.getChildAt(it) }.single { "bruno@example.com" in screenTexts(it) }.performClick()
        val edit = followActivities(again, restMillis = 1000)
        waitFor { edit.findViewById<TextView>(R.id.email).text == "bruno@example.com" }
        pick(edit.findViewById(R.id.permission_level_picker_layout), PermissionLevel.COMMENT)
        waitFor { workspace().map { it as Map<*, *> }.single { it["userId"] == "usrBruno000000002" }["permissionLevel"] == "comment" }
        edit.findViewById<View>(R.id.remove_collaborator).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { workspace().none { (it as Map<*, *>)["userId"] == "usrBruno000000002" } && edit.isFinishing }
        // Another fresh copy of the screen confirms the removal from a reload, not from the edit
        // screen's state.
        val after = startActivity(manage.javaClass, manage.intent)
        waitFor { collaboratorEmails(after) == listOf("alice@example.com") }
        after.screenshot("workspace-collaborators")
    }

    @Test
    fun inviteLinkIsCreatedForABase() {
        StandIn.start()
        // The open base's settings › Collaborators.
        val base = openBase("appCrm00000000002")
        EditApplicationMetadataActivity.start(base)
        followActivities(base, restMillis = 1000).findViewById<View>(R.id.application_collaborators_row).performClick()
        val manage = followActivities(base, restMillis = 1000)
        // The create-invite-link row appears only after the screen has loaded, so the tap waits
        // for it.
        waitFor { manage.findViewById<View>(R.id.create_invite_link_row).visibility == View.VISIBLE }
        manage.findViewById<View>(R.id.create_invite_link_row).performClick()
        val create = followActivities(manage, restMillis = 1000) as CreateInviteLinkActivity
        create.createInviteLink(RoboMenuItem(R.id.create_invite_link))
        // The cast allows for null, because the base may have no multiUseInvites entry until a
        // link is created.
        val invites = { StandIn.store.records("applications").getValue("appCrm00000000002")["multiUseInvites"] as List<*>? }
        waitFor { invites()?.size == 1 && manage.findViewById<ViewGroup>(R.id.invite_links_list).childCount == 1 }
        // The link was created without choosing an email domain, so the stored invite has none.
        assertEquals(null, (invites()!!.single() as Map<*, *>)["emailDomain"])
        manage.screenshot("invite-link")
    }

    private fun collaboratorEmails(screen: Activity) = screenTexts(screen.findViewById(R.id.collaborators_list)).filter { "@" in it }

    private fun dialogMessage(): CharSequence? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
    }

    /** Taps a level in the permission picker that the screen put in [layout]. */
    private fun pick(layout: ViewGroup, level: PermissionLevel) {
        // The screen puts the picker as the layout's first child.
        val picker = layout.getChildAt(0) as ListView
        val position = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == level }
        // The row on screen, once a person could see it.
        val row = picker.getChildAt(position - picker.firstVisiblePosition)
        assertTrue("$level not shown with a size", row != null && row.isShown && row.width > 0 && row.height > 0)
        row.performClick()
    }

    private fun waitFor(condition: () -> Boolean) {
        // idleUntil returns false when the condition is never met, and that is turned into a
        // failed test.
        if (!idleUntil { synchronized(StandIn.store) { condition() } }) throw AssertionError("condition not reached")
    }
}
