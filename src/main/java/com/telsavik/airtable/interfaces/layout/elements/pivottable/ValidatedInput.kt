/*
 * Holds pivot settings after validation; the row dimension is required, the column dimension
 * optional.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

internal data class ValidatedInput(
  val summary: Summary,
  val rowDimensionInfo: DimensionInfo,
  val columnDimensionInfo: DimensionInfo?,
  val showTotalsColumn: Boolean,
  val showTotalsRow: Boolean,
)
