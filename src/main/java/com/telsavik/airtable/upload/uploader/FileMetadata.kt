/*
 * Name, MIME type and byte size read for one content URI.
 */
package com.telsavik.airtable.upload.uploader

internal data class FileMetadata(
    val mimeType: String,
    val name: String,
    val size: Long,
)
