/*
 * Models a collaborator that kotlinx.serialization decodes by its type discriminator into either
 * an individual or a group.
 */
package com.telsavik.http.models.sharing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Subtypes are tagged with numeric serial names.
@Serializable
sealed interface ApiRestrictedLicenseCollaborator {
	/**
	 * Has no fields, so only the tag is serialized.
	 */
	@Serializable
	@SerialName("0")
	data object ApiRestrictedLicenseIndividualCollaborator : ApiRestrictedLicenseCollaborator

	/**
	 * The group form also carries the restricted member count.
	 */
	@Serializable
	@SerialName("1")
	data class ApiRestrictedLicenseGroupCollaborator(val restrictedMemberCount: Int) : ApiRestrictedLicenseCollaborator
}
