/*
 * Contract for page element models that carry drill-down settings, each wrapped in ApiOptional so
 * that unset differs from set.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional

interface ApiDrillDownPageElementAttributes {
	val isDrillDownEnabled: ApiOptional<Boolean>
	val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>>

	/**
	 * Maps each column id to the foreign row expanded under it.
	 */
	val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>>

	val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow>
}
