package com.telsavik.airtable.model.lib.api.filters

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom polymorphic serializer for [DateFilterValue].
 *
 * This serializer determines the appropriate subclass of [DateFilterValue]
 * based on the value of the `"mode"` field in the incoming JSON.
 *
 * It supports multiple filter modes, such as:
 * - `exactDate`
 * - `today`
 * - `pastMonth`
 * - `thisCalendarWeek`
 * etc.
 *
 * If the `"mode"` does not match any of the supported enum values,
 * an [IllegalArgumentException] is thrown.
 */
internal class DateFilterValueSerializer : JsonContentPolymorphicSerializer<DateFilterValue>(DateFilterValue::class) {
	/**
	 * Selects the correct subclass deserializer for the provided [element] based on its `"mode"` field.
	 *
	 * @param element the raw JSON element being deserialized
	 * @return the appropriate deserialization strategy for the corresponding [DateFilterValue] subclass
	 * @throws IllegalArgumentException if the `"mode"` is missing or does not match a known filter mode
	 */
	override fun selectDeserializer(element: JsonElement): DeserializationStrategy<DateFilterValue> {
		// A missing mode is rejected before any subclass is chosen, so every subclass can rely on
		// mode being present.
		val modeElement = element.jsonObject["mode"]
			?: throw IllegalArgumentException("Date filter mode is required")
		// jsonPrimitive throws IllegalArgumentException when mode is an object or array instead of
		// a string.
		val mode = modeElement.jsonPrimitive.content

		// The first family whose values contain mode wins, so mode strings must stay unique across
		// these enums.
		return when {
			FixedIntervalMode.entries.any { it.value == mode } -> DateFilterValue.FixedIntervalDateValue.serializer()
			WithinOpFixedIntervalMode.entries.any { it.value == mode } ->
				DateFilterValue.WithinOpFixedIntervalModeDateValue.serializer()

			VariableIntervalMode.entries.any { it.value == mode } ->
				DateFilterValue.VariableIntervalDateValue.serializer()

			ExactDateMode.entries.any { it.value == mode } ->
				DateFilterValue.ExactDateValue.serializer()

			// Modes from ExactTimestampMode and WithinExactDateMode match none of these checks and
			// reach the else branch.
			WithinOpVariableIntervalMode.entries.any { it.value == mode } ->
				DateFilterValue.WithinOpVariableIntervalDateValue.serializer()

			else -> throw IllegalArgumentException("Unknown date filter mode: $modeElement")
		}
	}
}
