package com.telsavik.airtable.upload.uploader

/**
 * Matches any MIME type whose prefix is "image", so "image/png" and "image/svg+xml" both count;
 * the check is case-sensitive.
 */
private fun String.isImageMimeType(): Boolean {
    return startsWith("image")
}
