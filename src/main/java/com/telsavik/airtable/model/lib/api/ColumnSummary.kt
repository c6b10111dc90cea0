/*
 * Serializable record pairing a column summary function with its JSON and display values.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ColumnSummary(
    val summaryFunction: SummaryFunctionType,
    val summaryValueJson: String,
    val displaySummaryValue: String,
)
