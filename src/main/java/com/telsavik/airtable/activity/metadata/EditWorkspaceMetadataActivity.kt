/*
 * A screen for renaming or deleting one workspace, whose id comes from the launching intent.
 * onCreate resolves that id, binds the name field and buttons, then collects two repository
 * streams while the activity is started. Permission changes run renderPermissions, which sets
 * canEditWorkspaceName and the delete button's visibility. A non-null deleted-workspace event
 * closes the screen. Debounced name edits go through updateName, which checks
 * canEditWorkspaceName, so nothing is saved until a permission emission has allowed it.
 */
package com.telsavik.airtable.activity.metadata

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityEditWorkspaceMetadataBinding
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.DeletedWorkspace
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.util.ui.debounceTextChange
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class EditWorkspaceMetadataActivity : Hilt_EditWorkspaceMetadataActivity() {

    companion object : IntentResolver<IntentKey.EditWorkspace> {

        /**
         * The raw id string is stored under EXTRA_WORKSPACE_ID, which onCreate reads back and
         * checks.
         */
        override fun getIntent(context: Context, intentKey: IntentKey.EditWorkspace): Intent {
            return Intent(context, EditWorkspaceMetadataActivity::class.java).apply {
                putExtra(EXTRA_WORKSPACE_ID, intentKey.workspaceId.value)
            }
        }

        @JvmStatic
        fun start(caller: Context, workspaceId: String?) {
            caller.startActivity(Intent(caller, EditWorkspaceMetadataActivity::class.java).apply {
                putExtra(EXTRA_WORKSPACE_ID, workspaceId)
            })
        }

        private const val EXTRA_WORKSPACE_ID = "workspace_id"
    }

    @Inject
    lateinit var workspaceRepository: WorkspaceRepository

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var airtableHttpClient: AirtableHttpClient

    private var workspaceId: WorkspaceId = WorkspaceId.Empty
    /**
     * This re-queries the repository on every access, so each caller sees the current stored
     * workspace rather than a copy taken at creation.
     */
    private val workspace: Workspace?
        get() = workspaceRepository.getWorkspace(workspaceId.value)

    /**
     * This stays false until the first permission emission, so earlier text changes are neither
     * saved nor flagged as errors.
     */
    private var canEditWorkspaceName = false
    /**
     * This is captured before any error styling, so setNameErrorVisibility can restore it after
     * replacing it with the error color.
     */
    private var defaultEditTextBackground: Drawable? = null

    private val viewBinding: ActivityEditWorkspaceMetadataBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditWorkspaceMetadataBinding.inflate(layoutInflater) }
    private val debounceDelay = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, the views, streams and
        // listeners are never set up.
        if (isFinishing) {
            return
        }
        setContentView(viewBinding.root)

        val stringExtra = intent.getStringExtra(EXTRA_WORKSPACE_ID)
        // Without an id in the intent a fresh one is generated
        workspaceId = if (!stringExtra.isNullOrEmpty()) {
            stringExtra.assertModelIdType(WorkspaceId::class.java)
        } else {
            AirtableModelId.create(WorkspaceId::class.java)
        }
        setSupportActionBar(viewBinding.toolbar)
        setTitle(resources.getString(R.string.edit_workspace_metadata_title))
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true) // adds the back button
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        defaultEditTextBackground = viewBinding.workspaceNameEditText.background
        viewBinding.workspaceNameEditText.setText(workspace?.name)
        // The block runs once typing pauses for debounceDelay milliseconds. It reads the workspace
        // again at that moment, so the comparison uses the latest stored name.
        viewBinding.workspaceNameEditText.debounceTextChange(debounceDelay) {
            updateName(workspace, toString())
        }

        viewBinding.deleteWorkspace.setOnClickListener { deleteWorkspaceWithConfirmation() }
        viewBinding.workspaceCollaboratorsRow.init(workspaceId, null, false)
        viewBinding.workspaceCollaboratorsRow.setOnClickListener {
            navigator.start(this, IntentKey.ManageWorkspaceCollaborators(workspaceId))
        }

        // The emitted level is ignored. renderPermissions asks permissionsManager again, so any
        // emission just triggers a refresh.
        collectWhileStarted(workspaceRepository.streamWorkspacePermissionLevelForCollaborator(workspaceId, activeSession.originatingUserRecord.id)) {
            renderPermissions()
        }
        // The stream can emit null, and filterNotNull lets only real deletion events close the
        // screen.
        collectWhileStarted(workspaceRepository.streamDeletedWorkspace(workspaceId).filterNotNull()) { deletedWorkspace ->
            onWorkspaceDestroyed(deletedWorkspace)
        }
    }

    private fun updateName(workspace: Workspace?, newName: String) {
        val existingName = workspace?.name
        // With existing name "Team", the new name "  " shows the error and saves nothing. "Team"
        // only clears the error. "Ops" clears it and saves "Ops" untrimmed. If editing is not
        // allowed, the error is cleared and nothing is saved.
        if (canEditWorkspaceName && existingName != newName) {
            if (newName.trim().isEmpty()) {
                setNameErrorVisibility(true)
                return
            }
            setNameErrorVisibility(false)
            workspaceRepository.updateWorkspaceNameFromUser(workspaceId.value, existingName.orEmpty(), newName)
        } else {
            setNameErrorVisibility(false)
        }
    }

    private fun renderPermissions() {
        val permissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspaceId.value)
        // CREATE is enough to edit the name, but only OWNER shows the delete button.
        canEditWorkspaceName = permissionLevel.can(PermissionLevel.CREATE)
        viewBinding.workspaceNameEditText.isEnabled = canEditWorkspaceName
        viewBinding.deleteWorkspace.visibility = if (permissionLevel.can(PermissionLevel.OWNER)) View.VISIBLE else View.GONE
    }

    private fun deleteWorkspaceWithConfirmation() {
        AlertDialog.Builder(this)
            .setIcon(R.drawable.ic_warning)
            .setMessage(resources.getString(R.string.delete_workspace_confirmation).format(workspace?.name.orEmpty()))
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                sessionMutator.removeWorkspace(workspaceId = workspaceId.value, isFromOwnClient = true)
                // The workspace is removed from the session with isFromOwnClient = true. When the
                // deletion event later arrives, onWorkspaceDestroyed skips the toast.
                ModelSyncApi.destroyWorkspace(workspaceId.value)

                // The screen navigates to Home before finishing, so the user does not fall back
                // onto a screen for a deleted workspace.
                navigator.start(this, IntentKey.Home())
                finish()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    private fun setNameErrorVisibility(visible: Boolean) {
        // Showing the error swaps in a flat error color. Hiding it puts back the drawable saved in
        // onCreate, which is null if onCreate never got that far.
        viewBinding.workspaceNameError.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            viewBinding.workspaceNameEditText.setBackgroundColor(ContextCompat.getColor(this, R.color.background_error))
        } else {
            viewBinding.workspaceNameEditText.background = defaultEditTextBackground
        }
    }

    private fun onWorkspaceDestroyed(deletedWorkspace: DeletedWorkspace) {
        // A toast appears only for deletions made by another client. Deletions from this client's
        // own dialog close the screen silently.
        if (!deletedWorkspace.isFromOwnClient) {
            val message = resources.getString(R.string.thing_deleted).format(deletedWorkspace.name)
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
        }
        finish()
    }
}
