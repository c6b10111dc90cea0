package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

/**
 * These are line limits for the text preview: one line by default and four inside a gallery.
 */
private const val MAX_LINES_DEFAULT = 1
private const val MAX_LINES_IN_GALLERY = 4
