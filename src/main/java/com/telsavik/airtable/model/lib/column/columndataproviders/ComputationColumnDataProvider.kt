/*
 * Serves computed columns by handing every grouping, comparison, string-conversion and array-type
 * question to the provider that the factory returns for the options' result type. The delegate is
 * looked up again on each call and never stored, so the result type in the options passed to that
 * call decides the behaviour. The same typeOptions go to the delegate unchanged, and it reads its
 * own settings from the computation column's options.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class ComputationColumnDataProvider(
	private val dataProviderFactory: ColumnDataProviderFactory,
	exceptionLogger: ExceptionLogger,
	json: Json,
) : ColumnDataProvider<Any>(exceptionLogger, json) {
	override val forType: ColumnType = ColumnType.COMPUTATION

	/**
	 * Grouping is allowed only when the provider for the result type allows it.
	 */
	override fun canBeGrouped(columnTypeOptions: ColumnTypeOptions?): Boolean =
		dataProviderFactory.dataProviderForColumn(columnTypeOptions?.resultType)
			.canBeGrouped(columnTypeOptions)

	/**
	 * The delegate's key is cast to GroupKey<Any>, so the key value has whatever type the result
	 * type's provider produces.
	 */
	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<Any> = dataProviderFactory.dataProviderForColumn(typeOptions?.resultType)
		.getCellValueAsGroupKey(jsonElement = jsonElement, typeOptions = typeOptions, appBlanket = appBlanket, comparisonContext = comparisonContext) as GroupKey<Any>

	/**
	 * The keys are handed to the delegate unchanged, so they must come from getCellValueAsGroupKey
	 * with the same result type. This goes through the delegate's compareGroupKey, not its
	 * innerCompareGroupKey.
	 */
	override fun innerCompareGroupKey(
		groupKey1: GroupKey<Any>,
		groupKey2: GroupKey<Any>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int = dataProviderFactory.dataProviderForColumn(typeOptions?.resultType)
		.compareGroupKey(groupKey1, groupKey2, typeOptions, appBlanket, comparisonContext)

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?,
	): String = dataProviderFactory.dataProviderForColumn(typeOptions?.resultType)
		.convertCellValueToString(cellValue, typeOptions, appBlanket, tableIdToRowUnit, context)


	/**
	 * This stays true whatever the result type is, even though the other overrides follow the
	 * delegate.
	 */
	override val isComputed = true
	override fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?): Boolean =
		dataProviderFactory.dataProviderForColumn(typeOptions?.resultType)
			.isArrayTypeCellValue(typeOptions)

	override fun getArrayTypeVariantColumnType(typeOptions: ColumnTypeOptions?): ColumnType? =
		dataProviderFactory.dataProviderForColumn(typeOptions?.resultType)
			.getArrayTypeVariantColumnType(typeOptions)
}
