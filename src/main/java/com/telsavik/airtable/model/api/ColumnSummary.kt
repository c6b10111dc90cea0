/*
 * Holds a column's summary function together with its result as raw JSON and as display text.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class ColumnSummary(
    @AutoDeserialized
    val summaryFunction: SummaryFunctionType,
    @AutoDeserialized
    val summaryValueJson: String,
    @AutoDeserialized
    val displaySummaryValue: String
)
