/*
 * Gives callers one injectable entry point for permission questions by implementing eight delegate
 * interfaces and routing each call to the manager that owns that area: workspace, application,
 * table, column, general lock checks, interfaces, synced columns and restricted licenses. Each
 * override passes its arguments unchanged to the same-named method on one injected manager and
 * returns that result as is, with no caching, merging or state of its own. Because nothing is held
 * here, calls can be made in any order. Flow results are handed back without extra operators, so
 * when and how they emit is decided by the manager that built them.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class PermissionsManager @Inject constructor(
	private val workspacePermissionsManager: WorkspacePermissionsManager,
	private val applicationPermissionsManager: ApplicationPermissionsManager,
	private val tablePermissionsManager: TablePermissionsManager,
	private val columnPermissionsManager: ColumnPermissionsManager,
	private val generalPermissionsManager: GeneralPermissionsManager,
	private val interfacePermissionsManager: InterfacePermissionsManager,
	private val syncedPermissionsManager: SyncedPermissionsManager,
	private val restrictedLicenseManager: RestrictedLicenseManager,
) : WorkspacePermissionsDelegate,
	ApplicationPermissionsDelegate,
	TablePermissionsDelegate,
	ColumnPermissionsDelegate,
	GeneralPermissionsDelegate,
	InterfacePermissionsDelegate,
	SyncedPermissionsDelegate,
	RestrictedLicenseDelegate {

	/**
	 * Row and delete checks on a table go to tablePermissionsManager; a null table is passed
	 * through, so the answer for a missing table comes from that manager.
	 */
	override fun canSessionUserCreateRowInTable(table: Table?): Boolean {
		return tablePermissionsManager.canSessionUserCreateRowInTable(table)
	}

	override fun doesCurrentUserPermissionAndTableLockAllowTableDelete(table: Table?): Boolean {
		return tablePermissionsManager.doesCurrentUserPermissionAndTableLockAllowTableDelete(table)
	}

	override fun doesTableAllowRecordDelete(table: Table?): Boolean {
		return tablePermissionsManager.doesTableAllowRecordDelete(table)
	}

	/**
	 * Overload taking a non-null table and a permission level the caller already has, forwarded to
	 * the matching two-argument overload rather than the single-argument one above.
	 */
	override fun doesTableAllowRecordDelete(
		table: Table,
		currentUserPermissionLevel: PermissionLevel,
	): Boolean {
		return tablePermissionsManager.doesTableAllowRecordDelete(table, currentUserPermissionLevel)
	}

	override fun doesTableLockAllowCreatingRows(applicationId: String, lock: TableLock?): Boolean {
		return tablePermissionsManager.doesTableLockAllowCreatingRows(applicationId, lock)
	}

	/**
	 * Application-level queries, including workspace restrictions and the duplicate and move
	 * checks further down, go to applicationPermissionsManager with nullable ids passed unchanged.
	 */
	override fun getApplicationPermissionLevelForCollaborator(
		applicationId: String?,
		userOrInviteOrGroupId: String?
	): PermissionLevel {
		return applicationPermissionsManager.getApplicationPermissionLevelForCollaborator(applicationId, userOrInviteOrGroupId)
	}

	override fun getApplicationPermissionLevelForCurrentUser(applicationId: String?): PermissionLevel {
		return applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId)
	}

	override fun getApplicationWorkspaceRestrictions(applicationId: String?): AllWorkspaceRestrictions? {
		return applicationPermissionsManager.getApplicationWorkspaceRestrictions(applicationId)
	}

	/**
	 * Workspace queries go to workspacePermissionsManager; unlike the application queries, their
	 * ids are non-null Strings.
	 */
	override fun getWorkspaceIdsActiveUserCanAddApplicationTo(): List<String> {
		return workspacePermissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo()
	}

	override fun getWorkspacePermissionLevelForCollaborator(
		workspaceId: String,
		userOrInviteOrGroupId: String,
	): PermissionLevel {
		return workspacePermissionsManager.getWorkspacePermissionLevelForCollaborator(workspaceId, userOrInviteOrGroupId)
	}

	/**
	 * Named arguments keep workspaceId and ignoreRestrictedLicense bound to the right parameters
	 * even if the callee's parameter order changes; the flag itself is not read here.
	 */
	override fun getWorkspacePermissionLevelForCurrentUser(
		workspaceId: String,
		ignoreRestrictedLicense: Boolean,
	): PermissionLevel {
		return workspacePermissionsManager.getWorkspacePermissionLevelForCurrentUser(
			workspaceId = workspaceId,
			ignoreRestrictedLicense = ignoreRestrictedLicense,
		)
	}

	override fun maxSettableApplicationPermissionLevelByCurrentUser(
		collaboratorId: String?,
		application: Application,
	): PermissionLevel {
		return applicationPermissionsManager.maxSettableApplicationPermissionLevelByCurrentUser(collaboratorId, application)
	}

	override fun maxSettableWorkspacePermissionLevelByCurrentUser(
		collaboratorId: String,
		workspace: Workspace,
	): PermissionLevel {
		return workspacePermissionsManager.maxSettableWorkspacePermissionLevelByCurrentUser(collaboratorId, workspace)
	}

	/**
	 * Interface permissions are streamed from interfacePermissionsManager; pageBundleId is
	 * nullable here and in the two page-bundle streams below, while the present-cell and levels
	 * streams require one.
	 */
	override fun streamUserCellPermissionInApplication(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		tableId: TableId,
		columnId: ColumnId,
		isElementReadOnly: Boolean,
	): Flow<PermissionLevel> {
		return interfacePermissionsManager.streamUserCellPermissionInApplication(applicationId, pageBundleId, tableId, columnId, isElementReadOnly)
	}

	override fun streamEffectiveUserPageBundlePermission(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
	): Flow<PermissionLevel> {
		return interfacePermissionsManager.streamEffectiveUserPageBundlePermission(applicationId, pageBundleId)
	}

	/**
	 * Streams one map for a whole list of page bundles; an empty list is passed through as is.
	 */
	override fun streamEffectiveUserPageBundlesPermissions(
		applicationId: ApplicationId,
		pageBundleIds: List<PageBundleId>,
	): Flow<Map<PageBundleId, PermissionLevel>> {
		return interfacePermissionsManager.streamEffectiveUserPageBundlesPermissions(applicationId, pageBundleIds)
	}

	override fun streamPresentCellPermissionLevelForCurrentUser(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageId: PageId,
		cellPageElement: PageElement.CellPageElement,
	): Flow<PermissionLevel> {
		return interfacePermissionsManager.streamPresentCellPermissionLevelForCurrentUser(applicationId, pageBundleId, pageId, cellPageElement)
	}

	override fun streamLevelsPrefixPermissionLevelForCurrentUser(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageId: PageId,
		presentCell: PageElement.Levels,
	): Flow<PermissionLevel> {
		return interfacePermissionsManager.streamLevelsPrefixPermissionLevelForCurrentUser(applicationId, pageBundleId, pageId, presentCell)
	}

	/**
	 * Lock checks whose inputs are a permission level and a lock go to generalPermissionsManager;
	 * the whitelist set is passed through untouched.
	 */
	override fun canPerformActionWithModelLockLevel(
		userPermissionLevel: PermissionLevel,
		modelLockLevel: ModelLockLevel,
		userIdsWhitelist: Set<String>,
	): Boolean {
		return generalPermissionsManager.canPerformActionWithModelLockLevel(userPermissionLevel, modelLockLevel, userIdsWhitelist)
	}

	override fun canUpdateCellWithModelLock(userPermissionLevel: PermissionLevel, columnLock: ColumnLock?): Boolean {
		return generalPermissionsManager.canUpdateCellWithModelLock(userPermissionLevel, columnLock)
	}

	/**
	 * Column checks take a typed ApplicationId and a Column model and go to
	 * columnPermissionsManager, as does the streamed field-value check at the end of the class.
	 */
	override fun canUserDeleteColumn(
		applicationId: ApplicationId,
		column: Column,
	): Boolean {
		return columnPermissionsManager.canUserDeleteColumn(applicationId, column)
	}

	override fun canUserEditColumnFieldValues(
		applicationId: ApplicationId,
		column: Column,
	): Boolean {
		return columnPermissionsManager.canUserEditColumnFieldValues(applicationId, column)
	}

	override fun canUserEditColumnType(
		applicationId: ApplicationId,
		column: Column,
	): Boolean {
		return columnPermissionsManager.canUserEditColumnType(applicationId, column)
	}

	override fun canUserEditColumnTypeOptions(
		applicationId: ApplicationId,
		column: Column,
	): Boolean {
		return columnPermissionsManager.canUserEditColumnTypeOptions(applicationId, column)
	}

	/**
	 * Synced-column checks go to syncedPermissionsManager and, unlike the column checks above,
	 * take raw String ids; the caller supplies currentUserPermissionLevel.
	 */
	override fun getSyncedColumnUpdatePermissionLevel(
		applicationId: String,
		table: Table,
		column: Column,
		currentUserPermissionLevel: PermissionLevel,
	): PermissionLevel {
		return syncedPermissionsManager.getSyncedColumnUpdatePermissionLevel(applicationId, table, column, currentUserPermissionLevel)
	}

	/**
	 * Stream counterpart of the call above, taking table and column ids rather than loaded models.
	 */
	override fun streamSyncedColumnUpdatePermissionLevel(
		applicationId: String,
		tableId: String,
		columnId: String,
		currentUserPermissionLevel: PermissionLevel,
	): Flow<PermissionLevel> {
		return syncedPermissionsManager.streamSyncedColumnUpdatePermissionLevel(applicationId, tableId, columnId, currentUserPermissionLevel)
	}

	/**
	 * Null here means the synced manager found no sync-based reason to block editing.
	 */
	override fun getReasonIfSyncedColumnIsNonEditable(
		applicationId: String,
		table: Table,
		column: Column,
		currentUserPermissionLevel: PermissionLevel,
	): SyncedColumnNonEditableReason? {
		return syncedPermissionsManager.getReasonIfSyncedColumnIsNonEditable(applicationId, table, column, currentUserPermissionLevel)
	}

	/**
	 * Restricted-license calls go to RestrictedLicenseManager; for the application variants, it
	 * resolves the workspace through the application and still consults the application's own
	 * enterprise account when no workspace applies.
	 */
	override fun getCurrentUserRestrictedLicenseStateForApplication(applicationId: String): RestrictedLicenseState {
		return restrictedLicenseManager.getCurrentUserRestrictedLicenseStateForApplication(applicationId)
	}

	override fun streamCurrentUserRestrictedLicenseStateForApplication(applicationId: String): Flow<RestrictedLicenseState> {
		return restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForApplication(applicationId)
	}

	override fun getCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): RestrictedLicenseState {
		return restrictedLicenseManager.getCurrentUserRestrictedLicenseStateForWorkspace(workspaceId)
	}

	override fun streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): Flow<RestrictedLicenseState> {
		return restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId)
	}

	/**
	 * The level passed in is the caller's already computed level. RestrictedLicenseManager returns
	 * it unchanged unless the current user holds a restricted license and is not the sole
	 * collaborator, in which case it is lowered to at most
	 * RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL.
	 */
	override fun getApplicationPermissionLevelWithRestrictedLicense(
		effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
		applicationId: String,
	): PermissionLevel {
		return restrictedLicenseManager.getApplicationPermissionLevelWithRestrictedLicense(
			effectivePermissionLevelWithoutRestrictedLicense = effectivePermissionLevelWithoutRestrictedLicense,
			applicationId = applicationId,
		)
	}

	override fun getWorkspacePermissionLevelWithRestrictedLicense(
		effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
		workspaceId: String,
	): PermissionLevel {
		return restrictedLicenseManager.getWorkspacePermissionLevelWithRestrictedLicense(
			effectivePermissionLevelWithoutRestrictedLicense = effectivePermissionLevelWithoutRestrictedLicense,
			workspaceId = workspaceId,
		)
	}

	override fun canDuplicateApplication(
		applicationId: ApplicationId,
	): Boolean {
		return applicationPermissionsManager.canDuplicateApplication(applicationId)
	}

	override fun canMoveApplicationToAnotherWorkspace(
		applicationId: ApplicationId,
	): Boolean {
		return applicationPermissionsManager.canMoveApplicationToAnotherWorkspace(applicationId)
	}

	/**
	 * Both nullable ids are forwarded positionally, in the order the manager's method declares
	 * them.
	 */
	override fun streamCanCurrentUserDeleteRecords(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		tableId: TableId?,
	): Flow<Boolean> {
		return interfacePermissionsManager.streamCanCurrentUserDeleteRecords(
			applicationId,
			pageBundleId,
			tableId,
		)
	}

	/**
	 * Uses the same named-argument forwarding as the workspace getter above, here returning a Flow
	 * from applicationPermissionsManager.
	 */
	override fun streamApplicationPermissionLevelForCurrentUser(
		applicationId: ApplicationId,
		ignoreRestrictedLicense: Boolean,
	): Flow<PermissionLevel> {
		return applicationPermissionsManager.streamApplicationPermissionLevelForCurrentUser(
			applicationId = applicationId,
			ignoreRestrictedLicense = ignoreRestrictedLicense,
		)
	}

	override fun streamWorkspacePermissionLevelForCurrentUser(
		workspaceId: String,
		ignoreRestrictedLicense: Boolean
	): Flow<PermissionLevel> {
		return workspacePermissionsManager.streamWorkspacePermissionLevelForCurrentUser(
			workspaceId = workspaceId,
			ignoreRestrictedLicense = ignoreRestrictedLicense
		)
	}

	/**
	 * Stream version of canUserEditColumnFieldValues, taking a ColumnId instead of a Column model.
	 */
	override fun streamCanUserEditColumnFieldValues(
		applicationId: ApplicationId,
		columnId: ColumnId,
	): Flow<Boolean> {
		return columnPermissionsManager.streamCanUserEditColumnFieldValues(applicationId, columnId)
	}
}
