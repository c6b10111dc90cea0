/*
 * Shows who can access one application and lets the user manage that access. The screen reads a
 * workspace id and an application id from the launching intent, and it closes when the application
 * can't be loaded or when a deletion of either the workspace or the application is streamed. The
 * collaborator list is rebuilt on every resume. The invite-link views are rebuilt whenever the
 * active multi-use invites stream emits. Permission level, restricted-license state and the
 * license-limitation flag are combined into one stream that toggles the invite-link row, the
 * add-collaborator button and the license banner. A successful invite from the add-collaborator
 * flow triggers a review request, whose Rx subscription is held in a CompositeDisposable that
 * onDestroy clears.
 */
package com.telsavik.airtable.activity.collab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.add.AddNewCollaboratorActivity
import com.telsavik.airtable.android.ReviewController
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.view.CollaboratorListItemView
import com.telsavik.airtable.component.view.MultiUseInviteLinkView
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ActivityManageApplicationCollaboratorsBinding
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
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
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageApplicationCollaboratorsActivity : Hilt_ManageApplicationCollaboratorsActivity() {

  @Inject
  lateinit var workspaceRepository: WorkspaceRepository

  @Inject
  lateinit var loadCollaboratorsForShareDialog: LoadCollaboratorsForShareDialogUseCase

  @Inject
  lateinit var streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense: StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase

  @Inject
  @MainThreadScheduler
  lateinit var mainThreadScheduler: Scheduler

  @Inject
  lateinit var reviewController: ReviewController

  @Inject
  lateinit var exceptionLogger: ExceptionLogger

  /**
   * Thread-safety mode NONE skips synchronization because the binding is only touched from
   * activity callbacks; its first access in onCreate inflates the layout.
   */
  private val viewBinding: ActivityManageApplicationCollaboratorsBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityManageApplicationCollaboratorsBinding.inflate(layoutInflater)
  }

  /**
   * Raw id from the intent, which may be null or empty; each use converts it on the spot, falling
   * back to a created ApplicationId when it is blank.
   */
  private var applicationId: String? = null

  /**
   * Holds only the review-request subscription started from onActivityResult.
   */
  private val disposable = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the activity is already finishing after super.onCreate, no views, listeners or streams
    // are wired for a screen about to close.
    if (isFinishing) return

    setContentView(viewBinding.root)

    // The workspace id is typed once here, while the application id stays a string and is typed at
    // each use.
    val workspaceId: WorkspaceId = intent.getStringExtra(EXTRA_WORKSPACE_ID).assertModelIdType<WorkspaceId>()
    applicationId = intent.getStringExtra(EXTRA_APPLICATION_ID)

    // Closing before the toolbar and listeners are set up means nothing below runs without a
    // loadable application.
    if (loadApplication() == null) {
      finish()
      return
    }

    setupToolbar(viewBinding.toolbar, resources.getString(R.string.manage_collaborators_title))

    viewBinding.applicationCollaboratorsRow.init(workspaceId, applicationId, isWorkspaceView = false)
    viewBinding.applicationCollaboratorsRow.setOnClickListener {
      val text = getString(R.string.application_collaborators_workspace_collaborators_toast)
      ErrorDialogUtils.showErrorDialog(this, text)
    }

    // The launcher is registered during onCreate, as the Activity Result API requires registration
    // before the activity is started; results go to the private onActivityResult.
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      onActivityResult(it)
    }

    viewBinding.addNewCollaborator.setOnClickListener {
      // A null application id is passed to the add flow as an empty string.
      AddNewCollaboratorActivity.start(
          this,
          0,
          applicationId ?: "",
          resultLauncher
      )
    }

    // A null emission counts as not being on the creator plan, because only an exact true selects
    // the creator-plan text.
    workspaceRepository.streamWorkspaceIsOnCreatorPlan(workspaceId)
        .collectWhileStarted { setManageWorkspaceCollaboratorsText(it == true) }

    // Any emission of a deleted workspace closes the screen, whatever its value.
    workspaceRepository.streamDeletedWorkspace(workspaceId)
        .collectWhileStarted { finish() }

    streamPermissionUpdates()

    // The emitted invites are ignored; refreshInviteLinkViews reloads the application and reads
    // its invites itself.
    applicationRepository.streamActiveApplicationMultiUseInvites(
    ).collectWhileStarted {
      refreshInviteLinkViews()
    }

    applicationRepository.streamDeletedApplication(
        applicationId.orEmpty().assertModelIdType<ApplicationId>(),
    ).collectWhileStarted {
      finish()
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloading on every resume makes collaborators added in AddNewCollaboratorActivity appear
    // when the user returns.
    refreshCollaborators()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes a review request still in flight so its observer can't run after destruction.
    disposable.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's home arrow behaves like the system back action.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * A null or empty id falls back to AirtableModelId.create<ApplicationId>() instead of reaching assertModelIdType,
   * and the same fallback is used in refreshCollaborators and streamPermissionUpdates.
   */
  private fun loadApplication(): Application? {
    return applicationRepository.getApplication(
        (applicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>()).stringValue,
    )
  }

  private fun refreshCollaborators() {
    // lifecycleScope cancels this load if the activity is destroyed before it returns.
    lifecycleScope.launch {
      val collaborators = loadCollaboratorsForShareDialog(
          applicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>(),
      )
      // Clearing first keeps repeated resumes from stacking duplicate rows.
      viewBinding.collaboratorsList.removeAllViews()
      // Header and list follow the same flag: zero collaborators hides both, while three
      // collaborators shows both and adds three rows.
      val hasNoCollaborators = collaborators.isEmpty()
      viewBinding.workspaceCollaboratorsHeader.visibility = if (!hasNoCollaborators) {
        View.VISIBLE
      } else {
        View.GONE
      }
      viewBinding.collaboratorsList.visibility = if (hasNoCollaborators) {
        View.GONE
      } else {
        View.VISIBLE
      }
      for (collaborator in collaborators) {
        viewBinding.collaboratorsList.addView(CollaboratorListItemView(
            context = this@ManageApplicationCollaboratorsActivity,
            item = collaborator,
            workspaceOrApplicationId = applicationId,
            modelType = 1,
        ))
      }
    }
  }

  private fun refreshInviteLinkViews() {
    // A missing application or null invites list returns without touching the views, so the
    // section keeps its previous state; only an empty list hides it.
    val application = loadApplication() ?: return
    val inviteLinks = application.multiUseInvites ?: return
    if (inviteLinks.isEmpty()) {
      viewBinding.applicationInviteLinksSection.visibility = View.GONE
      return
    }
    viewBinding.applicationInviteLinksSection.visibility = View.VISIBLE
    // Old link views are removed so each emission rebuilds the list rather than appending to it.
    viewBinding.inviteLinksList.removeAllViews()
    for (inviteLink in inviteLinks) {
      val inviteLinkView = MultiUseInviteLinkView(
          context = this,
          multiUseInviteLink = inviteLink,
      )
      viewBinding.inviteLinksList.addView(inviteLinkView)
    }
  }

  private fun streamPermissionUpdates() {
    // combine emits only after all three flows have emitted once, then again on any change; the UI
    // work happens in the transform, so the collector ignores the value.
    combine(
        permissionsManager.streamApplicationPermissionLevelForCurrentUser(
            applicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>()
        ),
        permissionsManager.streamCurrentUserRestrictedLicenseStateForApplication(
            (applicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>()).stringValue
        ),
        streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense(
            applicationId?.takeIf { it.isNotEmpty() }?.assertModelIdType() ?: AirtableModelId.create<ApplicationId>()
        ),
    ) { permissionLevel, restrictedLicenseState, isCurrentUserPermissionLevelLimitedByRestrictedLicense ->
      refreshPermissions(permissionLevel, restrictedLicenseState)
      updateRestrictedLicenseBanner(restrictedLicenseState, isCurrentUserPermissionLevelLimitedByRestrictedLicense)
    }.collectWhileStarted { _ -> }
  }

  private fun refreshPermissions(
      applicationPermissionLevelForCurrentUser: PermissionLevel,
      currentUserRestrictedLicenseState: RestrictedLicenseState?
  ) {
    // Null restrictions make both restriction checks below come out false, so they then hide
    // nothing.
    val userRestrictions = permissionsManager.getApplicationWorkspaceRestrictions(applicationId)
    val multiInvitesDisabled = userRestrictions?.areMultiUseInvitesEnabled() == false
    val permissionLevelCheck = applicationPermissionLevelForCurrentUser.can(PermissionLevel.CREATE)
    // Only a RestrictedLicense whose flag is true counts as sole collaborator; any other state, or
    // null, gives false.
    val isSoleCollaborator = (currentUserRestrictedLicenseState as? RestrictedLicense)?.isSoleCollaborator == true
    // Show the invite link row only if multi-use invites are allowed, the user can create and isn't a sole collaborator
    if (!multiInvitesDisabled && loadApplication() != null && permissionLevelCheck && !isSoleCollaborator) {
      viewBinding.createInviteLinkRow.visibility = View.VISIBLE
      viewBinding.createInviteLinkRow.setOnClickListener { CreateInviteLinkActivity.start(this, applicationId) }
    } else {
      viewBinding.createInviteLinkRow.visibility = View.GONE
    }

    // This check reads the current permission level from permissionsManager again instead of using
    // the streamed level passed in.
    val workspaceMemberInvitesDisabled = userRestrictions?.canUserWithPermissionLevelInviteOthers(
        permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId)
    ) == false
    // Example: restrictions allow inviting and the user is not a sole collaborator, so the button
    // is shown; either condition alone hides it.
    viewBinding.addNewCollaborator.visibility = if (workspaceMemberInvitesDisabled || isSoleCollaborator) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  private fun setManageWorkspaceCollaboratorsText(isOnCreatorPlan: Boolean) {
    if (isOnCreatorPlan) {
      // On the creator plan, replace(0, 0, base) inserts the description and a blank line before
      // the plan-specific collaborator text.
      val base = resources.getString(R.string.application_collaborators_workspace_description) + "\n\n"
      viewBinding.workspaceCollaboratorsText.setText(
          ModelUtils.getCollaboratorsTextIfCreatorPlan(
              this,
          ).replace(0, 0, base)
      )
    } else {
      viewBinding.workspaceCollaboratorsText.setText(resources.getString(R.string.application_collaborators_workspace_description))
    }
  }

  private fun updateRestrictedLicenseBanner(
      restrictedLicenseState: RestrictedLicenseState?,
      isCurrentUserPermissionLevelLimitedByRestrictedLicense: Boolean,
  ) {
    val isSoleCollaborator = (restrictedLicenseState as? RestrictedLicense)?.isSoleCollaborator == true
    // Example: not a sole collaborator but limited by the license, so the banner shows with the
    // general description; sole collaborators always get the sole-collaborator wording.
    val restrictedLicensePermissionIsLimited = isSoleCollaborator || isCurrentUserPermissionLevelLimitedByRestrictedLicense
    val bannerDescription = if (isSoleCollaborator) {
      R.string.banner_description_current_user_restricted_license_sole_collaborator
    } else {
      R.string.banner_description_current_user_restricted_license
    }

    viewBinding.restrictedLicenseBanner.apply {
      visibility = if (restrictedLicensePermissionIsLimited) View.VISIBLE else View.GONE
      // Content is set even while the banner is hidden, so it is already correct when a later
      // emission shows it.
      setContent(
          bannerTitle = R.string.banner_title_current_user_restricted_license,
          bannerDescription = bannerDescription,
      )
    }
  }

  private fun onActivityResult(result: ActivityResult) {
    // A review is requested only for RESULT_OK with the success extra set to true; a missing extra
    // defaults to false.
    if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra(
            AddNewCollaboratorActivity.EXTRA_COLLAB_INVITE_SUCCESSFUL,
            false,
        ) == true
    ) {
      // The request is observed on the main thread and kept in the disposable so that onDestroy
      // can cancel it.
      disposable.add(
          reviewController.requestUserReview(this)
              .observeOn(mainThreadScheduler)
              .subscribeWith(
                  object : DisposableCompletableObserver() {
                    override fun onComplete() {
                      // Nothing to do here.
                    }

                    override fun onError(e: Throwable) {
                      // A failed review request is reported through the exception logger instead
                      // of being shown to the user.
                      exceptionLogger.reportFatalException(e)
                    }
                  },
              ),
      )
    }
  }

  /**
   * Resolves the navigation key to an intent carrying the same two extras that start() writes and
   * onCreate reads.
   */
  companion object : IntentResolver<IntentKey.ManageApplicationCollaborators> {
    override fun getIntent(
        context: Context,
        intentKey: IntentKey.ManageApplicationCollaborators,
    ): Intent {
      return Intent(context, ManageApplicationCollaboratorsActivity::class.java).apply {
        putExtra(EXTRA_APPLICATION_ID, intentKey.applicationId.stringValue)
        putExtra(EXTRA_WORKSPACE_ID, intentKey.workspaceId.stringValue)
      }
    }

    private const val EXTRA_APPLICATION_ID = "application_id"
    private const val EXTRA_WORKSPACE_ID = "workspace_id"

    @JvmStatic
    fun start(caller: Context, applicationId: String?, workspaceId: String?) {
      val intent = Intent(caller, ManageApplicationCollaboratorsActivity::class.java).apply {
        putExtra(EXTRA_APPLICATION_ID, applicationId)
        putExtra(EXTRA_WORKSPACE_ID, workspaceId)
      }
      caller.startActivity(intent)
    }
  }
}
