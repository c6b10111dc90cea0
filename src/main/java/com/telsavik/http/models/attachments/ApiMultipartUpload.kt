/*
 * Serializable value carrying a multipart upload's uploadId together with its objectKey.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiMultipartUpload(
  val uploadId: String,
  val objectKey: String,
)
