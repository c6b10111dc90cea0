package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import kotlinx.coroutines.flow.Flow

/**
 * Streams of the current user's effective permissions within interface pages, scoped to an
 * application and page bundle.
 */
interface InterfacePermissionsDelegate {
	/**
	 * Returns the [PermissionLevel] of the current user on the page bundle of the given [pageBundleId].
	 */
	fun streamEffectiveUserPageBundlePermission(applicationId: ApplicationId, pageBundleId: PageBundleId?): Flow<PermissionLevel>

	/**
	 * Returns the [PermissionLevel] of the current user on the page bundles of the given [pageBundleIds].
	 */
	fun streamEffectiveUserPageBundlesPermissions(applicationId: ApplicationId, pageBundleIds: List<PageBundleId>): Flow<Map<PageBundleId, PermissionLevel>>

	/**
	 * Returns the [PermissionLevel] of the current user on the page bundle of the given [pageBundleId], taking into account that the
	 * block may be on the page with the given [pageId].
	 */
	fun streamPresentCellPermissionLevelForCurrentUser(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageId: PageId,
		cellPageElement: PageElement.CellPageElement
	): Flow<PermissionLevel>

	/**
	 * Returns the [PermissionLevel] of the current user on the page bundle of the given [pageBundleId], taking into account that the
	 * block may be on the page with the given [pageId].
	 */
	fun streamLevelsPrefixPermissionLevelForCurrentUser(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId,
		pageId: PageId,
		presentCell: PageElement.Levels
	): Flow<PermissionLevel>

	/**
	 * Returns the [PermissionLevel] of the current user within the page determined by [applicationId] and [pageBundleId].
	 */
	fun streamUserCellPermissionInApplication(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		tableId: TableId,
		columnId: ColumnId,
		isElementReadOnly: Boolean,
	): Flow<PermissionLevel>

	/**
	 * Emits whether the current user may delete records of the given table, optionally scoped to a
	 * page bundle; both ids may be null.
	 */
	fun streamCanCurrentUserDeleteRecords(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		tableId: TableId?,
	): Flow<Boolean>
}
