/*
 * Applies the model changes carried by a realtime push payload to the local repositories and the
 * session. The entry point walks each workspace, then that workspace's applications, then each
 * application's tables (views, view sections, columns, rows), page bundles with their pages, and
 * unparented pages. After that it applies per-user updates and query updates. Each level first
 * looks up its model and skips changes for one that is not stored locally, except that shares
 * aimed at the current user can create a missing workspace or application. The isRealTimeSupported
 * flag gates most of this work, and the group memberships held on the session decide whether a
 * collaborator id refers to the current user. The class also implements the delegate interfaces,
 * and each override passes its call straight to the matching injected delegate.
 */
package com.telsavik.airtable.realtime.changeshandler

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.computeEffectiveSyncedTableState
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.utils.DisplayTypeProvider
import com.telsavik.airtable.model.api.tableEventRelay
import com.telsavik.airtable.model.api.tableViewEventRelay
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageBundleChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.PageChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.QueryChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.RowChangeDelegate
import com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate.UnparentedPageChangeDelegate
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.ApiGroupForHomescreen
import com.telsavik.http.models.ApiUserForHomescreen
import com.telsavik.http.models.ApiUserOrGroupForHomescreen
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiApplicationChangesPayload
import com.telsavik.http.models.realtime.ApiApplicationUpdateShareWithUser
import com.telsavik.http.models.realtime.ApiApplicationUpdates
import com.telsavik.http.models.realtime.ApiColumnChangesPayload
import com.telsavik.http.models.realtime.reorder
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiPageBundleChangesPayload
import com.telsavik.http.models.realtime.ApiPageBundleCreatePayload
import com.telsavik.http.models.realtime.ApiPageBundleUpdateChangesPayload
import com.telsavik.http.models.realtime.ApiPageChangesPayload
import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.ApiRowChangesPayload
import com.telsavik.http.models.realtime.ApiRowUpdates
import com.telsavik.http.models.realtime.ApiSARQueryUpdate
import com.telsavik.http.models.realtime.ApiTableChangesPayload
import com.telsavik.http.models.realtime.ApiTableUpdates
import com.telsavik.http.models.realtime.ApiUserChangesPayload
import com.telsavik.http.models.realtime.ApiViewChangesPayload
import com.telsavik.http.models.realtime.ApiViewSectionChangesPayload
import com.telsavik.http.models.realtime.ApiWorkspaceChangesPayload
import com.telsavik.http.models.realtime.ApiWorkspaceUpdateShareWithUser
import com.telsavik.http.models.realtime.ApiWorkspaceUpdates
import javax.inject.Inject

/**
 * Handles incoming realtime changes using injected repositories, session objects and delegates.
 * Each delegate interface it implements is satisfied by passing calls to the injected instance of
 * that interface. Row and query changes reach their delegates through those overrides, while page
 * bundle and page changes call the injected delegates directly. sessionManager supplies the
 * current user id and group ids that every collaborator check reads. sessionMutator posts the
 * homescreen-changed event after a share creates an application or after an unshare deletes a
 * workspace or application.
 */
class ModelUpdatesHandler @Inject constructor(
    private val sessionMutator: MobileSessionMutator,
    private val sessionManager: MobileSessionManager,
    private val tableDataManager: TableDataManager,
    private val sessionRepository: SessionRepository,
    private val userSessionRepository: UserSessionRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val columnRepository: ColumnRepository,
    private val modelCreationHandler: RealtimeModelCreationHandler,
    private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
    private val rowChangeDelegate: RowChangeDelegate,
    private val queryChangeDelegate: QueryChangeDelegate,
    private val pageBundleChangeDelegate: PageBundleChangeDelegate,
    private val pageChangeDelegate: PageChangeDelegate,
    private val unparentedPageChangeDelegate: UnparentedPageChangeDelegate,
    private val featureFlags: FeatureFlagDataProvider,
) : RowChangeDelegate,
    QueryChangeDelegate,
    PageBundleChangeDelegate,
    PageChangeDelegate,
    UnparentedPageChangeDelegate {
    /**
     * Handles all model updates inside an incoming push payload.
     */
    suspend fun handleAllModelUpdates(
        pushPayload: ApiPushPayload,
        isRealTimeSupported: Boolean,
    ) {
        // Workspaces are handled first, and each one goes down into its own applications, tables
        // and pages. Every workspace receives the same trimmed originating request info and
        // own-client flag taken from the top level of the payload.
        pushPayload.changes.workspaces.forEach { (workspaceId, workspacePayload) ->
            handleWorkspaceUpdates(
                workspaceId = workspaceId.value,
                workspacePayload = workspacePayload,
                originatingCrudReqInfo = pushPayload.trimmedOriginatingParsedCrudReq,
                isFromOwnClient = pushPayload.isFromOwnClient,
                isRealTimeSupported = isRealTimeSupported,
            )
        }

        // User updates run after all workspace changes. Group membership changes made here
        // therefore do not affect the collaborator checks that were already run for this payload's
        // workspaces and applications.
        pushPayload.changes.users.forEach { (userId, userPayload) ->
            handleUserUpdates(
                userId = userId,
                userPayload = userPayload,
                isRealTimeSupported = isRealTimeSupported,
            )
        }

        // Query updates are not gated by isRealTimeSupported. When perApplicationTransactionNumber
        // yields null, handleQueryUpdates drops every one of them.
        pushPayload.queryUpdatesByQueryId.forEach { (queryId, queryPayload) ->
            handleQueryUpdates(
                applicationTransactionNumber = pushPayload.perApplicationTransactionNumber.valueOrNull(),
                queryId = queryId,
                queryPayload = queryPayload,
            )
        }
    }

    /**
     * Applies workspace-level updates, then handles each application in the payload. Application
     * handling still runs when the workspace is not stored locally and when the updated block is
     * null.
     */
    private suspend fun handleWorkspaceUpdates(
        workspaceId: String,
        workspacePayload: ApiWorkspaceChangesPayload,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
        isFromOwnClient: Boolean,
        isRealTimeSupported: Boolean,
    ) {
        // Looked up once before any update. The share branch below depends only on whether the
        // workspace was missing at this moment.
        val existingWorkspace = workspaceRepository.getWorkspace(workspaceId)
        // A null updated block skips only the workspace-level changes. The applications below are
        // still processed.
        workspacePayload.updated?.let { workspaceUpdates ->
            if (existingWorkspace != null) {
                // Updates to a workspace that is already stored are applied whether or not
                // realtime is supported.
                handleSingleWorkspaceUpdate(
                    workspaceId = workspaceId,
                    workspaceUpdates = workspaceUpdates,
                    isFromOwnClient = isFromOwnClient,
                )
            } else if (isRealTimeSupported) {
                // Workspace doesn't exist yet, so check if we're being shared the workspace
                workspaceUpdates.shareWorkspaceWithUser.forEach { shareWorkspaceWithUser ->
                    if (isShareWorkspaceWithUserUpdateForCurrentUser(shareWorkspaceWithUser)) {
                        // The workspace is created through a share only when the share passes
                        // isShareWorkspaceWithUserUpdateForCurrentUser. That requires a non-empty
                        // collaborator map and a user record that is the current user or one of
                        // their groups.
                        modelCreationHandler.updateWorkspaceCreationThroughShare(shareWorkspaceWithUser)
                    }
                }
            }
        }

        // The workspace id is passed as a plain string. It is asserted as a WorkspaceId only where
        // a typed id is needed further down.
        workspacePayload.applications.forEach { (applicationId, applicationPayload) ->
            handleApplicationUpdates(
                workspaceId = workspaceId,
                applicationId = applicationId,
                applicationPayload = applicationPayload,
                originatingCrudReqInfo = originatingCrudReqInfo,
                isFromOwnClient = isFromOwnClient,
                isRealTimeSupported = isRealTimeSupported,
            )
        }
    }

    /**
     * Applies each list of workspace changes in a fixed order: name, restrictions, billing plan,
     * shares, permissions, then unshares. Entries within a list are applied in payload order, so
     * when a list holds two renames, the second one is the name that remains stored.
     */
    private fun handleSingleWorkspaceUpdate(
        workspaceId: String,
        workspaceUpdates: ApiWorkspaceUpdates,
        isFromOwnClient: Boolean,
    ) {
        workspaceUpdates.updateWorkspaceName.forEach { updateWorkspaceName ->
            workspaceRepository.updateWorkspaceName(workspaceId, updateWorkspaceName.name)
        }

        // Each restrictions entry is converted to the app model and passed as the workspace's new
        // restrictions.
        workspaceUpdates.updateWorkspaceRestrictions.forEach { updateWorkspaceRestrictions ->
            workspaceRepository.updateWorkspaceRestrictions(
                workspaceId = workspaceId,
                newRestrictions = updateWorkspaceRestrictions.toAppModel(),
            )
        }

        // The plan record is added to the session before the workspace's plan id is changed to
        // that record's id.
        workspaceUpdates.updateWorkspaceBillingPlan.forEach { update ->
            sessionRepository.addOrUpdateBillingPlan(update.billingPlanRecord.toAppModel())

            // Because of the ?.value call, a null result from the type assertion is passed as a
            // null plan id.
            workspaceRepository.updateWorkspaceBillingPlanId(
                workspaceId = workspaceId,
                newBillingPlanId = update.billingPlanRecord.id.assertModelIdType(BillingPlanId::class.java)?.value,
            )

            // A missing enterprise account id on the update is passed to the repository as null.
            workspaceRepository.setEnterpriseAccountIdFromServer(
                workspaceId = workspaceId,
                newEnterpriseAccountId = update.enterpriseAccountId?.value,
            )
        }

        // Each share registers the user or group with the session manager before it creates a
        // collaborator marked as shared at workspace level.
        workspaceUpdates.shareWorkspaceWithUser.forEach { shareWorkspaceUpdate ->
            val collaborator = shareWorkspaceUpdate.run {
                // run makes userRecord and permissionLevel refer to the properties of the share
                // update.
                updateSessionUserOrUserGroupAndCreateCollaborator(
                    userRecord = userRecord,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = true,
                )
            }

            // This path is reached only for a workspace that is already stored, because
            // handleSingleWorkspaceUpdate is called only in that case.
            workspaceRepository.shareWorkspace(workspaceId, collaborator)
        }

        // The permission string is mapped through PermissionLevel.getFromString for every
        // collaborator. Only the invite step below is limited to the current user.
        workspaceUpdates.updateWorkspacePermissions.forEach { permissionsUpdate ->
            workspaceRepository.updateWorkspaceCollaboratorPermission(
                workspaceId = workspaceId,
                collaboratorId = permissionsUpdate.userId,
                permissionLevel = PermissionLevel.getFromString(
                    permissionsUpdate.permissionLevel,
                ),
            )

            // Only store multi-use invite links when the update affects the current session user.
            if (doesCollaboratorIdAffectCurrentUser(permissionsUpdate.userId)) {
                // A null invite map leaves the stored invites untouched. Each map entry replaces
                // the multi-use invites of one application, keyed by its id asserted as an
                // ApplicationId.
                permissionsUpdate.applicationMultiUseInvitesByApplicationId?.forEach { (applicationId, invites) ->
                    applicationRepository.updateApplicationMultiUseInvites(
                        applicationId = applicationId.assertModelIdType(ApplicationId::class.java),
                        newMultiUseInvites = invites.map { it.toAppModel() },
                    )
                }
            }
        }

        // The collaborator is removed first, so the access check below sees the workspace without
        // them.
        workspaceUpdates.unshareWorkspaceWithUser.forEach { unshareWorkspaceUpdate ->
            workspaceRepository.unshareWorkspaceWithCollaborator(workspaceId, unshareWorkspaceUpdate.userId)

            // The workspace is removed only when the unshared id covers the current user and no
            // remaining collaborator does. For example, if the user is removed but still belongs
            // to a group that remains a collaborator, access stays and nothing is deleted.
            val isWorkspaceDeletedDueToMissingCollaborator =
                doesCollaboratorIdAffectCurrentUser(unshareWorkspaceUpdate.userId) &&
                    !canCurrentUserAccessWorkspace(workspaceId = workspaceId)
            if (isWorkspaceDeletedDueToMissingCollaborator) {
                // isFromOwnClient is passed on to the repository's delete.
                workspaceRepository.deleteWorkspace(workspaceId.assertModelIdType(WorkspaceId::class.java), isFromOwnClient)
                // The homescreen event is posted only after a deletion, not for the other
                // workspace updates.
                sessionMutator.postHomescreenDataChangedToBus()
            }
        }
    }

    /**
     * A workspace share is for the current user only when its collaborator user record map is
     * non-empty and its user record id is the current user or one of their groups.
     */
    private fun isShareWorkspaceWithUserUpdateForCurrentUser(shareWorkspaceWithUser: ApiWorkspaceUpdateShareWithUser) =
        shareWorkspaceWithUser.collaboratorUserRecordsById.isNotEmpty() &&
            doesCollaboratorIdAffectCurrentUser(shareWorkspaceWithUser.userRecord.id)

    /**
     * Uses the same rule as workspace shares, applied to application shares.
     */
    private fun isShareApplicationWithUserUpdateForCurrentUser(shareApplicationWithUser: ApiApplicationUpdateShareWithUser) =
        shareApplicationWithUser.collaboratorUserRecordsById.isNotEmpty() &&
            doesCollaboratorIdAffectCurrentUser(shareApplicationWithUser.userRecord.id)

    /**
     * Returns false when the workspace is not stored. Otherwise it returns true if any
     * collaborator id is the current user or a group they belong to.
     */
    private fun canCurrentUserAccessWorkspace(
        workspaceId: String,
    ): Boolean {
        val existingWorkspace = workspaceRepository.getWorkspace(workspaceId) ?: return false

        return existingWorkspace.collaborators.values.any { collaborator ->
            doesCollaboratorIdAffectCurrentUser(collaborator.id)
        }
    }

    /**
     * Decides whether the current user keeps an application after an unshare. Applications under
     * the literal shared workspace id are checked against their own collaborators, and all other
     * applications are checked against their parent workspace.
     */
    private fun canCurrentUserAccessApplication(
        workspaceId: String,
        applicationId: ApplicationId,
    ): Boolean {
        // An application that is not in the repository counts as inaccessible.
        val existingApplication = applicationRepository.getApplication(applicationId.value) ?: return false

        // Per the comment in handleSingleApplicationUpdate, this literal id is the parent of
        // applications that were shared directly rather than through a workspace.
        if (workspaceId == "wspSHARED00000000") {
            // Applications shared directly are accessible only through their own collaborators.
            return existingApplication.collaborators.values.any { collaborator ->
                doesCollaboratorIdAffectCurrentUser(collaborator.id)
            }
        }

        // For other applications, the user needs access to the application's parent workspace.
        val parentWorkspaceId = existingApplication.workspaceId
        // For an application that belongs to a workspace, access depends only on the workspace's
        // collaborators, not on the application's own collaborator list.
        return canCurrentUserAccessWorkspace(
            workspaceId = (
                if (parentWorkspaceId.isNullOrEmpty()) {
                    // When there is no parent workspace id, an id from AirtableModelId.create is
                    // checked instead. The result is then true only if a workspace stored under
                    // that id lists the current user.
                    AirtableModelId.create(WorkspaceId::class.java)
                } else {
                    parentWorkspaceId.assertModelIdType(WorkspaceId::class.java)
                }
            ).value,
        )
    }

    /**
     * Matches a collaborator id against the session. A user id must equal the current user's id, a
     * group id must be in the session's group memberships, and any other kind of id never matches.
     */
    private fun doesCollaboratorIdAffectCurrentUser(collaboratorId: String): Boolean {
        // The session is read on every call, so group changes from handleUserUpdates are seen by
        // every later check.
        val currentUserId = sessionManager.session.originatingUserRecord.id
        return if (AirtableElementUtils.isUserId(collaboratorId)) {
            currentUserId == collaboratorId
        } else if (AirtableElementUtils.isUserGroupId(collaboratorId)) {
            // This set is the same one that the addUserToGroup and removeUserFromGroup branches of
            // handleUserUpdates change in place.
            sessionManager.session.groupIdsThisSessionUserIsMemberOf.contains(collaboratorId)
        } else {
            false
        }
    }

    /**
     * Registers the shared user or group with the session manager, then returns a collaborator
     * built from the same id with its permission string mapped by PermissionLevel.getFromString.
     */
    private fun updateSessionUserOrUserGroupAndCreateCollaborator(
        userRecord: ApiUserOrGroupForHomescreen,
        permissionLevel: String,
        isSharedAtWorkspaceLevel: Boolean,
    ): Collaborator {
        // Only the user and group record types are registered here. The collaborator below is
        // created in either case.
        when (userRecord) {
            is ApiUserForHomescreen -> sessionManager.addUsers(listOf(userRecord.toAppModel()))
            is ApiGroupForHomescreen -> sessionManager.addUserGroups(listOf(userRecord.toAppModel()))
        }

        return Collaborator.createCollaborator(
            id = userRecord.id,
            permissionLevel = PermissionLevel.getFromString(permissionLevel),
            isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
        )
    }

    /**
     * Handles one application. A missing application can only be created through shares, and an
     * existing one gets application-level updates when realtime is supported. Its tables, its page
     * bundles and, behind a feature flag, its unparented pages are processed whatever the value of
     * isRealTimeSupported.
     */
    private suspend fun handleApplicationUpdates(
        workspaceId: String,
        applicationId: ApplicationId,
        applicationPayload: ApiApplicationChangesPayload,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
        isFromOwnClient: Boolean,
        isRealTimeSupported: Boolean,
    ) {
        // This single lookup decides the path. If a share creates the application during this
        // call, the method still returns early, so that application's tables and pages in the same
        // payload are not processed.
        val existingApplication = applicationRepository.getApplication(applicationId.value)
        if (existingApplication == null) {
            // Only process shares for unresolved applications when we support real-time.
            if (isRealTimeSupported) {
                // Records whether any matching share was handed to the creation handler, so the
                // homescreen event is posted at most once per application.
                var didUpdatesOccurToApplications = false
                // A null updated block yields no shares. Only shares for the current user are
                // passed on.
                applicationPayload.updated?.shareApplicationWithUser
                    ?.filter { isShareApplicationWithUserUpdateForCurrentUser(it) }
                    ?.forEach { shareApplicationWithUser ->
                        modelCreationHandler.updateApplicationCreationThroughShare(workspaceId.assertModelIdType(WorkspaceId::class.java), shareApplicationWithUser)
                        didUpdatesOccurToApplications = true
                    }

                if (didUpdatesOccurToApplications) {
                    // Posted once after all the matching shares, not once for each share.
                    sessionMutator.postHomescreenDataChangedToBus()
                }
            }

            // Application doesn't exist yet so return here
            return
        }

        // Only process updates if we support real-time
        if (isRealTimeSupported) {
            // Signed user-content URL mappings are added before the application updates, and only
            // when the map is non-empty.
            if (applicationPayload.signedUserContentUrls.isNotEmpty()) {
                signedAttachmentUrlRepository.addUrlMappings(applicationPayload.signedUserContentUrls)
            }

            // A null updated block skips the application-level changes but not the tables and
            // pages below.
            applicationPayload.updated?.let { applicationUpdates ->
                handleSingleApplicationUpdate(
                    workspaceId = workspaceId,
                    applicationId = applicationId,
                    applicationUpdates = applicationUpdates,
                    isFromOwnClient = isFromOwnClient,
                )
            }
        }

        // Tables are visited even without realtime support, because handleTableUpdates still
        // applies row-unit changes in that case.
        applicationPayload.tables.forEach { (tableId, tablePayload) ->
            handleTableUpdates(
                applicationId = applicationId,
                tableId = tableId,
                tablePayload = tablePayload,
                originatingCrudReqInfo = originatingCrudReqInfo,
                isFromOwnClient = isFromOwnClient,
                isRealTimeSupported = isRealTimeSupported,
            )
        }

        // Page bundle changes are not gated by isRealTimeSupported.
        applicationPayload.pageBundles.forEach { (pageBundleId, payload: ApiPageBundleChangesPayload) ->
            handlePageBundleChanges(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageBundlePayload = payload,
            )
        }

        // Unparented pages are handled only when the ANDROID_SECTION_VISIBILITY user flag is on.
        // The page handlers also pass this flag on to the update delegates.
        if (featureFlags.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SECTION_VISIBILITY)) {
            val pages = applicationPayload.unparentedPages
            handleUparentedPageChangeUpdates(applicationId, pageChangePayload = pages)
        }
    }

    /**
     * Applies application-level changes in a fixed order. Name, description, color and icon
     * changes are skipped when they came from this client. All other lists are applied whatever
     * their origin.
     */
    private fun handleSingleApplicationUpdate(
        workspaceId: String,
        applicationId: ApplicationId,
        applicationUpdates: ApiApplicationUpdates,
        isFromOwnClient: Boolean,
    ) {
        // App blanket changes are applied even when they came from this client.
        applicationUpdates.updateAppBlanket.forEach { updateAppBlanket ->
            applicationRepository.updateApplicationAppBlanket(
                applicationId = applicationId,
                appBlanket = updateAppBlanket.appBlanket.toAppModel(),
            )
        }

        // When isFromOwnClient is true, a rename leaves the stored name as it is.
        applicationUpdates.updateApplicationName.forEach { updateApplicationName ->
            if (!isFromOwnClient) {
                applicationRepository.updateApplicationName(applicationId, updateApplicationName.name)
            }
        }

        // Description changes from this client are skipped in the same way.
        applicationUpdates.updateApplicationDescription.forEach { updateApplicationDescription ->
            if (!isFromOwnClient) {
                applicationRepository.updateApplicationDescription(applicationId, updateApplicationDescription.description)
            }
        }

        // Color changes from this client are skipped in the same way.
        applicationUpdates.updateApplicationColor.forEach { updateApplicationColor ->
            if (!isFromOwnClient) {
                // The color and the enterprise color id are written together from the same update.
                applicationRepository.updateApplicationColor(
                    applicationId = applicationId,
                    newColor = updateApplicationColor.color,
                    newEnterpriseColorId = updateApplicationColor.enterpriseColorId,
                )
            }
        }

        // Icon changes from this client are skipped in the same way.
        applicationUpdates.updateApplicationIcon.forEach { updateApplicationIcon ->
            if (!isFromOwnClient) {
                applicationRepository.updateApplicationIcon(applicationId, updateApplicationIcon.icon)
            }
        }

        // Ensures the session sync block below runs only for the first share aimed at the current
        // user. Later matching shares only add their collaborators.
        var hasReceivedShareApplicationPayload = false

        // Every share, whether or not it matches the current user, still goes on to add its
        // collaborator below.
        applicationUpdates.shareApplicationWithUser.forEach { shareApplicationWithUserUpdate ->
            if (!hasReceivedShareApplicationPayload && isShareApplicationWithUserUpdateForCurrentUser(shareApplicationWithUserUpdate)) {
                hasReceivedShareApplicationPayload = true

                // Sync app data to session
                modelCreationHandler.updateSessionDataWithApplicationShare(shareApplicationWithUserUpdate)

                // Update parent restriction data when invited directly to an app (not a workspace).
                // In which case, the parent workspace ID is the shared placeholder workspace.
                if (workspaceId == "wspSHARED00000000") {
                    // A share without an applicationRecord leaves the parent billing plan,
                    // enterprise account and restriction fields unchanged.
                    shareApplicationWithUserUpdate.applicationRecord?.let { applicationRecord ->
                        applicationRepository.updateExistingApplication(applicationId) { existingApplication ->
                            existingApplication.copy(
                                billingPlanId = applicationRecord.parentWorkspaceBillingPlanId,
                                enterpriseAccountId = applicationRecord.parentEnterpriseAccountId?.value,
                                workspaceRestrictions = applicationRecord.parentWorkspaceRestrictions?.toAppModel(),
                            )
                        }
                    }
                }

                // Sync multi-use invite data to session
                applicationRepository.updateApplicationMultiUseInvites(
                    applicationId = applicationId,
                    newMultiUseInvites = shareApplicationWithUserUpdate
                        .applicationMultiUseInvites
                        .map { it.toAppModel() },
                )
            }

            // Collaborators added by a direct application share are marked as not shared at
            // workspace level.
            val collaborator = shareApplicationWithUserUpdate.run {
                updateSessionUserOrUserGroupAndCreateCollaborator(
                    userRecord = userRecord,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = false,
                )
            }

            applicationRepository.addApplicationCollaborator(applicationId, collaborator)
        }

        // Follows the same pattern as workspace permissions. Every collaborator's level is
        // updated, but invites are stored only when the update concerns the current user.
        applicationUpdates.updateApplicationPermissions.forEach { updateApplicationPermissionsUpdate ->
            applicationRepository.updateApplicationCollaboratorPermission(
                applicationId = applicationId,
                collaboratorId = updateApplicationPermissionsUpdate.userId,
                permissionLevel = PermissionLevel.getFromString(
                    updateApplicationPermissionsUpdate.permissionLevel,
                ),
            )

            // Only store multi-use invite links when the update affects the current session user.
            if (doesCollaboratorIdAffectCurrentUser(updateApplicationPermissionsUpdate.userId)) {
                // Null invites leave the existing ones in place. A list, even an empty one,
                // replaces them.
                updateApplicationPermissionsUpdate.applicationMultiUseInvites?.let { multiUseInvites ->
                    applicationRepository.updateApplicationMultiUseInvites(
                        applicationId = applicationId,
                        newMultiUseInvites = multiUseInvites.map { it.toAppModel() },
                    )
                }
            }
        }

        (applicationUpdates.unshareApplicationWithUser + applicationUpdates.unshareParentWorkspaceWithUser).forEach { unshareApplicationWithUserUpdate ->
            applicationRepository.unshareWithApplicationCollaborator(applicationId, unshareApplicationWithUserUpdate.userId)

            // Direct unshares and parent-workspace unshares, concatenated above, share this path.
            // The application is removed only when the unshared id covers the current user and the
            // access check fails after the collaborator has already been removed.
            val isApplicationDeletedDueToCollaboratorBeingRemoved =
                doesCollaboratorIdAffectCurrentUser(unshareApplicationWithUserUpdate.userId) &&
                    !canCurrentUserAccessApplication(workspaceId, applicationId)
            if (isApplicationDeletedDueToCollaboratorBeingRemoved) {
                // The application is detached from its workspace before it is deleted by id.
                workspaceRepository.removeApplicationFromWorkspace(workspaceId, applicationId.value)
                applicationRepository.deleteApplicationById(applicationId, isFromOwnClient)
                // The homescreen event is posted once for each unshare that removes the
                // application.
                sessionMutator.postHomescreenDataChangedToBus()
            }
        }

        // Invite create-or-update entries are converted and passed to the repository in payload
        // order.
        applicationUpdates.createOrUpdateApplicationMultiUseInvite.forEach { createOrUpdateApplicationMultiUseInviteUpdate ->
            val appInvite = createOrUpdateApplicationMultiUseInviteUpdate.toAppModel()
            applicationRepository.createOrUpdateApplicationMultiUseInvite(applicationId, appInvite)
        }

        // Invites are deleted by the value of their inviteId.
        applicationUpdates.destroyApplicationMultiUseInvite.forEach { applicationMultiUseInviteUpdate ->
            applicationRepository.deleteApplicationMultiUseInvite(
                applicationId,
                applicationMultiUseInviteUpdate.inviteId.value,
            )
        }

        // Parent-workspace shares add the collaborator to the application with
        // isSharedAtWorkspaceLevel set to true. They do not do the current-user session sync that
        // direct shares do.
        applicationUpdates.shareParentWorkspaceWithUser.forEach { shareParentWorkspaceWithUserUpdate ->
            val collaborator = shareParentWorkspaceWithUserUpdate.run {
                updateSessionUserOrUserGroupAndCreateCollaborator(
                    userRecord = userRecord,
                    permissionLevel = permissionLevel,
                    isSharedAtWorkspaceLevel = true,
                )
            }

            applicationRepository.addApplicationCollaborator(applicationId, collaborator)
        }

        // Parent-workspace permission changes update the application's collaborator entry. Unlike
        // updateApplicationPermissions, there is no invite handling here.
        applicationUpdates.updateParentWorkspacePermissions.forEach { updateParentWorkspacePermissionsUpdate ->
            applicationRepository.updateApplicationCollaboratorPermission(
                applicationId = applicationId,
                collaboratorId = updateParentWorkspacePermissionsUpdate.userId,
                permissionLevel = PermissionLevel.getFromString(
                    updateParentWorkspacePermissionsUpdate.permissionLevel,
                ),
            )
        }

        // Follows the workspace billing plan steps, but writes the plan id and the enterprise
        // account id onto the application.
        applicationUpdates.updateParentWorkspaceBillingPlan.forEach { updateParentWorkspaceBillingPlanUpdate ->
            sessionRepository.addOrUpdateBillingPlan(updateParentWorkspaceBillingPlanUpdate.billingPlanRecord.toAppModel())

            // Here the asserted id itself is passed, without ?.value, unlike the workspace path.
            applicationRepository.updateApplicationBillingPlanId(
                applicationId = applicationId,
                newBillingPlanId = updateParentWorkspaceBillingPlanUpdate
                    .billingPlanRecord
                    .id
                    .assertModelIdType(BillingPlanId::class.java),
            )

            applicationRepository.updateApplicationEnterpriseAccountId(
                applicationId,
                updateParentWorkspaceBillingPlanUpdate.enterpriseAccountId?.value,
            )
        }

        // Each restrictions entry replaces the parent workspace restrictions stored on the
        // application.
        applicationUpdates.updateParentWorkspaceRestrictions.forEach { updateParentWorkspaceRestrictions ->
            applicationRepository.updateParentWorkspaceRestrictions(
                applicationId,
                newRestrictions = updateParentWorkspaceRestrictions.toAppModel(),
            )
        }
    }

    /**
     * Processes one table only when it is stored locally. Table-level updates run first, and
     * changes to views, view sections, columns and rows run only with realtime support.
     */
    private suspend fun handleTableUpdates(
        applicationId: ApplicationId,
        tableId: TableId,
        tablePayload: ApiTableChangesPayload,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
        isFromOwnClient: Boolean,
        isRealTimeSupported: Boolean,
    ) {
        // A table missing from the repository causes the whole table payload, rows included, to be
        // ignored.
        val existingTable = tableRepository.getTable(applicationId, tableId)
        if (existingTable == null) {
            // Table doesn't exist yet so return here
            return
        }

        // The flag is passed on so that row-unit changes are applied even without realtime
        // support.
        tablePayload.updated?.let { tableUpdates ->
            handleSingleTableUpdate(
                applicationId = applicationId,
                tableId = tableId,
                tableUpdates = tableUpdates,
                isRealTimeSupported = isRealTimeSupported,
            )
        }

        // Only continue parsing the payload if we support real-time
        if (!isRealTimeSupported) {
            return
        }

        // Views are looked up by view id alone. The application and table ids are not passed.
        tablePayload.views.forEach { (viewId, viewPayload) ->
            handleViewUpdates(
                viewId = viewId,
                viewPayload = viewPayload,
                isFromOwnClient = isFromOwnClient,
            )
        }

        // View section changes are passed on without checking that the section exists.
        tablePayload.viewSections.forEach { (viewSectionId, viewSectionPayload) ->
            handleViewSectionUpdates(
                applicationId = applicationId,
                tableId = tableId,
                viewSectionId = viewSectionId,
                viewSectionPayload = viewSectionPayload,
            )
        }

        tablePayload.columns.forEach { (columnId, columnPayload) ->
            handleColumnUpdates(
                applicationId = applicationId,
                tableId = tableId,
                columnId = columnId,
                columnPayload = columnPayload,
            )
        }

        // Row handling uses plain string ids, so the typed ids are unwrapped with .value.
        tablePayload.rows.forEach { (rowId, rowPayload) ->
            handleRowUpdates(
                applicationId = applicationId.value,
                tableId = tableId.value,
                rowId = rowId.value,
                rowPayload = rowPayload,
                originatingCrudReqInfo = originatingCrudReqInfo,
                isFromOwnClient = isFromOwnClient,
            )
        }
    }

    /**
     * Row-unit changes are always applied. The other table changes are applied only when realtime
     * is supported.
     */
    private fun handleSingleTableUpdate(
        applicationId: ApplicationId,
        tableId: TableId,
        tableUpdates: ApiTableUpdates,
        isRealTimeSupported: Boolean,
    ) {
        tableUpdates.updateTableRowUnit.forEach { updateTableRowUnit ->
            rowUnitRepository.updateApplicationRowUnits(
                applicationId = applicationId,
                tableId = tableId.value,
                rowUnit = updateTableRowUnit.rowUnit,
            )
        }

        // Only continue parsing the payload if we support real-time
        if (!isRealTimeSupported) {
            return
        }

        // Renames are applied in order, so the last entry in the list is the name that remains
        // stored.
        tableUpdates.updateTableName.forEach { updateTableName ->
            tableRepository.updateTableName(applicationId, tableId, updateTableName.name)
        }

        tableUpdates.updateTableDescription.forEach { updateTableDescription ->
            tableRepository.updateTableDescription(applicationId, tableId, updateTableDescription.description)
        }

        // Each entry sets the table's primary column id to the id from the update.
        tableUpdates.updatePrimaryColumnId.forEach { updatePrimaryColumnId ->
            tableRepository.updateTablePrimaryColumnId(
                applicationId,
                tableId,
                updatePrimaryColumnId.primaryColumnId,
            )
        }

        // A null lock is passed as null. Otherwise it is converted to the app model.
        tableUpdates.updateTableLock.forEach { updateTableLock ->
            tableRepository.updateTableLock(
                applicationId,
                tableId,
                updateTableLock.lock?.let { toAppModel(it) },
            )
        }

        // Each update replaces the table's sync map, then recomputes a single sync status from
        // that same map.
        tableUpdates.updateTableExternalSyncById.forEach { update ->
            val external = update.externalTableSyncById.mapValues { (_, value) ->
                value.toAppModel()
            }
            tableRepository.updateTableExternalTableSyncById(
                applicationId,
                tableId,
                external,
            )
            // The effective state is derived from the converted map that was just written, so the
            // stored status and the stored map come from the same update.
            val effectiveState = external.computeEffectiveSyncedTableState()
            // Only the serverValue of the effective state is stored.
            tableRepository.updateExternalSyncStatus(
                applicationId,
                tableId,
                effectiveState.serverValue,
            )
        }
    }

    /**
     * Applies changes only to views present in the repository. Name, description, personal-user
     * and lock changes apply to every view. Filter, grouping, sort, calendar and cover changes
     * apply only to views not marked partial.
     */
    private fun handleViewUpdates(
        viewId: ViewId,
        viewPayload: ApiViewChangesPayload,
        isFromOwnClient: Boolean,
    ) {
        // A view that is not stored has all its updates dropped.
        val existingView = viewRepository.getView(viewId)
        if (existingView == null) {
            // If there's no existing view, don't attempt to process update (since it's not in our views repo anyway)
            return
        }

        viewPayload.updated?.let { viewUpdates ->
            viewUpdates.updateViewName.forEach { updatedViewName ->
                viewRepository.updateViewName(viewId.value, updatedViewName.name)
            }

            viewUpdates.updateViewDescription.forEach { updateViewDescription ->
                viewRepository.updateViewDescription(viewId.value, updateViewDescription.description)
            }

            // Each change of personal user is stored and then followed by a MutabilityTypeChanged
            // event. A null personal user id is passed as null.
            viewUpdates.updateViewPersonalForUserId.forEach { updateViewPersonalForUserIdUpdate ->
                viewRepository.updateViewPersonalForUser(viewId.value, updateViewPersonalForUserIdUpdate.personalForUserId?.value)
                tableViewEventRelay.accept(TableViewEvent.MutabilityTypeChanged(viewId))
            }

            // Locking stores a ViewLock with isLocked set to true and the description from the
            // update, then emits MutabilityTypeChanged.
            viewUpdates.lockView.forEach { updateViewLockUpdate ->
                viewRepository.updateViewLock(viewId.value, ViewLock(isLocked = true, updateViewLockUpdate.description))
                tableViewEventRelay.accept(TableViewEvent.MutabilityTypeChanged(viewId))
            }

            // Unlocking stores a null lock rather than a ViewLock with isLocked set to false.
            viewUpdates.unlockView.forEach { unlockViewUpdate ->
                viewRepository.updateViewLock(viewId = viewId.value, lock = null)
                tableViewEventRelay.accept(TableViewEvent.MutabilityTypeChanged(viewId))
            }

            // Uses the view read at the start, so the partial flag is not read again after the
            // earlier updates.
            if (!existingView.isPartialView) {
                viewUpdates.updateFilters.forEach { updateFiltersUpdate ->
                    viewRepository.updateViewFilterConfig(viewId.value, updateFiltersUpdate.filters.toAppModel())
                }

                // Every group-level change emits GroupLevelsChanged with the stored view's id.
                viewUpdates.updateGroupLevels.forEach { updateGroupLevelsUpdate ->
                    // A missing list of group levels is treated as an empty list.
                    viewRepository.updateViewGroupLevels(
                        viewId = viewId.value,
                        groupLevels = updateGroupLevelsUpdate.groupLevels?.map { it.toAppModel() } ?: emptyList(),
                    )

                    tableViewEventRelay.accept(
                        TableViewEvent.GroupLevelsChanged(existingView.id),
                    )
                }

                // A missing sort list becomes a default SortConfig.
                viewUpdates.updateLastSortsApplied.forEach { updateLastSortsAppliedUpdate ->
                    val updatedSortConfig =
                        updateLastSortsAppliedUpdate.lastSortsApplied?.toAppModel()
                            ?: SortConfig()

                    viewRepository.updateViewSortConfig(viewId.value, updatedSortConfig)
                    // The event carries isFromOwnClient as isFromSelf.
                    tableViewEventRelay.accept(
                        TableViewEvent.ConfigSortChanged(
                            viewId,
                            isFromSelf = isFromOwnClient,
                        ),
                    )
                }

                // Null ranges are passed as null. Otherwise each range is converted.
                viewUpdates.updateCalendarDateColumnRanges.forEach { update ->
                    viewRepository.updateViewDateColumnRanges(
                        viewId.value,
                        update.dateColumnRanges?.map { r -> toAppModel(r) },
                    )
                }

                viewUpdates.updateSummaryBarConfigForColumn.forEach { _ ->
                    // Summary bar config updates are ignored.
                }

                // A null cover column id is passed as null.
                viewUpdates.updateCoverColumnId.forEach { update ->
                    viewRepository.updateViewCoverColumnId(viewId.value, update.coverColumnId?.value)
                }

                // A null fit type is passed as null.
                viewUpdates.updateCoverFitType.forEach { update ->
                    viewRepository.updateViewCoverFitType(viewId.value, update.coverFitType?.value)
                }
            }
        }
    }

    /**
     * Only view section renames are applied, through the table repository.
     */
    private fun handleViewSectionUpdates(
        applicationId: ApplicationId,
        tableId: TableId,
        viewSectionId: ViewSectionId,
        viewSectionPayload: ApiViewSectionChangesPayload,
    ) {
        viewSectionPayload.updated?.let { viewSectionUpdates ->
            viewSectionUpdates.updateViewSectionName.forEach { updateViewSectionName ->
                tableRepository.renameTableViewSection(
                    applicationId = applicationId,
                    tableId = tableId,
                    viewSectionId = viewSectionId,
                    newName = updateViewSectionName.name,
                )
            }
        }
    }

    /**
     * A column is updated only when it is stored under the application. The tableId is used only
     * for table-data calls and events.
     */
    private fun handleColumnUpdates(
        applicationId: ApplicationId,
        tableId: TableId,
        columnId: ColumnId,
        columnPayload: ApiColumnChangesPayload,
    ) {
        val existingColumn = columnRepository.getColumn(applicationId, columnId)
        if (existingColumn == null) {
            // Column doesn't exist yet so return here
            return
        }

        columnPayload.updated?.let { columnUpdates ->
            columnUpdates.updateColumnName.forEach { updateColumnName ->
                tableDataManager.renameColumn(applicationId, tableId.value, columnId, updateColumnName.name)
            }

            // The description is changed by copying the stored column with the new value.
            columnUpdates.updateColumnDescription.forEach { updateColumnDescription ->
                columnRepository.updateExistingColumn(
                    ColumnKey(applicationId, columnId),
                ) { existingColumn ->
                    existingColumn.copy(description = updateColumnDescription.description)
                }
            }

            // A config change replaces type, display type, type options and default value
            // together. The display type is derived from the raw API type and options. A
            // ColumnConfigChanged event is then emitted.
            columnUpdates.updateColumnConfig.forEach { updateColumnConfig ->
                columnRepository.updateExistingColumn(
                    ColumnKey(applicationId, columnId),
                ) { existingColumn ->
                    existingColumn.copy(
                        type = updateColumnConfig.type.toAppModel(),
                        displayType = DisplayTypeProvider.getDisplayType(
                            columnType = updateColumnConfig.type,
                            typeOptions = updateColumnConfig.typeOptions,
                        ),
                        typeOptions = updateColumnConfig.typeOptions?.let { toAppModel(it) },
                        defaultValue = updateColumnConfig.default,
                    )
                }
                // The event is sent after the repository update, once for each config entry.
                tableEventRelay.accept(
                    TableEvent.ColumnConfigChanged(tableId.value, columnId.value),
                )
            }

            // A null lock is replaced by a default ColumnLock.
            columnUpdates.updateColumnLock.forEach { updateColumnLock ->
                tableDataManager.replaceColumnLock(
                    applicationId = applicationId,
                    tableId = tableId.value,
                    columnId = columnId,
                    newColumnLock = updateColumnLock.lock?.toAppModel() ?: ColumnLock(),
                )
            }
        }
    }

    /**
     * The destroyed flag takes priority, so a payload marked destroyed never applies its updated
     * block.
     */
    private suspend fun handleRowUpdates(
        applicationId: String,
        tableId: String,
        rowId: String,
        rowPayload: ApiRowChangesPayload,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
        isFromOwnClient: Boolean,
    ) {
        when {
            // Routed through this class's own override, which passes the call to
            // rowChangeDelegate.
            rowPayload.destroyed -> onRowDestroyed(applicationId, rowId)
            else -> rowPayload.updated?.let { rowUpdates ->
                onRowUpdated(
                    applicationId,
                    rowId,
                    tableId,
                    rowUpdates,
                    isFromOwnClient,
                    originatingCrudReqInfo,
                )
            }
        }
    }

    /**
     * Calls the page bundle delegate for creation, destruction and update, in that order, and then
     * handles the pages in the bundle. Each delegate call is made even when its payload is null or
     * destroyed is false.
     */
    private fun handlePageBundleChanges(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageBundlePayload: ApiPageBundleChangesPayload,
    ) {
        pageBundleChangeDelegate.onPageBundleCreated(pageBundleId, applicationId, pageBundlePayload.created)

        pageBundleChangeDelegate.onPageBundleDestroyed(
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            destroyed = pageBundlePayload.destroyed,
        )

        pageBundleChangeDelegate.onPageBundleUpdated(pageBundleId, applicationId, pageBundlePayload.updated)

        // Pages are handled after the bundle's own changes in the same call.
        handlePageChangeUpdates(pageBundleId, applicationId, pageBundlePayload.pages)
    }

    /**
     * For each page key, asserts it as a PageId and calls create, destroy and update, in that
     * order.
     */
    private fun handlePageChangeUpdates(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageChangePayload: Map<String, ApiPageChangesPayload>,
    ) {
        // Keys here are strings, unlike the unparented page map, which is keyed by PageId.
        pageChangePayload.forEach { (pageId, pagePayload) ->
            pageChangeDelegate.onPageCreated(
                pageId = pageId.assertModelIdType(PageId::class.java),
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pagePayload = pagePayload.created,
            )

            pageChangeDelegate.onPageDestroyed(
                pageId = pageId.assertModelIdType(PageId::class.java),
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pageDeletedPayload = pagePayload.destroyed,
            )

            // The feature flag is read again for every page.
            pageChangeDelegate.onPageUpdated(
                pageId = pageId.assertModelIdType(PageId::class.java),
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                pagePayload = pagePayload.updated,
                isSectionVisibilityEnabled = featureFlags.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SECTION_VISIBILITY),
            )
        }
    }

    /**
     * Runs the same create, destroy and update sequence for pages outside any bundle. It is
     * reached only when the section visibility flag is on, yet the flag is still read for each
     * page and passed on.
     */
    private fun handleUparentedPageChangeUpdates(
        applicationId: ApplicationId,
        pageChangePayload: Map<PageId, ApiPageChangesPayload>,
    ) {
        pageChangePayload.forEach { (pageId, pagePayload) ->
            unparentedPageChangeDelegate.onPageCreated(pageId, applicationId, pagePayload.created)
            unparentedPageChangeDelegate.onPageDestroyed(pageId, applicationId, pagePayload.destroyed)
            unparentedPageChangeDelegate.onPageUpdated(
                pageId,
                applicationId,
                pagePayload.updated,
                isSectionVisibilityEnabled = featureFlags.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SECTION_VISIBILITY),
            )
        }
    }

    /**
     * Applies changes only for the current session user: workspace order, group membership and
     * enterprise accounts with a restricted license.
     */
    private fun handleUserUpdates(
        userId: String,
        userPayload: ApiUserChangesPayload,
        isRealTimeSupported: Boolean,
    ) {
        // Only continue parsing the payload if we support real-time
        if (!isRealTimeSupported) {
            return
        }

        // Only care about personal user updates (i.e. updates to my own user)
        userPayload.updated?.let { userUpdates ->
            val currentSessionUser = sessionManager.session.originatingUserRecord

            // Updates for any other user id are ignored.
            if (userId == currentSessionUser.id) {
                // currentSessionUser is captured once before the loop. Each diff is applied to its
                // visibleWorkspaceOrder, and the result of reorder is passed to reorderWorkspaces.
                userUpdates.diffWorkspaceOrder.forEach { diffIdArray ->
                    sessionMutator.reorderWorkspaces(
                        currentSessionUser.visibleWorkspaceOrder.reorder(diffIdArray),
                    )
                }

                // The session's group set is changed in place, so later calls to
                // doesCollaboratorIdAffectCurrentUser see the new membership.
                userUpdates.addUserToGroup.forEach { addUserToGroupUpdate ->
                    sessionManager.session.groupIdsThisSessionUserIsMemberOf.add(
                        element = addUserToGroupUpdate.groupId.value,
                    )
                }

                userUpdates.removeUserFromGroup.forEach { removeUserFromGroupUpdate ->
                    sessionManager.session.groupIdsThisSessionUserIsMemberOf.remove(
                        element = removeUserFromGroupUpdate.groupId.value,
                    )
                }

                // Called once per user update with both lists, even when both are empty.
                userSessionRepository.updateEnterpriseAccountIdsWhereUserHasRestrictedLicense(
                    enterpriseAccountIdsToAdd = userUpdates
                        .addRestrictedLicenseForEnterpriseAccount
                        .map { update ->
                            update.enterpriseAccountId
                        },
                    enterpriseAccountIdsToRemove = userUpdates
                        .removeRestrictedLicenseForEnterpriseAccount
                        .map { update ->
                            update.enterpriseAccountId
                        },
                )
            }
        }
    }

    /**
     * Drops the query update when there is no transaction number. Otherwise it is passed on
     * through onQueryUpdated.
     */
    private fun handleQueryUpdates(
        applicationTransactionNumber: Long?,
        queryId: QueryId,
        queryPayload: ApiSARQueryUpdate,
    ) {
        applicationTransactionNumber?.let { onQueryUpdated(it, queryId, queryPayload) }
    }

    /**
     * The overrides below only pass their arguments unchanged to the injected delegate of the same
     * interface.
     */
    override fun onPageBundleCreated(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        createdPayload: ApiPageBundleCreatePayload?,
    ) {
        pageBundleChangeDelegate.onPageBundleCreated(
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            createdPayload = createdPayload,
        )
    }

    override fun onPageBundleDestroyed(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        destroyed: Boolean,
    ) {
        pageBundleChangeDelegate.onPageBundleDestroyed(
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            destroyed = destroyed,
        )
    }

    override fun onPageBundleUpdated(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        updates: ApiPageBundleUpdateChangesPayload?,
    ) {
        pageBundleChangeDelegate.onPageBundleUpdated(
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            updates = updates,
        )
    }

    /**
     * The page overloads without a pageBundleId go to the unparented page delegate.
     */
    override fun onPageCreated(
        pageId: PageId,
        applicationId: ApplicationId,
        pagePayload: ApiPageCreatedPayload?,
    ) {
        unparentedPageChangeDelegate.onPageCreated(
            pageId = pageId,
            applicationId = applicationId,
            pagePayload = pagePayload,
        )
    }

    /**
     * The page overloads with a pageBundleId go to the page delegate.
     */
    override fun onPageCreated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageCreatedPayload?,
    ) {
        pageChangeDelegate.onPageCreated(
            pageId = pageId,
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            pagePayload = pagePayload,
        )
    }

    /**
     * Passes the call to the unparented page delegate.
     */
    override fun onPageDestroyed(
        pageId: PageId,
        applicationId: ApplicationId,
        destroyed: Boolean,
    ) {
        unparentedPageChangeDelegate.onPageDestroyed(pageId, applicationId, destroyed)
    }

    /**
     * Passes the call to the bundle page delegate.
     */
    override fun onPageDestroyed(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        destroyed: Boolean,
    ) {
        pageChangeDelegate.onPageDestroyed(pageId, pageBundleId, applicationId, destroyed)
    }

    /**
     * The flag is passed through unchanged.
     */
    override fun onPageUpdated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageChangesUpdatePayload?,
        isSectionVisibilityEnabled: Boolean,
    ) {
        pageChangeDelegate.onPageUpdated(
            pageId = pageId,
            pageBundleId = pageBundleId,
            applicationId = applicationId,
            pagePayload = pagePayload,
            isSectionVisibilityEnabled = isSectionVisibilityEnabled,
        )
    }

    /**
     * Passes the call to the unparented page delegate with the flag as given.
     */
    override fun onPageUpdated(
        pageId: PageId,
        applicationId: ApplicationId,
        pagePayload: ApiPageChangesUpdatePayload?,
        isSectionVisibilityEnabled: Boolean,
    ) {
        unparentedPageChangeDelegate.onPageUpdated(
            pageId = pageId,
            applicationId = applicationId,
            pagePayload = pagePayload,
            isSectionVisibilityEnabled = isSectionVisibilityEnabled,
        )
    }

    /**
     * Reached from handleQueryUpdates only when a transaction number is present.
     */
    override fun onQueryUpdated(
        applicationTransactionNumber: Long,
        queryId: QueryId,
        queryPayload: ApiSARQueryUpdate,
    ) {
        queryChangeDelegate.onQueryUpdated(applicationTransactionNumber, queryId, queryPayload)
    }

    /**
     * Reached from handleRowUpdates for rows marked destroyed.
     */
    override fun onRowDestroyed(
        applicationId: String,
        rowId: String,
    ) {
        rowChangeDelegate.onRowDestroyed(applicationId, rowId)
    }

    /**
     * This override is suspend because it calls the delegate's suspend onRowUpdated, which is why
     * the row, table, application and workspace handlers are suspend as well.
     */
    override suspend fun onRowUpdated(
        applicationId: String,
        rowId: String,
        tableId: String,
        rowPayload: ApiRowUpdates,
        isFromOwnClient: Boolean,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
    ) {
        // The arguments are passed in the same order they were received.
        rowChangeDelegate.onRowUpdated(
applicationId, rowId, tableId, rowPayload, isFromOwnClient, originatingCrudReqInfo)
    }
}
