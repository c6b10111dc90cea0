/*
 * Typed wrapper for identifiers of unknown kind, still implementing AirtableModelId so it fits
 * wherever a model id is expected.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
value class UnknownId(override val stringValue: String): AirtableModelId {

    companion object: AirtableModelIdSerializer<UnknownId>(UnknownId::class) {
        val Empty = UnknownId("")
    }
}
