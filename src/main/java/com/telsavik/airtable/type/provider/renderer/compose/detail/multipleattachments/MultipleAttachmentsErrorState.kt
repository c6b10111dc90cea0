/*
 * Lists the error cases the attachments detail screen tells apart, and TooManyUploadItems carries
 * the allowed maximum.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

sealed interface MultipleAttachmentsErrorState {
    object NoError : MultipleAttachmentsErrorState
    data class TooManyUploadItems(val maxUploadItemCount: Int) : MultipleAttachmentsErrorState
    object UploadFailure : MultipleAttachmentsErrorState
}
