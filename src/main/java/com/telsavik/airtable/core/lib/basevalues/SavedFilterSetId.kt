/*
 * Gives saved filter set identifiers their own type over a plain String, so they can't be mixed up
 * with other ids while staying parcelable and serializable.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable(with = SavedFilterSetId.Companion::class)
value class SavedFilterSetId(override val stringValue: String): AirtableModelId {

    companion object: AirtableModelIdSerializer<SavedFilterSetId>(SavedFilterSetId::class) {
        val Empty = SavedFilterSetId("")
    }
}
