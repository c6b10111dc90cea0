/*
 * Immutable state for one filter row comparing a column: spinner options and selections for
 * conjunction, column, operator and an optional date modifier, plus the nullable JSON comparison
 * value and an OnCellValueSetCallback.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.JsonElement

/**
 * As a data class, equality covers every constructor property, callback included, and
 * FilterRowViewDataDiffCallback relies on that equality for its content check.
 */
data class ColumnComparisonViewData(
    override val id: String,
    override val level: Int,
    override val type: FilterRowType,
    val conjunctionSpinnerData: SpinnerOptionsAndSelection<Conjunction>,
    val columnSpinnerData: SpinnerOptionsAndSelection<Column>,
    val operatorSpinnerData: SpinnerOptionsAndSelection<FilterOperatorData>,
    val dateModifierSpinnerData: SpinnerOptionsAndSelection<DateModifier>?,
    val comparisonValueData: JsonElement?,
    val editValueCallback: OnCellValueSetCallback
) : FilterRowViewData
