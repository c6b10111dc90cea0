/*
 * Serializable description of a file to upload, giving its byte length, filename and upload
 * purpose.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiUploadCandidate(
  val contentLength: Long,
  val filename: String,
  val directUploadUserContentPurpose: String = "directUploadAttachment",
)
