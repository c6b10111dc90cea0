/*
 * Serializable record pairing a part number with its etag and SHA-256 checksum; all three fields
 * are required when decoding.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiCompletedPart(
    val etag: String,
    val partNumber: Long,
    val checksumSHA256: String,
)
