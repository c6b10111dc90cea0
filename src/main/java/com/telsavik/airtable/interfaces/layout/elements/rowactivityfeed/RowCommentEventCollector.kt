/*
 * Turns relay RowEvents into feed events for one table and row, or drops them. An event whose ids
 * do not match is discarded, and so is a retrieval event. Created and destroyed events pass only
 * when they did not come from this user. Update events always pass. A null result means nothing is
 * sent downstream.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.events.RowEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RowCommentEventCollector(
  private val downstream: FlowCollector<RowActivityFeedPresenterEvent>,
  private val tableId: TableId,
  private val rowId: RowId,
  private val presenter: InterfaceRecordCommentPresenter,
  private val applicationId: ApplicationId,
) : FlowCollector<RowEvent> {
  override suspend fun emit(value: RowEvent) {
    // Ids are compared as string values, so an event for another row of the same table is
    // discarded.
    val event = if (!value.isValidForIds(tableId = tableId.stringValue, rowId = rowId.stringValue)) {
      null
    } else {
      when (value) {
        is RowEvent.RowActivitiesAndCommentsRetrievedEvent -> null
        is RowEvent.RowCommentCreatedEvent -> {
          // A self-created comment is skipped here because the presenter already emits its own
          // AddComment after the repository call. Forwarding it would show the comment twice.
          value.takeIf { !value.isFromSelf }?.let {
            RowActivityFeedPresenterEvent.AddComment(
              presenter.rowCommentDataAdapter.toApiRowCommentData(
                applicationId,
                it.comment,
                presenter.commenterStringsProvider.selfString,
                presenter.commenterStringsProvider.unknownCommenterString,
              ),
            )
          }
        }

        is RowEvent.RowCommentDestroyedEvent -> {
          // A deletion made by this user is likewise not forwarded. Only deletions from elsewhere
          // produce CommentDeletedFromServer.
          value.takeIf { !value.isFromSelf }?.let {
            RowActivityFeedPresenterEvent.CommentDeletedFromServer(
              value.commentId.assertModelIdType<CommentId>(),
            )
          }
        }

        // Updates are forwarded regardless of where they came from
        is RowEvent.RowCommentUpdatedEvent -> RowActivityFeedPresenterEvent.UpdateComment(
          commentId = value.comment.id.assertModelIdType<CommentId>(),
          text = value.comment.text,
        )
      }
    }
    // Suspends until the downstream collector accepts the event, so the upstream relay is held
    // back by slow consumers.
    if (event != null) {
      downstream.emit(event)
    }
  }
}
