/*
 * Holds a serializable restriction type with an attachment allowlist that decodes as empty when
 * omitted.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiEnterpriseAttachmentRestrictions(
    val restrictionType: ApiRestrictionType,
    val attachmentTypeAllowlist: List<String> = emptyList()
)
