/*
 * Names four summary output kinds: none, numeric, histogram and date.
 */
package com.telsavik.airtable.model.lib.api

enum class SummaryFunctionOutputType {
  NONE,
  NUMERIC,
  HISTOGRAM,
  DATE,
}
