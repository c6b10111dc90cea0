/*
 * Immutable state for a condition group row: its nesting data, whether it has filters, its
 * conjunction, and the conjunction spinner's options and selection.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.model.lib.api.Conjunction

data class ConditionGroupViewData(
    override val id: String,
    override val level: Int,
    override val type: FilterRowType,
    val hasFilters: Boolean,
    val groupConjunction: Conjunction,
    val conjunctionSpinnerData: SpinnerOptionsAndSelection<Conjunction>
) : FilterRowViewData
