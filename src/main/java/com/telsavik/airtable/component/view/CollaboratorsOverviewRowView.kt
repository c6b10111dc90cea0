/*
 * Shows a summary row of who has access to a workspace or application: a count, a comma-joined
 * list of names, and at most one profile picture for the first user found. The view is its own
 * lifecycle owner. It moves to STARTED on attach and DESTROYED on detach, which ties the stream
 * collection begun in init to its time on screen. Every emission from the workspace or application
 * collaborator stream calls initViews. initViews rebuilds the whole row from the repositories and
 * the session's user and group maps. IDs are merged into one set, so someone listed in both places
 * is counted once.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectWhileStarted
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.EditCollaboratorsRowBinding
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.Application
import kotlin.coroutines.EmptyCoroutineContext

class CollaboratorsOverviewRowView(
  context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs), LifecycleOwner {

  private val sessionManager = context.getActiveSessionEntryPoint().sessionManager()
  private val mobileSession = sessionManager.session
  private val appEntryPoint = context.getAppEntryPoint()
  private val workspaceRepository = appEntryPoint.workspaceRepository()
  private val applicationRepository = appEntryPoint.applicationRepository()
  /**
   * Backs the lifecycle property and stays INITIALIZED until the view is first attached.
   */
  private val lifecycleRegistry = LifecycleRegistry(this)
  private var workspaceId = WorkspaceId.Empty
  private var application: Application? = null
  private var isWorkspaceView = false
  private val viewBinding = EditCollaboratorsRowBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Reused across rebuilds and cleared at the start of each initViews, so IDs from an earlier
   * emission don't linger.
   */
  private val uniqueCollaboratorUserAndGroupIds = mutableSetOf<String>()
  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  /**
   * Falls back to an empty map when the workspace isn't in the repository, so only application
   * collaborators are then listed.
   */
  private fun getWorkspaceCollaborators() = workspaceRepository.getWorkspace(workspaceId.stringValue)?.collaborators ?: emptyMap()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    lifecycleRegistry.currentState = Lifecycle.State.STARTED
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Reaching DESTROYED also cancels lifecycleScope, ending every collection started in init.
    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
  }

  /**
   * Stores the mode and workspace before subscribing, because initViews reads both. A null or
   * empty applicationId leaves application null, so only workspace collaborators appear.
   */
  fun init(
    workspaceId: WorkspaceId,
    applicationId: String?,
    isWorkspaceView: Boolean,
  ) {
    this.isWorkspaceView = isWorkspaceView
    this.workspaceId = workspaceId

    workspaceRepository
      .streamWorkspaceCollaborators(workspaceId)
      .collectLatestWhileStarted(
        this,
        lifecycleScope,
        EmptyCoroutineContext,
      ) {
        // The emitted value is ignored; the row is rebuilt from repository state instead.
        initViews()
      }

    if (!applicationId.isNullOrEmpty()) {
      // The application is read here and again on each emission from the stream below, so rebuilds
      // use a refreshed application.
      this.application = applicationRepository.getApplication(applicationId)
      applicationRepository.streamApplicationCollaborators(applicationId.assertModelIdType(ApplicationId::class.java)).collectWhileStarted(
        this,
        lifecycleScope,
        EmptyCoroutineContext,
      ) {
        this.application = applicationRepository.getApplication(applicationId)
        initViews()
      }
    }
  }

  /**
   * Rebuilds from scratch: it clears the icons and the ID set, merges workspace IDs with
   * application IDs, then sets the count text, the names and at most one picture.
   */
  private fun initViews() {
    viewBinding.packedCollaboratorIcons.removeAllViews()
    uniqueCollaboratorUserAndGroupIds.clear()

    uniqueCollaboratorUserAndGroupIds.addAll(getWorkspaceCollaborators().keys)
    uniqueCollaboratorUserAndGroupIds.addAll(
      if (isWorkspaceView) {
        application
          ?.collaborators
          ?.filterValues { it.isSharedAtWorkspaceLevel }
          ?.keys
      } else {
        application?.collaborators?.keys
      } ?: emptyList(),
    )

    val collaboratorNames = getCollaboratorNames(uniqueCollaboratorUserAndGroupIds)
    // The count comes from the names, not the ID set, so IDs that are neither user nor group IDs
    // are left out. For example, {user, group, other} gives 2.
    val collaboratorCount = collaboratorNames.size
    val collaboratorStatsPluralId = if (isWorkspaceView) {
      com.telsavik.airtable.R.plurals.num_workspace_collaborators
    } else {
      com.telsavik.airtable.R.plurals.num_collaborators
    }
    // The count is passed both as the plural quantity and as the format argument, so 1 picks the
    // singular form.
    viewBinding.applicationCollaboratorStats.text = resources.getQuantityString(
      collaboratorStatsPluralId,
      collaboratorCount,
      collaboratorCount,
    )
    viewBinding.applicationCollaboratorNames.text = collaboratorNames.joinToString()

    val firstUserCollaborator = getFirstUserCollaborator(uniqueCollaboratorUserAndGroupIds)
    // No icon is added when there is no user ID, the user is missing from the session or the
    // picture URL is empty. Because the icons were cleared above, the row then has none.
    if (firstUserCollaborator != null && firstUserCollaborator.profilePicUrl.isNotEmpty()) {
      viewBinding.packedCollaboratorIcons.addView(
        CollaboratorProfilePicture(context).apply {
          setData(
            mentionText = firstUserCollaborator.name,
            collaborator = AppBlanketIndividualCollaboratorInfo(
              id = firstUserCollaborator.id,
              firstName = firstUserCollaborator.name,
              email = firstUserCollaborator.email,
              profilePicUrl = firstUserCollaborator.profilePicUrl,
            ),
          )
        },
      )
    }
  }

  /**
   * Order follows the set, which mutableSetOf keeps in insertion order, so workspace collaborators
   * come first. Unknown users or groups get a placeholder name rather than being dropped.
   */
  private fun getCollaboratorNames(uniqueUserAndGroupIds: Set<String>): List<String> {
    return uniqueUserAndGroupIds.mapNotNull { userOrGroupId ->
      when {
        AirtableElementUtils.isUserId(userOrGroupId) -> {
          mobileSession.usersById[userOrGroupId]?.name ?: context.getString(
            com.telsavik.airtable.R.string.unknown_user,
          )
        }

        AirtableElementUtils.isUserGroupId(userOrGroupId) -> {
          mobileSession.groupsById[userOrGroupId]?.name ?: context.getString(
            com.telsavik.airtable.R.string.unknown_group,
          )
        }

        else -> null
      }
    }
  }

  /**
   * Returns the first user ID in insertion order, or null if there is none or the session doesn't
   * know that user.
   */
  private fun getFirstUserCollaborator(uniqueUserAndGroupIds: Set<String>) = uniqueUserAndGroupIds
    .firstOrNull { AirtableElementUtils.isUserId(it) }
    ?.let { userId ->
      mobileSession.usersById[userId]
    }
}
