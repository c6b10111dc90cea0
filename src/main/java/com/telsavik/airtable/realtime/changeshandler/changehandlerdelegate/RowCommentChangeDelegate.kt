/*
 * Declares the callbacks for realtime row comment changes, each scoped by application, row and
 * table id. Creation and destruction say whether the change came from this client. An update
 * receives the full comment and no origin flag.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowUpdateCreateComment
import com.telsavik.http.models.realtime.ApiRowUpdateDestroyComment

interface RowCommentChangeDelegate {
    /**
     * RowCommentChangePlugin records and emits a comment only when this payload is an
     * ApiRowComment.
     */
    fun onRowCommentCreated(
        applicationId: String,
        rowId: String,
        tableId: String,
        update: ApiRowUpdateCreateComment,
        isFromOwnClient: Boolean,
    )

    fun onRowCommentUpdated(
        applicationId: String,
        rowId: String,
        tableId: String,
        update: ApiRowComment,
    )

    fun onRowCommentDestroyed(
        applicationId: String,
        rowId: String,
        tableId: String,
        update: ApiRowUpdateDestroyComment,
        isFromOwnClient: Boolean,
    )
}
