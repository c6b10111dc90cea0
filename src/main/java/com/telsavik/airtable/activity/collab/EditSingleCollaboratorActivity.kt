/*
 * Fetches the collaborator list of one workspace or base from the server and finds the entry whose
 * user id or group id matches the intent's collaborator id. It then fills in the name, email and
 * picture. The intent's model type, through isApplication, picks the endpoints, the permission
 * level lists and the update calls used everywhere. A PermissionLevelPickerListView sends each
 * chosen level straight to ModelSyncApi. Removal asks for confirmation, unshares over HTTP and
 * finishes on success. HTTP failures go to the error publisher, and the screen stays open.
 */
package com.telsavik.airtable.activity.collab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.PermissionLevelPickerListView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityEditSingleCollaboratorBinding
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.http.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.sharing.ApiCollaboratorInfo
import com.telsavik.http.models.sharing.ApiGroupCollaboratorInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows one collaborator (a user or a user group) of a workspace or base, lets the current user
 * change the collaborator's permission level, and removes the collaborator. Opened from a row of
 * the manage collaborators screens ([com.telsavik.airtable.component.view.CollaboratorListItemView]).
 */
@AndroidEntryPoint
class EditSingleCollaboratorActivity : Hilt_EditSingleCollaboratorActivity() {

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditSingleCollaboratorBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var httpClient: AirtableHttpClient

    @Inject
    lateinit var httpErrorPublisher: GenericHttpErrorPublisher

    /**
     * Read from the intent in onCreate. It is compared against user ids and group ids alike in
     * loadCollaborator.
     */
    private var collaboratorId: String = ""
    private var workspaceOrApplicationId: String = ""
    /**
     * Any value other than TYPE_APPLICATION, including an unknown one, makes isApplication false
     * and is handled as a workspace.
     */
    private var modelType: Int = TYPE_WORKSPACE

    private val isApplication: Boolean
        get() = modelType == TYPE_APPLICATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips all setup when the base class has already finished the activity.
        if (isFinishing) return

        setContentView(viewBinding.root)
        setUpToolBarWithBack(viewBinding.toolbar)

        collaboratorId = intent.getStringExtra(EXTRA_COLLABORATOR_ID).orEmpty()
        workspaceOrApplicationId = intent.getStringExtra(EXTRA_MODEL_ID).orEmpty()
        modelType = intent.getIntExtra(EXTRA_MODEL_TYPE, TYPE_WORKSPACE)
        // The two restriction extras default to false and 0, so an intent without them shows
        // neither the notice nor the picker warnings.
        val hasRestrictedLicenseLimitations = intent.getBooleanExtra(EXTRA_HAS_RESTRICTED_LICENSE_LIMITATIONS, false)
        val restrictedLicenseMemberCount = intent.getIntExtra(EXTRA_RESTRICTED_LICENSE_MEMBER_COUNT, 0)

        title = getString(R.string.edit_collaborator_title)
        viewBinding.aboutPermissionLevels.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.permissionLevelHeader.text = getString(R.string.permission_level_header)

        // A restricted user, or a group with restricted members, can't usefully hold a level above
        // the restricted maximum: the notice says so.
        viewBinding.restrictedLicenseNotice.isVisible = hasRestrictedLicenseLimitations || restrictedLicenseMemberCount > 0
        // A positive member count wins. A count of 3 gives the group plural filled with 3. A
        // restricted single user with a count of 0 gets the user notice.
        viewBinding.restrictedLicenseNotice.text = if (restrictedLicenseMemberCount > 0) {
            resources.getQuantityString(R.plurals.restricted_license_group_notice, restrictedLicenseMemberCount, restrictedLicenseMemberCount)
        } else {
            getString(R.string.restricted_license_user_notice)
        }
        viewBinding.restrictedLicenseBanner.isVisible = false

        viewBinding.removeCollaborator.text = getString(R.string.remove_collaborator)
        viewBinding.removeCollaborator.setOnClickListener { confirmRemoveCollaborator() }

        // Warnings follow the same condition as the notice's visibility, so the two always agree.
        loadCollaborator(hasRestrictedLicenseLimitations || restrictedLicenseMemberCount > 0)
    }

    private fun loadCollaborator(showRestrictedLicenseWarnings: Boolean) {
        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the response arrives.
        lifecycleScope.launch {
            // Either branch yields a pair of user and group lists, destructured into users and
            // groups.
            val (users, groups) = try {
                if (isApplication) {
                    val response = httpClient.loadApplicationCollaboratorsForShareDialog(
                        workspaceOrApplicationId.assertModelIdType<ApplicationId>()
                    )
                    response.collaborators to response.groupCollaborators
                } else {
                    val response = httpClient.loadWorkspaceCollaboratorsForShareDialog(
                        workspaceOrApplicationId.assertModelIdType<WorkspaceId>()
                    )
                    response.collaborators to response.groupCollaborators
                }
            } catch (e: AirtableHttpException) {
                httpErrorPublisher.publishHttpError(e)
                return@launch
            }

            // Users are matched before groups, so an id found in both lists is shown as the user.
            val user: ApiCollaboratorInfo? = users.firstOrNull { it.id.stringValue == collaboratorId }
            val group: ApiGroupCollaboratorInfo? = groups.firstOrNull { it.groupId.stringValue == collaboratorId }
            val permissionLevel = when {
                user != null -> {
                    // Trimming removes the joining space when one part is empty: "A" and "" give
                    // "A", not "A ".
                    val name = "${user.firstName} ${user.lastName}".trim()
                    viewBinding.name.text = name
                    viewBinding.email.text = user.email
                    viewBinding.profilePicture.setData(
                        name,
                        AppBlanketIndividualCollaboratorInfo(
                            user.id.stringValue,
                            user.firstName,
                            user.lastName,
                            user.email,
                            user.profilePicUrl,
                        ),
                        false,
                    )
                    user.permissionLevel.toAppModel()
                }
                group != null -> {
                    viewBinding.name.text = group.name
                    // Groups carry no email, so that line is hidden.
                    viewBinding.email.isVisible = false
                    viewBinding.profilePicture.setData(
                        group.name,
                        AppBlanketUserGroupInfo(group.groupId.stringValue, group.name, ""),
                        false,
                    )
                    group.permissionLevel.toAppModel()
                }
                // The collaborator is no longer shared on this workspace or base.
                else -> {
                    finish()
                    return@launch
                }
            }
            // Only reached with a matched collaborator, so the picker starts at that
            // collaborator's current level.
            showPermissionLevelPicker(permissionLevel, showRestrictedLicenseWarnings)
        }
    }

    private fun showPermissionLevelPicker(selectedLevel: PermissionLevel, showRestrictedLicenseWarnings: Boolean) {
        // Bases and workspaces offer different level lists. The current user's own level comes
        // from the matching permissionsManager call.
        val levels = if (isApplication) {
            PermissionLevel.availablePermissionLevelsForApplication
        } else {
            PermissionLevel.availablePermissionLevelsForWorkspace
        }
        val ownPermissionLevel = if (isApplication) {
            permissionsManager.getApplicationPermissionLevelForCurrentUser(workspaceOrApplicationId)
        } else {
            permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspaceOrApplicationId, false)
        }
        val picker = PermissionLevelPickerListView(
            this,
            { permissionLevel -> updatePermissionLevel(permissionLevel) },
            selectedLevel,
            ownPermissionLevel,
            levels,
            showRestrictedLicenseWarnings,
        )
        // With restrictions, the highest settable level is the lower of the user's own level and
        // the restricted maximum. Without them, no cap is set here.
        if (showRestrictedLicenseWarnings) {
            picker.setMaxSettablePermissionLevel(minOf(ownPermissionLevel, RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL))
        }
        // Clearing the container first keeps a single picker there even if this runs more than
        // once.
        viewBinding.permissionLevelPickerLayout.removeAllViews()
        viewBinding.permissionLevelPickerLayout.addView(picker)
    }

    /**
     * Runs on every pick without confirmation. The change goes through ModelSyncApi, not through
     * the HTTP client used for loading and removal.
     */
    private fun updatePermissionLevel(permissionLevel: PermissionLevel) {
        if (isApplication) {
            ModelSyncApi.updateApplicationPermissionsForUserId(workspaceOrApplicationId, collaboratorId, permissionLevel)
        } else {
            ModelSyncApi.updateWorkspacePermissionsForUserId(workspaceOrApplicationId, collaboratorId, permissionLevel)
        }
    }

    /**
     * Only the positive button removes; cancel just closes the dialog.
     */
    private fun confirmRemoveCollaborator() {
        AlertDialog.Builder(this)
            .setMessage(R.string.remove_collaborator_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> removeCollaborator() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun removeCollaborator() {
        // Launched in lifecycleScope, so the request is dropped if the activity is destroyed
        // first.
        lifecycleScope.launch {
            try {
                if (isApplication) {
                    httpClient.unshareApplication(workspaceOrApplicationId.assertModelIdType<ApplicationId>(), collaboratorId)
                } else {
                    httpClient.unshareWorkspace(workspaceOrApplicationId.assertModelIdType<WorkspaceId>(), collaboratorId)
                }
                // Reached only when the unshare call returns without throwing. On failure the
                // error is published and the screen stays.
                finish()
            } catch (e: AirtableHttpException) {
                httpErrorPublisher.publishHttpError(e)
            }
        }
    }

    companion object {
        private const val EXTRA_COLLABORATOR_ID = "collaborator_id"
        private const val EXTRA_MODEL_ID = "model_id"
        private const val EXTRA_MODEL_TYPE = "model_type"
        private const val EXTRA_HAS_RESTRICTED_LICENSE_LIMITATIONS = "has_restricted_license_limitations"
        private const val EXTRA_RESTRICTED_LICENSE_MEMBER_COUNT = "restricted_license_member_count"

        /** The model types the manage collaborators screens pass: 0 for a workspace, 1 for a base. */
        const val TYPE_WORKSPACE = 0
        const val TYPE_APPLICATION = 1

        @JvmStatic
        fun start(
            context: Context,
            collaboratorId: String,
            workspaceOrApplicationId: String?,
            modelType: Int,
            hasRestrictedLicenseLimitations: Boolean?,
            restrictedLicenseMemberCount: Int?,
        ) {
            // Null restriction arguments become false and 0, the same defaults onCreate reads
            // with. A null model id is read back in onCreate as an empty string.
            val intent = Intent(context, EditSingleCollaboratorActivity::class.java)
                .putExtra(EXTRA_COLLABORATOR_ID, collaboratorId)
                .putExtra(EXTRA_MODEL_ID, workspaceOrApplicationId)
                .putExtra(EXTRA_MODEL_TYPE, modelType)
                .putExtra(EXTRA_HAS_RESTRICTED_LICENSE_LIMITATIONS, hasRestrictedLicenseLimitations ?: false)
                .putExtra(EXTRA_RESTRICTED_LICENSE_MEMBER_COUNT, restrictedLicenseMemberCount ?: 0)
            context.startActivity(intent)
        }
    }
}
