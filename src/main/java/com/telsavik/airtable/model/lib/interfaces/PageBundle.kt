/*
 * Pairs bundle metadata with its data and derives a display name from the metadata name.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.android.core.lib.utils.ApplicationTextIconUtils

data class PageBundle(
    val metadata: PageBundleMetadata,
    val data: PageBundleData,
)

val PageBundle.displayName: String
    get() {
        // With no icon set and an emoji-style name, the leading icon letters are cut off, and that
        // result is not trimmed.
        if (this.metadata.icon.isNullOrBlank() && ApplicationTextIconUtils.usesEmojiIcon(this.metadata.name)) {
            return this.metadata.name.removePrefix(ApplicationTextIconUtils.getLettersForAppIcon(this.metadata.name))
        }
        return this.metadata.name.trim()
    }
