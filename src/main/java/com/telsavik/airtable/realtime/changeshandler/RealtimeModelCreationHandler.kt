/*
 * Applies realtime "created" payloads to the local repositories and to the session. For a new
 * table, it converts the created columns, views and view sections and stores the columns and
 * views. It then patches the table record and finally registers the table with its application.
 * For a workspace share, it adds users, groups and any billing plan, and moves the workspace's
 * applications out of a fixed workspace id. It then stores the workspace and its applications,
 * appends the workspace to the session and posts a homescreen change. An application share reuses
 * the session-data step before it stores the application and links it to the given workspace.
 */
package com.telsavik.airtable.realtime.changeshandler

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.modeladapters.mergeWithExistingView
import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.UserGroup
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.models.realtime.ApiApplicationUpdateShareWithUser
import com.telsavik.http.models.realtime.ApiTableChangesPayload
import com.telsavik.http.models.realtime.ApiWorkspaceUpdateShareWithUser

import javax.inject.Inject

/**
 * Centralized place for updating the repositories with resources newly created through realtime changes.
 */
class RealtimeModelCreationHandler @Inject constructor(
    private val sessionManager: MobileSessionManager,
    private val sessionMutator: MobileSessionMutator,
    private val sessionRepository: SessionRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val columnRepository: ColumnRepository,
    ) {

    /**
     * Nothing is written when the payload has no created table. Columns and views are stored
     * before the table is patched, so the table's id lists point at entries already in the
     * repositories.
     */
    fun updateCreatedTable(
        applicationId: ApplicationId,
        tablePayload: ApiTableChangesPayload,
        isFromOwnClient: Boolean
    ) {
        val created = tablePayload.created ?: return
        val tableId = assertModelIdType(created.id, TableId::class.java)
        // Only column entries with a created value are kept, and their map keys are ignored. The
        // order of columnIds below follows the iteration order of this map.
        val columns = tablePayload.columns.values.mapNotNull { it.created }.map {
            toAppModel(it, applicationId.value, tableId.value)
        }
        // Each created view is merged with whatever viewRepository currently holds under the same
        // key. Views without a created value are dropped.
        val views = tablePayload.views.entries.mapNotNull { (id, payload) ->
            payload.created?.mergeWithExistingView(
                tableId.value,
                viewRepository.getView(id)
            )
        }
        // Keys are unused here; only sections with a created value become part of the table's
        // viewSections.
        val viewSections = tablePayload.viewSections.entries.mapNotNull { (_, payload) ->
            payload.created?.let { toAppModel(it) }
        }

        columnRepository.addOrUpdateColumns(applicationId, columns)
        viewRepository.addOrUpdateViews(views)
        // viewIds comes from created.viewOrder rather than from the views list. A view named in
        // that order but not created in this payload is therefore still referenced. columnIds
        // lists only the columns created in this payload.
        tableRepository.updateExistingTable(applicationId, tableId) {
            it.copy(
                viewIds = created.viewOrder,
                columnIds = columns.map(Column::id),
                primaryColumnId = created.primaryColumnId,
                viewSections = viewSections
            )
        }
        // Runs after the table record is patched; isFromOwnClient is passed through unchanged.
        tableRepository.addApplicationTable(applicationId, tableId.value, isFromOwnClient)
    }

    fun updateWorkspaceCreationThroughShare(update: ApiWorkspaceUpdateShareWithUser) {
        sessionManager.addUsers(update.collaboratorUserRecordsById.values.map {
            BasicUser(
                id = it.id,
                name = it.name,
                email = it.email,
                profilePicUrl = it.profilePicUrl
            )
        })
        // The enterprise account id is unwrapped to its raw value for UserGroup.
        sessionManager.addUserGroups(update.userGroupRecordsById.values.map {
            UserGroup(
                id = it.id,
                name = it.name,
                enterpriseAccountId = it.enterpriseAccountId.value
            )
        })

        // The billing plan is stored only when the update carries one.
        update.billingPlanRecord?.let { billingPlanRecord ->
            sessionRepository.addOrUpdateBillingPlan(billingPlanRecord.toAppModel())
        }

        // Remove the workspace's applications from the shared-applications workspace before adding the workspace.
        update.workspaceRecord?.let { workspaceRecord ->
            workspaceRecord.visibleApplicationOrder?.forEach { application ->
                workspaceRepository.removeApplicationFromWorkspace(
                    assertModelIdType("wspSHARED00000000", WorkspaceId::class.java).value,
                    application.value
                )
            }
        }

        // When workspaceRecord is null, nothing below runs, so no workspace is added and no
        // homescreen change is posted.
        update.workspaceRecord?.let { workspaceRecord ->
            val workspace = workspaceRecord.toAppModel(update.workspaceCollaborators)
            workspaceRepository.addOrUpdateWorkspaces(mapOf(assertModelIdType(workspace.id, WorkspaceId::class.java) to workspace))
            // Collaborators and invites fall back to empty lists when absent. An id with no entry
            // in applicationRecordsById yields null and is dropped. Collaborators are keyed by id,
            // so for duplicate ids the last one wins.
            val applications = workspace.visibleApplicationOrder.mapNotNull { applicationId ->
                val applicationIdUnwrapped = assertModelIdType(applicationId, ApplicationId::class.java).value
                val collaborators = update.applicationCollaboratorsByApplicationId[ApplicationId(applicationIdUnwrapped)].orEmpty()
                val multiUseInvites = update.applicationMultiUseInvitesByApplicationId[ApplicationId(applicationIdUnwrapped)].orEmpty()
                update.applicationRecordsById[ApplicationId(applicationIdUnwrapped)]?.toAppModel()?.copy(
                    collaborators = collaborators.map { toAppModel(it, isSharedAtWorkspaceLevel = true) }.associateBy { it.id },
                    multiUseInvites = multiUseInvites.map { it.toAppModel() },
                )
            }
            // Each application is keyed by its id after the type check.
            applicationRepository.updateApplications(applications.associateBy { assertModelIdType(it.id, ApplicationId::class.java) })

            // The session is updated only after the repositories, and the bus post comes last, so
            // listeners read data that is already stored.
            sessionMutator.addWorkspaceToEnd(workspaceRecord.id.value)
            sessionMutator.postHomescreenDataChangedToBus()
        }
    }

    /**
     * Shared by the application-share path below; it only touches session users, groups,
     * membership and billing plan.
     */
    fun updateSessionDataWithApplicationShare(update: ApiApplicationUpdateShareWithUser) {
        sessionManager.addUsers(update.collaboratorUserRecordsById.values.map { it.toAppModel() })
        sessionManager.addUserGroups(update.userGroupRecordsById.values.map { it.toAppModel() })

        // Every group id in the update is added to the groups the session user is treated as a
        // member of.
        sessionManager.session.groupIdsThisSessionUserIsMemberOf.addAll(
            update.userGroupRecordsById.values.map { it.id }
        )

        update.parentWorkspaceBillingPlanRecord?.let { billingPlanRecord ->
            sessionRepository.addOrUpdateBillingPlan(billingPlanRecord.toAppModel())
        }
    }

    fun updateApplicationCreationThroughShare(
        workspaceId: WorkspaceId,
        update: ApiApplicationUpdateShareWithUser
    ) {
        // Session data is applied even when the update has no applicationRecord and the method
        // returns early.
        updateSessionDataWithApplicationShare(update)

        val applicationRecord = update.applicationRecord ?: return
        val applicationId = applicationRecord.id
        // Collaborators here are marked isSharedAtWorkspaceLevel = false, unlike the
        // workspace-share path, which marks them true.
        val application = applicationRecord.toAppModel().copy(
            collaborators = update.applicationCollaborators.map { toAppModel(it, isSharedAtWorkspaceLevel = false) }.associateBy { it.id },
            multiUseInvites = update.applicationMultiUseInvites.map { it.toAppModel() }
        )
        // The application is stored before it is linked into the workspace.
        applicationRepository.updateApplications(mapOf(applicationId to application))
        // opts = null is passed, with no explicit slot given for the new application.
        workspaceRepository.addApplicationToWorkspace(workspaceId.value, applicationId.value, opts = null)
    }
}
