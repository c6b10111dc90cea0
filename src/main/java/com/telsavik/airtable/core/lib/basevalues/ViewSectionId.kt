/*
 * Wraps a view section ID string in an inline value class that can be parcelled.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(ViewSectionId.Companion::class)
@Parcelize
@JvmInline
value class ViewSectionId(override val stringValue: String) : AirtableModelId {
    override fun toString() = stringValue
    companion object: AirtableModelIdSerializer<ViewSectionId>(ViewSectionId::class) {
        val Empty = ViewSectionId("")
    }
}
