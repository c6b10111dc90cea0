/*
 * One preview row: a title cell, extra field cells, and optional navigation args for the record
 * detail page.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs

data class RowViewState(
  val title: CellValueViewState,
  val fields: List<CellValueViewState>,
  val recordDetailNavArgs: RecordDetailNavArgs?,
)
