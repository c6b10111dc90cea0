package com.telsavik.airtable.model.api

/**
 * Tells which kind of comparison value a date modifier needs alongside it.
 */
enum class DateComparisonValueType {
  EMPTY, // Comparison value can be represented with only the modifier.
  DATE,
  INTEGER
}
