/*
 * Names four section layouts: SINGLE_COLUMN, FLEX_ROW, GRID and an UNKNOWN entry.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

enum class SectionPageElementVisualVariant {
  SINGLE_COLUMN,
  FLEX_ROW,
  GRID,
  UNKNOWN,
}
