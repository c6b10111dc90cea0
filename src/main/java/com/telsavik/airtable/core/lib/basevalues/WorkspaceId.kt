/*
 * Inline value class wrapping a workspace ID string, parcelable and serialized by its companion
 * object, which doubles as the serializer.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Parcelize
@JvmInline
@Serializable(with = WorkspaceId.Companion::class)
value class WorkspaceId(override val stringValue: String) : AirtableModelId {
    /**
     * Returns the bare ID, so string templates print the raw value.
     */
    override fun toString() = stringValue
    companion object : AirtableModelIdSerializer<WorkspaceId>(WorkspaceId::class) {
        val Empty = WorkspaceId("")
    }
}
