/*
 * Typed wrapper for table identifiers, parcelable and serialized through its companion object.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = TableId.Companion::class)
@JvmInline
value class TableId(override val stringValue: String): AirtableModelId {
    /**
     * Returns the raw id instead of the default "TableId(stringValue=...)" form, so string
     * templates and logs show only the id.
     */
    override fun toString() = stringValue

    companion object: AirtableModelIdSerializer<TableId>(TableId::class) {
        val Empty = TableId("")
    }
}
