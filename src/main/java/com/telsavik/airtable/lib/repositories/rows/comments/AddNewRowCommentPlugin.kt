/*
 * Posts a row comment to the server, raises the table's stored comment count for that row, and
 * builds the comment's display data locally instead of reading it back. The comment id is
 * generated on the client before the request, so the returned data carries the same id the server
 * was given.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.comments.ApiRowCommentData
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.datetime.Clock

@Reusable
class AddNewRowCommentPlugin @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val tableRepository: TableRepository,
    private val userSessionRepository: UserSessionRepository,
    private val airtableIdGenerator: AirtableIdGenerator,
) : AddNewRowCommentDelegate {
    override suspend fun addNewRowCommentFromUser(applicationId: String, tableId: String, rowId: String, selfUserString: String, text: String, pagesContext: ApiPagesContext): ApiRowCommentData {
        // Generated here and passed to createRowComment, so no response is needed to know the new
        // comment's id.
        val commentId = airtableIdGenerator.generateRowCommentId()
        val creatingUser = userSessionRepository.getOriginatingUserRecord()

        airtableHttpClient.createRowComment(
            applicationId.asModelId(),
            rowId.asModelId(),
            text,
            pagesContext,
            commentId,
        )

        // Only reached if createRowComment returns without throwing, so a failed request leaves
        // the count unchanged.
        tableRepository.incrementRowCommentCount(
            applicationId.asModelId(),
            tableId.asModelId(),
            rowId,
        )

        return ApiRowCommentData(
            id = commentId,
            text = text,
            hideDeleteLink = false,
            iconSrc = creatingUser.profilePicUrl,
            username = selfUserString,
            rawTimestamp = Clock.System.now().toString(),
            null,
            null,
            null,
        )
    }
}
