/*
 * Formula cell values arrive as JSON, either plain numbers or objects holding an "error" or
 * "specialValue" key. These helpers detect such objects and turn them into display text, showing
 * special values as they are and prefixing errors. They also convert values to Double, with errors
 * becoming NaN and named special values becoming infinities or NaN.
 */
package com.telsavik.airtable.model.lib.utils

import android.content.res.Resources
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.asStringStrict
import com.telsavik.airtable.model.lib.R
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject

internal const val FORMULAIC_SPECIAL_VALUE_KEY = "specialValue"
internal const val FORMULAIC_ERROR_KEY = "error"
private const val FORMULAIC_SPECIAL_VALUE_NAN = "NaN"
private const val FORMULAIC_SPECIAL_VALUE_INFINITY = "Infinity"
private const val FORMULAIC_SPECIAL_VALUE_NEGATIVE_INFINITY = "-Infinity"
const val ERROR_PREFIX = "#ERROR: "

/**
 * Non-object elements never count, and an object with either key counts whatever that key's value
 * is.
 */
fun formulaicValueHasErrorOrSpecialValue(jsonElement: JsonElement): Boolean {
	if (jsonElement !is JsonObject) {
		return false
	}
	return jsonElement.containsKey(FORMULAIC_ERROR_KEY) || jsonElement.containsKey(FORMULAIC_SPECIAL_VALUE_KEY)
}

fun formulaicValueHasError(jsonElement: JsonElement?): Boolean {
	if (jsonElement == null || jsonElement !is JsonObject) return false
	return jsonElement.containsKey(FORMULAIC_ERROR_KEY)
}

fun formulaicValueHasSpecialValue(jsonElement: JsonElement?): Boolean {
	return jsonElement is JsonObject && jsonElement.containsKey(FORMULAIC_SPECIAL_VALUE_KEY)
}

/**
 * jsonObject throws if the element is not an object. specialValue wins when both keys are present,
 * and an object with neither key gives an empty string.
 */
fun convertErrorOrSpecialFormulaicValueToString(jsonElement: JsonElement, resources: Resources?): String {
	val jsonObject = jsonElement.jsonObject
	if (jsonObject.containsKey(FORMULAIC_SPECIAL_VALUE_KEY)) {
		return jsonObject[FORMULAIC_SPECIAL_VALUE_KEY]?.asStringOrNull() ?: ""
	} else if (jsonObject.containsKey(FORMULAIC_ERROR_KEY)) {
		val errorMessage = jsonObject[FORMULAIC_ERROR_KEY]
		return try {
			val errorString = errorMessage?.asStringOrNull() ?: ""
			// Messages that already start with '#' are returned unchanged. Without resources, 'Bad
			// input' becomes '#ERROR: Bad input'.
			if (errorString.startsWith("#")) {
				errorString
			} else {
				resources?.getString(R.string.formulaic_error_prefix, errorString)
					?: "${ERROR_PREFIX}${errorString}"
			}
		} catch (e: Exception) {
			// If reading the message as a string fails, the raw JSON element is put into the
			// prefix instead.
			resources?.getString(R.string.formulaic_error_prefix, errorMessage)
				?: "${ERROR_PREFIX}${errorMessage}"
		}
	}
	return ""
}

fun formulaicConvertValueToNumber(value: JsonElement?): Double {
	return when {
		// The error check comes first, so an object with both keys becomes NaN. Anything that is
		// neither a numeric primitive nor such an object throws.
		formulaicValueHasError(value) -> Double.NaN
		formulaicValueHasSpecialValue(value) -> (value as JsonObject).convertSpecialValueToNumber()
		(value is JsonPrimitive && value.doubleOrNull != null) -> value.double
		else -> throw IllegalStateException("Expected value to be a number, error, or special value but got $value")
	}
}

private fun JsonObject.convertSpecialValueToNumber(): Double {
	val value = this[FORMULAIC_SPECIAL_VALUE_KEY] ?: throw IllegalStateException(
		"Expected specialValue to exist when value is a special value"
	)
	// Only these three exact spellings map to a number, and any other string throws.
	return when (val stringValue = value.asStringStrict()) {
		FORMULAIC_SPECIAL_VALUE_INFINITY -> Double.POSITIVE_INFINITY
		FORMULAIC_SPECIAL_VALUE_NEGATIVE_INFINITY -> Double.NEGATIVE_INFINITY
		FORMULAIC_SPECIAL_VALUE_NAN -> Double.NaN
		else -> throw IllegalArgumentException("Incorrect special value in cell value: $value")
	}
}
