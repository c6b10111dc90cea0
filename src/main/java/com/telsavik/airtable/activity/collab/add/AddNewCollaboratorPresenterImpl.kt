/*
 * Backs the add-collaborator screen for one base or workspace, identified by a string id.
 * onAttach(modelId, view) stores the id and subscribes to application events. It then starts three
 * view refreshes: the editor-limit warning, the restricted-license banner and the highest
 * permission level the user may grant. validateAndSendInvite sends a single-email share request
 * through launchApiRequest and reports the outcome to the view on mainDispatcher. The id is read
 * by almost every method, so the two-argument onAttach must run first, and onDetach resets the
 * shared state and stops all subscriptions.
 */
package com.telsavik.airtable.activity.collab.add

import com.telsavik.airtable.activity.collab.StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.usecases.LaunchApiRequestUseCase
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.UserCollaborator
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.utils.isValidEmail
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

class AddNewCollaboratorPresenterImpl @Inject constructor(
	private val launchApiRequest: LaunchApiRequestUseCase,
	private val sessionManager: MobileSessionManager,
	private val permissionsManager: PermissionsManager,
	private val applicationEventObservable: @JvmSuppressWildcards Observable<ApplicationEvent>,
	@MainThreadScheduler private val mainThreadScheduler: Scheduler,
	@MainDispatcher private val mainDispatcher: CoroutineDispatcher,
	private val sessionRepository: SessionRepository,
	private val applicationRepository: ApplicationRepository,
	private val streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense: StreamIsCurrentUserPermissionLevelLimitedByRestrictedLicenseUseCase,
	private val exceptionLogger: ExceptionLogger,
) : AddNewCollaboratorPresenter, AddNewCollaboratorActivity.ActionsListener {

	/**
	 * The setter registers this presenter as the actions listener only when the view is the
	 * activity itself, so other view implementations never receive that callback.
	 */
	override var view: AddNewCollaboratorContract? = null
		set(value) {
			field = value
			(field as? AddNewCollaboratorActivity)?.actionsListener = this
		}

	private val disposable = CompositeDisposable()
	/**
	 * SupervisorJob keeps the two long-running collectors independent, so a failure in one does
	 * not cancel the other, and Main.immediate runs view updates on the main thread.
	 */
	private val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

	private var modelId: String = ""
	private var email: String = ""

	override fun onAttach(contract: AddNewCollaboratorContract) {
		super.onAttach(contract)
	}

	override fun onAttach(modelId: String, view: AddNewCollaboratorContract) {
		// The id must be stored before super.onAttach and the refreshes below, because all of them
		// read it.
		this.modelId = modelId
		super.onAttach(view)
		// Events are delivered on the main thread so the warning can update the view directly, and
		// stream errors are reported as fatal.
		disposable += applicationEventObservable.observeOn(mainThreadScheduler).subscribe(
			::handleApplicationEvent,
			exceptionLogger::reportFatalException,
		)
		checkAndShowOverEditorLimitsWarningIfNecessary()
		refreshRestrictedLicenseBanner()
		refreshMaxSettablePermissionLevel()
	}

	override fun onDetach() {
		super.onDetach()
		// clear disposes the current subscriptions but keeps the container usable for a later
		// attach.
		disposable.clear()
		presenterScope.cancel()
		modelId = ""
		email = ""
	}

	override fun validateAndSendInvite(
		email: String,
		permissionLevel: PermissionLevel,
		message: String,
	) {
		// The email is stored before validation, so even an invalid address is kept until detach.
		this@AddNewCollaboratorPresenterImpl.email = email
		if (email.isValidEmail()) {
			// The request block's receiver is the HTTP client; it is captured under a name so it
			// can be passed into the helper.
			launchApiRequest { val client = this
				runCatching {
					// The response is a map keyed by address, and only the entry for this email is
					// used; if that entry is absent, the view is not told anything.
					sendInviteRequest(
						client = client,
						email = email,
						permissionLevel = permissionLevel,
						message = message
					)[email]?.also {
						withContext(mainDispatcher) {
							// Existing members and pending invitations both count as already
							// invited; any other response counts as success.
							when (it) {
								is ApiShareResponse.AlreadyActive,
								is ApiShareResponse.AlreadyInvitedButNeverAccepted -> {
									view?.onAlreadyInvited(email)
								}
								else -> view?.onInviteSuccess()
							}
						}
					}

				}.onFailure { throwable ->
					withContext(mainDispatcher) {
						// Only AirtableHttpException carries a server message; for any other
						// failure the view gets an empty string.
						view?.onInviteFail(email, (throwable as? AirtableHttpException)?.errorMessage ?: "")
					}
				}
			}
		} else {
			view?.showInvalidEmailError()
		}
	}

	private suspend fun sendInviteRequest(
		client: AirtableHttpClient,
		email: String,
		permissionLevel: PermissionLevel,
		message: String,
	): Map<String, ApiShareResponse> {
		// Ids that are not base ids go to the workspace endpoint, and assertModelIdType takes its
		// target type from each parameter.
		return if (AirtableElementUtils.isApplicationId(modelId)) {
			client.multiShareAndInviteToApplication(
				applicationId = modelId.assertModelIdType(),
				permissionLevel = permissionLevel.toApiModel(),
				message = message,
				emails = listOf(email),
				groupIds = emptyList()
			)
		} else {
			client.multiShareAndInviteToWorkspace(
				workspaceId = modelId.assertModelIdType(),
				permissionLevel = permissionLevel.toApiModel(),
				message = message,
				emails = listOf(email),
				groupIds = emptyList()
			)
		}
	}

	// region SHOW OVER EDITOR LIMITS

	private fun checkAndShowOverEditorLimitsWarningIfNecessary() {
		val application = when {
			AirtableElementUtils.isApplicationId(modelId) ->
				applicationRepository.getApplication(modelId)
			else -> null
		}

		// The workspace is either the model itself or, for a base, the workspace that owns it.
		val workspaceId = when {
			AirtableElementUtils.isWorkspaceId(modelId) -> modelId
			application != null -> application.workspaceId
			else -> null
		}
		val workspace = workspaceId?.let(sessionManager::getWorkspaceById)
		// The warning stays hidden when the workspace is unknown, is a sharing placeholder, or the
		// user is below owner. The `!!` holds because a non-null workspace can only come from a
		// non-null id.
		val shouldShowWarningOtherwise = workspace == null ||
			workspace.isSharingPlaceholder() ||
			!permissionsManager
				.getWorkspacePermissionLevelForCurrentUser(workspaceId!!)
				.can(PermissionLevel.OWNER)
		if (shouldShowWarningOtherwise) {
			view?.updateEditorLimitWarning(false)
			return
		}

		// If there is no plan or the plan sets no editor cap, the method falls through and hides
		// the warning.
		val billingPlan = workspace.billingPlanId?.let(sessionRepository::getBillingPlan)
		val maxEditors = billingPlan?.maxNumEditorAndAboveCollaborators
		if (maxEditors != null) {
			// Bases listed in the workspace but not found in the repository are skipped, so they
			// add nothing to the count.
			val applications = workspace.visibleApplicationOrder.mapNotNull { appId ->
				applicationRepository.getApplication(appId)
			}
			// With maxEditors = 5 and exactly 5 distinct editors, 5 >= 5 shows the warning, so it
			// appears at the cap, not only beyond it.
			val shouldShowOverMaxGuestsWarning = workspace
				.getEditorOrAboveKnownCollaboratorCount(applications) >= maxEditors
			if (shouldShowOverMaxGuestsWarning) {
				view?.updateEditorLimitWarning(true, maxEditors, billingPlan.grouping.orEmpty())
				return
			}
		}
		view?.updateEditorLimitWarning(false)
	}


	private fun handleApplicationEvent(event: ApplicationEvent) {
		when (event) {
			is ApplicationEvent.WorkspaceBillingPlanChanged -> {
				val application = applicationRepository.getApplication(modelId)
				// A plan change is relevant when it targets this workspace directly or the
				// workspace that owns this base.
				if (modelId == event.workspaceId || application?.workspaceId == event.workspaceId) {
					checkAndShowOverEditorLimitsWarningIfNecessary()
				}
			}
			else -> {}
		}
	}

	// endregion

	private fun refreshRestrictedLicenseBanner() {
		// The collector stays active until presenterScope is cancelled in onDetach, updating the
		// banner on each emission.
		presenterScope.launch {
			streamIsCurrentUserPermissionLevelLimitedByRestrictedLicense.invoke(modelId)
				.collect { view?.updateRestrictedLicenseBanner(it) }
		}
	}

	private fun refreshMaxSettablePermissionLevel() {
		presenterScope.launch {
			// A workspace level is used as-is, while a base level is capped at CREATE. For an id
			// of neither kind the flow is null and no update is sent.
			val flow = when {
				AirtableElementUtils.isWorkspaceId(modelId) -> {
					permissionsManager.streamWorkspacePermissionLevelForCurrentUser(modelId)
				}
				AirtableElementUtils.isApplicationId(modelId) -> {
					permissionsManager
						.streamApplicationPermissionLevelForCurrentUser(
							modelId.assertModelIdType<ApplicationId>(),
						)
						.map { it.coerceAtMost(maximumValue = PermissionLevel.CREATE) }
				}
				else -> null
			}
			flow?.collect { view?.updateMaxSettablePermissionLevel(it) }
		}
	}
}

/**
 * Users (not invites or groups) with at least edit access to the workspace or to any of the given
 * bases, each counted once.
 */
private fun Workspace.getEditorOrAboveKnownCollaboratorCount(applications: List<Application>): Int =
	(collaborators.values + applications.flatMap { it.collaborators.values })
		.filter { it is UserCollaborator && it.permissionLevel.can(PermissionLevel.EDIT) }
		.map { it.id }
		.distinct()
		.size
