/*
 * Builds a cold flow that does nothing until collected. On each collect it subscribes to the
 * relay's upstream flow and sends every RowEvent through a new RowCommentEventCollector bound to
 * this table, row, presenter and application.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.events.RowEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowCommentEventFlow(
  private val upstream: Flow<RowEvent>,
  private val tableId: TableId,
  private val rowId: RowId,
  private val presenter: InterfaceRecordCommentPresenter,
  private val applicationId: ApplicationId,
) : Flow<RowActivityFeedPresenterEvent> {
  override suspend fun collect(collector: FlowCollector<RowActivityFeedPresenterEvent>) {
    // Suspends for as long as the upstream runs. Each call builds a new collector, so separate
    // subscribers share no filtering state.
    upstream.collect(
      RowCommentEventCollector(
        downstream = collector,
        tableId = tableId,
        rowId = rowId,
        presenter = presenter,
        applicationId = applicationId,
      ),
    )
  }
}
