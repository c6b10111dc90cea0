package com.telsavik.airtable.model.api

/**
 * Shared default column summary using the NONE function.
 */
val DEFAULT_NONE_COLUMN_SUMMARY = ColumnSummary(SummaryFunctionType.NONE, "", "")
