/*
 * Declares a presenter contract, typed to SummaryFunctionView, that is given a column and its
 * optional summary.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.summary

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnSummary

interface SummaryFunctionPresenter : Presenter<SummaryFunctionView> {
  /**
   * The summary is nullable, so implementations must handle a column with no summary.
   */
  fun setData(column: Column, columnSummary: ColumnSummary?)
}
