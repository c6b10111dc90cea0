/*
 * Posts a row comment optimistically. It builds the comment locally, shows it in the cached row
 * activity at once, sends it to the server, then reconciles the cache with the server's answer.
 * The work runs in a coroutine launched on the injected scope, so createRowComment returns before
 * any of it happens and its outcome shows only in the repositories. The comment id is generated on
 * the client and sent with the request; the server's reply may confirm it, replace it, or fail. On
 * failure the error is published and the optimistic comment is removed; on success the table's
 * comment count for the row is incremented.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.rowactivity.RowComment
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext
import java.time.Clock
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateRowCommentPlugin @Inject constructor(
    private val coreRowActivityRepository: CoreRowActivityRepository,
    @Suppress("DEPRECATION") private val airtableHttpClient: AirtableHttpClient,
    private val tableRepository: TableRepository,
    private val userSessionRepository: UserSessionRepository,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val airtableIdGenerator: AirtableIdGenerator,
    private val coroutineScope: CoroutineScope,
    private val clock: Clock,
) : CreateRowCommentDelegate {
    /**
     * Note: [pagesContext] is optional.
     */
    override fun createRowComment(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        text: String,
        rootRowCommentId: CommentId?,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    ) {
        // These steps run in order inside one coroutine: local insert, remote call, count
        // increment, then cache fix-up.
        coroutineScope.launch {
            val rowKey = RowKey(applicationId, rowId)
            val userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty()
            // The time and id come from the injected clock and generator, so the local copy has a
            // creation time and an id before the server has seen it.
            val createdTime = clock.instant()
            val newCommentId = airtableIdGenerator.generateRowCommentId()
            // userInfo comes from the row's cached users or from the session, and is null if
            // neither knows the current user. lastUpdatedTime, cellLevel and reactions start empty
            // for a new comment.
            val rowComment = RowComment(
                createdTime = createdTime,
                commentId = newCommentId,
                lastUpdatedTime = null,
                userInfo = coreRowActivityRepository.getUserInfo(rowKey, userId.stringValue),
                text = text,
                cellLevel = null,
                rootCommentId = rootRowCommentId,
                reactions = emptyList(),
            )
            // Only rows whose activity is already cached get the optimistic comment. Otherwise
            // this call changes nothing, and the later fix-up also finds nothing to change.
            coreRowActivityRepository.updateRowActivityIfPresent(rowKey) {
                it.copy(itemsById = (it.itemsById + (rowComment.commentId.stringValue to rowComment)))
            }
            val createdCommentIdOrNull = createRemotely(applicationId, rowId, rowComment, pagesContext, pageNavigationDeeplink)
            if (createdCommentIdOrNull != null) {
                // only increment if the request resolves to success
                tableRepository.incrementRowCommentCount(applicationId, tableId, rowId.stringValue)
            }
            // Example with generated id A. If the server returns A, nothing more is done. If it
            // returns B, entry A is removed and the same comment is stored under B. If the call
            // fails and yields null, entry A is only removed.
            if (createdCommentIdOrNull == null || createdCommentIdOrNull != newCommentId) {
                coreRowActivityRepository.updateRowActivityIfPresent(rowKey) {
                    it.copy(
                        itemsById = it.itemsById.toMutableMap().apply {
                            // The old key is removed before the new one is added, so a re-keyed
                            // comment never appears twice.
                            remove(rowComment.commentId.stringValue)
                            if (createdCommentIdOrNull != null) {
                                put(createdCommentIdOrNull.stringValue, rowComment.copy(commentId = createdCommentIdOrNull))
                            }
                        }
                            .toMap(),
                    )
                }
            }
        }
    }

    /**
     * Returns the id the server reports for the new comment, or null when the client throws
     * AirtableHttpException. Any other exception propagates to the launched coroutine.
     */
    private suspend fun createRemotely(applicationId: ApplicationId, rowId: RowId, rowComment: RowComment, pagesContext: ApiPagesContext?, pageNavigationDeeplink: ApiPageNavigationDeeplink?): CommentId? {
        return try {
            airtableHttpClient
                .createRowComment(
                    applicationId = applicationId,
                    rowId = rowId,
                    text = rowComment.text,
                    pagesContext = pagesContext,
                    rowCommentId = rowComment.commentId,
                    rootRowCommentId = rowComment.rootCommentId,
                    pageNavigationDeeplink = pageNavigationDeeplink,
                )
        } catch (airtableHttpException: AirtableHttpException) {
            // Failures are published and logged, and the optimistic comment disappears.
            genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(airtableHttpException)
            null
        }
    }
}
