/*
 * Names five summary format kinds, from NONE through FILE_SIZE.
 */
package com.telsavik.airtable.model.lib.api

enum class SummaryFunctionFormats {
  NONE,
  COLUMN_FORMAT,
  PERCENT,
  HISTOGRAM,
  FILE_SIZE,
}
