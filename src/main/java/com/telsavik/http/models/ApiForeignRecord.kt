/*
 * Models a link to a row in another table as one of two JSON shapes, told apart on decoding only
 * by whether a foreignRowId key is present. The companion is the serializer for the sealed
 * interface and hands each JSON object to the matching variant's generated serializer. Each
 * variant derives identifier from the id it carries.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Serializable(with = ApiForeignRecord.Companion::class)
sealed interface ApiForeignRecord {
    /**
     * Transient in both variants, so it is never written to JSON and is rebuilt from the
     * constructor id on decoding.
     */
    val identifier: RowId

    // Null for records that only carry a sourceForeignRowId
    val foreignRowIdOrNull: RowId?
        get() = when (this) {
            is WithForeignRowId -> foreignRowId
            is WithoutForeignRowId -> null
        }

    val foreignRowDisplayName: ApiOptional<String>

    /**
     * Fields left at ApiOptional.None are omitted from output because of EncodeDefault NEVER.
     */
    @Serializable
    data class WithForeignRowId(
        val foreignRowId: RowId,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val sourceForeignRowId: ApiOptional<RowId> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val foreignRowDisplayName: ApiOptional<String> = ApiOptional.None,
    ): ApiForeignRecord {
        @Transient
        override val identifier: RowId = foreignRowId
    }

    @Serializable
    data class WithoutForeignRowId(
        val sourceForeignRowId: RowId,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val foreignRowDisplayName: ApiOptional<String> = ApiOptional.None,
    ): ApiForeignRecord {
        @Transient
        override val identifier: RowId = sourceForeignRowId
    }

    companion object : JsonContentPolymorphicSerializer<ApiForeignRecord>(ApiForeignRecord::class) {
        /**
         * An element that is not a JSON object makes jsonObject throw before any variant is
         * chosen.
         */
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiForeignRecord> {
            // The presence of a foreignRowId key is the only differentiator; without it,
            // the record is identified by its sourceForeignRowId
            return if ("foreignRowId" in element.jsonObject) {
                // An object with both foreignRowId and sourceForeignRowId lands here, and
                // identifier takes the foreignRowId value.
                WithForeignRowId.serializer()
            } else {
                WithoutForeignRowId.serializer()
            }
        }
    }
}
