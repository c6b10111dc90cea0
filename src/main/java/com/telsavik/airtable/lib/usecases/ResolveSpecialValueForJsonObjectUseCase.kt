/*
 * Walks a JSON element and replaces each object carrying a "specialValue" key with a value
 * resolved from the user session or from the given instant. Arrays are rebuilt element by element.
 * Primitives, nulls and objects without that key come back unchanged, and the contents of such
 * objects are not searched further.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.query.ApiFilterSpecialValue
import com.telsavik.http.models.query.ApiFilterSpecialValueWrapper
import java.time.Instant
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Resolves special filter values within a JSON element.
 */
class ResolveSpecialValueForJsonObjectUseCase @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val json: Json,
) {

    /**
     * The default instant is taken per call that omits it. Recursive calls pass the same instant
     * down, so every element of one array shares it.
     */
    operator fun invoke(jsonElement: JsonElement, currentDate: Instant = Instant.now()): JsonElement {
        return when (jsonElement) {
            is JsonArray -> JsonArray(
                jsonElement.map { invoke(it, currentDate) }
            )

            is JsonObject -> {
                resolveSpecialValueForJsonObject(
                    jsonObject = jsonElement,
                    instant = currentDate
                )
            }

            else -> jsonElement
        }
    }

    companion object {
        /**
         * ISO_INSTANT always writes the instant in UTC with a trailing Z.
         */
        private val ISO8601_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT
    }

    private fun resolveSpecialValueForJsonObject(
        jsonObject: JsonObject,
        instant: Instant
    ): JsonElement {
        return when {
            // If the given JSON object is an ApiFilterSpecialValueWrapper, replace it with its resolved value
            jsonObject.containsKey("specialValue") -> {
                val wrapper: ApiFilterSpecialValueWrapper = json.decodeFromJsonElement(jsonObject)
                val json = json
                val value = when (wrapper.specialValue) {
                    ApiFilterSpecialValue.CURRENT_USER_ID -> userSessionRepository.getOriginatingUserRecordId()
                    ApiFilterSpecialValue.CURRENT_USER_EMAIL -> userSessionRepository.getOriginatingUserRecord().email
                    ApiFilterSpecialValue.CURRENT_DATE_VALUE -> ISO8601_DATE_FORMATTER.format(instant)
                    // An unrecognised special value resolves to an empty string rather than
                    // failing.
                    ApiFilterSpecialValue.UNKNOWN -> ""
                }
                // The encoded value replaces the whole wrapper object, so an object becomes a
                // plain JSON value in the result.
                json.encodeToJsonElement(value)
            }

            // Otherwise, just leave the JSON object as is
            else -> jsonObject
        }
    }
}
