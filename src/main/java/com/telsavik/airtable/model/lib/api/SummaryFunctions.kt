/*
 * Holds a shared ColumnSummary for NONE whose value strings are empty.
 */
package com.telsavik.airtable.model.lib.api

val DEFAULT_NONE_COLUMN_SUMMARY = ColumnSummary(
  summaryFunction = SummaryFunctionType.NONE,
  summaryValueJson = "",
  displaySummaryValue = ""
)
