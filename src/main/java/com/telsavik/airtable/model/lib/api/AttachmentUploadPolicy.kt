/*
 * Serializable record of a POST URL, its form fields and a result URL.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentUploadPolicy(
   val postUrl: String,
   val postFormFields: Map<String, String>,
   val objectUrlOnSuccess: String,
)
