/*
 * Activity that edits the active application's name, description and favorite state, and shows a
 * collaborators row and a delete action according to the current user's permissions. Debounced
 * text edits go to EditApplicationMetadataViewModel, whose uiState is collected while the screen
 * is started and rendered back into the views. Permission streams only trigger renderPermissions,
 * which then reads the current levels directly. Deletion of the workspace or application closes
 * the screen, and confirmed deletion from here destroys the application, opens Home and then
 * finishes.
 */
package com.telsavik.airtable.activity.metadata

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.ManageApplicationCollaboratorsActivity
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityEditApplicationMetadataBinding
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.DeletedWorkspace
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.util.ui.debounceTextChange
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Metadata editor for an application, like its name and description. Does not contain controls
 * for altering access (i.e. AppPermission stuff)- this is accessed through an "application
 * collaborators" item.
 */
@AndroidEntryPoint
class EditApplicationMetadataActivity : Hilt_EditApplicationMetadataActivity() {

    /**
     * Inflated on first access with no locking, so it must only be read on the main thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditApplicationMetadataBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var workspaceRepository: WorkspaceRepository

    internal val viewModel: EditApplicationMetadataViewModel by viewModels()

    private val activeApplication: Application?
        get() = applicationRepository.activeApplication

    /**
     * Recomputed on every read from the active application; a missing or empty workspace id falls
     * back to the value from AirtableModelId.create().
     */
    private val workspaceId: WorkspaceId
        get() = activeApplication?.workspaceId?.takeIf { it.isNotEmpty() }
            ?.let(::assertModelIdType)
            ?: AirtableModelId.create()

    // Used to reset the EditText background in case we highlighted the EditText
    private var defaultEditTextBackground: Drawable? = null

    // Tracks whether or not the current user has create permission for this application.
    private var hasApplicationCreatePermission = false

    /**
     * Debounce window in milliseconds, shared by the name and description fields.
     */
    private val debounceDelay = 200L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all view setup and subscriptions when the activity is already finishing after
        // super.onCreate.
        if (isFinishing) return

        setContentView(viewBinding.root)
        setupToolbar(viewBinding.toolbar, getString(R.string.edit_application_metadata_title))

        // Captured before any error highlight is applied, so setNameErrorVisibility can restore
        // the original background.
        defaultEditTextBackground = viewBinding.applicationNameEditText.background

        viewBinding.applicationCollaboratorsRow.apply {
            // An empty string is used when there is no active application; the same value is
            // passed to init and to the click handler.
            val applicationIdString = activeApplication?.id ?: ""
            init(
                workspaceId = workspaceId,
                applicationId = applicationIdString,
                isWorkspaceView = false,
            )
            setOnClickListener {
                ManageApplicationCollaboratorsActivity.start(this@EditApplicationMetadataActivity, applicationIdString, workspaceId.stringValue)
            }
        }

        viewBinding.deleteApplication.setOnClickListener { deleteApplicationWithConfirmation() }

        setOnTextChangedListeners()

        // The emitted permission level is ignored; each non-null emission just re-runs
        // renderPermissions, which reads the levels itself.
        collectWhileStarted(
            flow = workspaceRepository.streamWorkspacePermissionLevelForCollaborator(
                workspaceId = workspaceId,
                collaboratorId = activeSession.originatingUserRecord.id,
            ).filterNotNull(),
            action = { renderPermissions() },
        )
        // A non-null deleted-workspace event closes the screen through onWorkspaceDestroyed.
        collectWhileStarted(
            workspaceRepository.streamDeletedWorkspace(workspaceId).filterNotNull(),
            ::onWorkspaceDestroyed,
        )
        collectWhileStarted(
            permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationRepository.getActiveApplicationId())
        ) {
            renderPermissions()
        }
        // Any emission for the active application's deletion closes this screen.
        collectWhileStarted(
            applicationRepository.streamDeletedApplication(applicationRepository.getActiveApplicationId())
        ) {
            finish()
        }
        // Collection stops below STARTED and restarts from the latest state each time the screen
        // is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::renderUiState)
            }
        }
    }

    /**
     * With no active application the level is NONE, so editing is disabled and the pickers are
     * hidden. Delete is shown when the application level allows OWNER or the workspace level
     * allows CREATE; for example, an application CREATE user with a workspace level that doesn't
     * allow CREATE can edit but not delete.
     */
    private fun renderPermissions() {
        val permissions =
            activeApplication?.id?.let(permissionsManager::getApplicationPermissionLevelForCurrentUser)
                ?: PermissionLevel.NONE
        hasApplicationCreatePermission = permissions.can(PermissionLevel.CREATE)
        viewBinding.applicationNameEditText.isEnabled = hasApplicationCreatePermission
        viewBinding.descriptionEditTextView.isEnabled = hasApplicationCreatePermission
        viewBinding.applicationColorPickerContainer.visibility =
            if (hasApplicationCreatePermission) View.VISIBLE else View.GONE
        viewBinding.applicationIconPickerContainer.visibility =
            if (hasApplicationCreatePermission) View.VISIBLE else View.GONE
        viewBinding.applicationIconPicker.renderPermissions(hasApplicationCreatePermission)

        val workspacePermissionLevel =
            permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspaceId.stringValue)
        viewBinding.deleteApplication.visibility =
            if (permissions.can(PermissionLevel.OWNER) || workspacePermissionLevel.can(PermissionLevel.CREATE)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setOnTextChangedListeners() {
        // Every debounced name change is sent to the view model as a plain string.
        viewBinding.applicationNameEditText.debounceTextChange(debounceDelay) {
            viewModel.onApplicationNameEdited(this.toString())
        }
        viewBinding.descriptionEditTextView.debounceTextChange(debounceDelay) {
            // Only changes made while the description field is focused are forwarded, so text set
            // by renderUiState through setRawMarkdown is not sent back as an edit.
            if (viewBinding.descriptionEditTextView.isFocused) {
                viewModel.onApplicationDescriptionEdited(this.toString())
            }
        }
    }

    private fun deleteApplicationWithConfirmation() {
        // Deletion runs only from the positive button; cancel just dismisses the dialog.
        AlertDialog.Builder(this).setIcon(R.drawable.ic_warning)
            .setMessage(String.format(resources.getString(R.string.delete_application_confirmation), activeApplication?.name ?: ""))
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                val applicationId: ApplicationId =
                    activeApplication?.id?.takeIf { it.isNotEmpty() }?.let(::assertModelIdType)
                        ?: AirtableModelId.create()
                // Order matters here. The server-side destroy is issued first, then the
                // application is removed from the session, then Home is opened, and only then
                // does this screen close.
                ModelSyncApi.destroyApplication(applicationId.stringValue)
                // isFromOwnClient = true marks this removal as started on this device.
                sessionMutator.removeApplication(applicationId, isFromOwnClient = true)
                navigator.start(this, IntentKey.Home())
                finish()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    private fun setNameErrorVisibility(showNameError: Boolean) {
        viewBinding.applicationNameError.visibility = if (showNameError) View.VISIBLE else View.GONE
        // The error state replaces the background with a flat color; the saved default drawable is
        // needed to undo it.
        if (showNameError) {
            // Set the EditText background to an error background to inform the user of the error.
            viewBinding.applicationNameEditText.setBackgroundColor(ContextCompat.getColor(this, R.color.background_error))
        } else {
            // Set the EditText background to the default EditText background
            // (i.e. don't show an error)
            viewBinding.applicationNameEditText.background = defaultEditTextBackground
        }
    }

    private fun onWorkspaceDestroyed(workspace: DeletedWorkspace) {
        // A toast is shown only when the workspace was deleted from another client; deletions made
        // from this client close the screen without a message.
        if (!workspace.isFromOwnClient) {
            Toast.makeText(
                applicationContext,
                String.format(resources.getString(R.string.thing_deleted), workspace.name),
                Toast.LENGTH_LONG,
            ).show()
        }
        finish()
    }

    /**
     * onErrorMessageShown reports back to the view model once the toast has been shown.
     */
    private fun renderErrorMessage() {
        Toast.makeText(applicationContext, R.string.server_error_message, Toast.LENGTH_LONG).show()
        viewModel.onErrorMessageShown()
    }

    /**
     * The starred section is rendered first, then the name, then the description from the same
     * state.
     */
    internal fun renderUiState(uiState: EditApplicationMetadataUiState) {
        renderStarredUiState(uiState.starredUiState)
        renderApplicationNameUiState(uiState.applicationNameUiState)?.let {
            // setTextKeepState replaces the text while keeping the field's saved view state, such
            // as the cursor position.
            viewBinding.applicationNameEditText.setTextKeepState(it)
        }
        viewBinding.descriptionEditTextView.setRawMarkdown(uiState.applicationDescription)
    }
    /**
     * Updates the error display and returns the name to put in the field, or null to leave the
     * field alone. With the field holding "Foo", a state name of "Bar" and no error, it returns
     * "Bar"; while showNameError is true it returns null, so the user's rejected text stays
     * visible.
     */
    private fun renderApplicationNameUiState(uiState: ApplicationNameUiState): String? {
        setNameErrorVisibility(uiState.showNameError)
        return if (
            viewBinding.applicationNameEditText.text.toString() != uiState.applicationName
            && !uiState.showNameError
        ) {
            uiState.applicationName
        } else {
            null
        }
    }

    private fun renderStarredUiState(uiState: StarredUiState) {
        // The server error toast shows whenever a rendered state still has showServerError set.
        if (uiState.showServerError) {
            renderErrorMessage()
        }
        renderStarredView(uiState)
    }

    private fun renderStarredView(uiState: StarredUiState) {
        viewBinding.applicationFavoriteIcon.setImageDrawable(
            ContextCompat.getDrawable(this, uiState.favoriteIconRes)
        )

        viewBinding.applicationFavoriteTextView.setText(uiState.favoriteStringId)
        viewBinding.applicationFavoriteIcon.contentDescription =
            getString(uiState.favoriteIconContentDescriptionStringRes)

        // The yellow filter is applied only when the state asks for it; otherwise any earlier
        // filter is cleared.
        if (uiState.applyFavoriteColorFilter) {
            viewBinding.applicationFavoriteIcon.setColorFilter(getColor(R.color.yellow))
        } else {
            viewBinding.applicationFavoriteIcon.clearColorFilter()
        }

        // The listener is replaced on every render, so a click always passes the isFavorite value
        // from the latest state.
        viewBinding.applicationFavoriteContainer.setOnClickListener {
            viewModel.onFavoriteClicked(uiState.isFavorite)
        }
    }

    companion object {
        /**
         * No extras are passed; the screen works on whichever application the repository reports
         * as active.
         */
        fun start(caller: Context) {
            caller.startActivity(Intent(caller, EditApplicationMetadataActivity::class.java))
        }
    }
}
