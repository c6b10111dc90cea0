/*
 * Typed wrapper for share identifiers; @JvmInline lets it be stored as the bare String where
 * possible, and the companion serves as its serializer.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable(with = ShareId.Companion::class)
value class ShareId(override val stringValue: String): AirtableModelId {

    companion object: AirtableModelIdSerializer<ShareId>(ShareId::class) {
        /**
         * Single shared instance wrapping an empty string.
         */
        val Empty = ShareId("")
    }
}
