/*
 * Contract for flows of the active view's settings: cover column and fit type, column order,
 * filter count and filter configuration.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.ViewColumn
import kotlinx.coroutines.flow.Flow

interface StreamActiveViewValuesDelegate {
	fun streamActiveViewCoverColumnId(): Flow<String?>

	fun streamActiveViewCoverFitType(): Flow<String?>

	fun streamActiveViewColumnOrder(): Flow<List<ViewColumn>?>

	/**
	 * Unlike the other streams, this one takes its ColumnRepository from the caller rather than
	 * holding one.
	 */
	fun streamActiveViewFilterCount(
		columnRepository: ColumnRepository,
	): Flow<Int?>

	fun streamActiveViewFilterConfig(): Flow<FilterConfig?>
}
