/*
 * Immutable helpers for array-valued cell contents: each operation returns a new JsonArray and
 * leaves its receiver untouched. Elements are matched either by whole-element equality or by an id
 * key inside object elements. Foreign-key columns hand both matching and removal to
 * ForeignKeyJsonConversionDelegate. moveElementById chains findElementById and then moveElement,
 * which removes the element and reinserts it through addElement.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate
import com.telsavik.http.models.ApiColumnType

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray

private const val ATTACHMENT_CONTENT_ID_KEY = "id"
private const val FOREIGN_KEY_CONTENT_ID_KEY = "foreignRowId"

fun JsonElement?.parseAsKotlinxJsonArray(json: Json): JsonArray {
	// A null or non-array element yields an empty array, while an array is round-tripped through
	// its JSON text.
	return (this as? JsonArray)?.toString()?.let {
		json.decodeFromString<JsonArray>(it)
	} ?: JsonArray(listOf())
}

/**
 * Same as [JsonElement.parseAsKotlinxJsonArray] for a Gson or Kotlinx element, read through its JSON text.
 */
fun parseAsKotlinxJsonArray(abstractJsonElement: AbstractJsonElement<*>?, json: Json): JsonArray {
	return abstractJsonElement?.takeIf { it.isJsonArray }?.toString(json)?.let {
		json.decodeFromString<JsonArray>(it)
	} ?: JsonArray(listOf())
}

fun JsonArray.addElement(item: JsonElement, targetIndex: Int): JsonArray {
	// An out-of-range index means append: with size 3, a targetIndex of -1 or 5 becomes 3, while
	// 0..3 are kept as given.
	val targetIndexSafe = if (targetIndex < 0 || size < targetIndex) size else targetIndex
	return buildJsonArray {
		forEachIndexed { index, arrayItem ->
			if (index == targetIndexSafe) {
				add(item)
			}

			add(arrayItem)
		}
		// An index equal to size matches no element in the loop, so the append happens here,
		// including when the array is empty.
		if (targetIndexSafe == size) {
			add(item)
		}
	}
}

fun JsonArray.plusElement(item: JsonElement): JsonArray {
	return JsonArray(
		this.plus(item)
	)
}

/**
 * Only the first element structurally equal to item is removed.
 */
fun JsonArray.minusElement(item: JsonElement): JsonArray {
	return JsonArray(
		this.minus(item)
	)
}

fun JsonArray.findElementById(
	foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
	columnType: ApiColumnType,
	itemId: String
): JsonElement? {
	// A string JsonPrimitive prints in quoted form, so the id is wrapped in quotes before being
	// compared.
	val targetIdString = """"${itemId}""""

	return when (columnType) {
		ApiColumnType.MULTIPLE_ATTACHMENT -> this.firstOrNull {
			(it as? JsonObject)?.get(ATTACHMENT_CONTENT_ID_KEY)?.toString() == targetIdString
		}
		ApiColumnType.FOREIGN_KEY -> {
			this.firstOrNull {
				if (it is JsonObject) {
					foreignKeyJsonConversionDelegate.foreignRecordItemMatchesId(it, itemId)
				} else {
					false
				}
			}
		}
		else -> throw IllegalArgumentException("Only attachment and foreign key columns are supported")
	}
}

fun removeItemFromArrayTypeCellValue(
	foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
	columnType: ApiColumnType,
	arrayTypeCellValue: JsonArray,
	item: JsonElement
): JsonArray {
	return if (columnType == ApiColumnType.FOREIGN_KEY) {
		foreignKeyJsonConversionDelegate.removeForeignRecordItemFromForeignKeyArray(
			arrayTypeCellValue,
			item
		)
	} else {
		JsonArray(
			arrayTypeCellValue.minus(item)
		)
	}
}

fun JsonArray.moveElement(item: JsonElement, targetIndex: Int): JsonArray {
	// The target index applies after removal: moving a to index 2 in [a,b,c] gives [b,c] with size
	// 2, so a is appended to give [b,c,a].
	return JsonArray(
		this.minus(item)
	).addElement(item, targetIndex)
}

/**
 * Moves JsonObject element based on keyed mapping with id String
 */
fun JsonArray.moveElementById(
	foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
	columnType: ApiColumnType,
	itemId: String,
	targetIndex: Int
): JsonArray {
	return this.findElementById(
		foreignKeyJsonConversionDelegate,
		columnType,
		itemId
	)?.let {
		this.moveElement(it, targetIndex)
	} ?: this
}

fun JsonArray.updateElement(columnType: ApiColumnType, item: JsonElement): JsonArray {
	val keyToMatch = if (columnType == ApiColumnType.FOREIGN_KEY) {
		FOREIGN_KEY_CONTENT_ID_KEY
	} else {
		ATTACHMENT_CONTENT_ID_KEY
	}
	// An item that isn't an object, or that lacks the key, leaves the array as it was.
	val identifier = (item as? JsonObject)?.get(keyToMatch) ?: return this
	return JsonArray(
		this.map {
			// Every element with an equal key value is replaced, not just the first.
			if ((it as? JsonObject)?.get(keyToMatch) == identifier) {
				item
			} else {
				it
			}
		}
	)
}

fun JsonElement?.flattenDeep(): List<JsonElement?> {
	return if (this is JsonArray) {
		// Nested arrays are flattened at any depth, so [1,[2,[3]]] gives [1,2,3], and a null or
		// non-array receiver becomes a one-element list.
		this.flatMap { it.flattenDeep() }
	} else {
		listOf(this)
	}
}
