/*
 * Streams the current user's permission levels inside an interface: per page bundle, per cell, for
 * a levels element's prefix field, and whether records may be deleted. Page bundle levels come
 * from the user's explicit grant and their groups' grants in the application blanket, adjusted for
 * restricted licenses, then raised to at least the application-wide level. Cell and deletion
 * checks start from that effective bundle level and cap it by column locks, synced-column rules,
 * element read-only flags or the table's delete rule. Every result is a Flow built with combine,
 * so it re-emits whenever any source flow emits.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Implements InterfacePermissionsDelegate by composing the other permission managers and
 * repositories; it keeps no state of its own.
 */
@Reusable
class InterfacePermissionsManager @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val applicationRepository: ApplicationRepository,
    private val columnRepository: ColumnRepository,
    private val tableRepository: TableRepository,
    private val applicationPermissionsManager: ApplicationPermissionsManager,
    private val tablePermissionsManager: TablePermissionsManager,
    private val generalPermissionsManager: GeneralPermissionsManager,
    private val syncedPermissionsManager: SyncedPermissionsManager,
    private val restrictedLicenseManager: RestrictedLicenseManager,
): InterfacePermissionsDelegate {

    /**
     * Gets [PermissionLevel] for the current user for the specified page bundles and app.
     */
    override fun streamEffectiveUserPageBundlesPermissions(
        applicationId: ApplicationId,
        pageBundleIds: List<PageBundleId>,
    ): Flow<Map<PageBundleId, PermissionLevel>> {
        // A bundle grant can only raise the user above the application level, never lower it: if
        // the app level is READ and a bundle grants EDIT, that bundle maps to EDIT; if the bundle
        // grants NONE, it maps to READ.
        return combine(
            applicationPermissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId),
            streamUserPageBundlesOnlyPermissions(applicationId.value, pageBundleIds),
        ) { canonicalApplicationPermissionLevel, appSpecificPermissions ->
            appSpecificPermissions.mapValues { pageBundlePermissionLevel ->
                maxOf(canonicalApplicationPermissionLevel, pageBundlePermissionLevel.value)
            }
        }
    }

    /**
     * Gets [PermissionLevel] for the current user for the specified page bundle and app.
     */
    override fun streamEffectiveUserPageBundlePermission(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
    ): Flow<PermissionLevel> {
        // No page bundle: no grant of its own, so the application-wide level applies.
        val pageBundleId = pageBundleId?.value.orEmpty()
        // The same PageBundleId is built for the request and for the lookup below, so the map key
        // matches.
        return streamEffectiveUserPageBundlesPermissions(applicationId, listOf(PageBundleId(pageBundleId))).map {
            // A missing key would mean the bundle was not in the result map; NONE is the fallback
            // then.
            it[PageBundleId(pageBundleId)]
                ?: PermissionLevel.NONE
        }
    }

    /**
     * Determines the current user's permission level for editing cells represented by [cellPageElement].
     */
    override fun streamPresentCellPermissionLevelForCurrentUser(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        cellPageElement: PageElement.CellPageElement,
    ): Flow<PermissionLevel> {
        // The table comes from the cell's row and the column from its source, so the check targets
        // exactly the field that the element edits.
        val columnId = cellPageElement.source.columnId
        val tableId = cellPageElement.source.row.tableId
        return streamUserCellPermissionInApplication(
            applicationId,
            pageBundleId,
            tableId,
            columnId,
            isElementReadOnly = cellPageElement.isReadOnly
        )
    }

    /**
     * Determines the current user's permission level for the top level prefix field for editing cells represented by
     * [PageElement.Levels].
     */
    override fun streamLevelsPrefixPermissionLevelForCurrentUser(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        presentCell: PageElement.Levels,
    ): Flow<PermissionLevel> {
        val levelsPageElement = presentCell
        val levelsConfig = levelsPageElement.levelsConfig
        // Only the first prefix column is checked; a null or empty prefix list leaves this null.
        val topLevelPrefixColumnId = levelsConfig.leafLevel.prefixColumnIds?.firstOrNull()
        return when {
            // A null editability or a false canUpdateAllVisibleCells counts as read-only, which
            // caps the result at READ.
            topLevelPrefixColumnId != null -> streamUserCellPermissionInApplication(
                applicationId,
                pageBundleId,
                levelsPageElement.leafTableId,
                topLevelPrefixColumnId,
                isElementReadOnly = !(levelsPageElement.editability?.canUpdateAllVisibleCells == true),
            )
            else -> flowOf(PermissionLevel.READ)
        }
    }

    /**
     * Determines whether the current user should be allowed to delete rows on a particular table that's shown within a
     * particular interface.
     */
    override fun streamCanCurrentUserDeleteRecords(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
        tableId: TableId?,
    ): Flow<Boolean> {
        // Deletion depends on the bundle's effective level, not on the cell-level caps.
        val effectivePermissionForPageBundle =
            streamEffectiveUserPageBundlePermission(applicationId, pageBundleId)
        // A null table id is replaced with TableId.Empty, and a table that is not found arrives as
        // null, which yields false below.
        val table = tableRepository.streamTable(applicationId, tableId ?: TableId.Empty)
        // Re-evaluated whenever the permission level or the table emits, so a later table update
        // can change the answer.
        return combine(effectivePermissionForPageBundle, table) { permission, foundTable ->
            foundTable != null && tablePermissionsManager.doesTableAllowRecordDelete(table = foundTable, currentUserPermissionLevel = permission)
        }
    }

    // --- cell permissions for a single cell ---------------------------------------------------------------------
    override fun streamUserCellPermissionInApplication(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
        tableId: TableId,
        columnId: ColumnId,
        isElementReadOnly: Boolean,
    ): Flow<PermissionLevel> = streamEffectiveUserPageBundlePermission(
        applicationId = applicationId,
        pageBundleId = pageBundleId,
    ).transformLatest { appPageBundlePermissionLevel ->
        // Get a user's permission, taking into account the model column lock, whether the element is read only and the
        // column's external sync status.
        emitAll(
            combine(
                streamUserUpdateCellLevelWithModelLockLevel(
                    applicationId = applicationId.value,
                    pageBundlePermissionLevel = appPageBundlePermissionLevel,
                    columnId = columnId.value,
                ),
                streamCanUserEditTheExternalSyncColumn(
                    applicationId = applicationId.value,
                    tableId = tableId.value,
                    columnId = columnId.value,
                    userPageBundlePermissionLevel = appPageBundlePermissionLevel,
                ),
            ) { columnLockPermissionLevel, canEditExternalSyncColumnPermissionLevel ->
                minOf(
                    columnLockPermissionLevel,
                    canEditExternalSyncColumnPermissionLevel,
                    PermissionLevel.EDIT.takeUnless { isElementReadOnly } ?: PermissionLevel.READ,
                    appPageBundlePermissionLevel,
                )
            },
        )
    }

    // --- private helpers to get permissions for user -------------------------------------
    private fun streamUserUpdateCellLevelWithModelLockLevel(
        applicationId: String,
        pageBundlePermissionLevel: PermissionLevel,
        columnId: String,
    ): Flow<PermissionLevel> {
        // Recomputed on each column lock emission, using the bundle level captured when this flow
        // was built.
        return columnRepository
            .streamColumnLockById(ApplicationId(applicationId), ColumnId(columnId))
            .map { columnByIdLock ->
                val canEditForPageBundle = pageBundlePermissionLevel
                // The lock only decides between editing and reading; it never grants more than the
                // user's level.
                val canEditForModel = generalPermissionsManager.canUpdateCellWithModelLock(
                    userPermissionLevel = pageBundlePermissionLevel,
                    columnLock = columnByIdLock
                )
                // Taking the minimum keeps a NONE or READ bundle level from being raised to EDIT
                // by an open lock.
                minOf(
                    if (canEditForModel) PermissionLevel.EDIT else PermissionLevel.READ,
                    canEditForPageBundle,
                )
            }
    }

    /**
     * Returns the bundle-only levels, before the application level is merged in by
     * streamEffectiveUserPageBundlesPermissions.
     */
    private fun streamUserPageBundlesOnlyPermissions(
        applicationId: String,
        pageBundleIds: List<PageBundleId>,
    ): Flow<Map<PageBundleId, PermissionLevel>> {
        val appBlanketById = applicationRepository.streamAppBlanketById(ApplicationId(applicationId))
        // Read once when the flow is built, so every emission uses this same collaborator id.
        val sessionUserId = userSessionRepository.getOriginatingUserRecordId()
        // combine waits for all three sources; filterNotNull holds output until the app blanket
        // exists. The license state value is discarded, but its emissions still trigger
        // recomputation, because the license adjustment below reads that state again.
        return combine(
            appBlanketById.filterNotNull(),
            userSessionRepository.streamCurrentUserSession().map { it.groupIdsThisSessionUserIsMemberOf },
            restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForApplication(applicationId),
        ) { appBlanket, currentUserGroupIds, _ ->
            val sessionUserPageBundlePermissionLevels = appBlanket
                .getCollaboratorInfoByCollaboratorId(sessionUserId)
                .pageBundlePermissionLevelByPageBundleId
            // Keeps only the groups whose ids are in the current session's membership set; groups
            // the user does not belong to contribute nothing.
            val currentUserGroups = appBlanket
                .groupInfoById
                .filterKeys { it in currentUserGroupIds }
                .values

            // Every requested id gets an entry, so callers can look up any id they passed in.
            pageBundleIds.associateWith { pageBundleId ->
                val currentUserGroupPermission = getGroupBasedUserPageBundlePermissionLevel(pageBundleId.value, currentUserGroups)
                // A null map for the collaborator, or no entry for this bundle, counts as NONE.
                val currentUserExplicitPermission = sessionUserPageBundlePermissionLevels?.get(pageBundleId) ?: PermissionLevel.NONE
                // The stronger grant wins: explicit READ with group EDIT yields EDIT.
                val combinedUserPermission = maxOf(currentUserExplicitPermission, currentUserGroupPermission)
                // The combined level is then passed through the restricted-license rules for this
                // application.
                restrictedLicenseManager.getApplicationPermissionLevelWithRestrictedLicense(combinedUserPermission, applicationId)
            }
        }
    }

    /**
     * Gets [PermissionLevel] for [pageBundleId] given the user groups the user is included in.
     */
    private fun getGroupBasedUserPageBundlePermissionLevel(
        pageBundleId: String,
        groupsUserIncludedIn: Collection<AppBlanketUserGroupInfo>,
    ): PermissionLevel {
        // Groups with no map or no entry for this bundle are skipped; with no remaining grants the
        // result is NONE, otherwise the highest group grant.
        return groupsUserIncludedIn
            .mapNotNull { it.pageBundlePermissionLevelByPageBundleId?.get(PageBundleId(pageBundleId)) }
            .maxOrNull()
            ?: PermissionLevel.NONE
    }

    /**
     * Delegates to SyncedPermissionsManager with the bundle level, so synced-column rules are
     * judged against the user's effective level.
     */
    private fun streamCanUserEditTheExternalSyncColumn(
        applicationId: String,
        tableId: String,
        columnId: String,
        userPageBundlePermissionLevel: PermissionLevel,
    ): Flow<PermissionLevel> {
        return syncedPermissionsManager.streamSyncedColumnUpdatePermissionLevel(
            applicationId = applicationId,
            tableId = tableId,
            columnId = columnId,
            currentUserPermissionLevel = userPageBundlePermissionLevel,
        )
    }
}
