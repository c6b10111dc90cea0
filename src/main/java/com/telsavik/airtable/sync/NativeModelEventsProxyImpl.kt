package com.telsavik.airtable.sync

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.telsavik.airtable.BuildConfig
import com.telsavik.airtable.R
import com.telsavik.airtable.airtablebus.event.HtmlForEmailReceivedEvent
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.utils.RunnableUtils
import com.telsavik.airtable.common.ui.utils.isNullString
import com.telsavik.airtable.component.NotificationsBus
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dagger.ActiveActivityProvider
import com.telsavik.airtable.lib.ApplicationStatusReporter
import com.telsavik.airtable.lib.GenericRequestError
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionEvent
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.model.lib.AddApplicationFromServerOptions
import com.telsavik.airtable.model.lib.EnterpriseAccountUsersInfo
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AirtableViewResponse
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AttachmentUploadPoliciesResponse
import com.telsavik.airtable.model.lib.api.AttachmentUploadPolicy
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.RecordActivityPayload
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.TableLock
import com.telsavik.airtable.model.lib.api.UpdatedRowComment
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeApplication
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeMobileSession
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeTable
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeWorkspace
import com.telsavik.airtable.model.lib.api.response.ActiveViewDataResponse
import com.telsavik.airtable.model.lib.api.response.AttachmentCommentsResponse
import com.telsavik.airtable.model.lib.api.response.AttachmentDownloadUrlResponse
import com.telsavik.airtable.model.lib.api.response.DetailViewResponse
import com.telsavik.airtable.model.lib.api.response.DuplicateRowFromUserResponse
import com.telsavik.airtable.model.lib.api.response.EnterpriseAccountUsersResponse
import com.telsavik.airtable.model.lib.api.response.ForeignRecordsResponse
import com.telsavik.airtable.model.lib.api.response.LoadTableResponse
import com.telsavik.airtable.model.lib.api.response.ModelBridgeApplicationClonedResponse
import com.telsavik.airtable.model.lib.api.response.ModelBridgeNewApplicationFromTemplateResponse
import com.telsavik.airtable.model.lib.api.response.ModelBridgeNewEmptyApplicationAddedResponse
import com.telsavik.airtable.model.lib.api.response.UserIdResponse
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.events.RowEvent
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.relays.HtmlForEmailReceivedEventRelay
import com.telsavik.airtable.relays.RowEventRelay
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.test.AirtableTestUtils
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.airtable.usersession.airtableapplication.di.ApplicationEventRelay
import com.telsavik.http.ModelBridgeSequentialCrudRequesterManager
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.error.ErrorDetails
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx2.asObservable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

@Singleton
class NativeModelEventsProxyImpl @Inject constructor(
  private val activeActivityProvider: ActiveActivityProvider,
  private val upgradeUtil: AppUpgradeUtil,
  @param:ApplicationContext private val context: Context,
  private val logoutRunner: AppLogoutRunner,
  @param:ApplicationEventRelay private val applicationEventRelay: PublishRelay<ApplicationEvent>,
  private val json: Json,
  private val tableLogger: TableEventLogger,
  private val applicationLogger: ApplicationEventLogger,
  private val requestStore: RequestStore,
  private val statusReporter: ApplicationStatusReporter,
  private val testUtils: AirtableTestUtils,
  private val crudRequesterManager: ModelBridgeSequentialCrudRequesterManager,
  private val tableDataManager: TableDataManager,
  private val sessionRepository: SessionRepository,
  private val workspaceRepository: WorkspaceRepository,
  private val applicationRepository: ApplicationRepository,
  private val tableRepository: TableRepository,
  private val viewRepository: ViewRepository,
  private val rowRepository: RowRepository,
  private val rowUnitRepository: RowUnitRepository,
  private val columnRepository: ColumnRepository,
  private val substantialUndoableActionRepository: SubstantialUndoableActionRepository,
  private val rowEventRelay: RowEventRelay,
  private val htmlForEmailReceivedEventRelay: HtmlForEmailReceivedEventRelay,
  private val cellUpdateBlockingRepository: CellUpdateBlockingRepository,
  private val exceptionLogger: ExceptionLogger,
  private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
  private val sessionManager: MobileSessionManager,
  private val sessionMutator: MobileSessionMutator,
  private val userSessionRepository: UserSessionRepository,
  private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
  private val featureFlagDataProvider: FeatureFlagDataProvider,
) : NativeModelEventsProxy, ProvidesDateColumnRangeChangedObservable, ProvidesApplicationObservable,
  ProvidesRowObservable,
  ProvidesWebClientStatusObservable, ProvidesMobileSessionObservable {

  // A single thread keeps bridge work that is handed off here strictly ordered: session data,
  // detail-view tables and row-card tables never interleave or run concurrently with each other.
  private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
  private val dateColumnRangeChangedEventRelay: PublishRelay<DateColumnRangeChangedEvent> =
    PublishRelay.create()
  private val statusEventRelay: PublishRelay<String> = PublishRelay.create()
  // A BehaviorRelay, unlike the other relays, replays the latest session to new subscribers; it
  // starts empty, so nothing is emitted until the first session load or sign-out.
  private val mobileSessionRelay: BehaviorRelay<MobileSession> = BehaviorRelay.create()

  // Runs the block only when an active application id is set and not empty; otherwise the call
  // does nothing, so every handler wrapped in this drops its event while no application is active.
  private inline fun withActiveApplicationId(block: (ApplicationId) -> Unit) {
    val loadedAppId = applicationRepository.getActiveApplicationId()
    if (loadedAppId.isNotNullOrEmpty()) {
      // Because this is inline, a return@ifEnabled inside the block exits the whole enclosing
      // bridge method, not just this helper.
      return block(loadedAppId)
    }
  }

  // Pushes the empty session rather than completing the relay, so subscribers stay attached and
  // receive the next real session after sign-in.
  override fun signout() {
    mobileSessionRelay.accept(MobileSession.EmptySession)
  }

  // When false, every bridge method wrapped in ifEnabled returns without doing anything, including
  // request fulfilment, so pending requests are left unanswered.
  override var isEnabled = true

  // Inline so that return@ifEnabled inside the action leaves the calling bridge method.
  private inline fun ifEnabled(action: () -> Unit) {
    if (isEnabled) {
      action()
    }
  }

  @JavascriptInterface
  override fun forceUpgrade(shouldForceUpgrade: Boolean) = ifEnabled {
    debugLog("forceUpgrade $shouldForceUpgrade")
    upgradeUtil.forceUpgrade(shouldForceUpgrade)
  }

  @JavascriptInterface
  override fun onNewEmptyApplicationAddedSuccess(
    workspaceId: String,
    applicationId: String,
    applicationData: String,
  ) = ifEnabled {
    onNewEmptyApplicationAddedSuccess(workspaceId, applicationId, applicationData, null)
  }

  @JavascriptInterface
  override fun onNewEmptyApplicationAddedSuccess(
    workspaceId: String,
    applicationId: String,
    applicationData: String,
    requestId: String?,
  ) = ifEnabled {
    debugLog("onNewEmptyApplicationAddedSuccess")
    // Empty opts skip options decoding (blank opts become null); the empty tables argument is
    // unused by triggerAddNewApplication. The application is added before the success event fires,
    // so listeners can already look it up.
    triggerAddNewApplication(workspaceId, applicationData, "", "")

    sessionMutator.triggerNewEmptyApplicationAddedSuccess(applicationId)
    applicationEventRelay.accept(ApplicationEvent.NewEmptyApplicationAddedSuccess(applicationId))

    // Only calls that carry a request id have a waiting request to complete; the three-argument
    // overload passes null.
    if (requestId != null) {
      requestStore.fulfillRequest(
        ModelBridgeNewEmptyApplicationAddedResponse(
          parentWorkspaceId = workspaceId.assertModelIdType<WorkspaceId>(),
          newApplicationId = applicationId.assertModelIdType<ApplicationId>(),
          requestId = requestId,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onNewApplicationFromTemplateSuccess(workspaceId: String, applicationId: String) =
    ifEnabled {
      onNewApplicationFromTemplateSuccess(
        workspaceId,
        applicationId,
        null,
      )
    }

  @JavascriptInterface
  override fun onNewApplicationFromTemplateSuccess(
    workspaceId: String,
    applicationId: String,
    requestId: String?,
  ) = ifEnabled {
    debugLog("onApplicationAddedFromTemplateSuccess $applicationId")
    sessionMutator.triggerNewApplicationFromTemplateSuccessEvent(applicationId)
    applicationEventRelay.accept(ApplicationEvent.NewApplicationFromTemplateSuccess(applicationId))

    // A null request id means the shorter overload was used and no caller is awaiting a response.
    requestId?.let { id ->
      requestStore.fulfillRequest(
        ModelBridgeNewApplicationFromTemplateResponse(
          parentWorkspaceId = workspaceId.assertModelIdType<WorkspaceId>(),
          newApplicationId = applicationId.assertModelIdType<ApplicationId>(),
          requestId = id,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onApplicationCloneSuccess(workspaceId: String) = ifEnabled {
    onApplicationCloneSuccess(workspaceId, null, null)
  }

  @JavascriptInterface
  override fun onApplicationCloneSuccess(workspaceId: String, applicationId: String?, requestId: String?) = ifEnabled {
    debugLog("onApplicationCloneSuccess $workspaceId")
    sessionMutator.triggerApplicationCloneSuccessEvent(workspaceId)
    applicationEventRelay.accept(ApplicationEvent.ApplicationCloneSuccess(workspaceId))
    // applicationId may be null here, in which case the response carries no application id; the
    // one-argument overload passes both as null.
    requestId?.let {
      requestStore.fulfillRequest(
        ModelBridgeApplicationClonedResponse(
          parentWorkspaceId = workspaceId.assertModelIdType(),
          newApplicationId = applicationId?.assertModelIdType(),
          requestId = it,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onNewEmptyTableAddedSuccess(
    applicationId: String,
    tableId: String,
    tableName: String,
  ) = ifEnabled {
    debugLog("onNewEmptyTableAddedSuccess $tableName")
    tableRepository.addApplicationTable(
      applicationId.assertModelIdType(),
      tableId,
      true,
    )
  }

  @JavascriptInterface
  override fun receiveStatus(status: String) = ifEnabled {
    debugLog("receiveStatus $status")
    // The status arrives as a JSON-encoded string, so the quotes are part of the value being
    // compared; only that exact READY value marks the web client as loaded, while every status,
    // READY included, is still forwarded to subscribers.
    if (status == "\"READY\"") {
      statusReporter.markWebClientLoaded()
    }
    statusEventRelay.accept(status)
  }

  @JavascriptInterface
  override fun onSessionDataLoaded(data: String) = ifEnabled {
    debugLog("onSessionDataLoaded")
    // Decoding and storing the session runs on the single background thread, so this call returns
    // to the JavaScript bridge at once, and session loads are applied one at a time in arrival
    // order.
    executorService.execute {
      try {
        // A payload that fails to decode throws IllegalArgumentException, which the catch below
        // absorbs; none of the following updates run and no session is published.
        val modelBridgeSessionData = json.decodeFromString<ModelBridgeMobileSession>(data)
        cellUpdateBlockingRepository.updateSettings(
          modelBridgeSessionData.adminFlags.externalTableSyncsIgnoreSarMaxCellsToWatch,
          modelBridgeSessionData.adminFlags.externalTableSyncsIgnoreSarTimeoutInSeconds,
        )
        // Workspaces are stored before applications are added and before the session is emitted,
        // so subscribers to the session observable find the workspaces already present.
        workspaceRepository.addOrUpdateWorkspaces(
          modelBridgeSessionData.workspaceRecordsById.map {
            it.key.assertModelIdType<WorkspaceId>() to it.value.toWorkspace()
          }.toMap(),
        )
        sessionManager.addApplications(modelBridgeSessionData.applicationRecordsById)
        // The BehaviorRelay keeps this session and replays it to anyone who subscribes later.
        mobileSessionRelay.accept(
          modelBridgeSessionData.toMobileSession(),
        )
        sessionRepository.updateUnreadNotificationCount(modelBridgeSessionData.unseenNotificationCount)
      } catch (e: IllegalArgumentException) {
      }
    }
  }

  @JavascriptInterface
  override fun triggerAddNewWorkspace(
    workspaceJson: String,
    applicationsByIdJson: String,
    @Suppress("UNUSED_PARAMETER")
    tablesByIdJson: String,
  ) = ifEnabled {
    debugLog("triggerAddNewWorkspace")
    val workspace = json.decodeFromString<ModelBridgeWorkspace>(workspaceJson)
    val applications = json.decodeFromString<Map<String, ModelBridgeApplication>>(applicationsByIdJson)
    sessionMutator.addWorkspace(
      workspace = workspace,
      applicationsMap = applications,
    )
  }

  @JavascriptInterface
  override fun triggerAddNewEmptyWorkspace(
    workspaceJson: String,
  ) = ifEnabled {
    debugLog("triggerAddNewEmptyWorkspace")
    val workspace = json.decodeFromString<ModelBridgeWorkspace>(workspaceJson)
    sessionMutator.addWorkspace(
      workspace = workspace,
      applicationsMap = emptyMap(),
    )
  }

  @JavascriptInterface
  override fun triggerDestroyWorkspace(workspaceId: String) = ifEnabled {
    debugLog("triggerDestroyWorkspace $workspaceId")
    sessionMutator.removeWorkspace(
      workspaceId = workspaceId,
      isFromOwnClient = false,
    )
  }

  @JavascriptInterface
  override fun triggerReorderWorkspaces(newWorkspaceOrder: String) = ifEnabled {
    debugLog("triggerReorderWorkspaces $newWorkspaceOrder")
    sessionMutator.reorderWorkspaces(json.decodeFromString<List<String>>(newWorkspaceOrder))
  }

  @JavascriptInterface
  override fun triggerWorkspaceNameChange(
    workspaceId: String,
    newName: String,
    @Suppress("UNUSED_PARAMETER") oldName: String,
  ) = ifEnabled {
    debugLog("triggerWorkspaceNameChange $workspaceId $newName")
    sessionMutator.renameWorkspace(workspaceId, newName)
  }

  @JavascriptInterface
  override fun triggerReorderApplicationsWithinWorkspace(
    workspaceId: String,
    newApplicationOrder: String,
  ) = ifEnabled {
    debugLog("triggerReorderApplicationsWithinWorkspace $workspaceId $newApplicationOrder")
    workspaceRepository.reorderWorkspaceApplications(
      workspaceId = workspaceId,
      newApplicationOrder = json.decodeFromString<List<String>>(newApplicationOrder),
    )
    sessionMutator.postHomescreenDataChangedToBus()
  }

  @JavascriptInterface
  override fun triggerAddNewApplication(
    workspaceId: String,
    applicationJson: String,
    optsJson: String,
    @Suppress("UNUSED_PARAMETER")
    tablesById: String,
  ) = ifEnabled {
    debugLog("triggerAddNewApplication")
    val application = json.decodeFromString<ModelBridgeApplication>(applicationJson)
    val opts = if (optsJson.isNotBlank()) {
      json.decodeFromString<AddApplicationFromServerOptions>(optsJson)
    } else {
      null
    }

    sessionMutator.addApplication(workspaceId, application, opts)

    applicationEventRelay.accept(ApplicationEvent.ApplicationLoaded(application.id))
  }

  @JavascriptInterface
  override fun triggerDestroyApplication(applicationId: String) = ifEnabled {
    debugLog("triggerDestroyApplication $applicationId")
    sessionMutator.removeApplication(applicationId.assertModelIdType(), isFromOwnClient = false)
  }

  @JavascriptInterface
  override fun triggerApplicationNameChange(applicationId: String, newName: String) = ifEnabled {
    debugLog("triggerApplicationNameChange $applicationId $newName")
    applicationRepository.updateApplicationName(applicationId.assertModelIdType(), newName)
    sessionMutator.postHomescreenDataChangedToBus()
  }

  @JavascriptInterface
  override fun triggerApplicationDescriptionChange(applicationId: String, newDescription: String?) =
    ifEnabled {
      debugLog("triggerApplicationDescriptionChange")
      applicationRepository.updateApplicationDescription(applicationId.assertModelIdType(), newDescription)
      sessionMutator.postHomescreenDataChangedToBus()
    }

  @JavascriptInterface
  override fun triggerApplicationColorChange(applicationId: String, color: String) =
    ifEnabled {
      // With the realtime client flag on, color changes from the web bridge are ignored entirely,
      // so they must reach the repository through another path.
      if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_REALTIME_CLIENT)) return@ifEnabled
      debugLog("triggerApplicationColorChange $color")
      applicationRepository.updateApplicationColor(
        applicationId = applicationId.assertModelIdType(),
        newColor = color,
        newEnterpriseColorId = null,
      )
      sessionMutator.postHomescreenDataChangedToBus()
    }

  @JavascriptInterface
  override fun triggerApplicationIconChange(applicationId: String, icon: String?) = ifEnabled {
    debugLog("triggerApplicationIconChange $icon")
    applicationRepository.updateApplicationIcon(applicationId.assertModelIdType(), icon)
    sessionMutator.postHomescreenDataChangedToBus()
  }

  @JavascriptInterface
  override fun triggerApplicationBillingPlanChange(applicationId: String, newBillingPlanJson: String) =
    ifEnabled {
      debugLog("triggerApplicationBillingPlanChange")
      // A blank payload gives null and is ignored; an undecodable one ends the handler without
      // touching the billing plan.
      val billingPlan: BillingPlan? = try {
        newBillingPlanJson
          .takeUnless { it.isBlank() }
          ?.let { json.decodeFromString<BillingPlan>(newBillingPlanJson) }
      } catch (e: IllegalArgumentException) {
        return@ifEnabled
      }

      if (billingPlan != null) {
        sessionRepository.addOrUpdateBillingPlan(billingPlan)
        applicationRepository.updateApplicationBillingPlanId(
          applicationId = applicationId.assertModelIdType(),
          newBillingPlanId = billingPlan.id?.assertModelIdType<BillingPlanId>(),
        )
      }
    }

  @JavascriptInterface
  override fun triggerWorkspaceBillingPlanChange(
    workspaceId: String,
    isOnCreatorPlan: Boolean,
    newBillingPlanJson: String,
  ) = ifEnabled {
    debugLog("triggerWorkspaceBillingPlanChange $workspaceId")
    // Unlike the application variant, a decode failure falls through as null so the
    // WorkspaceBillingPlanChanged event below is still emitted.
    val billingPlan: BillingPlan? = try {
      newBillingPlanJson
        .takeUnless { it.isBlank() }
        ?.let { json.decodeFromString<BillingPlan>(newBillingPlanJson) }
    } catch (e: IllegalArgumentException) {
      null
    }
    // The creator-plan flag and plan id are updated only for a workspace already known to the
    // session and only with a decoded plan; otherwise just the event fires.
    if (sessionManager.getWorkspaceById(workspaceId) != null && billingPlan != null) {
      workspaceRepository.updateWorkspaceIsOnCreatorPlan(
        workspaceId = workspaceId.assertModelIdType(),
        isOnCreatorPlan = isOnCreatorPlan,
      )
      sessionRepository.addOrUpdateBillingPlan(billingPlan)
      workspaceRepository.updateWorkspaceBillingPlanId(
        workspaceId = workspaceId.assertModelIdType(),
        newBillingPlanId = billingPlan.id?.assertModelIdType<BillingPlanId>()?.value,
      )
    }
    // Emitted in every case, even when nothing above was updated.
    applicationEventRelay.accept(ApplicationEvent.WorkspaceBillingPlanChanged(workspaceId))
  }

  @JavascriptInterface
  override fun triggerWorkspaceCollaboratorPermissionsChange(
    workspaceId: String,
    collaboratorUserOrInviteOrGroupId: String,
    permissionLevel: String,
  ) = ifEnabled {
    debugLog("triggerWorkspaceCollaboratorPermissionsChange$workspaceId $collaboratorUserOrInviteOrGroupId $permissionLevel")
    val permissionLevel = PermissionLevel.getFromString(permissionLevel)
    workspaceRepository.updateWorkspaceCollaboratorPermission(
      workspaceId = workspaceId,
      collaboratorId = collaboratorUserOrInviteOrGroupId,
      permissionLevel = permissionLevel,
    )
    sessionMutator.onHomescreenPermissionsChanged()
  }

  @JavascriptInterface
  override fun triggerApplicationCollaboratorPermissionsChange(
    applicationId: String,
    collaboratorUserOrInviteOrGroupId: String,
    permissionLevel: String,
  ) = ifEnabled {
    debugLog("triggerApplicationCollaboratorPermissionsChange $applicationId $collaboratorUserOrInviteOrGroupId $permissionLevel")
    val parsedPermissionLevel = PermissionLevel.getFromString(permissionLevel)
    applicationRepository.updateApplicationCollaboratorPermission(
      applicationId = applicationId.assertModelIdType(),
      collaboratorId = collaboratorUserOrInviteOrGroupId,
      permissionLevel = parsedPermissionLevel,
    )
  }

  @JavascriptInterface
  override fun triggerParentWorkspaceCollaboratorPermissionsChange(
    applicationId: String,
    collaboratorUserOrInviteOrGroupId: String,
    permissionLevel: String,
  ) =
    ifEnabled {
      debugLog("triggerParentWorkspaceCollaboratorPermissionsChange$applicationId $collaboratorUserOrInviteOrGroupId $permissionLevel")
      val permissionLevel = PermissionLevel.getFromString(permissionLevel)
      applicationRepository.updateApplicationCollaboratorPermission(
        applicationId = applicationId.assertModelIdType(),
        collaboratorId = collaboratorUserOrInviteOrGroupId,
        permissionLevel = permissionLevel,
      )
    }

  @JavascriptInterface
  override fun triggerApplicationUnsharedWithUser(
    applicationId: String,
    userOrInviteOrGroupId: String,
  ) = ifEnabled {
    debugLog("triggerApplicationUnsharedWithUser $applicationId $userOrInviteOrGroupId")
    sessionMutator.unshareApplicationWithCollaborator(
      applicationId = applicationId.assertModelIdType(),
      collaboratorId = userOrInviteOrGroupId,
      isFromOwnClient = false,
    )
  }

  @JavascriptInterface
  override fun triggerApplicationSharedWithUser(
    applicationId: String,
    userOrInviteOrGroupId: String,
    permissionLevel: String,
    userOrInviteOrGroupJson: String,
  ) = ifEnabled {
    debugLog("triggerApplicationSharedWithUser")

    // User and invite ids go to the user store and anything else is treated as a group id, so an
    // id of an unrecognised kind is stored as a group.
    if (AirtableElementUtils.isUserId(userOrInviteOrGroupId) || AirtableElementUtils.isInviteId(userOrInviteOrGroupId)) {
      sessionManager.addUserById(userOrInviteOrGroupId, userOrInviteOrGroupJson)
    } else {
      sessionManager.addUserGroupById(userOrInviteOrGroupId, userOrInviteOrGroupJson)
    }

    val permissionLevel = PermissionLevel.getFromString(permissionLevel)
    val collaborator = Collaborator.createCollaborator(
      userOrInviteOrGroupId,
      permissionLevel,
      false,
    )

    applicationRepository.addApplicationCollaborator(applicationId.assertModelIdType(), collaborator)
  }

  @JavascriptInterface
  override fun triggerApplicationAppBlanketChange(applicationId: String, appBlanketJson: String) =
    ifEnabled {
      debugLog("triggerApplicationAppBlanketChange")
      try {
        applicationRepository.updateActiveAppBlanket(
          json.decodeFromString<AppBlanket>(appBlanketJson),
        )
      } catch (e: IllegalArgumentException) {
        return@ifEnabled
      }
    }

  @JavascriptInterface
  override fun triggerWorkspaceUnsharedWithUser(workspaceId: String, userOrInviteOrGroupId: String) {
    ifEnabled {
      debugLog("triggerWorkspaceUnsharedWithUser $workspaceId $userOrInviteOrGroupId")
      // When the current user is the one removed, the whole workspace is dropped locally instead
      // of just removing a collaborator entry.
      if (userOrInviteOrGroupId == userSessionRepository.getOriginatingUserRecordId()) {
        sessionMutator.removeWorkspace(workspaceId, isFromOwnClient = false)
      } else {
        workspaceRepository.unshareWorkspaceWithCollaborator(
          workspaceId = workspaceId,
          collaboratorId = userOrInviteOrGroupId,
        )
      }
    }
  }

  @JavascriptInterface
  override fun triggerWorkspaceSharedWithUser(
    workspaceId: String,
    userOrInviteOrGroupId: String,
    permissionLevel: String,
    @Suppress("UNUSED_PARAMETER") userOrInviteOrGroupJson: String,
  ) {
    ifEnabled {
      debugLog("triggerWorkspaceSharedWithUser")

      val permissionLevel = PermissionLevel.getFromString(permissionLevel)
      val collaborator = Collaborator.createCollaborator(
        userOrInviteOrGroupId,
        permissionLevel,
        true,
      )
      workspaceRepository.shareWorkspace(workspaceId, collaborator)
    }
  }

  @JavascriptInterface
  override fun triggerParentWorkspaceUnsharedWithUser(
    applicationId: String,
    userOrInviteOrGroupId: String,
  ) {
    ifEnabled {
      debugLog("triggerParentWorkspaceUnsharedWithUser $applicationId $userOrInviteOrGroupId")
      applicationRepository.unshareWithApplicationCollaborator(
        applicationId = applicationId.assertModelIdType(),
        collaboratorId = userOrInviteOrGroupId,
      )
    }
  }

  @JavascriptInterface
  override fun triggerParentWorkspaceSharedWithUser(
    applicationId: String,
    collaboratorUserOrInviteOrGroupId: String,
    permissionLevel: String,
    userOrInviteOrGroupJson: String,
  ) = ifEnabled {
    debugLog("triggerParentWorkspaceSharedWithUser")
    if (AirtableElementUtils.isUserId(collaboratorUserOrInviteOrGroupId) ||
      AirtableElementUtils.isInviteId(collaboratorUserOrInviteOrGroupId)
    ) {
      sessionManager.addUserById(collaboratorUserOrInviteOrGroupId, userOrInviteOrGroupJson)
    } else {
      sessionManager.addUserGroupById(collaboratorUserOrInviteOrGroupId, userOrInviteOrGroupJson)
    }
    val permissionLevel = PermissionLevel.getFromString(permissionLevel)
    val collaborator = Collaborator.createCollaborator(
      collaboratorUserOrInviteOrGroupId,
      permissionLevel,
      true,
    )
    applicationRepository.addApplicationCollaborator(
      applicationId = applicationId.assertModelIdType(),
      newCollaborator = collaborator,
    )
  }

  @JavascriptInterface
  override fun triggerApplicationMultiUseInvitesChange(applicationId: String, multiUseInvitesJson: String) {
    ifEnabled {
      debugLog("triggerApplicationMultiUseInvitesChange")
      // A blank or undecodable list becomes empty, which clears the application's invites rather
      // than keeping the old ones.
      val multiUseInvites = try {
        multiUseInvitesJson
          .takeUnless { it.isBlank() }
          ?.let { json.decodeFromString<List<MultiUseInvite>>(multiUseInvitesJson) }
      } catch (e: IllegalArgumentException) {
        null
      } ?: emptyList()

      applicationRepository.updateApplicationMultiUseInvites(
        applicationId = applicationId.assertModelIdType(),
        newMultiUseInvites = multiUseInvites,
      )
    }
  }

  @JavascriptInterface
  override fun onTableLoaded(
    tableData: String,
    appBlanketJson: String?,
    signedUrlMappingJson: String,
    applicationV2EnabledFeatureNamesJson: String,
    uploadedUserContentCdnSettingJson: String?,
    transactionNumber: String?,
    requestId: String?,
  ) = ifEnabled {
    // The visible table order is passed empty, which the longer overload treats as "leave the
    // table order unchanged".
    onTableLoaded(
      tableData,
      appBlanketJson,
      signedUrlMappingJson,
      applicationV2EnabledFeatureNamesJson,
      uploadedUserContentCdnSettingJson,
      transactionNumber,
      emptyArray<String>(),
      requestId,
    )
  }

  @JavascriptInterface
  override fun onTableLoaded(
    tableData: String,
    appBlanketJson: String?,
    signedUrlMappingJson: String,
    applicationV2EnabledFeatureNamesJson: String,
    uploadedUserContentCdnSettingJson: String?,
    transactionNumber: String?,
    visibleTableOrder: Array<String>,
    requestId: String?,
  ) = ifEnabled {
    withActiveApplicationId { applicationId ->
      Log.w("LoadingTimestamps", "onTableLoaded ${System.currentTimeMillis()}")
      debugLog("onTableLoaded")

      // A transaction number that is missing or not a valid Long is skipped for logging and sent
      // as null in the response.
      transactionNumber?.toLongOrNull()?.let {
        applicationLogger.logApplicationTransactionNumber(it)
      }

      val currentApplication = sessionManager.activeApplication
      val originatingUserId = userSessionRepository.getOriginatingUserRecordId()
      val activeWorkspaceId = sessionManager.activeWorkspaceId
      tableLogger.logTableDataDeserializationStart(
        userId = originatingUserId,
        workspaceId = activeWorkspaceId,
        applicationId = applicationId.value,
      )
      // A decode failure here is not caught and propagates out of the bridge call, so nothing
      // below runs and the request stays unfulfilled.
      val modelBridgeTable = json.decodeFromString<ModelBridgeTable>(tableData)
      val table = modelBridgeTable.toTable()
      tableLogger.logTableDataDeserializationComplete(
        userId = originatingUserId,
        workspaceId = activeWorkspaceId,
        applicationId = applicationId.value,
        tableId = table.id,
      )

      // The blanket is applied to the repository only when the table belongs to the current
      // application, but the decoded value is always returned to the requester; an undecodable
      // blanket gives null in both places.
      val appBlanket = if (!appBlanketJson.isNullOrEmpty()) {
        val decodedBlanket = try {
          json.decodeFromString<AppBlanket>(appBlanketJson)
        } catch (e: IllegalArgumentException) {
          null
        }
        if (decodedBlanket != null && table.applicationId == currentApplication?.id) {
          applicationRepository.updateActiveAppBlanket(decodedBlanket)
        }
        decodedBlanket
      } else {
        null
      }
      // Undecodable URL mappings are silently skipped; the rest of the load continues.
      if (!signedUrlMappingJson.isNullOrEmpty()) {
        try {
          json.decodeFromString<Map<String, String>>(signedUrlMappingJson)
        } catch (e: IllegalArgumentException) {
          null
        }?.let {
          signedAttachmentUrlRepository.addUrlMappings(it)
        }
      }
      if (!applicationV2EnabledFeatureNamesJson.isNullOrEmpty()) {
        val decodedFeatureNames = try {
          json.decodeFromString<List<String>>(applicationV2EnabledFeatureNamesJson)
        } catch (e: IllegalArgumentException) {
          null
        }
        if (decodedFeatureNames != null) {
          applicationRepository.updateApplicationV2EnabledFeatureNames(
            applicationId = applicationId.assertModelIdType<ApplicationId>(),
            applicationV2FeatureNames = decodedFeatureNames.toSet(),
          )
        }
      }
      // An empty array means the caller supplied no order, so the existing table order is kept.
      if (visibleTableOrder.isNotEmpty()) {
        tableRepository.updateApplicationTableOrder(
          applicationId = table.applicationId.assertModelIdType(),
          tableOrder = visibleTableOrder.toList(),
        )
      }

      // Three cases: a table other than the active one is added as an auto-created table; the
      // active table not yet in memory is added whole; an already-loaded active table has its
      // views, columns and rows merged in place.
      val activeTableId = tableRepository.getActiveTableId(applicationId)
      if (activeTableId.value != table.id) {
        sessionManager.addTableData(
          tableData = table,
          views = modelBridgeTable.views,
          rows = modelBridgeTable.rows,
          columns = modelBridgeTable.columns,
          updateEvent = ApplicationEvent.ApplicationAutoCreatedTableDataLoaded(
            tableId = table.id,
            tableName = table.name,
          ),
          applicationId = applicationId,
        )
        sessionMutator.triggerAutoCreatedTableDataLoadedEvent(table.id, table.name)
      } else if (tableRepository.getActiveTable(applicationId.assertModelIdType()) == null) {
        sessionManager.addTableData(
          tableData = table,
          views = modelBridgeTable.views,
          rows = modelBridgeTable.rows,
          columns = modelBridgeTable.columns,
          updateEvent = TableEvent.TableDataLoaded(tableId = table.id, tableName = table.name),
          applicationId = applicationId,
        )
      } else {
        viewRepository.addOrUpdateViews(modelBridgeTable.views)
        viewRepository.updateTableViews(modelBridgeTable.id.assertModelIdType(), modelBridgeTable.views.map { it.id })
        columnRepository.updateTableColumns(
          applicationId = applicationId.assertModelIdType(),
          tableId = modelBridgeTable.id.assertModelIdType(),
          columns = modelBridgeTable.columns,
        )
        val tableApplicationId = table.applicationId
        rowRepository.addOrUpdateRows(
          applicationId = if (!tableApplicationId.isNullOrEmpty()) {
            tableApplicationId.assertModelIdType()
          } else {
            AirtableModelId.create(ApplicationId::class.java)
          },
          rows = modelBridgeTable.rows,
          updateEvent = TableEvent.TableRowsLoaded(tableId = modelBridgeTable.id),
        )
        sessionManager.updateActiveViewForTable(table)
      }

      // The response is sent only after the repositories are updated, so a requester reading state
      // on completion sees the loaded table.
      if (requestId != null) {
        requestStore.fulfillRequest(
          LoadTableResponse(
            requestId,
            table,
            appBlanket,
            transactionNumber?.toLongOrNull(),
          ),
        )
      }
    }
  }

  @JavascriptInterface
  override fun onNonActiveTablesLoaded(tablesJson: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("onNonActiveTablesLoaded")
      json.decodeFromString<List<ModelBridgeTable>>(tablesJson).forEach { loadedModelBridgeTable ->
        sessionManager.addTableData(
          tableData = loadedModelBridgeTable.toTable(),
          views = loadedModelBridgeTable.views,
          rows = loadedModelBridgeTable.rows,
          columns = loadedModelBridgeTable.columns,
          updateEvent = TableEvent.TableDataLoaded(
            tableId = loadedModelBridgeTable.id,
            tableName = loadedModelBridgeTable.name,
          ),
          applicationId = loadedAppId,
        )
      }
    }
  }

  @JavascriptInterface
  override fun onDataLoadedForDetailView(
    dataForDetailView: String,
    applicationId: String?,
    rowId: String?,
    requestId: String,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("onDataLoadedForDetailView")
      // Decoding many tables runs off the bridge thread; a decode failure here is thrown on the
      // executor thread and the request is never fulfilled.
      executorService.execute {
        val modelBridgeTablesById =
          json.decodeFromString<Map<String, ModelBridgeTable>>(dataForDetailView)
        modelBridgeTablesById.forEach { (_, modelBridgeTable) ->
          sessionManager.addTableData(
            tableData = modelBridgeTable.toTable(),
            views = modelBridgeTable.views,
            rows = modelBridgeTable.rows,
            columns = modelBridgeTable.columns,
            updateEvent = ApplicationEvent.DetailViewForeignTablesLoadedEvent(
              applicationId = applicationId ?: "",
              rowId = rowId ?: "",
            ),
            applicationId = if (applicationId != null) {
              applicationId.assertModelIdType<ApplicationId>()
            } else {
              loadedAppId
            },
          )
        }

        // Fulfilled only after every table is stored, with the set of loaded table ids.
        requestStore.fulfillRequest(
          DetailViewResponse(
            requestId,
            modelBridgeTablesById.keys,
          ),
        )
      }
    }
  }

  @JavascriptInterface
  override fun onRowCardDataLoaded(foreignTableId: String, data: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("onRowCardDataLoaded")
      executorService.execute {
        val modelBridgeTable = json.decodeFromString<ModelBridgeTable>(data).run {
          // Columns are tagged with the currently active application.
          val updatedColumns = columns.map { column ->
            column.copy(
              applicationId = loadedAppId,
            )
          }
          copy(columns = updatedColumns.toMutableList())
        }

        // If the foreign table is not known locally the row-card data is discarded entirely.
        val tableRecord = tableRepository.getTable(
          applicationId = loadedAppId,
          tableId = foreignTableId.assertModelIdType<TableId>(),
        ) ?: return@execute

        if (modelBridgeTable.views.isNotEmpty()) {
          viewRepository.addOrUpdateViews(modelBridgeTable.views)
          viewRepository.updateTableViews(
            tableId = modelBridgeTable.id.assertModelIdType(),
            newViewIds = modelBridgeTable.views.map { it.id },
          )
        }

        val tableColumns = columnRepository.getNonNullColumns(
          applicationId = loadedAppId,
          columnIds = tableRecord.columnIds,
        )

        // Columns from the payload are written only when none of the table's known columns exist
        // yet, so existing column data is never overwritten by row-card data.
        if (tableColumns.isEmpty()) {
          columnRepository.updateTableColumns(
            applicationId = loadedAppId,
            tableId = foreignTableId.assertModelIdType(),
            columns = modelBridgeTable.columns,
          )
        }

        rowRepository.addOrUpdateRows(
          applicationId = loadedAppId,
          rows = modelBridgeTable.rows,
          updateEvent = TableEvent.TableRowsLoaded(
            tableId = foreignTableId,
          ),
        )
      }
    }
  }

  @JavascriptInterface
  override fun onActiveViewDataLoaded(
    activeViewData: String,
    requestId: String?,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      Log.w("LoadingTimestamps", "onActiveViewDataLoaded ${System.currentTimeMillis()}")
      debugLog("onActiveViewDataLoaded")
      // An empty payload fails the request instead of being decoded; without a request id it is
      // silently ignored.
      if (activeViewData.isEmpty()) {
        requestId?.let {
          requestStore.setRequestError(it, RuntimeException("Empty view data loaded"))
        }
        return@ifEnabled
      }
      val viewModel = handleViewDataLoaded(activeViewData, loadedAppId)
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      // The active view is switched only if the view belongs to the currently active table; a
      // mismatch is just reported, though handleViewDataLoaded has already stored the view and may
      // have changed the active table.
      if (activeTableId == viewModel.tableId.assertModelIdType()) {
        viewRepository.updateActiveViewId(viewModel.id.assertModelIdType<ViewId>())
      } else {
        exceptionLogger.reportInfoMessage(
          """Active view loaded for non-active table.
          |View ID: ${viewModel.id}
          |Parent table ID: ${viewModel.tableId}
          |Active table ID: $activeTableId
          """.trimMargin(),
        )
      }

      requestId?.run {
        requestStore.fulfillRequest(ActiveViewDataResponse(viewModel, this))
      }
    }
  }

  @JavascriptInterface
  override fun onActiveGridViewCalculatedSummaryByColumnIdsLoaded(
    viewId: String,
    calculatedSummaryByColumnIdsJson: String,
  ) = ifEnabled {
    debugLog("onActiveGridViewCalculatedSummaryByColumnIdsLoaded")
    val calculatedSummaryByColumnIds = json.decodeFromString<Map<String, ColumnSummary>>(
      calculatedSummaryByColumnIdsJson,
    )

    viewRepository.updateViewColumnSummaryByColumnIds(
      viewId.assertModelIdType<ViewId>().value,
      calculatedSummaryByColumnIds,
    )

    tableDataManager.onActiveViewSummaryConfigChanged(
      viewId.assertModelIdType<ViewId>(),
    )
  }

  @JavascriptInterface
  override fun onActiveGridViewSummaryConfigUpdated(
    viewId: String,
    columnId: String,
    calculatedSummaryJson: String,
  ) {
    ifEnabled {
      debugLog("onActiveGridViewSummaryConfigUpdated")
      // A JSON null summary skips the store update, but the summary-changed notification below is
      // still sent.
      json.decodeFromString<ColumnSummary?>(calculatedSummaryJson)?.let {
        viewRepository.updateViewColumnSummaryByColumnIds(
          viewId.assertModelIdType<ViewId>().value,
          mapOf(columnId to it),
        )
      }
      tableDataManager.onActiveViewSummaryConfigChanged(
        viewId.assertModelIdType<ViewId>(),
      )
    }
  }

  @JavascriptInterface
  override fun triggerActiveViewCoverFitTypeChanged(
    viewId: String,
    coverFitType: String?,
  ) = ifEnabled {
    debugLog("triggerActiveViewCoverFitTypeChanged")
    viewRepository.updateViewCoverFitType(viewId.assertModelIdType<ViewId>().value, coverFitType)
  }

  @JavascriptInterface
  override fun triggerActiveViewCoverColumnIdChanged(
    viewId: String,
    coverColumnId: String?,
  ) = ifEnabled {
    debugLog("triggerActiveViewCoverColumnIdChanged")
    viewRepository.updateViewCoverColumnId(viewId.assertModelIdType<ViewId>().value, coverColumnId)
  }

  @JavascriptInterface
  override fun triggerActiveViewRowColorsUpdated(viewId: String, colorByRowIdJson: String) =
    ifEnabled {
      debugLog("triggerActiveViewRowColorsUpdated")
      val colorByRowId = json.decodeFromString<Map<String, String>>(colorByRowIdJson)
      viewRepository.updateViewColorByRowId(
        viewId = viewId.assertModelIdType<ViewId>().value,
        colorByRowId = colorByRowId,
      )
      // Only the rows whose color is in the payload are refreshed.
      tableDataManager.onActiveViewRowColorsUpdated(viewId.assertModelIdType(), colorByRowId.keys)
    }

  @JavascriptInterface
  override fun triggerTableNameChange(
    applicationId: String,
    tableId: String,
    newName: String,
  ) = ifEnabled {
    debugLog("triggerTableNameChange $newName")
    tableRepository.updateTableName(applicationId.assertModelIdType(), tableId.assertModelIdType(), newName)
  }

  @JavascriptInterface
  override fun triggerTableDescriptionChange(
    applicationId: String,
    tableId: String,
    newDescription: String?,
  ) = ifEnabled {
    debugLog("triggerTableDescriptionChange $newDescription")
    tableRepository.updateTableDescription(applicationId.assertModelIdType(), tableId.assertModelIdType(), newDescription)
  }

  @JavascriptInterface
  override fun triggerAddNewTable(applicationId: String, tableId: String, tableName: String) =
    ifEnabled {
      debugLog("triggerAddNewTable $tableName")
      tableRepository.addApplicationTable(
        applicationId = applicationId.assertModelIdType(),
        tableId = tableId,
      )
    }

  @JavascriptInterface
  override fun triggerDestroyTable(applicationId: String, tableId: String) = ifEnabled {
    debugLog("triggerDestroyTable $tableId")
    // Removed from the session first, then from the table repository; fromUser false marks the
    // deletion as coming from the server.
    sessionMutator.removeTable(tableId)
    tableRepository.deleteApplicationTable(applicationId.assertModelIdType(), tableId.assertModelIdType(), isFromOwnClient = false)
  }

  @JavascriptInterface
  override fun triggerReorderTablesWithinApplication(applicationId: String, newVisibleTableOrder: String) =
    ifEnabled {
      debugLog("triggerReorderTablesWithinApplication $newVisibleTableOrder")
      tableRepository.updateApplicationTableOrder(
        applicationId = applicationId.assertModelIdType(),
        tableOrder = json.decodeFromString<List<String>>(newVisibleTableOrder),
      )
    }

  @JavascriptInterface
  override fun triggerActiveTableAddNewRow(
    tableId: String,
    rowJson: String,
    createdFromUserSuccess: String,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerActiveTableAddNewRow")
      val newRow = json.decodeFromString<Row>(rowJson)
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      // Rows for a table other than the active one are ignored. The flag string becomes true only
      // for a case-insensitive "true".
      if (activeTableId.value == tableId) {
        val viewId = sessionManager.activeViewId
        val isCreatedFromUserAction = createdFromUserSuccess.toBoolean()
        tableDataManager.rowCreatedFromServer(
          tableId = tableId,
          viewId = viewId,
          row = newRow,
          isCreatedFromCurrentUser = isCreatedFromUserAction,
        )
      }
    }
  }

  @JavascriptInterface
  override fun triggerActiveViewParentTableAddNewRow(
    viewId: String,
    rowId: String,
    visibleRowIndex: String?,
    groupPathsJson: String?,
  ) {
    ifEnabled {
      debugLog("triggerActiveViewParentTableAddNewRow")
      val index = visibleRowIndex?.toIntOrNull()
      // A payload equal to the literal null string is treated like a missing group path.
      if (groupPathsJson != null && !groupPathsJson.isNullString()) {
        val path = json.decodeFromString<List<JsonElement>>(groupPathsJson)
        tableDataManager.viewAddNewRow(viewId.assertModelIdType(), rowId, index, path)
      } else {
        tableDataManager.viewAddNewRow(viewId.assertModelIdType(), rowId, index, null)
      }
    }
  }

  @JavascriptInterface
  override fun triggerActiveTableDestroyRow(tableId: String, rowId: String) = ifEnabled {
    debugLog("triggerActiveTableDestroyRow $tableId $rowId")
    tableDataManager.rowDestroyedFromServer(tableId, rowId)
  }

  @JavascriptInterface
  override fun triggerActiveViewParentTableDestroyRow(viewId: String, rowId: String) = ifEnabled {
    debugLog("triggerActiveViewParentTableDestroyRow $rowId")
    tableDataManager.viewDestroyRow(viewId.assertModelIdType(), rowId)
  }

  @JavascriptInterface
  override fun triggerActiveTableAddNewColumn(tableId: String, columnModelJson: String) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerActiveTableAddNewColumn")
        val newColumn =
          json.decodeFromString<Column>(columnModelJson).copy(applicationId = loadedAppId)
        columnRepository.addTableColumn(
          applicationId = loadedAppId,
          tableId = tableId.assertModelIdType(),
          column = newColumn,
        )
      }
    }

  @JavascriptInterface
  override fun triggerActiveViewParentTableAddNewColumn(
    viewId: String,
    columnId: String,
    isVisible: Boolean,
    overallColumnIndex: String?,
  ) = ifEnabled {
    debugLog("triggerActiveViewParentTableAddNewColumn $isVisible, $overallColumnIndex")
    viewRepository.addViewColumn(
      viewId = viewId,
      columnId = columnId,
      isVisible = isVisible,
      position = overallColumnIndex?.toInt(),
    )
  }

  @JavascriptInterface
  override fun triggerActiveTableDestroyColumn(tableId: String, columnId: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerActiveTableDestroyColumn $tableId $columnId")
      columnRepository.deleteTableColumn(
        applicationId = loadedAppId,
        tableId = tableId.assertModelIdType(),
        columnId = columnId.assertModelIdType(),
        isFromOwnClient = false,
      )
    }
  }

  @JavascriptInterface
  override fun triggerActiveTableLockChanged(lockJson: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerActiveTableLockChanged")
      val newLock = json.decodeFromString<TableLock>(lockJson)
      // The lock is always applied to the active table; the payload carries no table id.
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      tableRepository.updateTableLock(
        applicationId = loadedAppId,
        tableId = activeTableId,
        newLock = newLock,
      )
    }
  }

  @JavascriptInterface
  override fun triggerActiveViewParentTableDestroyColumn(viewId: String, columnId: String) =
    ifEnabled {
      debugLog("triggerActiveViewParentTableDestroyColumn $columnId")
    }

  @JavascriptInterface
  override fun triggerReplaceCellValue(
    tableId: String,
    rowId: String,
    columnId: String,
    value: String?,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerReplaceCellValue $tableId $rowId $columnId $value")
      tableDataManager.replaceCellValue(
        applicationId = loadedAppId,
        tableId = tableId,
        rowId = rowId.assertModelIdType(),
        columnId = columnId.assertModelIdType(),
        value = value?.let { json.decodeFromString<JsonElement>(it) } ?: JsonNull,
        isFromOwnClient = false,
      )
    }
  }

  @JavascriptInterface
  override fun triggerLocalRichTextCellValue(
    tableId: String,
    rowId: String,
    columnId: String,
    value: String?,
  ) {
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerLocalRichTextCellValue $tableId $rowId $columnId $value")
        tableDataManager.replaceCellValue(
          applicationId = loadedAppId,
          tableId = tableId,
          rowId = rowId.assertModelIdType(),
          columnId = columnId.assertModelIdType(),
          value = value?.let { json.decodeFromString<JsonElement>(it) } ?: JsonNull,
          isFromOwnClient = true,
          isRichText = true,
        )
      }
    }
  }

  private fun debugLog(message: String) {
    if (BuildConfig.DEBUG) {
      // Logcat truncates long entries, so messages are split into 4000-character pieces; e.g. a
      // 9000-character message becomes three lines of 4000, 4000 and 1000.
      message.chunked(MAX_LOG_SIZE).forEach { messageLine ->
        Log.d(TAG, messageLine)
      }
    }
  }

  @JavascriptInterface
  override fun triggerAttachmentAdded(
    tableId: String,
    rowId: String,
    columnId: String,
    value: String,
    signedUrlMappingJson: String,
  ) = ifEnabled {
    debugLog("triggerAttachmentAdded")
    if (!signedUrlMappingJson.isNullOrEmpty()) {
      val decodedMapping = try {
        json.decodeFromString<Map<String, String>>(signedUrlMappingJson)
      } catch (e: IllegalArgumentException) {
        null
      }
      if (decodedMapping != null) {
        signedAttachmentUrlRepository.addUrlMappings(decodedMapping)
      }
    }
    // Mappings are stored before the cell is replaced so the new attachment value can resolve its
    // signed URLs.
    triggerReplaceCellValue(tableId, rowId, columnId, value = value)
  }

  @JavascriptInterface
  override fun triggerAttachmentUpdated(
    tableId: String,
    rowId: String,
    columnId: String,
    value: String,
    attachmentObjectJson: String,
  ) = ifEnabled {
    debugLog("triggerAttachmentUpdated")
    triggerReplaceCellValue(tableId, rowId, columnId, value = value)
  }

  @JavascriptInterface
  override fun onAttachmentUploadPoliciesLoaded(requestId: String, attachmentUploadPoliciesJson: String) = ifEnabled {
    debugLog("onAttachmentUploadPoliciesLoaded")
    val policies = json.decodeFromString<List<AttachmentUploadPolicy>>(attachmentUploadPoliciesJson)
    requestStore.fulfillRequest(
      AttachmentUploadPoliciesResponse(requestId = requestId, policies = policies),
    )
  }

  @JavascriptInterface
  override fun triggerColumnNameChange(
    tableId: String,
    columnId: String,
    newName: String,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerColumnNameChange $columnId $newName")
      tableDataManager.renameColumn(loadedAppId, tableId, columnId.assertModelIdType(), newName)
    }
  }

  @JavascriptInterface
  override fun triggerColumnDescriptionChange(
    tableId: String,
    columnId: String,
    newDescription: String?,
  ) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerColumnDescriptionChange $columnId $newDescription")
        // Description changes for tables other than the active one are ignored.
        if (tableId == tableRepository.getActiveTableId(loadedAppId).value) {
          tableDataManager.setColumnDescription(columnId, newDescription.orEmpty())
        }
      }
    }

  @JavascriptInterface
  override fun onColumnNameAndConfigChangeSentAndValidationSuccess(
    message: String?,
    columnName: String,
  ) {
    ifEnabled {
      debugLog("onColumnNameAndConfigChangeSentAndValidationSuccess $message $columnName")
      ColumnConfigEventBus.getInstance().onColumnNameAndConfigChangeSentAndValidationSuccess(
        message,
        columnName,
      )
    }
  }

  @JavascriptInterface
  override fun onColumnNameAndConfigChangeValidationFailure(message: String) =
    ifEnabled {
      debugLog("onColumnNameAndConfigChangeValidationFailure $message")
      ColumnConfigEventBus.getInstance().onColumnNameAndConfigChangeValidationFailure(message)
    }

  @JavascriptInterface
  override fun triggerColumnDefaultChange(tableId: String, columnId: String, defaultValueJson: String?) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerColumnDefaultChange")
        val modelDefaultValue =
          defaultValueJson?.let { json.decodeFromString<JsonElement>(it) }
        columnRepository.updateColumnDefaultValue(
          applicationId = loadedAppId,
          columnId = columnId.assertModelIdType(),
          newDefaultValue = modelDefaultValue,
        )
      }
    }

  @JavascriptInterface
  override fun triggerColumnConfigChange(
    tableId: String,
    columnJson: String,
  ) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerColumnConfigChange")
        val newConfig = json.decodeFromString<Column>(columnJson).copy(applicationId = loadedAppId)
        tableDataManager.changeColumnConfig(tableId, newConfig)
      }
    }

  @JavascriptInterface
  override fun triggerColumnLockChanged(
    tableId: String,
    columnId: String,
    columnLockJson: String,
  ) {
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerColumnLockChanged")
        val newLock = json.decodeFromString<ColumnLock>(columnLockJson)
        tableDataManager.replaceColumnLock(loadedAppId, tableId, columnId.assertModelIdType(), newLock)
      }
    }
  }

  @JavascriptInterface
  override fun triggerViewNameChange(tableId: String, viewId: String, newName: String) =
    ifEnabled {
      debugLog("triggerViewNameChange $viewId $newName")
      viewRepository.updateViewName(
        (if (viewId.isEmpty()) AirtableModelId.create(ViewId::class.java) else viewId.assertModelIdType<ViewId>()).value,
        newName,
      )
    }

  @JavascriptInterface
  override fun triggerViewDescriptionChange(tableId: String, viewId: String, newDescription: String?) =
    ifEnabled {
      debugLog("triggerViewDescriptionChange $viewId $newDescription")
      viewRepository.updateViewDescription(
        (if (viewId.isEmpty()) AirtableModelId.create(ViewId::class.java) else viewId.assertModelIdType<ViewId>()).value,
        newDescription,
      )
    }

  @JavascriptInterface
  override fun triggerAddNewViewToActiveTable(tableId: String, viewJson: String, viewIndex: Int) =
    ifEnabled {
      debugLog("triggerAddNewViewToActiveTable")
      val newView = json.decodeFromString<AirtableView>(viewJson)
      viewRepository.addOrUpdateView(newView)
      viewRepository.addTableView(
        tableId = tableId.assertModelIdType<TableId>(),
        viewId = newView.id,
        viewIndex = viewIndex,
        isFromUserSuccess = false,
      )
    }

  @JavascriptInterface
  override fun triggerAddNewViewToActiveTableFromUserSuccess(
    tableId: String,
    viewJson: String,
    viewIndex: Int,
  ) = ifEnabled {
    debugLog("triggerAddNewViewToActiveTableFromUserSuccess")
    val newView = json.decodeFromString<AirtableView>(viewJson)
    viewRepository.addOrUpdateView(newView)
    viewRepository.addTableView(
      tableId = tableId.assertModelIdType<TableId>(),
      viewId = newView.id,
      viewIndex = viewIndex,
      isFromUserSuccess = true,
    )
  }

  @JavascriptInterface
  override fun triggerDuplicateViewFromUserSuccess(
    tableId: String,
    viewJson: String,
    viewIndex: Int,
  ) = ifEnabled {
    debugLog("triggerDuplicateViewFromUserSuccess")
    handleDuplicateViewSuccess(tableId, viewJson, viewIndex)
  }

  @JavascriptInterface
  override fun triggerDuplicateActiveViewFromUserSuccess(
    tableId: String,
    viewJson: String,
    viewIndex: Int,
  ) = ifEnabled {
    debugLog("triggerDuplicateActiveViewFromUserSuccess")
    handleDuplicateViewSuccess(tableId, viewJson, viewIndex)
  }

  // Wrapped in ifEnabled again, so disabling between the outer check and here still stops the
  // update.
  private fun handleDuplicateViewSuccess(
    tableId: String,
    viewJson: String,
    viewIndex: Int,
  ) = ifEnabled {
    val newView = json.decodeFromString<AirtableView>(viewJson)
    // The view record is stored before being attached to the table so the table never references
    // an unknown view.
    viewRepository.addOrUpdateView(newView)
    viewRepository.addTableView(
      tableId = tableId.assertModelIdType(),
      viewId = newView.id,
      viewIndex = viewIndex,
      isFromUserSuccess = true,
    )
  }

  @JavascriptInterface
  override fun triggerDestroyViewInActiveTable(tableId: String, viewId: String) = ifEnabled {
    debugLog("triggerDestroyViewInActiveTable $viewId")
    viewRepository.deleteTableView(
      tableId = tableId.assertModelIdType<TableId>(),
      viewId = viewId.assertModelIdType(),
      isFromOwnClient = false,
    )
  }

  @JavascriptInterface
  override fun triggerViewOrderChangedInTable(tableId: String, viewsJson: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerViewOrderChangedInTable")
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      // Order changes for non-active tables are dropped; only the active table's view list is kept
      // current.
      if (activeTableId.value != tableId) {
        return@ifEnabled
      }
      val newViews = json.decodeFromString<List<AirtableView>>(viewsJson)
      viewRepository.addOrUpdateViews(newViews)
      viewRepository.updateTableViews(tableId.assertModelIdType(), newViews.map { it.id })
    }
  }

  @JavascriptInterface
  override fun triggerViewSectionOrderChanged(tableId: String, viewSectionJson: String) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerViewSectionOrderChanged")
        val activeTableId = tableRepository.getActiveTableId(loadedAppId)
        if (activeTableId.value != tableId) return@ifEnabled
        val viewSections = json.decodeFromString<List<ViewSection>>(viewSectionJson)
        tableRepository.replaceTableViewSections(loadedAppId, tableId.assertModelIdType(), viewSections)
      }
    }

  @JavascriptInterface
  override fun triggerViewSectionNameChange(tableId: String, viewSectionId: String, newName: String) =
    ifEnabled {
      withActiveApplicationId { loadedAppId ->
        debugLog("triggerViewSectionNameChange")
        val activeTableId = tableRepository.getActiveTableId(loadedAppId)
        if (activeTableId.value != tableId) return@ifEnabled
        tableRepository.renameTableViewSection(
          loadedAppId,
          tableId.assertModelIdType(),
          viewSectionId.assertModelIdType(),
          newName,
        )
      }
    }

  @JavascriptInterface
  override fun triggerPinnedViewSectionChanged(
    tableId: String,
    pinnedViewSectionJson: String?,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerPinnedViewSectionChanged")
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      if (activeTableId.value != tableId) return@ifEnabled
      val pinnedViewSection = pinnedViewSectionJson?.let {
        json.decodeFromString<ViewSection>(it)
      }
      tableRepository.updatePinnedViewSection(loadedAppId, tableId.assertModelIdType(), pinnedViewSection)
    }
  }

  @JavascriptInterface
  override fun triggerActiveViewRowOrderUpdated(viewJson: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerActiveViewRowOrderUpdated")
      val updatedView = json.decodeFromString<AirtableViewResponse>(viewJson)
      tableDataManager.replaceVisibleRowIds(loadedAppId, updatedView)
    }
  }

  @JavascriptInterface
  override fun triggerReorderActiveViewColumns(viewId: String, columnOrderJson: String) =
    ifEnabled {
      debugLog("triggerReorderActiveViewColumns")
      viewRepository.updateViewColumnOrder(
        viewId,
        json.decodeFromString<List<ViewColumn>>(columnOrderJson),
      )
    }

  @JavascriptInterface
  override fun triggerActiveViewLastSortsAppliedUpdated(viewId: String, sortConfigJson: String) =
    ifEnabled {
      debugLog("triggerActiveViewLastSortsAppliedUpdated")
      val sortConfig = json.decodeFromString<SortConfig>(sortConfigJson)
      tableDataManager.viewReplaceSortConfig(
        viewId = viewId.assertModelIdType(),
        sortConfig = sortConfig,
        isFromSelf = false,
      )
    }

  @JavascriptInterface
  override fun triggerActiveViewFiltersUpdated(
    viewId: String,
    filterConfigJson: String,
    isFromSelf: Boolean,
  ) = ifEnabled {
    debugLog("triggerActiveViewFiltersUpdated")
    val filterConfig = json.decodeFromString<FilterConfig>(filterConfigJson)
    viewRepository.updateViewFilterConfig(
      viewId = viewId.assertModelIdType<ViewId>().value,
      filterConfig = filterConfig,
    )
  }

  @JavascriptInterface
  override fun triggerActiveTableViewMutabilityTypeChange(
    viewId: String,
    personalViewOwnerId: String?,
    viewLockJson: String,
  ) = ifEnabled {
    debugLog("triggerActiveTableViewMutabilityTypeChange")
    val viewLock = json.decodeFromString<ViewLock>(viewLockJson)
    tableDataManager.viewMutabilityTypeChanged(
      viewId = viewId.assertModelIdType(),
      personalViewOwnerId = personalViewOwnerId,
      lock = viewLock,
    )
  }

  @JavascriptInterface
  override fun receiveRowActivitiesAndCommentsPayload(
    rowId: String,
    rowActivityJson: String,
  ) = ifEnabled {
    debugLog("receiveRowActivitiesAndCommentsPayload")
    // A blank or undecodable payload still emits the event, with a null activity payload.
    val rowActivity = if (rowActivityJson.isNotBlank()) {
      try {
        json.decodeFromString<RecordActivityPayload>(rowActivityJson)
      } catch (e: IllegalArgumentException) {
        null
      }
    } else {
      null
    }
    rowEventRelay.emit(
      RowEvent.RowActivitiesAndCommentsRetrievedEvent(
        rowId = rowId.assertModelIdType(),
        payload = rowActivity,
      ),
    )
  }

  @JavascriptInterface
  override fun onSuccessfullyAddedNewRowComment(tableId: String, rowId: String, rowCommentObjJson: String) = ifEnabled {
    debugLog("onSuccessfullyAddedNewRowComment")
  }

  @JavascriptInterface
  override fun triggerActiveApplicationTableRowCommentCreated(
    tableId: String,
    rowId: String,
    rowCommentObjJson: String,
    isFromSelf: Boolean,
  ) = ifEnabled {
    debugLog("triggerActiveApplicationTableRowCommentCreated")
    (
      if (rowCommentObjJson.isBlank()) {
        null
      } else {
        try {
          json.decodeFromString<RowComment>(rowCommentObjJson)
        } catch (e: IllegalArgumentException) {
          // An undecodable comment ends the handler with no event; a blank one yields null and
          // also emits nothing.
          return@ifEnabled
        }
      }
      )?.let {
      rowEventRelay.emit(
        RowEvent.RowCommentCreatedEvent(
          tableId = tableId,
          rowId = rowId.assertModelIdType(),
          comment = it,
          isFromSelf = isFromSelf,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun triggerActiveApplicationTableRowCommentUpdated(
    tableId: String,
    rowId: String,
    rowCommentObjJson: String,
  ) = ifEnabled {
    debugLog("triggerActiveApplicationTableRowCommentUpdated")
    (
      if (rowCommentObjJson.isBlank()) {
        null
      } else {
        try {
          json.decodeFromString<UpdatedRowComment>(rowCommentObjJson)
        } catch (e: IllegalArgumentException) {
          return@ifEnabled
        }
      }
      )?.let { updatedRowComment ->
      rowEventRelay.emit(
        RowEvent.RowCommentUpdatedEvent(
          tableId = tableId,
          rowId = rowId.assertModelIdType(),
          comment = updatedRowComment,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun triggerActiveApplicationTableRowCommentDestroyed(
    tableId: String,
    rowId: String,
    rowCommentId: String,
  ) = ifEnabled {
    debugLog("triggerActiveApplicationTableRowCommentDestroyed $tableId $rowId $rowCommentId")
    rowEventRelay.emit(
      RowEvent.RowCommentDestroyedEvent(
        tableId = tableId,
        rowId = rowId.assertModelIdType(),
        commentId = rowCommentId,
      ),
    )
  }

  @JavascriptInterface
  override fun receiveHtmlForEmail(
    rowIds: Array<String>,
    columnIds: Array<String>,
    viewId: String,
    tableId: String,
    tableName: String,
    html: String?,
  ) = ifEnabled {
    debugLog("onHtmlForEmailReceived")
    htmlForEmailReceivedEventRelay.emit(
      HtmlForEmailReceivedEvent(
        rowIds = rowIds.toList(),
        columnIds = columnIds.toList(),
        viewId = viewId,
        tableId = tableId,
        tableName = tableName,
        html = html,
      ),
    )
  }

  @JavascriptInterface
  override fun resendVerificationEmailSuccess(payload: String) = ifEnabled {
    debugLog("resendVerificationEmailSuccess")
    EmailSentBus.getInstance().onEmailSentResult(true)
  }

  @JavascriptInterface
  override fun resendVerificationEmailFailure(payload: String) = ifEnabled {
    debugLog("resendVerificationEmailFailure")
    EmailSentBus.getInstance().onEmailSentResult(false)
  }

  @JavascriptInterface
  override fun onAddNewCollaboratorError(
    modelId: String,
    email: String,
    message: String,
  ) = ifEnabled {
    debugLog("onAddNewCollaboratorError")
    applicationEventRelay.accept(
      ApplicationEvent.AddNewCollaboratorError(
        modelId = modelId,
        email = email,
        message = message,
      ),
    )
  }

  @JavascriptInterface
  override fun onAddNewCollaboratorSuccess(modelId: String, email: String) = ifEnabled {
    debugLog("onAddNewCollaboratorSuccess")
    applicationEventRelay.accept(ApplicationEvent.AddNewCollaboratorSuccess(modelId, email))
  }

  @JavascriptInterface
  override fun receiveNotificationsData(payload: String) = ifEnabled {
    debugLog("receiveNotificationsData")
    NotificationsBus.instance.onNotificationPayloadReceived(payload)
  }

  @JavascriptInterface
  override fun onRegisterForPushNotificationsSuccess() = ifEnabled {
    debugLog("onRegisterForPushNotificationsSuccess")
    // Android doesn't do anything about this.
  }

  @JavascriptInterface
  override fun onRegisterForPushNotificationsFailure(errorString: String) = ifEnabled {
    debugLog("onRegisterForPushNotificationsFailure $errorString")
  }

  @JavascriptInterface
  override fun onUnseenNotificationCountChanged(unseenCount: Int) = ifEnabled {
    debugLog("onUnseenNotificationCountChanged $unseenCount")
    sessionRepository.updateUnreadNotificationCount(unseenCount)
  }

  @JavascriptInterface
  override fun onPerformedSubstantialRevertableActionFromOwnClient(
    actionSummary: String,
    actionId: String,
    applicationId: String?,
  ) = ifEnabled {
    debugLog("onPerformedSubstantialRevertableActionFromOwnClient")
    substantialUndoableActionRepository.addUndoableActionEvent(
      SubstantialUndoableActionEvent(
        actionSummary,
        actionId,
        applicationId?.assertModelIdType(),
      ),
    )
  }

  @JavascriptInterface
  override fun triggerClientErrorDetected(clientErrorMessage: String, httpStatusCode: String) =
    ifEnabled {
      debugLog("triggerClientErrorDetected $clientErrorMessage $httpStatusCode")

      val statusCodeInt = httpStatusCode.toIntOrNull()
      // A 401 logs the user out and shows the message on the main thread, since both touch UI; no
      // generic HTTP error is published for it. A non-numeric code yields null and takes the
      // generic path.
      if (statusCodeInt == 401) {
        RunnableUtils.runOnMainThread {
          logoutRunner.logout(false)
          Toast.makeText(context, clientErrorMessage, Toast.LENGTH_LONG).show()
        }
        return@ifEnabled
      }

      genericHttpErrorPublisher.publishHttpError(
        AirtableHttpException.ClientError(
          errorDetails = ErrorDetails(null, clientErrorMessage),
          cause = null,
        ),
      )
    }

  @JavascriptInterface
  override fun triggerSyncingToServerError() = ifEnabled {
    debugLog("triggerSyncingToServerError")
    genericHttpErrorPublisher.publishHttpError(AirtableHttpException.ServerError(cause = null))
  }

  @JavascriptInterface
  override fun triggerSocketPermanentlyDisconnected() = ifEnabled {
    debugLog("triggerSocketPermanentlyDisconnected")
    genericHttpErrorPublisher.publishHttpError(
      AirtableHttpException.ClientError(
        errorDetails = ErrorDetails(
          message = context.getString(R.string.require_app_restart_error),
        ),
        cause = null,
      ),
    )
  }

  @JavascriptInterface
  override fun triggerSequentialCrudRequesterOperationsPending() = ifEnabled {
    debugLog("triggerSequentialCrudRequesterOperationsPending")
    testUtils.sequentialQueueListener.onQueueBusy()
  }

  @JavascriptInterface
  override fun triggerSequentialCrudRequesterQueueCleared() = ifEnabled {
    debugLog("triggerSequentialCrudRequesterQueueCleared")
    testUtils.sequentialQueueListener.onQueueCleared()
  }

  @JavascriptInterface
  override fun triggerEmailVerified() = ifEnabled {
    debugLog("triggerEmailVerified")
    sessionManager.session.originatingUserRecord.isEmailVerified = true
    NotificationsBus.instance.onEmailVerified()
  }

  @JavascriptInterface
  override fun triggerExternalTableSyncStateChanged(tableId: String, syncState: String) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerExternalTableSyncStateChanged")
      tableRepository.updateExternalSyncStatus(
        applicationId = loadedAppId,
        tableId = tableId.assertModelIdType(),
        syncStatus = syncState,
      )
    }
  }

  @JavascriptInterface
  override fun triggerDateColumnRangesChanged(
    viewId: String,
    dateColumnRangesJson: String,
    newViewJson: String,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerDateColumnRangesChanged")
      val dateColumnRanges =
        json.decodeFromString<List<DateColumnRange>>(dateColumnRangesJson)
      // Optional view payload is stored first, so listeners to the range event see the updated
      // view.
      if (newViewJson.isNotEmpty()) {
        handleViewDataLoaded(newViewJson, loadedAppId)
      }
      dateColumnRangeChangedEventRelay.accept(
        DateColumnRangeChangedEvent(viewId, dateColumnRanges),
      )
    }
  }

  @JavascriptInterface
  override fun triggerRowCommentCountChanged(
    tableId: String,
    rowId: String,
    rowCommentCountsJson: String?,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerRowCommentCountChanged")
      val activeTableId = tableRepository.getActiveTableId(loadedAppId)
      // Count changes for non-active tables are ignored; a null payload passes null counts
      // through.
      if (activeTableId.value != tableId) return@ifEnabled
      val rowCommentCounts = rowCommentCountsJson?.let {
        json.decodeFromString<RowCommentCounts>(rowCommentCountsJson)
      }
      tableDataManager.onRowCommentCountsChanged(
        tableId = tableId,
        rowId = rowId.assertModelIdType(),
        rowCommentCounts = rowCommentCounts,
      )
    }
  }

  @JavascriptInterface
  override fun onAttachmentCommentsLoaded(
    requestId: String,
    commentsJson: String?,
  ) {
    ifEnabled {
      debugLog("onAttachmentCommentsLoaded")
      // A missing or undecodable comment list still fulfils the request, with an empty list.
      val comments = if (commentsJson != null) {
        try {
          json.decodeFromString<List<RowComment>>(commentsJson)
        } catch (e: IllegalArgumentException) {
          null
        }
      } else {
        null
      } ?: emptyList()

      requestStore.fulfillRequest(
        AttachmentCommentsResponse(
          requestId = requestId,
          comments = comments,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onForeignRecordsLoaded(
    requestId: String,
    foreignRecordsJson: String,
  ) {
    ifEnabled {
      debugLog("onForeignRecordsLoaded")
      // An undecodable list fulfils the request with null records rather than an error.
      val foreignRecords = try {
        json.decodeFromString<List<ForeignRecord>>(foreignRecordsJson)
      } catch (e: IllegalArgumentException) {
        null
      }
      requestStore.fulfillRequest(
        ForeignRecordsResponse(
          requestId = requestId,
          foreignRecords = foreignRecords,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onAttachmentDownloadUrlLoaded(
    requestId: String,
    url: String,
  ) {
    ifEnabled {
      debugLog("onAttachmentDownloadUrlLoaded")
      requestStore.fulfillRequest(
        AttachmentDownloadUrlResponse(
          requestId = requestId,
          url = url,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onEnterpriseAccountUsersLoaded(
    requestId: String,
    enterpriseAccountId: String,
    enterpriseAccountUsersJson: String?,
  ) {
    ifEnabled {
      debugLog("onEnterpriseAccountUsersLoaded")
      // Both branches fulfil the request; only a non-blank, decodable payload yields user info,
      // everything else yields null.
      val result = if (enterpriseAccountUsersJson != null) {
        val info = if (enterpriseAccountUsersJson.isNotBlank()) {
          try {
            json.decodeFromString<EnterpriseAccountUsersInfo>(enterpriseAccountUsersJson)
          } catch (e: IllegalArgumentException) {
            null
          }
        } else {
          null
        }
        EnterpriseAccountUsersResponse(
          requestId = requestId,
          enterpriseAccountId = enterpriseAccountId,
          enterpriseAccountUsersInfo = info,
        )
      } else {
        EnterpriseAccountUsersResponse(
          requestId = requestId,
          enterpriseAccountId = enterpriseAccountId,
          enterpriseAccountUsersInfo = null,
        )
      }
      requestStore.fulfillRequest(result)
    }
  }

  @JavascriptInterface
  override fun onUserByEmailFound(
    requestId: String,
    userId: String,
  ) {
    ifEnabled {
      debugLog("onUserByEmailFound")
      requestStore.fulfillRequest(
        UserIdResponse(
          requestId = requestId,
          userId = userId,
        ),
      )
    }
  }

  @JavascriptInterface
  override fun onRequestError(requestId: String, message: String) = ifEnabled {
    debugLog("onRequestError")
    requestStore.setRequestError(requestId, GenericRequestError(message))
  }

  @JavascriptInterface
  override fun onCrudRequestCompleted(requestId: String) = ifEnabled {
    crudRequesterManager.onItemCompleted(requestId)
  }

  @JavascriptInterface
  override fun onCrudRequestEnqueued(requestId: String) = ifEnabled {
    crudRequesterManager.onItemEnqueued(requestId)
  }

  @JavascriptInterface
  override fun triggerPrimaryColumnIdChange(
    tableId: String,
    primaryColumnId: String,
    columnOrderJson: String,
  ) = ifEnabled {
    withActiveApplicationId { loadedAppId ->
      debugLog("triggerPrimaryColumnIdChange")
      val columnOrder = json.decodeFromString<List<ViewColumn>>(columnOrderJson)
      val currentActiveView = sessionManager.activeView
      // The column order is applied only when the active view belongs to this table; the primary
      // column id is updated either way.
      if (currentActiveView?.tableId == tableId) {
        viewRepository.updateViewColumnOrder(currentActiveView.id.value, columnOrder)
      }
      columnRepository.updatePrimaryColumnId(
        applicationId = loadedAppId,
        tableId = tableId.assertModelIdType(),
        primaryColumnId = primaryColumnId.assertModelIdType(),
      )
    }
  }

  @JavascriptInterface
  override fun triggerApplicationRowUnitsLoaded(
    applicationId: String,
    tableIdToRowUnitJson: String,
  ) {
    ifEnabled {
      debugLog("triggerApplicationRowUnitsLoaded")
      val decodedRowUnits = try {
        json.decodeFromString<Map<String, RowUnit>>(tableIdToRowUnitJson)
      } catch (e: IllegalArgumentException) {
        null
      }
      // Undecodable row units are dropped and existing ones left unchanged.
      if (decodedRowUnits != null) {
        rowUnitRepository.addApplicationRowUnits(
          applicationId = applicationId,
          tableIdToRowUnit = decodedRowUnits,
        )
      }
    }
  }

  @JavascriptInterface
  override fun triggerDuplicateRowFromUserSuccess(requestId: String, rowId: String) = ifEnabled {
    debugLog("triggerDuplicateRowFromUserSuccess")
    requestStore.fulfillRequest(
      DuplicateRowFromUserResponse(
        requestId = requestId,
        rowId = rowId.assertModelIdType<RowId>(),
      ),
    )
  }

  @JavascriptInterface
  override fun updateApplicationIsEkmAttachmentUploadEnabled(applicationId: String, isEkmAttachmentUploadEnabled: Boolean) = ifEnabled {
    debugLog("updateApplicationIsEkmAttachmentUploadEnabled")
    applicationRepository.updateApplicationIsEkmAttachmentUploadEnabled(applicationId.assertModelIdType(), isEkmAttachmentUploadEnabled)
  }

  override val dateColumnsChangedObservable: Observable<DateColumnRangeChangedEvent>
    get() = dateColumnRangeChangedEventRelay

  override val applicationEventObservable: Observable<ApplicationEvent>
    get() = applicationEventRelay

  override val rowEventObservable: Observable<RowEvent>
    get() = rowEventRelay.stream().asObservable()

  override val webClientStatusObservable: Observable<String>
    get() = statusEventRelay

  override val mobileSessionObservable: Observable<MobileSession>
    get() = mobileSessionRelay

  // Stores the view, makes its table active if it was not, and merges its visible rows; returns
  // the decoded response. A decode failure propagates to the caller.
  private fun handleViewDataLoaded(viewJson: String, applicationId: ApplicationId): AirtableViewResponse {
    val viewResponse = json.decodeFromString<AirtableViewResponse>(viewJson)
    viewRepository.updateViewData(viewResponse)
    val activeTableId = tableRepository.getActiveTableId(applicationId)
    if (activeTableId.value != viewResponse.tableId) {
      sessionManager.setActiveTableId(viewResponse.tableId)
    }
    val visibleRows = viewResponse.visibleRows
    if (!visibleRows.isNullOrEmpty()) {
      rowRepository.addOrUpdateRows(
        applicationId = applicationId,
        rows = visibleRows,
        updateEvent = TableEvent.TableRowsLoaded(viewResponse.tableId),
      )
    }
    return viewResponse
  }

  companion object {
    private const val MAX_LOG_SIZE = 4000
    private const val TAG = "AndroidEventsProxy"
    /**
     * The name under which this object is exposed to JavaScript; the web client must call it by
     * exactly this name.
     */
    const val PUBLIC_JS_NAME = "AirtableAndroidNativeEventsProxy"
  }
}
