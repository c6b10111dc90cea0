/*
 * Typed wrapper for user group identifiers; its companion both extends AirtableModelIdSerializer
 * for this class and holds a shared Empty instance.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable(with = UserGroupId.Companion::class)
value class UserGroupId(override val stringValue: String): AirtableModelId {

    companion object: AirtableModelIdSerializer<UserGroupId>(UserGroupId::class) {
        val Empty = UserGroupId("")
    }
}
