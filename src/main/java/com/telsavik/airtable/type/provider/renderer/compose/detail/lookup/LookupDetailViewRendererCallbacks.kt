/*
 * Provides the two callback objects that lookup detail renderers use to read a lookup cell. Both
 * first pass the raw value through LookupColumnDataProvider.flatMapLookupCellValue. The first
 * returns the result as a new cell value, and the second counts the checked boxes in it.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import com.telsavik.airtable.lib.kotlinxjson.jsonPrimitiveOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import kotlinx.serialization.json.booleanOrNull

val ResultTypeLookupDetailViewRendererCallbacks = object: IResultTypeLookupDetailViewRendererCallbacks {
	override fun flatMapLookupCellValueWithUpdateSource(cellValueWithUpdateSource: CellValueWithUpdateSource): CellValueWithUpdateSource {
		// copy keeps the update source and every other field, and replaces only value.
		return cellValueWithUpdateSource.copy(
			value = LookupColumnDataProvider.flatMapLookupCellValue(cellValueWithUpdateSource.value)
		)
	}
}

val CheckboxLookupDetailViewRendererCallbacks = object: ICheckboxLookupDetailViewRendererCallbacks {
	// Only elements that are JSON primitives holding boolean true are counted, so [true, false,
	// "x", true] gives 2. A null result gives 0.
	override fun getCheckedCountFromCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource): Int =
		LookupColumnDataProvider.flatMapLookupCellValue(cellValueWithUpdateSource.value)
			?.count { it.jsonPrimitiveOrNull()?.booleanOrNull == true }
			?: 0
}
