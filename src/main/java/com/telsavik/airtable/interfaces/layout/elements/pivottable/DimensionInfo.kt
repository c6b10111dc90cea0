/*
 * Pairs a column's ColumnInfo with the settings for one pivot table dimension.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementDimension

/**
 * Sort and date bucketing may be null, while the other two settings are plain flags.
 */
internal data class DimensionInfo(
    val columnInfo: ColumnInfo,
    val sort: PivotTablePageElementDimension.Sort?,
    val showLabel: Boolean,
    val shouldSplitMultipleValues: Boolean,
    val bucketDateValuesBy: PivotTablePageElementDimension.DateBuckets?,
)
