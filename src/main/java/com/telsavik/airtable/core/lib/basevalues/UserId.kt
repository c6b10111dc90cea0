/*
 * Wraps a user ID string in a typed inline value class that can be serialized and parcelled.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(UserId.Companion::class)
@Parcelize
@JvmInline
value class UserId(override val stringValue: String) : AirtableModelId {
    /**
     * Returns the bare string instead of the default UserId(stringValue=...) form.
     */
    override fun toString() = stringValue
    companion object: AirtableModelIdSerializer<UserId>(UserId::class) {
        val Empty = UserId("")
    }
}
