package com.telsavik.airtable.upload.uploader

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Reads the display name, size and MIME type of [uri]; returns null when the
 * content cannot be queried or has no known size.
 */
internal fun processUri(contentResolver: ContentResolver, uri: Uri?): FileMetadata? {
    if (uri == null) return null
    // A null cursor, an empty cursor or a null size column all fall through to the null return.
    contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val fileNameColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val fileSizeColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Size is checked before the name, so content with an unknown size is rejected even
            // when its name is readable.
            if (!cursor.isNull(fileSizeColumnIndex)) {
                val fileName = if (fileNameColumnIndex >= 0) cursor.getString(fileNameColumnIndex) else null
                val fileSize = cursor.getLong(fileSizeColumnIndex)
                // retrieve the mime type from getType
                val mimeType = contentResolver.getType(uri) ?: ""
                return FileMetadata(
                    name = fileName ?: return null,
                    mimeType = mimeType,
                    size = fileSize,
                )
            }
        }
    }

    return null
}
