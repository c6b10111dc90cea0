/*
 * Write-only polymorphic base for column type options.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Type options sent with a new or changed column (the subclasses in [NewColumnConfig]). Each is
 * encoded as its own plain object, without a class discriminator.
 */
@Serializable(with = NewColumnTypeOptions.Companion::class)
sealed class NewColumnTypeOptions {
    companion object : JsonContentPolymorphicSerializer<NewColumnTypeOptions>(NewColumnTypeOptions::class) {
        /**
         * Always throws, so decoding JSON into this type fails; for encoding, the serializer picks
         * the concrete subclass's serializer from the value itself.
         */
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<NewColumnTypeOptions> =
            throw UnsupportedOperationException("New column type options are only sent, never read")
    }
}
