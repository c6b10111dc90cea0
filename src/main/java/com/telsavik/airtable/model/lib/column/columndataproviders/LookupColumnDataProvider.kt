package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.isNullOrEmpty
import com.telsavik.airtable.model.lib.R
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.LookupCellValue
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.utils.convertErrorOrSpecialFormulaicValueToString
import com.telsavik.airtable.model.lib.utils.formulaicValueHasErrorOrSpecialValue
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Data provider for lookup cells; grouping, sorting and string conversion are delegated to the
 * provider of the looked-up result type, or to the formula provider.
 */
class LookupColumnDataProvider(
	exceptionLogger: ExceptionLogger,
	private val dataProviderFactory: ColumnDataProviderFactory,
	json: Json
) : ColumnDataProvider<Any?>(exceptionLogger, json) {

	override val forType = ColumnType.LOOKUP
	override val isComputed = true

	/**
	 * Resolved once at construction so every compare in innerCompareGroupKey reuses the same
	 * formula provider.
	 */
	private val formulaDataProvider = dataProviderFactory.dataProviderForColumn(ColumnType.FORMULA)

	override fun canBeGrouped(columnTypeOptions: ColumnTypeOptions?): Boolean {
		// Whether a lookup can be grouped depends only on its result type; a null typeOptions is
		// passed to the factory as a null type.
		return dataProviderFactory.dataProviderForColumn(columnTypeOptions?.resultType).canBeGrouped(columnTypeOptions)
	}

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<Any?> {
		// Error or special formula values all land in the single null group before any flattening
		// is tried.
		if (formulaicValueHasErrorOrSpecialValue(jsonElement)) {
			return GroupKey.nullGroupKey() as GroupKey<Any?>
		}
		val flattenedLookupCellValues = flatMapLookupCellValue(jsonElement)
		// If the lookup is of an array of values, use the default array grouping behaviour.
		if (typeOptions?.resultType?.isArrayType == true) {
			// The non-null assertion assumes an array-typed result always flattens; a cell that is
			// neither an array nor a decodable lookup object would throw here.
			return dataProviderFactory.dataProviderForColumn(typeOptions.resultType).getCellValueAsGroupKey(
				flattenedLookupCellValues!!, typeOptions, appBlanket, comparisonContext
			) as GroupKey<Any?>
		}
		// Blank cells keep a null keyValue but get JsonNull as their JSON value and an empty
		// string as their grouped-by value.
		val groupKeyValue = flattenedLookupCellValues ?: JsonNull
		return GroupKey(
			keyValue = flattenedLookupCellValues,
			jsonValue = groupKeyValue,
			serializedValue = flattenedLookupCellValues?.joinToString {
				it.toString()
			} ?: ""
		)
	}

	override fun innerCompareGroupKey(
		groupKey1: GroupKey<Any?>,
		groupKey2: GroupKey<Any?>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): Int {
		// If the lookup is of an array of values, use the default array grouping behaviour.
		if (typeOptions?.resultType?.isArrayType == true) {
			return dataProviderFactory.dataProviderForColumn(typeOptions.resultType).unsafeInnerCompareGroupKey(
				groupKey1, groupKey2, typeOptions, appBlanket, comparisonContext
			)
		}

		// Otherwise, if the lookup is of only 1 row or only 1 value
		// treat the lookup itself as a formula column so we can convert the raw string value to a typed cell value.
		// Lookup columns actually still apply the sort at the toplevel, their looked up values will always be
		// lists, this is just used to reuse the grouping logic for typed columns.
		// Group all blank values together if they are null, [], or [null].
		val fauxFormulaDataProviderTypeOptions: ColumnTypeOptions?
		val groupKey1PerformedOn: GroupKey<Any?>
		val groupKey1PerformedWith: GroupKey<Any?>

		// Numbers and dates compare by their first non-blank value; everything else compares as text.
		val isNumberOrDate = typeOptions?.resultType == ColumnType.NUMBER || typeOptions?.resultType == ColumnType.DATE
		if (isNumberOrDate) {
			// Both keys are reduced to their first non-blank element, so for example [null, 5, 3]
			// and [5] compare as equal.
			groupKey1PerformedOn = getFirstOrNullGroupKey(groupKey1)
			groupKey1PerformedWith = getFirstOrNullGroupKey(groupKey2)
			fauxFormulaDataProviderTypeOptions = typeOptions
		} else {
			// The cast assumes keyValue is the flattened JsonArray built in
			// getCellValueAsGroupKey; a null keyValue would throw here.
			val stringGroupKey1 = convertFlattenedValuesToString(
				groupKey1.keyValue as JsonArray,
				typeOptions,
				appBlanket,
				dataProviderFactory
			)
			groupKey1PerformedOn = GroupKey(
				keyValue = stringGroupKey1,
				jsonValue = JsonPrimitive(stringGroupKey1),
				serializedValue = stringGroupKey1
			)
			val stringGroupKey2 = convertFlattenedValuesToString(
				groupKey2.keyValue as JsonArray,
				typeOptions,
				appBlanket,
				dataProviderFactory
			)
			groupKey1PerformedWith = GroupKey(
				keyValue = stringGroupKey2,
				jsonValue = JsonPrimitive(stringGroupKey2),
				serializedValue = stringGroupKey2
			)
			// Non-number, non-date values have already been joined into one string, so the
			// comparison is run as TEXT.
			fauxFormulaDataProviderTypeOptions = ColumnTypeOptions(resultType = ColumnType.TEXT)
		}
		return formulaDataProvider.compareGroupKey(
			groupKey1PerformedOn,
			groupKey1PerformedWith,
			fauxFormulaDataProviderTypeOptions,
			appBlanket,
			comparisonContext
		)
	}

	private fun getFirstOrNullGroupKey(
		groupKey: GroupKey<Any?>
	): GroupKey<Any?> {
		// Call GroupKey constructor with the first non-blank element of the flattened list.
		// We should always group all blank values since they are regarded as equal.
		val groupKeyArray = groupKey.jsonValue.jsonArray.filter {
			// Blank elements are skipped so that null, [] and [null] all reduce to JsonNull and
			// land in one group.
			it !is JsonNull && it.toString().isNotEmpty()
		}
		val groupKeyValue = groupKeyArray.getOrNull(0) ?: JsonNull
		return GroupKey(
			keyValue = groupKeyValue,
			jsonValue = groupKeyValue,
			serializedValue = groupKeyValue.toString()
		)
	}

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?,
	): String {
		// Without a result type there is no provider to format the values, so the raw cell is
		// printed as is.
		if (cellValue == null || typeOptions?.resultType == null) return defaultCellValueToNullableString(cellValue) ?: ""
		if (formulaicValueHasErrorOrSpecialValue(cellValue)) {
			return convertErrorOrSpecialFormulaicValueToString(
				cellValue, context?.resources)
		}
		// A cell that is neither an array nor a decodable lookup object yields an empty string.
		val flattenedLookupCellValues = flatMapLookupCellValue(cellValue) ?: return ""
		return convertFlattenedValuesToString(flattenedLookupCellValues, typeOptions, appBlanket, dataProviderFactory, tableIdToRowUnit, context)
	}

	companion object {

		/**
		 * Accepts either a plain array or a lookup object; an object is flattened in
		 * foreignRowIdOrder, with array values spliced in. For example, order [r1, r2] with r1 ->
		 * [a, b] and r2 -> c gives [a, b, c].
		 */
		fun flatMapLookupCellValue(cellValue: JsonElement?): JsonArray? {
			return cellValue?.let {
				when (it) {
					is JsonArray -> {
						// Already flat; array cells are returned as they are.
						it.jsonArray
					}
					else -> {
						val baseLookupCellValue: LookupCellValue.BaseLookupCellValue? = try {
							// Any decode failure, including a non-object element that makes
							// jsonObject throw, is swallowed and gives null.
							Json.decodeFromString<LookupCellValue.BaseLookupCellValue>(it.jsonObject.toString())
						} catch (e: Exception) {
							null
						}
						baseLookupCellValue?.let {
							val lookupedOutCellValues = baseLookupCellValue.foreignRowIdOrder
							buildJsonArray {
								// Ids with no entry in valuesByForeignRowId are skipped, so the
								// result can be shorter than the order list.
								lookupedOutCellValues?.forEach { key ->
									baseLookupCellValue.valuesByForeignRowId?.get(key)?.let {
										if (it is JsonArray) {
											addAll(it.jsonArray)
										} else {
											add(it)
										}
									}
								}
							}
						}
					}
				}
			}
		}

		fun flatMapLookupCellValueAsList(cellValue: JsonElement?): List<JsonElement> {
			return flatMapLookupCellValue(cellValue)?.toList() ?: emptyList()
		}

		fun getCheckedCountFromCellValueArray(cellValue: JsonElement?): Int {
			// Only literal true counts, so "true" strings and nulls are not counted; a non-array
			// cell gives 0.
			return (cellValue as? JsonArray)?.count { element ->
				(element is JsonPrimitive && element.booleanOrNull == true)
			} ?: 0
		}

		fun convertFlattenedValuesToString(
			flattenedValues: JsonArray,
			typeOptions: ColumnTypeOptions?,
			appBlanket: AppBlanket?,
			columnDataProviderFactory: ColumnDataProviderFactory,
			tableIdToRowUnit: Map<String, RowUnit> = emptyMap(),
			context: Context? = null
		): String {
			// Filter out all nulls and empty strings, since they don't affect the final toString anyways.
			val nonNullArray = buildJsonArray {
				flattenedValues.filter { !it.isNullOrEmpty() }.forEach {
					add(it)
				}
			}
			val lookupResultType = typeOptions?.resultType
			val lookupedOutTypeProvider = columnDataProviderFactory.dataProviderForColumn(lookupResultType)
			val lookupedOutTypeOptions = lookupedOutTypeProvider.getArrayTypeVariantColumnType(typeOptions)
			// Array-type providers get the whole filtered array in one call instead of one call
			// per element.
			if (lookupedOutTypeProvider.isArrayTypeCellValue(typeOptions)) {
				return lookupedOutTypeProvider.convertCellValueToString(
					nonNullArray, typeOptions, appBlanket, tableIdToRowUnit, context
				)
			} else {
				val dataProviderToUse = when (lookupedOutTypeProvider) {
					is CheckboxColumnDataProvider -> {
						// Counts come from the unfiltered values, so null entries still add to the
						// total. For example, [true, null, false] reads 1/3.
						return context?.resources?.getString(
							R.string.lookup_checkbox_string_conversion,
							getCheckedCountFromCellValueArray(flattenedValues),
							flattenedValues.size
						) ?: "${getCheckedCountFromCellValueArray(flattenedValues)}/${flattenedValues.size}"
					}
					else -> if (lookupedOutTypeOptions != ColumnType.UNKNOWN) {
						// Construct a corresponding array type data provider only when it's a lookup of a lookup field:
						// for example, lookup of formula, lookup of create time and so on.
						val arrayTypeDataProvider = columnDataProviderFactory.dataProviderForColumn(lookupedOutTypeOptions)
						return arrayTypeDataProvider.convertCellValueToString(
							nonNullArray,
							typeOptions,
							appBlanket,
							tableIdToRowUnit,
							context
						)
					} else { // Edge case for Lookups of TEXT columns, they just need to be joined with
							 // a comma before being serialized to a string.
						when (lookupResultType) {
							ColumnType.TEXT -> {
								// TEXT values are formatted one at a time by the MULTILINE_TEXT
								// provider and then comma-joined below.
								columnDataProviderFactory.dataProviderForColumn(ColumnType.MULTILINE_TEXT)
							}

							else -> lookupedOutTypeProvider
						}
					}
				}

				// Each element is formatted on its own; error values become their error text, and
				// blank results are dropped before joining.
				return nonNullArray
					.map { if (formulaicValueHasErrorOrSpecialValue(it)) { convertErrorOrSpecialFormulaicValueToString(it, context?.resources) } else { dataProviderToUse.convertCellValueToString(it, typeOptions, appBlanket) } }
					.filter {
						it.isNotBlank()
					}.joinToString(", ")
			}
		}
	}
}
