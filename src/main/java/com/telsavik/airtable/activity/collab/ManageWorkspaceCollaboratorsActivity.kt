/*
 * Lists the collaborators of one workspace, read from the launching intent, and lets the user
 * invite new ones. onCreate resolves the workspace id, sets up the toolbar and the invite
 * launcher, and then collects repository and permission streams while started to update the header
 * text, the invite button, the license banner, and to close the screen when the workspace is
 * deleted. onResume reloads the collaborator rows. A successful invite result triggers a review
 * request whose subscription lives in a CompositeDisposable that is cleared in onDestroy.
 */
package com.telsavik.airtable.activity.collab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity
import com.telsavik.airtable.android.ReviewController
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.view.CollaboratorListItemView
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityManageWorkspaceCollaboratorsBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageWorkspaceCollaboratorsActivity : Hilt_ManageWorkspaceCollaboratorsActivity() {
    /**
     * Inflated on first access in onCreate; NONE is enough because it is only touched from the
     * main thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityManageWorkspaceCollaboratorsBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var workspaceRepository: WorkspaceRepository

    @Inject
    lateinit var reviewController: ReviewController

    @Inject
    lateinit var loadCollaboratorsForShareDialog: LoadCollaboratorsForShareDialogUseCase

    @Inject
    lateinit var streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense: StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    /**
     * The workspace id that we're interested in displaying collaborators for.
     */
    private var workspaceId: WorkspaceId = WorkspaceId.Empty

    /**
     * Access the workspace model for the [workspaceId]
     */
    private val workspace: Workspace?
        get() = workspaceRepository.getWorkspace(workspaceId.stringValue)


    @Inject lateinit var exceptionLogger: ExceptionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If we're about to finish, don't inflate any views for this activity.
        if (isFinishing) return

        setContentView(viewBinding.root)

        // Need to know what workspace we're dealing with first thing.
        val intentTableId = intent.getStringExtra(EXTRA_WORKSPACE_ID)
        // A missing or empty extra does not stop the screen; a newly created id from
        // AirtableModelId.create() is used instead, and every stream below is keyed on whichever
        // id is chosen here.
        workspaceId = if (!intentTableId.isNullOrEmpty()) {
            intentTableId.assertModelIdType()
        } else {
            AirtableModelId.create()
        }

        setSupportActionBar(viewBinding.toolbar)
        title = resources.getString(R.string.manage_collaborators_title)
        supportActionBar?.also {
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity reaches STARTED; the callback routes results to the private
        // onActivityResult below.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(result)
        }

        // "Add new collaborator" button that launches invite flow.
        viewBinding.addNewCollaborator.setOnClickListener {
            // Passing the launcher means the invite screen's result comes back through the
            // callback registered above rather than the deprecated result method.
            AddNewCollaboratorActivity.Companion.start(
                this,
                1,
                workspaceId.stringValue,
                launcher,
            )
        }

        // The stream may yield null, and comparing with true treats null as not on the creator
        // plan.
        collectWhileStarted(workspaceRepository.streamWorkspaceIsOnCreatorPlan(workspaceId)) { isOnCreatorPlan ->
            setManageCollaboratorsText(isOnCreatorPlan == true)
        }

        // combine emits only after all four flows have emitted once, then again whenever any one
        // changes. Null workspaces are skipped, and distinctUntilChanged stops repeat work when
        // the workspace changes but its restrictions do not. All the work happens in the
        // transform, so the collector does nothing.
        collectWhileStarted(combine(
            permissionsManager.streamWorkspacePermissionLevelForCurrentUser(workspaceId.stringValue),
            workspaceRepository.streamWorkspaceById(workspaceId).filterNotNull().map { it.workspaceRestrictions }.distinctUntilChanged(),
            permissionsManager.streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId.stringValue),
            streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(workspaceId),
        ) { permissionLevel, workspaceRestrictions, currentUserRestrictedLicenseState, isCurrentUserPermissionLevelLimitedByRestrictedLicense ->
            refreshPermissions(permissionLevel, workspaceRestrictions, currentUserRestrictedLicenseState)
            updateRestrictedLicenseBanner(currentUserRestrictedLicenseState, isCurrentUserPermissionLevelLimitedByRestrictedLicense)
        }) { /* no-op */ }

        // Any emission closes the screen; the emitted value is ignored.
        collectWhileStarted(workspaceRepository.streamDeletedWorkspace(workspaceId)) { deletedWorkspace ->
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume makes the list reflect invites made while the invite screen
        // was in front.
        refreshCollaborators()
    }

    /**
     * A custom banner will graphically depict when a user has attained permission level limited by a restricted license.
     */
    private fun updateRestrictedLicenseBanner(restrictedLicenseState: RestrictedLicenseState, isCurrentUserPermissionLevelLimitedByRestrictedLicense: Boolean) {
        // Only a RestrictedLicense state can mark the user as sole collaborator; any other state
        // counts as false.
        val isSoleCollaborator = (restrictedLicenseState as? RestrictedLicense)?.isSoleCollaborator ?: false
        // For example, limited=false and sole=true gives a visible banner with the
        // sole-collaborator message; limited=true with a non-RestrictedLicense state gives a
        // visible banner with the general message; both false hides it.
        val isBannerVisible = isCurrentUserPermissionLevelLimitedByRestrictedLicense || isSoleCollaborator
        val bannerMessageResource = if (isSoleCollaborator) {
            R.string.banner_description_current_user_restricted_license_sole_collaborator
        } else {
            R.string.banner_description_current_user_restricted_license
        }

        with(viewBinding.restrictedLicenseBanner) {
            visibility = if (isBannerVisible) View.VISIBLE else View.GONE
            // The content is set even when the banner is hidden, so it is already correct when it
            // becomes visible.
            setContent(R.string.banner_title_current_user_restricted_license, bannerMessageResource)
        }
    }

    /**
     * Sets the header text explaining workspace collaborators.
     *
     * @param isOnCreatorPlan: if this boolean is equal to true, the workspace_collaborators_header_description string is
     * followed by the creator plan collaborators text. Otherwise, only workspace_collaborators_header_description is shown.
     */
    private fun setManageCollaboratorsText(isOnCreatorPlan: Boolean) {
        if (isOnCreatorPlan) {
            // replace(0, 0, ...) inserts the header description and a blank line in front of the
            // creator-plan text instead of replacing any of it.
            viewBinding.manageCollaboratorsText.text =
                ModelUtils.getCollaboratorsTextIfCreatorPlan(this).replace(0, 0,
                    "${this.resources.getString(R.string.workspace_collaborators_header_description)}\n\n"
                )
        } else {
            viewBinding.manageCollaboratorsText.text =
                resources.getString(R.string.workspace_collaborators_header_description)
        }
    }


    private fun refreshPermissions(
        workspacePermissionLevelForCurrentUser: PermissionLevel,
        workspaceRestrictions: AllWorkspaceRestrictions,
        currentUserRestrictedLicenseState: RestrictedLicenseState,
    ) {
        // The button shows only when the user is not a sole collaborator under a restricted
        // license and the restrictions let their permission level invite. A state that is not
        // RestrictedLicense yields null, which is not true, so only the restrictions decide.
        viewBinding.addNewCollaborator.isVisible =
            (currentUserRestrictedLicenseState as? RestrictedLicense)?.isSoleCollaborator != true
                && workspaceRestrictions.canUserWithPermissionLevelInviteOthers(workspacePermissionLevelForCurrentUser)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the pending review subscription so its callbacks cannot run on a
        // destroyed activity.
        disposable.clear()
    }

    private val disposable = CompositeDisposable()

    private fun refreshCollaborators() {
        // The coroutine is tied to the lifecycle and is cancelled on destroy, so a load still
        // running at that point does not touch the views.
        lifecycleScope.launch {
            val collaborators = loadCollaboratorsForShareDialog.invoke(workspaceId)
            // Existing rows are removed first so repeated resumes replace the list instead of
            // appending duplicates.
            viewBinding.collaboratorsList.removeAllViews()
            for (collaborator in collaborators) {
val view = CollaboratorListItemView(this@ManageWorkspaceCollaboratorsActivity, collaborator, workspaceId.stringValue, 0)
                viewBinding.collaboratorsList.addView(view)
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // If the user invited a new user successfully...
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent or a missing extra both count as failure.
            val success = result.data?.getBooleanExtra(AddNewCollaboratorActivity.EXTRA_COLLAB_INVITE_SUCCESSFUL, false) ?: false
            if (success) {
                // The review outcome is observed on the main thread; errors go to the exception
                // logger, and completion needs no action.
                disposable.add(
                        reviewController.requestUserReview(this)
                                .observeOn(mainThreadScheduler)
                                .subscribeWith(object : DisposableCompletableObserver() {
                                    override fun onError(e: Throwable) {
                                        exceptionLogger.reportFatalException(e)
                                    }

                                    override fun onComplete() {
                                        // do nothing
                                    }
                                })
                )
            }
        }
    }

    /**
     * Lets navigation build this screen's intent from a typed key; it carries the same single
     * extra that start() sets.
     */
    companion object : IntentResolver<IntentKey.ManageWorkspaceCollaborators> {
        override fun getIntent(context: Context, intentKey: IntentKey.ManageWorkspaceCollaborators): Intent =
            Intent(context, ManageWorkspaceCollaboratorsActivity::class.java)
                .putExtra(EXTRA_WORKSPACE_ID, intentKey.workspaceId.stringValue)

        private const val EXTRA_WORKSPACE_ID = "workspace_id"

        @JvmStatic
        fun start(caller: Context, workspaceId: String) {
            val intent = Intent(caller, ManageWorkspaceCollaboratorsActivity::class.java).apply {
                putExtra(EXTRA_WORKSPACE_ID, workspaceId)
            }
            caller.startActivity(intent)
        }
    }
}
