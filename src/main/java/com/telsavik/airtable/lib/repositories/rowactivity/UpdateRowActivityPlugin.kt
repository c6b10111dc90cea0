/*
 * Applies comment create, update and destroy events to row activity held in
 * CoreRowActivityRepository. Every change goes through updateRowActivityIfPresent with a lambda
 * that returns a modified copy of the activity. Create and update share one upsert that keys the
 * comment by its own id, so an update replaces the earlier entry.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.http.models.ApiRowComment
import javax.inject.Inject

class UpdateRowActivityPlugin @Inject constructor(
    private val coreRowActivityRepository: CoreRowActivityRepository,
) : UpdateRowActivityDelegate {

    override fun onRowCommentDestroyed(applicationId: String, rowId: String, commentId: String) {
        val rowKey = RowKey(applicationId = applicationId.asModelId(), rowId = rowId.asModelId())
        // Removing an id that is absent from itemsById leaves the items unchanged, so a repeated
        // destroy has no further effect.
        coreRowActivityRepository.updateRowActivityIfPresent(rowKey) { rowActivity ->
            rowActivity.copy(itemsById = rowActivity.itemsById - commentId)
        }
    }

    override fun onRowCommentUpdated(
        applicationId: String,
        rowId: String,
        apiRowComment: ApiRowComment,
    ) {
        insertRowComment(applicationId, rowId, apiRowComment)
    }

    override fun onRowCommentCreated(
        applicationId: String,
        rowId: String,
        apiRowComment: ApiRowComment,
    ) {
        insertRowComment(applicationId, rowId, apiRowComment)
    }

    private fun insertRowComment(
        applicationId: String,
        rowId: String,
        apiRowComment: ApiRowComment,
    ) {
        val rowKey = RowKey(applicationId = applicationId.asModelId(), rowId = rowId.asModelId())
        // The commenter's user info is looked up for this row key, and the converted comment is
        // then stored under its own commentId, so a create for an existing id overwrites that
        // entry.
        coreRowActivityRepository.updateRowActivityIfPresent(rowKey) { rowActivity ->
            val commentUserInfo = coreRowActivityRepository.getUserInfo(
                rowKey,
                apiRowComment.userId.stringValue
            )
            val rowComment = apiRowComment.toAppModel(commentUserInfo)
            rowActivity.copy(
                itemsById = rowActivity.itemsById + (rowComment.commentId.stringValue to rowComment)
            )
        }
    }
}
