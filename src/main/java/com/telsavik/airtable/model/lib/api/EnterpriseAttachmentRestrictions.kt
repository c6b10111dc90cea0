/*
 * Holds an enterprise's attachment restriction type and MIME allowlist, and answers whether
 * uploads are blocked and whether camera uploads may pass.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseAttachmentRestrictions(
    val restrictionType: RestrictionType,
    val attachmentTypeAllowlist: List<String> = emptyList(),
) {
    fun allowsCameraUploads(): Boolean {
        return when (restrictionType) {
            RestrictionType.UNRESTRICTED -> {
                true
            }
            RestrictionType.CUSTOM_ALLOW -> {
                // Matching is by exact string, so an allowlist holding only "image/png" returns
                // false.
                attachmentTypeAllowlist.any { it in CAMERA_ALLOW_MIME_TYPES }
            }
            else -> {
                false
            }
        }
    }

    fun isUploadRestricted(): Boolean {
        // An empty custom allowlist admits no type, so it counts as restricted just like
        // RESTRICTED.
        return restrictionType == RestrictionType.RESTRICTED ||
            (restrictionType == RestrictionType.CUSTOM_ALLOW && attachmentTypeAllowlist.isEmpty())
    }

    private companion object {
        val CAMERA_ALLOW_MIME_TYPES = setOf("image/*", "image/jpeg")
    }
}
