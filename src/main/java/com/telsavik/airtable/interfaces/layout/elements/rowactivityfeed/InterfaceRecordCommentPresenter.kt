/*
 * Runs the comment feed for one Interfaces record: it adds comments through the repository and
 * exposes one merged stream of feed events. Callers must assign coroutineScope and call
 * setCurrentContext before addNewComment. Otherwise the launch fails on the uninitialized lateinit
 * scope, or checkNotNull(pagesContext) throws. streamCommentEvents joins two sources: relay events
 * filtered by RowCommentEventFlow, and a local shared flow that carries comments this user just
 * created. HTTP failures while adding go to the generic error publisher, and editing does nothing.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.component.view.comment.BaseRecordCommentPresenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentDataAdapter
import com.telsavik.airtable.lib.repositories.rows.comments.RowCommentsRepository
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.relays.RowEventRelay
import com.telsavik.http.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Presenter for comments in Interfaces RowActivityFeed.
 * Note that the [pagesContext] is not injected; it is set through [setCurrentContext].
 */
class InterfaceRecordCommentPresenter @Inject constructor(
  private val rowCommentsRepository: RowCommentsRepository,
  internal val commenterStringsProvider: CommenterStringsProvider,
  private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
  private val rowEventRelay: RowEventRelay,
  internal val rowCommentDataAdapter: RowCommentDataAdapter,
) : BaseRecordCommentPresenter() {
  /**
   * Must be assigned before addNewComment runs, because launching on an uninitialized lateinit
   * property throws UninitializedPropertyAccessException.
   */
  lateinit var coroutineScope: CoroutineScope

  private var pagesContext: ApiPagesContext? = null
  override val applicationId: ApplicationId
    get() = currentApplicationId

  /**
   * With no replay, an AddComment emitted while nobody collects streamCommentEvents is dropped.
   * The one-slot buffer lets emit return without waiting for a slow collector.
   */
  private val _commentEvents = MutableSharedFlow<RowActivityFeedPresenterEvent>(extraBufferCapacity = 1)

  /**
   * Stays Empty until setCurrentContext runs, and applicationId reads it through the getter above.
   */
  private var currentApplicationId: ApplicationId = ApplicationId.Empty

  /**
   * Each assignment calls updatePermissions, so permission-dependent state follows the new level.
   * getUserCurrentPermissionForComment returns this value.
   */
  var userRowPermissionLevel: PermissionLevel = PermissionLevel.READ
    set(value) {
      field = value
      updatePermissions()
    }

  override fun getUserCurrentPermissionForComment(): PermissionLevel {
    return userRowPermissionLevel
  }

  fun streamCommentEvents(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
  ): Flow<RowActivityFeedPresenterEvent> {
    // Both flows are collected concurrently, so relay events and locally emitted additions reach
    // the collector in arrival order, interleaved.
    return merge(
      streamEventsFromSar(applicationId, tableId, rowId),
      _commentEvents,
    )
  }

  fun setCurrentContext(
    applicationId: ApplicationId,
    pagesContext: ApiPagesContext,
  ) {
    currentApplicationId = applicationId
    this.pagesContext = pagesContext
  }

  override fun addNewComment(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    text: String,
    cellLocation: CommentCellLevel?,
  ) {
    coroutineScope.launch {
      try {
        // If setCurrentContext was never called, checkNotNull throws IllegalStateException. The
        // catch below does not handle it.
        val commentData = rowCommentsRepository.addNewRowCommentFromUser(
          applicationId.stringValue,
          tableId.stringValue,
          rowId.stringValue,
          commenterStringsProvider.selfString,
          text,
          checkNotNull(pagesContext),
        )
        // Self-created comments are skipped in the relay stream, so emit the new comment here
        _commentEvents.emit(
          RowActivityFeedPresenterEvent.AddComment(
            commentData,
          ),
        )
      } catch (e: AirtableHttpException) {
        // Only AirtableHttpException is handled here; any other exception propagates to
        // coroutineScope.
        genericHttpErrorPublisher.publishHttpError(e)
      }
    }
  }

  private fun streamEventsFromSar(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
  ): Flow<RowActivityFeedPresenterEvent> {
    // Passing this lets the collector reach the presenter's data adapter and commenter strings
    // when it maps events.
    return RowCommentEventFlow(
      rowEventRelay.stream(),
      tableId,
      rowId,
      this,
      applicationId,
    )
  }

  override fun updateRowComment(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    commentId: String,
    text: String,
  ) {
    // Editing comments is not supported here; intentionally a no-op.
  }
}
