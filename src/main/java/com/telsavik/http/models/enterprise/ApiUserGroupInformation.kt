/*
 * Describes one user group decoded from JSON, using typed ids and a management type that stays
 * decodable when new values appear.
 */
package com.telsavik.http.models.enterprise

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiUserGroupInformation(
	val id: UserGroupId,
	val createdTime: String,
	val enterpriseAccountId: EnterpriseAccountId,
	val managementType: ManagementType,
	val memberCount: Int,
	val name: String,
) {
	// Values not listed here decode to UNKNOWN.
	@Serializable(with = ManagementType.Companion::class)
	enum class ManagementType {
		CLAIM_LIST,

		USER,

		UNKNOWN,
		;

		/**
		 * Serves as the serializer the annotation names, built from every entry with UNKNOWN as
		 * fallback.
		 */
		companion object : EnumUnknownFallbackSerializer<ManagementType>(
			values = ManagementType.entries,
			defaultValue = ManagementType.UNKNOWN,
		)
	}
}
