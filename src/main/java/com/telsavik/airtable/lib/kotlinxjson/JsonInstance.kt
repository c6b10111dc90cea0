package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.httpModelsSerializersModule
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus

/**
 * > [!NOTE]
 * >
 * > Dependency injection should be used for getting an instance of [Json].
 * >
 * > This static instance is a stop gap until model bridges/static models can
 * > be converted away from static access.
 *
 * Common use of Kotlinx Serialization uses the `Json` companion `object` (i.e.
 * `Json.parseToJsonElement`), which does not allow for any configuration of
 * the JSON `Parser`/`Encoder`.  Some of the most common configurations would
 * be around controlling how unknown keys are handled, when object fields are
 * encoded, and what values should be accepted/coerced.
 *
 * Thus we instead use an instance of `Json { }` which allows configure the
 * serialization/deserialization of objects/JSON
 */
@Deprecated(
    message = "This is a temporary solution to provide a consistent Json instance to the model bridge/static classes. Please use dependency injection to get an instance of [Json] in the future."
)
/**
 * Module composition happens inside the builder, so this module exists only for this instance.
 */
val jsonInstance = Json {
    val commonSerializersModule = SerializersModule {
        contextual(RowUnit::class, RowUnit.serializer().fallback(RowUnit.RECORD))
    }

    // Unknown keys are skipped instead of failing, so server fields the models lack do not break
    // decoding.
    ignoreUnknownKeys = true
    // Invalid values for non-null or enum properties are replaced by the property's default
    // instead of failing.
    coerceInputValues = true
    // Properties equal to their defaults are still written, so encoded output carries every field.
    encodeDefaults = true
    // Null properties are written as explicit JSON nulls rather than omitted.
    explicitNulls = true
    serializersModule = httpModelsSerializersModule + commonSerializersModule
}
