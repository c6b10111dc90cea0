/*
 * Holds a serializable mobile session payload and converts it into a MobileSession.
 * toMobileSession passes most properties straight through. It reduces applicationRecordsById to
 * its keys, re-keys enterprise accounts by the id of their converted model, and checks enterprise
 * account ids with assertModelIdType before they are used.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.UserGroup
import com.telsavik.airtable.model.lib.api.AdminFlags
import com.telsavik.airtable.model.lib.api.EnabledEnterpriseFeatureNames
import com.telsavik.airtable.model.lib.api.MobileSession
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that omits any
 * field, giving zero, empty strings or empty collections.
 */
@Serializable
public data class ModelBridgeMobileSession(
	public val originatingUserRecord: SessionUser = SessionUser(),
	public var unseenNotificationCount: Int = 0,
	public val secretSocketId: String = "",
	public val socketServerBaseUrl: String = "",
	public val workspaceRecordsById: Map<String, ModelBridgeWorkspace> = mutableMapOf(),
	public val applicationRecordsById: Map<String, ModelBridgeApplication> = mutableMapOf(),
	public val usersById: Map<String, BasicUser> = mutableMapOf(),
	public val groupsById: Map<String, UserGroup> = mutableMapOf(),
	public val groupIdsThisSessionUserIsMemberOf: MutableSet<String> = mutableSetOf(),
	public val enabledFeatureNames: List<String> = emptyList(),
	public val enabledEnterpriseFeatureNames: EnabledEnterpriseFeatureNames = EnabledEnterpriseFeatureNames(),
	public val constants: MobileSession.ConstantContainer = MobileSession.ConstantContainer(),
	public val enterpriseAccountsUserIsMemberOf: Set<ModelBridgeEnterpriseAccount> = setOf(),
	public val enterpriseAccountIdsUserIsMemberOf: Set<String> = setOf(),
	public val adminFlags: AdminFlags = AdminFlags(),
	public val enterpriseAccountIdsWhereUserHasRestrictedLicense: Set<String> = setOf(),
	public val enterpriseColorsByEnterpriseAccountId: Map<String, List<ModelBridgeEnterpriseColor>> = emptyMap(),
) {
	/**
	 * Builds the session in one constructor call. Enterprise accounts are converted with
	 * toAppModel and keyed by their resulting id; if two accounts convert to the same id,
	 * associateBy keeps the later one.
	 */
	public fun toMobileSession(): MobileSession {
		return MobileSession(
			originatingUserRecord = originatingUserRecord,
			secretSocketId = secretSocketId,
			socketServerBaseUrl = socketServerBaseUrl,
			applicationIds = applicationRecordsById.keys.map {
				// Only the keys of applicationRecordsById reach the session, each checked as an
				// ApplicationId; the application records themselves are not passed on.
				it.assertModelIdType(ApplicationId::class.java)
			}.toMutableSet(),
			usersById = usersById,
			groupsById = groupsById,
			groupIdsThisSessionUserIsMemberOf = groupIdsThisSessionUserIsMemberOf,
			enabledFeatureNames = enabledFeatureNames,
			enabledEnterpriseFeatureNames = enabledEnterpriseFeatureNames,
			constants = constants,
			enterpriseAccountsById = enterpriseAccountsUserIsMemberOf.map { it.toAppModel() }.associateBy { it.id },
			enterpriseAccountIdsUserIsMemberOf = enterpriseAccountIdsUserIsMemberOf,
			enterpriseAccountIdsWhereUserHasRestrictedLicense = enterpriseAccountIdsWhereUserHasRestrictedLicense.map {
				// Each restricted-license id is checked as an EnterpriseAccountId, then collected
				// into a set.
				it.assertModelIdType(EnterpriseAccountId::class.java)
			}.toSet(),
			enterpriseColorsByEnterpriseAccountId = enterpriseColorsByEnterpriseAccountId.map {
				// Each entry becomes a pair of the checked account id and its colors converted
				// with toAppModel, keeping list order.
				it.key.assertModelIdType(EnterpriseAccountId::class.java) to it.value.map { it.toAppModel() }
			}.toMap()
		)
	}
}
