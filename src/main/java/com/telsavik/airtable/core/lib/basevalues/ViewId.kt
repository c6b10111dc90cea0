/*
 * Gives view IDs their own inline type over a string, so the compiler keeps them apart from other
 * ID kinds.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(ViewId.Companion::class)
@Parcelize
@JvmInline
value class ViewId(override val stringValue: String) : AirtableModelId {
    /**
     * Prints just the wrapped string.
     */
    override fun toString() = stringValue
    companion object: AirtableModelIdSerializer<ViewId>(ViewId::class) {
        val Empty = ViewId("")
    }
}
