/*
 * Serializable user-group record usable wherever an AppBlanketCollaboratorInfo is expected; it
 * maps its name and deletion flag onto the collaborator display-name and deactivation members.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AppBlanketUserGroupInfo(
	override val id: String,
	val name: String,
	val enterpriseAccountId: String,
	val memberUsers: List<String> = emptyList(),
	val isDeleted: Boolean = false,
	override val permissionLevel: PermissionLevel = PermissionLevel.NONE,
	@Transient
	override val pageBundlePermissionLevelByPageBundleId: Map<PageBundleId, PermissionLevel?> = emptyMap(),
) : AppBlanketCollaboratorInfo {
	/**
	 * The group name is always returned, so fallback is ignored.
	 */
	override fun getFullDisplayName(fallback: String) = name
	/**
	 * A deleted group counts as deactivated.
	 */
	override val isDeactivated: Boolean get() = isDeleted
}
