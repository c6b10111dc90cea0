/*
 * Serializable descriptor of one numbered part within an upload, carrying its SHA-256 checksum.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiUploadPartCandidate(
  val uploadId: String,
  val objectKey: String,
  val partNumber: Long,
  val checksumSHA256: String,
)
