/*
 * Turns phone cell values into grouping keys so that US numbers typed in different styles fall
 * into one group. A string cell is trimmed and matched against two US patterns. A match is cut
 * down to its ten digits and rewritten as (XXX) XXX-XXXX; anything else keeps its raw text. Keys
 * are ordered by plain string comparison.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringStrict
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

class PhoneColumnDataProvider(
    exceptionLogger: ExceptionLogger,
    json: Json
) : ColumnDataProvider<String?>(exceptionLogger, json) {
    companion object {
        /**
         * Both patterns are anchored and need ten digits; for example 555.123.4567 matches the
         * first and (555)123-4567 matches the second.
         */
        private val US_PHONE_REGEXES = listOf(
            "(^\\d{3}[ -.]?\\d{3}[ -.]?\\d{4}$)".toRegex(),
            "(^\\(?\\d{3}\\) ?\\d{3}[ -.]?\\d{4}$)".toRegex(),
        )
    }

    override val forType: ColumnType = ColumnType.PHONE
    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<String?> {
        if (jsonElement is JsonNull) return GroupKey.nullGroupKey()
        // A non-string value is only logged, and the next line still reads it as a string.
        if (jsonElement !is JsonPrimitive || !jsonElement.isString) {
            exceptionLogger.reportInfoMessage("Phone column cell value not a string")
        }
        val keyValue = normalizeIfUsNumber(jsonElement.asStringStrict())
        return GroupKey(
            keyValue = keyValue,
            jsonValue = jsonElement,
            serializedValue = jsonElement.toString()
        )
    }

    // Formats numbers matching a US pattern as "(XXX) XXX-XXXX"; anything else is returned unchanged.
    private fun normalizeIfUsNumber(rawPhoneNumber: String?): String? {
        // A null number becomes empty text, which matches neither pattern, so null is returned
        // unchanged.
        val trimmedPhoneNumber = rawPhoneNumber?.trim().orEmpty()

        val isUsNumber = US_PHONE_REGEXES.any { regexToCheck ->
            regexToCheck.matches(trimmedPhoneNumber)
        }
        // The untrimmed original is returned, so non-US keys keep their spacing.
        if (!isUsNumber) return rawPhoneNumber

        val normalizedPhoneNumber = buildString(10) {
            trimmedPhoneNumber.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
        if (normalizedPhoneNumber.length != 10) {
            exceptionLogger.reportInfoMessage("US phone number must have exactly 10 digits")
            return rawPhoneNumber
        }
        // Example: " 555-123-4567 " trims, yields the digits 5551234567 and becomes (555)
        // 123-4567.
        return "(${normalizedPhoneNumber.slice(0..2)}) ${normalizedPhoneNumber.slice(3..5)}-${normalizedPhoneNumber.slice(6..9)}"
    }

    /**
     * A null second key compares as empty text, and a null first key gives 0.
     */
    override fun innerCompareGroupKey(
        groupKey1: GroupKey<String?>,
        groupKey2: GroupKey<String?>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int = groupKey1.keyValue?.compareTo(groupKey2.keyValue ?: "") ?: 0
}
