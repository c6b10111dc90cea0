/*
 * Makes count columns group and compare exactly like number columns by forwarding both group-key
 * methods to the injected NumberColumnDataProvider. Everything else comes from the base provider,
 * and the column is flagged as computed.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * overrides getCellValueAsGroupKey and innerCompareGroupKey to behave exactly the same way number columns do
 */
class CountColumnDataProvider(
	exceptionLogger: ExceptionLogger,
	json: Json,
	private val numberColumnDataProvider: NumberColumnDataProvider,
) : ColumnDataProvider<Number?>(exceptionLogger, json) {
	override val forType: ColumnType = ColumnType.COUNT

	/**
	 * The key is built entirely by the number provider, so count keys and number keys of equal
	 * value are identical.
	 */
	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<Number?> = numberColumnDataProvider.getCellValueAsGroupKey(
		jsonElement = jsonElement, typeOptions = typeOptions, appBlanket = appBlanket, comparisonContext = comparisonContext
	)

	/**
	 * This calls the number provider's innerCompareGroupKey directly, which skips any handling its
	 * compareGroupKey adds.
	 */
	override fun innerCompareGroupKey(
		groupKey1: GroupKey<Number?>,
		groupKey2: GroupKey<Number?>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int = numberColumnDataProvider.innerCompareGroupKey(groupKey1, groupKey2, typeOptions, appBlanket, comparisonContext)

	/**
	 * A count is derived from other data, not entered, hence the computed flag.
	 */
	override val isComputed = true
}
